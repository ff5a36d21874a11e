/*
 * Shows the templates the signed-in user can use, fetched from the server, in a three-column grid.
 * onCreate binds the views, wires the back button, then passes the stored token to
 * GetAvailableTemplate, which enqueues a Retrofit call and fills availableTemplateList when it
 * succeeds. A 401 reply clears the session and sends the user to sign-in, closing the activities
 * in the task; other replies and network failures show a toast. The progress bar is shown when the
 * request starts and hidden in each callback path.
 */
package app.BrireRix.BrireRix.activity.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.adapter.AvailableTemplateAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.myTemplates.Datum;
import app.BrireRix.BrireRix.api.response.myTemplates.MyTemplatesResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvailableTemplateActivity extends BaseActivity {

    private ImageView btnGoBack;
    private View view;
    private RecyclerView availableTemplateRecycler;
    Context mContext;
    AvailableTemplateAdapter availableTemplateAdapter;
    /**
     * Holds the template rows shown in the grid; it is cleared and refilled on each successful
     * response, and the adapter is given this same list object.
     */
    List<Datum>availableTemplateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_template);
        mContext = this;

        new SaveSharedPreference(mContext);

        initView();
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        GetAvailableTemplate(SaveSharedPreference.getToken());
    }

    private void GetAvailableTemplate(String token) {
        showProgressBar(true);
        Call<MyTemplatesResponse> responseCall = RestClient.getRetrofit().create(API.class)
                .GetAvailableTemplate(token);
        responseCall.enqueue(new Callback<MyTemplatesResponse>() {
            @Override
            public void onResponse(Call<MyTemplatesResponse> call, Response<MyTemplatesResponse> response) {
                showProgressBar(false);
                try {

                    final MyTemplatesResponse myTemplates = response.body();
                    if (response.code() == 200) {
                        // An empty data list leaves the recycler without an adapter, so nothing is
                        // shown and no message appears.
                        if (myTemplates.getData().size()!=0){
                            availableTemplateList.clear();
                            availableTemplateList.addAll(myTemplates.getData());

                            // The layout manager and adapter are set only here, after data
                            // arrives; with three columns, 7 templates fill rows of 3, 3 and 1.
                            availableTemplateRecycler.setLayoutManager(new GridLayoutManager(mContext,3));
                            availableTemplateAdapter = new AvailableTemplateAdapter(availableTemplateList,mContext);
                            availableTemplateRecycler.setAdapter(availableTemplateAdapter);

                        }

                    } else if (response.code() == 401) {
                        // Unauthorized: the session is cleared, sign-in opens, and finishAffinity
                        // closes the task so the back button cannot return to screens that needed
                        // the token.
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(mContext, SignInActivity.class));
                        finish();
                        finishAffinity();

                    } else {

                        try {
                            // Other status codes: the error body is read as JSON and its message
                            // field is shown; if the body is not JSON or has no message, the
                            // exception's text is shown instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    // Catches failures while handling the reply, such as a 200 reply with no body,
                    // where calling getData on the null result throws.
                    Toast.makeText(mContext, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }

            }

            @Override
            public void onFailure(Call<MyTemplatesResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        view = findViewById(R.id.view);
        availableTemplateRecycler = findViewById(R.id.availableTemplateRecycler);

    }
}
