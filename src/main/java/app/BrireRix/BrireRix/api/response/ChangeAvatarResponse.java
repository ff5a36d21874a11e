/*
 * Gson fills a failure flag, a message and a nested data object that holds the avatar path.
 */
package app.BrireRix.BrireRix.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to ChangeUserAvatar: the new avatar's path, relative to the server URL.
 */
public class ChangeAvatarResponse {

    /**
     * A primitive boolean, so a body without is_error reads as false, the same as success.
     */
    @SerializedName("is_error")
    @Expose
    private boolean isError;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the body has no data object, so check it before calling getProfileImage.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean getIsError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("profile_image")
        @Expose
        private String profileImage;

        public String getProfileImage() {
            return profileImage;
        }
    }
}
