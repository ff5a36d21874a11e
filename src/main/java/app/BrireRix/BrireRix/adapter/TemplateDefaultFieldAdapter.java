/*
 * Shows each field in a list as a checked, disabled checkbox labelled with its display type, so
 * the rows only display the fields and cannot be toggled by the user. Binding reads the list by
 * position, and showProgressBar separately toggles the shared WaitingDialog.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;
import app.BrireRix.BrireRix.extras.WaitingDialog;

import java.util.List;

public class TemplateDefaultFieldAdapter extends RecyclerView.Adapter<TemplateDefaultFieldAdapter.ItemViewHolder> {

    Context context;
    List<Datum> templateOptionList;
    private LayoutInflater inflater = null;


    public TemplateDefaultFieldAdapter(List<Datum> templateOptionList, Context context) {
        this.context = context;
        this.templateOptionList = templateOptionList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @NonNull
    @Override
    public TemplateDefaultFieldAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_template_checkbox, viewGroup, false);
        return new TemplateDefaultFieldAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateDefaultFieldAdapter.ItemViewHolder itemViewHolder, int position) {
        // An exception inside the try is swallowed, so a row that fails to bind keeps the label of
        // the view it was recycled from.
        try {


            itemViewHolder.cbOption.setText(templateOptionList.get(position).getDisplayFieldType());

            // Disabled so the user cannot uncheck it. setChecked still works on a disabled
            // CheckBox, so every row shows checked whatever the item holds.
            itemViewHolder.cbOption.setEnabled(false);
            itemViewHolder.cbOption.setChecked(true);

        } catch (Exception ex) {
        }
    }

    public void showProgressBar(boolean isProgressBarVisible) {
        if (isProgressBarVisible) {
            WaitingDialog.show(context);
        } else {
            WaitingDialog.dismiss();
        }
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw; an empty list shows no rows.
        return templateOptionList.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cbOption;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cbOption = itemView.findViewById(R.id.cbOption);
        }
    }
}
