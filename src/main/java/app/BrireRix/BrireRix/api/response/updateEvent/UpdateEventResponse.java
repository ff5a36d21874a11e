/*
 * Wraps the updated event under "data"; getData returns null when the reply lacks that key.
 */
package app.BrireRix.BrireRix.api.response.updateEvent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to UpdateEvent: the updated event.
 */
public class UpdateEventResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
