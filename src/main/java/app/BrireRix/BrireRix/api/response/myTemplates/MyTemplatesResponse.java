/*
 * Wraps a list of template rows under data; an absent key leaves an empty list, while a JSON null
 * replaces it with null.
 */
package app.BrireRix.BrireRix.api.response.myTemplates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to the template list calls.
 */
public class MyTemplatesResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<>();

    public List<Datum> getData() {
        return data;
    }
}
