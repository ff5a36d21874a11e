/*
 * Binds template records to rows made of a labelled checkbox, so any number of templates can be
 * picked. Each holder makes its checkbox unclickable once, when it is created, so only the row's
 * click listener toggles it. Each toggle calls the OnItemCheckListener with the bound item and
 * stores the new selected flag in the caller's list, and binding reads that flag back.
 */
package app.BrireRix.BrireRix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.response.myTemplates.Datum;

import java.util.List;

public class SelectTemplateAdapter extends RecyclerView.Adapter<SelectTemplateAdapter.MyViewHolder> {
    List<Datum> items;
    private OnItemCheckListener onItemClick;

    /**
     * onItemCheck runs when a tap leaves the box checked and onItemUncheck when it leaves it
     * cleared, each with the item bound to that row.
     */
    public interface OnItemCheckListener {
        void onItemCheck(Datum item);

        void onItemUncheck(Datum item);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_template_checkbox, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            // Captured for the callbacks, while the flag is written at the holder's adapter
            // position when the tap happens.
            final Datum currentItem = items.get(position);
            holder.checkbox.setText(items.get(position).getTemplateName());
            holder.checkbox.setChecked(items.get(position).getSelected());
            // A new listener replaces the old one on every bind, so a recycled row calls back with
            // its current item.
            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipped in code, since the box itself does not react to taps. Its new state
                    // picks the callback and the flag.
                    holder.checkbox.setChecked(!holder.checkbox.isChecked());
                    if (holder.checkbox.isChecked()) {
                        onItemClick.onItemCheck(currentItem);
                        items.get(holder.getAdapterPosition()).setSelected(true);
                    } else {
                        onItemClick.onItemUncheck(currentItem);
                        items.get(holder.getAdapterPosition()).setSelected(false);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // A null list is treated as empty, giving zero rows instead of an exception.
        return items != null ? items.size() : 0;
    }

    public SelectTemplateAdapter(List<Datum> data, OnItemCheckListener onItemClick) {
        this.items = data;
        this.onItemClick = onItemClick;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox;
        View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            checkbox =  itemView.findViewById(R.id.cbOption);
            // Set here once per holder rather than on each bind. Touches on the box then go to the
            // row.
            checkbox.setClickable(false);
        }

        /**
         * Attaches the listener to the whole row, not to the checkbox.
         */
        public void setOnClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }
    }
}
