/*
 * Wraps the template detail under "data"; getData returns null when the reply has no such key.
 */
package app.BrireRix.BrireRix.api.response.templateDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to GetTemplateDetail.
 */
public class TemplateDetailResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
