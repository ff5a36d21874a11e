package app.BrireRix.BrireRix.api.response.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One filled-in field of a listed event; an "image" field lists its image paths in options.
 */
public class Component {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("options")
    @Expose
    private List<Object> options = new ArrayList<>();

    public String getType() {
        return type;
    }

    public List<Object> getOptions() {
        return options;
    }
}
