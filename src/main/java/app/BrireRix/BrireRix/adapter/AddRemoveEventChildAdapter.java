/*
 * Lists the child events of an event being edited, one row per element of the shared list. Each
 * row shows the name, description and banner picture. A delete button drops the child from the
 * list and records its id in the EventDetailResponse's removed-children list. Tapping the detail
 * area opens EditEventActivity for that child. The list and the response object are the caller's
 * own, so removals are visible to the caller without a callback. showProgressBar shows or hides
 * the app's WaitingDialog for this context.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.previewEvent.EditEventActivity;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.eventdetail.Data;
import app.BrireRix.BrireRix.api.response.eventdetail.EventDetailResponse;
import app.BrireRix.BrireRix.extras.WaitingDialog;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AddRemoveEventChildAdapter extends RecyclerView.Adapter<AddRemoveEventChildAdapter.ItemViewHolder> {
    Context context;
    /**
     * Holds the removed-children id list that grows with each delete.
     */
    EventDetailResponse eventDetailResponse;

    List<Data> eventsList;
    private LayoutInflater inflater;

    public AddRemoveEventChildAdapter(List<Data> eventsList, Context context, EventDetailResponse eventDetailResponse) {
        this.eventsList = eventsList;
        this.context = context;
        this.eventDetailResponse = eventDetailResponse;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public AddRemoveEventChildAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_child_events, parent, false);
        return new AddRemoveEventChildAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddRemoveEventChildAdapter.ItemViewHolder holder, final int position) {
        try {
            holder.tvEventName.setText(eventsList.get(position).getName());
            holder.tvEventDescription.setText(eventsList.get(position).getDescription());

            // The position used here is the one passed to this bind call.
            holder.btnDeleteChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Builds a new list with the removed id first, followed by the ids already
                        // recorded, then stores it back. For example, earlier ids ["b"] plus a
                        // removal of "a" give ["a","b"]. If getRemovedChilds returns null, addAll
                        // throws before anything is removed, and the catch leaves both the list
                        // and the row unchanged.
                        List<String> strings=new ArrayList<>();
                        strings.add(eventsList.get(position).getId());
                        strings.addAll(eventDetailResponse.getRemovedChilds());
                        eventDetailResponse.setRemovedChilds(strings);
                        // After the removal, the rows from this index on shift up. The
                        // range-changed call makes them rebind so their listeners capture the new
                        // indexes.
                        eventsList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, eventsList.size());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // Passes the child's id under the "eventId" key.
            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, EditEventActivity.class);
                    intent.putExtra("eventId", eventsList.get(position).getId());
                    context.startActivity(intent);
                }
            });

            // An empty banner path means there is no picture, so the view shows its default, which
            // is restored first for a recycled row.
            // Otherwise the path is appended to the server URL. A null path throws here, and the
            // outer catch swallows it after name, description and listeners are already set.
            Picasso.get().cancelRequest(holder.ivEventPicture);
            holder.ivEventPicture.setImageDrawable(holder.defaultPicture);
            if (!eventsList.get(position).getBanner_image().equalsIgnoreCase("")) {
                Picasso.get().load(RestClient.getServerUrl() + eventsList.get(position).getBanner_image()).into(holder.ivEventPicture);
            }
        } catch (Exception e) {
        }

    }
    /**
     * True shows the WaitingDialog for this adapter's context; false dismisses it.
     */
    public void showProgressBar(boolean state) {
        if (state) {
            WaitingDialog.show(context);
        } else {
            WaitingDialog.dismiss();
        }
    }
    @Override
    public int getItemCount() {
        return eventsList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEventName, tvEventDescription;
        private ImageView btnDeleteChild;
        private RoundedImageView ivEventPicture;
        private Drawable defaultPicture;
        private LinearLayout btnDetail;

        public ItemViewHolder(View itemView) {
            super(itemView);
            btnDetail = itemView.findViewById(R.id.btnDetail);
            ivEventPicture = itemView.findViewById(R.id.ivEventPicture);
            // Captures the layout's initial drawable before any image load so each bind can reset
            // the picture to it.
            defaultPicture = ivEventPicture.getDrawable();
            tvEventName = itemView.findViewById(R.id.tvEventName);
            tvEventDescription = itemView.findViewById(R.id.tvEventDescription);
            btnDeleteChild = itemView.findViewById(R.id.btnDeleteChild);

        }


    }
}
