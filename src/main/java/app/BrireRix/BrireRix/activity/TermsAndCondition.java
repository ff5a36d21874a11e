/*
 * Loads the terms and conditions page from the server and shows it as formatted text. onCreate
 * binds the views, reads the saved session token and hands it to the request method. That method
 * enqueues an asynchronous Retrofit call, and its callback either renders the returned HTML into
 * tvHeading or shows an error toast. The back button only finishes the activity.
 */
package app.BrireRix.BrireRix.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.AboutUSResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndCondition extends BaseActivity {
    private ImageView ivBackButton;
    private View view;
    Context mContext;
    private TextView tvHeading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        initView();
        mContext = this;

        String token = SaveSharedPreference.getToken();

        TermsAndCondition(token);

        ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void TermsAndCondition(String token) {

        showProgressBar(true);

        // A new API service is created from the shared Retrofit instance each time the page loads.
        final API service = RestClient.getRetrofit().create(API.class);

        Call<AboutUSResponse> call = service.TermsCondition(token);

        call.enqueue(new Callback<AboutUSResponse>() {
            @Override
            public void onResponse(Call<AboutUSResponse> call, Response<AboutUSResponse> response) {
                showProgressBar(false);
                try {

                    AboutUSResponse AboutUSResponse = response.body();

                    // Only status 200 counts as success; any other status is handled by reading
                    // the JSON error body.
                    if (response.code() == 200) {

                        // The page content arrives as HTML and is converted to styled text before
                        // display.
                        tvHeading.setText(Html.fromHtml(AboutUSResponse.getData().getPageContent(), Html.FROM_HTML_MODE_LEGACY));

                    } else {
                        try {
                            // The raw error body is parsed as JSON and its "message" field is
                            // toasted; if the body is not JSON or has no "message", the inner
                            // catch toasts the exception text instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply, such as a missing body or data
                    // object, ends here with a generic message.
                    Toast.makeText(mContext, "Unable to load content", Toast.LENGTH_LONG).show();
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<AboutUSResponse> call, Throwable t) {
                // A failure with no response at all toasts the throwable's message; the
                // empty-string prefix turns a null message into the text "null" instead of
                // throwing.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    private void initView() {
        ivBackButton = findViewById(R.id.ivBackButton);
        view = findViewById(R.id.view);
        tvHeading = findViewById(R.id.tvHeading);
    }
}
