/*
 * Holds the folders Gson reads from one notebook's answer, each with the id from the _id key and
 * its name.
 */
package app.BrireRix.BrireRix.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to GetNotebookSubCategory: the folders of one notebook.
 */
public class AllFoldersResponse {

    /**
     * The empty list stays in place when the body has no data key, so callers can loop without a
     * null check.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<>();

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("_id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
