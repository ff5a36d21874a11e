/*
 * Reads is_error alone, which defaults to false when the key is missing, the same as success.
 */
package app.BrireRix.BrireRix.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to UpdateCategory: whether it failed.
 */
public class UpdateNotebookResponse {

    @SerializedName("is_error")
    @Expose
    private boolean isError;

    public boolean getIsError() {
        return isError;
    }
}
