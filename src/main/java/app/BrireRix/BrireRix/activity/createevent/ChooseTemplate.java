/*
 * Shows the templates returned by the server in a three-column grid and sends the chosen one,
 * along with the notebook and folder values from the launching intent, on to ShowSelectedTemplate.
 * onCreate looks up the views, reads the extras, starts the asynchronous fetch and sets up the
 * buttons. The fetch callback fills allTemplateList and creates the adapter over it. The Next
 * handler reads the selected position from that adapter and uses it to index allTemplateList, so
 * both must come from the same response. Leaving by the back button or the system back key opens
 * DashboardActivity with "back" set to "AllEvents", then finishes this activity and those below it
 * in the task.
 */
package app.BrireRix.BrireRix.activity.createevent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.template.CreateCustomTemplateFields;
import app.BrireRix.BrireRix.adapter.AllTemplateAdapter;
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

public class ChooseTemplate extends BaseActivity {

    Context mContext;
    private ImageView btnGoBack, ivCreateNotebook;
    private View view;
    private TextView tvNoAllTemplateFound;
    private RecyclerView allTemplateRecycler;
    private RelativeLayout btnCreateTemplate;
    AllTemplateAdapter allTemplateAdapter;

    private LinearLayout btnNext;

    /**
     * These start empty. If the intent has no extras, the lookup below throws and they stay empty.
     * If the bundle exists but lacks a key, getString returns null and that field becomes null.
     */
    String notebookName = "", notebookId = "", folderName = "", folderId = "";

    /**
     * This is the backing list handed to the adapter. Positions the adapter reports are indexes
     * into this list.
     */
    List<Datum> allTemplateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_template);

        mContext = this;

        new SaveSharedPreference(this);

        // initView has to run before the listeners below, because they use the fields it assigns.
        initView();

        try {
            Bundle bundle = getIntent().getExtras();
            notebookName = bundle.getString("notebookName");
            notebookId = bundle.getString("notebookId");
            folderName = bundle.getString("folderName");
            folderId = bundle.getString("folderId");

        } catch (Exception e) {
        }

        // The saved token is the request's only argument. The grid stays empty until the callback
        // runs.
        GetAllTemplate(SaveSharedPreference.getToken());

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DashboardActivity.class);
                intent.putExtra("back", "AllEvents");
                startActivity(intent);
                finish();
                finishAffinity();
            }
        });

        btnCreateTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, CreateCustomTemplateFields.class));
            }
        });

        // Next starts hidden, so it only works once something makes it visible again.
        btnNext.setVisibility(View.GONE);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A value of -1 is treated as no selection, and the user gets a toast instead of
                // moving on.
                int selectedTemplatePos = allTemplateAdapter.getCurrentAdapterPosition();

                if (selectedTemplatePos == -1) {
                    Toast.makeText(mContext, "Please select a template", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(mContext, ShowSelectedTemplate.class);
                    intent.putExtra("notebookName", notebookName);
                    intent.putExtra("notebookId", notebookId);
                    intent.putExtra("folderName", folderName);
                    intent.putExtra("folderId", folderId);
                    // The template id comes from the list entry at the selected index. The other
                    // four extras are passed through unchanged from this activity's own intent.
                    intent.putExtra("TemplateId", allTemplateList.get(selectedTemplatePos).getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // This does the same as the back button, so the system back key also returns to the
        // dashboard's AllEvents view and does not reveal the activities below.
        Intent intent = new Intent(mContext, DashboardActivity.class);
        intent.putExtra("back", "AllEvents");
        startActivity(intent);
        finish();
        finishAffinity();
    }

    /**
     * Shows the progress bar, builds the API service from RestClient's Retrofit instance and
     * enqueues the request. On Android, Retrofit delivers these callbacks on the main thread, so
     * they can touch the views directly. Every path through the callbacks hides the progress bar
     * again.
     */
    private void GetAllTemplate(String emailaddress) {
        showProgressBar(true);

        Call<MyTemplatesResponse> AllTemplateData;
        API service = RestClient.getRetrofit().create(API.class);
        AllTemplateData = service.GetAllTemplate(emailaddress);
        // Execute the call asynchronously. Get a positive or negative callback.

        AllTemplateData.enqueue(new Callback<MyTemplatesResponse>() {
            @Override
            public void onResponse(Call<MyTemplatesResponse> call, Response<MyTemplatesResponse> response) {
                showProgressBar(false);
                try {
                    MyTemplatesResponse templateTypeResponse = response.body();
                    // Only status 200 counts as success. Any other code tries to read a JSON error
                    // body and toasts its message field, or toasts the exception message if that
                    // fails.
                    if (response.code() == 200) {
                        // An empty list shows the no-templates text and leaves the grid without an
                        // adapter. A null body or null data throws here and reaches the outer
                        // catch, which only logs.
                        if (templateTypeResponse.getData().size() != 0) {
                            // Clearing first means a repeated fetch replaces the entries instead
                            // of appending duplicates.
                            allTemplateList.clear();
                            allTemplateList.addAll(templateTypeResponse.getData());
                            // Each successful response installs a new layout manager and a new
                            // adapter over the refreshed list.
                            allTemplateRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                            allTemplateAdapter = new AllTemplateAdapter(allTemplateList, mContext);
                            allTemplateRecycler.setAdapter(allTemplateAdapter);
                        } else {
                            tvNoAllTemplateFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        try {
                            JSONObject jObjError = null;
                            jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Parsing errors are only logged, so the user sees no message in this case.
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<MyTemplatesResponse> call, Throwable t) {
                // This runs on network or conversion failures. The throwable's message is shown as
                // given, and an empty prefix turns a null message into "null".
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });

    }

    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        view = findViewById(R.id.view);
        btnCreateTemplate = findViewById(R.id.btnCreateTemplate);
        ivCreateNotebook = findViewById(R.id.ivCreateNotebook);
        tvNoAllTemplateFound = findViewById(R.id.tvNoAllTemplateFound);
        allTemplateRecycler = findViewById(R.id.allTemplateRecycler);

        btnNext = findViewById(R.id.btnNext);
    }
}
