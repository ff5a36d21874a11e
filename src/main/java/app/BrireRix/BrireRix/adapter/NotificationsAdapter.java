/*
 * Binds a list of notification records to RecyclerView rows, showing title, body, local time, a
 * type icon, an unread marker and a selection tick, and passes row actions back to the hosting
 * NotificationsActivity. Tapping a row toggles the selected flag stored on the Datum itself, and
 * getSelected later collects those flags. Each row's menu icon opens a popup that either shows a
 * full detail view, marking the notification read on the server, or asks for confirmation and then
 * deletes it. Every server call goes through Retrofit and brackets the request with the waiting
 * dialog, and a successful delete asks the activity to reload through UpdateData.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.notification.NotificationsActivity;
import app.BrireRix.BrireRix.activity.previewEvent.PreviewEventActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.DeleteNotificationResponse;
import app.BrireRix.BrireRix.api.response.MarkNotificationResponse;
import app.BrireRix.BrireRix.api.response.notification.Datum;
import app.BrireRix.BrireRix.extras.WaitingDialog;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Selection state lives on the Datum objects rather than in the adapter, so it stays with the
 * items that the activity holds in the same list.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ItemViewHolder> {

    /**
     * Shared with the caller. getItemCount, binding, getSelected and every popup index into this
     * list by adapter position.
     */
    List<Datum> notificationList;
    Context context;
    private LayoutInflater inflater = null;
    /**
     * Receives ShowDelete after each selection toggle and UpdateData after a delete or after the
     * detail view closes.
     */
    NotificationsActivity notificationsActivity;

    /**
     * The context is used for Glide, toasts, inflating popups, system services and starting
     * PreviewEventActivity, so it must be one that can start activities.
     */
    public NotificationsAdapter(List<Datum> notificationList, Context context, NotificationsActivity notificationsActivity) {
        this.context = context;
        this.notificationList = notificationList;
        this.notificationsActivity = notificationsActivity;
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_view_notification, viewGroup, false);

        return new ItemViewHolder(view);
    }

    /**
     * Each bind rewrites every view state in both directions because holders are recycled. The
     * listeners set here capture this bind's position and holder, and popups and toggles use them
     * later. An exception anywhere in binding is swallowed, which leaves the row partly filled.
     */
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        try {

            final String nTitle = notificationList.get(position).getNotifictionTitle();
            final String nMsg = notificationList.get(position).getNotificationBody();
            holder.tvNotificationTitle.setText(nTitle);
            holder.tvNotification.setText(nMsg);
            holder.tvNotificationTitle.setSelected(true);
            // Both branches are needed, or a recycled holder would keep the tick from an earlier
            // selected row.
            if(notificationList.get(position).isSelected()){
                holder.ivSelect.setVisibility(View.VISIBLE);
            }else{
                holder.ivSelect.setVisibility(View.GONE);
            }

            // Server time is UTC; convert to local time before formatting for display
            try {
                String date = notificationList.get(position).getCreatedAt();
                // Parsing in UTC reads the server's trailing Z as UTC instead of the device zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date pastDate = dateFormat.parse(date);
                // Reformatting with the same pattern in the device zone yields local wall-clock
                // text that still ends in a literal Z. For example, 06:30 UTC on a device at
                // UTC+05:30 becomes text reading 12:00:00.000Z.
                dateFormat.setTimeZone(TimeZone.getDefault());
                String newDate = dateFormat.format(pastDate);

                // This formatter uses the default zone, so reparsing the local text keeps the
                // wall-clock time, and formatter1 prints the 06:30 UTC example as 12:00 PM.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                SimpleDateFormat formatter1 = new SimpleDateFormat("EEE, dd MMM, yyyy hh:mm a");
                String d = formatter1.format(formatter.parse(newDate));
                holder.tvDateTime.setText(d);
            } catch (Exception e) {
                // On a null or differently shaped createdAt the field is blanked, so a recycled
                // row never shows an older row's date.
                holder.tvDateTime.setText("");
            }

            holder.ivDeleteNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPopUpWindow(v,position,holder);
                }
            });

            // The literal comes first in each check, so a null type simply fails all three
            // comparisons and falls through to the else branch.
            if ("FREQUENCY".equalsIgnoreCase(notificationList.get(position).getType())) {
                Glide.with(context).load(R.drawable.ic_type_frequency).into(holder.ivNotificationType);
            } else if ("REMINDER".equalsIgnoreCase(notificationList.get(position).getType())) {
                Glide.with(context).load(R.drawable.ic_type_reminder).into(holder.ivNotificationType);
            } else if ("SHARE".equalsIgnoreCase(notificationList.get(position).getType())) {
                Glide.with(context).load(R.drawable.ic_type_share).into(holder.ivNotificationType);
            } else {
                // The icon is cleared for unknown types so a recycled row does not keep a previous
                // type's icon.
                holder.ivNotificationType.setImageDrawable(null);
            }

            if(notificationList.get(position).getUnread()){
                holder.viewReadUnread.setVisibility(View.VISIBLE);
            }else{
                holder.viewReadUnread.setVisibility(View.GONE);
            }

            try {

                // The tap flips the flag on the model and updates only this holder's tick, without
                // notifying the adapter.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notificationList.get(position).setSelected(!notificationList.get(position).isSelected());
                        if(notificationList.get(position).isSelected()){
                            holder.ivSelect.setVisibility(View.VISIBLE);
                        }else{
                            holder.ivSelect.setVisibility(View.GONE);
                        }
                        // Called after every toggle, whether the item became selected or
                        // unselected, so the activity sees each change.
                        notificationsActivity.ShowDelete();
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Builds the per-row menu, anchors it to the row's delete icon, and wires its two entries.
     * Both entries dismiss the menu before opening their own full-screen popup.
     */
    private void setPopUpWindow(View view, int position, ItemViewHolder holder) {

        final PopupWindow popupWindow= new PopupWindow(view.getContext());
        LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_view_notification, null);

        // Focusable with outside touch and a transparent background, so the menu can be dismissed
        // by tapping outside it or pressing back.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(layout);

        RelativeLayout btnViewNotification = layout.findViewById(R.id.btnViewNotification);
        RelativeLayout btnDeleteNotification = layout.findViewById(R.id.btnDelete);


        // getLocationInWindow fills the array with x and y, and only y decides where the menu
        // opens.
        int[] location = new int[2];
        holder.ivDeleteNotification.getLocationInWindow(location);
        int positionY = location[1];
        System.out.println("Position Y:" + positionY);

        // Show the menu above the anchor when it sits in the bottom third of the screen
        int height = context.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        System.out.println("Height:" + height);
        // The threshold is two thirds of the display height. On a 1920-pixel screen it is 1280, so
        // an icon at y 1400 takes the first branch.
        if (positionY > height) {
            // Offsets are raw pixels. The -420 shifts the menu left of the icon on both branches,
            // and -320 lifts it when the icon is low on screen.
            popupWindow.showAsDropDown(holder.ivDeleteNotification, -420, -320);
        } else {
            popupWindow.showAsDropDown(holder.ivDeleteNotification, -420, 0);
        }

        // View opens a focusable, full-screen detail popup filled from the same list item.
        btnViewNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view2 = layoutInflater.inflate(R.layout.layout_notification_detail, null);
                PopupWindow popupWindow2 = new PopupWindow(view2, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

                ImageView btnClose = view2.findViewById(R.id.btnClose);
                TextView tvTitle = view2.findViewById(R.id.tvNotificationTitle);
                TextView tvTime = view2.findViewById(R.id.tvTime);
                TextView tvNotification = view2.findViewById(R.id.tvNotificationDetail);
                LinearLayout layoutGotoEvent = view2.findViewById(R.id.btnGoToEvent);

                // The read request is sent as soon as the detail opens, and the waiting dialog
                // shows until the server answers.
                ReadNotification(notificationList.get(position).getId());

                tvTitle.setText(notificationList.get(position).getNotifictionTitle());
                tvNotification.setText(notificationList.get(position).getNotificationBody());
                // The timestamp goes through the same UTC-to-local conversion as in binding. On
                // failure tvTime keeps whatever text the layout gives it.
                try {
                    String date = notificationList.get(position).getCreatedAt();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                    Date pastDate = dateFormat.parse(date);
                    dateFormat.setTimeZone(TimeZone.getDefault());
                    String newDate = dateFormat.format(pastDate);

                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    SimpleDateFormat formatter1 = new SimpleDateFormat("EEE, dd MMM, yyyy hh:mm a");
                    String d = formatter1.format(formatter.parse(newDate));
                    tvTime.setText(d);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity reloads before the popup closes, so the list can show the
                        // new read state.
                        notificationsActivity.UpdateData();
                        popupWindow2.dismiss();
                    }
                });


                layoutGotoEvent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shared notifications open the preview with isShared set to true. Every
                        // other type passes only eventId.
                        if(notificationList.get(position).getType().equalsIgnoreCase("SHARE")){
                            Intent intent = new Intent(context, PreviewEventActivity.class);
                            intent.putExtra("eventId", notificationList.get(position).getEventId());
                            intent.putExtra("isShared", true);
                            context.startActivity(intent);
                        }else{
                            Intent intent = new Intent(context, PreviewEventActivity.class);
                            intent.putExtra("eventId", notificationList.get(position).getEventId());
                            context.startActivity(intent);
                        }
                        popupWindow2.dismiss();
                    }
                });

                // The anchor view only supplies a window token, and the popup is centred in that
                // window.
                popupWindow2.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        });

        btnDeleteNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Delete goes through a confirmation popup, reading the token stored in
                // SaveSharedPreference at click time.
                OpenPopupDelete(view, SaveSharedPreference.getToken(), notificationList.get(position).getId());
            }
        });
    }

    /**
     * Builds the body {"notificationIds":[...]} with org.json and reparses it into a Gson
     * JsonObject for the Retrofit call. For ids a and b the body is {"notificationIds":["a","b"]},
     * and an empty list sends an empty array.
     */
    private void DeleteMultipleNotification(String token, List<String> nID){
        JSONArray nIDJSONArray = new JSONArray();
        for(int i=0; i<nID.size(); i++){
            nIDJSONArray.put(nID.get(i));
        }
        JSONObject notificationIdObj = new JSONObject();
        try {
            notificationIdObj.put("notificationIds", nIDJSONArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject nObj = (JsonObject) new JsonParser().parse(notificationIdObj.toString());
        // The dialog opens before enqueue and is dismissed first in both callbacks.
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        api.DeleteMultipleNotification(token, nObj).
                enqueue(new Callback<DeleteNotificationResponse>() {
                    @Override
                    public void onResponse(Call<DeleteNotificationResponse> call, Response<DeleteNotificationResponse> response) {
                        showProgressBar(false);
                        try {
                            DeleteNotificationResponse responseModel = response.body();
                            // Only status 200 counts as success. Any other code reads the error
                            // body as JSON and shows its message field. If that parse fails, the
                            // exception text is shown instead.
                            if (response.code() == 200) {
                                Toast.makeText(context, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
                                notificationsActivity.UpdateData();
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Toast.makeText(context, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception e) {
                            // Reached, for example, when a 200 response has no body. The error is
                            // only logged, and the dialog is dismissed again.
                            Log.d("exception", "" + e.getMessage());
                            showProgressBar(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteNotificationResponse> call, Throwable t) {
                        // Network or conversion failures show and log the throwable's message,
                        // prefixed with an empty string so a null message prints as "null".
                        Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        showProgressBar(false);
                        Log.d("error_response", "" + t.getMessage());
                    }
                });

    }

    /**
     * Returns a new list in adapter order on each call, and the list is empty when nothing is
     * selected.
     */
    public ArrayList<Datum> getSelected(){
        ArrayList<Datum> selectedData = new ArrayList<>();
        for(int i=0; i< notificationList.size(); i++){
            if(notificationList.get(i).isSelected()){
                selectedData.add(notificationList.get(i));
            }
        }
        return selectedData;
    }

    /**
     * Shows a full-screen confirmation. Cancel only closes it, while Delete sends the single id
     * through the multi-delete request and closes it at once, without waiting for the reply.
     */
    public void OpenPopupDelete(final View parentView, String token, String nID){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view2 = layoutInflater.inflate(R.layout.dialog_delete_notebook, null);
        PopupWindow popupWindow2 = new PopupWindow(view2, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        TextView tvTitle = view2.findViewById(R.id.tvTitle);
        LinearLayout btnCancel = view2.findViewById(R.id.btnCancel);
        LinearLayout btnDelete = view2.findViewById(R.id.btnDelete);
        // The layout's title is overwritten here, so the shared dialog layout reads as a
        // notification delete.
        tvTitle.setText("Delete Notification");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow2.dismiss();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> notficationIDs = new ArrayList<>();
                notficationIDs.add(nID);
                // The single id is wrapped in a list so the same multi-delete endpoint serves one
                // or many ids.
                DeleteMultipleNotification(token, notficationIDs);
                popupWindow2.dismiss();
            }
        });

        // Showing must come first, because the popup's container window exists only after it is
        // shown.
        popupWindow2.showAtLocation(parentView, Gravity.CENTER, 0, 0);

        // Dim the content behind the popup
        View container = (View) popupWindow2.getContentView().getParent();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The container's parameters are WindowManager layout params. Adding FLAG_DIM_BEHIND with
        // dimAmount 0.7 and re-applying them through updateViewLayout darkens the activity behind
        // the popup.
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }


    /**
     * Deletes one id through the single-item endpoint. Unlike the multi-delete, a 200 reply counts
     * as success only when getIsError is false, and then it shows a localized message.
     */
    private void DeleteNotification(String token, String nID){
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        api.DeleteNotification(token, nID).
                enqueue(new Callback<DeleteNotificationResponse>() {
                    @Override
                    public void onResponse(Call<DeleteNotificationResponse> call, Response<DeleteNotificationResponse> response) {
                        showProgressBar(false);
                        try {
                            DeleteNotificationResponse responseModel = response.body();
                            if (response.code() == 200) {
                                if (!responseModel.getIsError()) {
                                    Toast.makeText(context, context.getString(R.string.notification_delete_success), Toast.LENGTH_SHORT).show();
                                    notificationsActivity.UpdateData();
                                }
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Toast.makeText(context, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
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
                    public void onFailure(Call<DeleteNotificationResponse> call, Throwable t) {
                        Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        showProgressBar(false);
                        Log.d("error_response", "" + t.getMessage());
                    }
                });

    }



    /**
     * Forwards to the static WaitingDialog, so every show must be matched by a dismiss. The
     * callbacks dismiss in both success and failure paths.
     */
    public void showProgressBar(boolean show) {
        if (show) {
            WaitingDialog.show(context);
        } else {
            WaitingDialog.dismiss();
        }
    }

    /**
     * Holds the views of a single notification row.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder, so binding only sets their content.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            tvNotificationTitle = itemView.findViewById(R.id.tvNotificationTitle);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvNotification = itemView.findViewById(R.id.tvNotification);
            viewReadUnread = itemView.findViewById(R.id.viewReadUnread);
            ivNotificationType = itemView.findViewById(R.id.ivNotificationType);
            ivDeleteNotification = itemView.findViewById(R.id.btnDeleteNotification);
            selectCard = itemView.findViewById(R.id.selectCard);
            ivSelect = itemView.findViewById(R.id.ivSelect);
        }

        /**
         * Fields are private to the inner class but still readable by the enclosing adapter, which
         * sets them during binding.
         */
        private TextView tvNotificationTitle;
        private TextView tvDateTime;
        private TextView tvNotification;
        private ImageView ivSelect;
        private CardView selectCard;
        private ImageView viewReadUnread;
        private ImageView ivNotificationType;
        private ImageView ivDeleteNotification;
    }

    // Return the size arrayList
    @Override
    public int getItemCount() {
        // Reports the current size of the shared list, so changes the activity makes to it count
        // once the adapter is refreshed.
        return notificationList.size();
    }

    /**
     * Marks one notification read, using the same notificationIds body shape as the multi-delete.
     * A successful reply is silent, and only a non-200 status or an exception produces a toast.
     */
    public void ReadNotification(String nID) {
        List<String> notficationIDs = new ArrayList<>();
        notficationIDs.add(nID);
        JSONArray nIDJSONArray = new JSONArray();
        for (int i = 0; i < notficationIDs.size(); i++) {
            nIDJSONArray.put(notficationIDs.get(i));
        }
        JSONObject notificationIdObj = new JSONObject();
        try {
            notificationIdObj.put("notificationIds", nIDJSONArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The Gson JsonParser reparses the org.json text so the Retrofit call receives a Gson
        // JsonObject.
        JsonObject nObj = (JsonObject) new JsonParser().parse(notificationIdObj.toString());
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        api.MarkReadNotification(SaveSharedPreference.getToken(), nObj).
                enqueue(new Callback<MarkNotificationResponse>() {
                    @Override
                    public void onResponse(Call<MarkNotificationResponse> call, Response<MarkNotificationResponse> response) {
                        showProgressBar(false);
                        try {
                            MarkNotificationResponse responseModel = response.body();
                            // The body is read but not checked, so any 200 reply counts as read.
                            if (response.code() != 200) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Toast.makeText(context, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception e) {
                            // Unlike the delete calls, an unexpected exception here also shows a
                            // generic message to the user.
                            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                            Log.d("exception", "" + e.getMessage());
                            showProgressBar(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<MarkNotificationResponse> call, Throwable t) {
                        Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        showProgressBar(false);
                        Log.d("error_response", "" + t.getMessage());
                    }
                });

    }


}
