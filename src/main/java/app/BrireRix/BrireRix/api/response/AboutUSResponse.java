/*
 * Gson maps the JSON keys to fields by their SerializedName; without a data object getData returns
 * null, and without a key its field stays null.
 */
package app.BrireRix.BrireRix.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to AboutUs and TermsCondition: one page, its content in HTML.
 */
public class AboutUSResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("page_title")
        @Expose
        private String pageTitle;

        /**
         * Kept as raw HTML text; nothing here parses or escapes it.
         */
        @SerializedName("page_content")
        @Expose
        private String pageContent;

        public String getPageTitle() {
            return pageTitle;
        }

        public String getPageContent() {
            return pageContent;
        }
    }
}
