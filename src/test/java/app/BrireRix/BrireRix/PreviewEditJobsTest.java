/*
 * Creates events, notebooks and folders through the app's API, then drives the preview, edit and
 * move screens, checking each outcome on screen and again through the API. tripAndDay2 builds the
 * shared fixture: a parent event and a child one day later, with image, file and priority fields
 * and two uploaded files. rowWith finds form rows by a view only one kind of row has, and
 * attachments reduces saved components to field keys and file names for a single string
 * comparison. Each test signs in first, because the API calls and the screens all use that user's
 * token.
 */
package app.BrireRix.BrireRix;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.activity.createevent.ChooseTemplate;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.dashboardhome.home.HomeFragment;
import app.BrireRix.BrireRix.activity.moveEvent.SelectFolder;
import app.BrireRix.BrireRix.activity.moveEvent.SelectNotebook;
import app.BrireRix.BrireRix.activity.previewEvent.EditEventActivity;
import app.BrireRix.BrireRix.activity.previewEvent.PreviewEventActivity;
import app.BrireRix.BrireRix.activity.previewEvent.ShowFileActivity;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.eventdetail.Data;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An event's preview, its edit, its move. */
public class PreviewEditJobsTest extends EventJobsBase {

    /**
     * Builds one template field in the JSON shape the create call takes, with the key doubling as
     * the label, an empty default and no options.
     */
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
        // The multipart parts are named after the component keys IMAGE_1 and FILE_1, which ties
        // each file to its field; PRIORITY_1 gets no value, so the preview has to show a field
        // that was never set.
        String day2 = event("Day 2", "2024-05-02", body);
        api().UploadImageAndFiles(token(), day2, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("IMAGE_1", "sea.png", RequestBody.create(MediaType.parse("image/png"), PNG))
                .addFormDataPart("FILE_1", "ticket.pdf", RequestBody.create(MediaType.parse("application/pdf"), "%PDF-1.4".getBytes()))
                .build()).execute();
        // Callers rely on the order: index 0 is the parent id, index 1 the child id.
        return new String[]{trip, day2};
    }

    /** The first row that has a view of this id. */
    private static View rowWith(RecyclerView rows, int id) {
        // Each component type has its own kind of row, so a field is found by a view id that only
        // its kind contains; if none matches, an AssertionError fails the test instead of a null
        // surfacing later.
        for (int i = 0; i < count(rows); i++) {
            if (row(rows, i).findViewById(id) != null) {
                return row(rows, i);
            }
        }
        throw new AssertionError("no row has that view");
    }

    /** From Home: details, durations, parent pin, child events, device calendar, attachment (copied once downloaded), zoom, delete. */
    @Test
    public void previewAnEvent() throws Exception {
        signIn("Ada");
        String[] ids = tripAndDay2();
        HomeFragment home = home();
        // The test expects this first Home row to be Day 2, which the wait below confirms before
        // anything else is read.
        click(row(home.getView().findViewById(R.id.eventsRecycler), 0), R.id.btnDetail);
        PreviewEventActivity preview = launch(PreviewEventActivity.class, started(home.getActivity()));
        View screen = preview.findViewById(android.R.id.content);
        // Details load asynchronously, so the test waits until the duration is filled and the name
        // has arrived.
        waitUntil("details and durations", () -> !text(screen, R.id.tvEventLastFor).isEmpty()
                && "Day 2".equals(text(screen, R.id.tvEventName)));
        assertEquals("Day 2 notes", text(screen, R.id.tvEventDescription));
        // The event has no notebook or folder, so both labels end with nothing after their colon,
        // joined here by "|".
        assertEquals("Notebook Name: |Folder Name: ", text(screen, R.id.tvNotebookName) + "|" + text(screen, R.id.tvFolder));
        assertEquals("8 hours, 30 minutes", text(screen, R.id.tvEventLastFor));
        assertTrue(text(screen, R.id.tvEventWasStarted).endsWith("ago"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutChildPin).getVisibility());
        // Day 2 is dated one day after Trip, so its text relative to the parent starts with "1 day
        // after parent event".
        assertTrue(text(screen, R.id.tvEventRelativeToParent).startsWith("1 day after parent event"));

        click(screen, R.id.btnAddEventToCalendar);
        // The calendar insert is started for a result, so it is read from the next for-result
        // intent rather than from started().
        Intent insert = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals("Day 2", insert.getStringExtra(CalendarContract.Events.TITLE));

        RecyclerView fields = preview.findViewById(R.id.showEventRecycler);
        RecyclerView files = rowWith(fields, R.id.filesRecycler).findViewById(R.id.filesRecycler);
        row(files, 0).performClick();
        ShowFileActivity file = launch(ShowFileActivity.class, started(preview));
        // The attachment's address sits under the server's uploads path and ends with the uploaded
        // name, ticket.pdf.
        assertTrue(file.url.startsWith(RestClient.getServerUrl() + "/uploads/") && file.url.endsWith("ticket.pdf"));
        // The file is written where the screen's download is expected to land. Then the completion
        // broadcast carries the id of the last enqueued request, the request count minus one (one
        // request gives id 0), so the screen handles it as its own download and copies it.
        Files.write(new File(file.getExternalFilesDir("/File"), new File(file.url).getName()).toPath(), "%PDF-1.4".getBytes());
        file.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID,
                (long) shadowOf((DownloadManager) file.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount() - 1));
        waitForToast("File Saved Successfully");
        // The copy in external storage must hold exactly the bytes written above.
        assertEquals("%PDF-1.4", new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "LifeStampR/" + new File(file.url).getName()).toPath())));
        RecyclerView images = rowWith(fields, R.id.imagesRecycler).findViewById(R.id.imagesRecycler);
        row(images, 0).performClick();
        // Tapping a picture opens a popup holding a full-size image view, which loads
        // asynchronously.
        ImageView zoomed = popup().findViewById(R.id.ivFullSizeImage);
        waitUntil("the zoomed picture", () -> loaded(zoomed));

        // The child pin starts a preview of the parent, identified by the "eventId" extra carrying
        // Trip's id.
        click(screen, R.id.layoutChildPin);
        Intent parent = started(preview);
        assertEquals(ids[0], parent.getStringExtra("eventId"));
        PreviewEventActivity trip = launch(PreviewEventActivity.class, parent);
        RecyclerView children = trip.findViewById(R.id.childRecycler);
        waitUntil("the child events", () -> count(children) == 1);
        assertEquals("Day 2", text(row(children, 0), R.id.tvEventName));

        // Deleting Trip goes through a confirmation popup; the screen then finishes and starts the
        // dashboard.
        click(trip.findViewById(android.R.id.content), R.id.btnDeleteEvent);
        click(popup(), R.id.btnDelete);
        waitUntil("deleted", trip::isFinishing);
        assertEquals(DashboardActivity.class.getName(), started(trip).getComponent().getClassName());
        // Two events existed and one remains, so deleting the parent leaves its child Day 2 in
        // place.
        assertEquals(1, api().GetAllEvents(token()).execute().body().getData().size());
    }

    /** Preview -> Edit: a field changed, a picture swapped, a file added, a child removed and one added -> the preview shows it. */
    @Test
    public void editAnEvent() throws Exception {
        signIn("Ada");
        String[] ids = tripAndDay2();
        // Lunch is made a child of Day 2 and Dentist stays on its own, so the edit can drop one
        // child and add the other.
        JsonObject underDay2 = new JsonObject();
        underDay2.addProperty("parent_id", ids[1]);
        String lunch = event("Lunch", "2024-05-02", underDay2);
        String dentist = event("Dentist", "2024-05-03", null);
        PreviewEventActivity preview = launch(PreviewEventActivity.class, new Intent().putExtra("eventId", ids[1]));
        waitUntil("the preview", () -> "Day 2".equals(text(preview.findViewById(android.R.id.content), R.id.tvEventName)));
        click(preview.findViewById(android.R.id.content), R.id.btnEditEvent);
        EditEventActivity edit = launch(EditEventActivity.class, started(preview));
        RecyclerView fields = edit.findViewById(R.id.showEventRecycler);
        waitUntil("the form", () -> count(fields) > 0);
        type(rowWith(fields, R.id.edEventName), R.id.edEventName, "Day two");

        RecyclerView images = rowWith(fields, R.id.imagesRecycler).findViewById(R.id.imagesRecycler);
        ImageView old = row(images, 0).findViewById(R.id.iv_imageNew);
        // The saved picture must finish loading from the server before it is deleted, so the
        // removal applies to the stored image.
        waitUntil("the saved picture loaded from the server", () -> loaded(old));
        click(row(images, 0), R.id.btn_delete_image);
        click(rowWith(fields, R.id.btnUploadImage), R.id.btnUploadImage);
        pick(edit, file(edit, "lake.png", PNG));
        click(rowWith(fields, R.id.btnUploadIcon), R.id.btnUploadIcon);
        pick(edit, file(edit, "map.pdf", "%PDF-1.4 map".getBytes()));
        // The files list now holds the stored ticket.pdf plus the newly picked map.pdf, giving 2.
        assertEquals(2, count(rowWith(fields, R.id.filesRecycler).findViewById(R.id.filesRecycler)));

        RecyclerView children = edit.findViewById(R.id.childRecycler);
        waitUntil("the child events", () -> count(children) == 1);
        click(row(children, 0), R.id.btnDeleteChild);
        click(edit.findViewById(android.R.id.content), R.id.btnAddChildEvents);
        View choose = popup();
        RecyclerView events = choose.findViewById(R.id.eventsRecycler);
        // Four events exist, and the chooser offers three; Dentist is picked by its name, not by
        // its row position.
        waitUntil("events to choose", () -> count(events) == 3);
        for (int i = 0; i < count(events); i++) {
            if ("Dentist".equals(text(row(events, i), R.id.tvEventName))) {
                row(events, i).performClick();
            }
        }
        click(choose, R.id.btnCreateEvent);
        // Lunch was removed above, so Dentist becomes the only child and appears at row 0.
        assertEquals("Dentist", text(row(children, 0), R.id.tvEventName));

        click(edit.findViewById(android.R.id.content), R.id.btnSave);
        waitUntil("saved", edit::isFinishing);
        // The intent to the preview is kept so the updated preview can be launched from it after
        // the server checks.
        Intent updated = started(edit, PreviewEventActivity.class);
        Data saved = api().GetEventDetail(token(), ids[1]).execute().body().getData();
        assertEquals("Day two", saved.getName());
        JsonArray components = new Gson().toJsonTree(saved.getComponents()).getAsJsonArray();
        // IMAGE_1 holds only lake.png because sea.png was deleted; FILE_1 keeps ticket.pdf and
        // then map.pdf, in that order.
        assertEquals("[\"IMAGE_1\",[\"lake.png\"],\"FILE_1\",[\"ticket.pdf\",\"map.pdf\"]]", attachments(components));
        // Removing Lunch clears its parent to null. When a parent is set, the API returns it as a
        // map whose "_id" must be Day 2's id.
        assertEquals(null, api().GetEventDetail(token(), lunch).execute().body().getData().getParentId());
        assertEquals(ids[1], ((Map<?, ?>) api().GetEventDetail(token(), dentist).execute().body().getData().getParentId()).get("_id"));

        // Launched from the intent that the edit started, the preview must show the new name and
        // Dentist as its only child.
        PreviewEventActivity shown = launch(PreviewEventActivity.class, updated);
        RecyclerView shownChildren = shown.findViewById(R.id.childRecycler);
        waitUntil("the preview of the change", () -> count(shownChildren) == 1);
        assertEquals("Day two", text(shown.findViewById(android.R.id.content), R.id.tvEventName));
        assertEquals("Dentist", text(row(shownChildren, 0), R.id.tvEventName));
    }

    /** Preview -> Move: Skip leaves the event; a notebook and a folder chosen -> the event is there. */
    @Test
    public void moveAnEvent() throws Exception {
        signIn("Ada");
        // Two notebooks, each with one folder; Dentist starts in Work/2024 so that a move has
        // somewhere to go.
        String work = notebook("Work");
        String y2024 = folder(work, "2024");
        String home = notebook("Home");
        String garden = folder(home, "Garden");
        JsonObject inWork = new JsonObject();
        inWork.addProperty("category", work);
        inWork.addProperty("subcategory", y2024);
        String dentist = event("Dentist", "2024-05-03", inWork);
        PreviewEventActivity preview = launch(PreviewEventActivity.class, new Intent().putExtra("eventId", dentist));
        waitUntil("the preview", () -> "Dentist".equals(text(preview.findViewById(android.R.id.content), R.id.tvEventName)));

        click(preview.findViewById(android.R.id.content), R.id.btnMove);
        Intent move = started(preview);
        SelectNotebook skipped = launch(SelectNotebook.class, move);
        // Skip must finish the notebook picker. The loop drains every activity it started and
        // checks that none is the template chooser, so skipping a move never leads into event
        // creation.
        click(skipped.findViewById(android.R.id.content), R.id.btnSkip);
        assertTrue(skipped.isFinishing());
        for (Intent next = shadowOf(skipped).getNextStartedActivity(); next != null; next = shadowOf(skipped).getNextStartedActivity()) {
            assertNotEquals(ChooseTemplate.class.getName(), next.getComponent().getClassName());
        }

        // A fresh picker is launched from the same move intent for the real path.
        SelectNotebook notebooks = launch(SelectNotebook.class, move);
        RecyclerView notebookRows = notebooks.findViewById(R.id.notebookRecycler);
        waitUntil("notebooks", () -> count(notebookRows) == 2);
        assertReadable(notebookRows, R.id.tvNotebookName);
        // Home is chosen by name through its row's detail button, so the order of the notebook
        // rows does not matter.
        for (int i = 0; i < 2; i++) {
            if ("Home".equals(text(row(notebookRows, i), R.id.tvNotebookName))) {
                click(row(notebookRows, i), R.id.btnDetail);
            }
        }
        click(notebooks.findViewById(android.R.id.content), R.id.btnNext);
        SelectFolder folders = launch(SelectFolder.class, started(notebooks));
        RecyclerView folderRows = folders.findViewById(R.id.folderRecycler);
        // the event loads after the folders, behind the waiting dialog
        waitUntil("folders and the event", () -> count(folderRows) == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertReadable(folderRows, R.id.tvFolderName);
        // Garden is Home's only folder, so row 0 is the target.
        click(row(folderRows, 0), R.id.btnDetail);
        click(folders.findViewById(android.R.id.content), R.id.btnNext);
        waitForToast("Event Moved Successfully!");
        // The event has left Work/2024 and is now the first event in Home/Garden.
        assertEquals(0, api().GetEventByCat(token(), work, y2024).execute().body().getData().size());
        assertEquals("Dentist", api().GetEventByCat(token(), home, garden).execute().body().getData().get(0).getName());
    }

    /** The image and file fields' keys and the names of their files, e.g. ["IMAGE_1",["a.png"]]. */
    private static String attachments(JsonArray components) {
        // Produces a flat array that alternates a field key with the array of that field's file
        // names, keeping the components' order.
        JsonArray out = new JsonArray();
        for (JsonElement c : components) {
            String type = c.getAsJsonObject().get("type").getAsString();
            if (type.equals("image") || type.equals("file")) {
                out.add(c.getAsJsonObject().get("key"));
                JsonArray names = new JsonArray();
                // Options hold stored file names, and the greedy pattern strips everything up to
                // the last dash, so "x-1-ticket.pdf" becomes "ticket.pdf".
                c.getAsJsonObject().getAsJsonArray("options").forEach(o -> names.add(o.getAsString().replaceAll(".*-", "")));
                out.add(names);
            }
        }
        return out.toString();
    }
}
