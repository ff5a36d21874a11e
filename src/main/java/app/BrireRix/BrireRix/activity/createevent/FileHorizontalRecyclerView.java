/*
 * Lists attached files by name, one row from item_view_files per file, each row with a delete
 * button. The list is kept by reference, so deleting a row also removes the file from the caller's
 * list.
 */
package app.BrireRix.BrireRix.activity.createevent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;

import java.io.File;
import java.util.List;

public class FileHorizontalRecyclerView extends RecyclerView.Adapter<FileHorizontalRecyclerView.HorizontalViewHolder>{

    Context mContext;
    List<File> fileList;
    ShowSelectedTemplate showSelectedTemplate;

    public FileHorizontalRecyclerView(Context mContext, List<File> fileList, ShowSelectedTemplate showSelectedTemplate) {
        this.mContext = mContext;
        this.fileList = fileList;
        this.showSelectedTemplate = showSelectedTemplate;
    }

    @Override
    public HorizontalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_files, parent, false);
        return new HorizontalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HorizontalViewHolder holder, final int position) {
        // Selecting the text view lets a marquee ellipsize, if the layout sets one, scroll a long
        // file name.
        holder.tvAttachFileName.setText(String.valueOf(fileList.get(position).getName()));
        holder.tvAttachFileName.setSelected(true);

        //delete the attached file on event
        holder.btnDeleteFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The index is the one captured when the row was bound. The range change that
                    // follows rebinds the later rows so their listeners capture shifted indexes.
                    // For example, with three files, deleting index 0 makes the files at 1 and 2
                    // rebind as 0 and 1. Any exception here is printed and the list is left as it
                    // is.
                    fileList.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, fileList.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    public class HorizontalViewHolder extends RecyclerView.ViewHolder {
        private ImageView btnDeleteFile;
        private TextView tvAttachFileName;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            tvAttachFileName = itemView.findViewById(R.id.tvAttachFileName);
            btnDeleteFile = itemView.findViewById(R.id.btnDeleteFile);
        }
    }
}
