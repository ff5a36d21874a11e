/*
 * Holds the server's reply to a profile update as Gson parses it: an error flag, a message, and a
 * nested Data with the user's names, email and profile image. Each field is bound by its JSON key,
 * and only getters are offered, so callers can read the parsed values but not change them.
 */
package app.BrireRix.BrireRix.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to UpdateProfile: the user's updated data.
 */
public class UpdateProfileResponse {

    @SerializedName("is_error")
    @Expose
    private boolean isError;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Primitive, so a reply without is_error reads as false rather than null.
     */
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

        @SerializedName("first_name")
        @Expose
        private String firstName;

        @SerializedName("last_name")
        @Expose
        private String lastName;

        @SerializedName("email")
        @Expose
        private String email;

        @SerializedName("profile_image")
        @Expose
        private String profileImage;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getProfileImage() {
            return profileImage;
        }
    }
}
