/*
 * Backs a list of folders in which each row shows a folder name and at most one row is highlighted
 * by a tap. A tap stores the row's position and asks the RecyclerView to rebind both the
 * previously highlighted row and the new one. Binding then paints each row in selected or default
 * colours by comparing its position with the stored one. The screen that owns the list reads the
 * choice through getCurrentAdapterPosition, which stays -1 until a row is tapped. The folder list
 * is held by reference and is not copied.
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
import app.BrireRix.BrireRix.api.response.AllFoldersResponse;
import app.BrireRix.BrireRix.extras.WaitingDialog;

import java.util.List;

public class SelectFolderListAdapter extends RecyclerView.Adapter<SelectFolderListAdapter.ItemViewHolder> {

    Context context;
    List<AllFoldersResponse.Datum> folderList;
    /**
     * Position of the highlighted row, or -1 for none; onBindViewHolder compares each position
     * against it and getCurrentAdapterPosition returns it.
     */
    int selectedItemPos =-1;
    /**
     * Row that was highlighted before the latest tap, kept so that row can be rebound and lose its
     * highlight; -1 until the first tap.
     */
    int lastItemSelectedPos =-1;
    private LayoutInflater inflater = null;
    SelectFolder chooseFolder;
    String notebookId;


    public SelectFolderListAdapter(List<AllFoldersResponse.Datum> folderList,
                                   Context context, SelectFolder chooseFolder,String notebookId) {
        this.context = context;
        this.folderList = folderList;
        this.chooseFolder = chooseFolder;
        this.notebookId = notebookId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView adds the
        // row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_choose_folder,viewGroup,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {

        try {
            holder.tvFolderName.setText(folderList.get(position).getName());
            // Android scrolls a marquee-ellipsized TextView only while it is selected, so this
            // matters if the row layout uses marquee.
            holder.tvFolderName.setSelected(true);

            // Both branches are needed: holders are recycled, so a view that last showed the
            // highlighted row must be reset when it is bound to another position.
            if(position==selectedItemPos)
                selectedBg(holder);
            else
                defaultBg(holder);

            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: the first tap on row 2 sets both positions to 2 and rebinds row 2
                    // as highlighted. A later tap on row 5 rebinds row 2, which no longer matches
                    // and turns default, then records 5 and rebinds row 5. Tapping the highlighted
                    // row again only rebinds it, so the highlight cannot be cleared.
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
        // Default look: white background, black text, plain folder icon.
        holder.btnDetail.setBackgroundColor(context.getResources().getColor(R.color.app_white));
        holder.tvFolderName.setTextColor(context.getResources().getColor(R.color.app_black));
        holder.ivFolderImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_folder));
    }

    public void selectedBg(ItemViewHolder holder)
    {
        // Highlighted look: primary-colour background, white text, white folder icon.
        holder.btnDetail.setBackgroundColor(context.getResources().getColor(R.color.app_primary));
        holder.tvFolderName.setTextColor(context.getResources().getColor(R.color.white));
        holder.ivFolderImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_folder_new_white));
    }

    /**
     * Shows or dismisses the shared WaitingDialog, using the adapter's context.
     */
    public void showProgressBar(boolean status) {
        if (status)
            WaitingDialog.show(context);
        else
            WaitingDialog.dismiss();
    }

    /**
     * Returns -1 while nothing is picked; otherwise an index into the list given to the
     * constructor.
     */
    public int getCurrentAdapterPosition() {
        return selectedItemPos;
    }

    @Override
    public int getItemCount() {
        return folderList.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not search the layout
     * again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout btnDetail;
        private ImageView ivFolderImage;
        private ProgressBar progressImage;
        private TextView tvFolderName;

        public ItemViewHolder(@NonNull View view) {
            super(view);

            btnDetail = view.findViewById(R.id.btnDetail);
            ivFolderImage = view.findViewById(R.id.ivFolderImage);
            progressImage = view.findViewById(R.id.progressImage);
            tvFolderName = view.findViewById(R.id.tvFolderName);
        }
    }
}
