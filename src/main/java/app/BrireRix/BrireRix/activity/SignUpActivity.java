/*
 * Collects name, email and a confirmed password, checks them on the device, then registers the
 * account in two requests: GetAppID stores the app id, and UserRegistration posts the form with
 * the stored push token. On success it opens VerifyAccountOTP with the entered values and token as
 * extras. Both requests hide the progress bar whatever the outcome, and any response other than a
 * 200 with a body shows the server's message through showError.
 */
package app.BrireRix.BrireRix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.AppIdResponse;
import app.BrireRix.BrireRix.api.response.RegistrationResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends BaseActivity {

    private EditText edFirstName;
    private EditText edLastName;
    private EditText edEmail;
    private EditText edPassword;
    private EditText edConfirmPassword;
    private ImageView passViewHide;
    private ImageView confirmViewHide;
    private Button btnSignUp;
    private TextView tvSignIn;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        mContext = this;
        new SaveSharedPreference(mContext);
        initView();

        // VerifyAccountOTP gets the push token as its "token" extra.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // Only a successful fetch stores the token; it runs asynchronously, so
            // UserRegistration sends whatever token is stored when it runs.
            if (task.isSuccessful()) {
                SaveSharedPreference.setFirebaseDeviceToken(task.getResult());
            }
        });

        findViewById(R.id.btnGoBack).setOnClickListener(view -> finish());
        passViewHide.setOnClickListener(view -> ResetPassword.togglePassword(edPassword, passViewHide));
        confirmViewHide.setOnClickListener(view -> ResetPassword.togglePassword(edConfirmPassword, confirmViewHide));

        btnSignUp.setOnClickListener(view -> {
            // Short-circuit order means only the first blank field, in form order, gets an error
            // and focus; for example, with a blank last name and a blank email, only the last name
            // is marked.
            if (isBlank(edFirstName) || isBlank(edLastName) || isBlank(edEmail)) {
                return;
            }
            // Checked on the trimmed text, the same value UserRegistration sends.
            if (!Patterns.EMAIL_ADDRESS.matcher(edEmail.getText().toString().trim()).matches()) {
                edEmail.setError(getString(R.string.enterEmail));
                edEmail.requestFocus();
                return;
            }
            // Only a true result from ResetPassword.checkNewPassword, which is given both password
            // fields, starts the requests.
            if (ResetPassword.checkNewPassword(mContext, edPassword, edConfirmPassword)) {
                GetAppID();
            }
        });

        tvSignIn.setOnClickListener(view -> {
            // CLEAR_TOP reuses a SignInActivity already in the task and drops the screens above
            // it; finish removes this screen in either case.
            startActivity(new Intent(mContext, SignInActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
    }

    /**
     * Returns true and marks the field when its trimmed text is empty, so a field holding only
     * spaces counts as blank.
     */
    private boolean isBlank(EditText editText) {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            editText.setError(getString(R.string.fieldCanBeBlankText));
            editText.requestFocus();
            return true;
        }
        return false;
    }

    // VerifyAccountOTP sends the app id that this stores.
    private void GetAppID() {
        showProgressBar(true);
        RestClient.getRetrofit().create(API.class).GetAppID().enqueue(new Callback<AppIdResponse>() {
            @Override
            public void onResponse(Call<AppIdResponse> call, Response<AppIdResponse> response) {
                showProgressBar(false);
                // Requires exactly 200, so any other 2xx status also goes to showError.
                if (response.code() == 200 && response.body() != null) {
                    SaveSharedPreference.setAppID(response.body().getData().getAppId());
                    // Registration starts only from here, after the app id is stored.
                    UserRegistration();
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<AppIdResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
            }
        });
    }

    private void UserRegistration() {
        // The fields are read again when the app id arrives, not when the button was pressed;
        // names and email are trimmed, and the password is kept as typed.
        String firstName = edFirstName.getText().toString().trim();
        String lastName = edLastName.getText().toString().trim();
        String email = edEmail.getText().toString().trim();
        String password = edPassword.getText().toString();
        String firebaseToken = SaveSharedPreference.getFirebaseDeviceToken();

        JsonObject body = new JsonObject();
        body.addProperty("first_name", firstName);
        body.addProperty("last_name", lastName);
        body.addProperty("email", email);
        body.addProperty("password", password);

        showProgressBar(true);
        // The app id is not passed here; only the push token, the literal "android" and the form
        // body go with this request.
        Call<RegistrationResponse> call = RestClient.getRetrofit().create(API.class).UserRegistration(firebaseToken, "android", body);
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                showProgressBar(false);
                if (response.code() == 200 && response.body() != null) {
                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // VerifyAccountOTP receives the same values and push token as extras; this
                    // screen is not finished and stays beneath it.
                    Intent intent = new Intent(mContext, VerifyAccountOTP.class);
                    intent.putExtra("first_name", firstName);
                    intent.putExtra("last_name", lastName);
                    intent.putExtra("email", email);
                    intent.putExtra("password", password);
                    intent.putExtra("token", firebaseToken);
                    startActivity(intent);
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                // No response reached the app, so there is no server message and the throwable's
                // message is shown.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Parses the error body as JSON and shows its "message"; a missing body, non-JSON text or a
     * missing key throws, and the exception's message is shown instead.
     */
    private void showError(Response<?> response) {
        try {
            JSONObject jObjError = new JSONObject(response.errorBody().string());
            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Must run after setContentView in onCreate and before any listener uses the fields.
     */
    private void initView() {
        edFirstName = findViewById(R.id.edFirstName);
        edLastName = findViewById(R.id.edLastName);
        edEmail = findViewById(R.id.edEmail);
        edPassword = findViewById(R.id.edPassword);
        edConfirmPassword = findViewById(R.id.edConfirmPassword);
        passViewHide = findViewById(R.id.passViewHide);
        confirmViewHide = findViewById(R.id.confirmViewHide);
        btnSignUp = findViewById(R.id.btnSignUp);
        tvSignIn = findViewById(R.id.tvSignIn);
    }
}
