/*
 * Two end-to-end template tests drive the app's screens against the backend server, then read the
 * saved template back through the API to check its field labels, order and values. Each screen is
 * launched by hand from the intent the previous one started. Screens that preview or edit start
 * arrange and edit screens for a result, which returnResult hands back, because Robolectric does
 * not chain activities by itself. The first test builds a new template from the field catalogue;
 * the second edits an existing one from the Templates tab.
 */
package app.BrireRix.BrireRix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.showTemplates.ShowMyTemplateActivity;
import app.BrireRix.BrireRix.activity.template.ArrangeCustomTemplate;
import app.BrireRix.BrireRix.activity.template.CreateCustomTemplateFields;
import app.BrireRix.BrireRix.activity.template.CustomTemplateManageFields;
import app.BrireRix.BrireRix.activity.template.EditCustomTemplate;
import app.BrireRix.BrireRix.activity.template.PreviewCustomTemplate;
import app.BrireRix.BrireRix.activity.template.editTemplate.ArrangeEditTemplate;
import app.BrireRix.BrireRix.activity.template.editTemplate.EditTemplateActivity;
import app.BrireRix.BrireRix.api.response.templateDetails.Data;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Making a template and editing one: the editor screens and what the stand-in stores. */
public class CustomTemplateJobsTest extends TemplateScreens {

    /**
     * These six fields lead both saved templates, so the fields a test adds start at component
     * index 6.
     */
    private static final List<String> EVENT_FIELDS = Arrays.asList("Event Name", "Event Description", "Start Date",
            "Start Time", "End Date", "End Time");

    @Test
    public void aNewTemplateIsPickedManagedArrangedEditedAndSavedUnderMine() throws Exception {
        signIn("Cora");
        // Making this template first gives the child-template dropdown a choice at position 1, and
        // its id is checked at the end as that field's default value and linked template.
        String packing = customTemplate("Packing");
        DashboardActivity dashboard = openTemplatesTab();
        dashboard.findViewById(R.id.btnCreateTemplate).performClick();
        CreateCustomTemplateFields pick = launch(CreateCustomTemplateFields.class, started(dashboard));
        RecyclerView catalogue = pick.findViewById(R.id.templateItemRecycler);
        // The adapter is set only once the catalogue arrives from the server; clicking rows before
        // that would find none.
        waitUntil("the field catalogue", () -> catalogue.getAdapter() != null);
        ((EditText) pick.findViewById(R.id.edTemplateName)).setText("Diary");
        pick.findViewById(R.id.btnNext).performClick();
        // Pressing Next with no field picked only shows a toast that mentions fields.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("field"));
        for (int field : new int[]{0, 1, 4}) { // Text, Child Template, Web Link
            rowAt(catalogue, field).performClick();
        }
        pick.findViewById(R.id.btnNext).performClick();

        // Rows 0 to 5 are the event fields, so the picked Text, Child Template and Web Link fields
        // sit at rows 6, 7 and 8.
        CustomTemplateManageFields manage = launch(CustomTemplateManageFields.class, parcelled(started(pick)));
        RecyclerView rows = manage.findViewById(R.id.showSelectedItemsRecycler);
        rowAt(rows, 6).findViewById(R.id.editString).performClick();
        type(R.id.edLabelName, "Mood");
        type(R.id.edPlaceHolder, "How was it?");
        type(R.id.edDefaultValue, "Calm");
        popup().findViewById(R.id.btnSave).performClick();
        ((Spinner) rowAt(rows, 7).findViewById(R.id.dropdownChildTemplate)).setSelection(1);
        // Deleting the web link asks for confirmation in a popup; after it, the Email added next
        // takes row 8.
        rowAt(rows, 8).findViewById(R.id.deleteWeblink).performClick();
        popup().findViewById(R.id.btnYes).performClick();
        addField(manage, 3); // Email
        manage.findViewById(R.id.btnCreateTemplate).performClick();

        PreviewCustomTemplate preview = launch(PreviewCustomTemplate.class, parcelled(started(manage)));
        preview.findViewById(R.id.btnArrangeFields).performClick();
        // Preview starts its arrange and edit screens for a result, so their intents are read as
        // results rather than through started().
        ShadowActivity.IntentForResult toArrange = shadowOf(preview).getNextStartedActivityForResult();
        ArrangeCustomTemplate arrange = launch(ArrangeCustomTemplate.class, parcelled(toArrange.intent));
        drag(arrange, arrange.findViewById(R.id.showSelectedItemsRecycler), 8, 7); // Email above the child template
        arrange.findViewById(R.id.btnCreateTemplate).performClick();
        // Hands back the new order, with Email now at row 7, before the fields are edited.
        returnResult(preview, toArrange.intent, arrange);

        preview.findViewById(R.id.btnEditFields).performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(preview).getNextStartedActivityForResult();
        EditCustomTemplate edit = launch(EditCustomTemplate.class, parcelled(toEdit.intent));
        rowAt(edit.findViewById(R.id.showSelectedItemsRecycler), 7).findViewById(R.id.editEmail).performClick();
        type(R.id.edLabelName, "Contact");
        popup().findViewById(R.id.btnSave).performClick();
        ((EditText) edit.findViewById(R.id.edTemplateName)).setText("Daily diary");
        // The new name, Daily diary, is the one the Mine list and the API lookup below search for.
        edit.findViewById(R.id.btnSave).performClick();
        returnResult(preview, toEdit.intent, edit);

        preview.findViewById(R.id.btnCreateTemplate).performClick();
        popup().findViewById(R.id.btnCreate).performClick();
        // Creating confirms in a popup and then waits for the server, so the start of the
        // dashboard has to be awaited.
        DashboardActivity back = launch(DashboardActivity.class, awaitStart(preview, DashboardActivity.class));
        waitUntil("my templates", () -> back.findViewById(R.id.myTemplateRecycler) != null
                && ((RecyclerView) back.findViewById(R.id.myTemplateRecycler)).getAdapter() != null);
        assertEquals(Arrays.asList("Packing", "Daily diary"), names(back.findViewById(R.id.myTemplateRecycler)));

        Data saved = api().GetTemplateDetail(token(), template("MINE", "Daily diary").getId()).execute().body().getData();
        // After the drag, the expected order is Mood, Contact (the renamed Email), then Child
        // Template, and the deleted web link is absent.
        assertEquals(labels(EVENT_FIELDS, "Mood", "Contact", "Child Template"), labels(saved));
        Datum mood = saved.getComponents().get(6);
        assertEquals("How was it?", mood.getPlaceholder());
        assertEquals("Calm", mood.getDefaultValue());
        // The Child Template field at index 8 stores the id of the picked template as its default
        // value.
        assertEquals(packing, saved.getComponents().get(8).getDefaultValue());
        assertEquals(Arrays.asList(packing), saved.getLinkedTemplates());
    }

    @Test
    public void myTemplateIsEditedRearrangedAndUpdated() throws Exception {
        signIn("Ezra");
        String id = customTemplate("Diary", "Mood", "Weather");
        DashboardActivity dashboard = openTemplatesTab();
        // Diary is built with Mood and Weather after the six event fields, at rows 6 and 7.
        row(dashboard.findViewById(R.id.myTemplateRecycler), "Diary").findViewById(R.id.btnDetail).performClick();
        ShowMyTemplateActivity mine = launch(ShowMyTemplateActivity.class, started(dashboard));
        mine.findViewById(R.id.btnMenu).performClick();
        popup().findViewById(R.id.btnEdit).performClick();

        EditTemplateActivity edit = launch(EditTemplateActivity.class, started(mine));
        RecyclerView rows = edit.findViewById(R.id.showSelectedItemsRecycler);
        waitUntil("the template's fields", () -> rows.getAdapter() != null);
        rowAt(rows, 6).findViewById(R.id.editString).performClick();
        type(R.id.edLabelName, "Feeling");
        type(R.id.edPlaceHolder, "Today?");
        popup().findViewById(R.id.btnSave).performClick();
        // Weather at row 7 is removed, and the Number field added next takes its place as row 7.
        rowAt(rows, 7).findViewById(R.id.deleteString).performClick();
        popup().findViewById(R.id.btnYes).performClick();
        addField(edit, 17); // Number
        ((EditText) edit.findViewById(R.id.edTemplateName)).setText("Mood diary");

        edit.findViewById(R.id.btnArrangeFields).performClick();
        ShadowActivity.IntentForResult toArrange = shadowOf(edit).getNextStartedActivityForResult();
        ArrangeEditTemplate arrange = launch(ArrangeEditTemplate.class, parcelled(toArrange.intent));
        drag(arrange, arrange.findViewById(R.id.showSelectedItemsRecycler), 7, 6); // Number above Feeling
        arrange.findViewById(R.id.btnSave).performClick();
        returnResult(edit, toArrange.intent, arrange);

        edit.findViewById(R.id.btnSave).performClick();
        // Success shows both as a toast and as a start of the page marked TemplatePage.
        waitForToast(edit.getString(R.string.TemplateUpdatedSuccess));
        assertEquals("TemplatePage", started(edit).getStringExtra("back"));
        Data saved = api().GetTemplateDetail(token(), id).execute().body().getData();
        assertEquals("Mood diary", saved.getTemplateName());
        assertEquals(labels(EVENT_FIELDS, "Number", "Feeling"), labels(saved));
        // After the drag, Feeling sits at index 7 and keeps the placeholder set before it was
        // moved.
        assertEquals("Today?", saved.getComponents().get(7).getPlaceholder());
    }

    /** The screen's add button, then this entry of the field catalogue it lists. */
    private static void addField(Activity screen, int catalogueIndex) {
        // The catalogue opens in a popup; after the row's button is pressed, idleFor lets the
        // screen's posted updates run.
        screen.findViewById(R.id.btnAddFields).performClick();
        RecyclerView catalogue = popup().findViewById(R.id.fieldRecycler);
        waitUntil("the field catalogue", () -> catalogue.getAdapter() != null);
        rowAt(catalogue, catalogueIndex).findViewById(R.id.btnClick).performClick();
        idleFor(100);
    }

    /** Hands what a screen started for a result set on finishing back to the screen that started it. */
    private static void returnResult(Activity caller, Intent started, Activity finished) {
        // Only a screen that called finish() has a result to pass back.
        assertTrue(finished.isFinishing());
        // Delivers the finished screen's result code and intent to the caller as the answer to the
        // original request, then idles so the caller can redraw.
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), parcelled(shadowOf(finished).getResultIntent()));
        idleFor(100);
    }

    /**
     * Builds the expected labels as the given list followed by the extras, leaving first itself
     * unchanged.
     */
    private static List<String> labels(List<String> first, String... rest) {
        List<String> labels = new ArrayList<>(first);
        labels.addAll(Arrays.asList(rest));
        return labels;
    }

    /**
     * Collects the actual labels in the component order the server returns.
     */
    private static List<String> labels(Data template) {
        List<String> labels = new ArrayList<>();
        for (Datum field : template.getComponents()) {
            labels.add(field.getLabel());
        }
        return labels;
    }
}
