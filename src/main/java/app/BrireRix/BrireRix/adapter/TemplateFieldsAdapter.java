/*
 * Shows fields as checkboxes whose tick follows each item's selected flag, and reports each toggle
 * to an OnItemCheckListener. The whole row takes the tap, not the checkbox. The handler flips the
 * checkbox, tells the listener, then writes the new flag back to the item, so a later rebind shows
 * the same state. The constructor stores references to the list and the listener.
 */
package app.BrireRix.BrireRix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;

import java.util.List;

public class TemplateFieldsAdapter extends RecyclerView.Adapter<TemplateFieldsAdapter.MyViewHolder> {
    List<Datum> items;
    private OnItemCheckListener onItemClick;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_template_checkbox, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final Datum currentItem = items.get(position);

            holder.checkbox.setText(items.get(position).getDisplayFieldType());
            // The tick is set from the item's flag on every bind, so a recycled row never keeps
            // the previous item's tick.
            holder.checkbox.setChecked(items.get(position).getSelected());

            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the holder's live position, not the bind-time one; NO_POSITION, for
                    // example while the row is being removed, makes the tap do nothing.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final Datum clickedItem = items.get(adapterPosition);
                    // The checkbox is flipped first and its new state picks the callback, so a tap
                    // on an unchecked row calls onItemCheck.
                    holder.checkbox.setChecked(!holder.checkbox.isChecked());
                    if (holder.checkbox.isChecked()) {
                        // The listener runs before setSelected, so inside onItemCheck the item's
                        // flag still holds its old value; a null listener throws here.
                        onItemClick.onItemCheck(clickedItem);
                        // The flag is written to the item at the holder's current adapter
                        // position, and the listener receives that same item.
                        clickedItem.setSelected(true);
                    } else {
                        onItemClick.onItemUncheck(clickedItem);
                        clickedItem.setSelected(false);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox;
        View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            checkbox = itemView.findViewById(R.id.cbOption);
            // Made non-clickable so the tap reaches the row's listener instead of the checkbox
            // toggling itself without a callback.
            checkbox.setClickable(false);
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }

    public interface OnItemCheckListener {
        void onItemCheck(Datum item);

        void onItemUncheck(Datum item);
    }

    // Constructor takes in your list and the listener
    public TemplateFieldsAdapter(List<Datum> items, OnItemCheckListener onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }
}
