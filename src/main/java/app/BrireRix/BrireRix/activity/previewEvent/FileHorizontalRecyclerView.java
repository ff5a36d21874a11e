/*
 * Lists one field's attached files on the edit screen as a horizontal row of names, each with a
 * delete button. Deleting updates both the adapter's fileList and the datum of itemClassList entry
 * p. A server file is added to the removed files and dropped from the uploaded names and the
 * options; a local file is dropped from the datum's file list by path. Removing the last file
 * instead empties that datum's options and its server, uploaded and local file lists.
 */
package app.BrireRix.BrireRix.activity.previewEvent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.createevent.adapter.PreviewFieldsItemClass;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileHorizontalRecyclerView extends RecyclerView.Adapter<FileHorizontalRecyclerView.HorizontalViewHolder> {
    Context mContext;
    List<File> fileList;
    EditEventActivity showSelectedTemplate;
    List<String> uploadedFiles;
    List<PreviewFieldsItemClass> itemClassList;
    /**
     * Index into itemClassList of the field being edited; every delete path reads and writes only
     * that entry's datum.
     */
    int p;

    public FileHorizontalRecyclerView(Context mContext, List<File> fileList, EditEventActivity showSelectedTemplate, List<String> uploadedFiles, List<PreviewFieldsItemClass> itemClassList, int p) {
        this.mContext = mContext;
        this.fileList = fileList;
        this.showSelectedTemplate = showSelectedTemplate;
        this.uploadedFiles = uploadedFiles;
        this.itemClassList = itemClassList;
        this.p = p;
    }

    @NonNull
    @Override
    public FileHorizontalRecyclerView.HorizontalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_files, parent, false);
        return new HorizontalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FileHorizontalRecyclerView.HorizontalViewHolder holder, int position) {

        holder.tvAttachFileName.setText(fileList.get(position).getName());
        holder.tvAttachFileName.setSelected(true);

        // Unlike the preview adapters, this one leaves the delete button visible and sets no row
        // click.
        holder.btnDeleteFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // With one file left, the datum is reset wholesale instead of searched, so
                    // both the server case and the local case end in empty lists.
                    if (fileList.size() == 1) {
                        fileList.remove(position);
                        // notify the recycler view
                        notifyItemRemoved(position);
                        // Rebinding the remaining rows gives each listener the position it now
                        // holds.
                        notifyItemRangeChanged(position, fileList.size());
                        List<String> uploadedFileName = new ArrayList<>();
                        uploadedFileName.addAll(itemClassList.get(p).getDatum().getUploadedFileList());
                        List<String> v = new ArrayList<>();

                        itemClassList.get(p).getDatum().setOptions(new ArrayList<>());
                        itemClassList.get(p).getDatum().setServerFileList(new ArrayList<>());
                        itemClassList.get(p).getDatum().setUploadedFileList(new ArrayList<>());
                        itemClassList.get(p).getDatum().setFileList(new ArrayList<>());
                    } else {
                        // Treat the item as an uploaded file first; if that fails, drop it from the local file list
                        try {
                            List<String> uploadedFileName = new ArrayList<>();
                            uploadedFileName.addAll(itemClassList.get(p).getDatum().getUploadedFileList());
                            int k = fileList.size() - uploadedFileName.size();
                            List<String> v = new ArrayList<>();
                            // Throws when position is past the uploaded names, for example
                            // position 3 with three names. The catch branch below then handles the
                            // row as a local file.
                            v.add(uploadedFileName.get(position));
                            List<String> file = new ArrayList<>();
                            file.addAll(itemClassList.get(p).getDatum().getRemovedFiles());
                            file.addAll(v);
                            itemClassList.get(p).getDatum().setRemovedFiles(file);

                            // Removes the name at position, and any case-insensitive duplicate,
                            // from the copy before it is stored as both the uploaded list and the
                            // options.
                            for (int i = 0; i < uploadedFileName.size(); i++) {
                                if (uploadedFileName.get(position).equalsIgnoreCase(uploadedFileName.get(i))) {
                                    uploadedFileName.remove(i);

                                }
                            }
                            itemClassList.get(p).getDatum().setUploadedFileList(uploadedFileName);
                            List<Object> op = new ArrayList<>();
                            op.addAll(uploadedFileName);
                            itemClassList.get(p).getDatum().setOptions(op);
                        } catch (Exception e) {
                            // Compares paths ignoring case and removes the matching local File
                            // from datum p's file list.
                            List<File> fileList1 = new ArrayList<>();
                            fileList1.addAll(itemClassList.get(p).getDatum().getFileList());
                            for (int i1 = 0; i1 < fileList1.size(); i1++) {
                                if (fileList1.get(i1).getPath().equalsIgnoreCase(fileList.get(position).getPath())) {
                                    fileList1.remove(i1);
                                }
                            }
                            itemClassList.get(p).getDatum().setFileList(fileList1);
                        }
                        // This removal must come after the branches above, because the fallback
                        // reads fileList.get(position) to find the path.
                        fileList.remove(position);

                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, fileList.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    public class HorizontalViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvAttachFileName;
        private final ImageView btnDeleteFile;

        public HorizontalViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAttachFileName = itemView.findViewById(R.id.tvAttachFileName);
            btnDeleteFile = itemView.findViewById(R.id.btnDeleteFile);
        }
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }
}
