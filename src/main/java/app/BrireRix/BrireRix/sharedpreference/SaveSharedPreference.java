package app.BrireRix.BrireRix.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import app.BrireRix.BrireRix.LSRApplication;

/**
 * The signed-in user's session and the app's settings, kept as strings in the application's
 * SharedPreferences. Flags are "True"/"False"; an unset value reads as null, except the theme,
 * which reads as "Light".
 */
public class SaveSharedPreference {

    private static final String PREFS_NAME = "BrireRix";
    private static final String TOKEN = "token";
    private static final String ID = "id";
    private static final String FIRST_NAME = "first_name";
    private static final String LAST_NAME = "last_name";
    private static final String EMAIL = "email";
    private static final String PASSWORD = "password";
    private static final String LOGIN_STATUS = "login_status";
    private static final String LOGIN_TYPE = "login_type";
    private static final String USE_BIOMETRIC = "use_biometric";
    private static final String WELCOME_PAGE_STATUS = "welcome_page_status";
    private static final String THEME_MODE = "theme_mode";
    private static final String APP_ID = "app_id";
    private static final String FIREBASE_DEVICE_TOKEN = "firebase_device_token";

    private static Context appContext;

    public SaveSharedPreference(Context context) {
        appContext = context.getApplicationContext();
    }

    // The running application is preferred, so a context kept from an earlier one is not used.
    private static SharedPreferences prefs() {
        Context context = LSRApplication.instance != null ? LSRApplication.instance : appContext;
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return prefs().getString(key, null);
    }

    private static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getToken() { return get(TOKEN); }
    public static String getId() { return get(ID); }
    public static String getEmail() { return get(EMAIL); }
    public static String getFirstName() { return get(FIRST_NAME); }
    public static String getLoginStatus() { return get(LOGIN_STATUS); }
    public static String getLoginType() { return get(LOGIN_TYPE); }
    public static String getUseBiometric() { return get(USE_BIOMETRIC); }
    public static String getWelcomePageStatus() { return get(WELCOME_PAGE_STATUS); }
    public static String getAppID() { return get(APP_ID); }
    public static String getFirebaseDeviceToken() { return get(FIREBASE_DEVICE_TOKEN); }

    public static String getThemeMode() {
        return prefs().getString(THEME_MODE, "Light");
    }

    public static void setToken(String value) { set(TOKEN, value); }
    public static void setId(String value) { set(ID, value); }
    public static void setFirstName(String value) { set(FIRST_NAME, value); }
    public static void setLastName(String value) { set(LAST_NAME, value); }
    public static void setEmail(String value) { set(EMAIL, value); }
    public static void setPassword(String value) { set(PASSWORD, value); }
    public static void setLoginStatus(String value) { set(LOGIN_STATUS, value); }
    public static void setLoginType(String value) { set(LOGIN_TYPE, value); }
    public static void setUseBiometric(String value) { set(USE_BIOMETRIC, value); }
    public static void setWelcomePageStatus(String value) { set(WELCOME_PAGE_STATUS, value); }
    public static void setThemeMode(String value) { set(THEME_MODE, value); }
    public static void setAppID(String value) { set(APP_ID, value); }
    public static void setFirebaseDeviceToken(String value) { set(FIREBASE_DEVICE_TOKEN, value); }

    /**
     * Ends the session. The welcome-page status, theme, app id and push token stay, so the next
     * launch goes to sign in; the biometric choice goes with the session, since the splash would
     * otherwise ask for it and open the dashboard with no one signed in.
     */
    public static void Logout() {
        prefs().edit()
                .remove(TOKEN)
                .remove(ID)
                .remove(FIRST_NAME)
                .remove(LAST_NAME)
                .remove(EMAIL)
                .remove(PASSWORD)
                .remove(LOGIN_STATUS)
                .remove(LOGIN_TYPE)
                .remove(USE_BIOMETRIC)
                .apply();
    }
}
