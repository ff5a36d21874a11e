/*
 * Sends a support query typed by the user to the server with the saved token. The text is trimmed
 * and refused while empty. The waiting dialog covers the request. A 200 shows the server's message
 * and closes the screen, a 401 ends the session and opens sign-in, and any other reply shows the
 * error body's "message".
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
import app.BrireRix.BrireRix.api.response.ContactUsResponse;
import app.BrireRix.BrireRix.databinding.ActivityContactUsBinding;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the user's query to support.
 */
public class ContactUs extends BaseActivity {

    private ActivityContactUsBinding binding;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        new SaveSharedPreference(mContext);

        binding.btnGoBack.setOnClickListener(view -> finish());

        binding.btnSend.setOnClickListener(view -> {
            // Trimming means a query of only spaces counts as empty and is never sent.
            String query = binding.edUserQuery.getText().toString().trim();
            if (TextUtils.isEmpty(query)) {
                binding.edUserQuery.setError(getString(R.string.fieldCanBeBlankText));
                binding.edUserQuery.requestFocus();
                return;
            }
            // Only a non-empty query reaches the request.
            ContactUs(SaveSharedPreference.getToken(), query);
        });
    }

    private void ContactUs(String token, String query) {
        // The request body is the JSON object {"query": text}.
        JsonObject body = new JsonObject();
        body.addProperty("query", query);

        // The dialog is dismissed first thing in both callbacks, so it cannot outlive the request.
        showProgressBar(true);
        Call<ContactUsResponse> call = RestClient.getRetrofit().create(API.class).ContactUs(token, body);
        call.enqueue(new Callback<ContactUsResponse>() {
            @Override
            public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                showProgressBar(false);
                // Success needs both code 200 and a parsed body; a 200 with no body falls through
                // to the error branch.
                if (response.code() == 200 && response.body() != null) {
                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else if (response.code() == 401) {
                    // Same session handling as the other screens: clear, open sign-in, close the
                    // whole task.
                    SaveSharedPreference.Logout();
                    startActivity(new Intent(mContext, SignInActivity.class));
                    finishAffinity();
                } else {
                    try {
                        // If the error body is not JSON with a "message" key, the exception's own
                        // message is toasted instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
            }
        });
    }
}
