/*
 * Shows one preview field's images as a horizontal row of thumbnails, each loaded through Glide
 * from either a server address or a local path. Tapping a thumbnail opens a full-screen popup with
 * a zoomable copy of the same image and a back control that closes it. The row count comes from
 * fileList, while the size of uploadedImages decides which positions load from the server. A
 * delete handler, whose button every bind hides, removes an entry from fileList. For a server
 * image it appends the name to the removed images of itemClassList entry p; for a local image it
 * drops the file from that datum's image list.
 */
package app.BrireRix.BrireRix.activity.previewEvent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.createevent.adapter.PreviewFieldsItemClass;
import app.BrireRix.BrireRix.api.RestClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jsibbold.zoomage.ZoomageView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EventHorizontalRecyclerView extends RecyclerView.Adapter<EventHorizontalRecyclerView.HorizontalViewHolder> {
    Context mContext;
    List<File> fileList;
    PreviewEventActivity showSelectedTemplate;
    List<String> uploadedImages;
    List<PreviewFieldsItemClass> itemClassList;
    /**
     * Index into itemClassList of the field whose images this row shows; the multi-image delete
     * path edits only that entry's datum.
     */
    int p;

    public EventHorizontalRecyclerView(Context mContext, List<File> fileList, PreviewEventActivity showSelectedTemplate, List<String> uploadedImages, List<PreviewFieldsItemClass> itemClassList, int p) {
        this.mContext = mContext;
        this.fileList = fileList;
        this.showSelectedTemplate = showSelectedTemplate;
        this.uploadedImages = uploadedImages;
        this.itemClassList = itemClassList;
        this.p = p;
    }

    @NonNull
    @Override
    public EventHorizontalRecyclerView.HorizontalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_image, parent, false);
        return new HorizontalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventHorizontalRecyclerView.HorizontalViewHolder holder, int position) {

        // The server's images come first, loaded from their address on the server; a picked image
        // loads from its local path.
        String image = position < uploadedImages.size() ? RestClient.getServerUrl() + uploadedImages.get(position) : fileList.get(position).getPath();
        // For example, with two uploaded names, positions 0 and 1 load from the server and every
        // later position loads its fileList path. The number of rows is still fileList's size.
        Glide.with(mContext).load(image).into(holder.ivImage);

        // Set to GONE on every bind, so this preview offers no delete control.
        holder.btnDelete.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater imgInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null root because the popup window, not a parent view group,
                // hosts this layout.
                View imgLayout = imgInflater.inflate(R.layout.layout_view_full_screen_image, null);

                // Full-screen size. The last argument makes the popup focusable, so it takes input
                // focus, including the back key.
                final PopupWindow pw = new PopupWindow(imgLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
                LinearLayout btnBack = imgLayout.findViewById(R.id.btnGoBack);

                ZoomageView ivFullSizeImage = imgLayout.findViewById(R.id.ivFullSizeImage);
                // Shown centred in the window of the tapped view, with no offset.
                pw.showAtLocation(v, Gravity.CENTER, 0, 0);

                btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pw.dismiss();
                    }
                });

                // Loads the same address string chosen during the bind. Both callbacks return
                // false, so Glide still applies the image, or its failure, to the target itself.
                Glide.with(mContext).load(image).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(ivFullSizeImage);


            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With one image left, position is 0, so the server and uploaded image lists of
                // itemClassList entry 0 are replaced with empty lists.
                if (fileList.size() == 1) {
                    fileList.remove(position);
                    // notify the recycler view
                    notifyItemRemoved(position);
                    // Rebinding the rows from position onward refreshes the positions captured by
                    // their listeners after the list shrinks.
                    notifyItemRangeChanged(position, fileList.size());
                    itemClassList.get(position).getDatum().setServerImageList(new ArrayList<>());
                    itemClassList.get(position).getDatum().setUploadedImageList(new ArrayList<>());
                } else {
                    try {
                        // Uploaded images sit after the locally picked ones, hence the offset
                        try {
                            List<String> newImages = new ArrayList<>();
                            newImages.addAll(uploadedImages);
                            // k counts the rows beyond the uploaded names, and position - k maps a
                            // row to an uploaded index. For example, five files and two uploaded
                            // names give k = 3, so position 3 maps to index 0 and position 4 to
                            // index 1.
                            int k = fileList.size() - newImages.size();
                            List<String> v = new ArrayList<>();
                            // For any position below k the index is negative, so get throws and
                            // control goes to the catch branch, which treats the row as a local
                            // image.
                            v.add(newImages.get(position - k));
                            // The name is appended to the list returned by getRemovedFiles, and
                            // that list is then stored through setRemovedImages.
                            List<String> file = itemClassList.get(p).getDatum().getRemovedFiles();
                            file.addAll(v);
                            itemClassList.get(p).getDatum().setRemovedImages(file);

                        } catch (Exception e) {
                            List<File> fileList1 = new ArrayList<>();
                            // Compares paths ignoring case and removes the matching local File
                            // from datum p's image list.
                            fileList1.addAll(itemClassList.get(p).getDatum().getImageList());
                            for (int i1 = 0; i1 < fileList1.size(); i1++) {
                                if (fileList1.get(i1).getPath().equalsIgnoreCase(fileList.get(position).getPath())) {
                                    fileList1.remove(i1);
                                }
                            }
                            itemClassList.get(p).getDatum().setImageList(fileList1);
                        }
                        // This removal must come after the branches above, because the catch
                        // branch reads fileList.get(position) to find the path.
                        fileList.remove(position);

                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, fileList.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    public class HorizontalViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivImage;
        ImageView btnDelete;

        public HorizontalViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_imageNew);
            btnDelete = itemView.findViewById(R.id.btn_delete_image);
        }
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }
}
