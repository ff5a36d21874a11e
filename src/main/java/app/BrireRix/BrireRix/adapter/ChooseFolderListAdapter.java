/*
 * Lists folders for choosing one, with single selection tracked only by adapter position. Each
 * bind paints a row either in the selected colours or in the default ones. A tap records the new
 * position and asks the RecyclerView to rebind both the old and the new row, which repaints them.
 * The host reads the choice through getCurrentAdapterPosition, which stays -1 until a row is
 * tapped.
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
import app.BrireRix.BrireRix.activity.createevent.ChooseFolder;
import app.BrireRix.BrireRix.api.response.AllFoldersResponse;
import app.BrireRix.BrireRix.extras.WaitingDialog;

import java.util.List;

public class ChooseFolderListAdapter extends RecyclerView.Adapter<ChooseFolderListAdapter.ItemViewHolder> {

    private LayoutInflater inflater = null;
    Context context;
    List<AllFoldersResponse.Datum> folderList;
    ChooseFolder chooseFolder;
    String notebookId;
    /**
     * -1 means nothing is selected yet. lastItemSelectedPos is the row that the next tap must
     * repaint back to default.
     */
    int selectedItemPos = -1;
    int lastItemSelectedPos = -1;

    public ChooseFolderListAdapter(List<AllFoldersResponse.Datum> folderList, Context context, ChooseFolder chooseFolder, String notebookId) {
        this.context = context;
        this.folderList = folderList;
        this.chooseFolder = chooseFolder;
        this.notebookId = notebookId;
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_choose_folder, parent, false);
        ItemViewHolder holder = new ItemViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // Any exception while binding is silently swallowed, so a row can end up only partly
        // bound.
        try {


            holder.tvFolderName.setText(folderList.get(position).getName());
            holder.tvFolderName.setSelected(true);


            // Colours are set on every bind because holders are recycled; without the default
            // branch, a reused holder would keep the highlight.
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
                    // Example: a tap on row 2 sets both positions to 2 and rebinds row 2. A later
                    // tap on row 5 rebinds row 2 (now default), stores 5 as the last position and
                    // rebinds row 5 (now selected).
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
     * Restores the unselected look: background, text colour and folder icon. This must stay the
     * exact reverse of selectedBg.
     */
    public void defaultBg(ItemViewHolder holder) {
        holder.btnDetail.setBackgroundColor(context.getResources().getColor(R.color.app_white));
        holder.tvFolderName.setTextColor(context.getResources().getColor(R.color.app_black));
        holder.ivFolderImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_folder));
    }

    public void selectedBg(ItemViewHolder holder) {
        holder.btnDetail.setBackgroundColor(context.getResources().getColor(R.color.app_primary));
        holder.tvFolderName.setTextColor(context.getResources().getColor(R.color.white));
        holder.ivFolderImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_folder_new_white));
    }


    public void showProgressBar(boolean visibility) {
        if (visibility) {
            WaitingDialog.show(context);
        } else {
            WaitingDialog.dismiss();
        }
    }

    /**
     * The host uses this to look up the chosen folder in its own list; it returns -1 until a row
     * is tapped.
     */
    public int getCurrentAdapterPosition() {
        return selectedItemPos;
    }


    @Override
    public int getItemCount() {
        return folderList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout btnDetail;
        private TextView tvFolderName;
        private ImageView ivFolderImage;
        private ProgressBar progressImage;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            btnDetail = itemView.findViewById(R.id.btnDetail);
            ivFolderImage = itemView.findViewById(R.id.ivFolderImage);
            progressImage = itemView.findViewById(R.id.progressImage);
            tvFolderName = itemView.findViewById(R.id.tvFolderName);

        }
    }
}
