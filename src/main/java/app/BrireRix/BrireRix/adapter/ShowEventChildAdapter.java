/*
 * Shows an event's child events inside PreviewEventActivity, as rows of item_view_child_events
 * with name, description and a banner loaded through Picasso. Tapping a row starts a new
 * PreviewEventActivity for that child and finishes the current one, so the context must be a
 * PreviewEventActivity. The delete icon is hidden on every bind, though its listener would remove
 * the row from the local list only.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.previewEvent.PreviewEventActivity;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.eventdetail.Data;
import app.BrireRix.BrireRix.extras.WaitingDialog;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShowEventChildAdapter extends RecyclerView.Adapter<ShowEventChildAdapter.ItemViewHolder> {

    Context context;
    List<Data> eventsList;
    private LayoutInflater inflater;


    /**
     * context must be a PreviewEventActivity, because the detail click casts it to one in order to
     * finish it.
     */
    public ShowEventChildAdapter(List<Data> events, Context context) {
        eventsList = events;
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_child_events, parent, false);
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {


        // Any exception while binding is swallowed, leaving the row with whatever was set before
        // it.
        try {

            holder.tvEventName.setText(eventsList.get(position).getName());
            holder.tvEventDescription.setText(eventsList.get(position).getDescription());

            // Hidden on every bind, so the remove listener below runs only if something else makes
            // the icon visible.
            holder.btnDeleteChild.setVisibility(View.GONE);


            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Starts the child's preview and then finishes the current one, so going back
                    // skips the parent's preview screen.
                    Intent showEventDetail = new Intent(context, PreviewEventActivity.class);
                    showEventDetail.putExtra("eventId", eventsList.get(position).getId());
                    context.startActivity(showEventDetail);
                    ((PreviewEventActivity) context).finish();


                }
            });



            holder.btnDeleteChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // Removes the row locally with no server call; the range change rebinds
                        // later rows so their listeners capture their shifted indexes.
                        eventsList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, eventsList.size());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


            // An empty or null banner path skips loading and clears the image.
            if (eventsList.get(position).getBanner_image() != null && !eventsList.get(position).getBanner_image().equalsIgnoreCase("")) {
                // The banner URL is the server base URL followed by the stored path; no
                // placeholder is set, so the previous image stays until the load finishes.
                Picasso.get().load(RestClient.getServerUrl() + eventsList.get(position).getBanner_image()).into(holder.ivEventPicture);
            } else {
                // Cancelling stops a pending load from an earlier binding of this recycled row
                // from filling the image after it is cleared.
                Picasso.get().cancelRequest(holder.ivEventPicture);
                holder.ivEventPicture.setImageDrawable(null);
            }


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
        // The row count follows the list passed to the constructor, including local removals.
        return eventsList.size();
    }

    /**
     * Caches each row's child views once, when the holder is created.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvEventName, tvEventDescription;
        private LinearLayout btnDetail;
        private ImageView btnDeleteChild;
        private RoundedImageView ivEventPicture;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            btnDetail = itemView.findViewById(R.id.btnDetail);
            ivEventPicture = itemView.findViewById(R.id.ivEventPicture);
            tvEventName = itemView.findViewById(R.id.tvEventName);
            tvEventDescription = itemView.findViewById(R.id.tvEventDescription);
            btnDeleteChild = itemView.findViewById(R.id.btnDeleteChild);
        }
    }
}
