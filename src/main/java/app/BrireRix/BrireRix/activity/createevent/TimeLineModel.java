package app.BrireRix.BrireRix.activity.createevent;

import java.util.List;

import app.BrireRix.BrireRix.api.response.events.Component;

/**
 * One entry of the timeline view: an event's start (INACTIVE) or end (ACTIVE), with the date text
 * shown beside it and the event's components (its picture is read from them).
 */
public class TimeLineModel {

    private final String name;
    private final String date;
    private final String description;
    private final String eventId;
    private final OrderStatus status;
    private final List<Component> components;

    public TimeLineModel(String name, String date, String description, String eventId, OrderStatus status, List<Component> components) {
        this.name = name;
        this.date = date;
        this.description = description;
        this.eventId = eventId;
        this.status = status;
        this.components = components;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getEventId() {
        return eventId;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public List<Component> getComponents() {
        return components;
    }
}
