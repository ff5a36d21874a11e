/*
 * Holds one template's detail as Gson maps it: its name, active flag, field list and linked
 * template ids. Its components use the same Datum type as the field-type catalogue. The lists
 * start empty, so keys missing from the reply read as empty lists, and a missing is_active reads
 * as false.
 */
package app.BrireRix.BrireRix.api.response.templateDetails;

import app.BrireRix.BrireRix.api.response.templatefield.Datum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A template with its fields.
 */
public class Data {

    @SerializedName("template_name")
    @Expose
    private String templateName;

    @SerializedName("is_active")
    @Expose
    private boolean isActive;

    @SerializedName("components")
    @Expose
    private List<Datum> components = new ArrayList<>();

    // ids of the templates its child-template fields name
    @SerializedName("linkedTemplates")
    @Expose
    private List<Object> linkedTemplates = new ArrayList<>();

    public String getTemplateName() {
        return templateName;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public List<Datum> getComponents() {
        return components;
    }

    public List<Object> getLinkedTemplates() {
        return linkedTemplates;
    }
}
