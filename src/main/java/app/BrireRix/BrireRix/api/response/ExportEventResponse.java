package app.BrireRix.BrireRix.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to the Export calls: the spreadsheet's path, relative to the server URL.
 */
public class ExportEventResponse {

    @SerializedName("download_path")
    @Expose
    private String downloadPath;

    public String getDownloadPath() {
        return downloadPath;
    }
}
