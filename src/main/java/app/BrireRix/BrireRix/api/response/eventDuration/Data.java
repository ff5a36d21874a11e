package app.BrireRix.BrireRix.api.response.eventDuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How long the event lasts and how long ago it started.
 */
public class Data {

    // end_date - start_date
    @SerializedName("event_last_for_duration")
    @Expose
    private Duration eventLastForDuration;

    // current_date - start_date
    @SerializedName("event_started_ago_duration")
    @Expose
    private Duration eventStartedAgoDuration;

    public Duration getEventLastForDuration() {
        return eventLastForDuration;
    }

    public Duration getEventStartedAgoDuration() {
        return eventStartedAgoDuration;
    }
}
