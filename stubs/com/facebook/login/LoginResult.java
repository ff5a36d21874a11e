// Stand-in for the Facebook SDK: the outcome of a login. Besides the access token it carries the
// e-mail and name typed on the stand-in login screen (getters of the stand-in's own, in place of
// a Graph API request for the user's profile).
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;
    private final String email;
    private final String firstName;
    private final String lastName;

    LoginResult(AccessToken accessToken, String email, String firstName, String lastName) {
        this.accessToken = accessToken;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
