/*
 * Binds a list of event records to selectable rows, each showing a name, a description, a template
 * name, start and end dates reformatted for display, a checkbox and a banner image. The
 * constructor keeps a reference to the caller's list. Each tap writes the row's new selected flag
 * back into that list and tells the OnItemCheckListener, so several rows can be selected at once.
 * Binding reads the stored flag to set the checkbox, which keeps recycled rows in step with the
 * data. showProgressBar only shows or hides a WaitingDialog with the stored context.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.events.Datum;
import app.BrireRix.BrireRix.extras.WaitingDialog;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SelectChildListAdapter extends RecyclerView.Adapter<SelectChildListAdapter.ItemViewHolder> {
    List<Datum> eventsList;
    private LayoutInflater inflater = null;
    Context context;
    private OnItemCheckListener onItemClick;

    /**
     * Called on each row tap after the box is toggled: onItemCheck when the box ends checked and
     * onItemUncheck when it ends cleared, both with the item bound to that row.
     */
    public interface OnItemCheckListener {
        void onItemCheck(Datum item);
        void onItemUncheck(Datum item);
    }

    public SelectChildListAdapter(List<Datum> eventsList, Context context, OnItemCheckListener onItemClick) {
        this.eventsList = eventsList;
        this.context = context;
        this.onItemClick = onItemClick;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_event_select, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        // Any other exception in these steps ends binding for this row silently, and the steps
        // after it do not run. A missing banner would do this. A missing template, or a date that
        // does not match the input pattern, leaves those fields blank instead.
        try {
            holder.tvEventName.setText(eventsList.get(position).getName());
            holder.tvEventDescription.setText(eventsList.get(position).getDescription());
            try {
                holder.templateName.setText(eventsList.get(position).getTemplateId().getTemplateName());
            } catch (Exception e) {
                holder.templateName.setText("");
            }


            // Parses stored times as UTC, with T and Z taken as literal characters, so a value
            // must have exactly this shape, milliseconds included, or parsing throws.
            SimpleDateFormat dateFormat =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                Date startDate = dateFormat.parse(eventsList.get(position).getStartDate());
                Date endDate = dateFormat.parse(eventsList.get(position).getEndDate());
                // The output formatters have no zone set, so they use the device's default zone,
                // and the weekday and day shown are those of that zone, which can differ from the
                // stored UTC date. Output is an abbreviated weekday, a two-digit day, an
                // abbreviated month and a two-digit year.
                String formatedStartDate = new SimpleDateFormat("EEE, dd MMM yy", Locale.ENGLISH).format(startDate);
                String formatedEndDate = new SimpleDateFormat("EEE, dd MMM yy", Locale.ENGLISH).format(endDate);
                // Both fields are set only after both dates parse. If the end date fails, the
                // catch blanks the start date too.
                holder.tvStartDate.setText(formatedStartDate);
                holder.tvEndDate.setText(formatedEndDate);
            } catch (Exception e) {
                holder.tvStartDate.setText("");
                holder.tvEndDate.setText("");
            }



            // Captured for the listener, so the callbacks get the item bound here. The flag update
            // instead uses the holder's adapter position at the time of the tap.
            final Datum currentItem = eventsList.get(position);
            holder.cbSelect.setChecked(eventsList.get(position).getSelected());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box is flipped by hand, and its new state decides which callback runs
                    // and which flag is stored.
                    holder.cbSelect.setChecked(!holder.cbSelect.isChecked());
                    if (holder.cbSelect.isChecked()) {
                        onItemClick.onItemCheck(currentItem);
                        eventsList.get(holder.getAdapterPosition()).setSelected(true);
                    } else {
                        onItemClick.onItemUncheck(currentItem);
                        eventsList.get(holder.getAdapterPosition()).setSelected(false);
                    }
                }
            });
            // With the box not clickable, touches on it pass to the row. Only the row listener
            // then changes the check, so one tap cannot toggle it twice.
            holder.cbSelect.setClickable(false);
            // Clears any image left from a recycled row before the new one loads.
            holder.ivEventPicture.setImageDrawable(null);

            // An empty banner path shows the bundled logo. Otherwise the path is appended to the
            // server URL and loaded by Glide, which shows the logo as a placeholder until the
            // image arrives.
            if(eventsList.get(position).getBanner_image().equalsIgnoreCase("")) {
                Picasso.get().load(R.drawable.event_logo_new).into(holder.ivEventPicture);
            }else{
                Log.d("TAG", "onBindViewHolder: "+RestClient.getServerUrl()+eventsList.get(position).getBanner_image());
                Glide.with(holder.ivEventPicture.getContext()).load(RestClient.getServerUrl()+eventsList.get(position).getBanner_image())
                        .placeholder(R.drawable.event_logo_new)
                        .into(holder.ivEventPicture);

            }
        }
        catch (Exception e)
        {

        }

    }

    public void showProgressBar (boolean show){
        if (show){
            WaitingDialog.show(context);
        }else{
            WaitingDialog.dismiss();
        }
    }

    @Override
    public int getItemCount() {return eventsList.size();}

    /**
     * Looks up each row's views once, when the row is inflated, so binding only sets their
     * content.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout btnDetail;
        private ImageView ivEventPicture;
        private TextView tvEventName;
        private TextView tvEventDescription;
        private TextView templateName;
        private TextView tvStartDate;
        private TextView tvEndDate;
        private CheckBox cbSelect;
        View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            btnDetail = itemView.findViewById(R.id.btnDetail);
            ivEventPicture = itemView.findViewById(R.id.ivEventPicture);
            tvEventName = itemView.findViewById(R.id.tvEventName);
            tvEventDescription = itemView.findViewById(R.id.tvEventDescription);
            templateName = itemView.findViewById(R.id.templateName);
            tvStartDate = itemView.findViewById(R.id.tvStartDate);
            tvEndDate = itemView.findViewById(R.id.tvEndDate);
            cbSelect = itemView.findViewById(R.id.cbOption);
        }
    }
}
