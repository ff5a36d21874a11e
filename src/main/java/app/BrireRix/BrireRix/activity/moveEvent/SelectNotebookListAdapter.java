/*
 * Feeds the notebook grid of SelectNotebook, showing a name and bookmark icon per row, with at
 * most one row highlighted at a time. Tapping a row records its position and rebinds the old and
 * new highlighted rows. Binding then picks the selected or default look by matching that position.
 * SelectNotebook reads the choice with getCurrentAdapterPosition and uses it as an index into the
 * same list it passed in, which is held by reference.
 */
package app.BrireRix.BrireRix.activity.moveEvent;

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
import app.BrireRix.BrireRix.api.response.AllCategoriesResponse;
import app.BrireRix.BrireRix.extras.WaitingDialog;

import java.util.List;

public class SelectNotebookListAdapter extends RecyclerView.Adapter<SelectNotebookListAdapter.ItemViewHolder> {

    Context context;
    List<AllCategoriesResponse.Datum> notebookList;
    /**
     * Currently highlighted position, -1 when none; also what getCurrentAdapterPosition reports.
     */
    int selectedItemPos =-1;
    /**
     * Previously highlighted position, rebound on the next tap so it returns to the default look;
     * -1 before any tap.
     */
    int lastItemSelectedPos =-1;
    private LayoutInflater inflater = null;
    SelectNotebook chooseNotebook;


    public SelectNotebookListAdapter(List<AllCategoriesResponse.Datum> notebookList,
                                     Context context, SelectNotebook chooseNotebook) {
        this.context = context;
        this.notebookList = notebookList;
        this.chooseNotebook = chooseNotebook;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches each row view itself; the parent is
        // passed so layout params resolve.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_choose_notebook,viewGroup,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {

        try {
            holder.tvNotebookName.setText(notebookList.get(position).getName());
            // Selecting the TextView lets it scroll as a marquee if its layout ellipsizes that
            // way, since Android animates marquees only on selected views.
            holder.tvNotebookName.setSelected(true);

            // The default branch is required: a recycled holder may still carry the highlight from
            // the row it showed before.
            if(position==selectedItemPos)
                selectedBg(holder);
            else
                defaultBg(holder);

            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Trace: tap row 0 and both positions become 0, then row 0 is rebound as
                    // highlighted. Tap row 3 and row 0 is rebound to default, last becomes 3, and
                    // row 3 is rebound as highlighted. A second tap on row 3 keeps it highlighted.
                    selectedItemPos  = holder.getAdapterPosition();

                    if(lastItemSelectedPos ==-1)
                        lastItemSelectedPos = selectedItemPos;
                    else
                    {
                        notifyItemChanged(lastItemSelectedPos);
                        lastItemSelectedPos = selectedItemPos;
                    }
                    notifyItemChanged(selectedItemPos);

                }
            });
        }
        catch (Exception ee)
        {

        }
    }

    public void defaultBg(ItemViewHolder holder)
    {
        // Unselected look: white background, black text, plain bookmark icon.
        holder.btnDetail.setBackgroundColor(context.getResources().getColor(R.color.app_white));
        holder.tvNotebookName.setTextColor(context.getResources().getColor(R.color.app_black));
        holder.ivNotebook.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_new));
    }

    public void selectedBg(ItemViewHolder holder)
    {
        // Selected look: primary-colour background, white text, white bookmark icon.
        holder.btnDetail.setBackgroundColor(context.getResources().getColor(R.color.app_primary));
        holder.tvNotebookName.setTextColor(context.getResources().getColor(R.color.white));
        holder.ivNotebook.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_new_white));
    }

    public int getCurrentAdapterPosition() {
        // -1 until the user taps a row.
        return selectedItemPos;
    }

    @Override
    public int getItemCount() {
        // Size is read from the shared list on each call, so it follows the list as SelectNotebook
        // clears and refills it.
        return notebookList.size();
    }


    /**
     * Caches the row's child views when the row is inflated, so each bind reuses them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout btnDetail;
        private ImageView ivNotebook;
        private ProgressBar progressImage;
        private TextView tvNotebookName;

        public ItemViewHolder(@NonNull View view) {
            super(view);

            btnDetail = view.findViewById(R.id.btnDetail);
            ivNotebook = view.findViewById(R.id.ivNotebook);
            progressImage = view.findViewById(R.id.progressImage);
            tvNotebookName = view.findViewById(R.id.tvNotebookName);
        }
    }


    /**
     * Toggles the shared WaitingDialog with this adapter's context.
     */
    public void showProgressBar(boolean status) {
        if (status)
            WaitingDialog.show(context);
        else
            WaitingDialog.dismiss();
    }
}
