/*
 * Starts the app the way a launcher does and checks where the splash screen routes for each saved
 * state. A first run goes to the welcome slides, a seen welcome to sign-in, a signed-in user to
 * the dashboard, and with biometrics on the dashboard opens only after the prompt succeeds.
 * launchFromLauncher resolves the MAIN/LAUNCHER intent through the package manager, so the
 * manifest entry itself is tested. Native graphics mode lets the first test render and save a real
 * screenshot.
 */
package app.BrireRix.BrireRix;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.biometric.BiometricPrompt;
import androidx.test.core.app.ApplicationProvider;

import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.activity.SplashNewActivity;
import app.BrireRix.BrireRix.activity.WelcomeScreen1;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher as Android starts it, and where it routes. Run alone, it is the README's start. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {

    /** The manifest's MAIN/LAUNCHER activity, started with the intent a launcher sends. */
    private SplashNewActivity launchFromLauncher() {
        // Setting the package limits resolution to this app's own launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        ResolveInfo info = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(main, 0);
        assertEquals(SplashNewActivity.class.getName(), info.activityInfo.name);
        // Sets the resolved package and class on the intent, so the activity gets the same intent
        // a launcher would send.
        return launch(SplashNewActivity.class, main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    @Test
    public void firstRunShowsWelcomeSlidesAndSavesAScreenshot() throws Exception {
        SplashNewActivity splash = launchFromLauncher();
        // Idles a second so the splash's delayed start has run.
        idleFor(1000);
        Intent next = started(splash);
        assertEquals(WelcomeScreen1.class.getName(), next.getComponent().getClassName());
        WelcomeScreen1 welcome = launch(WelcomeScreen1.class, next);
        // Writes the rendered welcome screen to a file. A non-empty file shows that the native
        // renderer produced an image.
        File shot = screenshot(welcome, "start");
        System.out.println("Start screen reached: " + welcome.getClass().getSimpleName() + ", screenshot: " + shot);
        assertTrue(shot.length() > 0);
    }

    @Test
    public void signedOutGoesToSignIn() {
        // The welcome has been seen but nobody is signed in, so the splash goes to SignInActivity.
        SaveSharedPreference.setWelcomePageStatus("True");
        SplashNewActivity splash = launchFromLauncher();
        idleFor(1000);
        assertEquals(SignInActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void signedInGoesToDashboard() throws Exception {
        signIn("Ada");
        SplashNewActivity splash = launchFromLauncher();
        idleFor(1000);
        assertEquals(DashboardActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void biometricOnOpensDashboardOnlyAfterSuccess() throws Exception {
        signIn("Ada");
        // With biometrics on, cancelling the prompt finishes the splash instead of routing it
        // anywhere.
        SaveSharedPreference.setUseBiometric("True");
        SplashNewActivity cancelled = launchFromLauncher();
        callBack(cancelled).onAuthenticationError(BiometricPrompt.ERROR_USER_CANCELED, "Cancelled");
        assertTrue(cancelled.isFinishing());

        SplashNewActivity splash = launchFromLauncher();
        // No start after three seconds of idling shows that the splash waits for the prompt rather
        // than its own timer.
        idleFor(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // AuthenticationResult has no public constructor, so reflection builds one with no crypto
        // object and type 0.
        Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        callBack(splash).onAuthenticationSucceeded(result.newInstance(null, 0));
        idleFor(1000);
        assertEquals(DashboardActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    private static BiometricPrompt.AuthenticationCallback callBack(SplashNewActivity splash) throws Exception {
        // Reads the AuthenticationCallback held in the splash's private callBack field, so tests
        // can drive the outcome without a biometric dialog.
        Field callBack = SplashNewActivity.class.getDeclaredField("callBack");
        callBack.setAccessible(true);
        return (BiometricPrompt.AuthenticationCallback) callBack.get(splash);
    }
}
