package app.BrireRix.BrireRix.api.response;

/**
 * Answer to MarkReadNotification. Callers only check the status code.
 */
public class MarkNotificationResponse {
}
