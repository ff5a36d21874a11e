// Stand-in for the Facebook SDK's login dialog: the same small screen as the Google sign-in
// stand-in's, asking for the account's e-mail and name and returning them (RESULT_OK with the
// EXTRA_ values); backing out returns RESULT_CANCELED.
package com.facebook.login;

import com.google.android.gms.auth.api.signin.GoogleSignInActivity;

public class FacebookLoginActivity extends GoogleSignInActivity {

    public static final String EXTRA_FIRST_NAME = EXTRA_GIVEN_NAME;
    public static final String EXTRA_LAST_NAME = EXTRA_FAMILY_NAME;

    @Override
    protected String title() {
        return "Log in with Facebook";
    }

    @Override
    protected String button() {
        return "Log in";
    }
}
