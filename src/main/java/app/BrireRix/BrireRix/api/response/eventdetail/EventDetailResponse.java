package app.BrireRix.BrireRix.api.response.eventdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to GetEventDetail: one event with its template, parent, children and sharing.
 */
public class EventDetailResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    // ids of child events removed while editing; sent back by UpdateEvent
    @SerializedName("removed_childs")
    @Expose
    private List<String> removedChilds = new ArrayList<>();

    public Data getData() {
        return data;
    }

    public List<String> getRemovedChilds() {
        return removedChilds;
    }

    public void setRemovedChilds(List<String> removedChilds) {
        this.removedChilds = removedChilds;
    }
}
