package app.BrireRix.BrireRix.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to DeleteNotification and DeleteMultipleNotification: whether it failed and the
 * server's message.
 */
public class DeleteNotificationResponse {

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
