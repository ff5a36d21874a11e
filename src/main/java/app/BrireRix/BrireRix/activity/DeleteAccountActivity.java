/*
 * Walks the user through deleting their account on two layouts swapped within one activity. The
 * first explains the deletion; its delete button switches to the confirmation layout, whose back
 * button switches back. Each switch inflates a fresh binding, so a password typed on the
 * confirmation layout is discarded when leaving it. Submitting needs a non-empty password and then
 * sends the delete request with the saved token. Either a 200 or a 401 clears the stored session
 * and restarts at sign-in.
 */
package app.BrireRix.BrireRix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.ForgotPasswordResponse;
import app.BrireRix.BrireRix.databinding.ActivityDeleteAccountBinding;
import app.BrireRix.BrireRix.databinding.ActivityDeleteConfirmBinding;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What deleting the account means (activity_delete_account), then the confirmation with the
 * password (activity_delete_confirm); the account is deleted and the session ends.
 */
public class DeleteAccountActivity extends BaseActivity {

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        new SaveSharedPreference(mContext);
        // The explanation layout is always the first one shown.
        showStart();
    }

    private void showStart() {
        ActivityDeleteAccountBinding binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back on the first layout leaves the activity.
        binding.btnGoBack.setOnClickListener(view -> finish());
        binding.btnDelete.setOnClickListener(view -> showConfirm());
    }

    private void showConfirm() {
        ActivityDeleteConfirmBinding binding = ActivityDeleteConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back on the confirmation layout returns to the explanation instead of leaving,
        // re-creating its views.
        binding.btnGoBack.setOnClickListener(view -> showStart());
        binding.btnSubmit.setOnClickListener(view -> {
            // DeleteAccount takes no body: the password is asked for as a confirmation only.
            if (TextUtils.isEmpty(binding.edUserPassword.getText())) {
                // An empty password field gets the error and focus, and no request is sent.
                binding.edUserPassword.setError(getString(R.string.fieldCanBeBlankText));
                binding.edUserPassword.requestFocus();
                return;
            }
            DeleteAccount(SaveSharedPreference.getToken());
        });
    }

    private void DeleteAccount(String token) {
        // The dialog is dismissed at the start of both callbacks.
        showProgressBar(true);
        Call<ForgotPasswordResponse> call = RestClient.getRetrofit().create(API.class).DeleteAccount(token);
        call.enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                showProgressBar(false);
                // A 401 means the token is already invalid, so it is handled like a completed
                // deletion: either way the session is over.
                if (response.code() == 200 || response.code() == 401) {
                    // Retrofit only parses a body for successful codes, so the server's message is
                    // shown for a 200 and skipped for a 401.
                    if (response.body() != null) {
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    SaveSharedPreference.Logout();
                    startActivity(new Intent(mContext, SignInActivity.class));
                    // finishAffinity removes every activity of the task, leaving only sign-in.
                    finishAffinity();
                } else {
                    try {
                        // Other codes keep the user on the confirmation layout and show the error
                        // body's "message", or the parse exception's message when it cannot be
                        // read.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
            }
        });
    }
}
