/*
 * Binds sort options to rows, each a labelled checkbox, from which one option at a time is picked.
 * A row tap checks its box, clears the box and flag of the previous pick, and records the tapped
 * position for getSelectedPos. The selected flags live in the caller's list, which the constructor
 * keeps by reference, and binding restores each box from its flag. A preselected first option is
 * adopted as the current pick when row 0 is bound.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.createevent.SortData;
import app.BrireRix.BrireRix.extras.WaitingDialog;

import java.util.List;

public class SelectSortListAdapter extends RecyclerView.Adapter<SelectSortListAdapter.ItemViewHolder> {
    List<SortData> sortList;
    private LayoutInflater inflater = null;
    Context context;

    /**
     * The selection of this list alone; a new list starts with none.
     */
    private CheckBox lastChecked = null;
    /**
     * Position of the picked option in sortList. It is -1 until a tap or until row 0 is bound
     * while preselected.
     */
    private int lastCheckedPos = -1;

    /**
     * Reports the last picked position rather than scanning the flags, so a preselected option
     * other than the first gives -1 until it is tapped.
     */
    public int getSelectedPos(){
        return lastCheckedPos;
    }

    public SelectSortListAdapter(List<SortData> sortList, Context context) {
        this.sortList = sortList;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_sort_select, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        try {
            // The option's name is the checkbox's own label, since the row has no separate text
            // view.
            holder.cbSelect.setText(sortList.get(position).getName());
            final SortData currentItem = sortList.get(position);

            holder.cbSelect.setChecked(sortList.get(position).getSelected());
            // Keeps the bind position on the box for the click handler to read back.
            holder.cbSelect.setTag(new Integer(position));

            // Only row 0 can become the remembered pick during binding, and only if its flag is
            // already set.
            if(position == 0 && sortList.get(0).getSelected()  && holder.cbSelect.isChecked()) {
                lastChecked = holder.cbSelect;
                lastCheckedPos = 0;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb = holder.cbSelect;
                    // Example: with option 0 picked, a tap on row 3 reads 3 here, unchecks option
                    // 0 in the view and the data, checks row 3 and stores 3 as lastCheckedPos.
                    int clickedPos = ((Integer)cb.getTag()).intValue();
                    cb.setChecked(true);
                    if (cb.isChecked()) {
                        if (lastChecked != null) {
                            // Clearing the old pick's flag keeps the earlier tapped option from
                            // staying selected in the data beside the new one.
                            lastChecked.setChecked(false);
                            sortList.get(lastCheckedPos).setSelected(false);
                        }
                        // A tap on the selected row cleared its own box above, so it is checked again.
                        cb.setChecked(true);
                        lastChecked = cb;;
                        lastCheckedPos = clickedPos;
                    }
                    else {
                        lastChecked = null;;
                    }
                    sortList.get(clickedPos).setSelected(cb.isChecked());
                }
            });
            // Touches on the unclickable box fall through to the row, whose listener alone sets
            // the check.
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
    public int getItemCount() {return sortList.size();}

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout btnDetail;
        private CheckBox cbSelect;
        View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            btnDetail = itemView.findViewById(R.id.btnDetail);
            cbSelect = itemView.findViewById(R.id.cbOption);
        }
    }
}
