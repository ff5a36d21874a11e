/*
 * Signs a user in with email and password, a Google account or a Facebook account, then stores the
 * session. Each route builds a JSON body and enters the same chain: GetAppID fetches and stores an
 * app id, SignIn reads it back with the stored push token and picks the endpoint by login type,
 * and StartSession saves the returned profile and token and opens either SetBiometric or the
 * dashboard. Google results come back through onActivityResult, and Facebook results through the
 * callback registered with LoginManager. SignInCallback gives all of these requests the same
 * progress and error handling.
 */
package app.BrireRix.BrireRix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.AppIdResponse;
import app.BrireRix.BrireRix.api.response.FacebookRegistrationResponse;
import app.BrireRix.BrireRix.api.response.GoogleRegistrationResponse;
import app.BrireRix.BrireRix.api.response.LoginResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInActivity extends BaseActivity {

    /**
     * Request code passed with the Google sign-in intent and matched in onActivityResult to pick
     * out its result.
     */
    private static final int RC_GOOGLE_SIGN_IN = 9001;

    private EditText edEmail;
    private EditText edPassword;
    private ImageView passViewHide;
    private Button btnSignIn;
    private TextView tvForgotPassword;
    private TextView tvCreateAnAccount;
    private View btnGoogle;
    private View btnFacebook;
    /**
     * The activity itself, used as the context for toasts and intents inside the callbacks.
     */
    Context mContext;
    GoogleSignInClient mGoogleSignInClient;
    CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        mContext = this;
        new SaveSharedPreference(mContext);
        initView();

        // The push token goes with every sign-in (rgd-token) and with the logout.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // Only a successful fetch overwrites the stored token; the fetch is asynchronous, so a
            // sign-in started before it ends sends the token stored earlier, if any.
            if (task.isSuccessful()) {
                SaveSharedPreference.setFirebaseDeviceToken(task.getResult());
            }
        });

        // DEFAULT_SIGN_IN plus requestEmail gives the chosen account the email, given name, family
        // name and id that onActivityResult reads.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // Created and registered before any Facebook login can start, because onActivityResult
        // forwards every result to it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Facebook and Google bodies share the same four keys, with the provider's user id
                // as social_id.
                JsonObject body = new JsonObject();
                body.addProperty("email", loginResult.getEmail());
                body.addProperty("first_name", loginResult.getFirstName());
                body.addProperty("last_name", loginResult.getLastName());
                body.addProperty("social_id", loginResult.getAccessToken().getUserId());
                GetAppID("Facebook", body);
            }

            // Cancelling the Facebook dialog does nothing and leaves the screen as it is.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null to the toast.
                Toast.makeText(mContext, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        btnSignIn.setOnClickListener(view -> {
            String email = edEmail.getText().toString().trim();
            if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                edEmail.setError(getString(R.string.enterEmail));
                edEmail.requestFocus();
                return;
            }
            // The password is not trimmed, so leading or trailing spaces are sent as typed; only
            // an empty field is rejected.
            String password = edPassword.getText().toString();
            if (TextUtils.isEmpty(password)) {
                edPassword.setError(getString(R.string.fieldCanBeBlankText));
                edPassword.requestFocus();
                return;
            }
            JsonObject body = new JsonObject();
            body.addProperty("email", email);
            body.addProperty("password", password);
            // "Normal" matches neither social branch in SignIn, so it falls through to UserLogin.
            GetAppID("Normal", body);
        });

        passViewHide.setOnClickListener(view -> ResetPassword.togglePassword(edPassword, passViewHide));

        btnGoogle.setOnClickListener(view ->
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_GOOGLE_SIGN_IN));

        // Asks for the email permission that the Facebook body reads; the result reaches the
        // callback above through callbackManager.
        btnFacebook.setOnClickListener(view ->
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile")));

        tvForgotPassword.setOnClickListener(view -> startActivity(new Intent(mContext, ForgotPassword.class)));

        tvCreateAnAccount.setOnClickListener(view -> startActivity(new Intent(mContext, SignUpActivity.class)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, not only Google's, so the Facebook SDK can match its own
        // request code and call the registered callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException when the sign-in task failed, so the body is only
                // built for an account that actually signed in.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                JsonObject body = new JsonObject();
                body.addProperty("email", account.getEmail());
                body.addProperty("first_name", account.getGivenName());
                body.addProperty("last_name", account.getFamilyName());
                body.addProperty("social_id", account.getId());
                GetAppID("Google", body);
            } catch (ApiException e) {
                // the user backed out of the account chooser
                Log.d("google_sign_in", "" + e.getMessage());
            }
        }
    }

    // Every sign-in first asks for the app id, then signs in the given way with it.
    private void GetAppID(String loginType, JsonObject body) {
        // Shown here and again in SignIn; SignInCallback hides it when each response or failure
        // arrives, so it turns off briefly between the two requests.
        showProgressBar(true);
        RestClient.getRetrofit().create(API.class).GetAppID().enqueue(new SignInCallback<AppIdResponse>() {
            @Override
            void onSuccess(AppIdResponse appIdResponse) {
                // Stored first because SignIn reads the app id back from SaveSharedPreference
                // instead of taking it as a parameter.
                SaveSharedPreference.setAppID(appIdResponse.getData().getAppId());
                SignIn(loginType, body);
            }
        });
    }

    private void SignIn(String loginType, JsonObject body) {
        showProgressBar(true);
        final API service = RestClient.getRetrofit().create(API.class);
        // Both values are read at call time: the app id GetAppID has just saved, and the push
        // token if the fetch in onCreate has finished.
        String appId = SaveSharedPreference.getAppID();
        String firebaseToken = SaveSharedPreference.getFirebaseDeviceToken();

        // All three endpoints take the same header values and body, and each response type offers
        // the same five getters handed to StartSession.
        if (loginType.equals("Google")) {
            service.GoogleSignInServer(appId, firebaseToken, "android", body).enqueue(new SignInCallback<GoogleRegistrationResponse>() {
                @Override
                void onSuccess(GoogleRegistrationResponse r) {
                    StartSession(loginType, r.getId(), r.getToken(), r.getFirstName(), r.getLastName(), r.getEmail());
                }
            });
        } else if (loginType.equals("Facebook")) {
            service.FacebookSignInServer(appId, firebaseToken, "android", body).enqueue(new SignInCallback<FacebookRegistrationResponse>() {
                @Override
                void onSuccess(FacebookRegistrationResponse r) {
                    StartSession(loginType, r.getId(), r.getToken(), r.getFirstName(), r.getLastName(), r.getEmail());
                }
            });
        } else {
            service.UserLogin(appId, firebaseToken, "android", body).enqueue(new SignInCallback<LoginResponse>() {
                @Override
                void onSuccess(LoginResponse r) {
                    StartSession(loginType, r.getId(), r.getToken(), r.getFirstName(), r.getLastName(), r.getEmail());
                }
            });
        }
    }

    // Stores the session as VerifyAccountOTP does; SetBiometric asks for the biometric choice
    // when this session has none yet.
    private void StartSession(String loginType, String id, String token, String firstName, String lastName, String email) {
        // Stores the profile, token and login type, and sets WelcomePageStatus to "True", as
        // WelcomeScreen1 does when the user leaves the slides.
        SaveSharedPreference.setFirstName(firstName);
        SaveSharedPreference.setLastName(lastName);
        SaveSharedPreference.setEmail(email);
        SaveSharedPreference.setId(id);
        SaveSharedPreference.setToken(token);
        SaveSharedPreference.setLoginStatus("True");
        SaveSharedPreference.setWelcomePageStatus("True");
        SaveSharedPreference.setLoginType(loginType);

        // null means no biometric choice has been saved yet; SettingsActivity stores only "True"
        // or "False", so either saved value goes straight to the dashboard.
        if (SaveSharedPreference.getUseBiometric() == null) {
            startActivity(new Intent(mContext, SetBiometric.class));
        } else {
            startActivity(new Intent(mContext, DashboardActivity.class));
        }
        // Finishing removes the sign-in screen, so Back from the next screen does not return to
        // it.
        finish();
    }

    // A success hands the body on; anything else shows the server's message.
    private abstract class SignInCallback<T> implements Callback<T> {

        /**
         * Called only with the non-null body of a successful (2xx) response.
         */
        abstract void onSuccess(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Hidden before dispatch, so a success that starts another request, as GetAppID does
            // with SignIn, switches it back on.
            showProgressBar(false);
            if (response.isSuccessful() && response.body() != null) {
                onSuccess(response.body());
                return;
            }
            try {
                // The error body is read as JSON with a "message" field; a missing error body,
                // non-JSON text or a missing key throws, and the exception's message is shown
                // instead.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            showProgressBar(false);
            Log.d("error_response", "" + t.getMessage());
        }
    }

    /**
     * Must run right after setContentView, before onCreate attaches listeners to these fields.
     */
    private void initView() {
        edEmail = findViewById(R.id.edEmail);
        edPassword = findViewById(R.id.edPassword);
        passViewHide = findViewById(R.id.passViewHide);
        btnSignIn = findViewById(R.id.btnSignIn);
        tvForgotPassword = findViewById(R.id.tvForgotPassword);
        tvCreateAnAccount = findViewById(R.id.tvCreateAnAccount);
        btnGoogle = findViewById(R.id.btnGoogle);
        btnFacebook = findViewById(R.id.btnFacebook);
    }
}
