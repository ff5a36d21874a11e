/*
 * Models the profile reply in three parts: Data with the user's identity and bought templates,
 * Summary with integer counts, and a list of PaymentHistory records. The template entries use
 * myTemplates.Datum, the same Parcelable type the template lists use. Gson fills each nested class
 * from the matching JSON object, and a missing data or summary object leaves that getter returning
 * null.
 */
package app.BrireRix.BrireRix.api.response;

import app.BrireRix.BrireRix.api.response.paymentresponse.PaymentHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to GetUserProfile: the user, counts of their things and their payments.
 */
public class UserProfileResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("summary")
    @Expose
    private Summary summary;

    /**
     * Starts as an empty list, so an absent payment_history key still reads as empty; an explicit
     * JSON null in that key replaces it with null.
     */
    @SerializedName("payment_history")
    @Expose
    private List<PaymentHistory> paymentHistory = new ArrayList<>();

    public Data getData() {
        return data;
    }

    public Summary getSummary() {
        return summary;
    }

    public List<PaymentHistory> getPaymentHistory() {
        return paymentHistory;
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

        // the templates the user bought
        @SerializedName("templates")
        @Expose
        private List<app.BrireRix.BrireRix.api.response.myTemplates.Datum> templates = new ArrayList<>();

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

        /**
         * Returns the live list rather than a copy, so a change made by a caller stays in this
         * object.
         */
        public List<app.BrireRix.BrireRix.api.response.myTemplates.Datum> getTemplates() {
            return templates;
        }
    }

    /**
     * Every count is a primitive int, so a missing key reads as 0; for example, a user with no
     * events gets eventCount 0, not null.
     */
    public static class Summary {

        @SerializedName("purchased_template_count")
        @Expose
        private int purchasedTemplateCount;

        @SerializedName("event_count")
        @Expose
        private int eventCount;

        @SerializedName("child_events_count")
        @Expose
        private int childEventsCount;

        @SerializedName("custom_templates")
        @Expose
        private int customTemplates;

        public int getPurchasedTemplateCount() {
            return purchasedTemplateCount;
        }

        public int getEventCount() {
            return eventCount;
        }

        public int getChildEventsCount() {
            return childEventsCount;
        }

        public int getCustomTemplates() {
            return customTemplates;
        }
    }
}
