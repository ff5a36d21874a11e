/*
 * Binds a list of event records into rows of item_view_events_list for the screen of events shared
 * with the user. Each row shows the event's name, its description and its template name. It also
 * shows start and end dates converted from UTC timestamps, and a banner loaded with Glide from the
 * server base URL plus the record's banner path. The row's delete icon is hidden. Tapping the
 * detail area opens PreviewEventActivity for that event in shared mode. The adapter keeps the
 * caller's list object itself, so the caller's changes show after the matching notify calls.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.previewEvent.PreviewEventActivity;
import app.BrireRix.BrireRix.activity.shareevent.MySharedEventActivity;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.events.Datum;
import app.BrireRix.BrireRix.extras.WaitingDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SharedEventListAdapter extends RecyclerView.Adapter<SharedEventListAdapter.ItemViewHolder> {

    /**
     * Context used to load images with Glide, start the preview activity and show the waiting
     * dialog.
     */
    Context context;
    MySharedEventActivity allEventsActivity;
    List<Datum> eventsList;

    /**
     * Reassigned by each constructor call from the application context; rows themselves are
     * inflated from the parent's context in onCreateViewHolder.
     */
    private static LayoutInflater inflater;
    Rect location;

    public SharedEventListAdapter(List<Datum> events, Context context, MySharedEventActivity allEvents) {
        this.context = context;
        eventsList = events;
        allEventsActivity = allEvents;

        inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_events_list, parent, false);
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {

        // Any exception while binding is swallowed, so the row keeps whatever was set before the
        // failing step.
        try {

            holder.tvEventName.setText(eventsList.get(position).getName());
            holder.tvEventDescription.setText(eventsList.get(position).getDescription());


            // A missing template gives an empty string, so a recycled row does not keep the
            // previous event's template name.
            holder.templateName.setText(eventsList.get(position).getTemplateId() != null ? eventsList.get(position).getTemplateId().getTemplateName() : "");


            try {
                // Input must match this pattern exactly, with milliseconds and a literal T and Z;
                // a timestamp without milliseconds fails to parse.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                // Because Z is a quoted literal, the zone is not read from the text, so UTC must
                // be set here or the time would be read as device-local.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = simpleDateFormat.parse(eventsList.get(position).getStartDate());
                Date date1 = simpleDateFormat.parse(eventsList.get(position).getEndDate());

                // No zone is set on this formatter, so dates display in the device's default zone;
                // a late-evening UTC time can show as the next day east of UTC.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yy", Locale.ENGLISH);
                String startDate = dateFormat.format(date);
                String endDate = dateFormat.format(date1);

                holder.tvStartDate.setText(startDate);
                holder.tvEndDate.setText(endDate);
            } catch (Exception e) {
                // A missing or malformed start or end date clears both fields, so a recycled row
                // never shows another event's dates.
                holder.tvStartDate.setText("");
                holder.tvEndDate.setText("");
            }


            // Shared events cannot be deleted from this list, so the delete icon is hidden on
            // every bind.
            holder.btnDeleteEvent.setVisibility(View.GONE);


            // Both listener callbacks return false, so Glide still applies its default handling:
            // it sets the loaded image, or shows the placeholder during loading and on failure.
            Glide.with(context).load(RestClient.getServerUrl() + eventsList.get(position).getBanner_image()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).placeholder(R.drawable.event_logo_new).into(holder.ivEventPicture);


            // The listener captures the position from this bind; the extras keys must match what
            // PreviewEventActivity reads.
            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent showEventDetail = new Intent(context, PreviewEventActivity.class);

                    showEventDetail.putExtra("eventId", eventsList.get(position).getId());
                    showEventDetail.putExtra("isShared",true);
                    context.startActivity(showEventDetail);
                }
            });


        } catch (Exception e) {
        }


    }


    /**
     * Thin wrapper over the static WaitingDialog show and dismiss calls.
     */
    public void showProgressBar(boolean show) {

        if (show == true) {
            WaitingDialog.show(context);
        } else {
            WaitingDialog.dismiss();
        }
    }


    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return eventsList.size();
    }

    /**
     * Looks up each child view once per row so that binding does not repeat findViewById.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvEventName, tvEventDescription;
        private TextView tvStartDate, tvEndDate,templateName;
        private LinearLayout btnDetail;
        private ImageView btnDeleteEvent;

        private ImageView ivEventPicture;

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
