/*
 * Binds event rows from a list that subclasses hand in, and drives each row's actions. A tap opens
 * the preview, and the menu button opens a popup whose entries start the edit, move or share
 * screen, fill in the device calendar, or ask to delete. Delete runs in order: menu, then the
 * dimmed confirmation, then a Retrofit request. On success the event is found by id, removed from
 * the shared list, its row is animated out, and the onEventDeleted hook runs. Listeners read the
 * row position when tapped, and the menu actions keep the event id.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.CalendarContract;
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
import app.BrireRix.BrireRix.activity.moveEvent.SelectNotebook;
import app.BrireRix.BrireRix.activity.previewEvent.EditEventActivity;
import app.BrireRix.BrireRix.activity.previewEvent.PreviewEventActivity;
import app.BrireRix.BrireRix.activity.shareevent.SearchUsersActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.DeleteEventResponse;
import app.BrireRix.BrireRix.api.response.events.Component;
import app.BrireRix.BrireRix.api.response.events.Datum;
import app.BrireRix.BrireRix.extras.WaitingDialog;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The event rows shared by the home list (EventListAdapter) and the all-events list
 * (AllEventListAdapter): name, description, template name, start and end day and a picture. The
 * flag picks the grid card (item_view_events_row) or the list row (item_view_events_list). A tap
 * opens the preview; the row's menu offers edit, move, share, delete and add-to-calendar.
 */
public abstract class BaseEventListAdapter extends RecyclerView.Adapter<BaseEventListAdapter.ItemViewHolder> {

    /**
     * The context inflates the popups, starts screens, loads pictures, shows toasts and the
     * waiting dialog; it must be able to start activities.
     */
    Context context;
    /**
     * The list is kept by reference, so a removal in DeleteEvent also changes the caller's list.
     */
    List<Datum> eventsList;
    /**
     * The flag is read only when a holder is created, so changing it later needs new holders to
     * take effect.
     */
    boolean layoutCheck;

    BaseEventListAdapter(List<Datum> eventsList, Context context, boolean layoutCheck) {
        this.eventsList = eventsList;
        this.context = context;
        this.layoutCheck = layoutCheck;
    }

    /**
     * Runs after a successful delete, once the row has left the list.
     */
    void onEventDeleted() {
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: every holder of one adapter uses the single layout that layoutCheck
        // picks.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutCheck ? R.layout.item_view_events_row : R.layout.item_view_events_list, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Datum event = eventsList.get(position);
        holder.tvEventName.setText(event.getName());
        holder.tvEventDescription.setText(event.getDescription());
        // A missing template sets empty text, so a recycled row never keeps the previous event's
        // template name.
        holder.templateName.setText(event.getTemplateId() != null ? event.getTemplateId().getTemplateName() : "");

        // The listeners look the row up when tapped, so they stay right after a row is removed.
        holder.btnDeleteEvent.setOnClickListener(view -> setPopUpWindow(holder));
        holder.btnDetail.setOnClickListener(view -> {
            int detailPosition = holder.getBindingAdapterPosition();
            // The position is NO_POSITION while the row is being removed or awaits layout, and
            // such taps are ignored.
            if (detailPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(context, PreviewEventActivity.class);
            intent.putExtra("eventId", eventsList.get(detailPosition).getId());
            context.startActivity(intent);
        });

        // The server dates are UTC; they are shown as days in the device zone.
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEE, dd MMM yy", Locale.ENGLISH);
        try {
            // If either date is null or in another format, the catch clears both. For example,
            // "2024-05-01T23:30:00.000Z" on a device at UTC+2 shows as "Thu, 02 May 24".
            holder.tvStartDate.setText(dayFormat.format(parseDate(event.getStartDate())));
            holder.tvEndDate.setText(dayFormat.format(parseDate(event.getEndDate())));
        } catch (Exception e) {
            holder.tvStartDate.setText("");
            holder.tvEndDate.setText("");
        }

        // A null address shows the placeholder.
        Glide.with(context)
                .load(imageUrl(event.getComponents(), event.getBanner_image()))
                .placeholder(R.drawable.event_logo_new)
                .into(holder.ivEventPicture);
    }

    /**
     * Reads a server date, e.g. 2024-05-01T10:00:00.000Z, as UTC.
     */
    static Date parseDate(String serverDate) throws ParseException {
        // The quoted 'Z' is matched as a literal, so the zone comes only from setTimeZone. A
        // string without milliseconds, such as "2024-05-01T10:00:00Z", throws ParseException.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.parse(serverDate);
    }

    /**
     * The address of an event's picture: the first path of its first "image" component, else its
     * banner image, each relative to the server; null when it has neither.
     */
    public static String imageUrl(List<Component> components, String bannerImage) {
        if (components != null) {
            for (Component component : components) {
                // The type is compared ignoring case, a null type never matches, and image
                // components with null or empty options are skipped. For example, options
                // ["/uploads/a.png"] give the server URL followed by "/uploads/a.png".
                if ("image".equalsIgnoreCase(component.getType()) && component.getOptions() != null && !component.getOptions().isEmpty()) {
                    return RestClient.getServerUrl() + component.getOptions().get(0);
                }
            }
        }
        // An empty banner counts as absent, so Glide gets null and shows the placeholder.
        if (bannerImage != null && !bannerImage.isEmpty()) {
            return RestClient.getServerUrl() + bannerImage;
        }
        return null;
    }

    /**
     * Adds the event at position to the device calendar: opens the calendar's insert screen
     * prefilled with it.
     */
    void addToCalendar(int position) {
        Datum event = eventsList.get(position);
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(CalendarContract.Events.CONTENT_URI);
        // A date that fails to parse is only logged. The insert screen still opens with the title
        // and description, but without the failed time and any time after it.
        try {
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, parseDate(event.getStartDate()).getTime());
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, parseDate(event.getEndDate()).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra(CalendarContract.Events.TITLE, event.getName());
        intent.putExtra(CalendarContract.Events.DESCRIPTION, event.getDescription());
        intent.putExtra(Intent.EXTRA_EMAIL, SaveSharedPreference.getEmail());
        context.startActivity(intent);
    }

    /**
     * Shows the row's menu under its menu button, or above it in the lowest third of the screen.
     */
    private void setPopUpWindow(ItemViewHolder holder) {
        // The position is checked so that no menu opens for a row that is leaving the list.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The id is read now, so edit, move, share and delete act on this event even if rows shift
        // while the menu is open.
        String eventId = eventsList.get(position).getId();
        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_menu_event, null);
        // Passing true makes the popup focusable, so back and outside taps dismiss it; the
        // transparent background lets outside touches work.
        PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        RelativeLayout btnEdit = popupView.findViewById(R.id.btnEdit);
        RelativeLayout btnDelete = popupView.findViewById(R.id.btnDelete);
        RelativeLayout btnShareEvent = popupView.findViewById(R.id.btnShareEvent);
        RelativeLayout btnMoveEvent = popupView.findViewById(R.id.btnMoveEvent);
        RelativeLayout btnAddEventToCalendar = popupView.findViewById(R.id.btnAddEventToCalendar);

        btnEdit.setOnClickListener(v -> {
            popupWindow.dismiss();
            openWithEventId(EditEventActivity.class, eventId);
        });
        btnMoveEvent.setOnClickListener(v -> {
            popupWindow.dismiss();
            openWithEventId(SelectNotebook.class, eventId);
        });
        btnShareEvent.setOnClickListener(v -> {
            popupWindow.dismiss();
            openWithEventId(SearchUsersActivity.class, eventId);
        });
        btnDelete.setOnClickListener(v -> {
            popupWindow.dismiss();
            OpenPopupDelete(holder.itemView, eventId);
        });
        btnAddEventToCalendar.setOnClickListener(v -> {
            popupWindow.dismiss();
            addToCalendar(position);
        });

        int[] viewLocation = new int[2];
        holder.btnDeleteEvent.getLocationInWindow(viewLocation);
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // The vertical offset is in pixels below the anchor. For example, on a 1920-pixel display
        // the limit is 1280, and a button at y=1500 gets -320, which lifts the menu above it.
        popupWindow.showAsDropDown(holder.btnDeleteEvent, 0, viewLocation[1] > height * 2 / 3 ? -320 : 0);
    }

    /**
     * Edit, move and share all receive the event under the same "eventId" extra that the preview
     * uses.
     */
    private void openWithEventId(Class<?> screen, String eventId) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("eventId", eventId);
        context.startActivity(intent);
    }

    /**
     * Asks for confirmation over a dimmed screen; only its delete button sends the request.
     */
    public void OpenPopupDelete(View v, String eventId) {
        View popUpView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_event, null);
        // Match-parent sizing makes the confirmation cover the whole screen, so the dim reaches
        // every edge.
        final PopupWindow popup = new PopupWindow(popUpView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        LinearLayout btnCancel = popUpView.findViewById(R.id.btnCancel);
        LinearLayout btnDelete = popUpView.findViewById(R.id.btnDelete);
        btnCancel.setOnClickListener(view -> popup.dismiss());
        btnDelete.setOnClickListener(view -> {
            // The request is sent and the popup dismissed at once; the waiting dialog covers the
            // time until the response arrives.
            DeleteEvent(SaveSharedPreference.getToken(), eventId);
            popup.dismiss();
        });

        popup.showAtLocation(v, Gravity.CENTER, 0, 0);
        // The popup's window exists only once it is shown, so the dim is set afterwards.
        View container = (View) popup.getContentView().getParent();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // The dim value 0.7 darkens what lies behind the popup by 70 percent.
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Deletes the event on the server; on success its row leaves the list.
     */
    private void DeleteEvent(String token, String eventId) {
        // The waiting dialog opens before the request and is closed in both onResponse and
        // onFailure.
        showProgressBar(true);
        RestClient.getRetrofit()
                .create(API.class)
                .DeleteEvent(token, eventId)
                .enqueue(new Callback<DeleteEventResponse>() {
                    @Override
                    public void onResponse(Call<DeleteEventResponse> call, Response<DeleteEventResponse> response) {
                        showProgressBar(false);
                        try {
                            // Only a 200 with isError false counts as success. A 200 that reports
                            // an error shows nothing, and other codes toast the error body's
                            // "message".
                            if (response.code() == 200) {
                                if (!response.body().getIsError()) {
                                    Toast.makeText(context, context.getString(R.string.event_delete_success), Toast.LENGTH_SHORT).show();
                                    // The event is looked up by id because rows may have moved
                                    // while the request was pending. Only the first match is
                                    // removed, and if none is found the list stays the same but
                                    // onEventDeleted still runs.
                                    for (int i = 0; i < eventsList.size(); i++) {
                                        if (eventId.equals(eventsList.get(i).getId())) {
                                            eventsList.remove(i);
                                            notifyItemRemoved(i);
                                            break;
                                        }
                                    }
                                    onEventDeleted();
                                }
                            } else {
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    // If the error body is not JSON or has no "message" key, the
                                    // inner catch toasts the exception text instead.
                                    Toast.makeText(context, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception e) {
                            // Unexpected failures, such as a null body on a 200, are only logged.
                            Log.d("exception", "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteEventResponse> call, Throwable t) {
                        // onFailure runs when no response arrived, for example with no network,
                        // and shows the throwable's message.
                        Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        showProgressBar(false);
                        Log.d("error_response", "" + t.getMessage());
                    }
                });
    }

    /**
     * WaitingDialog is called statically, so this shows or hides the same dialog that other
     * screens use.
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
        // The count reads the shared list, so it matches right after DeleteEvent removes a row.
        return eventsList.size();
    }

    /**
     * Both row layouts have all these ids. btnDeleteEvent opens the row's menu.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvEventName, tvEventDescription, tvStartDate, tvEndDate, templateName;
        private ImageView ivEventPicture, btnDeleteEvent;
        private LinearLayout btnDetail;

        /**
         * The views are looked up once per holder and reused on every bind; a missing id would
         * leave its field null and fail when bound.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            btnDetail = itemView.findViewById(R.id.btnDetail);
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
