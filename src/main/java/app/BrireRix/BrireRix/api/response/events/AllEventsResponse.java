package app.BrireRix.BrireRix.api.response.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to the event list calls (range, all, filters, search, sort, by date, by folder, shared).
 */
public class AllEventsResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<>();

    public List<Datum> getData() {
        return data;
    }
}
