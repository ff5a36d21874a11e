/*
 * Shows event search results as RecyclerView rows with name, description, template name, start and
 * end dates, and the first image found among the event's components. Each row's menu button opens
 * a popup whose entries launch the edit, move, share or calendar-insert screens with the event id,
 * or open a dimmed confirmation popup. Confirming deletes the event through the REST API while the
 * waiting dialog is shown. A successful delete shows a toast and calls RefreshData on the owning
 * SearchEventActivity; both request callbacks dismiss the dialog.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.CalendarContract;
import android.util.DisplayMetrics;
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

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.moveEvent.SelectNotebook;
import app.BrireRix.BrireRix.activity.previewEvent.EditEventActivity;
import app.BrireRix.BrireRix.activity.previewEvent.PreviewEventActivity;
import app.BrireRix.BrireRix.activity.searchevent.SearchEventActivity;
import app.BrireRix.BrireRix.activity.shareevent.SearchUsersActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.DeleteEventResponse;
import app.BrireRix.BrireRix.api.response.events.Datum;
import app.BrireRix.BrireRix.extras.WaitingDialog;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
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

public class SearchEventListAdapter extends RecyclerView.Adapter<SearchEventListAdapter.ItemViewHolder>{

    Context context;
    /**
     * Activity told to reload through RefreshData after a delete succeeds.
     */
    SearchEventActivity allEventsActivity;
    /**
     * Read by position both at bind time and later inside click handlers, so it must keep matching
     * the positions RecyclerView was last notified about.
     */
    List<Datum> eventsList;
    private LayoutInflater inflater = null;
    /**
     * Written by locateView as a side effect; holds the last rectangle it computed.
     */
    Rect location;

    /**
     * The stored context is used for Glide loads, starting activities, toasts and the waiting
     * dialog.
     */
    public SearchEventListAdapter(List<Datum> eventsList, Context c, SearchEventActivity allEventsActivity) {
        this.context = c;
        this.eventsList = eventsList;
        this.allEventsActivity = allEventsActivity;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_events_list, parent, false);
        return new ItemViewHolder(v);
    }

    /**
     * All binding runs in one try block. The first exception (a date that does not match the
     * pattern, a null template or component list) stops binding this row. Texts set after that
     * point stay blank, the picture falls back to the placeholder and the row's click handlers are
     * cleared.
     */
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        try {
            // Cleared first because holders are recycled: if a later step throws before its new
            // value is set, the field must not keep the previous event's text.
            holder.templateName.setText("");
            holder.tvStartDate.setText("");
            holder.tvEndDate.setText("");

            holder.tvEventName.setText(eventsList.get(position).getName());
            holder.tvEventDescription.setText(eventsList.get(position).getDescription());
            holder.templateName.setText(eventsList.get(position).getTemplateId().getTemplateName());

            // Expects a millisecond timestamp with a literal Z and reads it as UTC. The display
            // format has no zone set, so it uses the device zone: an event at 23:30 UTC shows the
            // next day's date on a device at UTC+2.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = fmt.parse(eventsList.get(position).getStartDate());
            Date date1 = fmt.parse(eventsList.get(position).getEndDate());
            SimpleDateFormat s =new SimpleDateFormat("EEE, dd MMM yy", Locale.ENGLISH);
            holder.tvStartDate.setText(s.format(date));
            holder.tvEndDate.setText(s.format(date1));

            // Collects image URLs from every component whose type is "image" in any letter case.
            // Each such component's options string is parsed as a JSON array of paths, and each
            // path is prefixed with the server URL. A malformed options string is logged and
            // skipped while the other components are still read. Only the first URL collected is
            // loaded.
            List<String> imagesList = new ArrayList<>();
            for (int i = 0; i < eventsList.get(position).getComponents().size(); i++) {
                if (eventsList.get(position).getComponents().get(i).getType().equalsIgnoreCase("image")) {
                    try {

                        JSONArray optionImageArry = new JSONArray(eventsList.get(position).getComponents().get(i).getOptions());
                        for (int j = 0; j < optionImageArry.length(); j++) {

                            imagesList.add(RestClient.getServerUrl() + optionImageArry.get(j).toString());

                        }
                    } catch (JSONException err) {
                        Log.e("JSON", "There was an error parsing the JSON", err);
                    }
                }
            }
            if (imagesList.size() > 0) {
                Glide.with(context)
                        .load(imagesList.get(0).toString())
                        .placeholder(R.drawable.event_logo_new)
                        .into(holder.ivEventPicture);
            } else {
                // With no image component the placeholder itself is loaded, which replaces any
                // picture a recycled row still shows from its previous event.
                Glide.with(context)
                        .load(R.drawable.event_logo_new)
                        .placeholder(R.drawable.event_logo_new)
                        .into(holder.ivEventPicture);
            }

            holder.btnDeleteEvent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder is passed along so the popup can measure where this row's menu
                    // button sits in the window.
                    setPopUpWindow(view,position, holder);
                }
            });

            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, PreviewEventActivity.class);
                    // position is the value captured at bind time and the list is read at click
                    // time, so the list must not change without notifying the adapter.
                    i.putExtra("eventId", eventsList.get(position).getId());
                    context.startActivity(i);
                }
            });
        }catch (Exception e){
            Log.e("SearchEventListAdapter", "Could not bind event row", e);
            Glide.with(context)
                    .load(R.drawable.event_logo_new)
                    .placeholder(R.drawable.event_logo_new)
                    .into(holder.ivEventPicture);
            // Listeners are cleared so a row whose bind failed cannot open the menu or details for
            // the event it showed before.
            holder.btnDeleteEvent.setOnClickListener(null);
            holder.btnDetail.setOnClickListener(null);
        }

    }

    /**
     * Builds the per-row action menu anchored to the row's menu button. It picks the side to open
     * on from the button's height in the window and wires five actions, each of which dismisses
     * the menu.
     */
    private void setPopUpWindow(View view, int position, ItemViewHolder holder) {
        PopupWindow popupWindow = new PopupWindow(view.getContext());
        LayoutInflater layoutInflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_menu_event, null);
        // Being focusable and outside-touchable with a non-null background is what lets a tap
        // outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        RelativeLayout btnEdit = popupView.findViewById(R.id.btnEdit);
        RelativeLayout btnDelete = popupView.findViewById(R.id.btnDelete);
        RelativeLayout btnShareEvent = popupView.findViewById(R.id.btnShareEvent);
        RelativeLayout btnMoveEvent = popupView.findViewById(R.id.btnMoveEvent);
        RelativeLayout btnAddEventToCalendar = popupView.findViewById(R.id.btnAddEventToCalendar);

        btnAddEventToCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_INSERT on the Events content URI asks a calendar app to open a new-event
                // editor prefilled from the extras below. Begin and end times are epoch
                // milliseconds.
                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setData(CalendarContract.Events.CONTENT_URI);
                Calendar mCal = Calendar.getInstance();
                mCal.getTimeInMillis();
                mCal.getTimeInMillis();
                // Both times stay 0 when the SDK is below 26, where java.time is not available, or
                // when parsing throws. In those cases the calendar receives 0, the epoch instant.
                long startTime = 0L;
                long endTime = 0L;
                try {
                    String newTime = eventsList.get(position).getStartDate();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The trailing Z is matched as a literal, so atOffset(UTC) is what fixes
                        // the zone; a value ending 12:00:00.000Z becomes the millisecond count for
                        // 12:00 UTC on that day.
                        startTime = LocalDateTime.parse(newTime,
                                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                        Locale.ENGLISH)).atOffset(ZoneOffset.UTC).toInstant().toEpochMilli();
                    }

                    String newEndTime = eventsList.get(position).getEndDate();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        endTime = LocalDateTime.parse(newEndTime,
                                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                        Locale.ENGLISH)).atOffset(ZoneOffset.UTC).toInstant().toEpochMilli();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime);
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
                intent.putExtra(CalendarContract.Events.TITLE, eventsList.get(position).getName());
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, Locale.getDefault());
                intent.putExtra(CalendarContract.Events.DESCRIPTION, eventsList.get(position).getDescription());
                // The signed-in user's email from shared preferences is passed as EXTRA_EMAIL.
                intent.putExtra(Intent.EXTRA_EMAIL, SaveSharedPreference.getEmail());
                context.startActivity(intent);
               popupWindow.dismiss();
            }
        });

        // Compares the button's Y position in the window with two thirds of the screen height. On
        // a 1920 px screen the limit is 1280. A button at Y 1400 gets the menu moved up 320 raw
        // pixels, not dp, so it opens above the button instead of running off the bottom. A button
        // at Y 600 gets the menu directly below it.
        int[] viewLocation = new int[2];
        holder.btnDeleteEvent.getLocationInWindow(viewLocation);
        int PositionY = viewLocation[1]; // here we get Y position.
        System.out.println("Position Y:" + PositionY);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        System.out.println("Height:" + (height * 2 / 3));
        if (PositionY > height * 2 / 3) {
            // set pop up window on top
            popupWindow.showAsDropDown(holder.btnDeleteEvent, 0, -320);
        } else {
            // set pop up window at bottom
            popupWindow.showAsDropDown(holder.btnDeleteEvent, 0, 0);
        }

        // Move, edit and share each pass the event id under the "eventId" extra.
        btnMoveEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent moveIntent = new Intent(context, SelectNotebook.class);
                moveIntent.putExtra("eventId", eventsList.get(position).getId());
                context.startActivity(moveIntent);
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent editIntent = new Intent(context, EditEventActivity.class);
                editIntent.putExtra("eventId", eventsList.get(position).getId());
                context.startActivity(editIntent);
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The menu is dismissed first, then the tapped view is passed on as the anchor for
                // the confirmation popup.
                OpenPopupDelete(v,position);

            }
        });

        btnShareEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(context, SearchUsersActivity.class);
                share.putExtra("eventId", eventsList.get(position).getId());
                context.startActivity(share);
                popupWindow.dismiss();

            }
        });


    }

    /**
     * Computes the on-screen bounds of v from getLocationOnScreen plus its width and height. A
     * view at (40, 300) sized 100x50 gives Rect(40, 300, 140, 350). Returns null when v is null or
     * the lookup throws a NullPointerException.
     */
    public Rect locateView(View v) {
        int[] loc_int = new int[2];
        if (v == null) {
            return null;
        }
        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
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
     * Shows a full-screen, focusable confirmation popup. Cancel only dismisses it. Delete starts
     * the request with the saved token and the event id, then dismisses right away without waiting
     * for the result.
     */
    public void OpenPopupDelete(View v, int position) {
        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.dialog_delete_event,
                null); // inflating popup layout
        final PopupWindow popup = new PopupWindow(popUpView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true); //Creation of popup
        LinearLayout btnCancel = popUpView.findViewById(R.id.btnCancel);
        LinearLayout btnDelete = popUpView.findViewById(R.id.btnDelete);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteEvent(SaveSharedPreference.getToken(),eventsList.get(position).getId());
                popup.dismiss();
            }
        });

        popup.showAtLocation(v, Gravity.CENTER, 0, 0);
        // Once the popup is shown, its content sits in a container whose layout params are
        // WindowManager.LayoutParams. Adding FLAG_DIM_BEHIND with 0.7 dimming and updating the
        // layout darkens the screen behind it. This must follow showAtLocation, since the
        // container has no window params before the popup is shown.
        View container = (View) popup.getContentView().getParent();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }


    /**
     * Sends the delete request asynchronously. On Android, Retrofit delivers the callbacks on the
     * main thread, so the toasts and RefreshData run there.
     */
    private void DeleteEvent(String authId, String eventIdId) {


        showProgressBar(true);
        RestClient.getRetrofit()
                .create(API.class)

                .DeleteEvent(authId, eventIdId)
                .enqueue(new Callback<DeleteEventResponse>() {
                    @Override
                    public void onResponse(Call<DeleteEventResponse> call, Response<DeleteEventResponse> response) {
                        showProgressBar(false);
                        try {
                            DeleteEventResponse errorResponse = response.body();
                            // Success needs both HTTP 200 and isError false; a 200 with isError
                            // true shows nothing. For any other code, the error body is read as
                            // JSON and its "message" shown. If that fails, the exception's own
                            // message is shown instead.
                            if (response.code() == 200) {


                                if (!errorResponse.getIsError()) {
                                    Toast.makeText(context, context.getString(R.string.event_delete_success), Toast.LENGTH_SHORT).show();
                                    allEventsActivity.RefreshData();
                                }
                            } else {
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Toast.makeText(context, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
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
                    public void onFailure(Call<DeleteEventResponse> call, Throwable t) {
                        Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                        showProgressBar(false);

                        Log.d("error_response", "" + t.getMessage());
                    }
                });

    }



    /**
     * Delegates to the static WaitingDialog; showing it needs the adapter's context.
     */
    public void showProgressBar(boolean show) {

        if (show) {

            WaitingDialog.show(context);
        } else {
            WaitingDialog.dismiss();
        }
    }

    @Override
    public int getItemCount() {
        return eventsList.size();
    }

    /**
     * Looks up a row's views once when the row is inflated, so binding does not repeat the
     * lookups.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvEventName, tvEventDescription, tvStartDate, tvEndDate, templateName;
        private ImageView ivEventPicture, btnDeleteEvent;
        private LinearLayout btnDetail;

        public ItemViewHolder(View itemView) {
            super(itemView);

            btnDetail=itemView.findViewById(R.id.btnDetail);
            ivEventPicture = itemView.findViewById(R.id.ivEventPicture);
            tvEventName = itemView.findViewById(R.id.tvEventName);
            tvEventDescription = itemView.findViewById(R.id.tvEventDescription);
            btnDeleteEvent = itemView.findViewById(R.id.btnDeleteEvent);
            tvStartDate = itemView.findViewById(R.id.tvStartDate);
            tvEndDate = itemView.findViewById(R.id.tvEndDate);
            templateName = itemView.findViewById(R.id.templateName);
        }
    }

}
