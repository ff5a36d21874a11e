/*
 * Shows the folders of one notebook and lets the user add a new one. onCreate reads the notebook
 * name and id from the launching intent and wires the buttons, then onResume and RefreshData load
 * the list through GetAllFolders, which rebuilds the recycler adapter after each successful reply.
 * OpenPopup collects a folder name and hands it to CreateFolder, which posts it with the notebook
 * id as parent and, on success, calls RefreshData so the list reloads. The notebookId field links
 * these calls, and showProgressBar shows a waiting dialog while each request runs.
 */
package app.BrireRix.BrireRix.activity.subcategory;

import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.adapter.FolderListAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.AllFoldersResponse;
import app.BrireRix.BrireRix.api.response.CreateFolderResponse;
import app.BrireRix.BrireRix.extras.WaitingDialog;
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

public class FoldersActivity extends BaseActivity {
    private ImageView btnGoBack;
    private TextView tvNotebookName;
    private TextView tvMyNotebookName;
    private RelativeLayout btnCreateFolder;
    private ImageView ivCreateNotebook;
    private ImageView ivErrorImage;
    private RecyclerView folderRecycler;
    /**
     * Starts as an empty string so the header shows blank text when no name arrives in the intent,
     * while notebookId stays null in that case.
     */
    String notebookName = "";
    String notebookId;
    private TextView tvNoFolder;
    FolderListAdapter folderListAdapter;
    Context mContext;
    /**
     * One list for the activity's lifetime: each successful fetch clears and refills it and then
     * passes it to a new adapter.
     */
    List<AllFoldersResponse.Datum> folderList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folders);
        mContext = this;
        SaveSharedPreference saveSharedPreference = new SaveSharedPreference(mContext);
        initView();
        // When the intent carries no extras, the bundle is null and getString throws, so the catch
        // leaves the defaults above in place.
        try {
            Bundle bundle = getIntent().getExtras();
            notebookName = bundle.getString("notebookName");
            notebookId = bundle.getString("notebookId");
        } catch (Exception ex) {
        }

        // The empty-state views stay hidden until a fetch reports whether any folders exist.
        tvNoFolder.setVisibility(View.GONE);
        ivErrorImage.setVisibility(View.GONE);

        tvNotebookName.setText(notebookName);
        tvMyNotebookName.setSelected(true);
        tvMyNotebookName.setText("My  Folders");

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnCreateFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenPopup(view);
            }
        });
    }

    @Override
    public void onResume() {
        // Runs after onCreate and again each time the activity comes back to the front, so the
        // list is both loaded first here and reloaded on return.
        super.onResume();
        GetAllFolders(SaveSharedPreference.getToken(), notebookId);
    }

    public void OpenPopup(View v) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_create_folder, null);
        // The last argument makes the popup focusable, so the name field can take keyboard input.
        final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        LinearLayout cancelButton = popupView.findViewById(R.id.btnCancel);
        LinearLayout btnCreateFolder = popupView.findViewById(R.id.btnCreateFolder);
        EditText edFolderName = popupView.findViewById(R.id.edFolderName);
        edFolderName.requestFocus();
        // The name field has just taken focus, so the keyboard is forced open for typing right
        // away.
        InputMethodManager imgr = (InputMethodManager) FoldersActivity.this.getSystemService(FoldersActivity.INPUT_METHOD_SERVICE);
        imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) FoldersActivity.this.getSystemService(Service.INPUT_METHOD_SERVICE);
                // The keyboard is closed with the field's window token before the popup goes; the
                // create handler below does the same.
                inputMethodManager.hideSoftInputFromWindow(edFolderName.getWindowToken(), 0);
                popupWindow.dismiss();
            }
        });
        btnCreateFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) FoldersActivity.this.getSystemService(Service.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(edFolderName.getWindowToken(), 0);
                String folderName = edFolderName.getText().toString();
                // An empty name only marks the field with an error and keeps the popup open, so no
                // request is made.
                if (TextUtils.isEmpty(folderName)) {
                    edFolderName.setError(getString(R.string.enter_name_folder));
                    edFolderName.requestFocus();
                } else {
                    // The request runs asynchronously, so the popup closes at once without waiting
                    // for the server.
                    CreateFolder(SaveSharedPreference.getToken(), folderName, notebookId);
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        // Dim the activity behind the popup
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams param = (WindowManager.LayoutParams) container.getLayoutParams();
        param.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        param.dimAmount = 0.7f;
        wm.updateViewLayout(container, param);
    }

    /**
     * Sends the token and notebook id, shows the waiting dialog, and handles the reply on the
     * callback below.
     */
    private void GetAllFolders(String token, String notebookId) {
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        Call<AllFoldersResponse> call = api.GetNotebookSubCategory(token, notebookId);
        call.enqueue(new Callback<AllFoldersResponse>() {
            @Override
            public void onResponse(Call<AllFoldersResponse> call, Response<AllFoldersResponse> response) {
                showProgressBar(false);

                try {
                    AllFoldersResponse resource = response.body();
                    // Any status other than 200 is treated as an error whose body holds JSON with
                    // a "message" field; if that body can't be read or parsed, the exception's
                    // message is shown instead.
                    if (response.code() != 200) {
                        try {
                            String myResponse = response.errorBody().string();
                            JSONObject jo = new JSONObject(myResponse);
                            Toast.makeText(mContext,jo.get("message").toString(),Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            Toast.makeText(mContext,ex.getMessage(),Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Clearing before addAll makes each fetch replace the list, so reloads
                        // after a create or a resume never duplicate entries.
                        folderList.clear();
                        folderList.addAll(resource.getData());
                        // With zero folders both empty-state views appear; otherwise they are
                        // hidden again, which resets them after a later fetch finds folders.
                        if (folderList.size() == 0) {
                            tvNoFolder.setVisibility(View.VISIBLE);
                            ivErrorImage.setVisibility(View.VISIBLE);
                        } else {
                            tvNoFolder.setVisibility(View.GONE);
                            ivErrorImage.setVisibility(View.GONE);
                        }


                        // A fresh layout manager and adapter are set on every successful fetch;
                        // the adapter gets this activity and the current notebookId.
                        folderRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        folderListAdapter = new FolderListAdapter(folderList, mContext, FoldersActivity.this, FoldersActivity.this.notebookId);
                        folderRecycler.setAdapter(folderListAdapter);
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

    /**
     * Builds the request body with org.json, so with name "Drafts" and Id "42" it becomes
     * {"name":"Drafts","parent":"42"}; a null Id makes put remove the key, so "parent" is then
     * left out.
     */
    private void CreateFolder(String token, String name, String Id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("parent", Id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The API call takes a Gson JsonObject, so the org.json text is parsed again into that
        // type.
        JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());

        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        Call<CreateFolderResponse> call = api.AddCategoryFolder(token, gsonObject);
        call.enqueue(new Callback<CreateFolderResponse>() {
            @Override
            public void onResponse(Call<CreateFolderResponse> call, Response<CreateFolderResponse> response) {
                showProgressBar(false);
                try {
                    CreateFolderResponse resource = response.body();
                    // Error replies are handled the same way as in GetAllFolders.
                    if (response.code() != 200) {
                        try {
                            String myResponse = response.errorBody().string();
                            JSONObject jo = new JSONObject(myResponse);
                            Toast.makeText(mContext,jo.get("message").toString(),Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            Toast.makeText(mContext,ex.getMessage(),Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Only a reply with isError false shows the success message and reloads; a
                        // 200 reply flagged as an error changes nothing on screen.
                        if (!resource.getIsError()) {
                            Toast.makeText(mContext, getString(R.string.folder_created_success), Toast.LENGTH_SHORT).show();
                            // Starts a second request, which shows the waiting dialog again until
                            // the refreshed list arrives.
                            RefreshData();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<CreateFolderResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    @Override
    public void showProgressBar(boolean isShow) {
        if (isShow) {
            WaitingDialog.show(mContext);
        } else {
            WaitingDialog.dismiss();
        }

    }

    /**
     * Fetches again with the current saved token and this activity's notebookId.
     */
    public void RefreshData() {
        GetAllFolders(SaveSharedPreference.getToken(), notebookId);
    }

    /**
     * Must run after setContentView in onCreate, because the lookups need the inflated layout and
     * the listeners set later need these views.
     */
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        tvNotebookName = findViewById(R.id.tvNotebookName);
        tvMyNotebookName = findViewById(R.id.tvMyNotebookName);
        btnCreateFolder = findViewById(R.id.btnCreateFolder);
        ivCreateNotebook = findViewById(R.id.ivCreateNotebook);
        folderRecycler = findViewById(R.id.folderRecycler);
        ivErrorImage = findViewById(R.id.ivErrorImage);
        tvNoFolder = findViewById(R.id.tvNoFolder);
    }
}
