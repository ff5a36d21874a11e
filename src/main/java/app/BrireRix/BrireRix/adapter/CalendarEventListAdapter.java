/*
 * Shows events in a RecyclerView, binding each event's name, description, template name,
 * reformatted start and end dates, and the first image found among its components. Tapping the
 * detail area opens the preview screen for that event id. The icon on each row opens a popup menu
 * with edit, delete and share. Delete first shows a dimmed confirmation popup, then deletes
 * through an asynchronous Retrofit call using the stored token. A successful delete asks the
 * owning AllEventsActivity to reload its data. Click handlers keep the position from bind time and
 * read eventsList only when tapped.
 */
package app.BrireRix.BrireRix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.createevent.AllEventsActivity;
import app.BrireRix.BrireRix.activity.previewEvent.EditEventActivity;
import app.BrireRix.BrireRix.activity.previewEvent.PreviewEventActivity;
import app.BrireRix.BrireRix.activity.shareevent.SearchUsersActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.DeleteEventResponse;
import app.BrireRix.BrireRix.api.response.events.Datum;
import app.BrireRix.BrireRix.extras.WaitingDialog;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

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

public class CalendarEventListAdapter extends RecyclerView.Adapter<CalendarEventListAdapter.ItemViewHolder> {

    private LayoutInflater inflater = null;
    Context context;
    /**
     * The list is held by reference, not copied, and is read on every bind and again on every
     * click.
     */
    List<Datum> eventsList;
    /**
     * Receives RefreshData() after a delete succeeds, so the host can reload the list.
     */
    AllEventsActivity allEventsActivity;
    /**
     * True inflates the row layout and false the list layout; every item in one adapter uses the
     * same layout.
     */
    boolean layoutCheck;


    public CalendarEventListAdapter(List<Datum> eventsList, Context context, AllEventsActivity allEventsActivity, boolean layoutCheck) {
        this.context = context;
        this.eventsList = eventsList;
        this.allEventsActivity = allEventsActivity;
        this.layoutCheck = layoutCheck;
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (layoutCheck) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_events_row, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_events_list, parent, false);
        }
        ItemViewHolder holder = new ItemViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // Any exception stops binding this row at that point and is logged. Steps after the
        // failing one are not run, but the click listeners are always set.
        holder.templateName.setText("");
        // Cleared before the try so that a recycled holder whose bind fails further down shows
        // blanks, not the text of the event it showed before.
        holder.tvStartDate.setText("");
        holder.tvEndDate.setText("");
        try {
            holder.tvEventName.setText(eventsList.get(position).getName());
            holder.tvEventDescription.setText(eventsList.get(position).getDescription());
            // A null template makes this throw, which skips the dates and the image and goes
            // straight to the catch below.
            holder.templateName.setText(eventsList.get(position).getTemplateId().getTemplateName());
            // The 'Z' is quoted, so it is matched as a literal character and not read as a zone;
            // setting UTC here is what makes the parsed instant correct. An input without the
            // three millisecond digits fails to parse and ends the bind in the catch.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date todayDate = formatter.parse(eventsList.get(position).getStartDate());
            Date endDate = formatter.parse(eventsList.get(position).getEndDate());
            // The output format is abbreviated weekday, two-digit day, abbreviated month and
            // two-digit year. No zone is set here, so the device's default zone is used. A UTC
            // time close to midnight can therefore show as the previous or next day.
            holder.tvStartDate.setText(new SimpleDateFormat("EEE, dd MMM yy", Locale.ENGLISH).format(todayDate));
            holder.tvEndDate.setText(new SimpleDateFormat("EEE, dd MMM yy", Locale.ENGLISH).format(endDate));
            Log.e("TAG", "eventsList: " + new Gson().toJson(eventsList));
            Log.e("TAG", "tvStartDate: " + holder.tvStartDate.getText().toString());
            Log.e("TAG", "tvEndDate: " + holder.tvEndDate.getText().toString());

            // Each component whose type is "image" (case ignored) has an options string that is
            // parsed as a JSON array of paths. Each path is prefixed with the server URL. A
            // malformed array is logged and that component is skipped, while the others are still
            // read. Only the first collected URL is shown.
            List<String> logoFilesList = new ArrayList<>();
            for (int i = 0; i < eventsList.get(position).getComponents().size(); i++) {
                if (eventsList.get(position).getComponents().get(i).getType().equalsIgnoreCase("image")) {
                    JSONArray jsonarray = null;
                    try {
                        jsonarray = new JSONArray(eventsList.get(position).getComponents().get(i).getOptions());
                        for (int j = 0; j < jsonarray.length(); j++) {
                            logoFilesList.add(RestClient.getServerUrl() + jsonarray.get(j).toString());
                        }
                    } catch (JSONException e) {
                        Log.e("JSON", "There was an error parsing the JSON", e);
                    }

                }
            }
            if (logoFilesList.size() > 0) {
                Glide.with(context)
                        .load(logoFilesList.get(0))
                        .placeholder(R.drawable.event_logo_new)
                        .into(holder.ivEventPicture);
            } else {
                // With no image URL, the default logo is loaded explicitly, so a recycled view
                // does not keep another event's picture.
                Glide.with(context).load(R.drawable.event_logo_new)
                        .placeholder(R.drawable.event_logo_new)
                        .into(holder.ivEventPicture);

            }


        } catch (Exception ex) {
            Log.e("TAG", "Failed to bind event row", ex);
            // This fallback has no placeholder. It still replaces any picture left from a previous
            // binding.
            Glide.with(context).load(R.drawable.event_logo_new)
                    .into(holder.ivEventPicture);
        }

        holder.btnDeleteEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bind-time position; the menu's actions use it to pick the event from
                // eventsList.
                setPopUpWindow(view, position, holder);

            }
        });


        holder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PreviewEventActivity.class);
                intent.putExtra("eventId", eventsList.get(position).getId());
                context.startActivity(intent);


            }
        });


    }

    /**
     * Builds and shows the edit, delete and share menu under the row's icon. Each action reads the
     * event id from eventsList at the given position.
     */
    private void setPopUpWindow(View view, int position, ItemViewHolder holder) {
        final PopupWindow popupWindow = new PopupWindow(view.getContext());

        LayoutInflater layoutInflater = (LayoutInflater)
                view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = layoutInflater.inflate(R.layout.popup_menu_event, null);
        // The focus, the transparent background drawable and outside touch together let a tap
        // outside the menu close it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        popupWindow.setOutsideTouchable(true);

        popupWindow.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);

        RelativeLayout btnEdit = popupView.findViewById(R.id.btnEdit);
        RelativeLayout btnDelete = popupView.findViewById(R.id.btnDelete);
        RelativeLayout btnShareEvent = popupView.findViewById(R.id.btnShareEvent);

        int[] viewLocation = new int[2];
        holder.btnDeleteEvent.getLocationInWindow(viewLocation);
        int y = viewLocation[1]; // y coordinate
        System.out.println("Position Y:" + y);
        // Example: with a screen 1920 px high the threshold is 1280. An icon at window y 1400 gets
        // the menu shifted 320 raw pixels up, while an icon at y 900 gets the menu straight below
        // it.
        int dim = context.getResources().getDisplayMetrics().heightPixels;
        int Height = 2 * dim / 3;
        System.out.println("Height:" + Height);

        // Near the bottom of the screen the menu opens upwards
        if (y > Height) {
            popupWindow.showAsDropDown(holder.btnDeleteEvent, 0, -320);
        } else {
            popupWindow.showAsDropDown(holder.btnDeleteEvent, 0, 0);
        }

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is dismissed before the edit screen starts, so it is not left open when
                // the user comes back.
                popupWindow.dismiss();
                Intent intent = new Intent(context, EditEventActivity.class);
                intent.putExtra("eventId", eventsList.get(position).getId());
                context.startActivity(intent);
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Opens the confirmation popup, anchored to the tapped menu view; the delete
                // itself only happens from there.
                OpenPopupDelete(view, position);
            }
        });

        btnShareEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SearchUsersActivity.class);
                intent.putExtra("eventId", eventsList.get(position).getId());
                context.startActivity(intent);
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Holds the rectangle from the last locateView call and is replaced on every call.
     */
    Rect location;

    /**
     * Builds the view's on-screen bounds from getLocationOnScreen plus its width and height.
     * Example: a 200x80 view at (40, 600) gives left 40, top 600, right 240, bottom 680. Returns
     * null for a null view or when getting the location throws a NullPointerException.
     */
    public Rect locateView(View v) {
        int[] loc_int = new int[2];
        if (v == null) return null;
        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            //Happens when the view doesn't exist on screen anymore.
            return null;
        }
        location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }

    /**
     * Shows a full-screen, focusable confirmation popup centred over the window, then dims what
     * lies behind it. Cancel only closes it; Delete starts the server call and closes it at once,
     * without waiting for the result.
     */
    public void OpenPopupDelete(View v, int pos) {
        // Initialize a new instance of LayoutInflater service
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.dialog_delete_event, null);

        /*
            public PopupWindow (View contentView, int width, int height)
                Create a new popup window which can display the  contentView.
                The dimension of the window must be passed to this constructor.

                The popup does not provide any background. This should be handled by
                the content view.

            Parameters
                contentView : the popup's content
                width : the popup's width
                height : the popup's height
        */
        // Initialize a new instance of popup window
        final PopupWindow popupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
        );

        // Get a reference for the custom view close button
        LinearLayout btnCancel = customView.findViewById(R.id.btnCancel);
        LinearLayout btnDelete = customView.findViewById(R.id.btnDelete);

        // Set a click listener for the popup window close button
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss the popup window
                popupWindow.dismiss();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the menu was opened, together with the token
                // saved in shared preferences.
                DeleteEvent(SaveSharedPreference.getToken(), eventsList.get(pos).getId());
                // Dismiss the popup window
                popupWindow.dismiss();
            }
        });


        // Finally, show the popup window at the center
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

        // This has to run after showAtLocation, because the popup's window only exists once it is
        // shown. The content view's parent is cast as the window root, its WindowManager params
        // get FLAG_DIM_BEHIND with 0.7 dimming, and updateViewLayout applies them.
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);

    }

    /**
     * Shows the waiting dialog and sends the delete request; the callbacks below run on the main
     * thread. Only an HTTP 200 whose body is not flagged as an error shows the success toast and
     * triggers a reload. For any other status, the "message" field of the JSON error body is
     * shown, or the parse exception's message if that body cannot be read.
     */
    private void DeleteEvent(String token, String eventId) {
        showProgressBar(true);
        RestClient.getRetrofit()
                .create(API.class)
                .DeleteEvent(token, eventId)
                .enqueue(new Callback<DeleteEventResponse>() {
                    @Override
                    public void onResponse(Call<DeleteEventResponse> call, Response<DeleteEventResponse> response) {

                        showProgressBar(false);
                        try {
                            DeleteEventResponse res = response.body();

                            if (response.code() == 200) {
                                // A 200 whose body flags an error shows nothing. A null body or a
                                // null flag throws here, and the outer catch only logs it.
                                if (res.getIsError() != true) {
                                    Toast.makeText(context, context.getString(R.string.event_delete_success), Toast.LENGTH_SHORT).show();
                                    allEventsActivity.RefreshData();
                                }
                            } else {
                                try {
                                    JSONObject jsonObj = null;
                                    jsonObj = new JSONObject(response.errorBody().string());
                                    Toast.makeText(context, jsonObj.get("message").toString(), Toast.LENGTH_LONG).show();
                                } catch (Exception ex) {
                                    Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception e) {
                            Log.d("exception", "" + e.getMessage());
                            showProgressBar(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteEventResponse> call, Throwable t) {
                        // Network or conversion failures end here. The throwable's message is
                        // shown, the dialog is closed and the message is logged.
                        Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        showProgressBar(false);
                        Log.d("error_response", "" + t.getMessage());
                    }
                });
    }

    /**
     * Both the show and the dismiss go through the shared WaitingDialog, which uses this adapter's
     * context.
     */
    public void showProgressBar(boolean visibility) {
        if (visibility) {
            WaitingDialog.show(context);
        } else {
            WaitingDialog.dismiss();
        }
    }


    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so changes to that list need a notify
        // call to be shown.
        return eventsList.size();
    }

    /**
     * Caches each row's views once, so that bind does not search for them again. btnDeleteEvent is
     * the icon that opens the action menu.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout btnDetail;
        private TextView tvEventName, tvEventDescription, tvStartDate, tvEndDate, templateName;
        private ImageView ivEventPicture, btnDeleteEvent;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ivEventPicture = itemView.findViewById(R.id.ivEventPicture);
            tvEventName = itemView.findViewById(R.id.tvEventName);
            tvEventDescription = itemView.findViewById(R.id.tvEventDescription);
            btnDeleteEvent = itemView.findViewById(R.id.btnDeleteEvent);
            btnDetail = itemView.findViewById(R.id.btnDetail);
            tvStartDate = itemView.findViewById(R.id.tvStartDate);
            tvEndDate = itemView.findViewById(R.id.tvEndDate);
            templateName = itemView.findViewById(R.id.templateName);
        }
    }
}
