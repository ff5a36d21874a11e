package app.BrireRix.BrireRix.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to UserRegistration: the server's message (the code is then mailed).
 */
public class RegistrationResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
