/*
 * Loads a template list from the server with the stored token and shows it as a three-column grid.
 * onCreate inflates the layout, binds the views in initView, wires the back button to finish(),
 * and then calls GetMyTemplates. initView has to run before the listener and the request, because
 * both use the views it binds. On a successful call, the Retrofit callback refills myTemplateList,
 * builds a new MyTemplateAdapter over that list and attaches it to the recycler. Server errors,
 * parse errors and network errors are shown as toasts and logged.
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
import app.BrireRix.BrireRix.adapter.MyTemplateAdapter;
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

public class MyTemplateActivity  extends BaseActivity {
    Context mContext;
    private ImageView btnGoBack;
    private View view;
    private RecyclerView myTemplateRecycler;
    /**
     * Backing list handed to the adapter; it is cleared and then refilled, so after a non-empty
     * response it holds only the newest data.
     */
    List<Datum> myTemplateList = new ArrayList<>();
    MyTemplateAdapter myTemplateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_template);
        mContext=this;
        // The instance is not kept; it is created before the static getToken call below reads the
        // token.
        new SaveSharedPreference(MyTemplateActivity.this);
        initView();
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GetMyTemplates(SaveSharedPreference.getToken());
    }

    /**
     * Turns the progress bar on, enqueues the request asynchronously and returns at once; the
     * callbacks below turn the bar off again.
     */
    private void GetMyTemplates(String token) {
        showProgressBar(true);
        API request = RestClient.getRetrofit().create(API.class);
        Call<MyTemplatesResponse> call = request.GetMyTemplates(token);

        call.enqueue(new Callback<MyTemplatesResponse>() {
            @Override
            public void onResponse(Call<MyTemplatesResponse> call, Response<MyTemplatesResponse> response) {
                showProgressBar(false);
                try {
                    MyTemplatesResponse response_model = response.body();
                    // Only code 200 counts as success; any other code takes the error-body branch.
                    // A null body or data list throws inside this block and lands in the outer
                    // catch, and an empty list leaves the grid untouched.
                    if (response.code() == 200) {
                        if (response_model.getData().size() != 0) {
                            myTemplateList.clear();
                            myTemplateList.addAll(response_model.getData());
                            // The layout manager and adapter are built anew each time data
                            // arrives, with three cells per row.
                            myTemplateRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                            myTemplateAdapter = new MyTemplateAdapter(myTemplateList, mContext);
                            myTemplateRecycler.setAdapter(myTemplateAdapter);
                        }
                    } else {
                        try {
                            // Expects a JSON error body with a "message" field; a body that is not
                            // JSON, or one without that field, throws and is caught below, which
                            // shows the exception text instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast toast = Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG);
                            toast.show();
                        } catch (Exception e) {
                            Toast toast = Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }

                } catch (Exception e) {
                    // Concatenating with "" turns a null exception message into the text "null"
                    // rather than passing null to makeText.
                    Toast.makeText(mContext, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }

            }

            @Override
            public void onFailure(Call<MyTemplatesResponse> call, Throwable t) {
                // Network or conversion failure; nothing retries, and since the request is only
                // made from onCreate, the grid stays empty.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    private void initView() {
        btnGoBack=findViewById(R.id.btnGoBack);
        view=findViewById(R.id.view);
        myTemplateRecycler=findViewById(R.id.myTemplateRecycler);
    }
}
