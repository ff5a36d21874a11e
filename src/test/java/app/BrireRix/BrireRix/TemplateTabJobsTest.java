/*
 * Robolectric tests that sign a user in, make data through the app's API calls and then drive the
 * template screens by clicking their views, each starting from a fresh user named in its first
 * line. Most tests click a view, pick up the intent that click started, check its target class and
 * extras, and launch that screen from it, so each hand-over between screens is checked on the way.
 * Results are checked both on screen (grid rows, toasts, dialogs, popups) and by reading the
 * server's state back through the API, so a change the UI only shows is not enough.
 */
package app.BrireRix.BrireRix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.BrireRix.BrireRix.activity.createevent.ChooseTemplate;
import app.BrireRix.BrireRix.activity.createevent.ShowSelectedTemplate;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.showTemplates.ShowAvailableTemplateActivity;
import app.BrireRix.BrireRix.activity.showTemplates.ShowMyTemplateActivity;
import app.BrireRix.BrireRix.activity.template.AllTemplateActivity;
import app.BrireRix.BrireRix.activity.template.AvailableTemplateActivity;
import app.BrireRix.BrireRix.activity.template.EditPicklist;
import app.BrireRix.BrireRix.activity.template.MyTemplateActivity;
import app.BrireRix.BrireRix.activity.template.PaidTemplateActivity;
import app.BrireRix.BrireRix.activity.template.PremiumTemplateActivity;
import app.BrireRix.BrireRix.activity.template.PreviewTemplateActivity;
import app.BrireRix.BrireRix.activity.template.editTemplate.EditTemplateActivity;
import app.BrireRix.BrireRix.api.response.eventdetail.Data;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Templates tab and what its grids open (free and premium templates among them); and the
 * template picker handing on the chosen folder.
 */
public class TemplateTabJobsTest extends TemplateScreens {

    /**
     * The names each system grid must show, in row order: names() reads rows top to bottom and
     * assertEquals on lists also compares order, so a reordering fails just like a missing name.
     */
    private static final List<String> FREE = Arrays.asList("Basic", "Meeting", "Contact");
    private static final List<String> PAID = Arrays.asList("Trip", "Project");
    private static final List<String> PREMIUM = Arrays.asList("Journal", "Health");

    @Test
    public void templatesTabShowsFourGroupsAndEachSeeAllListsItsGroup() throws Exception {
        signIn("Tess");
        // Made before the tab is opened, so the My grid is expected to hold exactly this one
        // template, "Diary", when its data first loads.
        customTemplate("Diary", "Mood");
        DashboardActivity dashboard = openTemplatesTab();
        assertEquals(FREE, names(dashboard.findViewById(R.id.availableTemplateRecycler)));
        assertEquals(Arrays.asList("Diary"), names(dashboard.findViewById(R.id.myTemplateRecycler)));
        assertEquals(PAID, names(dashboard.findViewById(R.id.paidTemplateRecycler)));
        assertReadable(dashboard.findViewById(R.id.paidTemplateRecycler), R.id.tvPrice);
        assertEquals(PREMIUM, names(dashboard.findViewById(R.id.premiumTemplateRecycler)));

        // One row per group: the See-all button, the screen it must start, that screen's grid id
        // and the names that grid must list. These are the same lists as on the tab, so each
        // See-all screen must show its whole group and nothing else.
        Object[][] seeAll = {
                {R.id.btnSeeAllAvailable, AvailableTemplateActivity.class, R.id.availableTemplateRecycler, FREE},
                {R.id.btnSeeAllMy, MyTemplateActivity.class, R.id.myTemplateRecycler, Arrays.asList("Diary")},
                {R.id.btnSeeAllPaid, PaidTemplateActivity.class, R.id.paidTemplateRecycler, PAID},
                {R.id.btnSeeAllPremium, PremiumTemplateActivity.class, R.id.premiumTemplateRecycler, PREMIUM}};
        for (Object[] link : seeAll) {
            View button = dashboard.findViewById((Integer) link[0]);
            assertEquals(View.VISIBLE, button.getVisibility());
            button.performClick();
            Intent next = started(dashboard);
            assertEquals(((Class<?>) link[1]).getName(), next.getComponent().getClassName());
            // The intent the click started is the one launched, so the list screen runs with
            // whatever extras the dashboard put into it.
            Activity list = launch((Class<? extends Activity>) link[1], next);
            RecyclerView grid = list.findViewById((Integer) link[2]);
            // Waiting for the adapter first means names() then only waits for rows of a grid that
            // already has its data source.
            waitUntil("the list of " + link[1], () -> grid.getAdapter() != null);
            assertEquals(link[3], names(grid));
        }

        // Launched directly from a plain intent with no extras. This screen must fill all four
        // grids by itself, with the same names as the tab.
        AllTemplateActivity all = launch(AllTemplateActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), AllTemplateActivity.class));
        RecyclerView allPremium = all.findViewById(R.id.premiumTemplateRecycler);
        // The four grids get their adapters separately, so every one is waited for before any is
        // read.
        waitUntil("all four groups", () -> allPremium.getAdapter() != null
                && ((RecyclerView) all.findViewById(R.id.paidTemplateRecycler)).getAdapter() != null
                && ((RecyclerView) all.findViewById(R.id.myTemplateRecycler)).getAdapter() != null
                && ((RecyclerView) all.findViewById(R.id.availableTemplateRecycler)).getAdapter() != null);
        idleFor(100);
        assertEquals(FREE, names(all.findViewById(R.id.availableTemplateRecycler)));
        assertEquals(Arrays.asList("Diary"), names(all.findViewById(R.id.myTemplateRecycler)));
        assertEquals(PAID, names(all.findViewById(R.id.paidTemplateRecycler)));
        assertEquals(PREMIUM, names(allPremium));
    }

    @Test
    public void starMarksAndUnmarksAFavourite() throws Exception {
        signIn("Fay");
        DashboardActivity dashboard = openTemplatesTab();
        // The star on the "Meeting" row of the free grid. The same view is clicked twice, so the
        // second click must undo the first.
        View star = row(dashboard.findViewById(R.id.availableTemplateRecycler), "Meeting").findViewById(R.id.ivFavourite);
        star.performClick();
        waitForToast("Added to favourites");
        // Read back through the list call, so the favourite must be stored on the server, not only
        // drawn on the star.
        assertTrue(template("FREE", "Meeting").isIs_favourite());
        star.performClick();
        waitForToast("Removed from favourites");
        assertFalse(template("FREE", "Meeting").isIs_favourite());
    }

    @Test
    public void freeAndPremiumTemplatesShowTheirFieldsAndMakeEvents() throws Exception {
        signIn("Uma");
        DashboardActivity dashboard = openTemplatesTab();
        // Each pick gives a grid, a template in it and the name for the event to make from it. One
        // free and one premium template go through the same steps.
        Object[][] picks = {{R.id.availableTemplateRecycler, "Basic", "Picnic"}, {R.id.premiumTemplateRecycler, "Journal", "Day one"}};
        for (Object[] pick : picks) {
            row(dashboard.findViewById((Integer) pick[0]), (String) pick[1]).findViewById(R.id.btnDetail).performClick();
            ShowAvailableTemplateActivity view = launch(ShowAvailableTemplateActivity.class, started(dashboard));
            assertEquals(pick[1], ((TextView) view.findViewById(R.id.tvTemplateName)).getText().toString());
            RecyclerView fields = view.findViewById(R.id.showSelectedTemplateRecycler);
            waitUntil("the template's fields", () -> fields.getAdapter() != null);
            assertEquals("six event fields and three of its own", 9, fields.getAdapter().getItemCount());
            // The purchase icon must be hidden even for the premium template, so that template can
            // be used straight away.
            assertEquals(View.GONE, view.findViewById(R.id.ivPurchase).getVisibility());
            assertEquals("Use this template", ((TextView) view.findViewById(R.id.btnCreateTemplate).findViewById(R.id.btnUseTemplate)).getText().toString());

            // useForEvent returns the id the event form handed to the preview screen. Fetching
            // that event confirms that the name typed and the template used were both saved.
            Data event = api().GetEventDetail(token(), useForEvent(view, (String) pick[2])).execute().body().getData();
            assertEquals(pick[2], event.getName());
            assertEquals(pick[1], event.getTemplateId().getTemplateName());
        }
    }

    @Test
    public void myTemplateMakesAnEventOpensTheEditorAndIsDeletedOnlyOnceUnused() throws Exception {
        signIn("Max");
        String id = customTemplate("Diary", "Mood");
        DashboardActivity dashboard = openTemplatesTab();
        row(dashboard.findViewById(R.id.myTemplateRecycler), "Diary").findViewById(R.id.btnDetail).performClick();
        Intent open = started(dashboard);
        ShowMyTemplateActivity mine = launch(ShowMyTemplateActivity.class, open);
        RecyclerView fields = mine.findViewById(R.id.showSelectedTemplateRecycler);
        waitUntil("the template's fields", () -> fields.getAdapter() != null);
        // 7 = the six event fields customTemplate always adds plus one text field for the single
        // label "Mood".
        assertEquals(7, fields.getAdapter().getItemCount());
        assertEquals("Use this template", ((TextView) mine.findViewById(R.id.btnCreateTemplate).findViewById(R.id.btnUseTemplate)).getText().toString());
        // The event made here keeps "Diary" in use, which is why the first delete below must be
        // refused.
        String eventId = useForEvent(mine, "Mood log");

        mine.findViewById(R.id.btnMenu).performClick();
        popup().findViewById(R.id.btnEdit).performClick();
        Intent edit = started(mine);
        assertEquals(EditTemplateActivity.class.getName(), edit.getComponent().getClassName());
        // The editor must receive the id customTemplate returned, under the extra "TemplateId".
        assertEquals(id, edit.getStringExtra("TemplateId"));

        deleteFromMenu(mine);
        waitUntil("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The refusal must come as an alert dialog. The next line checks the server still lists
        // the template under the same id.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("This template cannot be deleted"));
        assertEquals(id, template("MINE", "Diary").getId());

        // Deleting the event frees the template. A new screen is launched from the same intent
        // because the earlier one already went through a refused delete.
        api().DeleteEvent(token(), eventId).execute();
        ShowMyTemplateActivity again = launch(ShowMyTemplateActivity.class, open);
        deleteFromMenu(again);
        waitForToast("Template deleted");
        // After a successful delete, the screen moves on with "back" set to "TemplatePage".
        assertEquals("TemplatePage", started(again).getStringExtra("back"));
        // "Diary" was this user's only template, so an empty list proves it is gone on the server.
        assertTrue(api().GetMyTemplates(token()).execute().body().getData().isEmpty());
    }

    /**
     * Opens the menu, presses its Delete, then presses Delete again. popup() returns the popup
     * shown last, so the second press lands in the popup the first press opened.
     */
    private static void deleteFromMenu(ShowMyTemplateActivity mine) {
        mine.findViewById(R.id.btnMenu).performClick();
        popup().findViewById(R.id.btnDelete).performClick();
        popup().findViewById(R.id.btnDelete).performClick();
    }

    @Test
    public void aTemplateChosenForAFolderTakesTheFolderToTheEventForm() throws Exception {
        signIn("Flo");
        // The folder picker's four extras, which the template picker must pass on to the event
        // form.
        Intent fromFolder = new Intent(ApplicationProvider.getApplicationContext(), ChooseTemplate.class)
                .putExtra("notebookName", "Work").putExtra("notebookId", "c1")
                .putExtra("folderName", "2024").putExtra("folderId", "f1"); // as ChooseFolder sends it
        ChooseTemplate choose = launch(ChooseTemplate.class, fromFolder);
        RecyclerView templates = choose.findViewById(R.id.allTemplateRecycler);
        waitUntil("the templates", () -> templates.getAdapter() != null);
        row(templates, "Basic").findViewById(R.id.btnDetail).performClick();
        assertReadable(templates, R.id.ivTemplateName);
        Intent form = started(choose);
        assertEquals(ShowSelectedTemplate.class.getName(), form.getComponent().getClassName());
        // Of the four extras, only notebookName is not checked here; the notebook id, folder name
        // and folder id must arrive unchanged.
        assertEquals("c1", form.getStringExtra("notebookId"));
        assertEquals("2024", form.getStringExtra("folderName"));
        assertEquals("f1", form.getStringExtra("folderId"));
    }

    /**
     * Needs no sign-in. Each activity must be declared so that an intent to it resolves, and
     * launching it must inflate a layout that contains the given view.
     */
    @Test
    public void previewTemplateAndEditPicklistOpenFromAnIntentWithTheirLayouts() {
        Intent preview = new Intent(ApplicationProvider.getApplicationContext(), PreviewTemplateActivity.class);
        Intent picklist = new Intent(ApplicationProvider.getApplicationContext(), EditPicklist.class);
        assertNotNull(ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(preview, 0));
        assertNotNull(ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(picklist, 0));
        assertNotNull(launch(PreviewTemplateActivity.class, preview).findViewById(R.id.eventMandatoryFieldsLayout));
        assertNotNull(launch(EditPicklist.class, picklist).findViewById(R.id.templateItemRecycler));
    }
}
