/*
 * Covers events shared between users and the notifications sharing produces, mixing API setup with
 * UI steps. Each test signs users in, creates events with the owner's token and shares them
 * through share, then drives the screens after the last signIn. Outcomes are checked on screen and
 * on the server through notificationsOf and GetEventDetail. row waits for the list to lay out
 * before it fetches a view holder.
 */
package app.BrireRix.BrireRix;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.notification.NotificationsActivity;
import app.BrireRix.BrireRix.activity.previewEvent.PreviewEventActivity;
import app.BrireRix.BrireRix.activity.shareevent.MySharedEventActivity;
import app.BrireRix.BrireRix.activity.shareevent.SearchUsersActivity;
import app.BrireRix.BrireRix.api.response.VerifyAccountOTPResponse;
import app.BrireRix.BrireRix.api.response.notification.NotificationsResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Events shared between people, and the notifications sharing makes. */
public class SharingJobsTest extends JobSteps {

    /** Shares the event with exactly these users, through the app's API (the owner's session). */
    private static void share(String ownerToken, String eventId, String... userIds) throws IOException {
        // Builds a body with the event id and a sharedList array holding every given user id, in
        // order. With no ids the array is sent empty.
        JsonObject body = new JsonObject();
        body.addProperty("id", eventId);
        JsonArray users = new JsonArray();
        for (String id : userIds) {
            users.add(id);
        }
        body.add("sharedList", users);
        // Only the HTTP status is checked: any 2xx passes, whatever the body says.
        assertTrue(api().SharedEventWithUsers(ownerToken, body).execute().isSuccessful());
    }

    private static NotificationsResponse notificationsOf(String token) throws IOException {
        // Returns the parsed body without checking the status. A failed call yields a null body,
        // so the caller fails when it reads from it.
        return api().GetAllNotifications(token).execute().body();
    }

    private static View row(RecyclerView list, int position) {
        // Idles first so the RecyclerView has bound its rows. A position not yet laid out gives a
        // null holder, and reading itemView then throws.
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void notificationsListSelectDeleteReadViewAndGoToTheEvent() throws Exception {
        VerifyAccountOTPResponse owner = signIn("Ada");
        String trip = createEvent(owner.getToken(), "Trip");
        String dinner = createEvent(owner.getToken(), "Dinner");
        VerifyAccountOTPResponse me = signIn("Grace");
        share(owner.getToken(), trip, me.getId());
        share(owner.getToken(), dinner, me.getId());

        DashboardActivity dashboard = launch(DashboardActivity.class);
        click(dashboard, R.id.btnBell);
        NotificationsActivity notifications = next(dashboard, NotificationsActivity.class);
        RecyclerView list = notifications.findViewById(R.id.notificationRecycler);
        waitUntil("two notifications", () -> list.getAdapter().getItemCount() == 2);
        String newest = notificationsOf(me.getToken()).getData().get(0).getNotifictionTitle();
        assertTrue(shown(list).contains(newest));

        // The row's delete button opens a popup, and its view action opens the detail popup.
        // Viewing marks the notification read, so the unread count falls from 2 to 1.
        row(list, 0).findViewById(R.id.btnDeleteNotification).performClick();
        popup().findViewById(R.id.btnViewNotification).performClick();
        View detail = popup();
        assertEquals(newest, ((TextView) detail.findViewById(R.id.tvNotificationTitle)).getText().toString());
        waitUntil("read on viewing", () -> unreadCount(me) == 1);
        detail.findViewById(R.id.btnGoToEvent).performClick();
        // Go to event passes the event id and isShared=true to the preview.
        Intent event = started(notifications);
        assertEquals(PreviewEventActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(dinner, event.getStringExtra("eventId"));
        assertTrue(event.getBooleanExtra("isShared", false));

        // Tapping a row selects it and reveals Delete all. With only row 1 (Trip) selected,
        // deleting leaves one notification, Dinner's.
        row(list, 1).performClick();
        assertEquals(View.VISIBLE, notifications.findViewById(R.id.btnDeleteAll).getVisibility());
        click(notifications, R.id.btnDeleteAll);
        waitUntil("one left", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(dinner, notificationsOf(me.getToken()).getData().get(0).getEventId());

        // A third share adds a Lunch notification on the server that the open list has not fetched
        // yet.
        share(owner.getToken(), createEvent(owner.getToken(), "Lunch"), me.getId());
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // on it runs the refresh without performing a swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(notifications.findViewById(R.id.pullToRefresh))).onRefresh();
        // A count of 2 means Dinner and the new Lunch were both reloaded.
        waitUntil("refreshed", () -> list.getAdapter().getItemCount() == 2);

        // Both rows are selected before Read all. The confirmation popup's btnShare confirms,
        // after which no notification is unread.
        row(list, 0).performClick();
        row(list, 1).performClick();
        click(notifications, R.id.btnReadAll);
        popup().findViewById(R.id.btnShare).performClick();
        waitUntil("all read", () -> unreadCount(me) == 0);
    }

    /**
     * Wraps the IOException as an AssertionError so the call can be used inside the condition
     * lambdas passed to waitUntil.
     */
    private static int unreadCount(VerifyAccountOTPResponse user) {
        try {
            return notificationsOf(user.getToken()).getUnreadCount();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eventsSharedWithMeOpenTheirPreview() throws Exception {
        VerifyAccountOTPResponse owner = signIn("Ada");
        String trip = createEvent(owner.getToken(), "Trip");
        VerifyAccountOTPResponse me = signIn("Grace");
        share(owner.getToken(), trip, me.getId());

        DashboardActivity dashboard = dashboardTab(R.id.Account);
        click(dashboard, R.id.btnSharedEvent);
        MySharedEventActivity shared = next(dashboard, MySharedEventActivity.class);
        RecyclerView list = shared.findViewById(R.id.eventsRecycler);
        // The adapter may still be null before the first load, hence the null check before
        // counting.
        waitUntil("shared event", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(shown(list).contains("Trip"));
        assertFalse(shown(shared.findViewById(android.R.id.content)).contains("No events found"));
        row(list, 0).findViewById(R.id.btnDetail).performClick();
        PreviewEventActivity preview = next(shared, PreviewEventActivity.class);
        // The detail button opens the preview with isShared set, and the preview then loads Trip's
        // details.
        assertTrue(preview.getIntent().getBooleanExtra("isShared", false));
        waitUntil("preview", () -> shown(preview.getWindow().getDecorView()).contains("Trip"));
    }

    @Test
    public void shareAnEventWithPeopleFoundByEmail() throws Exception {
        // Grace is signed in first so her email can be found by the search. Ada then creates the
        // event and opens its preview.
        VerifyAccountOTPResponse grace = signIn("Grace");
        VerifyAccountOTPResponse owner = signIn("Ada");
        String trip = createEvent(owner.getToken(), "Trip");
        PreviewEventActivity preview = launch(PreviewEventActivity.class, intent(PreviewEventActivity.class).putExtra("eventId", trip));
        click(preview, R.id.btnShareEvent);
        SearchUsersActivity search = next(preview, SearchUsersActivity.class);
        RecyclerView results = search.findViewById(R.id.searchRecycler);
        assertTrue(((TextView) search.findViewById(R.id.edSearch)).getHint().toString().toLowerCase().contains("email"));

        type(search, R.id.edSearch, grace.getEmail());
        click(search, R.id.btnSearch);
        waitUntil("Grace found", () -> shown(results).contains(grace.getEmail()));
        // a search that finds nobody leaves no stale rows behind
        type(search, R.id.edSearch, "nobody." + grace.getEmail());
        click(search, R.id.btnSearch);
        // Waits for the not-found toast before looking at the results, since the search answer
        // arrives later.
        waitForToast("Looks like there is no user registered with this email!");
        assertFalse(shown(results).contains(grace.getEmail()));

        type(search, R.id.edSearch, grace.getEmail());
        click(search, R.id.btnSearch);
        waitUntil("Grace found again", () -> shown(results).contains(grace.getEmail()));
        // Add copies the found user into addPersonRecycler, the list that Done shares with.
        row(results, 0).findViewById(R.id.btnAdd).performClick();
        assertTrue(shown(search.findViewById(R.id.addPersonRecycler)).contains(grace.getEmail()));
        click(search, R.id.btnDone);
        // Done opens a confirmation popup. Its share button sends the share, after which the toast
        // appears and the search screen finishes.
        popup().findViewById(R.id.btnShare).performClick();
        waitForToast("Event shared");
        assertTrue(search.isFinishing());

        // The sharedList element is typed as Object, so it is checked through toString for Grace's
        // id. Grace's newest notification must point at Trip.
        Object shared = api().GetEventDetail(owner.getToken(), trip).execute().body().getData().getSharedList().get(0);
        assertTrue(shared.toString().contains(grace.getId()));
        assertEquals(trip, notificationsOf(grace.getToken()).getData().get(0).getEventId());
    }
}
