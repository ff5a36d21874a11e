/*
 * Binds event records to rows showing a name, a description and a checkbox, so any number of
 * events can be picked. A row tap flips the checkbox, tells the OnItemCheckListener and writes the
 * new selected flag into the caller's list, which the constructor keeps by reference. Binding
 * reads that flag back, so recycled rows show the right state. showProgressBar shows or hides a
 * WaitingDialog with the stored context.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.response.events.Datum;
import app.BrireRix.BrireRix.extras.WaitingDialog;

import java.util.List;

public class SelectEventListAdapter extends RecyclerView.Adapter<SelectEventListAdapter.ItemViewHolder> {
    List<Datum> eventsList;
    private LayoutInflater inflater = null;
    Context context;
    private OnItemCheckListener onItemClick;

    /**
     * Called after each toggle, with the item bound to the tapped row: onItemCheck if the box ends
     * checked, onItemUncheck if it ends cleared.
     */
    public interface OnItemCheckListener {
        void onItemCheck(Datum item);
        void onItemUncheck(Datum item);
    }

    public SelectEventListAdapter(List<Datum> eventsList, Context context, OnItemCheckListener onItemClick) {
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

        // Any exception while binding stops it silently, so the row keeps whatever text, check
        // state and listener it had from an earlier binding.
        try {
            holder.tvEventName.setText(eventsList.get(position).getName());
            holder.tvEventDescription.setText(eventsList.get(position).getDescription());



            // Captured so the callbacks receive the item bound here, while the flag below is
            // written at the holder's adapter position when the tap happens.
            final Datum currentItem = eventsList.get(position);
            holder.cbSelect.setChecked(eventsList.get(position).getSelected());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box is flipped in code, and its new state chooses both the callback and
                    // the stored flag.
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
            // Touches on an unclickable box go to the row, so the row listener is the only thing
            // that changes the check.
            holder.cbSelect.setClickable(false);
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Shows the WaitingDialog when true and dismisses it when false.
     */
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
     * Finds each row's views once per inflated row. Binding then only fills them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout btnDetail;
        private ImageView ivEventPicture;
        private TextView tvEventName;
        private TextView tvEventDescription;
        private CheckBox cbSelect;
        View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            btnDetail = itemView.findViewById(R.id.btnDetail);
            ivEventPicture = itemView.findViewById(R.id.ivEventPicture);
            tvEventName = itemView.findViewById(R.id.tvEventName);
            tvEventDescription = itemView.findViewById(R.id.tvEventDescription);
            cbSelect = itemView.findViewById(R.id.cbOption);
        }
    }
}
