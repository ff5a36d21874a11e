/*
 * Binds a list of TimeLineModel entries to timeline rows. getItemViewType asks TimelineView for a
 * line type from the row position and the list size. onCreateViewHolder inflates
 * ItemTimelineBinding and sets up that line once per holder. onBindViewHolder fills the marker,
 * the start/end label, the texts and the picture from each entry. The list and the context are
 * kept exactly as passed in, and the context is used for drawables, Glide and starting
 * PreviewEventActivity.
 */
package app.BrireRix.BrireRix.activity.createevent;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.previewEvent.PreviewEventActivity;
import app.BrireRix.BrireRix.adapter.BaseEventListAdapter;
import app.BrireRix.BrireRix.databinding.ItemTimelineBinding;

import com.bumptech.glide.Glide;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.List;

/**
 * Timeline rows of one day: each event comes as a start row (INACTIVE marker) and an end row
 * (ACTIVE marker) with its date, name, description and picture. A tap opens the event's preview.
 */
public class ExampleTimeLineAdapter extends RecyclerView.Adapter<ExampleTimeLineAdapter.TimeLineViewHolder> {

    /**
     * Held by reference, not copied, so changes to the caller's list show only after the caller
     * notifies this adapter.
     */
    List<TimeLineModel> mFeedList;
    /**
     * Used for drawables, Glide and startActivity, so it must be a context that can start
     * activities.
     */
    Context context;

    public ExampleTimeLineAdapter(List<TimeLineModel> feedList, Context context) {
        this.mFeedList = feedList;
        this.context = context;
    }

    /**
     * The view type is the line type: the first row has no line above its marker, the last none
     * below.
     */
    @Override
    public int getItemViewType(int position) {
        // The type depends on getItemCount, so a row's line type can change when items are added
        // or removed. A holder is reused only for rows of the type it was created with.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @NonNull
    @Override
    public TimeLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTimelineBinding binding = ItemTimelineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // initLine runs at creation rather than at bind because the view type, which decides the
        // marker's line segments, is fixed for the holder's lifetime.
        binding.timeline.initLine(viewType);
        return new TimeLineViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeLineViewHolder holder, int position) {
        TimeLineModel timeLineModel = mFeedList.get(position);
        // Only ACTIVE counts as an end. INACTIVE and a null status both get the start marker and
        // the StartDate label.
        boolean end = timeLineModel.getStatus() == OrderStatus.ACTIVE;
        holder.binding.timeline.setMarker(ContextCompat.getDrawable(context, end ? R.drawable.ic_marker_active : R.drawable.ic_marker_inactive));
        holder.binding.eventStatus.setText(end ? R.string.EndDate : R.string.StartDate);
        holder.binding.textTimelineDate.setText(timeLineModel.getDate());
        holder.binding.textTimelineTitle.setText(timeLineModel.getName());
        holder.binding.tvEventDescription.setText(timeLineModel.getDescription());
        // A null address shows the placeholder.
        Glide.with(context)
                .load(BaseEventListAdapter.imageUrl(timeLineModel.getComponents(), null))
                .placeholder(R.drawable.event_logo_new)
                .into(holder.binding.ivEventPicture);

        // The listener captures this entry, so each bind replaces the listener left by the row's
        // previous entry. The id travels under the extra key "eventId".
        holder.binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(context, PreviewEventActivity.class);
            intent.putExtra("eventId", timeLineModel.getEventId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mFeedList.size();
    }

    public class TimeLineViewHolder extends RecyclerView.ViewHolder {

        ItemTimelineBinding binding;

        public TimeLineViewHolder(ItemTimelineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
