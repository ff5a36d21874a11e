package app.BrireRix.BrireRix.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to DeleteTemplate. A 200 with isError true means the template is still used by events.
 */
public class DeleteTemplateResponse {

    @SerializedName("is_error")
    @Expose
    private boolean isError;

    @SerializedName("message")
    @Expose
    private String message;

    public boolean getIsError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }
}
