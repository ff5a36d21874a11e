/*
 * Fetches a template list from the paid-template endpoint and shows it in a three-column grid,
 * following the same flow as the other template screens. onCreate sets the layout, binds the
 * views, makes the back button close the screen and then starts GetPaidTemplate with the stored
 * token. The response is parsed into MyTemplatesResponse, its Datum entries are copied into
 * paidTemplateList, and PaidTemplateAdapter displays them. Failures are reported with toasts and
 * log lines, and the progress bar is hidden on every outcome.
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
import app.BrireRix.BrireRix.adapter.PaidTemplateAdapter;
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

public class PaidTemplateActivity extends BaseActivity {
    Context mContext;
    private ImageView btnGoBack;
    private View view;
    private RecyclerView paidTemplateRecycler;
    /**
     * Shared between this activity and the adapter built over it; it is replaced in place, never
     * reassigned.
     */
    List<Datum> paidTemplateList = new ArrayList<>();
    PaidTemplateAdapter paidTemplateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_template);
        mContext=this;
        // This constructor call comes before getToken below, and the created object itself is
        // discarded.
        new SaveSharedPreference(PaidTemplateActivity.this);
        initView();
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        GetPaidTemplate(SaveSharedPreference.getToken());
    }

    /**
     * Asynchronous: the spinner shows until onResponse or onFailure runs.
     */
    private void GetPaidTemplate(String token) {
        showProgressBar(true);
        API request = RestClient.getRetrofit().create(API.class);
        Call<MyTemplatesResponse> call = request.GetPaidTemplate(token);

        call.enqueue(new Callback<MyTemplatesResponse>() {
            @Override
            public void onResponse(Call<MyTemplatesResponse> call, Response<MyTemplatesResponse> response) {
                showProgressBar(false);
                try {
                    MyTemplatesResponse response_model = response.body();
                    // A status of exactly 200 is required; other 2xx codes fall to the error
                    // branch, where the missing error body throws and the inner catch shows that
                    // exception message. An empty data list shows nothing new, and a null body or
                    // list throws to the outer catch.
                    if (response.code() == 200) {
                        if (response_model.getData().size() != 0) {
                            paidTemplateList.clear();
                            paidTemplateList.addAll(response_model.getData());
                            // Three columns per row; the manager and adapter are replaced on every
                            // successful load.
                            paidTemplateRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                            paidTemplateAdapter = new PaidTemplateAdapter(paidTemplateList, mContext);
                            paidTemplateRecycler.setAdapter(paidTemplateAdapter);
                        }
                    } else {
                        try {
                            // Reads the server's JSON error and shows its "message" value; if
                            // parsing fails or the key is absent, the catch below shows the
                            // exception text.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast toast = Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG);
                            toast.show();
                        } catch (Exception e) {
                            Toast toast = Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }

                } catch (Exception e) {
                    // Catches errors from the success path, such as a null body; the "" prefix
                    // keeps a null message from reaching makeText.
                    Toast.makeText(mContext, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }

            }

            @Override
            public void onFailure(Call<MyTemplatesResponse> call, Throwable t) {
                // Called for I/O or conversion errors; the toast is short, unlike the long ones
                // above.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }
    private void initView() {
        btnGoBack=findViewById(R.id.btnGoBack);
        view=findViewById(R.id.view);
        paidTemplateRecycler=findViewById(R.id.paidTemplateRecycler);
    }
}
