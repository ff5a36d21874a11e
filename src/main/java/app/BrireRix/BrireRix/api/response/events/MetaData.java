/*
 * Holds the paging state of an event page as ints; for example, currentPage 2 with totalPage 5
 * leaves three more pages, and a missing key reads as 0.
 */
package app.BrireRix.BrireRix.api.response.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging of GetAllEventsNew.
 */
public class MetaData {

    @SerializedName("current_page")
    @Expose
    private int currentPage;

    @SerializedName("total_page")
    @Expose
    private int totalPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
