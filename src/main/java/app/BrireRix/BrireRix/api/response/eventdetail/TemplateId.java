/*
 * Holds just the id and name of the template an event was created from, read from the nested
 * template_id object; Gson drops any other keys in that object.
 */
package app.BrireRix.BrireRix.api.response.eventdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The template an event was made from.
 */
public class TemplateId {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("template_name")
    @Expose
    private String templateName;

    public String getId() {
        return id;
    }

    public String getTemplateName() {
        return templateName;
    }
}
