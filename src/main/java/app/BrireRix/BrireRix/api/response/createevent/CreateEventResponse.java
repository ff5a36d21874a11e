/*
 * Wraps the created event under the data key; getData is null when the reply has no data object.
 */
package app.BrireRix.BrireRix.api.response.createevent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to CreateEvent: the new event.
 */
public class CreateEventResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
