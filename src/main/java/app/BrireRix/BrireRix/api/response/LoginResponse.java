/*
 * Gson reads the session fields straight from the top level of the body, with no nested data
 * object, into plain fields exposed by getters.
 */
package app.BrireRix.BrireRix.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to UserLogin: the session of the signed-in user, flat like VerifyAccountOTPResponse.
 */
public class LoginResponse {

    /**
     * Primitive, so it reads false when the key is missing.
     */
    @SerializedName("is_error")
    @Expose
    private boolean isError;

    @SerializedName("message")
    @Expose
    private String message;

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

    /**
     * Left null if the body has no token key, even when is_error is false, so check it before
     * storing a session.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public boolean getIsError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }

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

    public String getToken() {
        return token;
    }
}
