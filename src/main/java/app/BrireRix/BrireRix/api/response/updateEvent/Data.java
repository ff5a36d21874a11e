package app.BrireRix.BrireRix.api.response.updateEvent;

import app.BrireRix.BrireRix.api.response.templatefield.Datum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The event as stored: its id and its components (the filled-in template fields).
 */
public class Data {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("components")
    @Expose
    private List<Datum> components = new ArrayList<>();

    public String getId() {
        return id;
    }

    public List<Datum> getComponents() {
        return components;
    }
}
