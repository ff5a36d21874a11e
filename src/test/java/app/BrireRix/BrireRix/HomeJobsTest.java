/*
 * Exercises the dashboard's Home tab and the screens reached from it. Each test signs in, seeds
 * data over the API through the base class, drives popups and lists, and then checks both the
 * screen's text and the server's state. Private helpers cover what repeats. comeBack pauses and
 * resumes a screen, then waits for its latest dialog to close. exported presses Export and
 * downloads the queued file's content from the server. dayIn, dayCell and tapDay find a date in
 * the calendar's month grids by walking the view tree. The calendar tests use days 14 and 15 of
 * the current month.
 */
package app.BrireRix.BrireRix;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.BrireRix.BrireRix.activity.dashboardhome.home.HomeFragment;
import app.BrireRix.BrireRix.activity.createevent.AllEventsActivity;
import app.BrireRix.BrireRix.activity.moveEvent.SelectNotebook;
import app.BrireRix.BrireRix.activity.previewEvent.EditEventActivity;
import app.BrireRix.BrireRix.activity.searchevent.SearchEventActivity;
import app.BrireRix.BrireRix.activity.shareevent.SearchUsersActivity;
import app.BrireRix.BrireRix.activity.subcategory.FoldersActivity;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard's Home tab: notebooks, folders, events, filters and export, calendar, timeline and search. */
public class HomeJobsTest extends EventJobsBase {

    /** Create (an empty name refused), rename, open and delete a notebook on Home. */
    @Test
    public void notebooksOnHome() throws Exception {
        signIn("Ada");
        HomeFragment home = home();
        View root = home.getView();
        RecyclerView notebooks = root.findViewById(R.id.notebookRecycler);

        // The first press with an empty name must leave the dialog open and set an error on the
        // name box.
        click(root, R.id.btnCreateNotebook);
        View dialog = popup();
        click(dialog, R.id.btnCreateNotebook);
        assertNotNull(((EditText) dialog.findViewById(R.id.edNotebookName)).getError());
        type(dialog, R.id.edNotebookName, "Work");
        click(dialog, R.id.btnCreateNotebook);
        // Polling until the list has one row covers the network round trip of the create call.
        waitUntil("notebook listed", () -> count(notebooks) == 1);
        assertEquals("Work", text(row(notebooks, 0), R.id.tvNotebookName));

        // The row's arrow opens a menu popup, and its Edit item opens a second popup holding the
        // rename box.
        click(row(notebooks, 0), R.id.ivArrow);
        click(popup(), R.id.btnEdit);
        View rename = popup();
        type(rename, R.id.edNotebookName, "Office");
        click(rename, R.id.btnEdit);
        waitUntil("notebook renamed", () -> count(notebooks) == 1 && "Office".equals(text(row(notebooks, 0), R.id.tvNotebookName)));

        click(row(notebooks, 0), R.id.btnViewNotebook);
        Intent folders = started(home.getActivity());
        assertEquals(FoldersActivity.class.getName(), folders.getComponent().getClassName());
        // The extra must be the server's id for the only notebook.
        assertEquals(api().GetCategoryNotebook(token()).execute().body().getData().get(0).getId(), folders.getStringExtra("notebookId"));

        // Delete is pressed twice, once in the row menu and once in the confirmation popup.
        click(row(notebooks, 0), R.id.ivArrow);
        click(popup(), R.id.btnDelete);
        click(popup(), R.id.btnDelete);
        waitUntil("notebook deleted", () -> count(notebooks) == 0);
        // Confirms the deletion on the server as well as on the screen.
        assertEquals(0, api().GetCategoryNotebook(token()).execute().body().getData().size());
    }

    /** From a notebook on Home: create, rename, open (that folder's events, also while it has none) and delete a folder. */
    @Test
    public void foldersOfANotebook() throws Exception {
        signIn("Ada");
        String work = notebook("Work");
        HomeFragment home = home();
        RecyclerView notebooks = home.getView().findViewById(R.id.notebookRecycler);
        waitUntil("notebooks", () -> count(notebooks) == 1);
        click(row(notebooks, 0), R.id.btnViewNotebook);
        // Opens the intent that the notebook's view button started.
        FoldersActivity folders = launch(FoldersActivity.class, started(home.getActivity()));
        RecyclerView list = folders.findViewById(R.id.folderRecycler);

        click(folders.findViewById(android.R.id.content), R.id.btnCreateFolder);
        View dialog = popup();
        type(dialog, R.id.edFolderName, "2024");
        click(dialog, R.id.btnCreateFolder);
        waitUntil("folder listed", () -> count(list) == 1);
        click(row(list, 0), R.id.ivArrow);
        click(popup(), R.id.btnEdit);
        View rename = popup();
        type(rename, R.id.edFolderName, "Trips");
        click(rename, R.id.btnEdit);
        waitUntil("folder renamed", () -> count(list) == 1 && "Trips".equals(text(row(list, 0), R.id.tvNotebookName)));

        // The folder's server id is read after the rename; it is the notebook's only subcategory.
        String trips = api().GetNotebookSubCategory(token(), work).execute().body().getData().get(0).getId();
        // This event carries no category, so the folder still has no events when it is opened.
        event("Dentist", "2024-05-03", null);
        click(row(list, 0), R.id.btnViewFolder);
        // The folder is opened while empty, then resumed, switched to gallery and resumed again;
        // the list must still be empty.
        AllEventsActivity empty = launch(AllEventsActivity.class, started(folders));
        comeBack(empty);
        click(empty.findViewById(android.R.id.content), R.id.ivMultiViewIcon);
        click(popup(), R.id.rlGalleryView);
        comeBack(empty);
        assertEquals("the empty folder's events, in gallery", 0, count(empty.findViewById(R.id.eventsRecycler)));

        // category and subcategory file the event under Work and Trips.
        JsonObject inTrips = new JsonObject();
        inTrips.addProperty("category", work);
        inTrips.addProperty("subcategory", trips);
        event("Beach", "2024-05-02", inTrips);
        // A fresh tap opens a second events screen, which now loads Beach.
        click(row(list, 0), R.id.btnViewFolder);
        AllEventsActivity events = launch(AllEventsActivity.class, started(folders));
        RecyclerView rows = events.findViewById(R.id.eventsRecycler);
        waitUntil("the folder's events", () -> count(rows) == 1);
        assertEquals("Beach", text(row(rows, 0), R.id.tvEventName));
        click(events.findViewById(android.R.id.content), R.id.ivMultiViewIcon);
        click(popup(), R.id.rlGalleryView);
        comeBack(events);
        assertEquals("the folder's events as before, in gallery", 1, count(rows));

        click(row(list, 0), R.id.ivArrow);
        click(popup(), R.id.btnDelete);
        click(popup(), R.id.btnDelete);
        waitUntil("folder deleted", () -> count(list) == 0);
    }

    /** Recent events on Home, all events paged (the second page appends), gallery then list. */
    @Test
    public void recentAndAllEventsPagedInGalleryOrList() throws Exception {
        signIn("Ada");
        // Sixteen events on 2024-05-01 through 2024-05-16, one more than the 15 that All events
        // loads first, so a second page is needed.
        for (int i = 1; i <= 16; i++) {
            event("Event " + i, String.format("2024-05-%02d", i), null);
        }
        HomeFragment home = home();
        RecyclerView recent = home.getView().findViewById(R.id.eventsRecycler);
        // Home lists all 16 recent events, latest day first.
        assertEquals(16, count(recent));
        assertEquals("Event 16", text(row(recent, 0), R.id.tvEventName));
        galleryThenList(home.getView(), recent);

        AllEventsActivity all = allEvents(home);
        RecyclerView rows = all.findViewById(R.id.eventsRecycler);
        waitUntil("first page", () -> count(rows) == 15);
        idleFor(100);
        NestedScrollView scroll = all.findViewById(R.id.idNestedSV);
        // Scrolls the nested view to its bottom, its content height minus its own height, and
        // waits for the 16th row. That row is Event 1, the earliest day.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        waitUntil("second page appended", () -> count(rows) == 16);
        assertEquals("Event 1", text(row(rows, 15), R.id.tvEventName));
        click(all.findViewById(android.R.id.content), R.id.ivMultiViewIcon);
        click(popup(), R.id.rlGalleryView);
        // After switching to gallery and resuming, the two pages already loaded must still all be
        // there.
        comeBack(all);
        assertEquals("the pages loaded as before, in gallery", 16, count(rows));

        galleryThenList(all.findViewById(android.R.id.content), rows);
    }

    /** Gallery shows a grid, then list a list, which a later reload (a sort) keeps. */
    private static void galleryThenList(View screen, RecyclerView rows) {
        // Gallery swaps in a grid layout manager, and list view swaps it back.
        click(screen, R.id.ivMultiViewIcon);
        click(popup(), R.id.rlGalleryView);
        assertTrue(rows.getLayoutManager() instanceof GridLayoutManager);
        assertReadable(rows, R.id.tvEventName);
        click(screen, R.id.ivMultiViewIcon);
        click(popup(), R.id.btnlistView);
        assertFalse(rows.getLayoutManager() instanceof GridLayoutManager);
        // Picking sort option 0 and pressing Sort reloads the list with Event 1 first. The check
        // that follows shows the list layout outlasts that reload.
        click(screen, R.id.ivSortIcon);
        View sorting = popup();
        row(sorting.findViewById(R.id.sortsRecycler), 0).performClick();
        click(sorting, R.id.btnSort);
        waitUntil("sorted A to Z", () -> count(rows) > 0 && text(row(rows, 0), R.id.tvEventName).equals("Event 1"));
        assertFalse(rows.getLayoutManager() instanceof GridLayoutManager);
    }

    /** On Home: filter by a tag, export what is shown, clear, export all (the download manager gets the file). */
    @Test
    public void filterClearAndExportOnHome() throws Exception {
        signIn("Ada");
        // Only Dentist carries the health tag, built by tagged().
        event("Dentist", "2024-05-01", tagged("health"));
        event("Trip", "2024-05-02", null);
        HomeFragment home = home();
        View root = home.getView();
        RecyclerView rows = root.findViewById(R.id.eventsRecycler);
        assertEquals(2, count(rows));

        // The filter popup leads to a second popup for tags.
        click(root, R.id.ivFilterIcon);
        click(popup(), R.id.btnTags);
        View tags = popup();
        type(tags, R.id.edAddTag, "health");
        click(tags, R.id.btnAdd);
        click(tags, R.id.btnFilter);
        waitUntil("filtered by tag", () -> count(rows) == 1);
        assertEquals("Dentist", text(row(rows, 0), R.id.tvEventName));
        assertEquals("\"Dentist\"", exported(root).split("\r\n")[1].split(",")[0]);
        // Reopening the tag filter and dismissing it without applying keeps the filter, so the
        // export still lacks Trip.
        click(root, R.id.ivFilterIcon);
        click(popup(), R.id.btnTags);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertFalse(exported(root).contains("Trip"));

        // Clearing brings both events back, and the export then includes Trip.
        click(root, R.id.tvClear);
        waitUntil("filter cleared", () -> count(rows) == 2);
        assertTrue(exported(root).contains("Trip"));
        // Fakes the download-complete broadcast for the latest request, taking its id as the
        // request count minus one (with 3 requests, id 2). The screen then shows its toast.
        home.getActivity().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, (long) downloads().getRequestCount() - 1));
        waitForToast("Download Completed");
    }

    /** On All events: filter by a template (no page of all events added at the bottom), export it, sort (a new dialog starts unpicked). */
    @Test
    public void filterSortAndExportOnAllEvents() throws Exception {
        signIn("Ada");
        JsonObject contact = new JsonObject();
        contact.addProperty("template_id", templateId("Contact"));
        // Fifteen Call events plus Call Bob make 16 on the Contact template, more than one page of
        // 15. With Dentist and Beach there are 18 events in all.
        for (int i = 1; i <= 15; i++) {
            event("Call " + i, "2024-05-03", contact);
        }
        event("Call Bob", "2024-05-03", contact);
        event("Dentist", "2024-05-01", null);
        event("Beach", "2024-05-02", null);
        AllEventsActivity all = allEvents(home());
        View screen = all.findViewById(android.R.id.content);
        RecyclerView rows = all.findViewById(R.id.eventsRecycler);
        waitUntil("the first page", () -> count(rows) == 15);

        click(screen, R.id.ivFilterIcon);
        View filter = popup();
        RecyclerView templates = filter.findViewById(R.id.templatesRecycler);
        waitUntil("templates", () -> count(templates) > 0);
        // Ticks the Contact template in the filter's list by its checkbox label.
        for (int i = 0; i < count(templates); i++) {
            if (text(row(templates, i), R.id.cbOption).equals("Contact")) {
                row(templates, i).performClick();
            }
        }
        click(filter, R.id.btnFilter);
        // The filtered result arrives as all 16 rows, beyond the usual first page.
        waitUntil("filtered by template", () -> count(rows) == 16);
        idleFor(100);
        // Scrolling to the bottom after filtering must not append a page of unfiltered events;
        // after the resume, the count is still 16.
        NestedScrollView scroll = all.findViewById(R.id.idNestedSV);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        comeBack(all);
        assertEquals("only the template's events", 16, count(rows));
        String csv = exported(screen);
        assertTrue(csv.contains("Call Bob") && !csv.contains("Dentist"));

        // Sort option 1 orders Z to A over all 18 events, so the sort does not keep the template
        // filter: Dentist comes first, Beach last.
        click(screen, R.id.ivSortIcon);
        View sorting = popup();
        row(sorting.findViewById(R.id.sortsRecycler), 1).performClick();
        click(sorting, R.id.btnSort);
        waitUntil("sorted Z to A", () -> count(rows) == 18);
        assertEquals("Dentist", text(row(rows, 0), R.id.tvEventName));
        assertEquals("Beach", text(row(rows, 17), R.id.tvEventName));

        // A new sort dialog starts with nothing picked, so pressing Sort alone shows a toast.
        // Tapping an option twice leaves it checked rather than unchecking it.
        click(screen, R.id.ivSortIcon);
        View again = popup();
        click(again, R.id.btnSort);
        waitForToast("Please select a sorting option");
        View option = row(again.findViewById(R.id.sortsRecycler), 0);
        option.performClick();
        option.performClick();
        assertTrue("tapped twice, still picked", ((CheckBox) option.findViewById(R.id.cbOption)).isChecked());
    }

    /** A calendar day on All events when the first load of the list failed (offline, here a header OkHttp refuses). */
    @Test
    public void calendarDayOnAllEventsAfterAFailedLoad() throws Exception {
        signIn("Ada");
        // Day 14 of the current month, so the event falls in the month the calendar first shows.
        Calendar day14 = Calendar.getInstance();
        day14.set(Calendar.DAY_OF_MONTH, 14);
        event("Dentist", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day14.getTime()), null);
        String token = token();
        // A token ending in a newline makes the list's first load fail. The real token is restored
        // after comeBack, so the calendar's loads succeed.
        SaveSharedPreference.setToken(token + "\n");
        AllEventsActivity all = launch(AllEventsActivity.class);
        comeBack(all);
        SaveSharedPreference.setToken(token);
        View screen = all.findViewById(android.R.id.content);
        CalendarView calendar = all.findViewById(R.id.calendarView);
        click(screen, R.id.ivCalenderViewicon);
        click(popup(), R.id.btnCalendarView);
        // A day counts as marked once the icon view in its cell has a drawable.
        waitUntil("day marked", () -> ((ImageView) dayCell(calendar, day14).findViewById(com.applandeo.materialcalendarview.R.id.dayIcon)).getDrawable() != null);
        tapDay(calendar, day14);
        RecyclerView dayEvents = all.findViewById(R.id.calendarEventsRecycler);
        assertEquals("Dentist", text(row(dayEvents, 0), R.id.tvEventName));
    }

    /** The calendar marks the days with events, a day lists its events; the timeline lists a day's starts and ends. */
    @Test
    public void calendarAndTimelineOnHome() throws Exception {
        signIn("Ada");
        Calendar day14 = Calendar.getInstance();
        day14.set(Calendar.DAY_OF_MONTH, 14);
        // day15 is cloned from day14, so both fall in the same month and year.
        Calendar day15 = (Calendar) day14.clone();
        day15.set(Calendar.DAY_OF_MONTH, 15);
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        event("Dentist", ymd.format(day14.getTime()), null);
        event("Trip", ymd.format(day15.getTime()), null);
        HomeFragment home = home();
        View root = home.getView();
        CalendarView calendar = root.findViewById(R.id.calendarView);

        click(root, R.id.ivCalenderViewicon);
        click(popup(), R.id.btnCalendarView);
        waitUntil("day marked", () -> ((ImageView) dayCell(calendar, day14).findViewById(com.applandeo.materialcalendarview.R.id.dayIcon)).getDrawable() != null);
        // Day 13 has no event, so its icon must stay empty.
        Calendar day13 = (Calendar) day14.clone();
        day13.set(Calendar.DAY_OF_MONTH, 13);
        assertNull(((ImageView) dayCell(calendar, day13).findViewById(com.applandeo.materialcalendarview.R.id.dayIcon)).getDrawable());
        tapDay(calendar, day14);
        RecyclerView dayEvents = root.findViewById(R.id.calendarEventsRecycler);
        assertEquals(1, count(dayEvents));
        assertEquals("Dentist", text(row(dayEvents, 0), R.id.tvEventName));
        // This row button opens the event's menu, and its add-to-calendar item starts an insert
        // intent carrying the title.
        click(row(dayEvents, 0), R.id.btnDeleteEvent);
        click(popup(), R.id.btnAddEventToCalendar);
        Intent insert = started(home.getActivity());
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Dentist", insert.getStringExtra(CalendarContract.Events.TITLE));

        click(root, R.id.ivCalenderViewicon);
        click(popup(), R.id.btnTimeline);
        waitUntil("timeline loaded", () -> ((ImageView) dayCell(calendar, day15).findViewById(com.applandeo.materialcalendarview.R.id.dayIcon)).getDrawable() != null);
        tapDay(calendar, day15);
        RecyclerView timeline = root.findViewById(R.id.timelineEventsRecycler);
        // Trip starts and ends on day 15, which gives two entries; the second is labelled with the
        // EndDate string.
        assertEquals(2, count(timeline));
        assertEquals("Trip", text(row(timeline, 0), R.id.text_timeline_title));
        assertEquals(home.getString(R.string.EndDate), text(row(timeline, 1), R.id.eventStatus));
    }

    /** Search from Home: results (with their picture), history, a history entry searched again, the row menu. */
    @Test
    public void searchEvents() throws Exception {
        signIn("Ada");
        // Trip to the sea gets an uploaded picture; Dentist has none.
        eventWithImage("Trip to the sea", "2024-05-01");
        event("Dentist", "2024-05-02", null);
        HomeFragment home = home();
        click(home.getView(), R.id.viewSearch);
        SearchEventActivity search = launch(SearchEventActivity.class, started(home.getActivity()));
        EditText box = search.findViewById(R.id.edSearch);
        RecyclerView results = search.findViewById(R.id.eventsRecycler);
        RecyclerView history = search.findViewById(R.id.historyRecycler);
        // Each search puts its term at the top of the history list. The first word of the result's
        // name must equal the term, ignoring case.
        for (String text : new String[]{"trip", "dentist"}) {
            box.setText(text);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitUntil("results for " + text, () -> count(results) == 1 && count(history) > 0 && text.equals(text(row(history, 0), R.id.tvSearch))
                    && text.equalsIgnoreCase(text(row(results, 0), R.id.tvEventName).split(" ")[0]));
        }
        // History row 1 holds the older term, "trip", so tapping it searches again for the trip
        // event.
        row(history, 1).performClick();
        waitUntil("the history entry searched", () -> "Trip to the sea".equals(text(row(results, 0), R.id.tvEventName)));
        ImageView picture = row(results, 0).findViewById(R.id.ivEventPicture);
        waitUntil("the picture loaded from the server", () -> loaded(picture));

        // Each menu item must start its screen with the trip's id as eventId. That id comes from a
        // server search for "sea".
        int[] items = {R.id.btnEdit, R.id.btnMoveEvent, R.id.btnShareEvent};
        Class<?>[] screens = {EditEventActivity.class, SelectNotebook.class, SearchUsersActivity.class};
        String tripId = api().SearchEvent(token(), "sea").execute().body().getData().get(0).getId();
        for (int i = 0; i < items.length; i++) {
            click(row(results, 0), R.id.btnDeleteEvent);
            click(popup(), items[i]);
            Intent next = started(search);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(tripId, next.getStringExtra("eventId"));
        }
        click(row(results, 0), R.id.btnDeleteEvent);
        click(popup(), R.id.btnAddEventToCalendar);
        assertEquals("Trip to the sea", started(search).getStringExtra(CalendarContract.Events.TITLE));
        // Deleting through the menu and its confirmation leaves one event on the server, Dentist.
        click(row(results, 0), R.id.btnDeleteEvent);
        click(popup(), R.id.btnDelete);
        click(popup(), R.id.btnDelete);
        waitUntil("the deleted result gone", () -> count(results) == 0);
        assertEquals(1, api().GetAllEvents(token()).execute().body().getData().size());
    }

    /** The screen paused and resumed, as when the user comes back to it from an event; what it loads then, loaded. */
    private static void comeBack(Activity screen) {
        // Pauses and then resumes through the instrumentation, as on a return to the screen. The
        // wait reads the latest dialog directly, so the screen must have shown one before.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        waitUntil("its loads", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static AllEventsActivity allEvents(HomeFragment home) {
        // The See all button starts the events screen, which is opened from that intent.
        click(home.getView(), R.id.btnSeeAllEvent);
        return launch(AllEventsActivity.class, started(home.getActivity()));
    }

    private static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Presses Export and reads the file of the request the download manager got. */
    private static String exported(View screen) throws IOException {
        // The request count is taken before the press, so the new request is the one at that
        // index.
        int before = downloads().getRequestCount();
        click(screen, R.id.btnExport);
        waitUntil("download queued", () -> downloads().getRequestCount() == before + 1);
        Uri uri = shadowOf(downloads().getRequest(before)).getUri();
        // The queued URI must lie under the server's /exports/ path. Its body is then fetched
        // directly over HTTP and read as UTF-8.
        assertTrue(uri.toString().startsWith(RestClient.getServerUrl() + "/exports/"));
        try (InputStream in = new URL(uri.toString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The grid that shows the month of day (a mid-month day is in one page only) and the day's place in it. */
    private static Object[] dayIn(CalendarView calendar, Calendar day) {
        // A breadth-first walk from the calendar view: each ViewGroup's children are appended to
        // the list being walked, so no recursion is needed.
        List<View> all = new ArrayList<>();
        all.add(calendar);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof GridView) {
                GridView grid = (GridView) v;
                // Grid items are Dates, and a cell matches when its year and day of year equal the
                // requested day's.
                for (int p = 0; p < grid.getAdapter().getCount(); p++) {
                    Calendar c = Calendar.getInstance();
                    c.setTime((Date) grid.getAdapter().getItem(p));
                    if (c.get(Calendar.YEAR) == day.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                        return new Object[]{grid, p};
                    }
                }
            } else if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
                    all.add(((ViewGroup) v).getChildAt(c));
                }
            }
        }
        throw new AssertionError("day not shown");
    }

    private static View dayCell(CalendarView calendar, Calendar day) {
        Object[] at = dayIn(calendar, day);
        GridView grid = (GridView) at[0];
        // Builds a fresh cell view from the adapter instead of reading the one on screen.
        return grid.getAdapter().getView((int) at[1], null, grid);
    }

    private static void tapDay(CalendarView calendar, Calendar day) {
        Object[] at = dayIn(calendar, day);
        GridView grid = (GridView) at[0];
        int p = (int) at[1];
        // performItemClick calls the grid's item listener with a fresh view of the cell, and
        // idling then lets the calendar deliver the day click.
        grid.performItemClick(grid.getAdapter().getView(p, null, grid), p, grid.getAdapter().getItemId(p));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
