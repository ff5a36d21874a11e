/*
 * Takes the new password twice, checks it on the device, and posts it with the code and the stored
 * session token. A 200 replaces the screen with the success layout and, two seconds later, opens
 * the dashboard and closes the task's other activities. A 401 ends the session and returns to sign
 * in, and other statuses show the server's message.
 */
package app.BrireRix.BrireRix.activity.changepassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.ResetPassword;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.UpdateChangePasswordResponse;
import app.BrireRix.BrireRix.databinding.ActivityResetChangePasswordBinding;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets the new password with the code VerifyOTP checked (extra "otp"), shows
 * activity_password_reset_success, then goes back to the account tab.
 */
public class ResetChangePassword extends BaseActivity {

    private ActivityResetChangePasswordBinding binding;
    Context mContext;
    /**
     * Overwritten in onCreate by the "otp" extra; getStringExtra returns null when that extra is
     * missing.
     */
    String otp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        new SaveSharedPreference(mContext);
        otp = getIntent().getStringExtra("otp");

        binding.btnGoBack.setOnClickListener(view -> finish());
        binding.newPassViewHide.setOnClickListener(view -> ResetPassword.togglePassword(binding.edNewPassword, binding.newPassViewHide));
        binding.confirmViewHide.setOnClickListener(view -> ResetPassword.togglePassword(binding.edConfirmPassword, binding.confirmViewHide));

        binding.btnChangePassword.setOnClickListener(view -> {
            // Both fields must pass ResetPassword.checkNewPassword before any request is made; the
            // new password is sent untrimmed.
            if (ResetPassword.checkNewPassword(mContext, binding.edNewPassword, binding.edConfirmPassword)) {
                UpdateChangePassword(SaveSharedPreference.getToken(), binding.edNewPassword.getText().toString());
            }
        });
    }

    private void UpdateChangePassword(String token, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("otp", otp);
        body.addProperty("new_pwd", password);

        showProgressBar(true);
        Call<UpdateChangePasswordResponse> call = RestClient.getRetrofit().create(API.class).UpdateChangePassword(token, body);
        call.enqueue(new Callback<UpdateChangePasswordResponse>() {
            @Override
            public void onResponse(Call<UpdateChangePasswordResponse> call, Response<UpdateChangePasswordResponse> response) {
                showProgressBar(false);
                // Only exactly 200 counts as success here, whatever the body holds.
                if (response.code() == 200) {
                    // Replacing the content view drops the binding's views, so the form can no
                    // longer be used while the delay runs.
                    setContentView(R.layout.activity_password_reset_success);
                    // The no-argument Handler posts to the current thread's looper; after 2000 ms,
                    // finishAffinity closes this task's earlier password screens along with this
                    // one, so Back from the dashboard does not return to them.
                    new Handler().postDelayed(() -> {
                        startActivity(new Intent(mContext, DashboardActivity.class).putExtra("back", "AccountPage"));
                        finishAffinity();
                    }, 2000);
                } else if (response.code() == 401) {
                    // Handled as in ChangePassword: the stored session is cleared and the task is
                    // reset to the sign-in screen.
                    SaveSharedPreference.Logout();
                    startActivity(new Intent(mContext, SignInActivity.class));
                    finishAffinity();
                } else {
                    try {
                        // The error body is parsed as JSON for its "message"; any failure to read
                        // it shows the exception's message instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateChangePasswordResponse> call, Throwable t) {
                // No response reached the app; the form stays as it is so the user can try again.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
            }
        });
    }
}
