/*
 * Drives event creation end to end, through the app's screens and against the server that api()
 * reaches. everythingTemplate saves a custom template over the API and returns the key of each
 * form row in order, and field() uses those keys to find a row's view. The first test fills every
 * row with the base class's type, click and pick helpers and with the local date, time and spinner
 * helpers, then submits and compares the stored event and its uploads. The second test walks the
 * notebook and folder pickers before the template picker and checks where the event lands.
 */
package app.BrireRix.BrireRix;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.activity.createevent.ChooseFolder;
import app.BrireRix.BrireRix.activity.createevent.ChooseNotebook;
import app.BrireRix.BrireRix.activity.createevent.ChooseTemplate;
import app.BrireRix.BrireRix.activity.createevent.ShowSelectedTemplate;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.previewEvent.PreviewEventActivity;
import app.BrireRix.BrireRix.api.response.eventdetail.Data;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An event made from a template through the form, with every field type. */
public class EventFormJobsTest extends EventJobsBase {

    /**
     * A template of the user's own, "Everything", with one field of each type and a child template ("Contact");
     * gives the keys of the form's rows in their order: its fields, then the child template's own.
     */
    private static List<String> everythingTemplate() throws Exception {
        // Starts from the required components of the "Basic" template. Gson turns each one back
        // into JSON so it can go into the new template's body as it was read.
        JsonArray components = new JsonArray();
        for (Datum field : api().GetTemplateDetail(token(), templateId("Basic")).execute().body().getData().getComponents()) {
            if (field.isRequired()) {
                components.add(new Gson().toJsonTree(field));
            }
        }
        // Adds one copy of each field type the server offers, with "_9" appended to its key to set
        // it apart from Basic's keys. For example, a key K becomes K_9, which is the key the test
        // looks up later.
        for (Datum field : api().GetTemplateFields(token()).execute().body().getData()) {
            JsonObject c = new Gson().toJsonTree(field).getAsJsonObject();
            c.addProperty("key", field.getKey() + "_9");
            // The child-template component's default value is the id of the "Contact" template it
            // embeds.
            if ("child-template".equals(field.getType())) {
                c.addProperty("defaultValue", templateId("Contact"));
            } else if ("dropdown".equals(field.getType())) {
                JsonArray options = new JsonArray();
                for (String mood : new String[]{"Good", "Bad"}) {
                    JsonObject o = new JsonObject();
                    o.addProperty("key", mood);
                    o.addProperty("value", mood.toLowerCase());
                    options.add(o);
                }
                c.add("options", options);
            }
            components.add(c);
        }
        // A required person-tag field, keyed PERSON_TAG, is added by hand after the server's field
        // types.
        JsonObject people = new JsonObject();
        people.addProperty("type", "persontag");
        people.addProperty("key", "PERSON_TAG");
        people.addProperty("label", "People");
        people.addProperty("defaultValue", "");
        people.add("options", new JsonArray());
        people.addProperty("required", true);
        components.add(people);
        JsonObject body = new JsonObject();
        body.addProperty("template_name", "Everything");
        body.add("components", components);
        // The response is not read; the new template is found later by name through templateId.
        api().CreateCustomTemplate(token(), body).execute();
        // The expected rows follow the order the components were sent in. The child-template
        // component itself gets no row of its own.
        List<String> rows = new ArrayList<>();
        components.forEach(c -> rows.add(c.getAsJsonObject().get("key").getAsString()));
        rows.remove("CHILD_TEMPLATE_9");
        for (Datum field : api().GetTemplateDetail(token(), templateId("Contact")).execute().body().getData().getComponents()) {
            // Contact's required fields are skipped, so only its optional ones are expected as
            // rows, appended after all of Everything's rows.
            if (!field.isRequired()) {
                rows.add(field.getKey());
            }
        }
        return rows;
    }

    /** The form row whose field has this key. */
    private static View field(RecyclerView form, List<String> rows, String key) {
        // This relies on rows listing the keys in adapter order. A key that isn't in the list
        // gives position -1.
        return row(form, rows.indexOf(key));
    }

    /** Dashboard + -> ChooseTemplate -> ShowSelectedTemplate; every field filled, images and files uploaded after the event. */
    @Test
    public void createAnEventWithEveryFieldType() throws Exception {
        signIn("Ada");
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen opens, so the upload flows below run with these permissions
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.addExternalDir("storage");
        // All-files access is left refused for this app. The form's requests for that access are
        // counted below in this state.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // Built before the dashboard opens, so the template list already holds Everything when it
        // loads.
        List<String> at = everythingTemplate();
        DashboardActivity dashboard = launch(DashboardActivity.class);
        dashboard.findViewById(R.id.fab).performClick();
        // Robolectric records the intent the + button started but does not open it, so launch() is
        // handed that intent.
        ChooseTemplate choose = launch(ChooseTemplate.class, started(dashboard));
        RecyclerView templates = choose.findViewById(R.id.allTemplateRecycler);
        waitUntil("templates", () -> count(templates) > 0);
        // Taps the detail button of every row titled Everything; the loop keeps scanning after a
        // match.
        for (int i = 0; i < count(templates); i++) {
            if ("Everything".equals(text(row(templates, i), R.id.ivTemplateName))) {
                click(row(templates, i), R.id.btnDetail);
            }
        }
        Intent open = started(choose);
        // The chosen template reaches the form through the "TemplateId" extra.
        assertEquals(templateId("Everything"), open.getStringExtra("TemplateId"));
        ShowSelectedTemplate form = launch(ShowSelectedTemplate.class, open);
        RecyclerView rows = form.findViewById(R.id.showSelectedTemplateRecycler);
        // The count equals at.size() only once the child's rows are in: Basic's required fields,
        // plus one per server field type, plus PERSON_TAG, minus the child-template component,
        // plus Contact's optional fields.
        waitUntil("the form and its child template's fields", () -> count(rows) == at.size());
        // Binds the rows. The following call drains every intent the form has started so far, so
        // the count taken after the rebind starts from zero.
        row(rows, 0);
        allFilesAccessAsked(form);
        // Forces every row to bind again. The assertion then checks that this second bind opens no
        // further all-files settings screen.
        rows.getAdapter().notifyDataSetChanged();
        row(rows, 0);
        assertEquals("all-files access asked again when the rows are bound again", 0, allFilesAccessAsked(form));
        // Rows are found by key, so these steps don't depend on where the server places each field
        // type.
        type(field(rows, at, "EVENT"), R.id.edEventName, "Picnic");
        type(field(rows, at, "EVENT_DESCRIPTION"), R.id.edEventDescription, "In the park");
        pickTime(field(rows, at, "EVENT_START_TIME"), R.id.ivPickTime, 9, 30);
        // The end date is tomorrow, computed at run time.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(field(rows, at, "EVENT_END_DATE"), R.id.ivPickDate, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        type(field(rows, at, "TEXT_9"), R.id.edString, "Bring a ball");
        type(field(rows, at, "NUMBER_9"), R.id.edNumber, "12");
        type(field(rows, at, "EMAIL_9"), R.id.edEmail, "ada@example.org");
        type(field(rows, at, "URL_9"), R.id.edWeblink, "https://example.org/park");
        type(field(rows, at, "NOTES_9"), R.id.edNotes, "Sunny");
        // Calendar months are zero-based, so (2024, MAY, 1) is stored as "01/05/2024", day first.
        pickDate(field(rows, at, "DATE_9"), R.id.ivOpenCalender, 2024, Calendar.MAY, 1);
        // 15:05 from the 24-hour picker is stored as "03:05 PM".
        pickTime(field(rows, at, "TIME_9"), R.id.ivTime, 15, 5);
        // The ten digits typed here are stored formatted as "(987) 654-3210".
        type(field(rows, at, "PHONE_9"), R.id.edPhoneNumber, "9876543210");
        choose(field(rows, at, "DROPDOWN_9"), R.id.dropDownListSpinner, 1);
        // Spinner positions map to the stored values checked below: reminder 2 to "15", priority 0
        // to "High", frequency 2 to "daily".
        choose(field(rows, at, "REMINDER_9"), R.id.dropdownReminder, 2);
        choose(field(rows, at, "PRIORITY_9"), R.id.dropdownPriority, 0);
        choose(field(rows, at, "FREQUENCY_9"), R.id.dropdownFrequency, 2);
        // The colour dialog's positive button is pressed without choosing a colour; the stored
        // value expected below is #FF04044C.
        click(field(rows, at, "COLOR_9"), R.id.ivSelectColor);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Tag-style rows take text and then an Add press. The stored option's name is checked
        // below.
        type(field(rows, at, "TAGS_9"), R.id.edAddTag, "fun");
        click(field(rows, at, "TAGS_9"), R.id.btnAdd);
        type(field(rows, at, "PERSON_TAG"), R.id.edAddTag, "Grace");
        click(field(rows, at, "PERSON_TAG"), R.id.btnAdd);
        // The three location boxes are filled in the same row; only the city is checked below.
        type(field(rows, at, "LOCATION_9"), R.id.edCity, "Pune");
        type(field(rows, at, "LOCATION_9"), R.id.edState, "Maharashtra");
        type(field(rows, at, "LOCATION_9"), R.id.edCounty, "India");
        type(field(rows, at, "CURRENCY_9"), R.id.edCurrency, "120");
        // Currency position 4 is stored as a selectedCurrencySymbol whose id is "5".
        choose(field(rows, at, "CURRENCY_9"), R.id.dropDownCurrency, 4);
        // Each upload button starts a picker for a result. pick() answers the next pending one
        // with a file written to the form's cache directory.
        click(field(rows, at, "IMAGE_9"), R.id.btnUploadImage);
        pick(form, file(form, "beach.png", PNG));
        click(field(rows, at, "FILE_9"), R.id.btnUploadIcon);
        // The file's bytes are plain text that begins with a PDF header.
        pick(form, file(form, "ticket.pdf", "%PDF-1.4 ticket".getBytes()));

        // The create button is found from the screen's content view, not from a row.
        click(form.findViewById(android.R.id.content), R.id.btnCreateEvent);
        // Waits until the form closes itself. Only then is the preview intent looked for, passing
        // over the picker intents started earlier.
        waitUntil("the event made and its files uploaded", form::isFinishing);
        Intent preview = started(form, PreviewEventActivity.class);
        // The checks that follow read what the server stored, not what the screen shows.
        Data event = api().GetEventDetail(token(), preview.getStringExtra("eventId")).execute().body().getData();
        Map<String, JsonObject> saved = new HashMap<>();
        // Indexes the stored components by key through their JSON form, so each one can be read as
        // plain properties.
        for (JsonElement c : new Gson().toJsonTree(event.getComponents()).getAsJsonArray()) {
            saved.put(c.getAsJsonObject().get("key").getAsString(), c.getAsJsonObject());
        }
        assertEquals("Picnic", event.getName());
        assertEquals("In the park", event.getDescription());
        String[][] values = {{"TEXT_9", "Bring a ball"}, {"NUMBER_9", "12"}, {"EMAIL_9", "ada@example.org"},
                {"URL_9", "https://example.org/park"}, {"NOTES_9", "Sunny"}, {"DATE_9", "01/05/2024"}, {"TIME_9", "03:05 PM"},
                {"PHONE_9", "(987) 654-3210"}, {"DROPDOWN_9", "bad"}, {"REMINDER_9", "15"}, {"PRIORITY_9", "High"},
                {"FREQUENCY_9", "daily"}, {"COLOR_9", "#FF04044C"}, {"CURRENCY_9", "120"}};
        for (String[] value : values) {
            // The field key is the assertion message, so a failure names the field. Values are
            // trimmed before the comparison.
            assertEquals(value[0], value[1], saved.get(value[0]).get("defaultValue").getAsString().trim());
        }
        assertEquals("fun", option(saved, "TAGS_9").get("name").getAsString());
        assertEquals("Grace", option(saved, "PERSON_TAG").get("name").getAsString());
        assertEquals("Pune", option(saved, "LOCATION_9").get("city").getAsString());
        assertEquals("5", saved.get("CURRENCY_9").getAsJsonObject("selectedCurrencySymbol").get("id").getAsString());
        // Uploaded images and files are kept as strings that end with the picked file's name.
        assertTrue(saved.get("IMAGE_9").getAsJsonArray("options").get(0).getAsString().endsWith("beach.png"));
        assertTrue(saved.get("FILE_9").getAsJsonArray("options").get(0).getAsString().endsWith("ticket.pdf"));
        assertTrue(saved.containsKey("EMAIL_1"));

        PreviewEventActivity shown = launch(PreviewEventActivity.class, preview);
        RecyclerView fields = shown.findViewById(R.id.showEventRecycler);
        waitUntil("the preview's fields", () -> count(fields) > 0);
        // The image list and the file list each sit inside some preview row, and each is taken
        // from the first row that has one.
        RecyclerView images = null, files = null;
        for (int i = 0; i < count(fields); i++) {
            images = images != null ? images : row(fields, i).findViewById(R.id.imagesRecycler);
            files = files != null ? files : row(fields, i).findViewById(R.id.filesRecycler);
        }
        // The one uploaded file gives one row.
        assertEquals(1, count(files));
        ImageView thumbnail = row(images, 0).findViewById(R.id.iv_imageNew);
        // The thumbnail counts as shown once Glide's request for it has completed.
        waitUntil("the image loaded from the server", () -> loaded(thumbnail));
    }

    /** ChooseNotebook -> ChooseFolder -> ChooseTemplate: the event lands in that notebook and folder. */
    @Test
    public void createAnEventInAChosenNotebookAndFolder() throws Exception {
        signIn("Ada");
        // The notebook and folder are made over the API, so each picker lists exactly one.
        String work = notebook("Work");
        String trips = folder(work, "Trips");
        ChooseNotebook notebooks = launch(ChooseNotebook.class);
        RecyclerView notebookRows = notebooks.findViewById(R.id.notebookRecycler);
        waitUntil("notebooks", () -> count(notebookRows) == 1);
        assertReadable(notebookRows, R.id.tvNotebookName);
        // Picking the row and then pressing Next puts the choice into the next picker's intent.
        click(row(notebookRows, 0), R.id.btnDetail);
        click(notebooks.findViewById(android.R.id.content), R.id.btnNext);
        ChooseFolder folders = launch(ChooseFolder.class, started(notebooks));
        RecyclerView folderRows = folders.findViewById(R.id.folderRecycler);
        waitUntil("folders", () -> count(folderRows) == 1);
        assertReadable(folderRows, R.id.tvFolderName);
        click(row(folderRows, 0), R.id.btnDetail);
        click(folders.findViewById(android.R.id.content), R.id.btnNext);
        ChooseTemplate choose = launch(ChooseTemplate.class, started(folders));
        RecyclerView templates = choose.findViewById(R.id.allTemplateRecycler);
        waitUntil("templates", () -> count(templates) > 0);
        // Any template will do here, so the first one listed is taken.
        click(row(templates, 0), R.id.btnDetail);
        ShowSelectedTemplate form = launch(ShowSelectedTemplate.class, started(choose));
        RecyclerView rows = form.findViewById(R.id.showSelectedTemplateRecycler);
        waitUntil("the form", () -> count(rows) > 0);
        // Row 0 of the form is expected to hold the event name box.
        type(row(rows, 0), R.id.edEventName, "Flight");
        click(form.findViewById(android.R.id.content), R.id.btnCreateEvent);
        waitUntil("the event made", form::isFinishing);

        Data event = api().GetEventDetail(token(), started(form, PreviewEventActivity.class).getStringExtra("eventId")).execute().body().getData();
        assertEquals("Flight", event.getName());
        // Lists the events filed under Work and Trips by their API ids; exactly one must be there.
        assertEquals(1, api().GetEventByCat(token(), work, trips).execute().body().getData().size());
    }

    /** How many times this screen opened the all-files access settings since the last call. */
    private static int allFilesAccessAsked(Activity screen) {
        // Drains the whole queue of intents this screen started. Later calls to started() on the
        // same screen therefore see only intents started after this one.
        int asked = 0;
        for (Intent i = shadowOf(screen).getNextStartedActivity(); i != null; i = shadowOf(screen).getNextStartedActivity()) {
            asked += Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(i.getAction()) ? 1 : 0;
        }
        return asked;
    }

    /**
     * The first option of a stored component, which is where tag, person and location values are
     * kept.
     */
    private static JsonObject option(Map<String, JsonObject> saved, String key) {
        return saved.get(key).getAsJsonArray("options").get(0).getAsJsonObject();
    }

    private static void pickDate(View row, int button, int year, int month, int day) {
        // click idles the main looper, so the picker dialog exists before it is fetched.
        click(row, button);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month. The positive button then hands the date to the
        // row's listener.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Works like pickDate, for the row's time picker dialog; the hour is on the 24-hour clock.
     */
    private static void pickTime(View row, int button, int hour, int minute) {
        click(row, button);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void choose(View row, int spinner, int item) {
        ((Spinner) row.findViewById(spinner)).setSelection(item);
        // Idling the main looper lets the spinner's item-selected callback run before the next
        // step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
