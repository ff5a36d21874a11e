package app.BrireRix.BrireRix;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the job tests share: typing, clicking, the popups the app shows, the dashboard's tabs. */
abstract class JobSteps extends AppTest {

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text the view shows (a list: the rows laid out on screen), joined by "|". */
    static String shown(View view) {
        idleFor(100);
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The dashboard as the app opens it, with the given bottom-navigation tab picked. */
    static DashboardActivity dashboardTab(int tab) {
        DashboardActivity dashboard = launch(DashboardActivity.class);
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavigationView)).setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    /** Starts the activity that this one started, checking that it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = started(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    /** The device has a biometric enrolled, so the app may turn the lock on. */
    static void allowBiometric() {
        BiometricManager manager = ApplicationProvider.getApplicationContext().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(manager)).setCanAuthenticate(true);
    }

    static Intent intent(Class<?> activity) {
        return new Intent(ApplicationProvider.getApplicationContext(), activity);
    }

    /** An event of the given user, made through the app's API with the first free template. */
    static String createEvent(String token, String name) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("start_date", "2024-05-01T09:30:00+0000");
        body.addProperty("end_date", "2024-05-03T18:00:00+0000");
        body.addProperty("template_id", api().GetAvailableTemplate(token).execute().body().getData().get(0).getId());
        return api().CreateEvent(token, body).execute().body().getData().getId();
    }
}
