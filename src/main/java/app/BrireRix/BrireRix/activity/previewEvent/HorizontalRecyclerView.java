/*
 * Shows a horizontal strip of images for one field and lets the user delete them. Rows come from
 * fileList, and the field's data object, read as itemClassList.get(itemIndex).getDatum(), marks
 * the leading rows that are images already on the server: the first getUploadedImageList().size()
 * rows load from the server address and the rest load from local file paths. A delete updates that
 * data object first, either by recording a server name in the removed images or by dropping a
 * picked file from the image list, and then removes the row from fileList and notifies the
 * adapter.
 */
package app.BrireRix.BrireRix.activity.previewEvent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.createevent.adapter.PreviewFieldsItemClass;
import app.BrireRix.BrireRix.api.RestClient;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HorizontalRecyclerView extends RecyclerView.Adapter<HorizontalRecyclerView.HorizontalViewHolder> {


    /**
     * Backs the row count; rows are removed from this list object directly, so the list the caller
     * passed in shrinks with it.
     */
    List<File> fileList;
    List<PreviewFieldsItemClass> itemClassList;
    List<String> uploadedImages;
    Context mContext;
    /**
     * Index into itemClassList of the single field whose data this strip edits.
     */
    int itemIndex;


    EditEventActivity showSelectedTemplate;

    public HorizontalRecyclerView(Context mContext, List<File> fileList, EditEventActivity showSelectedTemplate, List<String> uploadedImages, List<PreviewFieldsItemClass> itemClassList, int itemIndex) {
        this.mContext = mContext;
        this.fileList = fileList;
        this.showSelectedTemplate = showSelectedTemplate;
        this.uploadedImages = uploadedImages;
        this.itemClassList = itemClassList;
        this.itemIndex = itemIndex;
    }


    @Override
    public HorizontalViewHolder onCreateViewHolder(ViewGroup parent,int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_image, parent, false);
        return new HorizontalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HorizontalViewHolder holder, final int position) {
        // The server's images come first, loaded from their address on the server; a picked image
        // loads from its local path.
        List<String> uploaded = itemClassList.get(itemIndex).getDatum().getUploadedImageList();
        // Example: with two uploaded names and three rows, positions 0 and 1 load the server URL
        // plus the name, and position 2 loads the path of fileList.get(2).
        Glide.with(mContext).load(position < uploaded.size() ? RestClient.getServerUrl() + uploaded.get(position) : fileList.get(position).getPath()).into(holder.ivImage);
        // The listener captures this bind's position, so it is only correct until rows shift; the
        // range notifications after each delete rebind the later rows with their new positions.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Last image of a field with a single option: the uploaded name at this position
                // is added to the removed images, and options, server images and uploaded images
                // are all reset to empty lists.
                if(fileList.size()==1 && itemClassList.get(itemIndex).getDatum().getOptions().size()==1){
                    fileList.remove(position);
                    notifyItemRemoved(position);
                    // Rebinds the rows after the removed one so their delete listeners get their
                    // shifted positions; deleting row 1 of 4 turns rows 2 and 3 into rows 1 and 2.
                    notifyItemRangeChanged(position,fileList.size());
                    List<String> uploadedImages = new ArrayList<>();
                    uploadedImages.addAll(itemClassList.get(itemIndex).getDatum().getUploadedImageList());
                    List<String> addSelectedImages = new ArrayList<>();
                    addSelectedImages.add(uploadedImages.get(position));
                    List<String> removedImages = new ArrayList<>();
                    removedImages.addAll(itemClassList.get(itemIndex).getDatum().getRemovedImages());
                    removedImages.addAll(addSelectedImages);
                    itemClassList.get(itemIndex).getDatum().setRemovedImages(removedImages);
                    itemClassList.get(itemIndex).getDatum().setOptions(new ArrayList<>());
                    itemClassList.get(itemIndex).getDatum().setServerImageList(new ArrayList<>());
                    itemClassList.get(itemIndex).getDatum().setUploadedImageList(new ArrayList<>());

                }else
                    {

                    // Treats the row as an uploaded image first: uploadedImages.get(position)
                    // throws IndexOutOfBoundsException when position is at or past the uploaded
                    // count, which jumps to the catch before the data object is changed.
                    try {
                        List<String> uploadedImages = new ArrayList<>();
                        uploadedImages.addAll(itemClassList.get(itemIndex).getDatum().getUploadedImageList());
                        int currentlist = fileList.size();
                        int selectedList = uploadedImages.size();
                        List<String> addSelectedImages = new ArrayList<>();

                        addSelectedImages.add(uploadedImages.get(position));
                        List<String> removedImages = new ArrayList<>();
                        removedImages.addAll(itemClassList.get(itemIndex).getDatum().getRemovedImages());
                        removedImages.addAll(addSelectedImages);
                        itemClassList.get(itemIndex).getDatum().setRemovedImages(removedImages);
                        // Drops uploaded entries matching the deleted name, ignoring case, then
                        // writes the shorter list back both as the uploaded list and as the
                        // field's options.
                        for (int i=0; i<uploadedImages.size(); i++) {
                            if (uploadedImages.get(position).equalsIgnoreCase(uploadedImages.get(i))) {

                                uploadedImages.remove(i);

                            }
                        }
                        itemClassList.get(itemIndex).getDatum().setUploadedImageList(uploadedImages);
                        List<Object> serverImages = new ArrayList<>();
                        serverImages.addAll(uploadedImages);
                        itemClassList.get(itemIndex).getDatum().setOptions(serverImages);
                    }
                    catch (Exception e) {
                        // not an uploaded image: remove it from the locally picked images instead
                        try {
                            List<File> addedImages = new ArrayList<>();
                            addedImages.addAll(itemClassList.get(itemIndex).getDatum().getImageList());
                            // The picked file is found by comparing paths, ignoring case, with the
                            // row's file.
                            for (int i=0; i<addedImages.size(); i++) {
                                if (addedImages.get(i).getPath().equalsIgnoreCase(fileList.get(position).getPath())) {

                                    addedImages.remove(i);

                                }
                            }
                            itemClassList.get(itemIndex).getDatum().setImageList(addedImages);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            // Returning here leaves the row in fileList, so the strip keeps
                            // showing an image whose removal from the field's image list failed.
                            return;
                        }

                    }
                    // Reached after either branch succeeds, so getItemCount drops the row in both
                    // cases.
                    try {
                        fileList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, fileList.size());
                    }catch (Exception e){
                        e.printStackTrace();
                    }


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
