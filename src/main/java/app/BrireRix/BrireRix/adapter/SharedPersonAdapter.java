/*
 * Lists the users an event is shared with, as rows of item_view_stop_person, and lets the user
 * remove one of them. The remove icon opens a full-screen, dimmed confirmation popup. On confirm,
 * the user is removed from usersList and the RecyclerView is notified. Then
 * searchUsersActivity.showPreview() is called, and the ids of the remaining users are sent with
 * eventId through Retrofit as the event's new shared list. The list object is the caller's own, so
 * the removal is visible to the activity as well. A WaitingDialog covers the request, and the
 * outcome is shown as a toast.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.shareevent.SearchUsersActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.ShareEventResponse;
import app.BrireRix.BrireRix.api.response.searchUser.Datum;
import app.BrireRix.BrireRix.extras.WaitingDialog;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SharedPersonAdapter extends RecyclerView.Adapter<SharedPersonAdapter.ItemViewHolder> {

    Context context;
    SearchUsersActivity searchUsersActivity;
    List<Datum> usersList;
    /**
     * Sent as "id" in every share request built by ShareEvent.
     */
    String eventId;
    /**
     * Built from the constructor's context; rows are inflated from the parent's context instead.
     */
    private LayoutInflater inflater;


    public SharedPersonAdapter(List<Datum> userList, Context context, SearchUsersActivity searchUsersActivity, String eventId) {
        this.context = context;
        this.usersList = userList;
        this.searchUsersActivity = searchUsersActivity;
        this.eventId = eventId;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_stop_person, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {


        try {

            // Plain string concatenation, so a null first or last name appears as the text "null".
            holder.tvUserFirstName.setText(usersList.get(position).getFirstName() + " " + usersList.get(position).getLastName());

            // Selecting the TextView lets a marquee ellipsize setting from the layout scroll long
            // names; a marquee does not run while the view is unselected.
            holder.tvUserFirstName.setSelected(true);

            holder.tvEmail.setText(usersList.get((position)).getEmail());
            holder.tvEmail.setSelected(true);

            // Avatar URL is the server base URL followed by the user's stored image path.
            String pic = RestClient.getServerUrl() + usersList.get(position).getProfileImage();

            // The listener returns false in both callbacks, so Glide keeps its default behaviour
            // and shows the user icon placeholder while loading.
            Glide.with(context)
                    .load(pic)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {


                            return false;
                        }
                    }).placeholder(R.drawable.user_icon_image).into(holder.ivUserAvatar);


            holder.btnDeleteUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View customView = layoutInflater.inflate(R.layout.dialog_shared_remove_user, null);

                    // The last argument makes the popup focusable, so it takes touches and key
                    // events, and the back key can dismiss it.
                    PopupWindow popupWindow = new PopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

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

                            // position is the index captured at bind time. notifyItemRangeChanged
                            // rebinds the rows after it, so their listeners capture their new
                            // indexes: removing index 1 of 4 rebinds the old indexes 2 and 3 as 1
                            // and 2.
                            usersList.remove(position);
                            notifyItemRemoved(position);
                            notifyItemRangeChanged(position, usersList.size());
                            popupWindow.dismiss();
                            searchUsersActivity.showPreview();


                            // The server receives the full remaining list rather than only the
                            // removed user; removing the last user sends an empty sharedList.
                            ShareEvent(usersList);

                        }
                    });


                    // Shown centred in the window that holds the tapped icon.
                    popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                    // dim the screen behind the popup
                    View container = (View) popupWindow.getContentView().getParent();
                    // The popup's root window exists only after showAtLocation, so the dimming
                    // must come after it. The content view's parent is that root, and its layout
                    // params are WindowManager params, which updateViewLayout applies.
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
                    p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    p.dimAmount = 0.7f;
                    wm.updateViewLayout(container, p);
                }
            });


        } catch (Exception e) {

        }
    }

    /**
     * Sends the whole shared list for eventId. With two remaining users the body is {"id":
     * eventId, "sharedList": [firstId, secondId]}, with ids in list order.
     */
    private void ShareEvent(List<Datum> data) {

        List<Datum> listdata = new ArrayList<>();

        listdata.addAll(data);

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < listdata.size(); i++) {
            jsonArray.put(listdata.get(i).getId());
        }


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", eventId);
            jsonObject.put("sharedList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reparses the org.json text into a Gson JsonObject, the type the Retrofit
        // SharedEventWithUsers call takes.
        JsonParser parser = new JsonParser();
        JsonObject json = (JsonObject) parser.parse(jsonObject.toString());
        // The dialog opens before the call is queued; each callback path below dismisses it.
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        // The stored token from SaveSharedPreference goes with the request as its first argument.
        Call<ShareEventResponse> call = api.SharedEventWithUsers(SaveSharedPreference.getToken(), json);

        call.enqueue(new Callback<ShareEventResponse>() {
            @Override
            public void onResponse(Call<ShareEventResponse> call, Response<ShareEventResponse> response) {


                // Dismissed first, so the dialog closes even if the handling below throws.
                showProgressBar(false);
                try {
                    ShareEventResponse updateResponse = response.body();

                    // Only status 200 counts as success; every other code, other 2xx codes
                    // included, takes the error branch.
                    if (response.code() == 200) {


                        // A 200 with an empty body throws here and falls to the outer catch, which
                        // shows the generic message.
                        Toast.makeText(context, updateResponse.getMessage(), Toast.LENGTH_SHORT).show();

                    } else {
                        try {
                            // The error body is read as JSON with a "message" key; if reading or
                            // parsing fails, the exception's own message is shown.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(context, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<ShareEventResponse> call, Throwable t) {
                // On network or conversion failure the row stays removed locally even though the
                // server was not updated.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count follows the shared list, so it drops at once when a user is removed.
        return usersList.size();
    }


    public void showProgressBar(boolean show) {

        if (show) {
            WaitingDialog.show(context);
        } else {
            WaitingDialog.dismiss();
        }
    }


    /**
     * Caches each row's child views once, when the holder is created.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView ivUserAvatar;
        private TextView tvUserFirstName, tvEmail;
        private ImageView btnDeleteUser;
        private ProgressBar progress;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);


            ivUserAvatar = itemView.findViewById(R.id.ivUserAvatar);
            tvUserFirstName = itemView.findViewById(R.id.tvUserFirstName);
            tvEmail = itemView.findViewById(R.id.tvEmail);

            btnDeleteUser = itemView.findViewById(R.id.btnDeleteUser);

        }
    }
}
