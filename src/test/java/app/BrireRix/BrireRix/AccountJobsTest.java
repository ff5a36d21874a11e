/*
 * Drives the account screens end to end under Robolectric: each test launches an activity, types
 * and clicks through it, waits for the asynchronous server reply, and then checks the next started
 * activity, the stored SaveSharedPreference values and, through direct api() calls, what the
 * server now holds. Preferences are static and shared across tests, so a test that needs a given
 * state sets it first, by signing in or by Logout. Codes mailed for verification are read back
 * from backend.lastCode, and private fields of the checkout screen and of AppCompat are reached by
 * reflection.
 */
package app.BrireRix.BrireRix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;

import app.BrireRix.BrireRix.activity.DeleteAccountActivity;
import app.BrireRix.BrireRix.activity.EditProfileActivity;
import app.BrireRix.BrireRix.activity.ForgotPassOTPVerify;
import app.BrireRix.BrireRix.activity.ForgotPassword;
import app.BrireRix.BrireRix.activity.ResetPassword;
import app.BrireRix.BrireRix.activity.SetBiometric;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.activity.SettingsActivity;
import app.BrireRix.BrireRix.activity.SignUpActivity;
import app.BrireRix.BrireRix.activity.SplashNewActivity;
import app.BrireRix.BrireRix.activity.VerifyAccountOTP;
import app.BrireRix.BrireRix.activity.changepassword.ChangePassword;
import app.BrireRix.BrireRix.activity.changepassword.ResetChangePassword;
import app.BrireRix.BrireRix.activity.changepassword.VerifyOTP;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.dashboardhome.account.PurchaseHistory;
import app.BrireRix.BrireRix.activity.dashboardhome.account.PurchasedTemplateActivity;
import app.BrireRix.BrireRix.activity.stipe.StripeCheckout;
import app.BrireRix.BrireRix.api.response.UserProfileResponse;
import app.BrireRix.BrireRix.api.response.VerifyAccountOTPResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.facebook.login.FacebookLoginActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.google.gson.JsonObject;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in and up, the account tab and the screens it opens. */
public class AccountJobsTest extends JobSteps {

    /** A verified account that is signed out again; the welcome slides were seen. */
    private static VerifyAccountOTPResponse signedOutAccount() throws Exception {
        // Creates and signs in an account first, so a real user and password exist on the server
        // before the session is dropped.
        VerifyAccountOTPResponse user = signIn("Ada");
        // Logout keeps the welcome-page status, so a launch after this skips the welcome slides.
        SaveSharedPreference.Logout();
        return user;
    }

    private static SignInActivity signInScreen() {
        // The splash picks its next screen from the stored session; with no token and the welcome
        // slides seen, it should lead to sign in.
        SplashNewActivity splash = launch(SplashNewActivity.class);
        // Lets one second of scheduled work run before the next started activity is taken.
        idleFor(1000);
        return next(splash, SignInActivity.class);
    }

    private static boolean passwordWorks(String email, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        // Logs in directly against the server with a fresh app id; isSuccessful is true only for a
        // 2xx status, so a rejected password gives false instead of throwing.
        return api().UserLogin(api().GetAppID().execute().body().getData().getAppId(), "", "android", body).execute().isSuccessful();
    }

    @Test
    public void signInWithEmailAndPassword() throws Exception {
        VerifyAccountOTPResponse user = signedOutAccount();
        SignInActivity signIn = signInScreen();
        type(signIn, R.id.edEmail, user.getEmail());
        // A wrong password first: the error toast must appear and no token may be stored.
        type(signIn, R.id.edPassword, "wrong");
        click(signIn, R.id.btnSignIn);
        waitForToast("Wrong e-mail or password");
        assertNull(SaveSharedPreference.getToken());

        // Then the right password, the one these tests give each account.
        type(signIn, R.id.edPassword, "secret1");
        click(signIn, R.id.btnSignIn);
        // Sign in answers asynchronously, so the test polls until an activity start is queued.
        waitUntil("signed in", () -> shadowOf(signIn).peekNextStartedActivity() != null);
        assertEquals(SetBiometric.class.getName(), started(signIn).getComponent().getClassName());
        // The sign-in screen finishes itself, so Back does not return to it.
        assertTrue(signIn.isFinishing());
        assertEquals(user.getId(), SaveSharedPreference.getId());
        assertEquals("Normal", SaveSharedPreference.getLoginType());
        assertEquals("True", SaveSharedPreference.getLoginStatus());
        // The stored token must be one the server accepts for this user's profile.
        assertTrue(api().GetUserProfile(SaveSharedPreference.getToken(), user.getId()).execute().isSuccessful());
    }

    /** Runs the sign-in service's stand-in screen that the sign-in activity started, and hands its result back. */
    private static void signInThroughService(SignInActivity signIn, Class<? extends Activity> service, String email) {
        // Takes the start-for-result request that the Google or Facebook button issued and checks
        // that it went to the expected service screen.
        ShadowActivity.IntentForResult request = shadowOf(signIn).getNextStartedActivityForResult();
        assertEquals(service.getName(), request.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(service, request.intent).setup().get();
        // The service screen's form is read by child index: 1 is the email, 2 the first name, 3
        // the last name and 4 the submit button.
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(email);
        ((EditText) form.getChildAt(2)).setText("Grace");
        ((EditText) form.getChildAt(3)).setText("Hopper");
        form.getChildAt(4).performClick();
        assertTrue(screen.isFinishing());
        // Hands the screen's result code and intent back to the sign-in activity as its activity
        // result.
        shadowOf(signIn).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void signInWithGoogleAndWithFacebook() throws Exception {
        // Parallel arrays: index 0 is the Google round and index 1 the Facebook round.
        String[] types = {"Google", "Facebook"};
        int[] buttons = {R.id.btnGoogle, R.id.btnFacebook};
        Class<?>[] services = {GoogleSignInActivity.class, FacebookLoginActivity.class};
        for (int i = 0; i < types.length; i++) {
            // Each round starts signed out; otherwise the first round's "True" login status would
            // satisfy the wait below at once.
            SaveSharedPreference.Logout();
            // A fresh address each round, so each service sign-in creates its own account.
            String email = uniqueEmail();
            SignInActivity signIn = launch(SignInActivity.class);
            click(signIn, buttons[i]);
            signInThroughService(signIn, services[i].asSubclass(Activity.class), email);
            waitUntil(types[i] + " session", () -> "True".equals(SaveSharedPreference.getLoginStatus()));
            assertEquals(types[i], SaveSharedPreference.getLoginType());
            assertEquals(email, SaveSharedPreference.getEmail());
            assertEquals(SetBiometric.class.getName(), started(signIn).getComponent().getClassName());
            // The profile on the server carries the first name typed in the service form.
            assertEquals("Grace", api().GetUserProfile(SaveSharedPreference.getToken(), SaveSharedPreference.getId())
                    .execute().body().getData().getFirstName());
        }
    }

    private static void typeCode(Activity activity, String code) {
        for (int i = 0; i < code.length(); i++) {
            // Box ids are looked up by name, edOTP1 for the first digit, edOTP2 for the second and
            // so on, so a six-digit code fills edOTP1 to edOTP6.
            int id = activity.getResources().getIdentifier("edOTP" + (i + 1), "id", activity.getPackageName());
            type(activity, id, code.substring(i, i + 1));
        }
    }

    @Test
    public void signUpVerifyChooseBiometricThenDashboard() {
        // Marks the welcome slides as seen so the splash goes to sign in.
        SaveSharedPreference.setWelcomePageStatus("True");
        SignInActivity signIn = signInScreen();
        click(signIn, R.id.tvCreateAnAccount);
        SignUpActivity signUp = next(signIn, SignUpActivity.class);
        String email = uniqueEmail();
        type(signUp, R.id.edFirstName, "Ada");
        type(signUp, R.id.edLastName, "Lovelace");
        type(signUp, R.id.edEmail, email);
        type(signUp, R.id.edPassword, "secret1");
        type(signUp, R.id.edConfirmPassword, "secret1");
        click(signUp, R.id.btnSignUp);
        waitUntil("code screen", () -> shadowOf(signUp).peekNextStartedActivity() != null);
        VerifyAccountOTP verify = next(signUp, VerifyAccountOTP.class);

        String code = backend.lastCode(email);
        assertEquals(6, code.length());
        // A code sure to be wrong because its first digit differs from the real one: a real 042913
        // gives 111111, and a real 358201 gives 000000.
        typeCode(verify, code.startsWith("0") ? "111111" : "000000");
        click(verify, R.id.btnVerify);
        waitForToast("Invalid or expired code");
        // Besides the toast, the screen shows its wrong-code label.
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tvWrongOTP).getVisibility());

        typeCode(verify, code);
        click(verify, R.id.btnVerify);
        waitUntil("verified", () -> shadowOf(verify).peekNextStartedActivity() != null);
        assertEquals("Normal", SaveSharedPreference.getLoginType());
        // Signing up must not leave the password in the preferences file.
        assertFalse("no password kept", verify.getSharedPreferences("BrireRix", Context.MODE_PRIVATE).contains("password"));
        SetBiometric biometric = next(verify, SetBiometric.class);
        click(biometric, R.id.btnSkip);
        // Skipping stores "False", and the dashboard opens anyway.
        assertEquals("False", SaveSharedPreference.getUseBiometric());
        assertEquals(DashboardActivity.class.getName(), started(biometric).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        VerifyAccountOTPResponse user = signedOutAccount();
        SignInActivity signIn = signInScreen();
        click(signIn, R.id.tvForgotPassword);
        ForgotPassword forgot = next(signIn, ForgotPassword.class);
        type(forgot, R.id.edEmail, user.getEmail());
        click(forgot, R.id.btnSendRequest);
        waitUntil("code screen", () -> shadowOf(forgot).peekNextStartedActivity() != null);
        ForgotPassOTPVerify verify = next(forgot, ForgotPassOTPVerify.class);
        // The code mailed for the reset request is read from the backend and typed in.
        typeCode(verify, backend.lastCode(user.getEmail()));
        click(verify, R.id.btnVerify);
        waitUntil("reset screen", () -> shadowOf(verify).peekNextStartedActivity() != null);
        ResetPassword reset = next(verify, ResetPassword.class);
        type(reset, R.id.edNewPassword, "secret2");
        type(reset, R.id.edConfirmPassword, "secret2");
        click(reset, R.id.btnSignIn);
        // Waits until the reset screen no longer finds its password field, then lets two seconds
        // of scheduled work run before checking that sign in was started.
        waitUntil("reset done", () -> reset.findViewById(R.id.edNewPassword) == null);
        idleFor(2000);
        assertEquals(SignInActivity.class.getName(), started(reset).getComponent().getClassName());
        // The server now accepts the new password and rejects the old one.
        assertTrue(passwordWorks(user.getEmail(), "secret2"));
        assertFalse(passwordWorks(user.getEmail(), "secret1"));
    }

    @Test
    public void biometricYesIsStoredAndAskedAtLaunch() throws Exception {
        signIn("Ada");
        allowBiometric();
        SetBiometric biometric = launch(SetBiometric.class);
        click(biometric, R.id.btnYes);
        assertEquals("True", SaveSharedPreference.getUseBiometric());
        assertEquals(DashboardActivity.class.getName(), started(biometric).getComponent().getClassName());

        SplashNewActivity splash = launch(SplashNewActivity.class);
        idleFor(3000);
        // With biometrics on, the splash starts no activity and instead shows androidx.biometric's
        // prompt fragment, found by its tag.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment") != null);
    }

    @Test
    public void accountTabShowsTheProfileAndLogsOut() throws Exception {
        VerifyAccountOTPResponse user = signIn("Ada");
        // One event on the server, so the account tab's event count reads 1.
        createEvent(user.getToken(), "Trip");
        DashboardActivity dashboard = dashboardTab(R.id.Account);
        // The header shows first and last name together, and the next line checks that the email
        // shows in tvCGLocation.
        waitUntil("profile", () -> text(dashboard, R.id.tvUserFirstName).equals("Ada Tester"));
        assertEquals(user.getEmail(), text(dashboard, R.id.tvCGLocation));
        assertEquals("1", text(dashboard, R.id.tvTotalEvent));
        assertEquals("0", text(dashboard, R.id.tvTotalPurchaseTemplate));

        click(dashboard, R.id.btnLogout);
        // The confirmation popup's own button shares the btnLogout id and is clicked on the popup.
        popup().findViewById(R.id.btnLogout).performClick();
        waitForToast("Logged out");
        assertEquals(SignInActivity.class.getName(), started(dashboard).getComponent().getClassName());
        assertNull(SaveSharedPreference.getToken());
        // The old token must be refused by the server too, not only forgotten by the app.
        assertEquals(401, api().GetUserProfile(user.getToken(), user.getId()).execute().code());
    }

    @Test
    public void editProfileAndAvatar() throws Exception {
        VerifyAccountOTPResponse user = signIn("Ada");
        DashboardActivity dashboard = dashboardTab(R.id.Account);
        click(dashboard, R.id.btnEditProfile);
        EditProfileActivity edit = next(dashboard, EditProfileActivity.class);
        waitUntil("profile", () -> text(edit, R.id.edEmail).equals(user.getEmail()));

        click(edit, R.id.btnChangePicture);
        // Change picture asks the system to pick content, and the test answers that request
        // itself.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Arbitrary image bytes; the last assertion checks that the server stored exactly these.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Uri picked = Uri.parse("content://media/external/images/media/me.png");
        // Registered so that opening the content Uri returns the bytes above.
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitForToast("Avatar changed");

        type(edit, R.id.edFirstName, "Grace");
        click(edit, R.id.btnSend);
        // Saving finishes the edit screen, and the test waits for that before reading the profile
        // back.
        waitUntil("saved", edit::isFinishing);
        UserProfileResponse.Data data = api().GetUserProfile(user.getToken(), user.getId()).execute().body().getData();
        assertEquals("Grace", data.getFirstName());
        // The new first name is stored locally as well as on the server.
        assertEquals("Grace", SaveSharedPreference.getFirstName());
        // The profile image path begins with a slash, which substring(1) drops so that the path
        // resolves inside the backend's data directory.
        assertArrayEquals(image, Files.readAllBytes(backend.dataDir().resolve(data.getProfileImage().substring(1))));
    }

    @Test
    public void changePasswordWithTheMailedCode() throws Exception {
        VerifyAccountOTPResponse user = signIn("Ada");
        DashboardActivity dashboard = dashboardTab(R.id.Account);
        click(dashboard, R.id.btnChangePassword);
        ChangePassword change = next(dashboard, ChangePassword.class);
        // The current password is confirmed first, and only then is a code mailed.
        type(change, R.id.edPassword, "secret1");
        click(change, R.id.btnVerify);
        waitUntil("code screen", () -> shadowOf(change).peekNextStartedActivity() != null);
        VerifyOTP verify = next(change, VerifyOTP.class);
        String code = backend.lastCode(user.getEmail());
        typeCode(verify, code);
        // backspace in the last box moves back to the one before
        type(verify, R.id.edOTP4, "");
        assertTrue(verify.findViewById(R.id.edOTP3).isFocused());
        // Retypes the fourth box from code.substring(3); for a four-digit code such as 5820, that
        // is its last digit, 0.
        type(verify, R.id.edOTP4, code.substring(3));
        click(verify, R.id.btnVerify);
        waitUntil("new password screen", () -> shadowOf(verify).peekNextStartedActivity() != null);
        ResetChangePassword reset = next(verify, ResetChangePassword.class);
        type(reset, R.id.edNewPassword, "secret2");
        type(reset, R.id.edConfirmPassword, "secret2");
        click(reset, R.id.btnChangePassword);
        waitUntil("changed", () -> reset.findViewById(R.id.edNewPassword) == null);
        idleFor(2000);
        Intent back = started(reset);
        assertEquals(DashboardActivity.class.getName(), back.getComponent().getClassName());
        // The extra tells the dashboard to open on the account page.
        assertEquals("AccountPage", back.getStringExtra("back"));
        assertTrue(passwordWorks(user.getEmail(), "secret2"));
    }

    /**
     * Robolectric keeps the earlier tests' activities alive in this sandbox, and AppCompat recreates every one of
     * them when the night mode changes; only this test's activities are to take the change.
     */
    private static void forgetEarlierActivities() throws Exception {
        // The field is private to AppCompat, so reflection is needed; if it is renamed, the lookup
        // throws NoSuchFieldException and the test fails.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @Test
    public void settingsTakeEffectAtTheNextLaunch() throws Exception {
        forgetEarlierActivities();
        signIn("Ada");
        allowBiometric();
        DashboardActivity dashboard = dashboardTab(R.id.Account);
        click(dashboard, R.id.btnSettings);
        SettingsActivity settings = next(dashboard, SettingsActivity.class);
        // Each tap stores its setting at once, with no separate save step.
        click(settings, R.id.cbBiometric);
        click(settings, R.id.cbThemeMode);
        assertEquals("True", SaveSharedPreference.getUseBiometric());
        assertEquals("Dark", SaveSharedPreference.getThemeMode());

        // Reset to follow-system before launching, so the assertion below proves that the splash
        // applied the stored Dark theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        try {
            SplashNewActivity splash = launch(SplashNewActivity.class);
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            idleFor(3000);
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertTrue(splash.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment") != null);

            // without the lock, the dark theme taking effect on a light system opens the dashboard once
            forgetEarlierActivities();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            // The system now reports light mode, so applying the stored Dark theme changes the
            // mode and recreates the splash.
            RuntimeEnvironment.setQualifiers("notnight");
            // Biometrics off, so the splash goes straight to the dashboard.
            SaveSharedPreference.setUseBiometric("False");
            launch(SplashNewActivity.class);
            idleFor(3000);
            int dashboards = 0;
            // Drains every activity start the application recorded and counts the dashboard ones;
            // exactly one must appear even though the splash is recreated.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                dashboards += DashboardActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
            }
            assertEquals(1, dashboards);
        } finally {
            // Runs even on failure, so later tests in this sandbox start with follow-system night
            // mode and no stale delegates.
            forgetEarlierActivities();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void deleteAccountEndsTheSession() throws Exception {
        VerifyAccountOTPResponse user = signIn("Ada");
        DashboardActivity dashboard = dashboardTab(R.id.More);
        click(dashboard, R.id.btnDeleteAccount);
        DeleteAccountActivity delete = next(dashboard, DeleteAccountActivity.class);
        // Deleting needs a confirm tap, then the account password, then submit.
        click(delete, R.id.btnDelete);
        type(delete, R.id.edUserPassword, "secret1");
        click(delete, R.id.btnSubmit);
        waitForToast("Account deleted");
        assertEquals(SignInActivity.class.getName(), started(delete).getComponent().getClassName());
        assertNull(SaveSharedPreference.getToken());
        // The deleted account can no longer log in.
        assertFalse(passwordWorks(user.getEmail(), "secret1"));
    }

    /** Buys a template through the checkout screen; only here, in a test, does the payment service answer "paid". */
    private static void buy(app.BrireRix.BrireRix.api.response.myTemplates.Datum template) throws Exception {
        StripeCheckout checkout = launch(StripeCheckout.class, intent(StripeCheckout.class)
                .putExtra("templateId", template.getId()).putExtra("amount", template.getPrice()));
        // Replaces the screen's private Stripe client with one whose confirm reports the payment
        // as succeeded without contacting the payment service.
        Field stripe = StripeCheckout.class.getDeclaredField("stripe");
        stripe.setAccessible(true);
        stripe.set(checkout, new Stripe(checkout, "test") {
            @Override
            protected PaymentIntent confirm(ConfirmPaymentIntentParams params) {
                return new PaymentIntent(params.getClientSecret(), StripeIntent.Status.Succeeded, null);
            }
        });
        Field secret = StripeCheckout.class.getDeclaredField("paymentIntentClientSecret");
        secret.setAccessible(true);
        // Polls until the screen has received its payment intent client secret from the server.
        waitUntil("payment intent", () -> {
            try {
                return secret.get(checkout) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The card widget's text fields are filled by child index: card number, expiry, then CVC.
        ViewGroup card = checkout.findViewById(R.id.cardInputWidget);
        ((EditText) card.getChildAt(0)).setText("4242424242424242");
        ((EditText) card.getChildAt(1)).setText("12/39");
        ((EditText) card.getChildAt(2)).setText("123");
        click(checkout, R.id.payButton);
        // Pay starts a confirmation screen for result, and the test answers it with RESULT_OK and
        // no data.
        ShadowActivity.IntentForResult confirmation = shadowOf(checkout).getNextStartedActivityForResult();
        shadowOf(checkout).receiveResult(confirmation.intent, Activity.RESULT_OK, null);
        waitForToast("Payment recorded");
    }

    @Test
    public void purchasedTemplatesAndPurchaseHistory() throws Exception {
        VerifyAccountOTPResponse user = signIn("Ada");
        // The first paid template the server offers is the one bought.
        app.BrireRix.BrireRix.api.response.myTemplates.Datum paid = api().GetPaidTemplate(user.getToken()).execute().body().getData().get(0);
        buy(paid);
        DashboardActivity dashboard = dashboardTab(R.id.Account);
        waitUntil("counts", () -> text(dashboard, R.id.tvTotalPurchaseTemplate).equals("1"));
        // The history on the account tab lists the purchase as "Template " followed by the
        // template's name.
        assertTrue(shown(dashboard.findViewById(R.id.paymentHistoryRecycler)).contains("Template " + paid.getTemplateName()));

        click(dashboard, R.id.btnPurchasedTemplate);
        PurchasedTemplateActivity templates = next(dashboard, PurchasedTemplateActivity.class);
        waitUntil("purchased templates", () -> shown(templates.findViewById(R.id.paidTemplateRecycler)).contains(paid.getTemplateName()));
        assertReadable(templates.findViewById(R.id.paidTemplateRecycler), R.id.ivTemplateName);
        // The empty-list message must not show once a purchase exists.
        assertFalse(shown(templates.findViewById(android.R.id.content)).contains("No events found"));

        // Clicks go to the same dashboard instance, which is still alive here.
        click(dashboard, R.id.btnPaymentHistory);
        PurchaseHistory history = next(dashboard, PurchaseHistory.class);
        waitUntil("purchase history", () -> shown(history.findViewById(R.id.paymentHistoryRecycler)).contains("Template " + paid.getTemplateName()));
    }
}
