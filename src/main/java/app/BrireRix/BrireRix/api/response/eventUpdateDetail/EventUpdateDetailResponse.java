package app.BrireRix.BrireRix.api.response.eventUpdateDetail;

/**
 * Answer to UploadImageAndFiles and UpdateUploadImageAndFiles. Callers only check the status
 * code.
 */
public class EventUpdateDetailResponse {
}
