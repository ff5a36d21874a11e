package app.BrireRix.BrireRix.activity.createevent;

/**
 * The mark of a timeline entry: INACTIVE for an event's start, ACTIVE for its end.
 */
public enum OrderStatus {
    INACTIVE,
    ACTIVE
}
