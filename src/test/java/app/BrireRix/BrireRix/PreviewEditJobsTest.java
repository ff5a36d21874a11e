package app.BrireRix.BrireRix;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.dashboardhome.home.HomeFragment;
import app.BrireRix.BrireRix.activity.previewEvent.PreviewEventActivity;
import app.BrireRix.BrireRix.activity.previewEvent.ShowFileActivity;
import app.BrireRix.BrireRix.api.RestClient;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C9, C10, C11: an event's preview, its edit, its move. */
public class PreviewEditJobsTest extends EventJobsBase {

    private static JsonObject component(String type, String key) {
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("key", key);
        c.addProperty("label", key);
        c.addProperty("defaultValue", "");
        c.add("options", new JsonArray());
        return c;
    }

    /** "Day 2", a child of "Trip" one day later, with a picture, an attachment and a priority never chosen. */
    private static String[] tripAndDay2() throws Exception {
        String trip = event("Trip", "2024-05-01", null);
        JsonObject body = new JsonObject();
        body.addProperty("parent_id", trip);
        JsonArray components = new JsonArray();
        components.add(component("image", "IMAGE_1"));
        components.add(component("file", "FILE_1"));
        components.add(component("priority", "PRIORITY_1"));
        body.add("components", components);
        String day2 = event("Day 2", "2024-05-02", body);
        api().UploadImageAndFiles(token(), day2, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("IMAGE_1", "sea.png", RequestBody.create(MediaType.parse("image/png"), PNG))
                .addFormDataPart("FILE_1", "ticket.pdf", RequestBody.create(MediaType.parse("application/pdf"), "%PDF-1.4".getBytes()))
                .build()).execute();
        return new String[]{trip, day2};
    }

    private static View inRows(RecyclerView rows, int id) {
        for (int i = 0; i < count(rows); i++) {
            View found = row(rows, i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no row has that view");
    }

    /** C9: from Home: details, durations, parent pin, child events, device calendar, attachment, zoom, delete. */
    @Test
    public void previewAnEvent() throws Exception {
        signIn("Ada");
        String[] ids = tripAndDay2();
        HomeFragment home = home();
        click(row(home.getView().findViewById(R.id.eventsRecycler), 0), R.id.btnDetail);
        PreviewEventActivity preview = launch(PreviewEventActivity.class, started(home.getActivity()));
        View screen = preview.findViewById(android.R.id.content);
        waitUntil("durations", () -> !text(screen, R.id.tvEventLastFor).isEmpty());
        assertEquals("Day 2", text(screen, R.id.tvEventName));
        assertEquals("Day 2 notes", text(screen, R.id.tvEventDescription));
        assertEquals("8 hours, 30 minutes", text(screen, R.id.tvEventLastFor));
        assertTrue(text(screen, R.id.tvEventWasStarted).endsWith("ago"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutChildPin).getVisibility());
        assertTrue(text(screen, R.id.tvEventRelativeToParent).startsWith("1 day after parent event"));

        click(screen, R.id.btnAddEventToCalendar);
        Intent insert = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals("Day 2", insert.getStringExtra(CalendarContract.Events.TITLE));

        RecyclerView fields = preview.findViewById(R.id.showEventRecycler);
        RecyclerView files = (RecyclerView) inRows(fields, R.id.filesRecycler);
        row(files, 0).performClick();
        ShowFileActivity file = launch(ShowFileActivity.class, started(preview));
        assertTrue(file.url.startsWith(RestClient.getServerUrl() + "/uploads/") && file.url.endsWith("ticket.pdf"));
        RecyclerView images = (RecyclerView) inRows(fields, R.id.imagesRecycler);
        row(images, 0).performClick();
        ImageView zoomed = popup().findViewById(R.id.ivFullSizeImage);
        waitUntil("the zoomed picture", () -> loaded(zoomed));

        click(screen, R.id.layoutChildPin);
        Intent parent = started(preview);
        assertEquals(ids[0], parent.getStringExtra("eventId"));
        PreviewEventActivity trip = launch(PreviewEventActivity.class, parent);
        RecyclerView children = trip.findViewById(R.id.childRecycler);
        waitUntil("the child events", () -> count(children) == 1);
        assertEquals("Day 2", text(row(children, 0), R.id.tvEventName));

        click(trip.findViewById(android.R.id.content), R.id.btnDeleteEvent);
        click(popup(), R.id.btnDelete);
        waitUntil("deleted", trip::isFinishing);
        assertEquals(DashboardActivity.class.getName(), started(trip).getComponent().getClassName());
        assertEquals(1, api().GetAllEvents(token()).execute().body().getData().size());
    }
}
