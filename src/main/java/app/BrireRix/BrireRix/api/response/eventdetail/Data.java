/*
 * Models one detailed event: its identity and text, dates and times as raw strings, the folder it
 * sits in by id and name, its filled-in components, its source template, its parent, the offset
 * from that parent, and the users it is shared with. Lists typed as Object hold what Gson builds
 * for untyped JSON, so each child event or shared user arrives as a Map of keys to values, not as
 * a typed object. Only id, name, description and banner image have setters; every other field is
 * set only by parsing.
 */
package app.BrireRix.BrireRix.api.response.eventdetail;

import app.BrireRix.BrireRix.api.response.templatefield.Datum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An event as stored. Also the shape of each child event.
 */
public class Data {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("banner_image")
    @Expose
    private String banner_image;

    /**
     * Dates and times are kept as the server's strings, and nothing here parses or checks their
     * format.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    @SerializedName("start_time")
    @Expose
    private String startTime;

    @SerializedName("end_time")
    @Expose
    private String endTime;

    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    // notebook id
    @SerializedName("category")
    @Expose
    private String category;

    // folder id
    @SerializedName("subcategory")
    @Expose
    private String subcategory;

    @SerializedName("category_name")
    @Expose
    private String category_name;

    @SerializedName("subcategory_name")
    @Expose
    private String subcategory_name;

    @SerializedName("components")
    @Expose
    private List<Datum> components = new ArrayList<>();

    // child events, each shaped like this class
    @SerializedName("childEvents")
    @Expose
    private List<Object> childEvents = new ArrayList<>();

    // users the event is shared with, each shaped like searchUser.Datum
    @SerializedName("sharedList")
    @Expose
    private List<Object> sharedList = new ArrayList<>();

    /**
     * Parsed into the typed TemplateId, so only _id and template_name are kept from the nested
     * object; a missing template_id leaves this null.
     */
    @SerializedName("template_id")
    @Expose
    private TemplateId templateId;

    // the parent event as a map with "_id" and "name", or null
    @SerializedName("parent_id")
    @Expose
    private Object parentId;

    /**
     * A missing object leaves this null, so check it before reading any of its parts.
     */
    @SerializedName("duration_relative_to_parent")
    @Expose
    private DurationRelativeToParent durationRelativeToParent;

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

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCategory() {
        return category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getSubcategory_name() {
        return subcategory_name;
    }

    public List<Datum> getComponents() {
        return components;
    }

    public List<Object> getChildEvents() {
        return childEvents;
    }

    public List<Object> getSharedList() {
        return sharedList;
    }

    public TemplateId getTemplateId() {
        return templateId;
    }

    /**
     * Typed as Object because the JSON may hold a map or null; a caller must check for null and
     * cast to Map before reading _id or name.
     */
    public Object getParentId() {
        return parentId;
    }

    public DurationRelativeToParent getDurationRelativeToParent() {
        return durationRelativeToParent;
    }
}
