/*
 * Shows the signed-in user's purchased templates in a three-column grid. onCreate binds the views,
 * wires the back button to finish, then requests the user profile with the token and id held in
 * SaveSharedPreference. On success the profile's template list is copied into paidTemplateList and
 * given to a new PaidTemplateAdapter, and either the empty-state layout or the recycler is made
 * visible. A 401 clears the stored session and returns to sign-in, while other errors, exceptions
 * and network failures show the empty-state layout.
 */
package app.BrireRix.BrireRix.activity.dashboardhome.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.adapter.PaidTemplateAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.UserProfileResponse;
import app.BrireRix.BrireRix.api.response.myTemplates.Datum;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchasedTemplateActivity extends BaseActivity {
    private ImageView btnGoBack;
    private View view;
    private LinearLayout linearNoEvent;
    /**
     * Backing list for the adapter; it is cleared and refilled on success, not replaced.
     */
    List<Datum>paidTemplateList=new ArrayList<>();
    PaidTemplateAdapter paidTemplateAdapter;
    private RecyclerView paidTemplateRecycler;
    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_template);
        mContext=this;
        SaveSharedPreference pref = new SaveSharedPreference(this);
        // Must run before the click listener and the request below, since both use the view fields
        // it assigns.
        initView();

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        GetUserProfile(SaveSharedPreference.getToken(),SaveSharedPreference.getId());

    }

    private void GetUserProfile(String token, String id) {
        // Every callback path below turns the progress dialog off again.
        showProgressBar(true);
        Call<UserProfileResponse> call = RestClient.getRetrofit().create(API.class).GetUserProfile(token, id);
        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                showProgressBar(false);
                try {
                    UserProfileResponse reponse = response.body();
                    // The status is checked before the body is used, because Retrofit leaves
                    // body() null for non-2xx codes and puts the payload in errorBody().
                    if (response.code() == 200) {
                        paidTemplateList.clear();
                        // A null body or data throws here, and the outer catch then shows the
                        // empty-state layout.
                        paidTemplateList.addAll(reponse.getData().getTemplates());
                        int size=paidTemplateList.size();
                        if (paidTemplateList.size() > 0) {
                            linearNoEvent.setVisibility(View.GONE);
                            paidTemplateRecycler.setVisibility(View.VISIBLE);

                        } else {

                            linearNoEvent.setVisibility(View.VISIBLE);
                            paidTemplateRecycler.setVisibility(View.GONE);
                        }
                        // The layout manager and adapter are rebuilt on every successful response,
                        // even for an empty list.
                        paidTemplateRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                        paidTemplateAdapter=new PaidTemplateAdapter(paidTemplateList,mContext);
                        paidTemplateRecycler.setAdapter(paidTemplateAdapter);

                    } else if (response.code() == 401) {

                        // finishAffinity also closes the activities below this one in the task, so
                        // Back cannot return to signed-in screens.
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(mContext, SignInActivity.class));
                        finish();
                        finishAffinity();
                    } else {

                        try {
                            // Error bodies are read as JSON with a "message" key; if parsing fails
                            // or the key is missing, the exception text is shown instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        linearNoEvent.setVisibility(View.VISIBLE);
                        paidTemplateRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    linearNoEvent.setVisibility(View.VISIBLE);
                    paidTemplateRecycler.setVisibility(View.GONE);
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                // The "" + prefix turns a null message into the text "null" instead of throwing.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                linearNoEvent.setVisibility(View.VISIBLE);
                paidTemplateRecycler.setVisibility(View.GONE);

                Log.d("error_response", "" + t.getMessage());
            }
        });
    }
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        view = findViewById(R.id.view);

        linearNoEvent = findViewById(R.id.linearNoEvent);
        paidTemplateRecycler = findViewById(R.id.paidTemplateRecycler);
    }
}
