/*
 * Starts a password reset by asking the server to mail a code to an address. The address must
 * match the platform e-mail pattern before the request is sent. The static request method is
 * shared with ForgotPassOTPVerify's resend, and a flag decides whether a 200 reply opens the code
 * screen. This screen is not finished, so back from the code screen returns here. Both the back
 * button and the back-to-login link only close this screen.
 */
package app.BrireRix.BrireRix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.ForgotPasswordResponse;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server to mail a code for a new password; the code is entered on ForgotPassOTPVerify.
 */
public class ForgotPassword extends BaseActivity {

    private EditText edEmail;
    private Button btnSendRequest;
    private TextView tvBackToLogin;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        mContext = this;
        edEmail = findViewById(R.id.edEmail);
        btnSendRequest = findViewById(R.id.btnSendRequest);
        tvBackToLogin = findViewById(R.id.tvBackToLogin);

        btnSendRequest.setOnClickListener(view -> {
            String email = edEmail.getText().toString().trim();
            // Patterns.EMAIL_ADDRESS rejects an empty string too, so a blank field never reaches
            // the request.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                edEmail.setError(getString(R.string.enterEmail));
                edEmail.requestFocus();
                return;
            }
            // The first request opens the code screen once the server accepts it.
            ForgotPassword(mContext, email, true);
        });

        findViewById(R.id.btnGoBack).setOnClickListener(view -> finish());
        tvBackToLogin.setOnClickListener(view -> finish());
    }

    // Also the resend of ForgotPassOTPVerify, which stays where it is (openOtpScreen false).
    static void ForgotPassword(Context context, String email, boolean openOtpScreen) {
        // The request body is {"email": address}, with no token because the user is not signed in.
        JsonObject body = new JsonObject();
        body.addProperty("email", email);

        ((BaseActivity) context).showProgressBar(true);
        // The given context is cast to BaseActivity for the dialog, so it must be an activity of
        // that kind or the cast throws.
        Call<ForgotPasswordResponse> call = RestClient.getRetrofit().create(API.class).ForgotPassword(body);
        call.enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                ((BaseActivity) context).showProgressBar(false);
                // A 200 without a parsed body is handled as an error.
                if (response.code() == 200 && response.body() != null) {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (openOtpScreen) {
                        // The address goes along as the "email" extra, which ForgotPassOTPVerify
                        // masks and sends back with the code.
                        context.startActivity(new Intent(context, ForgotPassOTPVerify.class).putExtra("email", email));
                    }
                } else {
                    try {
                        // Shows the "message" field of the error body, or the parse exception's
                        // message when the body cannot be read that way.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(context, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                ((BaseActivity) context).showProgressBar(false);
            }
        });
    }
}
