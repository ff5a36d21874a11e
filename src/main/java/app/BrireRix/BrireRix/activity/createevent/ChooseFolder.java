/*
 * Second step of the create flow: it takes a notebook name and id from the launching intent, loads
 * that notebook's folders from the server into a three-column grid, and forwards the notebook plus
 * the chosen folder to ChooseTemplate. Selection is held by ChooseFolderListAdapter, and the Next
 * handler uses the adapter's position as an index into folderList. GetAllFolders refills that same
 * list and builds a fresh adapter over it, so the index and the list stay in step. A dimmed popup
 * lets the user create a folder under the notebook. On success CreateFolder calls RefreshData,
 * which runs GetAllFolders again so the new folder appears in the grid.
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
import app.BrireRix.BrireRix.adapter.ChooseFolderListAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.AllFoldersResponse;
import app.BrireRix.BrireRix.api.response.CreateFolderResponse;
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
 * Screen for picking or creating a folder. folderList and folderListAdapter are shared between the
 * network callbacks and the click handlers, all of which run on the main thread.
 */
public class ChooseFolder extends BaseActivity {
    private ImageView btnGoBack;
    private TextView tvNotebookName;
    private TextView tvFolderName;
    private RelativeLayout btnChooseFolder;
    private ImageView tvChooseFolder;
    private RecyclerView folderRecycler;
    private LinearLayout btnNext;
    private ImageView ivErrorImage;
    private TextView tvNoFolder;

    /**
     * Starts as an empty string so it still has a value to forward if reading the extras fails
     * below.
     */
    String notebookName = "";
    String notebookId;

    Context mContext;
    List<AllFoldersResponse.Datum> folderList = new ArrayList<>();
    ChooseFolderListAdapter folderListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_folder);
        mContext = ChooseFolder.this;

        initView();

        // The new instance is thrown away, so this line is kept only for its effect. It runs
        // before the static SaveSharedPreference.getToken calls below, including the one at the
        // end of this method.
        new SaveSharedPreference(mContext);

        // If the activity was started without extras, getExtras returns null and the getString
        // call throws. The empty catch then leaves notebookName as "" and notebookId as null, and
        // that null id is passed on to GetAllFolders.
        try {
            Bundle bundle = this.getIntent().getExtras();
            notebookName = bundle.getString("notebookName");
            notebookId = bundle.getString("notebookId");
        } catch (Exception e) {

        }

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnChooseFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenPopup(v);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No adapter yet (folders not loaded) counts as no selection
                int currentPosition = folderListAdapter == null ? -1 : folderListAdapter.getCurrentAdapterPosition();
                if (currentPosition == -1) {
                    Toast.makeText(mContext, getString(R.string.selectFolderValidation), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(mContext, ChooseTemplate.class);
                    intent.putExtra("notebookName", notebookName);
                    intent.putExtra("notebookId", notebookId);
                    // This works only because the adapter was built over this same folderList
                    // instance. Position 2, for example, reads the third folder the server
                    // returned.
                    intent.putExtra("folderName", folderList.get(currentPosition).getName());
                    intent.putExtra("folderId", folderList.get(currentPosition).getId());
                    startActivity(intent);
                }
            }
        });

        // The request is asynchronous, and its callback runs later on the main thread. The
        // visibility reset just below therefore happens first, and the callback then decides
        // whether the empty-state views show.
        GetAllFolders(SaveSharedPreference.getToken(), notebookId);

        // The empty-state views stay hidden until a successful response shows there are no
        // folders.
        tvNoFolder.setVisibility(View.GONE);
        ivErrorImage.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void OpenPopup(View view) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.dialog_create_folder, null);

        // A focusable popup can take keyboard input for the name field. Using MATCH_PARENT for
        // both sizes makes it cover the whole screen.
        PopupWindow popupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        LinearLayout btnCancel = customView.findViewById(R.id.btnCancel);
        LinearLayout btnCreateFolder = customView.findViewById(R.id.btnCreateFolder);
        EditText edFolderName = customView.findViewById(R.id.edFolderName);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        btnCreateFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String folderName = edFolderName.getText().toString();
                // An empty name keeps the popup open and shows an inline error. No request is
                // sent.
                if (TextUtils.isEmpty(folderName)) {
                    edFolderName.setError(getString(R.string.enter_name_folder));
                    edFolderName.requestFocus();
                    return;
                }
                // The popup closes right away without waiting for the server. The outcome is
                // reported only by a toast in CreateFolder's callback.
                CreateFolder(SaveSharedPreference.getToken(), folderName, notebookId);
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        // The content view gets a parent only after showAtLocation, so this step must come after
        // it. The parent is the popup's root window view, and its params are
        // WindowManager.LayoutParams. Adding FLAG_DIM_BEHIND with dimAmount 0.7 dims the activity
        // behind to 70%.
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Builds a body of the form {"name": ..., "parent": notebook id} with org.json. It then
     * re-parses that text into a Gson JsonObject, because that is the type AddCategoryFolder
     * takes.
     */
    private void CreateFolder(String token, String name, String parentId) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("name", name);
            jsonBody.put("parent", parentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonParser parser = new JsonParser();
        JsonObject gsonObject = (JsonObject) parser.parse(jsonBody.toString());
        showProgressBar(true);

        Retrofit retrofit = RestClient.getRetrofit();
        API service = retrofit.create(API.class);

        Call<CreateFolderResponse> call = service.AddCategoryFolder(token, gsonObject);
        call.enqueue(new Callback<CreateFolderResponse>() {
            @Override
            public void onResponse(Call<CreateFolderResponse> call, Response<CreateFolderResponse> response) {
                showProgressBar(false);
                try {
                    CreateFolderResponse res = response.body();
                    // A success toast and reload need both HTTP 200 and isError false. A 200 with
                    // isError true shows a failure toast.
                    if (response.code() == 200) {
                        if (!res.getIsError()) {
                            Toast.makeText(mContext, getString(R.string.folder_created_success), Toast.LENGTH_SHORT).show();
                            RefreshData();
                        } else {
                            Toast.makeText(mContext, "Folder could not be created", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        try {
                            // For a non-200 reply, the error body is read as JSON and its
                            // "message" field is shown. If the body is not JSON or has no
                            // "message", the exception's own message is shown instead.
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

            // Called for transport failures with no HTTP response, such as no connection. The
            // throwable's message is shown.
            @Override
            public void onFailure(Call<CreateFolderResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Reloads the grid for the same notebook by running GetAllFolders again with the current
     * token.
     */
    public void RefreshData() {
        GetAllFolders(SaveSharedPreference.getToken(), notebookId);
    }

    /**
     * Fetches the sub-categories of parentId. A 200 reply replaces the list contents and rebuilds
     * the grid. Any other status shows the server's "message".
     */
    private void GetAllFolders(String token, String parentId) {
        showProgressBar(true);
        Retrofit retrofit = RestClient.getRetrofit();
        API service = retrofit.create(API.class);

        Call<AllFoldersResponse> call = service.GetNotebookSubCategory(token, parentId);
        call.enqueue(new Callback<AllFoldersResponse>() {
            @Override
            public void onResponse(Call<AllFoldersResponse> call, Response<AllFoldersResponse> response) {
                showProgressBar(false);
                try {
                    AllFoldersResponse res = response.body();
                    if (response.code() == 200) {
                        // Clears and refills the existing list rather than assigning a new one, so
                        // the list object the adapter indexes never changes identity.
                        folderList.clear();
                        folderList.addAll(res.getData());

                        // Zero folders shows the empty-state text and image. Any folders hide them
                        // again, which matters when a refresh follows an empty load.
                        if (folderList.size() == 0) {
                            tvNoFolder.setVisibility(View.VISIBLE);
                            ivErrorImage.setVisibility(View.VISIBLE);
                        } else {
                            tvNoFolder.setVisibility(View.GONE);
                            ivErrorImage.setVisibility(View.GONE);
                        }
                        // The layout manager and adapter are recreated on every successful load.
                        // Any earlier selection is dropped and replaced by whatever position a
                        // fresh adapter starts with.
                        folderRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                        folderListAdapter = new ChooseFolderListAdapter(folderList, mContext, ChooseFolder.this, notebookId);
                        folderRecycler.setAdapter(folderListAdapter);
                    } else {
                        try {
                            String errorMessage = response.errorBody().string();
                            JSONObject jObjError = new JSONObject(errorMessage);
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
            public void onFailure(Call<AllFoldersResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        tvNotebookName = findViewById(R.id.tvNotebookName);
        tvFolderName = findViewById(R.id.tvFolderName);
        btnChooseFolder = findViewById(R.id.btnChooseFolder);
        tvChooseFolder = findViewById(R.id.tvChooseFolder);
        folderRecycler = findViewById(R.id.folderRecycler);
        btnNext = findViewById(R.id.btnNext);
        ivErrorImage = findViewById(R.id.ivErrorImage);
        tvNoFolder = findViewById(R.id.tvNoFolder);
    }
}
