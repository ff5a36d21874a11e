/*
 * Renders a read-only preview of an event's form fields in a RecyclerView, one row per
 * PreviewFieldsItemClass. getItemViewType passes each row's view type through, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder calls that holder's setViews with
 * the position. Each setViews reads the row's datum, fills labels and values, and hides or
 * disables the edit, delete and picker controls. Several also write parsed options back into the
 * same datum: server file lists, option keys, tag names, city, state and country. Image results
 * return through onActivityResult and file results through FilesPath; both update the datum at the
 * given row and then rebind every row with notifyDataSetChanged.
 */
package app.BrireRix.BrireRix.activity.previewEvent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.extras.Utils;
import app.BrireRix.BrireRix.activity.createevent.adapter.PreviewFieldsItemClass;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.extras.FileUtilsNew;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mixes many holder types under the raw RecyclerView.Adapter, so onBindViewHolder casts each
 * holder by the row's view type. The cast holds because getItemViewType returns that same type for
 * the position.
 */
public class EventPreviewFieldsAdapterClass extends RecyclerView.Adapter {

    int mYear;
    int mMonth;
    int mDay;
    int mHour;
    int mMinute;
    /**
     * Rows in display order, so RecyclerView position i is element i. Holders and their listeners
     * capture a position and read or write itemClassList.get(position).getDatum(). The list must
     * not be reordered or resized without a notify call, or those listeners would touch a
     * different row.
     */
    private List<PreviewFieldsItemClass> itemClassList;
    /**
     * Used for toasts, the asset manager, resources and the spinner adapters. Inflation uses the
     * parent's context, but everything after inflation goes through this one.
     */
    Context mContext;
    ArrayList<String> tagsInfo = new ArrayList<String>();
    EventPreviewFieldsAdapterClass previewFieldsAdapterClass;
    /**
     * Activity that launches the image and file pickers. Holders call its setPos before
     * startActivityForResult so the result can be routed back to the right row.
     */
    PreviewEventActivity showSelectedTemplate;


    /**
     * Keeps the given list itself, not a copy, so edits the holders make to its datums are visible
     * to whoever passed it in.
     */
    public EventPreviewFieldsAdapterClass(List<PreviewFieldsItemClass> itemClassList, Context mContext, PreviewEventActivity showSelectedTemplate) {
        this.itemClassList = itemClassList;
        this.mContext = mContext;
        this.showSelectedTemplate = showSelectedTemplate;
    }

    /**
     * Replaces the whole list and rebinds every row. There is no diffing, so each visible holder
     * runs setViews again from the new list's datums.
     */
    public void swapItems(List<PreviewFieldsItemClass> items) {
        this.itemClassList = items;
        notifyDataSetChanged();
    }


    /**
     * Passes the row's own type through when it is one of the 23 known layout constants and
     * returns -1 otherwise. onCreateViewHolder has no case for -1 and returns null for it.
     */
    @Override
    public int getItemViewType(int position) {
        switch (itemClassList.get(position).getViewType()) {
            case PreviewFieldsItemClass.LayoutDate:
                return PreviewFieldsItemClass.LayoutDate;
            case PreviewFieldsItemClass.LayoutString:
                return PreviewFieldsItemClass.LayoutString;
            case PreviewFieldsItemClass.LayoutNumber:
                return PreviewFieldsItemClass.LayoutNumber;
            case PreviewFieldsItemClass.LayoutDocument:
                return PreviewFieldsItemClass.LayoutDocument;
            case PreviewFieldsItemClass.LayoutEmail:
                return PreviewFieldsItemClass.LayoutEmail;
            case PreviewFieldsItemClass.LayoutPhone:
                return PreviewFieldsItemClass.LayoutPhone;
            case PreviewFieldsItemClass.LayoutDropdown:
                return PreviewFieldsItemClass.LayoutDropdown;
            case PreviewFieldsItemClass.LayoutEventName:
                return PreviewFieldsItemClass.LayoutEventName;
            case PreviewFieldsItemClass.LayoutEventDescription:
                return PreviewFieldsItemClass.LayoutEventDescription;
            case PreviewFieldsItemClass.LayoutEventDate:
                return PreviewFieldsItemClass.LayoutEventDate;
            case PreviewFieldsItemClass.LayoutEventTime:
                return PreviewFieldsItemClass.LayoutEventTime;
            case PreviewFieldsItemClass.LayoutEventPerson:
                return PreviewFieldsItemClass.LayoutEventPerson;
            case PreviewFieldsItemClass.LayoutNotes:
                return PreviewFieldsItemClass.LayoutNotes;
            case PreviewFieldsItemClass.LayoutWeblink:
                return PreviewFieldsItemClass.LayoutWeblink;
            case PreviewFieldsItemClass.LayoutTime:
                return PreviewFieldsItemClass.LayoutTime;
            case PreviewFieldsItemClass.LayoutImage:
                return PreviewFieldsItemClass.LayoutImage;
            case PreviewFieldsItemClass.LayoutColor:
                return PreviewFieldsItemClass.LayoutColor;
            case PreviewFieldsItemClass.LayoutTag:
                return PreviewFieldsItemClass.LayoutTag;
            case PreviewFieldsItemClass.LayoutReminder:
                return PreviewFieldsItemClass.LayoutReminder;
            case PreviewFieldsItemClass.LayoutPriority:
                return PreviewFieldsItemClass.LayoutPriority;
            case PreviewFieldsItemClass.LayoutFrequency:
                return PreviewFieldsItemClass.LayoutFrequency;
            case PreviewFieldsItemClass.LayoutLocation:
                return PreviewFieldsItemClass.LayoutLocation;
            case PreviewFieldsItemClass.LayoutCurrency:
                return PreviewFieldsItemClass.LayoutCurrency;
            default:
                return -1;
        }
    }

    /**
     * Reads the bundled currencydb.json asset into one UTF-8 string for the currency row to parse.
     * If opening or reading throws an IOException, the stack trace is printed and null is returned
     * instead of partial text.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = mContext.getAssets().open("currencydb.json");
            // The buffer is sized from available() and filled by one read call, and the stream is
            // closed before the bytes are decoded.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Formats a calendar built from the three ints as dd/MM/yyyy in the default locale. The
     * calendar is first reset to epoch zero, so any field the set call leaves alone comes from
     * that instant and not from the current time.
     */
    private static String formatDate(int day, int month, int year) {
        // Create a DateFormatter object for displaying date in specified format.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        calendar.set(day, month, year);
        Date chosenDate = calendar.getTime();

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String stringChosenDate = format.format(chosenDate);
        return stringChosenDate;
    }

    /**
     * Adds picked files to the attachment list of the row at pos. The list passed in is the one
     * stored, with earlier files appended after the new ones. For example, 2 stored plus 3 picked
     * stores the 3 new files followed by the 2 old ones. When the stored and picked files together
     * exceed 5, the call only shows a toast.
     */
    public void FilesPath(List<File> uriList, int pos) {
        // The check reads the row's datum before any change, so it sees the list as left by the
        // last accepted pick. A row already at exactly 5 rejects even a single extra file.
        if (this.itemClassList.get(pos).getDatum().getFileList().size() + uriList.size() > 5) {
            Toast.makeText(mContext, "You can select only 5 files at a time. You can upload more in next time.", Toast.LENGTH_SHORT).show();
        } else {
            // When nothing is stored, the caller's list becomes the row's file list as is, with no
            // copy made.
            if (this.itemClassList.get(pos).getDatum().getFileList().size() > 0) {
                uriList.addAll(itemClassList.get(pos).getDatum().getFileList());
                this.itemClassList.get(pos).getDatum().setFileList(uriList);
            } else {
                this.itemClassList.get(pos).getDatum().setFileList(uriList);
            }
            // Rebinding all rows lets LayoutDocumentViewHolder rebuild its list from
            // getServerFileList followed by getFileList, so new files appear after any server
            // files.
            notifyDataSetChanged();
        }
    }

    /**
     * Handles a picker result for the image row at pos. Only request code 1 is acted on; any other
     * code returns with nothing changed. Accepted images are stored on that row's datum through
     * setImageList, and every row is then rebound so the grid redraws.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, int pos, RecyclerView filesRecycler) {
        Log.d("MyAdapter", "onActivityResult");
        ArrayList<Uri> arrayList = new ArrayList<>();
        // Gathers the accepted picks in pick order. It later becomes the row's image list, with
        // the already stored images appended after it.
        List<File> filesList = new ArrayList<>();
        List<File> files = new ArrayList<>();

        String filePath = null;
        Uri copy = null;
        // Request code 1 is the image picker
        if (requestCode == 1) {
            // A multi-select pick arrives as ClipData. A single pick arrives through getData and
            // takes the else branch.
            if (data.getClipData() != null) {
                int countClipData = data.getClipData().getItemCount();
                int currentImageSelect = 0;


                // This first cap counts only the new batch. Picking 6 items rejects all of them
                // before any file is opened, while 5 picked passes here and then faces the
                // combined check below.
                if (countClipData > 5) {
                    Toast.makeText(mContext, "You can select only 5 images at a time. You can upload more in next time.", Toast.LENGTH_SHORT).show();
                } else {
                    while (currentImageSelect < countClipData) {
                        Uri imageUri = data.getClipData().getItemAt(currentImageSelect).getUri();
                        copy = imageUri;
                        // FileUtilsNew resolves the content Uri to a filesystem path so that
                        // File.length can give the size.
                        filePath = FileUtilsNew.getPathFromUri(mContext, imageUri);
                        File file = new File(filePath);
                        // Size is taken in whole KiB by integer division, and the long is turned
                        // into an int through its string form. The limit 5 * 1024 is 5120 KiB. A
                        // file of 5,243,904 bytes is 5121 KiB, so it is skipped with a toast while
                        // the rest of the batch is still checked.
                        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                        if (file_size > 5 * 1024) {
                            Toast.makeText(mContext, "Too Large File! You Can Only Upload A Image Maximum of 5 MB", Toast.LENGTH_SHORT).show();

                        } else {
                            filesList.add(file);
                            arrayList.add(copy);
                        }
                        currentImageSelect = currentImageSelect + 1;
                    }
                    // Newly picked images go ahead of the ones already stored. A row whose stored
                    // and new images together exceed 5 keeps its list, and the new picks are discarded.
                    if (itemClassList.get(pos).getDatum().getImageList().size() > 0) {
                        if (itemClassList.get(pos).getDatum().getImageList().size() + filesList.size() > 5) {
                            Toast.makeText(mContext, "You can select only 5 images at a time. You can upload more in next time.", Toast.LENGTH_SHORT).show();
                        } else {
                            filesList.addAll(itemClassList.get(pos).getDatum().getImageList());
                            this.itemClassList.get(pos).getDatum().setImageList(filesList);
                        }
                    } else {
                        this.itemClassList.get(pos).getDatum().setImageList(filesList);
                    }
                    // Runs whenever the batch passed the first cap, even if the combined check
                    // rejected it, so the rows are redrawn from their datums either way.
                    notifyDataSetChanged();
                }
            } else {
                // Single pick: the same path lookup and 5120 KiB limit apply. An oversize file
                // just adds nothing to filesList, and the code still goes on to the merge below.
                copy = data.getData();
                String filePath1 = FileUtilsNew.getPathFromUri(mContext, copy);
                File file = new File(filePath1);
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                if (file_size > 5 * 1024) {
                    Toast.makeText(mContext, "Too Large File! You Can Only Upload A Image Maximum Of 5 MB", Toast.LENGTH_SHORT).show();
                } else {
                    filesList.add(file);
                }

                // For a single pick, only the stored count is checked. Exactly 5 stored shows the
                // toast and keeps the list, while 4 stored plus 1 new gives 5, with the new image
                // first. If the new file was too large, filesList is empty and the stored images
                // are set again unchanged.
                if (itemClassList.get(pos).getDatum().getImageList().size() > 0) {
                    if (itemClassList.get(pos).getDatum().getImageList().size() == 5) {
                        Toast.makeText(mContext, "You can select only 5 images at a time. You can upload more in next time.", Toast.LENGTH_SHORT).show();
                    } else {
                        filesList.addAll(itemClassList.get(pos).getDatum().getImageList());
                        this.itemClassList.get(pos).getDatum().setImageList(filesList);
                    }
                } else {
                    this.itemClassList.get(pos).getDatum().setImageList(filesList);
                }

                // Rebinds after every single pick, including a rejected one, so the image row
                // redraws from its datum.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Pads a day or month to two digits for display: 7 becomes 07 and 12 stays 12. Values of 10 or
     * more are returned as their plain decimal text.
     */
    public String convertDate(int dayOrMonth) {
        String dateDayOrMonth;
        if (dayOrMonth >= 10) {
            dateDayOrMonth = String.valueOf(dayOrMonth);
        } else {
            dateDayOrMonth = "0" + dayOrMonth;
        }
        return dateDayOrMonth;
    }


    /**
     * Inflates the layout for the view type without attaching it to parent, as RecyclerView
     * requires, and wraps it in the matching holder. A type with no case returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        RecyclerView.ViewHolder vh = null;

        switch (viewType) {
            case PreviewFieldsItemClass.LayoutDate:
                View viewDate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_date_preview, parent, false);
                vh = new LayoutDateViewHolder(viewDate);
                return vh;
            case PreviewFieldsItemClass.LayoutString:
                View viewString = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_string_preview, parent, false);
                vh = new LayoutStringViewHolder(viewString);
                return vh;
            case PreviewFieldsItemClass.LayoutNumber:
                View viewNumber = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_number_preview, parent, false);
                vh = new LayoutNumberViewHolder(viewNumber);
                return vh;
            case PreviewFieldsItemClass.LayoutDocument:
                View viewDocument = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attachment_preview, parent, false);
                vh = new LayoutDocumentViewHolder(viewDocument);
                return vh;
            case PreviewFieldsItemClass.LayoutEmail:
                View viewEmail = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_email_preview, parent, false);
                vh = new LayoutEmailViewHolder(viewEmail);
                return vh;
            case PreviewFieldsItemClass.LayoutPhone:
                View viewPhone = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_phonenumber_preview, parent, false);
                vh = new LayoutPhoneViewHolder(viewPhone);
                return vh;
            case PreviewFieldsItemClass.LayoutDropdown:
                View viewDropdown = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dropdown_preview, parent, false);
                vh = new LayoutDropdownViewHolder(viewDropdown);
                return vh;
            case PreviewFieldsItemClass.LayoutEventName:
                View viewEventName = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_name_preview, parent, false);
                vh = new LayoutEventNameViewHolder(viewEventName);
                return vh;
            case PreviewFieldsItemClass.LayoutEventDescription:
                View viewEventDescription = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_description_preview, parent, false);
                vh = new LayoutEventDescriptionViewHolder(viewEventDescription);
                return vh;
            case PreviewFieldsItemClass.LayoutEventDate:
                View viewEventDate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_date_preview, parent, false);
                vh = new LayoutEventDateViewHolder(viewEventDate);
                return vh;
            case PreviewFieldsItemClass.LayoutEventTime:
                View viewEventTime = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_time_preview, parent, false);
                vh = new LayoutEventTimeViewHolder(viewEventTime);
                return vh;
            case PreviewFieldsItemClass.LayoutEventPerson:
                View viewEventPerson = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_person_preview, parent, false);
                vh = new LayoutEventPersonViewHolder(viewEventPerson);
                return vh;
            case PreviewFieldsItemClass.LayoutNotes:
                View viewNotes = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notes_preview, parent, false);
                vh = new LayoutNotesViewHolder(viewNotes);
                return vh;
            case PreviewFieldsItemClass.LayoutWeblink:
                View viewWeblink = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_weblink_preview, parent, false);
                vh = new LayoutWeblinkViewHolder(viewWeblink);
                return vh;
            case PreviewFieldsItemClass.LayoutTime:
                View viewTime = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_time_preview, parent, false);
                vh = new LayoutTimeViewHolder(viewTime);
                return vh;
            case PreviewFieldsItemClass.LayoutImage:
                View viewImage = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_images_preview, parent, false);
                vh = new LayoutImageViewHolder(viewImage);
                return vh;
            case PreviewFieldsItemClass.LayoutColor:
                View viewColor = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_color_preview, parent, false);
                vh = new LayoutColorViewHolder(viewColor);
                return vh;
            // The tag row reuses the event-person layout, so LayoutTagViewHolder looks up the same
            // tvTag and chip_group ids as LayoutEventPersonViewHolder.
            case PreviewFieldsItemClass.LayoutTag:
                View viewTag = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_person_preview, parent, false);
                vh = new LayoutTagViewHolder(viewTag);
                return vh;
            case PreviewFieldsItemClass.LayoutReminder:
                View viewReminder = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_reminder_preview, parent, false);
                vh = new LayoutReminderViewHolder(viewReminder);
                return vh;
            case PreviewFieldsItemClass.LayoutPriority:
                View viewPriority = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_priority_preview, parent, false);
                vh = new LayoutPriorityViewHolder(viewPriority);
                return vh;
            case PreviewFieldsItemClass.LayoutFrequency:
                View viewFrequency = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_frequency_preview, parent, false);
                vh = new LayoutFrequencyViewHolder(viewFrequency);
                return vh;

            case PreviewFieldsItemClass.LayoutLocation:
                View viewLocation = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_location_preview, parent, false);
                vh = new LayoutLocationViewHolder(viewLocation);
                return vh;

            case PreviewFieldsItemClass.LayoutCurrency:
                View viewCurrency = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_currency_preview, parent, false);
                vh = new LayoutCurrencyViewHolder(viewCurrency);
                return vh;

            default:
                return null;
        }


    }

    /**
     * Dispatches on the row's view type and leaves all binding to the holder. The cast is sound
     * because onCreateViewHolder built the holder from the same type. A type with no case returns
     * without touching the holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        switch (this.itemClassList.get(position).getViewType()) {
            case PreviewFieldsItemClass.LayoutDate:
                String stringTitle = this.itemClassList.get(position).getStringTitle();
                String stringValueHint = this.itemClassList.get(position).getStringValueHint();
                final LayoutDateViewHolder layoutDateViewHolder = ((LayoutDateViewHolder) holder);
                layoutDateViewHolder.setViews(position);
                break;
            case PreviewFieldsItemClass.LayoutString:
                ((LayoutStringViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutNumber:
                ((LayoutNumberViewHolder) holder).setViews(position);
                break;
            case PreviewFieldsItemClass.LayoutDocument:
                ((LayoutDocumentViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutEmail:
                ((LayoutEmailViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutPhone:
                ((LayoutPhoneViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutDropdown:
                ((LayoutDropdownViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutEventName:
                ((LayoutEventNameViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutEventDescription:
                ((LayoutEventDescriptionViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutEventDate:
                ((LayoutEventDateViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutEventTime:
                ((LayoutEventTimeViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutEventPerson:
                ((LayoutEventPersonViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutNotes:
                ((LayoutNotesViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutWeblink:
                ((LayoutWeblinkViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutTime:
                ((LayoutTimeViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutImage:
                ((LayoutImageViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutColor:
                ((LayoutColorViewHolder) holder).setViews(position);
                break;


            case PreviewFieldsItemClass.LayoutTag:
                ((LayoutTagViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutReminder:
                ((LayoutReminderViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutPriority:
                ((LayoutPriorityViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutFrequency:
                ((LayoutFrequencyViewHolder) holder).setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutLocation:
                ((LayoutLocationViewHolder) holder).setViews(position);
                break;
            case PreviewFieldsItemClass.LayoutCurrency:
                ((LayoutCurrencyViewHolder) holder).setViews(position);
                break;


            default:
                return;
        }
    }

    /**
     * The row count comes straight from the current list, so after swapItems it reflects the new
     * list.
     */
    @Override
    public int getItemCount() {
        return itemClassList.size();
    }


    /**
     * Shows a labelled date as read-only text. The pick icon is hidden when the default is empty.
     */
    class LayoutDateViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvDate;
        private final TextView edDate;
        private final ImageView ivPickDate;

        public LayoutDateViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            edDate = itemView.findViewById(R.id.edDate);
            ivPickDate = itemView.findViewById(R.id.ivPickDate);
        }

        /**
         * Expects the default value as dd/MM/yyyy. An empty value hides the picker icon and also
         * fails the parse, so the date text is cleared.
         */
        private void setViews(int position) {
            tvDate.setText(itemClassList.get(position).getDatum().getLabel());

            if (itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("")) {
                ivPickDate.setVisibility(View.GONE);
            }

            // The value is parsed with an English-locale dd/MM/yyyy format, formatted back, parsed
            // again with the default locale, and finally rendered as EEE, dd MMM, yyyy, so day and
            // month names follow the device locale. Parsing is lenient by default, so an
            // out-of-range day rolls into the next month rather than failing.
            try {
                String dateInput = itemClassList.get(position).getDatum().getDefaultValue();

                SimpleDateFormat output2 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                Date date = output2.parse(dateInput);
                String formatted2 = output2.format(date);

                SimpleDateFormat input2 = new SimpleDateFormat("dd/MM/yyyy");
                Date date2 = input2.parse(formatted2);
                String formattedDate = new SimpleDateFormat("EEE, dd MMM, yyyy").format(date2);

                edDate.setText(formattedDate);

            } catch (Exception e) {
                e.printStackTrace();
                edDate.setText("");
            }
        }
    }

    /**
     * Shows a label and its default value as plain text; nothing is written back to the datum.
     */
    class LayoutStringViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvString;
        private final TextView edString;

        public LayoutStringViewHolder(View itemView) {
            super(itemView);
            tvString = itemView.findViewById(R.id.tvString);
            edString = itemView.findViewById(R.id.edString);

        }

        public void setViews(final int position) {
            tvString.setText(itemClassList.get(position).getDatum().getLabel());
            edString.setText(itemClassList.get(position).getDatum().getDefaultValue());
        }

    }

    /**
     * Shows a number in a disabled EditText with edit and delete hidden. It keeps one TextWatcher
     * per holder that copies text changes into the bound row's datum.
     */
    class LayoutNumberViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvNumber;
        private final EditText edNumber;
        private final ImageView editNumber;
        private final ImageView deleteNumber;
        /**
         * The watcher attached for the current bind, kept so the next bind can detach it before
         * the holder is reused.
         */
        private TextWatcher numberWatcher;

        public LayoutNumberViewHolder(View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            edNumber = itemView.findViewById(R.id.edNumber);
            editNumber = itemView.findViewById(R.id.editNumber);
            deleteNumber = itemView.findViewById(R.id.deleteNumber);
        }

        private void setViews(final int position) {
            tvNumber.setText(itemClassList.get(position).getDatum().getLabel());
            // The old watcher is detached before setText. Otherwise setting the new row's text
            // would fire it and store that text in the datum of the row this holder showed before.
            if (numberWatcher != null) {
                edNumber.removeTextChangedListener(numberWatcher);
            }
            edNumber.setText(itemClassList.get(position).getDatum().getDefaultValue());

            edNumber.setEnabled(false);
            editNumber.setVisibility(View.GONE);
            deleteNumber.setVisibility(View.GONE);

            // The last onTextChanged argument is the number of characters inserted. One or more
            // stores the whole current text. Zero, a change that only removes characters, stores
            // an empty string whatever text is left.
            numberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (i2 >= 1) {
                        itemClassList.get(position).getDatum().setDefaultValue(charSequence.toString());
                    } else if (i2 == 0) {
                        itemClassList.get(position).getDatum().setDefaultValue("");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            // Attached after setText, so this bind's own text does not trigger a write back.
            edNumber.addTextChangedListener(numberWatcher);
        }

    }

    /**
     * Shows attachments as a vertical list of server files followed by locally picked ones. The
     * upload, edit and delete controls are hidden in the preview.
     */
    class LayoutDocumentViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvAttachmentMeeting;
        private final TextView tvUploadText;
        private final FrameLayout btnUploadIcon;
        private final ImageView editAttachment;
        private final ImageView deleteAttachment;
        private final RecyclerView filesRecycler;
        private final TextView tvNoAttachement;

        public LayoutDocumentViewHolder(View itemView) {
            super(itemView);
            tvAttachmentMeeting = itemView.findViewById(R.id.tvAttachmentMeeting);
            tvUploadText = itemView.findViewById(R.id.tvUploadText);
            btnUploadIcon = itemView.findViewById(R.id.btnUploadIcon);
            editAttachment = itemView.findViewById(R.id.editAttachment);
            deleteAttachment = itemView.findViewById(R.id.deleteAttachment);
            filesRecycler = itemView.findViewById(R.id.filesRecycler);
            tvNoAttachement = itemView.findViewById(R.id.tvNoFilesAttachment);
        }

        private void setViews(final int position) {
            tvAttachmentMeeting.setText(itemClassList.get(position).getDatum().getLabel());
            tvUploadText.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editAttachment.setVisibility(View.GONE);
            deleteAttachment.setVisibility(View.GONE);
            // Reset on every bind because the holder is recycled. tvNoAttachement is shown again
            // below only when the row has no files.
            tvNoAttachement.setVisibility(View.GONE);
            btnUploadIcon.setVisibility(View.GONE);

            List<String> fetchImageList = new ArrayList<>();
            List<File> fetchImageFileList = new ArrayList<>();
            try {
                // Options holds a JSON array of server-relative paths. Each becomes a File named
                // by RestClient.getServerUrl() plus the path, and the raw path is kept in
                // fetchImageList. A parse failure is logged and leaves both lists empty.
                JSONArray jsonArrayImages = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < jsonArrayImages.length(); i++) {
                    File fetchImages = new File(RestClient.getServerUrl() + jsonArrayImages.get(i).toString());

                    fetchImageList.add(jsonArrayImages.get(i).toString());
                    fetchImageFileList.add(fetchImages);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            // Only a non-empty parse overwrites the datum's server and uploaded lists, so a row
            // whose options parse to nothing keeps the lists set by an earlier bind.
            if (fetchImageFileList.size() > 0) {
                itemClassList.get(position).getDatum().setServerFileList(fetchImageFileList);
                itemClassList.get(position).getDatum().setUploadedFileList(fetchImageList);
            }

            // Server files come first, then picked files from getFileList. With 2 server files and
            // 1 picked, the list has 3 entries and the picked file is last.
            List<File> newImagesList = new ArrayList<>();
            newImagesList.addAll(itemClassList.get(position).getDatum().getServerFileList());
            newImagesList.addAll(itemClassList.get(position).getDatum().getFileList());

            if (newImagesList.size() == 0) {
                tvNoAttachement.setVisibility(View.VISIBLE);
            }
            // A new layout manager and adapter are set on each bind. The adapter receives the row
            // list and position, so it can reach the same datum.
            filesRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            EventFileHorizontalRecyclerView adapterFI = new EventFileHorizontalRecyclerView(mContext, newImagesList, showSelectedTemplate, fetchImageList, itemClassList, position);
            filesRecycler.setAdapter(adapterFI);

            btnUploadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    } else {
                        intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.INTERNAL_CONTENT_URI);
                    }
                    intent.setType("*/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.putExtra("return-data", true);

                    // EXTRA_ALLOW_MULTIPLE exists from API 18, so it is only added there.
                    // Multi-select results come back as ClipData.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    }
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // setPos records the row and its list before launch so the activity can hand
                    // the result back. Request code 2 marks a file pick; the image row uses 1.
                    showSelectedTemplate.setPos(position, filesRecycler);
                    showSelectedTemplate.startActivityForResult(Intent.createChooser(intent, "Select Files"), 2);
                }
            });
        }
    }

    /**
     * Shows a label and an email value as text, with edit and delete hidden.
     */
    class LayoutEmailViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvEmail;
        private final TextView edEmail;
        private final ImageView editEmail;
        private final ImageView deleteEmail;

        public LayoutEmailViewHolder(View itemView) {
            super(itemView);
            tvEmail = itemView.findViewById(R.id.tvEmail);
            edEmail = itemView.findViewById(R.id.edEmail);
            editEmail = itemView.findViewById(R.id.editEmail);
            deleteEmail = itemView.findViewById(R.id.deleteEmail);
        }

        private void setViews(final int position) {
            tvEmail.setText(itemClassList.get(position).getDatum().getLabel());
            edEmail.setText(itemClassList.get(position).getDatum().getDefaultValue());
            editEmail.setVisibility(View.GONE);
            deleteEmail.setVisibility(View.GONE);
        }

    }

    /**
     * Shows a phone number with its country picker set from the row's options.
     */
    class LayoutPhoneViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvPhoneNumber;
        private final TextView edPhone;
        private final CountryCodePicker ccp;
        private final ImageView editPhone;
        private final ImageView deletePhone;

        public LayoutPhoneViewHolder(View itemView) {
            super(itemView);
            tvPhoneNumber = itemView.findViewById(R.id.tvPhoneNumber);
            edPhone = itemView.findViewById(R.id.edPhoneNumber);
            ccp = itemView.findViewById(R.id.ccp);
            editPhone = itemView.findViewById(R.id.editPhone);
            deletePhone = itemView.findViewById(R.id.deletePhone);

        }

        private void setViews(final int position) {
            tvPhoneNumber.setText(itemClassList.get(position).getDatum().getLabel());

            try {
                // Options is a JSON array of objects with countryCode and dialCode. Each entry
                // sets the picker and the text again, so with several entries the last one decides
                // what shows.
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String selectedCode = jsonArray.getJSONObject(i).getString("countryCode");
                    String dialCode = jsonArray.getJSONObject(i).getString("dialCode");

                    ccp.setCountryForNameCode(selectedCode);

                    // A non-empty default shows the picker and prefixes the dial code as plain
                    // text, so a dialCode of 91 with value 12345 shows 9112345. An empty default
                    // hides the picker and clears the text.
                    if (!itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("")) {
                        ccp.setVisibility(View.VISIBLE);
                        edPhone.setText(dialCode + itemClassList.get(position).getDatum().getDefaultValue());
                    } else if (itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("")) {
                        ccp.setVisibility(View.GONE);
                        edPhone.setText("");
                    }
                }

            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            // Made unclickable so the country can't be changed in the preview. Edit and delete are
            // hidden as in the other read-only rows.
            ccp.setClickable(false);
            editPhone.setVisibility(View.GONE);
            deletePhone.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a dropdown's options in a disabled spinner, with its logo, edit and delete hidden. It
     * selects the entry that matches the stored default.
     */
    class LayoutDropdownViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvDropdown;
        private final ImageView editDropdown;
        private final ImageView deleteDropdown;
        private final Spinner dropdownListSpinner;
        private final ImageView ivLogoDropdown;

        public LayoutDropdownViewHolder(View itemView) {
            super(itemView);
            tvDropdown = itemView.findViewById(R.id.tvDropdown);
            editDropdown = itemView.findViewById(R.id.editDropdown);
            deleteDropdown = itemView.findViewById(R.id.deleteDropdown);
            dropdownListSpinner = itemView.findViewById(R.id.dropDownListSpinner);
            ivLogoDropdown = itemView.findViewById(R.id.ivLogoDropdown);
        }

        private void setViews(final int position) {
            tvDropdown.setText(itemClassList.get(position).getDatum().getLabel());
            ArrayList<String> spinnerArray = new ArrayList<String>();
            ArrayList<String> spinnerValuesArray = new ArrayList<String>();
            ArrayList<String> spinnerOptionList = new ArrayList<String>();

            ivLogoDropdown.setVisibility(View.GONE);
            dropdownListSpinner.setEnabled(false);

            try {
                // Options is a JSON array of objects with key and value. Keys are what the spinner
                // lists and what is stored as the option list; values are kept only to match the
                // default.
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String selectedKey = jsonArray.getJSONObject(i).getString("key");
                    String selectedValue = jsonArray.getJSONObject(i).getString("value");

                    spinnerArray.add(selectedKey);
                    spinnerValuesArray.add(selectedValue);
                    spinnerOptionList.add(selectedKey);
                }

            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            // An empty parse leaves the datum's option list as it was.
            if (spinnerOptionList.size() != 0) {
                itemClassList.get(position).getDatum().setOptionList(spinnerOptionList);
            }

            // spinner_view serves both the closed spinner and its drop-down rows. Any exception
            // from building the adapter or selecting is printed, and the listener below is still
            // attached.
            try {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mContext,
                        R.layout.spinner_view, spinnerOptionList);
                dataAdapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownListSpinner.setAdapter(dataAdapter);

                // The default is looked up among the option values, then among the lower-cased
                // keys a pick stores; -1 when it matches neither.
                int spinnerPosition = Utils.optionIndex(spinnerValuesArray, spinnerOptionList, itemClassList.get(position).getDatum().getDefaultValue());
                dropdownListSpinner.setSelection(spinnerPosition);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Set after setSelection, but a spinner can still report its selection after layout.
            // So a bind alone may store the shown key, trimmed and lower-cased, as the default and
            // its index as position; for example, key Option A is stored as option a.
            dropdownListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i2, long l) {
                    String selectedItem = dropdownListSpinner.getSelectedItem().toString().trim();
                    itemClassList.get(position).getDatum().setPosition(i2);
                    itemClassList.get(position).getDatum().setDefaultValue(selectedItem.toLowerCase());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            editDropdown.setVisibility(View.GONE);
            deleteDropdown.setVisibility(View.GONE);
        }

    }

    /**
     * The event-name row hides its only view, so its title shows nothing in the preview.
     */
    class LayoutEventNameViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvEventName;

        public LayoutEventNameViewHolder(View itemView) {
            super(itemView);
            tvEventName = itemView.findViewById(R.id.tvEventName);
        }

        private void setViews(final int position) {
            tvEventName.setVisibility(View.GONE);
        }
    }

    /**
     * Both description views are hidden, so the row shows neither text nor the no-description
     * message.
     */
    class LayoutEventDescriptionViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvEventDescription;
        private final TextView tvNoDescription;

        public LayoutEventDescriptionViewHolder(View itemView) {
            super(itemView);
            tvEventDescription = itemView.findViewById(R.id.tvEventDescription);
            tvNoDescription = itemView.findViewById(R.id.tvNoDescription);
        }

        private void setViews(final int position) {

            tvEventDescription.setVisibility(View.GONE);
            tvNoDescription.setVisibility(View.GONE);

        }
    }

    /**
     * Uses the same date conversion as LayoutDateViewHolder. A value that fails to parse leaves
     * the text as the layout or an earlier bind set it.
     */
    class LayoutEventDateViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvEventTitle;
        private final TextView tvEventDate;
        private final ImageView ivPickDate;

        public LayoutEventDateViewHolder(View itemView) {
            super(itemView);
            tvEventTitle = itemView.findViewById(R.id.tvEventTitle);
            tvEventDate = itemView.findViewById(R.id.tvEventDate);
            ivPickDate = itemView.findViewById(R.id.ivPickDate);

        }

        private void setViews(final int position) {
            tvEventTitle.setText(itemClassList.get(position).getDatum().getLabel());
            try {
                String dateInput = itemClassList.get(position).getDatum().getDefaultValue();

                SimpleDateFormat output2 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                Date date = output2.parse(dateInput);
                String formatted2 = output2.format(date);

                SimpleDateFormat input2 = new SimpleDateFormat("dd/MM/yyyy");
                Date date2 = input2.parse(formatted2);
                String formattedDate = new SimpleDateFormat("EEE, dd MMM, yyyy").format(date2);

                tvEventDate.setText(formattedDate);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows the time value exactly as stored, with no parsing. The pick icon is looked up but left
     * as the layout sets it.
     */
    class LayoutEventTimeViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvEventTime;
        private final TextView tvEventTimeVal;
        private final ImageView ivPickTime;

        public LayoutEventTimeViewHolder(View itemView) {
            super(itemView);
            tvEventTime = itemView.findViewById(R.id.tvEventTime);
            tvEventTimeVal = itemView.findViewById(R.id.tvEventTimeVal);
            ivPickTime = itemView.findViewById(R.id.ivPickTime);
        }

        private void setViews(final int position) {

            tvEventTime.setText(itemClassList.get(position).getDatum().getLabel());
            tvEventTimeVal.setText(itemClassList.get(position).getDatum().getDefaultValue());

        }
    }

    /**
     * Shows the row's people as read-only chips; the label and chips are hidden when there are
     * none.
     */
    class LayoutEventPersonViewHolder extends RecyclerView.ViewHolder {

        private final ChipGroup chipGroup;
        private final TextView tvTag;

        public LayoutEventPersonViewHolder(View itemView) {
            super(itemView);
            chipGroup = itemView.findViewById(R.id.chip_group);
            tvTag = itemView.findViewById(R.id.tvTag);

        }

        public void setViews(final int position) {

            tvTag.setText(itemClassList.get(position).getDatum().getLabel());

            ArrayList<String> myList = new ArrayList<String>();

            try {
                // Options is a JSON array of objects, and only each name is read, in array order.
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String selectedKey = jsonArray.getJSONObject(i).getString("name");
                    myList.add(selectedKey);
                }

            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            // A non-empty list is also stored on the datum as the person tag list. Existing chips
            // are removed first because a recycled holder still holds the previous row's chips.
            if (myList.size() != 0) {
                itemClassList.get(position).getDatum().setPersonTagList(myList);
                tvTag.setVisibility(View.VISIBLE);
                chipGroup.setVisibility(View.VISIBLE);
                chipGroup.removeAllViews();
                for (int i = 0; i < myList.size(); i++) {
                    // Each chip shows one name with no close icon, using the tag drawable and the
                    // app_primary background, so chips can't be removed from the preview.
                    Chip chip = new Chip(mContext);
                    chip.setText(myList.get(i));
                    chip.setCloseIconVisible(false);
                    chip.setChipIcon(mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event));
                    chip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                    chipGroup.addView(chip);
                }
            } else {
                tvTag.setVisibility(View.GONE);
                chipGroup.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shows notes as plain text under their label; nothing is written back.
     */
    class LayoutNotesViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvNotes;
        private final TextView edNotes;

        public LayoutNotesViewHolder(View itemView) {
            super(itemView);
            tvNotes = itemView.findViewById(R.id.tvNotes);
            edNotes = itemView.findViewById(R.id.edNotes);
        }

        private void setViews(final int position) {
            tvNotes.setText(itemClassList.get(position).getDatum().getLabel());
            edNotes.setText(itemClassList.get(position).getDatum().getDefaultValue());
        }

    }

    /**
     * Shows a web link as text, with edit and delete hidden.
     */
    class LayoutWeblinkViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvWeblink;
        private final TextView edWeblink;
        private final ImageView editWeblink;
        private final ImageView deleteWeblink;

        public LayoutWeblinkViewHolder(View itemView) {
            super(itemView);
            tvWeblink = itemView.findViewById(R.id.tvWeblink);
            edWeblink = itemView.findViewById(R.id.edWeblink);
            editWeblink = itemView.findViewById(R.id.editWeblink);
            deleteWeblink = itemView.findViewById(R.id.deleteWeblink);
        }

        private void setViews(final int position) {
            tvWeblink.setText(itemClassList.get(position).getDatum().getLabel());
            edWeblink.setText(itemClassList.get(position).getDatum().getDefaultValue());

            editWeblink.setVisibility(View.GONE);
            deleteWeblink.setVisibility(View.GONE);
        }

    }

    /**
     * Shows a time value as text; the pick icon is hidden when the value is empty.
     */
    class LayoutTimeViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTime;
        private final TextView edTime;
        private final ImageView ivPickDate;

        public LayoutTimeViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
            edTime = itemView.findViewById(R.id.edTime);
            ivPickDate = itemView.findViewById(R.id.ivPickDate);
        }

        private void setViews(final int position) {
            tvTime.setText(itemClassList.get(position).getDatum().getLabel());
            edTime.setText(itemClassList.get(position).getDatum().getDefaultValue());

            if (itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("")) {
                ivPickDate.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shows images in a three-column grid of server images followed by locally picked ones.
     * Upload, edit and delete are hidden in the preview.
     */
    class LayoutImageViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvImage;
        private final TextView tvUploadText;
        private final FrameLayout btnUploadImage;
        private final ImageView editImage;
        private final ImageView deleteImage;
        private final RecyclerView imageRecycler;
        private final TextView tvNoImages;


        public LayoutImageViewHolder(View itemView) {
            super(itemView);
            tvImage = itemView.findViewById(R.id.tvImage);
            tvUploadText = itemView.findViewById(R.id.tvUploadText);
            btnUploadImage = itemView.findViewById(R.id.btnUploadImage);
            editImage = itemView.findViewById(R.id.editImage);
            deleteImage = itemView.findViewById(R.id.deleteImage);
            imageRecycler = itemView.findViewById(R.id.imagesRecycler);
            tvNoImages = itemView.findViewById(R.id.tvNoImages);
        }

        private void setViews(final int position) {
            tvImage.setText(itemClassList.get(position).getDatum().getLabel());
            tvUploadText.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editImage.setVisibility(View.GONE);
            deleteImage.setVisibility(View.GONE);
            // Reset on each bind for recycled holders; tvNoImages is made visible below only when
            // there are no images.
            tvNoImages.setVisibility(View.GONE);
            List<String> fetchImageList = new ArrayList<>();
            List<File> fetchImageFileList = new ArrayList<>();

            btnUploadImage.setVisibility(View.GONE);

            try {
                // Options holds a JSON array of server-relative image paths. Each becomes a File
                // named by the server url plus the path, and the raw path is kept for the grid
                // adapter.
                JSONArray jsonArrayImages = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < jsonArrayImages.length(); i++) {
                    File fetchImages = new File(RestClient.getServerUrl() + jsonArrayImages.get(i).toString());
                    fetchImageList.add(jsonArrayImages.get(i).toString());
                    fetchImageFileList.add(fetchImages);


                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            // Unlike the document row, only the server image list is updated here. An empty parse
            // keeps whatever an earlier bind stored.
            if (fetchImageFileList.size() > 0) {
                itemClassList.get(position).getDatum().setServerImageList(fetchImageFileList);
            }

            // Server images come first, then those added by onActivityResult through getImageList.
            // With 1 server image and 2 picked, the grid shows 3 with the picked ones last.
            List<File> newImagesList = new ArrayList<>();
            newImagesList.addAll(itemClassList.get(position).getDatum().getServerImageList());
            newImagesList.addAll(itemClassList.get(position).getDatum().getImageList());

            if (newImagesList.size() == 0) {
                tvNoImages.setVisibility(View.VISIBLE);
            }
            imageRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
            EventHorizontalRecyclerView adapterImage = new EventHorizontalRecyclerView(mContext, newImagesList, showSelectedTemplate, fetchImageList, itemClassList, position);
            imageRecycler.setAdapter(adapterImage);

            btnUploadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    showSelectedTemplate.setPos(position, imageRecycler);
                    showSelectedTemplate.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                }
            });
        }
    }

    /**
     * Shows a colour swatch and the colour string as text.
     */
    class LayoutColorViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvColor;
        private final CardView cardLayout;
        private final TextView tvPickedColor;

        public LayoutColorViewHolder(View itemView) {
            super(itemView);
            tvColor = itemView.findViewById(R.id.tvColor);
            cardLayout = itemView.findViewById(R.id.cardLayout);
            tvPickedColor = itemView.findViewById(R.id.tvPickedColor);

        }

        public void setViews(final int position) {

            tvColor.setText(itemClassList.get(position).getDatum().getLabel());

            try {
                // Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of colour names. Anything
                // else throws and is printed, leaving the card colour from the layout or an
                // earlier bind, while the raw text is still shown below.
                cardLayout.setCardBackgroundColor(Color.parseColor(itemClassList.get(position).getDatum().getDefaultValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvPickedColor.setText(itemClassList.get(position).getDatum().getDefaultValue());

        }


    }

    /**
     * Shows tag names as chips in the shared event-person layout. Unlike that row, the label and
     * group stay visible when there are no tags.
     */
    class LayoutTagViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTag;
        private final ChipGroup chipGroup;

        public LayoutTagViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tvTag);
            chipGroup = itemView.findViewById(R.id.chip_group);


        }

        public void setViews(final int position) {

            tvTag.setText(itemClassList.get(position).getDatum().getLabel());

            ArrayList<String> myList = new ArrayList<String>();

            try {
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String selectedKey = jsonArray.getJSONObject(i).getString("name");
                    myList.add(selectedKey);
                }

            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            // Chips are cleared before the size check, so a row with no tags shows an empty group
            // instead of a recycled row's chips.
            chipGroup.removeAllViews();
            if (myList.size() != 0) {
                // Non-empty names are stored on the datum as its tags list; an empty parse leaves
                // that list unchanged.
                itemClassList.get(position).getDatum().setTagsList(myList);
                for (int i = 0; i < myList.size(); i++) {
                    Chip chip = new Chip(mContext);
                    chip.setText(myList.get(i));
                    chip.setCloseIconVisible(false);
                    chip.setChipIcon(mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event));
                    chip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                    chipGroup.addView(chip);

                }
            }
        }


    }

    /**
     * Shows a reminder choice in a disabled spinner whose first entry is a placeholder. Any
     * selection is written back as the option's value.
     */
    class LayoutReminderViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvReminder;
        private final Spinner dropdownReminder;
        private final ImageView deleteReminder;
        private final ImageView ivArrow;

        public LayoutReminderViewHolder(View itemView) {
            super(itemView);
            tvReminder = itemView.findViewById(R.id.tvReminder);
            dropdownReminder = itemView.findViewById(R.id.dropdownReminder);
            deleteReminder = itemView.findViewById(R.id.deleteReminder);
            ivArrow = itemView.findViewById(R.id.ivArrow);
        }

        private void setViews(final int position) {

            tvReminder.setText(itemClassList.get(position).getDatum().getLabel());
            ivArrow.setVisibility(View.GONE);

            dropdownReminder.setEnabled(false);
            ArrayList<String> spinnerArray = new ArrayList<String>();
            ArrayList<String> spinnerValuesArray = new ArrayList<String>();

            // The tap_to_select string is entry 0 in both lists, so JSON option i sits at spinner
            // index i + 1, and the key and value lists stay aligned by index.
            spinnerArray.add(itemView.getContext().getString(R.string.tap_to_select));
            spinnerValuesArray.add(itemView.getContext().getString(R.string.tap_to_select));

            try {
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String selectedKey = jsonArray.getJSONObject(i).getString("key");
                    String selectedValue = jsonArray.getJSONObject(i).getString("value");

                    spinnerArray.add(selectedKey);
                    spinnerValuesArray.add(selectedValue);

                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            try {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mContext,
                        R.layout.spinner_view, spinnerArray);
                dataAdapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownReminder.setAdapter(dataAdapter);
                // The default is matched against option values, not keys. With an option whose key
                // is 10 min and value is 10, and a default of 10, indexOf returns 1. A default
                // matching nothing gives -1.
                int spinnerPosition = spinnerValuesArray.indexOf(itemClassList.get(position).getDatum().getDefaultValue());
                dropdownReminder.setSelection(spinnerPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Stores the value at the chosen index and the index itself. Choosing the placeholder
            // at index 0 stores the placeholder text as the value.
            dropdownReminder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                    String selectedItem = dropdownReminder.getSelectedItem().toString().trim();
                    String selectedValue = spinnerValuesArray.get(i).trim();

                    itemClassList.get(position).getDatum().setPosition(i);
                    itemClassList.get(position).getDatum().setDefaultValue(selectedValue);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            deleteReminder.setVisibility(View.GONE);
        }

    }

    /**
     * Shows a priority name in a coloured card.
     */
    class LayoutPriorityViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvPriority;
        private final CardView cardLayout;
        private final TextView tvPName;


        public LayoutPriorityViewHolder(View itemView) {
            super(itemView);
            tvPriority = itemView.findViewById(R.id.tvPriority);
            cardLayout = itemView.findViewById(R.id.cardLayout);
            tvPName = itemView.findViewById(R.id.tvPName);

        }

        /**
         * The value is title-cased before matching, so HIGH and high both show as High. A priority
         * never chosen is empty and shows as such.
         */
        private void setViews(final int position) {

            tvPriority.setText(itemClassList.get(position).getDatum().getLabel());

            String enumPriority = (itemClassList.get(position).getDatum().getDefaultValue());
            String name = enumPriority.isEmpty() ? enumPriority : enumPriority.substring(0, 1).toUpperCase() + enumPriority.substring(1).toLowerCase();

            tvPName.setText(name);

            // Five names have colours. Any other value, including empty, leaves the card colour
            // from the layout or an earlier bind.
            if (name.equalsIgnoreCase("High")) {
                cardLayout.setCardBackgroundColor(mContext.getResources().getColor(R.color.orange_new));
            } else if (name.equalsIgnoreCase("Medium")) {
                cardLayout.setCardBackgroundColor(mContext.getResources().getColor(R.color.yellow_new));
            } else if (name.equalsIgnoreCase("Low")) {
                cardLayout.setCardBackgroundColor(mContext.getResources().getColor(R.color.blue_new));
            } else if (name.equalsIgnoreCase("Normal")) {
                cardLayout.setCardBackgroundColor(mContext.getResources().getColor(R.color.green_new));
            } else if (name.equalsIgnoreCase("Critical")) {
                cardLayout.setCardBackgroundColor(mContext.getResources().getColor(R.color.red_new));
            }
        }
    }

    /**
     * Shows a repeat frequency and, for a weekdays value, a second spinner of days. Both spinners
     * are disabled, and their arrows and the delete icon are hidden.
     */
    class LayoutFrequencyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvFrequency;
        private final Spinner dropdownFrequency;
        private final ImageView deleteFrequency;
        private final CardView viewWeekdays;
        private final Spinner dropdownWeekDays;
        private final ImageView ivDropdown;
        private final ImageView ivDropdownWeek;

        public LayoutFrequencyViewHolder(View itemView) {
            super(itemView);
            tvFrequency = itemView.findViewById(R.id.tvFrequency);
            dropdownFrequency = itemView.findViewById(R.id.dropdownFrequency);
            deleteFrequency = itemView.findViewById(R.id.deleteFrequency);
            viewWeekdays = itemView.findViewById(R.id.viewWeekdays);
            dropdownWeekDays = itemView.findViewById(R.id.dropdownWeekDays);
            ivDropdown = itemView.findViewById(R.id.ivDropdown);
            ivDropdownWeek = itemView.findViewById(R.id.ivDropdownWeek);
        }

        private void setViews(final int position) {

            tvFrequency.setText(itemClassList.get(position).getDatum().getLabel());

            ArrayList<String> spinnerArray = new ArrayList<String>();
            ArrayList<String> spinnerValuesArray = new ArrayList<String>();

            // The placeholder is at index 0 in both lists, so JSON option i is spinner index i +
            // 1.
            spinnerArray.add(itemView.getContext().getString(R.string.tap_to_select));
            spinnerValuesArray.add(itemView.getContext().getString(R.string.tap_to_select));
            ivDropdown.setVisibility(View.GONE);
            ivDropdownWeek.setVisibility(View.GONE);
            dropdownFrequency.setEnabled(false);
            dropdownWeekDays.setEnabled(false);


            try {
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String selectedKey = jsonArray.getJSONObject(i).getString("key");
                    String selectedValue = jsonArray.getJSONObject(i).getString("value");

                    spinnerArray.add(selectedKey);
                    spinnerValuesArray.add(selectedValue);

                }

            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            try {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mContext,
                        R.layout.spinner_view, spinnerArray);
                dataAdapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownFrequency.setAdapter(dataAdapter);
                // As in the reminder row, the default is matched against values, and no match
                // gives -1.
                int spinnerPosition = spinnerValuesArray.indexOf(itemClassList.get(position).getDatum().getDefaultValue());
                dropdownFrequency.setSelection(spinnerPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Fixed day list: Never is 0 and Monday to Sunday are 1 to 7, so a stored repeats of 3
            // selects Wednesday.
            List<String> categories = new ArrayList<String>();
            categories.add("Never");
            categories.add("Monday");
            categories.add("Tuesday");
            categories.add("Wednesday");
            categories.add("Thursday");
            categories.add("Friday");
            categories.add("Saturday");
            categories.add("Sunday");

            try {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mContext,
                        R.layout.spinner_view, categories);
                dataAdapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownWeekDays.setAdapter(dataAdapter);
                // getRepeats is used directly as the index, so it is expected to lie within 0 to
                // 7. Anything thrown here is printed.
                dropdownWeekDays.setSelection(itemClassList.get(position).getDatum().getRepeats());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The weekday card shows only when the chosen value equals weekdays, ignoring case;
            // any other choice hides it. The value and index are then stored on the datum.
            dropdownFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                    String selectedItem = dropdownFrequency.getSelectedItem().toString().trim();
                    String selectedValue = spinnerValuesArray.get(i).trim();

                    if (selectedValue.equalsIgnoreCase("weekdays")) {
                        viewWeekdays.setVisibility(View.VISIBLE);
                    } else {
                        viewWeekdays.setVisibility(View.GONE);
                    }

                    itemClassList.get(position).getDatum().setPosition(i);
                    itemClassList.get(position).getDatum().setDefaultValue(selectedValue);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            // Stores the weekday spinner index as repeats, using the same 0 to 7 numbering it was
            // selected from.
            dropdownWeekDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                    String selectedItem = dropdownFrequency.getSelectedItem().toString().trim();

                    itemClassList.get(position).getDatum().setRepeats(i);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            deleteFrequency.setVisibility(View.GONE);

        }

    }

    /**
     * Shows a location as one combined line in a disabled city field, with the state and country
     * fields hidden, and stores the three parts on the datum.
     */
    class LayoutLocationViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvLocation;
        private final ImageView editLocation;
        private final ImageView deleteLocation;
        private final EditText edCity;
        private final EditText edState;
        private final EditText edCountry;
        /**
         * Three watchers created together on each bind and kept so the next bind can detach them.
         */
        private TextWatcher cityWatcher;
        private TextWatcher stateWatcher;
        private TextWatcher countryWatcher;

        public LayoutLocationViewHolder(View itemView) {
            super(itemView);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            editLocation = itemView.findViewById(R.id.editLocation);
            deleteLocation = itemView.findViewById(R.id.deleteLocation);
            edCity = itemView.findViewById(R.id.edCity);
            edState = itemView.findViewById(R.id.edState);
            edCountry = itemView.findViewById(R.id.edCounty);
        }

        private void setViews(final int position) {
            tvLocation.setText(itemClassList.get(position).getDatum().getLabel());
            // The three watchers are always created and attached together, so checking cityWatcher
            // alone shows that all three exist. They are detached before setText so the new text
            // is not stored in the previous row's datum.
            if (cityWatcher != null) {
                edCity.removeTextChangedListener(cityWatcher);
                edState.removeTextChangedListener(stateWatcher);
                edCountry.removeTextChangedListener(countryWatcher);
            }

            try {
                // Options is a JSON array of objects with city, state and country. Each entry
                // overwrites the fields and the datum, so the last entry wins.
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String cityDefaultValue = jsonArray.getJSONObject(i).getString("city");
                    String stateDefaultValue = jsonArray.getJSONObject(i).getString("state");
                    String countryDefaultValue = jsonArray.getJSONObject(i).getString("country");

                    // If any part equals its placeholder word (City, State or Country, ignoring
                    // case), the combined line is not set. Otherwise an empty city gives state,
                    // country and an empty state gives city, country. So city A, empty state and
                    // country C shows A, C, and all three empty clears the line.
                    if (!cityDefaultValue.equalsIgnoreCase("City") && !stateDefaultValue.equalsIgnoreCase("State") && !countryDefaultValue.equalsIgnoreCase("Country")) {
                        if (cityDefaultValue.equalsIgnoreCase("") && !stateDefaultValue.equalsIgnoreCase("")) {
                            edCity.setText(stateDefaultValue + ", " + countryDefaultValue);
                        } else if (stateDefaultValue.equalsIgnoreCase("") && !cityDefaultValue.equalsIgnoreCase("")) {
                            edCity.setText(cityDefaultValue + ", " + countryDefaultValue);
                        } else if (cityDefaultValue.equalsIgnoreCase("") && stateDefaultValue.equalsIgnoreCase("") && countryDefaultValue.equalsIgnoreCase("")) {
                            edCity.setText("");
                        } else {
                            edCity.setText(cityDefaultValue + ", " + stateDefaultValue + ", " + countryDefaultValue);
                        }
                    }
                    // The raw parts go to the hidden fields and the datum whatever the placeholder
                    // check decided.
                    edState.setText(stateDefaultValue);
                    edCountry.setText(countryDefaultValue);

                    itemClassList.get(position).getDatum().setCity(cityDefaultValue);
                    itemClassList.get(position).getDatum().setState(stateDefaultValue);
                    itemClassList.get(position).getDatum().setCountry(countryDefaultValue);

                }

            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            // All three fields are disabled, and only the city field stays visible.
            edCity.setEnabled(false);
            edState.setEnabled(false);
            edCountry.setEnabled(false);

            edState.setVisibility(View.GONE);
            edCountry.setVisibility(View.GONE);


            // Each watcher writes its field to the matching datum part, using the count rule of
            // the number row. One or more inserted characters stores the whole text; a pure
            // removal stores an empty string.
            cityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (i2 >= 1) {
                        itemClassList.get(position).getDatum().setCity(charSequence.toString());
                    } else if (i2 == 0) {
                        itemClassList.get(position).getDatum().setCity("");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            edCity.addTextChangedListener(cityWatcher);

            stateWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (i2 >= 1) {
                        itemClassList.get(position).getDatum().setState(charSequence.toString());
                    } else if (i2 == 0) {
                        itemClassList.get(position).getDatum().setState("");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            edState.addTextChangedListener(stateWatcher);

            countryWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (i2 >= 1) {
                        itemClassList.get(position).getDatum().setCountry(charSequence.toString());
                    } else if (i2 == 0) {
                        itemClassList.get(position).getDatum().setCountry("");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            edCountry.addTextChangedListener(countryWatcher);

            editLocation.setVisibility(View.GONE);
            deleteLocation.setVisibility(View.GONE);

        }

    }

    /**
     * Shows an amount prefixed by its currency symbol, with the currency spinner filled from the
     * bundled asset. The input and spinner are disabled, and the edit, delete and arrow controls
     * are hidden.
     */
    class LayoutCurrencyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvCurrency;
        private final EditText edCurrency;
        private final Spinner dropdownCurrency;
        private final ImageView editCurrency;
        private final ImageView deleteCurrency;
        private final ImageView ivDropArrow;
        private final LinearLayout viewCurrency;

        public LayoutCurrencyViewHolder(View itemView) {
            super(itemView);
            tvCurrency = itemView.findViewById(R.id.tvCurrency);
            edCurrency = itemView.findViewById(R.id.edCurrency);
            dropdownCurrency = itemView.findViewById(R.id.dropDownCurrency);
            editCurrency = itemView.findViewById(R.id.editCurrency);
            deleteCurrency = itemView.findViewById(R.id.deleteCurrency);
            ivDropArrow = itemView.findViewById(R.id.ivDropArrow);
            viewCurrency = itemView.findViewById(R.id.viewCurrency);
        }

        private void setViews(final int position) {
            tvCurrency.setText(itemClassList.get(position).getDatum().getLabel());
            // Four parallel lists, one entry per asset record at the same index: display text,
            // code, symbol and id.
            ArrayList<String> spinnerArray = new ArrayList<String>();
            ArrayList<String> spinnerValuesArray = new ArrayList<String>();
            ArrayList<String> currencySymbol = new ArrayList<>();
            ArrayList<String> currencyID = new ArrayList<>();


            edCurrency.setEnabled(true);
            ivDropArrow.setVisibility(View.GONE);

            dropdownCurrency.setEnabled(false);
            edCurrency.setEnabled(false);


            try {
                // The asset is read and parsed on every bind. Each record needs name, id and a
                // currency object with code and symbol. The first missing key ends the loop, with
                // the lists holding only the records before it.
                JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String selectedName = jsonArray.getJSONObject(i).getString("name");
                    JSONObject currencyObject = jsonArray.getJSONObject(i).getJSONObject("currency");
                    String selectedCode = currencyObject.getString("code");
                    String selectedSymbol = currencyObject.getString("symbol");
                    String selectedId = jsonArray.getJSONObject(i).getString("id");

                    // The spinner shows only the code in brackets after a leading space, so a code
                    // of USD shows as (USD).
                    spinnerArray.add(" (" + selectedCode + ")");
                    spinnerValuesArray.add(selectedCode);
                    currencySymbol.add(selectedSymbol);
                    currencyID.add(selectedId);

                }

            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            viewCurrency.setVisibility(View.GONE);

            try {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mContext,
                        R.layout.spinner_view, spinnerArray);
                dataAdapter.setDropDownViewResource(R.layout.spinner_view);

                dropdownCurrency.setAdapter(dataAdapter);

                try {
                    // getSelectedCurrencySymbol is turned into text and parsed as a JSON object
                    // with id and symbol. A failure is logged and leaves the selection and amount
                    // text unset.
                    JSONObject jObject = new JSONObject(String.valueOf(itemClassList.get(position).getDatum().getSelectedCurrencySymbol()));
                    int selectedId = jObject.getInt("id");
                    String symbol = jObject.getString("symbol");

                    // Currency ids start at 1, spinner positions at 0
                    dropdownCurrency.setSelection(selectedId - 1);
                    // The symbol is joined to the stored amount with no space, so symbol $ and
                    // value 250 show $250.
                    edCurrency.setText(symbol + itemClassList.get(position).getDatum().getDefaultValue());


                } catch (JSONException e) {
                    Log.e("JSON", "There was an error parsing the JSON", e);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Stores the chosen record's id and symbol, looked up by the same index in the
            // parallel lists, plus the index as position. The id-based selection above matches
            // this only when the asset lists ids 1, 2, 3 and so on in order, so that id n sits at
            // index n - 1.
            dropdownCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                    String selectedItem = dropdownCurrency.getSelectedItem().toString().trim();
                    String selectedValue = spinnerValuesArray.get(i).trim();
                    itemClassList.get(position).getDatum().setPosition(i);

                    itemClassList.get(position).getDatum().setCurrencyId(currencyID.get(i).trim());
                    itemClassList.get(position).getDatum().setCurrencySymbol(currencySymbol.get(i).trim());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            editCurrency.setVisibility(View.GONE);
            deleteCurrency.setVisibility(View.GONE);

        }

    }

}
