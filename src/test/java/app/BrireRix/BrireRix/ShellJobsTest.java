/*
 * Exercises the app's shell rather than its data: the welcome slides and the saved welcome status,
 * the dashboard's bottom tabs, floating button and overflow menu, and MainActivity and
 * TimeLineActivity launched directly. Robolectric does not run started activities, so each step
 * reads the intent a click queued and launches it by hand when the next screen is needed. Fragment
 * checks idle the main looper first, then read what the dashboard's frame_container holds.
 */
package app.BrireRix.BrireRix;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import app.BrireRix.BrireRix.activity.AboutUS;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.activity.SignUpActivity;
import app.BrireRix.BrireRix.activity.SplashNewActivity;
import app.BrireRix.BrireRix.activity.TermsAndCondition;
import app.BrireRix.BrireRix.activity.TimeLineActivity;
import app.BrireRix.BrireRix.activity.WelcomeScreen1;
import app.BrireRix.BrireRix.activity.createevent.ChooseTemplate;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.dashboardhome.account.AccountFragment;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.roundtableapps.timelinedayviewlibrary.TimeLineLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The welcome slides, the dashboard shell, and the two screens that only the manifest declares. */
public class ShellJobsTest extends JobSteps {

    @Test
    public void welcomeSlidesLeadToSignInOrSignUp() {
        SplashNewActivity splash = launch(SplashNewActivity.class);
        // Idles so the splash's delayed start has been queued before started reads it.
        idleFor(1000);
        WelcomeScreen1 welcome = launch(WelcomeScreen1.class, started(splash));
        // Three taps on btnStarted. The last one starts SignInActivity and saves the welcome
        // status as the string True.
        for (int slide = 0; slide < 3; slide++) {
            welcome.findViewById(R.id.btnStarted).performClick();
        }
        assertEquals(SignInActivity.class.getName(), started(welcome).getComponent().getClassName());
        assertEquals("True", SaveSharedPreference.getWelcomePageStatus());

        // Clearing the status and relaunching shows the slides again. One tap and then Create now
        // leads to sign-up and saves the status as well, so both exits record it.
        SaveSharedPreference.setWelcomePageStatus(null);
        WelcomeScreen1 again = launch(WelcomeScreen1.class);
        again.findViewById(R.id.btnStarted).performClick();
        again.findViewById(R.id.tvCreateNow).performClick();
        assertEquals(SignUpActivity.class.getName(), started(again).getComponent().getClassName());
        assertEquals("True", SaveSharedPreference.getWelcomePageStatus());
    }

    @Test
    public void dashboardTabsFabAndMenu() throws Exception {
        signIn("Ada");
        // The back extra AccountPage makes the dashboard open on the Account tab, as the
        // selected-item assertion shows.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DashboardActivity.class).putExtra("back", "AccountPage");
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class, intent);
        List<Fragment> made = new ArrayList<>();
        // Registered before setup so it sees fragments attached during onCreate. Counting
        // AccountFragment attachments checks that exactly one is made for the first tab.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, android.content.Context context) {
                if (f instanceof AccountFragment) {
                    made.add(f);
                }
            }
        }, false);
        DashboardActivity dashboard = controller.setup().get();
        BottomNavigationView tabs = dashboard.findViewById(R.id.bottomNavigationView);
        assertEquals(R.id.Account, tabs.getSelectedItemId());
        assertEquals(1, made.size());
        assertTrue(current(dashboard) instanceof AccountFragment);

        // The tab change swaps fragments through work queued on the main looper, so the looper is
        // idled before reading the container.
        tabs.setSelectedItemId(R.id.More);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("MoreFragment", current(dashboard).getClass().getSimpleName());

        dashboard.findViewById(R.id.fab).performClick();
        assertEquals(ChooseTemplate.class.getName(), started(dashboard).getComponent().getClassName());

        tabs.setSelectedItemId(R.id.Home);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ArrayList<View> more = new ArrayList<>();
        // Finds the overflow button by its content description, the moreOptions string, and clicks
        // the first match to show the popup menu.
        dashboard.getWindow().getDecorView().findViewsWithText(more, dashboard.getString(R.string.moreOptions), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        more.get(0).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // About us starts AboutUS, whose WebView must receive non-empty data through
        // loadDataWithBaseURL.
        clickMenu(menu, R.id.btnAboutUs);
        AboutUS about = launch(AboutUS.class, started(dashboard));
        ShadowWebView web = shadowOf((WebView) about.findViewById(R.id.webView));
        waitUntil("about page", () -> web.getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL page = web.getLastLoadDataWithBaseURL();
        assertTrue(page.data, page.data.length() > 0);

        // Reuses the same menu object. Its listener still starts TermsAndCondition after the first
        // item.
        clickMenu(menu, R.id.btnTermsCondition);
        assertEquals(TermsAndCondition.class.getName(), started(dashboard).getComponent().getClassName());
    }

    private static Fragment current(DashboardActivity dashboard) {
        // Returns the fragment in the dashboard's container, or null if none is attached.
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static void clickMenu(PopupMenu menu, int id) {
        // Calls the popup's item listener through its shadow, so the menu never has to be shown
        // and tapped. An unknown id passes a null item.
        MenuItem item = menu.getMenu().findItem(id);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
    }

    @Test
    public void mainActivityToastsThePushToken() {
        // getResult throws if the token task has not completed. The main screen must toast this
        // same token and show the app name.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        MainActivity main = launch(MainActivity.class);
        waitForToast(token);
        assertTrue(shown(main.findViewById(android.R.id.content)).contains(main.getString(R.string.app_name)));
    }

    @Test
    public void timeLineActivityShowsItsLayout() {
        TimeLineActivity timeLine = launch(TimeLineActivity.class);
        // The public timeLineLayout field must hold a TimeLineLayout that is visible once the
        // activity is running.
        assertTrue(timeLine.timeLineLayout instanceof TimeLineLayout);
        assertTrue(timeLine.timeLineLayout.isShown());
    }
}
