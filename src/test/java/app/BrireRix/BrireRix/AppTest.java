/*
 * Shared base for Robolectric job tests. The first test to run starts one in-process backend
 * server on a free loopback port and publishes its address as a system property, and every later
 * test reuses it. The helpers drive the app and its main looper: launch brings an activity up
 * through its lifecycle, waitUntil and idleFor run queued work, and started and popup read what
 * the app opened. signIn creates a verified account through the API and writes it to shared
 * preferences, so screens launched afterwards find a signed-in session.
 */
package app.BrireRix.BrireRix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.VerifyAccountOTPResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;
import backend.BackendServer;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs under Robolectric against the backend stand-in (stubs/backend),
 * started in-process on a free loopback port that RestClient's base-URL setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static so that one server outlives each test instance, since JUnit makes a new instance for
     * every test method and an instance field would start a new server each time.
     */
    protected static BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        // The null check makes the server start only while this static is unset; port 0 asks for
        // any free port, which is why the URL is built from backend.port().
        if (backend == null) {
            backend = BackendServer.start(0, null);
            System.setProperty("brirerix.server.url", "http://127.0.0.1:" + backend.port());
        }
    }

    /**
     * Builds an API proxy from RestClient's Retrofit on each call, so tests hit the same endpoints
     * the app uses and can call execute() synchronously.
     */
    protected static API api() {
        return RestClient.getRetrofit().create(API.class);
    }

    /** Runs the main looper (Retrofit answers arrive there) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is 15 seconds of real time; each pass drains the looper, checks the
        // condition, then sleeps 10 ms so network threads can deliver, which gives at most about
        // 1500 passes.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Runs every task already due on the main looper, where Retrofit posts its callbacks,
            // so the condition sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the main looper's delayed tasks (the splash's timers, dialogs) run. */
    protected static void idleFor(long millis) {
        // Advances Robolectric's clock rather than real time, running tasks posted with delays
        // that fall within the span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before a test clicks them.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(ApplicationProvider.getApplicationContext(), activity));
    }

    /** The next activity that this one started, as Android would start it, or a failure. */
    protected static Intent started(Activity from) {
        // Consumes the recorded intent, so a second call returns the next activity started, or
        // fails if there is none.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail(from.getClass().getSimpleName() + " started nothing");
        }
        return next;
    }

    protected static String token() {
        return SaveSharedPreference.getToken();
    }

    /** The content of the popup window the app showed last (its menus and confirmations). */
    protected static View popup() {
        // A popup that has been dismissed counts as none, so a test cannot click inside a closed
        // dialog.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (window == null || !window.isShowing()) {
            fail("no popup showing");
        }
        return window.getContentView();
    }

    /**
     * Fails unless the text of this id in the list's first row has room for its longest word, with the
     * screen laid out at the display's size.
     */
    protected static void assertReadable(RecyclerView list, int id) {
        View root = list.getRootView();
        DisplayMetrics display = list.getResources().getDisplayMetrics();
        // EXACTLY specs at the display's size force the whole tree to real widths before anything
        // is measured.
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
        // Row 0 must already be bound, because findViewHolderForAdapterPosition returns null
        // otherwise and this line throws.
        TextView text = list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
        float longest = 0;
        // Splitting on runs of whitespace checks that the widest single word fits between the
        // paddings; for example, a 300 px view with 16 px padding on each side needs that word to
        // be at most 268 px.
        for (String word : text.getText().toString().split("\\s+")) {
            longest = Math.max(longest, text.getPaint().measureText(word));
        }
        assertTrue("\"" + text.getText() + "\" has no room", text.isShown()
                && text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight() >= longest);
    }

    protected static void waitForToast(String text) {
        waitUntil("toast \"" + text + "\"", () -> ShadowToast.showedToast(text));
    }

    protected static String uniqueEmail() {
        // Eight hex characters from a random UUID keep each sign-in's email distinct on the server
        // shared across tests.
        return "user-" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
    }

    /** A verified account made through the app's own API calls, stored as the signed-in session. */
    protected static VerifyAccountOTPResponse signIn(String firstName) throws IOException {
        String email = uniqueEmail();
        JsonObject register = new JsonObject();
        register.addProperty("first_name", firstName);
        register.addProperty("last_name", "Tester");
        register.addProperty("email", email);
        register.addProperty("password", "secret1");
        // The response is not checked here; a failed registration shows up later, when the verify
        // call's body is read.
        api().UserRegistration("", "android", register).execute();
        JsonObject verify = new JsonObject();
        verify.addProperty("email", email);
        // The OTP comes from the server's record of the last code it issued for this email.
        verify.addProperty("otp", backend.lastCode(email));
        // The app id is fetched first because VerifyAccountOTP takes it as its first argument.
        String appId = api().GetAppID().execute().body().getData().getAppId();
        VerifyAccountOTPResponse user = api().VerifyAccountOTP(appId, verify).execute().body();
        // Stores the id, token, user details and status flags in preferences, so screens launched
        // after this read a logged-in session.
        SaveSharedPreference.setAppID(appId);
        SaveSharedPreference.setToken(user.getToken());
        SaveSharedPreference.setId(user.getId());
        SaveSharedPreference.setFirstName(user.getFirstName());
        SaveSharedPreference.setLastName(user.getLastName());
        SaveSharedPreference.setEmail(user.getEmail());
        SaveSharedPreference.setLoginType("Normal");
        SaveSharedPreference.setLoginStatus("True");
        SaveSharedPreference.setWelcomePageStatus("True");
        return user;
    }

    /** Draws the activity's window into target/screenshots/NAME.png and returns the file. */
    protected static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps both sizes at least 1, because Bitmap.createBitmap rejects zero, as for a
        // window not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target/screenshots", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
