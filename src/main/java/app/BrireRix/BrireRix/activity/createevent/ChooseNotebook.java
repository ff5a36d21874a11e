/*
 * First step of the create flow: it loads the user's notebooks from the server into a three-column
 * grid. Next sends the selected notebook's name and id to ChooseFolder, while Skip goes straight
 * to ChooseTemplate with empty values. Selection is held by ChooseNotebookListAdapter, and its
 * position indexes notebookList. GetAllNotebooks refills that list and builds a fresh adapter over
 * it, so the two stay aligned. A dimmed popup creates a notebook, and a successful creation
 * reloads the grid through RefreshData. A 401 on loading clears the session and sends the user to
 * sign-in.
 */
package app.BrireRix.BrireRix.activity.createevent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import app.BrireRix.BrireRix.adapter.ChooseNotebookListAdapter;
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
import retrofit2.Retrofit;

/**
 * Screen for picking or creating a notebook. notebookList and notebookListAdapter are shared
 * between the network callbacks and the click handlers on the main thread.
 */
public class ChooseNotebook extends BaseActivity {
    private ImageView btnGoBack;
    private TextView tvNotebookName;
    private TextView tvMyNotebookName;
    private RelativeLayout btnCreateNotebook;
    private ImageView tvCreateNotebook;
    private RecyclerView notebookRecycler;
    private LinearLayout btnSkip;
    private LinearLayout btnNext;
    private ImageView ivErrorImage;
    private TextView tvNoNotebook;

    Context mContext;
    List<AllCategoriesResponse.Datum> notebookList = new ArrayList<>();
    ChooseNotebookListAdapter notebookListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_folder_notebook);
        mContext = ChooseNotebook.this;
        initView();

        // The instance is discarded, so this line is kept only for its effect. It runs before the
        // static getToken call on the next line and the later ones.
        new SaveSharedPreference(mContext);

        // The request starts before the listeners and the visibility reset below are set up. Its
        // callback runs later on the main thread, after onCreate has finished, so that order is
        // harmless.
        GetAllNotebooks(SaveSharedPreference.getToken());

        btnCreateNotebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenPopup(v);
            }
        });

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No adapter yet (notebooks not loaded) counts as no selection
                int currentPosition = notebookListAdapter == null ? -1 : notebookListAdapter.getCurrentAdapterPosition();
                if (currentPosition == -1) {
                    Toast.makeText(mContext, getString(R.string.selectNotebookValidation), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(mContext, ChooseFolder.class);
                    // The position indexes notebookList because the current adapter was built over
                    // that same list. Position 0, for example, forwards the first notebook the
                    // server returned.
                    intent.putExtra("notebookName", notebookList.get(currentPosition).getName());
                    intent.putExtra("notebookId", notebookList.get(currentPosition).getId());
                    startActivity(intent);
                }
            }
        });

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing the same four keys as ChooseFolder, all set to empty strings, means
                // ChooseTemplate always receives every extra whichever path is taken.
                Intent intent = new Intent(mContext, ChooseTemplate.class);
                intent.putExtra("notebookName", "");
                intent.putExtra("notebookId", "");
                intent.putExtra("folderName", "");
                intent.putExtra("folderId", "");
                startActivity(intent);
            }
        });

        // Empty-state views start hidden, and the load callback shows them only when the list
        // comes back empty.
        tvNoNotebook.setVisibility(View.GONE);
        ivErrorImage.setVisibility(View.GONE);
    }

    public void OpenPopup(View view) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.dialog_create_notebook, null);

        // A focusable popup with MATCH_PARENT sizes covers the screen and can receive typing in
        // the name field.
        PopupWindow popupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        LinearLayout btnCancel = customView.findViewById(R.id.btnCancel);
        LinearLayout btnCreateNotebook = customView.findViewById(R.id.btnCreateNotebook);
        EditText edNotebookName = customView.findViewById(R.id.edNotebookName);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        btnCreateNotebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String notebookName = edNotebookName.getText().toString();
                // A blank name keeps the popup open with an inline error, and no request is made.
                if (TextUtils.isEmpty(notebookName)) {
                    edNotebookName.setError(getString(R.string.enter_name_notebook));
                    edNotebookName.requestFocus();
                    return;
                }
                // The popup is dismissed without waiting for the reply. The result is reported by
                // the callback's toast.
                CreateNotebook(SaveSharedPreference.getToken(), notebookName);
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        // This must run after showAtLocation, because only then does the content view have a
        // parent window view. Its WindowManager params get FLAG_DIM_BEHIND at 0.7, which darkens
        // the activity behind the popup.
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    public void RefreshData() {
        GetAllNotebooks(SaveSharedPreference.getToken());
    }

    /**
     * Sends {"name": ...} as a Gson JsonObject, built by re-parsing the org.json text, since
     * AddCategoryNotebook takes that type.
     */
    private void CreateNotebook(String token, String name) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonParser parser = new JsonParser();
        JsonObject gsonObject = (JsonObject) parser.parse(jsonBody.toString());
        showProgressBar(true);

        Retrofit retrofit = RestClient.getRetrofit();
        API service = retrofit.create(API.class);

        Call<CreateCategoryResponse> call = service.AddCategoryNotebook(token, gsonObject);
        call.enqueue(new Callback<CreateCategoryResponse>() {
            @Override
            public void onResponse(Call<CreateCategoryResponse> call, Response<CreateCategoryResponse> response) {
                showProgressBar(false);
                try {
                    CreateCategoryResponse res = response.body();
                    // A toast and reload happen only for HTTP 200 with isError false. A 200 with
                    // isError true takes no action here.
                    if (response.code() == 200) {
                        if (!res.getIsError()) {
                            Toast.makeText(mContext, getString(R.string.notebook_created_success), Toast.LENGTH_SHORT).show();
                            RefreshData();
                        }
                    } else {
                        // For a non-200 reply, the error body's "message" is shown. If the body
                        // cannot be parsed, the parsing exception's message is shown instead.
                        try {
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
            public void onFailure(Call<CreateCategoryResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Fetches all notebooks for the token. A 200 reply rebuilds the grid, a 401 ends the session,
     * and any other status shows the server's message.
     */
    private void GetAllNotebooks(String token) {
        showProgressBar(true);
        Retrofit retrofit = RestClient.getRetrofit();
        API service = retrofit.create(API.class);

        Call<AllCategoriesResponse> call = service.GetCategoryNotebook(token);
        call.enqueue(new Callback<AllCategoriesResponse>() {
            @Override
            public void onResponse(Call<AllCategoriesResponse> call, Response<AllCategoriesResponse> response) {
                showProgressBar(false);
                try {
                    AllCategoriesResponse res = response.body();
                    if (response.code() == 200) {
                        // Refills the existing list in place, so the object the adapter indexes
                        // stays the same.
                        notebookList.clear();
                        notebookList.addAll(res.getData());

                        // An empty result shows the empty-state views. A non-empty one hides them
                        // again after an earlier empty load.
                        if (notebookList.size() == 0) {
                            tvNoNotebook.setVisibility(View.VISIBLE);
                            ivErrorImage.setVisibility(View.VISIBLE);
                        } else {
                            tvNoNotebook.setVisibility(View.GONE);
                            ivErrorImage.setVisibility(View.GONE);
                        }
                        // The layout manager and adapter are recreated on every success. A refresh
                        // after creating a notebook therefore starts with a new selection state.
                        notebookRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                        notebookListAdapter = new ChooseNotebookListAdapter(notebookList, mContext, ChooseNotebook.this);
                        notebookRecycler.setAdapter(notebookListAdapter);
                    } else if (response.code() == 401) {
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(mContext, SignInActivity.class));
                        ChooseNotebook.this.finish();
                        ChooseNotebook.this.finishAffinity();

                    } else {
                        try {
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
