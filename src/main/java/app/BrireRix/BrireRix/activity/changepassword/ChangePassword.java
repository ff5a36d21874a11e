/*
 * Asks for the current password and posts it with the stored session token. When the server
 * accepts it, the server's message is shown and VerifyOTP opens with the old password as the
 * "oldPass" extra. A 401 ends the session and returns to sign in. Any other outcome shows the
 * wrong-password prompt and the server's message.
 */
package app.BrireRix.BrireRix.activity.changepassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.ResetPassword;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.ChangePasswordRequestResponse;
import app.BrireRix.BrireRix.databinding.ActivityChangePasswordBinding;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the current password; the server then mails a code that VerifyOTP asks for.
 */
public class ChangePassword extends BaseActivity {

    private ActivityChangePasswordBinding binding;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        new SaveSharedPreference(mContext);
        // Hidden until a request fails, and hidden again on success.
        binding.tvWrongPasswordPrompt.setVisibility(View.GONE);

        binding.btnGoBack.setOnClickListener(view -> finish());
        binding.passViewHide.setOnClickListener(view -> ResetPassword.togglePassword(binding.edPassword, binding.passViewHide));

        binding.btnVerify.setOnClickListener(view -> {
            // Not trimmed, so the password is sent exactly as typed; only an empty field is
            // rejected.
            String oldPass = binding.edPassword.getText().toString();
            if (TextUtils.isEmpty(oldPass)) {
                binding.edPassword.setError(getString(R.string.fieldCanBeBlankText));
                binding.edPassword.requestFocus();
                return;
            }
            ChangePasswordRequest(SaveSharedPreference.getToken(), oldPass);
        });
    }

    private void ChangePasswordRequest(String token, String oldPass) {
        JsonObject body = new JsonObject();
        body.addProperty("current_pwd", oldPass);

        showProgressBar(true);
        Call<ChangePasswordRequestResponse> call = RestClient.getRetrofit().create(API.class).ChangePasswordRequest(token, body);
        call.enqueue(new Callback<ChangePasswordRequestResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordRequestResponse> call, Response<ChangePasswordRequestResponse> response) {
                showProgressBar(false);
                // Success needs all three: status 200, a body, and getIsError false; a 200 whose
                // body has the error flag set falls to the last branch.
                if (response.code() == 200 && response.body() != null && !response.body().getIsError()) {
                    binding.tvWrongPasswordPrompt.setVisibility(View.GONE);
                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(mContext, VerifyOTP.class).putExtra("oldPass", oldPass));
                } else if (response.code() == 401) {
                    // On 401 the stored session is cleared, and finishAffinity closes this task's
                    // other activities too, so the sign-in screen is left on its own.
                    SaveSharedPreference.Logout();
                    startActivity(new Intent(mContext, SignInActivity.class));
                    finishAffinity();
                } else {
                    binding.tvWrongPasswordPrompt.setVisibility(View.VISIBLE);
                    // A body that has the error flag carries its own message, so the error body is
                    // parsed only when there is no body.
                    if (response.body() != null) {
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordRequestResponse> call, Throwable t) {
                // No response reached the app; the prompt keeps its current visibility.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
            }
        });
    }
}
