/*
 * Requests templates from the premium-template endpoint and renders them in a three-column grid.
 * After the layout is set, onCreate binds the views in initView, sets the back button to finish()
 * and calls GetPremiumTemplate with the saved token. The asynchronous callback copies the returned
 * Datum items into premiumTemplateList and attaches a fresh PremiumTemplateAdapter over that list.
 * A non-200 status shows the server's JSON "message", and thrown exceptions and network failures
 * are toasted and logged. The progress bar is switched on before the request and off on each
 * completion path.
 */
package app.BrireRix.BrireRix.activity.template;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.adapter.PremiumTemplateAdapter;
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

public class PremiumTemplateActivity extends BaseActivity {
    Context mContext;
    private ImageView btnGoBack;
    private View view;
    /**
     * Bound in initView; it gets no layout manager or adapter until the first non-empty 200
     * response, so before that it shows nothing.
     */
    private RecyclerView premiumTemplateRecycler;
    List<Datum> premiumTemplateList = new ArrayList<>();
    PremiumTemplateAdapter premiumTemplateAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_template);
        mContext=this;
        // Uses mContext, so it must follow the assignment above; the object is not stored, and
        // getToken is read statically afterwards.
        new SaveSharedPreference(mContext);
        initView();
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GetPremiumTemplate(SaveSharedPreference.getToken());
    }

    /**
     * Returns right after enqueueing; results arrive later on the callback below.
     */
    private void GetPremiumTemplate(String token) {
        showProgressBar(true);
        API request = RestClient.getRetrofit().create(API.class);
        Call<MyTemplatesResponse> call = request.GetPremiumTemplate(token);

        call.enqueue(new Callback<MyTemplatesResponse>() {
            @Override
            public void onResponse(Call<MyTemplatesResponse> call, Response<MyTemplatesResponse> response) {
                // Hidden first, so the spinner stops even if the parsing below throws.
                showProgressBar(false);
                try {
                    MyTemplatesResponse response_model = response.body();
                    if (response.code() == 200) {
                        // A null body or data list throws here and is logged and shown in a toast; an
                        // empty list changes nothing on screen.
                        if (response_model.getData().size() != 0) {
                            premiumTemplateList.clear();
                            premiumTemplateList.addAll(response_model.getData());
                            // A three-column grid; clearing and refilling the list, then building
                            // a new adapter, replaces whatever a previous load showed.
                            premiumTemplateRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                            premiumTemplateAdapter = new PremiumTemplateAdapter(premiumTemplateList, mContext);
                            premiumTemplateRecycler.setAdapter(premiumTemplateAdapter);
                        }
                    } else {
                        try {
                            // Non-200 path: parses the error body as JSON and shows its "message"
                            // value. An unreadable body, a non-JSON body or a missing key throws
                            // and is shown via the inner catch.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast toast = Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG);
                            toast.show();
                        } catch (Exception e) {
                            Toast toast = Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }

                } catch (Exception e) {
                    // Log first, then toast; the "" prefix turns a null message into "null".
                    Log.d("exception", "" + e.getMessage());
                    Toast.makeText(mContext, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    showProgressBar(false);
                }

            }

            @Override
            public void onFailure(Call<MyTemplatesResponse> call, Throwable t) {
                // Transport or conversion failure: the user sees a short toast and the grid keeps
                // its earlier state.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Must run before the click listener and the request in onCreate, because both use the views
     * bound here.
     */
    private void initView() {

        btnGoBack=findViewById(R.id.btnGoBack);
        view=findViewById(R.id.view);
        premiumTemplateRecycler=findViewById(R.id.premiumTemplateRecycler);
    }
}
