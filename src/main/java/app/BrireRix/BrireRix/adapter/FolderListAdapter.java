/*
 * Shows a notebook's folders as rows in a RecyclerView and lets the user open, rename or delete
 * each one. Binding a row wires two things: an open button that starts the events screen for that
 * folder, and an arrow that opens a small edit/delete menu. Each menu choice leads to a
 * full-screen dialog, and confirming it sends an asynchronous Retrofit request with the saved
 * token while the shared WaitingDialog is shown. After a successful rename or delete the adapter
 * leaves its own list untouched and asks the owning FoldersActivity to reload the data.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.createevent.AllEventsActivity;
import app.BrireRix.BrireRix.activity.subcategory.FoldersActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.AllFoldersResponse;
import app.BrireRix.BrireRix.api.response.DeleteFolderResponse;
import app.BrireRix.BrireRix.api.response.UpdateFolderResponse;
import app.BrireRix.BrireRix.extras.WaitingDialog;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FolderListAdapter extends RecyclerView.Adapter<FolderListAdapter.ItemViewHolder> {
    Context context;
    /**
     * Backing list, read by index on every bind, every menu action and for the item count.
     */
    List<AllFoldersResponse.Datum> folderList;
    /**
     * Notebook the folders belong to; it is passed on when a folder is opened and is sent with
     * every delete request.
     */
    String notebookId;
    /**
     * Owning screen, called back through RefreshData() after a rename or delete succeeds.
     */
    FoldersActivity foldersActivity;
    private LayoutInflater inflater;

    public FolderListAdapter(List<AllFoldersResponse.Datum> folderList, Context context, FoldersActivity foldersActivity, String notebookId) {
        this.context = context;
        this.folderList = folderList;
        this.foldersActivity = foldersActivity;
        this.notebookId = notebookId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because the RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_folder, parent,
                false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        try {
            holder.tvNotebookName.setText(folderList.get(position).getName());
            holder.tvNotebookName.setSelected(true);

            holder.ivArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPopUpWindow(v, position, holder);
                }
            });

            holder.btnViewFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the folder's events, passing the notebook id, this row's folder id and
                    // isCat set to true as extras.
                    Intent intent = new Intent(context, AllEventsActivity.class);
                    intent.putExtra("notebookId", notebookId);
                    intent.putExtra("folderId", folderList.get(position).getId());
                    intent.putExtra("isCat", true);
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Builds the small edit/delete menu anchored to the row's arrow and closes it before routing
     * either choice to its dialog.
     */
    private void setPopUpWindow(View view, int position, ItemViewHolder holder) {
        final PopupWindow popupWindow = new PopupWindow(view.getContext());

        LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindowView = inflater.inflate(R.layout.popup_delete_view, null);

        // Being focusable and outside-touchable with a background set lets a tap outside the menu
        // or the back key dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupWindowView);

        RelativeLayout btnEdit = popupWindowView.findViewById(R.id.btnEdit);
        RelativeLayout btnDelete = popupWindowView.findViewById(R.id.btnDelete);

        int[] location = new int[2];
        // Gets the arrow's position in window coordinates; only the vertical value is used, to
        // decide where the menu opens.
        holder.ivArrow.getLocationInWindow(location);

        int y = location[1];
        System.out.println("Position Y:" + y);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        // Example: a screen 1920 pixels high gives a limit of 1280. An arrow at y = 1500 gets the
        // menu shifted up 320 pixels, while one at y = 600 gets it directly below.
        height = height * 2 / 3;
        System.out.println("Height:" + height);
        // in the lower third of the screen the menu opens above the arrow
        if (y > height) {
            popupWindow.showAsDropDown(holder.ivArrow, 0, -320);
        } else {
            popupWindow.showAsDropDown(holder.ivArrow, 0, 0);
        }


        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                OpenPopup(v, position);
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Delete first goes through a confirmation dialog, which receives the current
                // token and this row's folder id.
                OpenPopupDelete(v, SaveSharedPreference.getToken(), folderList.get(position).getId());
            }
        });
    }

    /**
     * Full-screen rename dialog prefilled with the folder's current name; cancel only closes it,
     * and confirm sends the new name unless the field is empty.
     */
    public void OpenPopup(View view, int pos) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.dialog_update_folder, null);

        // The last argument, true, makes the window focusable, which the EditText needs in order
        // to receive typing.
        final PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        LinearLayout btnCancel = customView.findViewById(R.id.btnCancel);
        LinearLayout btnEdit = customView.findViewById(R.id.btnEdit);

        EditText edFolderName = customView.findViewById(R.id.edFolderName);
        edFolderName.setText(folderList.get(pos).getName());

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edFolderName.getText().toString();
                // An empty name marks the field with an error and leaves the dialog open, so no
                // request is sent.
                if (TextUtils.isEmpty(name)) {
                    edFolderName.setError(context.getString(R.string.enter_name_folder));
                    edFolderName.requestFocus();
                } else {
                    // The request is enqueued before the dialog closes; its outcome is reported
                    // later by toast.
                    UpdateFolder(SaveSharedPreference.getToken(), name, folderList.get(pos).getId());
                    popupWindow.dismiss();
                }
            }
        });


        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        // dim the screen behind the dialog
        View container = (View) popupWindow.getContentView().getParent();
        // The content view's parent carries window layout params only once the popup is shown, so
        // this must follow showAtLocation. updateViewLayout then applies the flag, with a dim
        // amount of 0.7 on a scale from 0 (none) to 1 (black).
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Sends the rename as the JSON body {"name": name} for the folder with this id.
     */
    private void UpdateFolder(String token, String name, String id) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Converted into a Gson JsonObject, since that is the body type passed to
        // UpdateSubCategory.
        JsonParser jsonParser = new JsonParser();
        JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonBody.toString());

        // Shown before the call is enqueued and dismissed on both the response path and the
        // failure path.
        showProgressBar(true);
        retrofit2.Call<UpdateFolderResponse> saveCall = RestClient.getRetrofit().create(API.class).UpdateSubCategory(token, id, gsonObject);
        saveCall.enqueue(new Callback<UpdateFolderResponse>() {
            @Override
            public void onResponse(retrofit2.Call<UpdateFolderResponse> call, retrofit2.Response<UpdateFolderResponse> response) {
                showProgressBar(false);
                try {
                    UpdateFolderResponse signUpResponse = response.body();
                    // Only HTTP 200 with isError false counts as success, which toasts and asks
                    // the activity to reload. A 200 with isError true shows nothing further.
                    if (response.code() == 200) {
                        if (!signUpResponse.getIsError()) {
                            Toast.makeText(context, context.getString(R.string.folder_update_success), Toast.LENGTH_SHORT).show();
                            foldersActivity.RefreshData();
                        }
                    } else {
                        // For other codes the error body is read as JSON and its message field is
                        // shown; if reading or parsing fails, the exception's message is shown
                        // instead.
                        try {
                            JSONObject errorObj = new JSONObject(response.errorBody().string());
                            Toast.makeText(context, errorObj.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions raised while handling the reply, such as a null body on a 200,
                    // are only logged under the tag "exception".
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<UpdateFolderResponse> call, Throwable t) {
                // Network and conversion failures arrive here instead of in onResponse; the
                // throwable's message is both toasted and logged.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Full-screen confirmation for deleting one folder; the token and folder id are fixed when the
     * menu choice is made, not when confirm is tapped.
     */
    public void OpenPopupDelete(View view, String token, String folderId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.dialog_delete_folder, null);

        final PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        LinearLayout btnCancel = customView.findViewById(R.id.btnCancel);
        LinearLayout btnDelete = customView.findViewById(R.id.btnDelete);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is enqueued before the dialog closes.
                DeleteFolder(token, folderId, notebookId);
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        // dim the screen behind the dialog
        View container = (View) popupWindow.getContentView().getParent();
        // Dims the screen behind the popup in the same way as the rename dialog; it runs after
        // showAtLocation so that the window container exists.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }


    /**
     * Deletes one folder. The API method takes the notebook id before the folder id, the reverse
     * of this method's parameter order.
     */
    private void DeleteFolder(String token, String folderId, String notebookId) {
        showProgressBar(true);
        retrofit2.Call<DeleteFolderResponse> saveCall = RestClient.getRetrofit().create(API.class).DeleteFolder(token, notebookId, folderId);
        saveCall.enqueue(new Callback<DeleteFolderResponse>() {
            @Override
            public void onResponse(retrofit2.Call<DeleteFolderResponse> call, retrofit2.Response<DeleteFolderResponse> response) {
                showProgressBar(false);
                try {
                    DeleteFolderResponse signUpResponse = response.body();
                    // Follows the same rules as the rename reply: success needs code 200 and
                    // isError false, after which the activity reloads the list.
                    if (response.code() == 200) {
                        if (!signUpResponse.getIsError()) {
                            Toast.makeText(context, context.getString(R.string.folder_delete_success), Toast.LENGTH_SHORT).show();
                            foldersActivity.RefreshData();
                        }
                    } else {
                        try {
                            JSONObject errorObj = new JSONObject(response.errorBody().string());
                            Toast.makeText(context, errorObj.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<DeleteFolderResponse> call, Throwable t) {
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Toggles the shared WaitingDialog around each network request made by this adapter.
     */
    public void showProgressBar(boolean isShow) {
        if (isShow)
            WaitingDialog.show(context);
        else
            WaitingDialog.dismiss();
    }

    @Override
    public int getItemCount() {
        // Row count is the backing list's size, so the list must not be null.
        return folderList.size();
    }

    /**
     * Looks up each row's views once per holder, so binding does not repeat the lookups.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNotebookName;
        private RelativeLayout btnViewFolder;
        private ImageView ivArrow, ivFolder;

        public ItemViewHolder(View itemView) {
            super(itemView);
            btnViewFolder = itemView.findViewById(R.id.btnViewFolder);
            ivFolder = itemView.findViewById(R.id.ivFolder);
            tvNotebookName = itemView.findViewById(R.id.tvNotebookName);
            ivArrow = itemView.findViewById(R.id.ivArrow);
        }
    }
}
