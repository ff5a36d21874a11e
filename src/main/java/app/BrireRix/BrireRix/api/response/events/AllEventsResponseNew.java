package app.BrireRix.BrireRix.api.response.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to GetAllEventsNew: one page of events and where it is.
 */
public class AllEventsResponseNew {

    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<>();

    @SerializedName("meta_data")
    @Expose
    private MetaData metaData;

    public List<Datum> getData() {
        return data;
    }

    public MetaData getMetaData() {
        return metaData;
    }
}
