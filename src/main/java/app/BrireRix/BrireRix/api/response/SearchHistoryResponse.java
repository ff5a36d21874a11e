/*
 * Gson turns the data array into SearchHistory entries, each holding one searchText value.
 */
package app.BrireRix.BrireRix.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to getLastSearchItem: the user's last searches.
 */
public class SearchHistoryResponse {

    /**
     * Left empty rather than null when the body has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<SearchHistory> data = new ArrayList<>();

    public List<SearchHistory> getData() {
        return data;
    }

    public static class SearchHistory {

        /**
         * This key is camelCase, unlike the snake_case keys of the other answers.
         */
        @SerializedName("searchText")
        @Expose
        private String searchText;

        public String getSearchText() {
            return searchText;
        }
    }
}
