/*
 * Edits an existing event's fields by extending the create form's adapter. The constructor first
 * copies each field's saved options into its Datum with setSavedValues. Document and image rows
 * are then drawn by this class's own holders, and every other view type is handed to the parent.
 * Those two row types list the server files, built from RestClient's server URL plus each stored
 * path, followed by the files picked locally. Their upload buttons tell EditEventActivity the row
 * position and list before starting a picker from it. Datum objects are changed in place, so the
 * caller's item list sees every change.
 */
package app.BrireRix.BrireRix.activity.previewEvent;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.createevent.adapter.PreviewFieldsItemClass;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form of an existing event's fields for EditEventActivity. It is the create form with two
 * differences: every datum starts from the event's saved values, and the file and image rows list
 * the files already on the server next to the ones picked here, with pickers started from
 * EditEventActivity.
 */
public class PreviewFieldsAdapterClass extends app.BrireRix.BrireRix.activity.createevent.adapter.PreviewFieldsAdapterClass {

    /**
     * Receives picker results: the rows call its setPos and startActivityForResult, so it must be
     * the activity that shows this list.
     */
    EditEventActivity editEventActivity;

    public PreviewFieldsAdapterClass(List<PreviewFieldsItemClass> itemClassList, Context mContext, EditEventActivity editEventActivity) {
        // null fills the parent's third parameter; this class keeps its own activity reference in
        // the field below instead.
        super(itemClassList, mContext, null);
        this.editEventActivity = editEventActivity;
        // Every item is prepared up front rather than at bind time, so rows RecyclerView never
        // binds still carry their saved values when EditEventActivity sends them.
        for (int i = 0; i < itemClassList.size(); i++) {
            setSavedValues(itemClassList.get(i));
        }
    }

    /**
     * Copies the saved values in a field's options into the datum members that the form edits and
     * EditEventActivity sends back, so that a row which is never shown still keeps its value.
     */
    private void setSavedValues(PreviewFieldsItemClass item) {
        Datum datum = item.getDatum();
        // Filled only for list-type fields. Phone and location write straight into the datum, and
        // for other types this list stays empty and is never stored.
        List<String> values = new ArrayList<>();
        try {
            // If parsing or reading an element throws JSONException, the rest of the loop and the
            // currency step are skipped. The switch below still runs, so values keeps only what
            // was read before the failure, possibly nothing.
            JSONArray jsonArray = new JSONArray(datum.getOptions());
            for (int i = 0; i < jsonArray.length(); i++) {
                switch (item.getViewType()) {
                    case PreviewFieldsItemClass.LayoutDocument:
                    case PreviewFieldsItemClass.LayoutImage:
                        // server paths of the uploaded files and images
                        values.add(jsonArray.getString(i));
                        break;
                    case PreviewFieldsItemClass.LayoutDropdown:
                        // Dropdown options are objects; only each one's "key" is kept, in array
                        // order.
                        values.add(jsonArray.getJSONObject(i).getString("key"));
                        break;
                    case PreviewFieldsItemClass.LayoutEventPerson:
                    case PreviewFieldsItemClass.LayoutTag:
                        // Person and tag entries keep only their "name".
                        values.add(jsonArray.getJSONObject(i).getString("name"));
                        break;
                    case PreviewFieldsItemClass.LayoutPhone:
                        // Each element overwrites the previous values, so for phone and location
                        // the last element of the array wins.
                        datum.setCountryCode(jsonArray.getJSONObject(i).getString("countryCode"));
                        datum.setCountryCodeWithPlus(jsonArray.getJSONObject(i).getString("dialCode"));
                        break;
                    case PreviewFieldsItemClass.LayoutLocation:
                        datum.setCity(jsonArray.getJSONObject(i).getString("city"));
                        datum.setState(jsonArray.getJSONObject(i).getString("state"));
                        datum.setCountry(jsonArray.getJSONObject(i).getString("country"));
                        break;
                }
            }
            // Runs after the loop, so a currency datum still needs options that parse as a JSON
            // array for its selection to be read.
            if (item.getViewType() == PreviewFieldsItemClass.LayoutCurrency && datum.getSelectedCurrencySymbol() != null) {
                // the choice comes as a map with "id" and "symbol"
                JSONObject jsonObject = new JSONObject(new Gson().toJson(datum.getSelectedCurrencySymbol()));
                // A missing "id" or "symbol" throws JSONException, which is logged and leaves the
                // currency members unset.
                datum.setCurrencyId(jsonObject.getString("id"));
                datum.setCurrencySymbol(jsonObject.getString("symbol"));
            }
        } catch (JSONException e) {
            Log.e("JSON", "There was an error parsing the JSON", e);
        }
        // Phone, location and currency need no list and are absent from this switch; the other
        // listed types always get a list, empty when nothing was read.
        switch (item.getViewType()) {
            case PreviewFieldsItemClass.LayoutDocument: datum.setUploadedFileList(values); break;
            case PreviewFieldsItemClass.LayoutDropdown: datum.setOptionList(values); break;
            case PreviewFieldsItemClass.LayoutEventPerson: datum.setPersonTagList(values); break;
            case PreviewFieldsItemClass.LayoutImage: datum.setUploadedImageList(values); break;
            case PreviewFieldsItemClass.LayoutTag: datum.setTagsList(values); break;
        }
    }

    /**
     * The files already on the server, named by the datum's uploaded list, followed by the files
     * picked on this screen: the order the edit lists take their delete positions in.
     */
    private List<File> serverAndPickedFiles(List<String> uploaded, List<File> picked) {
        // Example: two uploaded paths and one picked file give three entries; indices 0 and 1 are
        // File objects made from the server URL text plus each path, and index 2 is the picked
        // file.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < uploaded.size(); i++) {
            files.add(new File(RestClient.getServerUrl() + uploaded.get(i)));
        }
        files.addAll(picked);
        return files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only these two view types get this class's holders, so onBindViewHolder must route by
        // the same types or its casts fail.
        if (viewType == PreviewFieldsItemClass.LayoutDocument) {
            return new LayoutDocumentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attachment, parent, false));
        } else if (viewType == PreviewFieldsItemClass.LayoutImage) {
            return new LayoutImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_images, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by the item's view type, matching onCreateViewHolder, so each cast holds as
        // long as both checks stay in step.
        if (itemClassList.get(position).getViewType() == PreviewFieldsItemClass.LayoutDocument) {
            ((LayoutDocumentViewHolder) holder).setViews(position);
        } else if (itemClassList.get(position).getViewType() == PreviewFieldsItemClass.LayoutImage) {
            ((LayoutImageViewHolder) holder).setViews(position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    class LayoutDocumentViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout btnUploadIcon;
        private TextView tvUploadText, tvAttachmentMeeting;
        private ImageView editAttachment, deleteAttachment;
        private RecyclerView filesRecycler;

        public LayoutDocumentViewHolder(View itemView) {
            super(itemView);

            tvAttachmentMeeting = itemView.findViewById(R.id.tvAttachmentMeeting);
            tvUploadText = itemView.findViewById(R.id.tvUploadText);
            btnUploadIcon = itemView.findViewById(R.id.btnUploadIcon);
            editAttachment = itemView.findViewById(R.id.editAttachment);
            deleteAttachment = itemView.findViewById(R.id.deleteAttachment);
            filesRecycler = itemView.findViewById(R.id.filesRecycler);
        }

        private void setViews(final int position) {
            Datum datum = itemClassList.get(position).getDatum();
            tvAttachmentMeeting.setText(datum.getLabel());
            tvUploadText.setHint(datum.getPlaceholder());
            // The shared attachment layout's edit and delete icons are hidden here; the template
            // field list shows them.
            editAttachment.setVisibility(View.GONE);
            deleteAttachment.setVisibility(View.GONE);

            // A delete in this list updates the datum's uploaded, removed and picked lists.
            filesRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            // Rebuilt on every bind, so the list reflects the datum's current uploaded and picked
            // lists.
            List<File> files = serverAndPickedFiles(datum.getUploadedFileList(), datum.getFileList());
            // The datum's own uploaded list is passed, together with the whole item list and this
            // position, so a delete in the child adapter can change this row's datum.
            filesRecycler.setAdapter(new FileHorizontalRecyclerView(mContext, files, editEventActivity, datum.getUploadedFileList(), itemClassList, position));

            btnUploadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.putExtra("return-data", true);
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The picked files come back through EditEventActivity to FilesPath for this
                    // row; request code 2 is for files.
                    editEventActivity.setPos(position, filesRecycler);
                    editEventActivity.startActivityForResult(Intent.createChooser(intent, "Select Files"), 2);
                }
            });
        }
    }

    class LayoutImageViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout btnUploadImage;
        private TextView tvUploadText, tvImage;
        private ImageView editImage, deleteImage;
        private RecyclerView imageRecycler;

        public LayoutImageViewHolder(View itemView) {
            super(itemView);

            tvImage = itemView.findViewById(R.id.tvImage);
            tvUploadText = itemView.findViewById(R.id.tvUploadText);
            btnUploadImage = itemView.findViewById(R.id.btnUploadImage);
            editImage = itemView.findViewById(R.id.editImage);
            deleteImage = itemView.findViewById(R.id.deleteImage);
            imageRecycler = itemView.findViewById(R.id.imagesRecycler);
        }

        private void setViews(final int position) {
            Datum datum = itemClassList.get(position).getDatum();
            tvImage.setText(datum.getLabel());
            tvUploadText.setHint(datum.getPlaceholder());
            // The template list's edit and delete icons are hidden here too.
            editImage.setVisibility(View.GONE);
            deleteImage.setVisibility(View.GONE);

            // A delete in this grid updates the datum's uploaded, removed and picked lists.
            imageRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Server images come first, then picked ones, so delete positions in the grid follow
            // that order.
            List<File> images = serverAndPickedFiles(datum.getUploadedImageList(), datum.getImageList());
            // As with documents, the datum's own uploaded image list and this row position go to
            // the child adapter.
            imageRecycler.setAdapter(new HorizontalRecyclerView(mContext, images, editEventActivity, datum.getUploadedImageList(), itemClassList, position));

            btnUploadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // The picked images come back through EditEventActivity to onActivityResult
                    // for this row; request code 1 is for images.
                    editEventActivity.setPos(position, imageRecycler);
                    editEventActivity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                }
            });
        }
    }
}
