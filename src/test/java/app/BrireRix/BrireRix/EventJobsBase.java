/*
 * Shared helpers for the job tests, on two sides. On the API side it creates notebooks, folders
 * and events, and finds templates by name. On the screen side it clicks, types, lays out
 * RecyclerView rows, answers pickers and finds started screens. The setup methods post through
 * api() with token() and then list results back to find ids by name, so names should be unique for
 * the signed-in user. click and pick idle the main looper afterwards, so posted callbacks and
 * dialogs have run before a test looks at the screen.
 */
package app.BrireRix.BrireRix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.dashboardhome.home.HomeFragment;
import app.BrireRix.BrireRix.api.response.myTemplates.Datum;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the notebook, folder and event job tests share: data made through the app's API calls, popups, rows. */
public abstract class EventJobsBase extends AppTest {

    /**
     * The add call's response is not read. The id comes from listing the notebooks and taking the
     * first with this name, and get() throws if none matches.
     */
    protected static String notebook(String name) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        api().AddCategoryNotebook(token(), body).execute();
        return api().GetCategoryNotebook(token()).execute().body().getData().stream()
                .filter(n -> name.equals(n.getName())).findFirst().get().getId();
    }

    /**
     * The notebook id is sent as "parent". The folder is then found by name among that notebook's
     * subcategories.
     */
    protected static String folder(String notebookId, String name) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("parent", notebookId);
        api().AddCategoryFolder(token(), body).execute();
        return api().GetNotebookSubCategory(token(), notebookId).execute().body().getData().stream()
                .filter(n -> name.equals(n.getName())).findFirst().get().getId();
    }

    /**
     * Matches exact names across all templates, and the first match wins.
     */
    protected static String templateId(String name) throws IOException {
        for (Datum t : api().GetAllTemplate(token()).execute().body().getData()) {
            if (name.equals(t.getTemplateName())) {
                return t.getId();
            }
        }
        throw new AssertionError("no template " + name);
    }

    /**
     * An event of the "Basic" template from 09:30 to 18:00 UTC on day (yyyy-MM-dd), with the six event fields
     * the app's form fills (then the extra body's components); extra keys are added to the body.
     */
    protected static String event(String name, String day, JsonObject extra) throws IOException {
        // When an extra body is given, that same object is filled in and sent, so the caller's
        // JsonObject gains all these keys.
        JsonObject body = extra == null ? new JsonObject() : extra;
        // Turns yyyy-MM-dd into dd/MM/yyyy for the form-style date fields; for example, 2024-05-03
        // becomes 03/05/2024.
        String shown = day.substring(8) + "/" + day.substring(5, 7) + "/" + day.substring(0, 4);
        String[][] fields = {{"text", "EVENT", name}, {"textarea", "EVENT_DESCRIPTION", name + " notes"},
                {"date", "EVENT_START_DATE", shown}, {"time", "EVENT_START_TIME", "09:30 AM"},
                {"date", "EVENT_END_DATE", shown}, {"time", "EVENT_END_TIME", "06:00 PM"}};
        JsonArray components = new JsonArray();
        for (String[] field : fields) {
            JsonObject c = new JsonObject();
            c.addProperty("type", field[0]);
            c.addProperty("key", field[1]);
            c.addProperty("label", field[1]);
            c.addProperty("defaultValue", field[2]);
            c.add("options", new JsonArray());
            c.addProperty("required", true);
            components.add(c);
        }
        // The extra body's components go after the six event fields.
        if (body.has("components")) {
            components.addAll(body.getAsJsonArray("components"));
        }
        body.add("components", components);
        body.addProperty("name", name);
        body.addProperty("description", name + " notes");
        // Times carry an explicit +0000 offset; the form-style time fields hold the same hours in
        // 12-hour text.
        body.addProperty("start_date", day + "T09:30:00+0000");
        body.addProperty("end_date", day + "T18:00:00+0000");
        body.addProperty("start_time", "09:30 AM");
        body.addProperty("end_time", "06:00 PM");
        // An extra body may name its own template_id. Basic is used only when it doesn't.
        if (!body.has("template_id")) {
            body.addProperty("template_id", templateId("Basic"));
        }
        return api().CreateEvent(token(), body).execute().body().getData().getId();
    }

    /**
     * Returns an extra body for event() holding one tags component, keyed TAGS_1, whose single
     * option is this tag with a fixed colour.
     */
    protected static JsonObject tagged(String tag) {
        JsonObject t = new JsonObject();
        t.addProperty("name", tag);
        t.addProperty("color", "#93b09a");
        JsonArray options = new JsonArray();
        options.add(t);
        JsonObject c = new JsonObject();
        c.addProperty("type", "tags");
        c.addProperty("key", "TAGS_1");
        c.addProperty("label", "Tags");
        c.add("options", options);
        JsonObject body = new JsonObject();
        body.add("components", new JsonArray());
        body.getAsJsonArray("components").add(c);
        return body;
    }

    /**
     * Bytes used as picture content, both for the API upload here and for the image picked in the
     * form.
     */
    protected static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /** An event with an image field (key IMAGE_1) holding a 1x1 picture uploaded to the server. */
    protected static String eventWithImage(String name, String day) throws IOException {
        // The image component starts with no options. The event is created first, and the picture
        // is uploaded to it afterwards.
        JsonObject image = new JsonObject();
        image.addProperty("type", "image");
        image.addProperty("key", "IMAGE_1");
        image.addProperty("label", "Photos");
        image.add("options", new JsonArray());
        JsonObject body = new JsonObject();
        body.add("components", new JsonArray());
        body.getAsJsonArray("components").add(image);
        String id = event(name, day, body);
        // The multipart part is named after the component key IMAGE_1 and carries the file name
        // sea.png.
        api().UploadImageAndFiles(token(), id, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("IMAGE_1", "sea.png", RequestBody.create(MediaType.parse("image/png"), PNG)).build()).execute();
        return id;
    }

    /** Whether the picture Glide was last asked to put into this view has arrived. */
    protected static boolean loaded(ImageView view) {
        // Glide keeps its request in this view tag. No tag means no load has been requested yet.
        Request request = (Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request != null && request.isComplete();
    }

    /** The dashboard as the signed-in app opens it, on its Home tab, once the recent events have loaded. */
    protected static HomeFragment home() {
        // The Home fragment must be the one in frame_container. The wait ends once the events list
        // has an adapter, not once it has rows.
        DashboardActivity dashboard = launch(DashboardActivity.class);
        HomeFragment home = (HomeFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView events = home.getView().findViewById(R.id.eventsRecycler);
        waitUntil("home events", () -> events.getAdapter() != null);
        return home;
    }

    /** The last screen of that kind that this one started (pickers it started before are passed over). */
    protected static Intent started(Activity from, Class<? extends Activity> screen) {
        // Drains every intent started so far and keeps the last one of this class, so a later call
        // won't see any of them again.
        Intent found = null;
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            // Intents with no component, such as implicit pickers, are passed over.
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        if (found == null) {
            fail(from.getClass().getSimpleName() + " started no " + screen.getSimpleName());
        }
        return found;
    }

    protected static File file(Activity activity, String name, byte[] bytes) throws Exception {
        // The file goes in the activity's cache directory, and an existing file with that name is
        // overwritten.
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** Answers the picker the screen started, as Android delivers a picked file. */
    protected static void pick(Activity activity, File picked) {
        // Takes the next intent started for a result. receiveResult returns it to that request
        // with RESULT_OK and a file URI, and idling then runs the screen's result handling.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        // Fails with the view's resource name instead of a null pointer.
        if (view == null) {
            fail("no view " + ApplicationProvider.getApplicationContext().getResources().getResourceEntryName(id));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row i of a list on screen (laid out first), or a failure. */
    protected static View row(RecyclerView list, int i) {
        // A RecyclerView only has holders for laid-out positions, so the list is measured 1080
        // wide and up to 20000 tall before the lookup. Rows below that height have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        if (holder == null) {
            fail("no row " + i + " of " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()));
        }
        return holder.itemView;
    }

    protected static int count(RecyclerView list) {
        // A list with no adapter counts as zero rows, so waits can poll before the screen sets
        // one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
