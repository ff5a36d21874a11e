package app.BrireRix.BrireRix.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to GetAppID: the app id sent as x-app-id by the sign-in calls.
 */
public class AppIdResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("app_id")
        @Expose
        private String appId;

        public String getAppId() {
            return appId;
        }
    }
}
