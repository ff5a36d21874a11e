/*
 * Models one event row from a list reply: id, name, description, date strings, banner image, child
 * events, components and source template. Every parsed field has a setter. Components are typed as
 * events.Component, while child events stay untyped and arrive from Gson as Maps. The selected
 * flag lives on the same object as the parsed values.
 */
package app.BrireRix.BrireRix.api.response.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An event in a list.
 */
public class Datum {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    @SerializedName("banner_image")
    @Expose
    private String banner_image;

    /**
     * Untyped, so each child event is a Map of its keys; an absent key keeps the empty list, while
     * a JSON null replaces it with null.
     */
    @SerializedName("childEvents")
    @Expose
    private List<Object> childEvents = new ArrayList<>();

    @SerializedName("components")
    @Expose
    private List<Component> components = new ArrayList<>();

    @SerializedName("template_id")
    @Expose
    private TemplateId templateId;

    // client side: ticked in a picker
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public List<Object> getChildEvents() {
        return childEvents;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up in this event too.
     */
    public void setChildEvents(List<Object> childEvents) {
        this.childEvents = childEvents;
    }

    public List<Component> getComponents() {
        return components;
    }

    public void setComponents(List<Component> components) {
        this.components = components;
    }

    public TemplateId getTemplateId() {
        return templateId;
    }

    public void setTemplateId(TemplateId templateId) {
        this.templateId = templateId;
    }

    /**
     * False for a new instance until setSelected changes it.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
