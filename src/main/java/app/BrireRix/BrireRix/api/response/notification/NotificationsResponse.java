/*
 * Holds a list of notifications with an unread count sent by the server. The count is parsed as
 * its own int, not counted from the list, so it reads 0 when the key is missing, even if the list
 * has unread items.
 */
package app.BrireRix.BrireRix.api.response.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to GetAllNotifications and GetUnreadNotifications.
 */
public class NotificationsResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<>();

    @SerializedName("unread_count")
    @Expose
    private int unreadCount;

    public List<Datum> getData() {
        return data;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
