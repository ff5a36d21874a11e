/*
 * Wraps the event's two durations under the data key; getData returns null when data is absent.
 */
package app.BrireRix.BrireRix.api.response.eventDuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to GetEventTimeDetail.
 */
public class TimeDetailResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
