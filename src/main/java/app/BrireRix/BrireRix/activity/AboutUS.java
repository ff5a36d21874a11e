/*
 * Shows a web page under a title inside a WebView whose chrome client can switch to a separate
 * full-screen video layout. The title comes from the "titleName" extra, or the about-us string
 * when it is absent. With a "url" extra that address is loaded directly. Without one, the page's
 * HTML is fetched from the server with the saved token and rendered in place. A 401 reply ends the
 * session and returns to sign-in, and the progress bar is hidden once a page finishes or when the
 * request fails.
 */
package app.BrireRix.BrireRix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.AboutUSResponse;
import app.BrireRix.BrireRix.databinding.ActivityAboutUsBinding;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;
import app.BrireRix.BrireRix.videoenabledwebview.VideoEnabledWebChromeClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A web page with its title (extras "titleName" and "url", as MoreFragment sends them). Without a
 * url (the dashboard's menu) it shows the about-us page of the server.
 */
public class AboutUS extends BaseActivity {

    private ActivityAboutUsBinding binding;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        // The instance is not kept; it is created before the static SaveSharedPreference calls
        // made later in this class.
        new SaveSharedPreference(mContext);

        String title = getIntent().getStringExtra("titleName");
        String url = getIntent().getStringExtra("url");
        binding.titleName.setText(title != null ? title : getString(R.string.aboutUs));

        binding.ivBackButton.setOnClickListener(view -> finish());

        // Loaded pages and server-supplied HTML can run scripts.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The chrome client gets both the normal and the video layout, so page video can be moved
        // out of the normal layout into its own.
        binding.webView.setWebChromeClient(new VideoEnabledWebChromeClient(binding.nonVideoLayout, binding.videoLayout, binding.progressBar, binding.webView));
        // Both loading paths end here: the progress bar stays visible until the WebView reports a
        // finished page.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });

        // A caller that passes a url never triggers the about-us request.
        if (url != null) {
            binding.webView.loadUrl(url);
        } else {
            AboutUs(SaveSharedPreference.getToken());
        }
    }

    private void AboutUs(String token) {
        Call<AboutUSResponse> call = RestClient.getRetrofit().create(API.class).AboutUs(token);
        call.enqueue(new Callback<AboutUSResponse>() {
            @Override
            public void onResponse(Call<AboutUSResponse> call, Response<AboutUSResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    // With a null base URL, relative links in the returned HTML have nothing to
                    // resolve against; the progress bar is hidden later by onPageFinished.
                    binding.webView.loadDataWithBaseURL(null, response.body().getData().getPageContent(), "text/html", "UTF-8", null);
                } else if (response.code() == 401) {
                    // An expired token clears the stored session, and finishAffinity closes every
                    // activity in the task so back cannot return to signed-in screens.
                    SaveSharedPreference.Logout();
                    startActivity(new Intent(mContext, SignInActivity.class));
                    finishAffinity();
                } else {
                    // No page will load on this path, so the bar is hidden here instead of by
                    // onPageFinished.
                    binding.progressBar.setVisibility(View.GONE);
                    try {
                        // Reads the "message" field of the JSON error body; a non-JSON body or a
                        // missing key throws, and that exception's message is shown instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AboutUSResponse> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                // The "" prefix turns a null throwable message into the text "null" rather than
                // passing null to makeText.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
