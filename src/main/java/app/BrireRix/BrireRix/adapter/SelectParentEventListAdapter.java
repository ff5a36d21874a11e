/*
 * Binds event records to rows from which one event at a time is picked. Tapping a row checks its
 * box, clears the box and flag of the row picked before it, and records the new position, which
 * getSelectedPos returns. The pick is kept in two places that the click handler updates together:
 * the items' selected flags in the caller's list, and the remembered checkbox and position.
 * Binding restores each box from its item's flag, and a preselected first row becomes the
 * remembered pick. The constructor takes no listener, so callers read the result through
 * getSelectedPos or the flags.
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

public class SelectParentEventListAdapter extends RecyclerView.Adapter<SelectParentEventListAdapter.ItemViewHolder> {
    List<Datum> eventsList;
    private LayoutInflater inflater = null;
    Context context;

    /**
     * The selection of this list alone; a new list starts with none.
     */
    private CheckBox lastChecked = null;
    /**
     * Index in eventsList of the picked row, kept together with lastChecked. It stays -1 until a
     * row is tapped or row 0 is bound while preselected.
     */
    private int lastCheckedPos = -1;

    /**
     * Returns the last picked position, not a search of the flags, so a preselected item other
     * than the first reports -1 until it is tapped.
     */
    public int getSelectedPos(){
        return lastCheckedPos;
    }

    public SelectParentEventListAdapter(List<Datum> eventsList, Context context) {
        this.eventsList = eventsList;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_event_parent_select, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        try {
            holder.tvEventName.setText(eventsList.get(position).getName());
            holder.tvEventDescription.setText(eventsList.get(position).getDescription());
            final Datum currentItem = eventsList.get(position);

            holder.cbSelect.setChecked(eventsList.get(position).getSelected());
            // The bind position is stored on the box, so the click handler reads the position that
            // belongs with this box.
            holder.cbSelect.setTag(new Integer(position));

            // Only the first row is adopted as the current pick at bind time, and only when its
            // flag is set. For example, if item 0 is selected, getSelectedPos returns 0 once row 0
            // has been bound.
            if(position == 0 && eventsList.get(0).getSelected()  && holder.cbSelect.isChecked()) {
                lastChecked = holder.cbSelect;
                lastCheckedPos = 0;
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CheckBox cb = holder.cbSelect;
                    // Example: with row 0 picked, a tap on row 2 reads 2 here, clears row 0's box
                    // and item 0's flag, checks row 2, stores 2 as lastCheckedPos and sets item
                    // 2's flag.
                    int clickedPos = ((Integer)cb.getTag()).intValue();
                    cb.setChecked(true);
                    if (cb.isChecked()) {
                        if (lastChecked != null) {
                            // Clears the earlier pick in both the view and the data, so the
                            // earlier tapped item does not stay flagged next to the new one.
                            lastChecked.setChecked(false);
                            eventsList.get(lastCheckedPos).setSelected(false);
                        }
                        // A tap on the selected row cleared its own box above, so it is checked again.
                        cb.setChecked(true);
                        lastChecked = cb;
                        lastCheckedPos = clickedPos;
                    }
                    else {
                        lastChecked = null;
                    }
                    eventsList.get(clickedPos).setSelected(cb.isChecked());
                }
            });
            // An unclickable box passes touches to the row, so a tap reaches the row listener
            // instead of toggling the box directly.
            holder.cbSelect.setClickable(false);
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
