package app.BrireRix.BrireRix.api.response.templatefield;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to GetTemplateFields: the catalogue of field types. Entry 1 is the child-template field,
 * whose options are the user's templates ("_id", "template_name").
 */
public class TemplateFieldsResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<>();

    public List<Datum> getData() {
        return data;
    }
}
