/*
 * Lists notebooks for choosing one, with a single selection tracked by adapter position. Each bind
 * shows either the highlighted or the plain style, depending on whether that position is the
 * selected one. A tap stores the new position and notifies both the old and the new row, so only
 * one row stays highlighted. The host reads the choice with getCurrentAdapterPosition, which is -1
 * when nothing was tapped.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.createevent.ChooseNotebook;
import app.BrireRix.BrireRix.api.response.AllCategoriesResponse;
import app.BrireRix.BrireRix.extras.WaitingDialog;

import java.util.List;

public class ChooseNotebookListAdapter extends RecyclerView.Adapter<ChooseNotebookListAdapter.ItemViewHolder> {

    private LayoutInflater inflater = null;
    Context context;
    List<AllCategoriesResponse.Datum> notebookList;
    ChooseNotebook chooseNotebook;
    /**
     * The value -1 stands for no selection. The second field remembers which row has to lose its
     * highlight on the next tap.
     */
    int selectedItemPos = -1;
    int lastItemSelectedPos = -1;


    public ChooseNotebookListAdapter(List<AllCategoriesResponse.Datum> notebookList, Context context, ChooseNotebook chooseNotebook) {
        this.context = context;
        this.notebookList = notebookList;
        this.chooseNotebook = chooseNotebook;
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_choose_notebook, parent, false);
        ItemViewHolder holder = new ItemViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // Exceptions during binding are caught and ignored, so a failure leaves that row partly
        // filled.
        try {


            holder.tvNotebookName.setText(notebookList.get(position).getName());
            holder.tvNotebookName.setSelected(true);


            // Both styles are applied on every bind, so a recycled holder never carries the
            // highlight over to a row that is not selected.
            if (position == selectedItemPos) {
                selectedBg(holder);
            } else {
                defaultBg(holder);
            }


            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Redraw the previously selected row and the newly selected one
                    selectedItemPos = holder.getAdapterPosition();
                    // Example: a first tap on row 0 only records 0 and rebinds it. A tap on row 3
                    // then rebinds row 0 in the plain style and row 3 highlighted, and stores 3.
                    if (lastItemSelectedPos == -1) {
                        lastItemSelectedPos = selectedItemPos;
                    } else {
                        notifyItemChanged(lastItemSelectedPos);
                        lastItemSelectedPos = selectedItemPos;
                    }
                    notifyItemChanged(selectedItemPos);
                }
            });


        } catch (Exception ex) {

        }
    }

    /**
     * Plain style: white background, black text and the ordinary bookmark icon, undoing every
     * change selectedBg makes.
     */
    public void defaultBg(ItemViewHolder holder) {
        holder.btnDetail.setBackgroundColor(context.getResources().getColor(R.color.app_white));
        holder.tvNotebookName.setTextColor(context.getResources().getColor(R.color.app_black));
        holder.ivNotebook.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_new));
    }

    public void selectedBg(ItemViewHolder holder) {
        holder.btnDetail.setBackgroundColor(context.getResources().getColor(R.color.app_primary));
        holder.tvNotebookName.setTextColor(context.getResources().getColor(R.color.white));
        holder.ivNotebook.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_new_white));
    }

    /**
     * Returns the tapped position, or -1 if no row has been chosen. The host needs this to find
     * the notebook in its own list.
     */
    public int getCurrentAdapterPosition() {
        return selectedItemPos;
    }

    @Override
    public int getItemCount() {
        return notebookList.size();
    }

    public void showProgressBar(boolean visibility) {
        if (visibility) {
            WaitingDialog.show(context);
        } else {
            WaitingDialog.dismiss();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout btnDetail;
        private TextView tvNotebookName;
        private ImageView ivNotebook;
        private ProgressBar progressImage;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            btnDetail = itemView.findViewById(R.id.btnDetail);
            ivNotebook = itemView.findViewById(R.id.ivNotebook);
            progressImage = itemView.findViewById(R.id.progressImage);
            tvNotebookName = itemView.findViewById(R.id.tvNotebookName);

        }
    }
}
