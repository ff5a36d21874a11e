/*
 * Loads the signed-in user's notebooks with the stored token and shows them through
 * SelectNotebookListAdapter, or shows an empty-state message when none come back. notebookList is
 * shared with the adapter, so the adapter's selected position indexes straight into it when Next
 * builds the intent. Creating a notebook opens a dimmed full-screen popup and sends the name. On
 * success the whole list reloads, which replaces the adapter and so clears any selection. A 401
 * while loading signs the user out and returns to sign-in.
 */
package app.BrireRix.BrireRix.activity.moveEvent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.AllCategoriesResponse;
import app.BrireRix.BrireRix.api.response.CreateCategoryResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user pick a notebook from a 3-column grid, or create one. Next passes the choice and
 * eventId on to SelectFolder, and Skip closes the move.
 */
public class SelectNotebook extends BaseActivity {

    private ImageView btnGoBack;
    private TextView tvNotebookName;
    private TextView tvMyNotebookName;
    private RelativeLayout btnCreateNotebook;
    private ImageView tvCreateNotebook;
    private RecyclerView notebookRecycler;
    private ImageView ivErrorImage;
    private TextView tvNoNotebook;
    private LinearLayout btnSkip;
    private LinearLayout btnNext;

    /**
     * Shared with every adapter built in GetAllNotebooks; it is cleared and refilled in place, so
     * an adapter position is also an index here.
     */
    List<AllCategoriesResponse.Datum> notebookList = new ArrayList<>();
    /**
     * Null until the first successful load. Each reload replaces it with a fresh adapter whose
     * selection starts at -1.
     */
    SelectNotebookListAdapter notebookListAdapter;
    Context mContext;
    /**
     * Forwarded unchanged to SelectFolder when Next is pressed.
     */
    String eventId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_notebook);

        mContext = this;
        // Runs after setContentView because findViewById searches the inflated layout, and before
        // the listeners below, which use the found views.
        initView();
        try {
            // With no extras, getExtras() returns null and the next line throws; the empty catch
            // then leaves eventId at its initial value. A bundle without the key makes getString
            // return null.
            Bundle bundle = getIntent().getExtras();
            eventId = bundle.getString("eventId");
        } catch (Exception e) {
        }

        // Constructed before the static getToken() call, so any setup its constructor does comes
        // first; the instance itself is not kept.
        new SaveSharedPreference(mContext);
        // The request is asynchronous; the grid fills in only when its callback runs.
        GetAllNotebooks(SaveSharedPreference.getToken());

        btnCreateNotebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenPopup(view);
            }
        });


        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // no adapter yet means the list has not loaded, so nothing is selected
                int position = notebookListAdapter == null ? -1 : notebookListAdapter.getCurrentAdapterPosition();
                // -1 covers both cases: no row tapped yet, and no adapter yet.
                if (position == -1) {
                    Toast.makeText(mContext, getString(R.string.selectNotebookValidation), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(mContext, SelectFolder.class);
                    // position indexes notebookList directly, because the adapter shows that same
                    // list in the same order.
                    intent.putExtra("notebookName", notebookList.get(position).getName());
                    intent.putExtra("notebookId", notebookList.get(position).getId());
                    intent.putExtra("eventId", eventId);
                    startActivity(intent);
                }
            }
        });

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Skip leaves the event where it is.
                finish();
            }
        });

        // Hidden here at first. Retrofit delivers the load's callback later on the main thread,
        // after onCreate returns, so these lines cannot override the empty-state choice made
        // there.
        tvNoNotebook.setVisibility(View.GONE);
        ivErrorImage.setVisibility(View.GONE);
    }

    public void OpenPopup(View view) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.dialog_create_notebook, null);
        // Full-screen and focusable (the last argument), so the name field can take keyboard
        // input.
        final PopupWindow popupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                true);

        LinearLayout btnCancel = popupView.findViewById(R.id.btnCancel);
        LinearLayout btnCreate = popupView.findViewById(R.id.btnCreateNotebook);
        EditText edNotebookName = popupView.findViewById(R.id.edNotebookName);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String notebookName = edNotebookName.getText().toString();
                // Only a zero-length name is rejected, and the popup stays open; a name made of
                // spaces passes.
                if (TextUtils.isEmpty(notebookName)) {
                    edNotebookName.setError(getString(R.string.enter_name_notebook));
                    edNotebookName.requestFocus();
                } else {
                    // The popup closes at once; the request's outcome is reported later by toast.
                    CreateNotebook(SaveSharedPreference.getToken(), notebookName);
                    popupWindow.dismiss();
                }
            }
        });

        // show the popup window
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Runs after showAtLocation, because only then is the content attached to the popup's
        // window; the content view's parent is that window's root, which holds
        // WindowManager.LayoutParams.
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();

        // FLAG_DIM_BEHIND with dimAmount 0.7 darkens the activity behind the popup, on a scale
        // where 0 is no dimming and 1 is fully dark. updateViewLayout applies the changed params
        // to the window already shown.
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Reloads the full list, which rebuilds the adapter and drops the current selection.
     */
    public void RefreshData() {
        GetAllNotebooks(SaveSharedPreference.getToken());
    }

    private void CreateNotebook(String token, String notebookName) {

        // The body is {"name": notebookName}, built with org.json and reparsed into the Gson
        // JsonObject passed to AddCategoryNotebook.
        JSONObject requestJSON = new JSONObject();
        try {
            requestJSON.put("name", notebookName);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonParser parser = new JsonParser();
        JsonObject finalJsonObject = (JsonObject) parser.parse(requestJSON.toString());

        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        Call<CreateCategoryResponse> call = api.AddCategoryNotebook(token, finalJsonObject);
        call.enqueue(new Callback<CreateCategoryResponse>() {
            @Override
            public void onResponse(Call<CreateCategoryResponse> call, Response<CreateCategoryResponse> response) {
                showProgressBar(false);
                try {
                    CreateCategoryResponse apiResponse = response.body();

                    // Success needs both HTTP 200 and a body whose isError is false; only then is
                    // the list reloaded.
                    if (response.code() == 200) {

                        if (!apiResponse.getIsError()) {
                            Toast.makeText(mContext, getString(R.string.notebook_created_success), Toast.LENGTH_SHORT).show();
                            RefreshData();
                        }

                    } else {
                        try {
                            // A non-200 answer carries its reason in errorBody, and its "message"
                            // field is shown. If the body is not JSON or lacks that field, the
                            // parse exception's message is shown.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Reached, for example, when a 200 arrives with no body and the getIsError
                    // call throws; the dialog is dismissed again here.
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<CreateCategoryResponse> call, Throwable t) {

                // Runs when no HTTP response was processed, such as on a network error or a body
                // that could not be converted.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    /**
     * Fetches every notebook for the token and rebuilds the grid; called from onCreate and again
     * after each successful create.
     */
    private void GetAllNotebooks(String token) {

        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        Call<AllCategoriesResponse> call = api.GetCategoryNotebook(token);
        call.enqueue(new Callback<AllCategoriesResponse>() {
            @Override
            public void onResponse(Call<AllCategoriesResponse> call, Response<AllCategoriesResponse> response) {
                showProgressBar(false);
                try {
                    AllCategoriesResponse apiResponse = response.body();


                    if (response.code() == 200) {

                        // Cleared and refilled rather than replaced, so the list stays the object
                        // that adapters and the Next handler read.
                        notebookList.clear();
                        notebookList.addAll(apiResponse.getData());

                        // Zero notebooks show the empty-state text and image, and any other count
                        // hides them. This matters on reloads after an earlier empty result.
                        if(notebookList.size()==0)
                        {
                            tvNoNotebook.setVisibility(View.VISIBLE);
                            ivErrorImage.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            tvNoNotebook.setVisibility(View.GONE);
                            ivErrorImage.setVisibility(View.GONE);
                        }
                        // A three-column grid; layout manager and adapter are both created anew on
                        // every successful load.
                        notebookRecycler.setLayoutManager(new GridLayoutManager(mContext,
                                3));
                        notebookListAdapter = new SelectNotebookListAdapter(notebookList,
                                mContext, SelectNotebook.this);
                        notebookRecycler.setAdapter(notebookListAdapter);

                    }
                    else if (response.code() == 401) {
                        // On 401, SaveSharedPreference.Logout() runs and sign-in opens.
                        // finishAffinity also finishes the activities below this one in the task,
                        // so Back cannot return to them.
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(mContext, SignInActivity.class));
                        finish();
                        finishAffinity();
                    } else {
                        try {
                            // Same error-body handling as in CreateNotebook.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<AllCategoriesResponse> call, Throwable t) {

                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    /**
     * Looks every field up in activity_select_notebook, so it must run after setContentView.
     */
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        tvNotebookName = findViewById(R.id.tvNotebookName);
        tvMyNotebookName = findViewById(R.id.tvMyNotebookName);
        btnCreateNotebook = findViewById(R.id.btnCreateNotebook);
        tvCreateNotebook = findViewById(R.id.tvCreateNotebook);
        notebookRecycler = findViewById(R.id.notebookRecycler);
        btnSkip = findViewById(R.id.btnSkip);
        btnNext = findViewById(R.id.btnNext);
        ivErrorImage = findViewById(R.id.ivErrorImage);
        tvNoNotebook = findViewById(R.id.tvNoNotebook);
    }
}
