/*
 * Holds the parsed "data" list of a user-search answer; the list starts empty, so a reply without
 * that key still reads as empty.
 */
package app.BrireRix.BrireRix.api.response.searchUser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to SearchUserByEmail.
 */
public class SearchUserResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<>();

    public List<Datum> getData() {
        return data;
    }
}
