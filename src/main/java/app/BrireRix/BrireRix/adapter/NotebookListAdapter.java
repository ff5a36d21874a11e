/*
 * Shows a list of notebooks in a RecyclerView and lets the user open, rename or delete each one.
 * Binding a row makes a tap on the row open FoldersActivity with that notebook's name and id, and
 * a tap on its arrow open a small menu anchored below the arrow. The menu's edit and delete
 * entries each dismiss the menu and open a full-screen dimmed popup; confirming there sends a
 * Retrofit request with the stored token. While a request runs, the waiting dialog is shown. On a
 * 200 response whose error flag is false, a toast appears and the hosting HomeFragment is asked to
 * refresh.
 */
package app.BrireRix.BrireRix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.dashboardhome.home.HomeFragment;
import app.BrireRix.BrireRix.activity.subcategory.FoldersActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.AllCategoriesResponse;
import app.BrireRix.BrireRix.api.response.DeleteNotebookResponse;
import app.BrireRix.BrireRix.api.response.UpdateNotebookResponse;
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

public class NotebookListAdapter extends RecyclerView.Adapter<NotebookListAdapter.ItemViewHolder> {

    Context context;
    /**
     * The list passed in by the caller is kept as is, so getItemCount and every click handler read
     * its current contents; it must not be null.
     */
    List<AllCategoriesResponse.Datum> notebookList;
    /**
     * Used only to call RefreshData after a rename or delete succeeds.
     */
    HomeFragment homeFragment;
    private LayoutInflater inflater = null;

    public NotebookListAdapter(List<AllCategoriesResponse.Datum> notebookLists, Context context, HomeFragment homeFragment) {
        this.context = context;
        this.notebookList = notebookLists;
        this.homeFragment = homeFragment;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public NotebookListAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_notebook, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NotebookListAdapter.ItemViewHolder holder, final int position) {
        try {

            // The click handlers below capture the position given at bind time and use it to index
            // notebookList when they fire.
            holder.tvNotebookName.setText(notebookList.get(position).getName());
            holder.tvNotebookName.setSelected(true);

            holder.btnViewNotebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The notebook's name and id travel as the "notebookName" and "notebookId"
                    // extras, which the opened activity reads.
                    Intent intent = new Intent(context, FoldersActivity.class);
                    intent.putExtra("notebookName",(notebookList.get(position).getName()));
                    intent.putExtra("notebookId",(notebookList.get(position).getId()));
                    context.startActivity(intent);
                }
            });

            holder.ivArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    setPopUpWindow(v,position,holder);

                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Builds the small edit/delete menu for one row and shows it anchored to that row's arrow
     * icon. Both entries close the menu before opening their own popup.
     */
    private void setPopUpWindow(View view, int position, ItemViewHolder holder) {
        final PopupWindow popupWindow;
        popupWindow = new PopupWindow(view.getContext());
        LayoutInflater inflater = (LayoutInflater) view.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View popupView;

        popupView = inflater.inflate(R.layout.popup_delete_view, null);

        // Focusable plus outside-touchable lets a tap outside the menu dismiss it, and the
        // transparent background drawable leaves the layout's own look visible.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);


        RelativeLayout btnEdit = popupView.findViewById(R.id.btnEdit);
        RelativeLayout btnDelete = popupView.findViewById(R.id.btnDelete);

        final int[] location = new int[2];
        // getLocationInWindow fills the array with x then y, so location[1] is the arrow's top
        // edge in window pixels.
        holder.ivArrow.getLocationInWindow(location);
        int posY = location[1];
        System.out.println("Position Y:"+posY);

        // Multiplying before dividing keeps the integer result exact enough. For example, on a
        // 1920-pixel-high screen, 1920 * 2 = 3840 and 3840 / 3 = 1280, so any arrow below y = 1280
        // counts as being in the lower third.
        int height = context.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        System.out.println("Height:"+height);

        // In the lower third of the screen, shift the menu up so it stays visible
        if (posY > height) {
            // The offset is 320 raw pixels, not density-independent units. On an arrow at y =
            // 1500, the menu is drawn 320 pixels higher than a plain drop-down would place it.
            popupWindow.showAsDropDown(holder.ivArrow, 0, -320);
        } else {
            popupWindow.showAsDropDown(holder.ivArrow, 0, 0);
        }

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();

                OpenPopup(v,position);

            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();

                // The token is read from SaveSharedPreference at tap time, and the id comes from
                // the row captured when the menu opened.
                OpenPopupDelete(v,SaveSharedPreference.getToken(),notebookList.get(position).getId());

            }
        });
    }

    /**
     * Opens a full-screen, focusable rename popup with the notebook's current name filled in.
     * Saving sends the new name to the server.
     */
    public void OpenPopup(View v, int position) {

        LayoutInflater layoutInflater
                = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View popupView = layoutInflater.inflate(R.layout.dialog_update_notebook, null);
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);

        LinearLayout btnCancel = popupView.findViewById(R.id.btnCancel);
        LinearLayout btnEdit = popupView.findViewById(R.id.btnEdit);

        EditText edNotebookName = popupView.findViewById(R.id.edNotebookName);
        // Prefilling with the current name means an unchanged save still sends a request.
        edNotebookName.setText(notebookList.get(position).getName());

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();

            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name= edNotebookName.getText().toString();

                // An empty name keeps the popup open, puts an error on the field and focuses it,
                // so no request is sent.
                if (TextUtils.isEmpty(name)) {
                    edNotebookName.setError(context.getString(R.string.enter_name_notebook));
                    edNotebookName.requestFocus();
                    return;
                }


                // The request is only queued here; the popup closes at once, and the result
                // arrives later as a toast and a refresh.
                UpdateNotebook(SaveSharedPreference.getToken(), name,notebookList.get(position).getId());

                popupWindow.dismiss();

            }
        });

        // The popup must be shown first, because the content view gets the parent that is dimmed
        // below only once the window is attached.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);


        // Dim the screen behind the popup
        View container = (View) popupWindow.getContentView().getParent();
        // The cast relies on that parent being the view added to the window manager, so its params
        // are WindowManager.LayoutParams. The OR keeps the existing flags, 0.7 darkens the content
        // behind, and updateViewLayout applies the change to the live window.
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams)container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);

    }

    @Override
    public int getItemCount() {
        // The row count tracks the shared list directly, so removing or adding items requires a
        // matching notify call from whoever changes the list.
        return notebookList.size();
    }


    /**
     * Looks up the row's views once per inflated row, so binding only sets text and listeners.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout btnViewNotebook;
        private ImageView ivNotebook, ivArrow;
        private TextView tvNotebookName;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            btnViewNotebook = itemView.findViewById(R.id.btnViewNotebook);
            ivNotebook = itemView.findViewById(R.id.ivNotebook);
            tvNotebookName = itemView.findViewById(R.id.tvNotebookName);
            ivArrow = itemView.findViewById(R.id.ivArrow);


        }
    }

    /**
     * Sends a rename for the notebook with id catID, using a body of the form {"name": Name}.
     */
    private void UpdateNotebook(String Token, String Name, String catID) {

        JSONObject object = new JSONObject();
        try {
            object.put("name",Name);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonParser jsonParser = new JsonParser();
        // The org.json object is turned into text and parsed back as a Gson JsonObject, which is
        // the type the Retrofit method takes as its body.
        JsonObject obj = (JsonObject) jsonParser.parse(object.toString());

        // The dialog opens before the call is queued. Both callbacks close it, in onResponse on
        // its first line and in onFailure.
        showProgressBar(true);

        final API api = RestClient.getRetrofit().create(API.class);

        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // show toasts and call the fragment directly.
        api.UpdateCategory(Token,catID,obj).enqueue(new Callback<UpdateNotebookResponse>() {
            @Override
            public void onResponse(@NonNull Call<UpdateNotebookResponse> call, @NonNull Response<UpdateNotebookResponse> response) {
                showProgressBar(false);

                try {
                    UpdateNotebookResponse updateNotebookResponse = response.body();
                    // Only status 200 counts as success. A 200 whose error flag is true closes the
                    // dialog but shows nothing.
                    if (response.code() == 200) {

                        // A null body here throws, and the outer catch logs it instead of
                        // crashing.
                        boolean isError = updateNotebookResponse.getIsError();

                        if (!isError) {
                            Toast.makeText(context, context.getString(R.string.notebook_update_success), Toast.LENGTH_SHORT).show();
                            homeFragment. RefreshData();
                        }



                    } else {
                        try {
                            JSONObject jObjError = null;
                            // A non-200 error body is expected to be JSON with a "message" field.
                            // If reading or parsing it fails, the exception's message is toasted
                            // instead.
                            jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(context, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ex) {
                    Log.d("exception", "" + ex.getMessage());
                    showProgressBar(false);
                }

            }

            @Override
            public void onFailure(@NonNull Call<UpdateNotebookResponse> call, @NonNull Throwable t) {
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }


    /**
     * Asks the user to confirm deleting the notebook with id catID, in the same full-screen dimmed
     * popup style as the rename dialog.
     */
    public void OpenPopupDelete(View v, String Token, String catID) {
        LayoutInflater layoutInflater
                = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View popupView = layoutInflater.inflate(R.layout.dialog_delete_notebook, null);
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);

        LinearLayout btnCancel = popupView.findViewById(R.id.btnCancel);
        LinearLayout btnDelete = popupView.findViewById(R.id.btnDelete);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();

            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The delete is queued before the popup closes, so the popup gone does not mean
                // the deletion succeeded.
                DeleteNotebook(Token,catID);
                popupWindow.dismiss();

            }
        });

        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);


        // Dim the screen behind the popup
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams)container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);

    }

    /**
     * Sends the delete request with no body. The response is handled exactly like a rename: the
     * dialog closes, a toast appears, and the list is refreshed on success.
     */
    private void DeleteNotebook(String Token, String catID) {

        showProgressBar(true);

        final API api = RestClient.getRetrofit().create(API.class);

        api.DeleteNotebook(Token, catID).enqueue(new Callback<DeleteNotebookResponse>() {
            @Override
            public void onResponse(@NonNull Call<DeleteNotebookResponse> call, @NonNull Response<DeleteNotebookResponse> response) {
                showProgressBar(false);

                try {
                    DeleteNotebookResponse updateNotebookResponse = response.body();
                    // As with renaming, only status 200 with a false error flag leads to the
                    // success toast and RefreshData.
                    if (response.code() == 200) {

                        boolean isError = updateNotebookResponse.getIsError();

                        if (!isError) {
                            Toast.makeText(context, context.getString(R.string.notebook_delete_success), Toast.LENGTH_SHORT).show();
                            homeFragment. RefreshData();
                        }


                    } else {
                        try {
                            JSONObject jObjError = null;
                            jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(context, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ex) {
                    Log.d("exception", "" + ex.getMessage());
                    showProgressBar(false);
                }

            }

            @Override
            public void onFailure(@NonNull Call<DeleteNotebookResponse> call, @NonNull Throwable t) {
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * true shows the shared WaitingDialog on this adapter's context and false dismisses it; each
     * request pairs one show with a dismiss in its callbacks.
     */
    public void showProgressBar(boolean flag) {
        if (flag){
            WaitingDialog.show(context);
        }else{
            WaitingDialog.dismiss();
        }

    }

}
