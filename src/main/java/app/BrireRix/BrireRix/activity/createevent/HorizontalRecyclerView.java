/*
 * Shows attached images as thumbnails that Glide loads from each file's path, one row from
 * item_view_image per file, each row with a delete button. Deleting a row removes that file from
 * the list passed in, which the caller also holds, so the removal is visible outside this adapter.
 */
package app.BrireRix.BrireRix.activity.createevent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.List;

public class HorizontalRecyclerView extends RecyclerView.Adapter<HorizontalRecyclerView.HorizontalViewHolder> {
    Context mContext;
    List<File> fileList;
    ShowSelectedTemplate showSelectedTemplate;

    /**
     * The list is stored by reference, not copied. Removals made here change the caller's list
     * directly.
     */
    public HorizontalRecyclerView(Context mContext, List<File> fileList, ShowSelectedTemplate showSelectedTemplate) {
        this.mContext = mContext;
        this.fileList = fileList;
        this.showSelectedTemplate = showSelectedTemplate;
    }

    @Override
    public HorizontalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_image, parent, false);
        return new HorizontalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HorizontalViewHolder holder, final int position) {
        // Glide loads the image asynchronously from the path string, so the thumbnail can appear
        // after the row itself is shown.
        Glide.with(mContext).load(fileList.get(position).getPath()).into(holder.ivImage);
        //delete the attached image on event
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The position is read from the holder when tapped, so it matches the current
                    // list even before the following rows rebind. For example, with 3 images,
                    // removing index 0 makes the old index 1 rebind as 0.
                    int currentPosition = holder.getAdapterPosition();
                    // NO_POSITION is returned while the holder is detached or waiting for a layout
                    // pass. A tap in that state is ignored rather than removing the wrong entry.
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    fileList.remove(currentPosition);
                    // Removing the entry before notifying keeps getItemCount consistent with what
                    // the RecyclerView expects. The range change rebinds the following rows so
                    // their thumbnails match their new indexes.
                    notifyItemRemoved(currentPosition);
                    notifyItemRangeChanged(currentPosition, fileList.size());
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
        RoundedImageView ivImage;
        ImageView btnDelete;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_imageNew);
            btnDelete = itemView.findViewById(R.id.btn_delete_image);
        }
    }
}
