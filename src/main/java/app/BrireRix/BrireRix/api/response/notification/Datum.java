/*
 * Models one notification: its own id and its event's id, title, body, type, unread flag, creation
 * time as a string, and a selected flag changed through setSelected.
 */
package app.BrireRix.BrireRix.api.response.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification.
 */
public class Datum {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("notification_title")
    @Expose
    private String notifictionTitle;

    @SerializedName("notification_body")
    @Expose
    private String notificationBody;

    // FREQUENCY, REMINDER or SHARE
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("event_id")
    @Expose
    private String eventId;

    /**
     * Primitive, so a missing unread key reads as false.
     */
    @SerializedName("unread")
    @Expose
    private boolean unread;

    /**
     * Kept as the server's string, and nothing here parses it.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    // client side: ticked in the list
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getNotifictionTitle() {
        return notifictionTitle;
    }

    public String getNotificationBody() {
        return notificationBody;
    }

    public String getType() {
        return type;
    }

    public String getEventId() {
        return eventId;
    }

    public boolean getUnread() {
        return unread;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
