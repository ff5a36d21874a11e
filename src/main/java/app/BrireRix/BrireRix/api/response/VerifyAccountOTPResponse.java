/*
 * Holds a verified account's details as top-level fields rather than inside a data wrapper: the
 * user's id, names, email, the password field as the server sends it, and the session token. Gson
 * binds each field by its key, so the JSON key _id fills id.
 */
package app.BrireRix.BrireRix.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer (201) to VerifyAccountOTP: the new account's session, flat.
 */
public class VerifyAccountOTPResponse {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("token")
    @Expose
    private String token;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Null when the reply has no token key.
     */
    public String getToken() {
        return token;
    }
}
