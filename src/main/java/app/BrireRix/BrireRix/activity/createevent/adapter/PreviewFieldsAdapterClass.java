/*
 * Turns a list of form-field items into an editable RecyclerView form, with one row layout and
 * holder per field kind, and writes user edits back into the datum of the item at each row's
 * position. getItemViewType returns the item's own code, onCreateViewHolder inflates the layout
 * for that code, and onBindViewHolder casts the holder and calls its setViews, which fills the
 * views and installs listeners that hold that position. File and image rows give
 * showSelectedTemplate their position and inner list before it starts a picker. FilesPath and
 * onActivityResult then merge picked files into the item's list, with a limit of 25, and refresh
 * the row with notifyItemChanged. Holders share adapter state: the date and time scratch fields,
 * the one-time permission flag, and tempList, which all event person rows read and write.
 */
package app.BrireRix.BrireRix.activity.createevent.adapter;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.extras.Utils;
import app.BrireRix.BrireRix.activity.createevent.FileHorizontalRecyclerView;
import app.BrireRix.BrireRix.activity.createevent.HorizontalRecyclerView;
import app.BrireRix.BrireRix.activity.createevent.ShowSelectedTemplate;
import app.BrireRix.BrireRix.custom.chipview.ChipsInput;
import app.BrireRix.BrireRix.custom.chipview.model.ChipInterface;
import app.BrireRix.BrireRix.extras.ContactChip;
import app.BrireRix.BrireRix.extras.FileUtilsNew;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import com.bumptech.glide.Glide;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built on the raw RecyclerView.Adapter type, so every holder reaches onBindViewHolder as a plain
 * RecyclerView.ViewHolder and has to be cast back to the class onCreateViewHolder made for the
 * same code. Each inner holder class owns the views of one row layout and exposes
 * setViews(position), which fills those views from the datum at that position and installs
 * listeners that write edits back to it.
 */
public class PreviewFieldsAdapterClass extends RecyclerView.Adapter  {

    /**
     * Host passed in by the caller. File and image rows call its setPos and startActivityForResult
     * to launch pickers, and it is handed on to the inner file and image list adapters.
     */
    ShowSelectedTemplate showSelectedTemplate;
    /**
     * Read by every bind and every listener through itemClassList.get(position). Listeners keep
     * only the index, so after swapItems an older listener writes into whatever item now sits at
     * that index.
     */
    protected List<PreviewFieldsItemClass> itemClassList;
    protected Context mContext;
    PreviewFieldsAdapterClass previewFieldsAdapterClass;
    ArrayList<String> tagsInfo = new ArrayList<>();
    /**
     * Scratch values shared by all date and time rows. A picker click overwrites them with the
     * current date or time just before opening its dialog, so they only carry the dialog's
     * starting point and nothing else reads them.
     */
    int mYear;
    int mMonth;
    int mDay;
    int mHour;
    int mMinute;
    String current = "";
    boolean isAdded = false;

    /**
     * Shared by every event person row rather than kept per row. Each such bind appends those of
     * its option names that are not already present, and chips and stored person-tag lists are
     * built from the whole list. Nothing in the adapter clears it. The tag row declares its own
     * local list of the same name instead.
     */
    ArrayList<String> tempList = new ArrayList<>();
    /**
     * Swaps in the caller's list object itself, not a copy, and rebinds every row with
     * notifyDataSetChanged. There is no per-item diff, so all rows redraw and reread their datum.
     */
    public void swapItems(List<PreviewFieldsItemClass> itemClassList){
        this.itemClassList  = itemClassList;
        notifyDataSetChanged();
    }

    /**
     * RecyclerView uses this code to pick and reuse holders. Because a supported item's code is
     * returned unchanged, the same constant keys getItemViewType, onCreateViewHolder and
     * onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        int a= -1;
        // Only codes 0 to 22 have a layout and a holder. Any other code gives -1. The codes
        // here, the cases in onCreateViewHolder and the cases in
        // onBindViewHolder must stay in step.
        switch (itemClassList.get(position).getViewType()){
            case PreviewFieldsItemClass.LayoutDate: a = PreviewFieldsItemClass.LayoutDate; break;
            case PreviewFieldsItemClass.LayoutString: a = PreviewFieldsItemClass.LayoutString; break;
            case PreviewFieldsItemClass.LayoutNumber: a = PreviewFieldsItemClass.LayoutNumber; break;
            case PreviewFieldsItemClass.LayoutDocument: a = PreviewFieldsItemClass.LayoutDocument; break;
            case PreviewFieldsItemClass.LayoutEmail: a = PreviewFieldsItemClass.LayoutEmail; break;
            case PreviewFieldsItemClass.LayoutPhone: a = PreviewFieldsItemClass.LayoutPhone; break;
            case PreviewFieldsItemClass.LayoutDropdown: a = PreviewFieldsItemClass.LayoutDropdown; break;
            case PreviewFieldsItemClass.LayoutEventName: a = PreviewFieldsItemClass.LayoutEventName; break;
            case PreviewFieldsItemClass.LayoutEventDescription: a = PreviewFieldsItemClass.LayoutEventDescription; break;
            case PreviewFieldsItemClass.LayoutEventDate: a = PreviewFieldsItemClass.LayoutEventDate; break;
            case PreviewFieldsItemClass.LayoutEventTime: a = PreviewFieldsItemClass.LayoutEventTime; break;
            case PreviewFieldsItemClass.LayoutEventPerson: a = PreviewFieldsItemClass.LayoutEventPerson; break;
            case PreviewFieldsItemClass.LayoutNotes: a = PreviewFieldsItemClass.LayoutNotes; break;
            case PreviewFieldsItemClass.LayoutWeblink: a = PreviewFieldsItemClass.LayoutWeblink; break;
            case PreviewFieldsItemClass.LayoutTime: a = PreviewFieldsItemClass.LayoutTime; break;
            case PreviewFieldsItemClass.LayoutImage: a = PreviewFieldsItemClass.LayoutImage; break;
            case PreviewFieldsItemClass.LayoutColor: a = PreviewFieldsItemClass.LayoutColor; break;
            case PreviewFieldsItemClass.LayoutTag: a = PreviewFieldsItemClass.LayoutTag; break;
            case PreviewFieldsItemClass.LayoutReminder: a = PreviewFieldsItemClass.LayoutReminder; break;
            case PreviewFieldsItemClass.LayoutPriority: a = PreviewFieldsItemClass.LayoutPriority; break;
            case PreviewFieldsItemClass.LayoutFrequency: a = PreviewFieldsItemClass.LayoutFrequency; break;
            case PreviewFieldsItemClass.LayoutLocation: a = PreviewFieldsItemClass.LayoutLocation; break;
            case PreviewFieldsItemClass.LayoutCurrency: a = PreviewFieldsItemClass.LayoutCurrency; break;
        }

        return a;
    }

    /**
     * Keeps the caller's list object, not a copy. It also keeps the context used for inflating
     * popups, dialogs, toasts, permission requests and reading the currency asset, and the host
     * that launches file and image pickers.
     */
    public PreviewFieldsAdapterClass(List<PreviewFieldsItemClass> itemClassList, Context mContext, ShowSelectedTemplate showSelectedTemplate) {
        this.itemClassList = itemClassList;
        this.mContext = mContext;
        this.showSelectedTemplate = showSelectedTemplate;
    }

    /**
     * Inflates against parent with attachToRoot false, since RecyclerView attaches rows itself.
     * Each case pairs one layout with the holder whose constructor looks up that layout's ids. The
     * event person and tag layouts differ, but both holders look up tvTag, edTag, editTag,
     * chip_group, edAddTag and btnAdd.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType){
            case PreviewFieldsItemClass.LayoutDate:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_date, parent, false);
                return new LayoutDateViewHolder(view);
            case PreviewFieldsItemClass.LayoutString:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_string, parent, false);
                return new LayoutStringViewHolder(view);
            case PreviewFieldsItemClass.LayoutNumber:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_number, parent, false);
                return new LayoutNumberViewHolder(view);
            case PreviewFieldsItemClass.LayoutDocument:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attachment, parent, false);
                return new LayoutDocumentViewHolder(view);
            case PreviewFieldsItemClass.LayoutEmail:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_email_final, parent, false);
                return new LayoutEmailViewHolder(view);
            case PreviewFieldsItemClass.LayoutPhone:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_phonenumber, parent, false);
                return new LayoutPhoneViewHolder(view);
            case PreviewFieldsItemClass.LayoutDropdown:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dropdown, parent, false);
                return new LayoutDropdownViewHolder(view);
            case PreviewFieldsItemClass.LayoutEventName:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_name, parent, false);
                return new LayoutEventNameViewHolder(view);
            case PreviewFieldsItemClass.LayoutEventDescription:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_description, parent, false);
                return new LayoutEventDescriptionViewHolder(view);
            case PreviewFieldsItemClass.LayoutEventDate:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_date, parent, false);
                return new LayoutEventDateViewHolder(view);
            case PreviewFieldsItemClass.LayoutEventTime:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_time, parent, false);
                return new LayoutEventTimeViewHolder(view);
            case PreviewFieldsItemClass.LayoutEventPerson:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_person, parent, false);
                return new LayoutEventPersonViewHolder(view);
            case PreviewFieldsItemClass.LayoutNotes:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notes, parent, false);
                return new LayoutNotesViewHolder(view);
            case PreviewFieldsItemClass.LayoutWeblink:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_weblink, parent, false);
                return new LayoutWeblinkViewHolder(view);
            case PreviewFieldsItemClass.LayoutTime:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_time, parent, false);
                return new LayoutTimeViewHolder(view);
            case PreviewFieldsItemClass.LayoutImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_images, parent, false);
                return new LayoutImageViewHolder(view);
            case PreviewFieldsItemClass.LayoutColor:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_color, parent, false);
                return new LayoutColorViewHolder(view);
            case PreviewFieldsItemClass.LayoutTag:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tag, parent, false);
                return new LayoutTagViewHolder(view);
            case PreviewFieldsItemClass.LayoutReminder:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_reminder, parent, false);
                return new LayoutReminderViewHolder(view);
            case PreviewFieldsItemClass.LayoutPriority:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_priority, parent, false);
                return new LayoutPriorityViewHolder(view);
            case PreviewFieldsItemClass.LayoutFrequency:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_frequency, parent, false);
                return new LayoutFrequencyViewHolder(view);
            case PreviewFieldsItemClass.LayoutLocation:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_location, parent, false);
                return new LayoutLocationViewHolder(view);
            case PreviewFieldsItemClass.LayoutCurrency:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_currency, parent, false);
                return new LayoutCurrencyViewHolder(view);
        }
        // Only a code with no case above, such as the -1 from getItemViewType, reaches this null
        // return.
        return null;
    }


    /**
     * Switches on the item's own code rather than holder.getItemViewType(). Both are equal because
     * getItemViewType returns that code, so each cast below matches the class created in
     * onCreateViewHolder. position is the adapter position at bind time, and every listener the
     * holder sets up captures it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        switch (itemClassList.get(position).getViewType()){
            case PreviewFieldsItemClass.LayoutDate:
                itemClassList.get(position).getStringTitle();
                itemClassList.get(position).getStringValueHint();

                ((LayoutDateViewHolder) holder).setViews(position);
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

        }


    }

    @Override
    public int getItemCount() {
        return itemClassList.size();
    }

    /**
     * Formats the values a DatePickerDialog reports as dd/MM/yyyy. monthOfYear is zero-based like
     * Calendar.MONTH, so a month of 0 prints as 01 and a day of 5 prints as 05. Being static, it
     * reads no adapter state.
     */
    private static String formatDate(int year, int monthOfYear, int day) {
        Calendar calendar = Calendar.getInstance();

        // Clears every field to the epoch first, because set(year, month, day) leaves hour,
        // minute, second and millisecond as they were. The result then does not depend on the
        // current time of day.
        calendar.setTimeInMillis(0);
        calendar.set(year, monthOfYear, day);
        Date chosenDate = calendar.getTime();

        // No locale is passed, so the default locale's digits and the device time zone apply, as
        // in the Calendar above.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        return df.format(chosenDate);
    }

    /**
     * Left-pads with one zero below 10, giving two digits for 0 to 99: 7 gives "07" and 12 gives
     * "12". The time pickers use it for the 12-hour hour, which by then is always 1 to 12.
     */
    public String convertDate(int date) {
        String newDate;
        if (date < 10) {
            newDate = "0" + String.valueOf(date);
        } else {
            newDate = String.valueOf(date);
        }

        return newDate;
    }
    /**
     * Row for a date field: a text field holding the stored date and a calendar icon that opens a
     * DatePickerDialog.
     */
    class LayoutDateViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDateTitle;
        private EditText edDate;
        private ImageView ivPickDate;
        private ImageView editDate,deleteDate,ivOpenCalender;

        public LayoutDateViewHolder(View itemView) {
            super(itemView);

            tvDateTitle =  itemView.findViewById(R.id.tvDate);
            ivOpenCalender =  itemView.findViewById(R.id.ivOpenCalender);
            edDate =  itemView.findViewById(R.id.edDate);
            editDate =  itemView.findViewById(R.id.editDate);
            deleteDate =  itemView.findViewById(R.id.deleteDate);
            // Looks up the same id as ivOpenCalender, so both fields hold the one calendar icon;
            // the click listener goes on this one.
            ivPickDate =  itemView.findViewById(R.id.ivOpenCalender);
        }

        /**
         * No text watcher is attached, so only a date chosen in the dialog reaches the datum. The
         * click listener is replaced on every bind, so a recycled holder writes to its latest
         * position.
         */
        private void setViews(int position)  {
                tvDateTitle.setText(itemClassList.get(position).getDatum().getLabel());
                edDate.setHint(itemClassList.get(position).getDatum().getPlaceholder());

                editDate.setVisibility(View.GONE);
                deleteDate.setVisibility(View.GONE);
                edDate.setText(itemClassList.get(position).getDatum().getDefaultValue());

            ivPickDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog opens on today's date each time, not on the date already shown in
                    // the field.
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);


                    DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            String mDate = formatDate(year, monthOfYear, dayOfMonth);
                            edDate.setText(mDate);
                            // Stored as well as shown, so the next bind of this row reads the
                            // picked date back through getDefaultValue.
                            itemClassList.get(position).getDatum().setDefaultValue(mDate);
                        }
                    }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
            });
        }
    }

    /**
     * Row for a free-text field; what is typed is kept in the datum's default value.
     */
    class LayoutStringViewHolder extends RecyclerView.ViewHolder {

        private TextView tvString;
        private EditText edString;
        private ImageView editString,deleteString;
        /**
         * Watcher installed by the latest bind of this holder, kept so the next bind can detach it
         * before refilling the field.
         */
        private TextWatcher stringWatcher;

        public LayoutStringViewHolder(View itemView) {
            super(itemView);
            tvString = itemView.findViewById(R.id.tvString);
            edString = itemView.findViewById(R.id.edString);
            editString = itemView.findViewById(R.id.editString);
            deleteString = itemView.findViewById(R.id.deleteString);

        }

        public void setViews(final int position){

            tvString.setText(itemClassList.get(position).getDatum().getLabel());
            edString.setHint(itemClassList.get(position).getDatum().getPlaceholder());

            // The watcher from an earlier bind is removed first, so filling the text writes to no
            // item. An empty stored value clears the field.
            if (stringWatcher != null) {
                edString.removeTextChangedListener(stringWatcher);
            }
            // getDefaultValue must not be null here, since equalsIgnoreCase is called on it. The
            // same holds in every row that makes this check.
            if (!itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("")){
                edString.setText(itemClassList.get(position).getDatum().getDefaultValue());
            } else {
                edString.setText("");
            }

            editString.setVisibility(View.GONE);
            deleteString.setVisibility(View.GONE);

            edString.setEnabled(true);

            // Attached after the field is refilled, so the setText above does not write into the
            // datum. The new watcher is bound to this bind's position.
            edString.addTextChangedListener(stringWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    // count is how many characters the change inserted. Any insertion stores the
                    // full text untrimmed, while a change that inserts nothing stores the
                    // remaining text trimmed. Typing "ab " stores "ab " with its space, but
                    // deleting c from "ab c" stores "ab".
                    if (count >= 1) {
                        itemClassList.get(position).getDatum().setDefaultValue(String.valueOf(s));
                    } else if (count == 0) {
                        itemClassList.get(position).getDatum().setDefaultValue(edString.getText().toString().trim());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Row for a number field. The typed text is stored as a string in the datum's default value,
     * with no parsing here.
     */
    class LayoutNumberViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNumber;
        private EditText edNumber;
        private TextWatcher numberWatcher;
        private ImageView editNumber,deleteNumber;

        public LayoutNumberViewHolder(View itemView) {
            super(itemView);

            tvNumber = itemView.findViewById(R.id.tvNumber);
            edNumber = itemView.findViewById(R.id.edNumber);
            editNumber = itemView.findViewById(R.id.editNumber);
            deleteNumber = itemView.findViewById(R.id.deleteNumber);
        }

        /**
         * Follows the same bind order as the string row: detach the old watcher, refill label,
         * hint and text, then attach a watcher for this position.
         */
        private void setViews(final int position) {
            // The watcher from an earlier bind is removed first, so filling the text writes to no
            // item.
            if (numberWatcher != null) {
                edNumber.removeTextChangedListener(numberWatcher);
            }


            tvNumber.setText(itemClassList.get(position).getDatum().getLabel());
            edNumber.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            if (!itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("")){
                edNumber.setText(itemClassList.get(position).getDatum().getDefaultValue());
            } else {
                edNumber.setText("");
            }

            editNumber.setVisibility(View.GONE);
            deleteNumber.setVisibility(View.GONE);

            edNumber.setEnabled(true);


            edNumber.addTextChangedListener(numberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Same storing rule as the string row. Typing "12 " keeps the trailing space,
                    // while a backspace from "12 3" leaves "12 " and stores "12".
                    if (count >= 1) {
                        itemClassList.get(position).getDatum().setDefaultValue(String.valueOf(s));
                    } else if (count == 0) {
                        itemClassList.get(position).getDatum().setDefaultValue(edNumber.getText().toString().trim());
                    }


                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    // Set by the first file or image row bound, so the form asks once and not on every bind.
    private boolean permissionsRequested;

    /**
     * Asks once per adapter for storage read, storage write and camera in one Dexter request run
     * on the calling thread. Only when all three are granted does it go on to
     * CheckScopePermission. A partial grant or a request error ends quietly, and because the flag
     * is already set, no later bind asks again.
     */
    private void requestMultiplePermissions(){
        if (permissionsRequested) {
            return;
        }
        permissionsRequested = true;
        Dexter.withContext(mContext)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {

                            CheckScopePermission();


                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues to the system prompt at once, without a rationale screen of
                        // its own.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * On API 30 and above, opens the system all-files-access settings page for this package when
     * that access is not yet held. On older versions, or when access is already held, nothing
     * happens. Within this adapter it is reached only after every requested permission was
     * granted.
     */
    public void CheckScopePermission() {

        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {

                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // A package: URI built from mContext's package name points the settings page at
                // this app.
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Row for attachments: an upload button that opens a chooser for any file type, and an inner
     * list of the files already in the datum's file list.
     */
    class LayoutDocumentViewHolder extends  RecyclerView.ViewHolder{

        private FrameLayout btnUploadIcon;
        private TextView tvUploadText,tvAttachmentMeeting;
        private ImageView editAttachment,deleteAttachment;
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

        private void setViews(final int position){
            tvAttachmentMeeting.setText(itemClassList.get(position).getDatum().getLabel());
            tvUploadText.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editAttachment.setVisibility(View.GONE);
            deleteAttachment.setVisibility(View.GONE);

            // Request for multiple permissions

            requestMultiplePermissions();
            // A new layout manager and adapter are built on every bind over the datum's current
            // file list. FilesPath refreshes the row with notifyItemChanged, which brings it back
            // here with the merged list.
            filesRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            FileHorizontalRecyclerView fileHorizontalRecyclerView = new FileHorizontalRecyclerView(mContext, itemClassList.get(position).getDatum().getFileList(),showSelectedTemplate);
            filesRecycler.setAdapter(fileHorizontalRecyclerView);

            btnUploadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Uri uri = null;

                    Intent intent;
                    if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        intent = new Intent(Intent.ACTION_PICK, uri);
                    } else {
                        uri = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
                        intent = new Intent(Intent.ACTION_PICK, uri);
                    }

                    intent.setType("*/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.putExtra("return-data", true);
                    // EXTRA_ALLOW_MULTIPLE exists from API 18, so older devices get a single-file
                    // pick.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    }
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Handed to the host before launching, so the host holds this row's position
                    // and inner list when the picker is started with request code 2.
                    showSelectedTemplate.setPos(position,filesRecycler);

                    showSelectedTemplate.startActivityForResult(Intent.createChooser(intent, "Select Files"),2);
                }
            });
        }
    }
    /**
     * Merges a batch of picked files into the file list of the item at position. The new files
     * stay in front and the earlier ones follow. filesPath itself becomes the stored list, so the
     * caller's list object is changed and kept. With 20 files stored, 5 new ones give a stored
     * list of 25, but 6 new ones make 26 and the batch is dropped.
     */
    public void FilesPath(List<File> filesPath,int position) {

        // A selection that would take the list past 25 files is dropped, a toast is shown and
        // the row is not refreshed.
        if (itemClassList.get(position).getDatum().getFileList().size() + filesPath.size() > 25) {
            Toast.makeText(mContext, "You can select only 25 files at a time. You can upload more in next time.", Toast.LENGTH_SHORT).show();
        } else {

            // With nothing stored yet, the batch becomes the list as it is; the two branches
            // differ only in the append.
            if (itemClassList.get(position).getDatum().getFileList().size() > 0) {
                filesPath.addAll(itemClassList.get(position).getDatum().getFileList());
                itemClassList.get(position).getDatum().setFileList(filesPath);
            } else {
                itemClassList.get(position).getDatum().setFileList(filesPath);
            }

            notifyItemChanged(position);
        }
    }
    /**
     * Acts only on request code 1, the image pick started by the image rows; any other code
     * returns with nothing done. intent is read without a null check, so it must be present. A
     * multi-pick arrives as ClipData and a single pick as getData. Both end by merging into the
     * image list of the item at position.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent,int position,RecyclerView filesRecycler) {

        Log.d("MyAdapter","onActivityResult");

        String fileSize1 = null;
        ArrayList<Uri> imageUri = new ArrayList<Uri>();
        List<File> filesPath = new ArrayList<>();

        if (requestCode == 1) {

            if(intent.getClipData() != null) {

                int count = intent.getClipData().getItemCount();
                // A multi-pick of more than 25 images is rejected with a toast before any path is
                // resolved. Nothing is stored and the row is not refreshed.
                if (count > 25) {
                    Toast.makeText(mContext, "You can select only 25 images at a time. You can upload more in next time.", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < count; i++) {

                        Uri uri1 = intent.getClipData().getItemAt(i).getUri();

                        // Each content URI is turned into a file path by FileUtilsNew, and the
                        // File is made from that path; a null path would make new File throw.
                        String realPath = FileUtilsNew.getPathFromUri(mContext, uri1);

                        File file1 = new File(realPath);

                        long fileSizeInBytes = file1.length();
                        // Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
                        long fileSizeInKB = fileSizeInBytes / 1024;

                        fileSize1 = String.valueOf(fileSizeInKB);
                        Integer fileSize2 = Integer.parseInt(fileSize1);

                        // Files are collected in the order the picker returned them.
                        filesPath.add(file1);
                        imageUri.add(uri1);
                    }

                    // A pick that would take the list past 25 images is dropped and the list keeps
                    // its contents. Otherwise the new files come first and the old ones follow.
                    if (itemClassList.get(position).getDatum().getImageList().size() > 0) {
                        // For example, 20 stored images and 6 new ones make 26, so the pick is
                        // dropped, while 20 and 5 make 25 and are merged.
                        if (itemClassList.get(position).getDatum().getImageList().size() + filesPath.size() > 25) {
                            Toast.makeText(mContext, "You can select only 25 images at a time. You can upload more in next time.", Toast.LENGTH_SHORT).show();
                        }else {
                            filesPath.addAll(itemClassList.get(position).getDatum().getImageList());
                            itemClassList.get(position).getDatum().setImageList(filesPath);
                        }
                    } else {
                        itemClassList.get(position).getDatum().setImageList(filesPath);
                    }

                    // Runs whether the pick was merged or dropped, so the image row rebinds from
                    // its list either way.
                    notifyItemChanged(position);
                }

            }else {

                // A single pick arrives in getData instead of ClipData and goes through the same
                // path conversion.
                Uri uri1= intent.getData();
                String realPath = FileUtilsNew.getPathFromUri(mContext, uri1);

                File file1 = new File(realPath);

                long fileSizeInBytes = file1.length();
                // Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
                long fileSizeInKB = fileSizeInBytes / 1024;

                String strLong = String.valueOf(fileSizeInKB);
                Integer fileSize2 = Integer.parseInt(strLong);

                filesPath.add(file1);
                if (itemClassList.get(position).getDatum().getImageList().size() > 0){
                    // The single pick is refused only when exactly 25 images are stored; with 24
                    // stored, the list grows to 25.
                    if (itemClassList.get(position).getDatum().getImageList().size() == 25){
                        Toast.makeText(mContext,"You can select only 25 images at a time. You can upload more in next time.",Toast.LENGTH_SHORT).show();
                    }else {
                        // The new image goes first and the older ones after, as in the multi-pick
                        // branch, and filesPath becomes the stored list.
                        filesPath.addAll(itemClassList.get(position).getDatum().getImageList());
                        itemClassList.get(position).getDatum().setImageList(filesPath);
                    }
                }else {
                    itemClassList.get(position).getDatum().setImageList(filesPath);
                }

                notifyItemChanged(position);
            }
        }
    }


    /**
     * Row for an email field. Text is stored as typed, with no address check in this row.
     */
    class LayoutEmailViewHolder extends  RecyclerView.ViewHolder{

        private TextView tvEmail;
        private EditText edEmail;
        private TextWatcher emailWatcher;
        private ImageView editEmail,deleteEmail;

        public LayoutEmailViewHolder(View itemView) {
            super(itemView);

            tvEmail = itemView.findViewById(R.id.tvEmail);
            edEmail = itemView.findViewById(R.id.edEmail);
            editEmail = itemView.findViewById(R.id.editEmail);
            deleteEmail = itemView.findViewById(R.id.deleteEmail);
        }

        private void setViews(final int position){
            // The watcher from an earlier bind is removed first, so filling the text writes to no
            // item.
            if (emailWatcher != null) {
                edEmail.removeTextChangedListener(emailWatcher);
            }
            tvEmail.setText(itemClassList.get(position).getDatum().getLabel());
            edEmail.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editEmail.setVisibility(View.GONE);
            deleteEmail.setVisibility(View.GONE);

            if (!itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("")){
                edEmail.setText(itemClassList.get(position).getDatum().getDefaultValue());
            } else {
                edEmail.setText("");
            }
            edEmail.setEnabled(true);
            edEmail.addTextChangedListener(emailWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                   // Insertions store the full text and deletions the trimmed remainder, so a
                   // trailing space survives typing but not a backspace.
                   if (count >= 1) {
                        itemClassList.get(position).getDatum().setDefaultValue(String.valueOf(s));
                    } else if (count == 0) {
                        itemClassList.get(position).getDatum().setDefaultValue(edEmail.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }
    }

    /**
     * Row for a phone number with a country code picker. The number, the country name code and the
     * dial code with plus sign are stored on the datum separately.
     */
    class LayoutPhoneViewHolder extends  RecyclerView.ViewHolder{

        private TextView tvPhoneNumber;
        private EditText edPhone;
        private TextWatcher phoneWatcher;
        private ImageView editPhone;
        private ImageView deletePhone;
        private CountryCodePicker ccp;

        public LayoutPhoneViewHolder(View itemView) {
            super(itemView);

            tvPhoneNumber =(itemView.findViewById(R.id.tvPhoneNumber));
            edPhone = itemView.findViewById(R.id.edPhoneNumber);
            ccp = itemView.findViewById(R.id.ccp);
            editPhone = itemView.findViewById(R.id.editPhone);
            deletePhone = itemView.findViewById(R.id.deletePhone);
        }

        private void setViews(final int position){
            // The watcher from an earlier bind is removed first, so filling the text writes to no
            // item.
            if (phoneWatcher != null) {
                edPhone.removeTextChangedListener(phoneWatcher);
            }

            tvPhoneNumber.setText(itemClassList.get(position).getDatum().getLabel());
            // The stored number is shown as it is; no hint is set for this row.
            edPhone.setText(itemClassList.get(position).getDatum().getDefaultValue());
            ccp.registerPhoneNumberTextView(edPhone);


            try {
                    // Options hold a JSON array of objects with countryCode and dialCode. Each
                    // entry sets the picker and writes both codes to the datum, so with several
                    // entries the last one stays. An empty array or a parse error leaves picker
                    // and datum as they were. Since this runs on every bind, non-empty options
                    // replace a country picked earlier once the row binds again.
                    JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());

                    for (int i = 0; i < jsonArray.length(); i++) {


                        String countryCodeNew = jsonArray.getJSONObject(i).getString("countryCode");
                        String dialCode = jsonArray.getJSONObject(i).getString("dialCode");

                        ccp.setCountryForNameCode(countryCodeNew);

                        itemClassList.get(position).getDatum().setCountryCode(countryCodeNew);
                        itemClassList.get(position).getDatum().setCountryCodeWithPlus(dialCode);
                    }

                } catch (JSONException e) {
                    Log.e("JSON", "There was an error parsing the JSON", e);
                }

           ccp.setClickable(true);
            edPhone.setEnabled(true);
            edPhone.addTextChangedListener(phoneWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // count is how many characters were inserted; any insertion stores the full
                    // text untrimmed.
                    if (count >= 1) {
                        itemClassList.get(position).getDatum().setDefaultValue(String.valueOf(s));
                    } else if (count == 0) {
                        // Any change that inserts nothing, such as a backspace, stores the text
                        // that remains, trimmed.
                        itemClassList.get(position).getDatum().setDefaultValue(edPhone.getText().toString().trim());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Picking a country stores its name code and its dial code with plus sign; the number
            // text is not touched.
            ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                @Override
                public void onCountrySelected(Country selectedCountry) {
                    String countryCodeNew = ccp.getSelectedCountryNameCode();
                    String countryName = selectedCountry.getName();

                    String dialCode = ccp.getSelectedCountryCodeWithPlus();
                    itemClassList.get(position).getDatum().setCountryCode(countryCodeNew);
                    itemClassList.get(position).getDatum().setCountryCodeWithPlus(dialCode);
                }
            });

            editPhone.setVisibility(View.GONE);
            deletePhone.setVisibility(View.GONE);

        }
    }

    /**
     * Row for a single-choice dropdown built from key/value options.
     */
    class LayoutDropdownViewHolder extends  RecyclerView.ViewHolder{

        private TextView tvDropdown ;
        private ImageView editDropdown,deleteDropdown;
        private Spinner dropdownListSpinner;

        public LayoutDropdownViewHolder(View itemView) {
            super(itemView);

            tvDropdown = (itemView.findViewById(R.id.tvDropdown));
            editDropdown = itemView.findViewById(R.id.editDropdown);
            deleteDropdown = itemView.findViewById(R.id.deleteDropdown);
            dropdownListSpinner = itemView.findViewById(R.id.dropDownListSpinner);
        }
        /**
         * Options are a JSON array of objects with key and value. The spinner shows the keys, and
         * valueList keeps the values at the same indexes.
         */
        private void setViews(final int position){

            tvDropdown.setText(itemClassList.get(position).getDatum().getLabel());

            ArrayList<String> optionsList = new ArrayList<>();
            ArrayList<String> valueList = new ArrayList<String>();
            ArrayList<String> optnList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());

                for (int i = 0; i < jsonArray.length(); i++) {

                    String name = jsonArray.getJSONObject(i).getString("key");
                    String value = jsonArray.getJSONObject(i).getString("value");
                    optionsList.add(name);

                    valueList.add(value);
                    optnList.add(name);
                }

            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            // The datum's option list is replaced only when at least one key was parsed, so empty
            // or unreadable options keep the list it had.
            if (optnList.size() != 0){
                itemClassList.get(position).getDatum().setOptionList(optnList);
            }
            try {
                // spinner_view is used for both the closed spinner and its drop-down rows.
                ArrayAdapter<String> optionAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, optnList);
                optionAdapter.setDropDownViewResource(R.layout.spinner_view);

                dropdownListSpinner.setAdapter(optionAdapter);
                // The selection is looked up by value, then by the lower-cased key a pick stores,
                // while the spinner shows keys from the same JSON entries. A value that matches
                // nothing gives -1, and the catch below takes any exception from that.
                int selposition = Utils.optionIndex(valueList, optnList, itemClassList.get(position).getDatum().getDefaultValue());
                dropdownListSpinner.setSelection(selposition);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // A selection stores the index and the lower-cased key, not the value, so picking a
            // key "High" stores "high".
            dropdownListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                    String selectedKey = dropdownListSpinner.getSelectedItem().toString().trim();
                    itemClassList.get(position).getDatum().setPosition(pos);
                    itemClassList.get(position).getDatum().setDefaultValue(selectedKey.toLowerCase());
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
     * Row for the event name; its label is shown with an asterisk after it.
     */
    class LayoutEventNameViewHolder extends  RecyclerView.ViewHolder{

        private TextView tvETitle;
        private EditText edEventName;
        private ImageView editEvent;

        public LayoutEventNameViewHolder(View itemView) {
            super(itemView);

            tvETitle = itemView.findViewById(R.id.tvEventTitle);
            edEventName = itemView.findViewById(R.id.edEventName);
            editEvent = itemView.findViewById(R.id.editEvent);
        }
        private void setViews(final int position){

            tvETitle.setText(itemClassList.get(position).getDatum().getLabel()+ "*");

            edEventName.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            edEventName.setText(itemClassList.get(position).getDatum().getDefaultValue());

            editEvent.setVisibility(View.GONE);

            edEventName.setEnabled(true);

            edEventName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Stores the whole text on every change, insertion or deletion alike,
                    // untrimmed.
                    itemClassList.get(position).getDatum().setDefaultValue(String.valueOf(s));

                }


                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Row for the event description.
     */
    class LayoutEventDescriptionViewHolder extends  RecyclerView.ViewHolder{

        private TextView tvEventDescriptionTitle;
        private EditText edEventDescription;
        private ImageView editDescription;

        public LayoutEventDescriptionViewHolder(View itemView) {
            super(itemView);

            tvEventDescriptionTitle = itemView.findViewById(R.id.tvEventDescriptionTitle);
            edEventDescription = itemView.findViewById(R.id.edEventDescription);
            editDescription = itemView.findViewById(R.id.editDescription);
        }
        private void setViews(final int position){

            tvEventDescriptionTitle.setText(itemClassList.get(position).getDatum().getLabel());

            edEventDescription.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            // With an empty stored value, setText is skipped and the field keeps whatever text it
            // already had.
            if (!itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("")){
                edEventDescription.setText(itemClassList.get(position).getDatum().getDefaultValue());
            }
            editDescription.setVisibility(View.GONE);

            edEventDescription.setEnabled(true);

            // All three callbacks store the text. beforeTextChanged sees the text before the edit
            // and writes the old value. onTextChanged and afterTextChanged then overwrite it with
            // the new one, so after each edit the datum holds the current text untrimmed.
            edEventDescription.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    itemClassList.get(position).getDatum().setDefaultValue(String.valueOf(s));
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    itemClassList.get(position).getDatum().setDefaultValue(String.valueOf(s));
                }

                @Override
                public void afterTextChanged(Editable s) {
                    itemClassList.get(position).getDatum().setDefaultValue(String.valueOf(s));
                }
            });
        }
    }

    /**
     * Row for the event date; a calendar icon opens a DatePickerDialog.
     */
    class LayoutEventDateViewHolder extends  RecyclerView.ViewHolder{

        private TextView tvEventDate;
        private EditText edEventDate;
        private ImageView editEventDate;
        private ImageView ivPickDate;
        private LinearLayout layoutEventDate;

        public LayoutEventDateViewHolder(View itemView) {
            super(itemView);

            tvEventDate = itemView.findViewById(R.id.tvEventDate);
            edEventDate = itemView.findViewById(R.id.edEventDate);
            editEventDate = itemView.findViewById(R.id.editEventDate);
            layoutEventDate = itemView.findViewById(R.id.layoutEventDate);
            ivPickDate = itemView.findViewById(R.id.ivPickDate);
        }

        private void setViews(final int position){

            tvEventDate.setText(itemClassList.get(position).getDatum().getLabel());

            editEventDate.setVisibility(View.GONE);

            // An empty value, or the words Start Date or End Date in any case, counts as unset.
            // The row then shows today as dd/MM/yyyy and stores it, so merely binding the row
            // gives the datum a date.
            if (!itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("")
                    &&!itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("Start Date")
                    &&!itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("End Date")){
                edEventDate.setText(itemClassList.get(position).getDatum().getDefaultValue());
            }else{
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String formattedDate = df.format(date);
                edEventDate.setText(formattedDate);
                itemClassList.get(position).getDatum().setDefaultValue(formattedDate);
            }

            ivPickDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens on today's date rather than on the date shown in the field.
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);


                    DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            String mDate = formatDate(year, monthOfYear, dayOfMonth);
                            edEventDate.setText(mDate);
                            // Stored as dd/MM/yyyy from formatDate, the same pattern as the
                            // default above, so both sources give text in one form.
                            itemClassList.get(position).getDatum().setDefaultValue(mDate);
                        }
                    }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
            });

        }
    }

    /**
     * Row for the event time; a clock icon opens a TimePickerDialog.
     */
    class LayoutEventTimeViewHolder extends  RecyclerView.ViewHolder{

        private TextView tvEventTime;
        private EditText edEventTime;
        private ImageView editEventTime,ivPickTime;

        public LayoutEventTimeViewHolder(View itemView) {
            super(itemView);

            tvEventTime = itemView.findViewById(R.id.tvEventTime);
            edEventTime = itemView.findViewById(R.id.edEventTime);
            editEventTime = itemView.findViewById(R.id.editEventTime);
            ivPickTime = itemView.findViewById(R.id.ivPickTime);
        }

        private void setViews(final int position){
            tvEventTime.setText(itemClassList.get(position).getDatum().getLabel());
            edEventTime.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editEventTime.setVisibility(View.GONE);


            // An empty value, or Start Time or End Time in any case, counts as unset. It is
            // replaced by the current time rounded to the hour, which is also stored.
            if (!itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("")
                    &&!itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("Start Time")
                    &&!itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("End Time")){
                edEventTime.setText(itemClassList.get(position).getDatum().getDefaultValue());
            }else{
                Date date = Calendar.getInstance().getTime();
                GregorianCalendar newCal = new GregorianCalendar();

                newCal.setTime(date);
                // Rounds to the nearest whole hour: 10:29 becomes 10:00 and 10:30 becomes 11:00,
                // because the hour is added before the minutes and seconds are zeroed.
                if (newCal.get(Calendar.MINUTE) >= 30) {
                    newCal.add(Calendar.HOUR, 1);
                }

                newCal.set(Calendar.MINUTE, 0);
                newCal.set(Calendar.SECOND, 0);
                Date start = newCal.getTime();

                // hh:mm a in Locale.US prints 11:00 as "11:00 AM", with an English AM/PM marker
                // whatever the device language.
                SimpleDateFormat df = new SimpleDateFormat("hh:mm a", Locale.US);
                String formattedDate = df.format(start);
                edEventTime.setText(formattedDate);
                itemClassList.get(position).getDatum().setDefaultValue(formattedDate);
            }

            ivPickTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog starts at the current time, and the false argument makes it a
                    // 12-hour clock.
                    final Calendar c = Calendar.getInstance();
                    mHour = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);

                    // Launch Time Picker Dialog
                    TimePickerDialog timePickerDialog = new TimePickerDialog(mContext,
                            new TimePickerDialog.OnTimeSetListener() {

                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay,
                                                      int minute) {

                                    // Turns the 24-hour value into 12-hour form: 0 becomes 12 AM,
                                    // 12 stays 12 PM, 13 to 23 drop 12 and become PM, and 1 to 11
                                    // stay AM. 14:05 gives "02:05 PM" plus two trailing spaces, so
                                    // a picked time differs from the default above by those
                                    // spaces.
                                    String a = " AM";
                                    if (hourOfDay > 12) {
                                        hourOfDay -= 12;
                                        a = " PM";
                                    } else if (hourOfDay == 0) {
                                        hourOfDay += 12;
                                        a = " AM";
                                    } else if (hourOfDay == 12) {
                                        a = " PM";
                                    }

                                    String _minute;
                                    // Minutes get the same one-zero padding that convertDate gives
                                    // hours: 5 becomes "05".
                                    if (minute < 10) {
                                        _minute = "0" + minute;
                                    } else {
                                        _minute = String.valueOf(minute);
                                    }
                                    String mTime = convertDate(hourOfDay) + ":" + _minute + a + "  ";
                                    edEventTime.setText(mTime);
                                    itemClassList.get(position).getDatum().setDefaultValue(mTime);
                                }
                            }, mHour, mMinute, false);
                    timePickerDialog.show();
                }
            });
        }
    }

    /**
     * Row for notes; typed text goes to the datum's default value.
     */
    class LayoutNotesViewHolder extends  RecyclerView.ViewHolder{

        private TextView tvNotes;
        private EditText edNotes;
        private TextWatcher notesWatcher;
        private ImageView editNotes,deleteNotes;

        public LayoutNotesViewHolder(View itemView) {
            super(itemView);

            tvNotes = itemView.findViewById(R.id.tvNotes);
            edNotes = itemView.findViewById(R.id.edNotes);
            editNotes = itemView.findViewById(R.id.editNotes);
            deleteNotes = itemView.findViewById(R.id.deleteNotes);
        }

        private void setViews(final int position){
            // The watcher from an earlier bind is removed first, so filling the text writes to no
            // item.
            if (notesWatcher != null) {
                edNotes.removeTextChangedListener(notesWatcher);
            }

            tvNotes.setText(itemClassList.get(position).getDatum().getLabel());
            edNotes.setHint(itemClassList.get(position).getDatum().getPlaceholder());

            if (!itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("")){
                edNotes.setText(itemClassList.get(position).getDatum().getDefaultValue());
            } else {
                edNotes.setText("");
            }
            editNotes.setVisibility(View.GONE);
            deleteNotes.setVisibility(View.GONE);
            edNotes.setEnabled(true);

            edNotes.addTextChangedListener(notesWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    // Same storing rule as the other text rows: insertions store the whole text,
                    // deletions the trimmed remainder.
                    if (count >= 1) {
                        itemClassList.get(position).getDatum().setDefaultValue(String.valueOf(s));
                    } else if (count == 0) {
                        itemClassList.get(position).getDatum().setDefaultValue(edNotes.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Row for a web link. The text is stored as typed and not checked as a URL here.
     */
    class LayoutWeblinkViewHolder extends  RecyclerView.ViewHolder{

        private TextView tvWeblink;
        private EditText edWeblink;
        private TextWatcher weblinkWatcher;
        private ImageView editWeblink,deleteWeblink;

        public LayoutWeblinkViewHolder(View itemView) {
            super(itemView);

            tvWeblink = itemView.findViewById(R.id.tvWeblink);
            edWeblink = itemView.findViewById(R.id.edWeblink);
            editWeblink = itemView.findViewById(R.id.editWeblink);
            deleteWeblink = itemView.findViewById(R.id.deleteWeblink);
        }

        private void setViews(final int position){
            // The watcher from an earlier bind is removed first, so filling the text writes to no
            // item.
            if (weblinkWatcher != null) {
                edWeblink.removeTextChangedListener(weblinkWatcher);
            }

            tvWeblink.setText(itemClassList.get(position).getDatum().getLabel());
            edWeblink.setHint(itemClassList.get(position).getDatum().getPlaceholder());

            if (!itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("")){
                edWeblink.setText(itemClassList.get(position).getDatum().getDefaultValue());
            } else {
                edWeblink.setText("");
            }

            editWeblink.setVisibility(View.GONE);
            deleteWeblink.setVisibility(View.GONE);
            edWeblink.setEnabled(true);

            edWeblink.addTextChangedListener(weblinkWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    // Insertions store the full text untrimmed, and a deletion stores the trimmed
                    // remainder.
                    if (count >= 1) {
                        itemClassList.get(position).getDatum().setDefaultValue(String.valueOf(s));
                    } else if (count == 0) {
                        itemClassList.get(position).getDatum().setDefaultValue(edWeblink.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }


    }

    /**
     * Row for a time field; a clock icon opens a TimePickerDialog.
     */
    class LayoutTimeViewHolder extends  RecyclerView.ViewHolder{

        private TextView tvTime;
        private EditText edTime;
        private ImageView editTime,deleteTime,ivPickTime;

        public LayoutTimeViewHolder(View itemView) {
            super(itemView);

            tvTime =itemView.findViewById(R.id.tvTime);
            edTime = itemView.findViewById(R.id.edTime);
            editTime = itemView.findViewById(R.id.editTime);
            deleteTime = itemView.findViewById(R.id.deleteTime);
            ivPickTime = itemView.findViewById(R.id.ivTime);
        }

        /**
         * Unlike the event time row, an empty value stays empty and no current time is filled in.
         */
        private void setViews(final int position){

            tvTime.setText(itemClassList.get(position).getDatum().getLabel());
            edTime.setHint(itemClassList.get(position).getDatum().getPlaceholder());

            // No watcher is attached, so only a time picked in the dialog reaches the datum.
            edTime.setText(itemClassList.get(position).getDatum().getDefaultValue());
            editTime.setVisibility(View.GONE);
            deleteTime.setVisibility(View.GONE);

            ivPickTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Calendar c = Calendar.getInstance();
                    mHour = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);

                    // Launch Time Picker Dialog
                    TimePickerDialog timePickerDialog = new TimePickerDialog(mContext,
                            new TimePickerDialog.OnTimeSetListener() {

                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay,
                                                      int minute) {

                                    // Same 12-hour conversion as the event time row: 0:15 gives
                                    // "12:15 AM" and 23:40 gives "11:40 PM", each with two
                                    // trailing spaces.
                                    String a = " AM";
                                    if (hourOfDay > 12) {
                                        hourOfDay -= 12;
                                        a = " PM";
                                    } else if (hourOfDay == 0) {
                                        hourOfDay += 12;
                                        a = " AM";
                                    } else if (hourOfDay == 12) {
                                        a = " PM";
                                    }

                                    String _minute;
                                    if (minute < 10) {
                                        _minute = "0" + minute;
                                    } else {
                                        _minute = String.valueOf(minute);
                                    }
                                    String mTime = convertDate(hourOfDay) + ":" + _minute + a + "  ";
                                    edTime.setText(mTime);
                                    itemClassList.get(position).getDatum().setDefaultValue(mTime);
                                }
                            }, mHour, mMinute, false);
                    timePickerDialog.show();
                }
            });

        }
    }

    /**
     * Row for images: an upload button opens an image chooser, and a three-column grid shows the
     * datum's image list.
     */
    class LayoutImageViewHolder extends  RecyclerView.ViewHolder {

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

            tvImage.setText(itemClassList.get(position).getDatum().getLabel());
            tvUploadText.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editImage.setVisibility(View.GONE);
            deleteImage.setVisibility(View.GONE);

            imageRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));

            // The adapter is rebuilt on every bind over the datum's current image list.
            // onActivityResult merges new picks and calls notifyItemChanged, which rebinds this
            // row.
            HorizontalRecyclerView horizontalRecyclerView = new HorizontalRecyclerView(mContext,itemClassList.get(position).getDatum().getImageList(),showSelectedTemplate);
            imageRecycler.setAdapter(horizontalRecyclerView);
            // Permissions are asked at most once per adapter, by whichever file or image row binds
            // first.
            requestMultiplePermissions();
            btnUploadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent intent = new Intent();
                    intent.setType("image/*");
                    // Multiple selection is requested with no API-level check, unlike the document
                    // row.
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.setAction(Intent.ACTION_GET_CONTENT);

                    // Hands the host this row's position and grid, then launches with request code
                    // 1, the only code onActivityResult acts on.
                    showSelectedTemplate.setPos(position,imageRecycler);
                    showSelectedTemplate.startActivityForResult(Intent.createChooser(intent, "Select Picture"),1);
                }
            });


        }
    }

    /**
     * Reads the whole currencydb.json asset into a UTF-8 string, or returns null after an I/O
     * error. The buffer is sized by available() and filled by one read call, so the result relies
     * on the asset stream reporting its whole length and delivering it in that call. Every
     * currency row bind calls it.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = mContext.getAssets().open("currencydb.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return json;
    }


    /**
     * Row for a colour: a swatch shows the colour, the text field shows its hex string, and
     * tapping the swatch opens a colour picker dialog.
     */
    class LayoutColorViewHolder extends  RecyclerView.ViewHolder{

        private TextView tvColor;
        private EditText edColor;
        private ImageView editColor,deleteColor,ivSelectColor;

        public LayoutColorViewHolder(View itemView) {
            super(itemView);

            tvColor = itemView.findViewById(R.id.tvColor);
            edColor = itemView.findViewById(R.id.edColor);
            editColor = itemView.findViewById(R.id.editColor);
            deleteColor = itemView.findViewById(R.id.deleteColor);
            ivSelectColor = itemView.findViewById(R.id.ivSelectColor);
        }

        public  void setViews(final int position){
            tvColor.setText(itemClassList.get(position).getDatum().getLabel());

            // The text is filled before parsing, so an unreadable colour string still shows in the
            // field.
            edColor.setText(itemClassList.get(position).getDatum().getDefaultValue());

            try {
                String color = itemClassList.get(position).getDatum().getDefaultValue();
                // An empty value paints the swatch with app_primary and puts "#04044C" in the text
                // field only. The datum stays empty until a colour is confirmed.
                if (color.equalsIgnoreCase("")){
                    ivSelectColor.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                    edColor.setText("#04044C");
                }else {
                    // parseColor throws IllegalArgumentException on text it cannot read, such as
                    // "blue1", and the catch then leaves the swatch as it was.
                    ivSelectColor.setBackgroundColor(Color.parseColor(color));
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            editColor.setVisibility(View.GONE);
            deleteColor.setVisibility(View.GONE);

            ivSelectColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The picker opens at the colour parsed from the field's current text, or at
                    // app_primary when that text is not a colour Color.parseColor accepts.
                    int initialColor = mContext.getResources().getColor(R.color.app_primary);
                    try {
                        initialColor = Color.parseColor(edColor.getText().toString().trim());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    // Only the OK button changes the row. Cancel and the select callback write
                    // nothing, and the change callback only logs.
                    ColorPickerDialogBuilder
                            .with(mContext)
                            .setTitle(R.string.color_dialog_title)
                            .initialColor(initialColor)
                            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                            .density(12)
                            .setOnColorChangedListener(new OnColorChangedListener() {
                                @Override
                                public void onColorChanged(int selectedColor) {

                                    Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(selectedColor));
                                }
                            })
                            .setOnColorSelectedListener(new OnColorSelectedListener() {

                                @Override
                                public void onColorSelected(int i) {

                                }
                            })
                            .setPositiveButton("ok", new ColorPickerClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                                    // The swatch takes selectedColor, while the text field and the
                                    // datum are built from allColors.
                                    ivSelectColor.setBackgroundColor(selectedColor);

                                    if (allColors != null) {
                                        StringBuilder stringBuilder = null;
                                        // Each non-null colour is appended as # plus its ARGB
                                        // value in uppercase hex, with no separator, so two
                                        // colours give a string like "#FF112233#FF445566". An
                                        // opaque colour has alpha FF, so it prints all eight
                                        // digits.
                                        for (Integer color : allColors) {
                                            if (color != null) {
                                                if (stringBuilder == null) {
                                                    stringBuilder = new StringBuilder();
                                                }
                                                stringBuilder.append("#" + Integer.toHexString(color).toUpperCase());
                                            }
                                        }
                                        if (stringBuilder != null) {
                                            edColor.setText(stringBuilder.toString().trim());
                                        }

                                        // Default value and placeholder both receive the built
                                        // string.
                                        itemClassList.get(position).getDatum().setDefaultValue(stringBuilder.toString());
                                        itemClassList.get(position).getDatum().setPlaceholder(stringBuilder.toString());
                                    }
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .showColorEdit(true)
                            .setColorEditTextColor(mContext.getResources().getColor(R.color.app_primary))
                            .build()
                            .show();
                }
            });
        }
    }

    /**
     * Row for free-form tags typed into edAddTag and shown as removable chips in chipGroup.
     */
    class LayoutTagViewHolder extends RecyclerView.ViewHolder{


        private TextView tvTag;
        private ChipsInput edTag;
        /**
         * Listener of the latest bind, detached at the start of the next one.
         */
        private ChipsInput.ChipsListener tagsListener;
        private ImageView editTag,deleteTag;
        private ChipGroup chipGroup;
        private EditText edAddTag;
        private LinearLayout btnAdd;

        public LayoutTagViewHolder(View itemView) {
            super(itemView);

            tvTag = itemView.findViewById(R.id.tvTag);
            edTag = itemView.findViewById(R.id.edTag);
            editTag = itemView.findViewById(R.id.editTag);
            deleteTag = itemView.findViewById(R.id.deleteTag);

            chipGroup = itemView.findViewById(R.id.chip_group);
            edAddTag = itemView.findViewById(R.id.edAddTag);
            btnAdd = itemView.findViewById(R.id.btnAdd);
        }


        public void setViews(final int position){
            // The listener of an earlier bind goes first, so the chips added below write to no other item.
            edTag.removeChipsListener(tagsListener);

            tvTag.setText(itemClassList.get(position).getDatum().getLabel());
            edAddTag.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            edTag.setClickable(false);

            // A fresh list per bind that shadows the adapter's tempList field. This bind's add
            // button, chip close icons and chips listener all share it, and each change is written
            // to the datum's tag list.
            final ArrayList<String> tempList =new ArrayList<>();
            try {

                // Options are a JSON array of objects with a name; a parse error keeps the names
                // read before it.
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());

                for (int i = 0; i < jsonArray.length(); i++) {
                    String name = jsonArray.getJSONObject(i).getString("name");

                    tempList.add(name);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }



            // The ChipsInput stays hidden; edAddTag with btnAdd is the visible input, and chips go
            // into chipGroup.
            edTag.setVisibility(View.GONE);
            edAddTag.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);

            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String addTag = edAddTag.getText().toString().trim();
                    // Blank input, or a name already in the list, adds nothing. The check is case
                    // sensitive, so "Work" and "work" each get a chip.
                    if (!addTag.equalsIgnoreCase("")){
                        if (!tempList.contains(addTag)){
                            final Chip chip = new Chip(mContext);
                            chip.setText(addTag);
                            chip.setCloseIconVisible(true);
                            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event);
                            chip.setChipIcon(drawable);
                            chip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));

                            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chipGroup.removeView(chip);
                                    // Removes by text, so closing a chip drops the first equal
                                    // name from the list, and the datum's tag list is set again.
                                    tempList.remove(chip.getText().toString());
                                    itemClassList.get(position).getDatum().setTagsList(tempList);
                                }
                            });

                            chipGroup.addView(chip);
                            edAddTag.setText("");

                            // The name joins the list only after its chip is shown and the field
                            // is cleared.
                            tempList.add(addTag);

                            itemClassList.get(position).getDatum().setTagsList(tempList);
                        }
                    }
                }
            });

            // The datum's tag list is set from the option names on each bind. Chips are added only
            // while the item's tagsAdded flag is false, and the flag is set after the first pass,
            // so later binds of the same item add no chips to chipGroup.
            if (tempList.size() != 0){
                itemClassList.get(position).getDatum().setTagsList(tempList);

                if (!itemClassList.get(position).isTagsAdded()){
                    for (int i =0;i< tempList.size();i++){
                        // Each name also becomes a chip in the hidden ChipsInput. This bind's
                        // chips listener is added after the loop, so these calls do not append the
                        // names to tempList a second time.
                        edTag.addChip(new ContactChip(tempList.get(i)));


                        final Chip chip = new Chip(mContext);
                        chip.setText(tempList.get(i));
                        chip.setCloseIconVisible(true);
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event);
                        chip.setChipIcon(drawable);
                        chip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));

                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chipGroup.removeView(chip);

                                tempList.remove(chip.getText().toString());
                                itemClassList.get(position).getDatum().setTagsList(tempList);
                            }
                        });

                        chipGroup.addView(chip);
                    }
                    itemClassList.get(position).setTagsAdded(true);
                }
            }


            edTag.addChipsListener(tagsListener = new ChipsInput.ChipsListener() {
                @Override
                public void onChipAdded(ChipInterface chip, int newSize) {
                    // Adds with no duplicate check, unlike the person row.
                    tempList.add(chip.getLabel());
                    itemClassList.get(position).getDatum().setTagsList(tempList);
                }

                @Override
                public void onChipRemoved(ChipInterface chip, int newSize) {
                    tempList.remove(chip.getLabel());
                    itemClassList.get(position).getDatum().setTagsList(tempList);
                }

                @Override
                public void onTextChanged(CharSequence text) {

                }
            });
            editTag.setVisibility(View.GONE);
            deleteTag.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a reminder choice shown in two spinners over one options list, with an edit icon
     * that opens a popup for a custom value.
     */
    class LayoutReminderViewHolder extends RecyclerView.ViewHolder{

        private TextView tvReminder;
        private Spinner dropdownReminder;
        private ImageView deleteReminder,editReminder;
        private SmartMaterialSpinner reminderSpinner;
        CardView viewNew;

        public LayoutReminderViewHolder(View itemView) {
            super(itemView);

            tvReminder = itemView.findViewById(R.id.tvReminder);
            dropdownReminder = itemView.findViewById(R.id.dropdownReminder);
            deleteReminder = itemView.findViewById(R.id.deleteReminder);
            reminderSpinner = itemView.findViewById(R.id.reminderSpinner);
            viewNew = itemView.findViewById(R.id.viewNew);
            editReminder = itemView.findViewById(R.id.editReminder);
        }

        private void setViews(final int position){

            tvReminder.setText(itemClassList.get(position).getDatum().getLabel());

            viewNew.setVisibility(View.GONE);

            // Both lists start with the same "tap to select" entry, so index i means the same
            // option in each. reminderKeys holds display keys and valueList holds the values that
            // get stored.
            ArrayList<String> reminderKeys = new ArrayList<>();
            ArrayList<String> valueList = new ArrayList<String>();
            reminderKeys.add(itemView.getContext().getString(R.string.tap_to_select));
            valueList.add(itemView.getContext().getString(R.string.tap_to_select));

            try {

                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());

                for (int i = 0; i < jsonArray.length(); i++) {
                    String name = jsonArray.getJSONObject(i).getString("key");
                    String value = jsonArray.getJSONObject(i).getString("value");
                    reminderKeys.add(name);
                    valueList.add(value);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            try {
                ArrayAdapter<String> reminderAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, reminderKeys);
                reminderAdapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownReminder.setAdapter(reminderAdapter);
                // Both spinners share one adapter over reminderKeys, and a selection in either
                // writes the same index and value.
                reminderSpinner.setAdapter(reminderAdapter);
                // Looks the stored value up among the values, not the keys. A value that is none
                // of them gives -1, which goes to setSelection as it is.
                int selposition = valueList.indexOf(itemClassList.get(position).getDatum().getDefaultValue());
                dropdownReminder.setSelection(selposition);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Opens a full-screen focusable popup for a custom reminder value. Save puts the text
            // into index 0, the tap-to-select slot, of both lists. It stores the text as default
            // value, placeholder and position, and gives dropdownReminder a new adapter. Empty
            // text or Cancel only closes the popup.
            editReminder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.dialog_update_template_fields, null);

                    final PopupWindow pw = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                    TextView tvFieldName = layout.findViewById(R.id.tvFieldName);
                    EditText edPlaceHolder = layout.findViewById(R.id.edPlaceHolder);
                    LinearLayout linearLabel= layout.findViewById(R.id.linearLabel);
                    LinearLayout linearDefaultValue = layout.findViewById(R.id.linearDefaultValue);
                    LinearLayout btnSave = layout.findViewById(R.id.btnSave);
                    LinearLayout btnCancel = layout.findViewById(R.id.btnCancel);
                    ImageView ivFieldLogo= layout.findViewById(R.id.ivFieldLogo);


                    linearDefaultValue.setVisibility(View.GONE);
                    linearLabel.setVisibility(View.GONE);

                    tvFieldName.setText(itemClassList.get(position).getDatum().getLabel());
                    // Starts with the value at the dropdown's current index, which is the
                    // tap-to-select text when nothing has been chosen.
                    edPlaceHolder.setText(valueList.get(dropdownReminder.getSelectedItemPosition()));

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pw.dismiss();
                        }
                    });

                    Glide.
                            with(mContext)
                            .load(ContextCompat.getDrawable(mContext,R.drawable.ic_reminder_logo))
                            .into(ivFieldLogo);

                    btnSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String addAlert = edPlaceHolder.getText().toString().trim();
                            if (!addAlert.isEmpty()){

                                reminderKeys.set(0,addAlert);
                                valueList.set(0,addAlert);
                                // indexOf returns the first match, and index 0 was just set to
                                // this text, so the stored position is always 0.
                                itemClassList.get(position).getDatum().setPosition(reminderKeys.indexOf(addAlert)); //set the index of the new added list
                                itemClassList.get(position).getDatum().setDefaultValue(addAlert); //set default value
                                itemClassList.get(position).getDatum().setPlaceholder(addAlert); //set placeholder

                                ArrayAdapter<String> reminderAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, reminderKeys);
                                reminderAdapter.setDropDownViewResource(R.layout.spinner_view);
                                dropdownReminder.setAdapter(reminderAdapter); //set the list alert
                                dropdownReminder.setSelection(itemClassList.get(position).getDatum().getPosition());//set the new position once user updates it
                            }
                            pw.dismiss();
                        }
                    });

                    pw.showAtLocation(v, Gravity.CENTER, 0, 0);

                    //make the rest of the activity dim
                    View container = (View) pw.getContentView().getParent();

                    // Dims everything behind the popup by setting FLAG_DIM_BEHIND with dimAmount
                    // 0.7 on its window. This must follow showAtLocation, because the popup's
                    // container view and its window LayoutParams only exist once it is shown.
                    WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                    WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
                    p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    p.dimAmount = 0.7f;
                    wm.updateViewLayout(container, p);
                }
            });

            dropdownReminder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                    dropdownReminder.getSelectedItem().toString().trim();
                    // Stores the value, not the key, at the chosen index. Index 0 stores the
                    // tap-to-select text itself, or the custom text once one was saved through the
                    // popup.
                    String selectedValue = valueList.get(pos).toString().trim();
                    itemClassList.get(position).getDatum().setPosition(pos);
                    itemClassList.get(position).getDatum().setDefaultValue(selectedValue);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            reminderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                    reminderSpinner.getSelectedItem().toString().trim();
                    String selectedValue = valueList.get(pos).toString().trim();
                    itemClassList.get(position).getDatum().setPosition(pos);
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
     * Row for a priority choice in one spinner over key/value options.
     */
    class LayoutPriorityViewHolder extends RecyclerView.ViewHolder{

        private TextView tvPriority;
        private Spinner dropdownPriority;
        private ImageView deletePriority;

        public LayoutPriorityViewHolder(View itemView) {
            super(itemView);

            tvPriority = itemView.findViewById(R.id.tvPriority);
            dropdownPriority = itemView.findViewById(R.id.dropdownPriority);
            deletePriority = itemView.findViewById(R.id.deletePriority);
        }

        private void setViews(final int position){
            tvPriority.setText(itemClassList.get(position).getDatum().getLabel());

            // There is no tap-to-select entry here, so spinner index i maps straight to option i.
            ArrayList<String> priorityKeys = new ArrayList<>();
            ArrayList<String> valueList = new ArrayList<String>();

            try {

                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());

                for (int i = 0; i < jsonArray.length(); i++) {
                    String name = jsonArray.getJSONObject(i).getString("key");
                    String value = jsonArray.getJSONObject(i).getString("value");
                    priorityKeys.add(name);
                    valueList.add(value);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            try {
                ArrayAdapter<String> priorityAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, priorityKeys);
                priorityAdapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownPriority.setAdapter(priorityAdapter);
                // A stored value that is none of the values gives -1.
                int selposition = valueList.indexOf(itemClassList.get(position).getDatum().getDefaultValue());
                dropdownPriority.setSelection(selposition);
            } catch (Exception e) {
                e.printStackTrace();
            }

            dropdownPriority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                    dropdownPriority.getSelectedItem().toString().trim();
                    // Stores the value at the chosen index, with that index as the position.
                    String selectedValue = valueList.get(pos).toString().trim();
                    itemClassList.get(position).getDatum().setPosition(pos);
                    itemClassList.get(position).getDatum().setDefaultValue(selectedValue);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            deletePriority.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a repeat frequency: a spinner of key/value options, a weekday spinner shown for one
     * value, and an edit icon that opens a popup for a custom frequency.
     */
    class LayoutFrequencyViewHolder extends RecyclerView.ViewHolder{

        private TextView tvFrequency;
        private Spinner dropdownFrequency;
        private ImageView deleteFrequency,editRepeat;
        private CardView viewWeekdays;
        private Spinner dropdownWeekDays;

        public LayoutFrequencyViewHolder(View itemView) {
            super(itemView);

            tvFrequency = itemView.findViewById(R.id.tvFrequency);
            dropdownFrequency = itemView.findViewById(R.id.dropdownFrequency);
            deleteFrequency = itemView.findViewById(R.id.deleteFrequency);
            viewWeekdays = itemView.findViewById(R.id.viewWeekdays);
            editRepeat = itemView.findViewById(R.id.editRepeat);
            dropdownWeekDays = itemView.findViewById(R.id.dropdownWeekDays);
        }

        private void setViews(final int position){


            tvFrequency.setText(itemClassList.get(position).getDatum().getLabel());

            ArrayList<String> frequencyKeys = new ArrayList<>();
            ArrayList<String> valueList = new ArrayList<String>();
            // Index 0 of both lists is the tap-to-select text, so option i of the JSON sits at
            // index i+1.
            frequencyKeys.add(itemView.getContext().getString(R.string.tap_to_select));
            valueList.add(itemView.getContext().getString(R.string.tap_to_select));
            try {

                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());

                for (int i = 0; i < jsonArray.length(); i++) {
                    String name = jsonArray.getJSONObject(i).getString("key");
                    String value = jsonArray.getJSONObject(i).getString("value");
                    frequencyKeys.add(name);
                    valueList.add(value);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            try {
                ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, frequencyKeys);
                frequencyAdapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownFrequency.setAdapter(frequencyAdapter);
                int selposition = valueList.indexOf(itemClassList.get(position).getDatum().getDefaultValue());
                dropdownFrequency.setSelection(selposition);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The index into this fixed list is what the datum's repeats holds: 0 is Never, 1 is
            // Monday, and so on to 7 for Sunday.
            ArrayList<String> weekDays = new ArrayList<>();
            weekDays.add("Never");
            weekDays.add("Monday");
            weekDays.add("Tuesday");
            weekDays.add("Wednesday");
            weekDays.add("Thursday");
            weekDays.add("Friday");
            weekDays.add("Saturday");
            weekDays.add("Sunday");

            try {
                ArrayAdapter<String> weekDayAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, weekDays);
                weekDayAdapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownWeekDays.setAdapter(weekDayAdapter);
                // repeats is used directly as the index into these eight entries.
                dropdownWeekDays.setSelection(itemClassList.get(position).getDatum().getRepeats());
            } catch (Exception e) {
                e.printStackTrace();
            }

            dropdownFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                    dropdownFrequency.getSelectedItem().toString().trim();
                    String selectedValue = valueList.get(pos).toString().trim();


                    // Only the value weekdays, in any case, shows viewWeekdays; every other
                    // choice, including index 0, hides it.
                    if (selectedValue.equalsIgnoreCase("weekdays")){
                        viewWeekdays.setVisibility(View.VISIBLE);
                    }else {
                        viewWeekdays.setVisibility(View.GONE);
                    }
                    itemClassList.get(position).getDatum().setPosition(pos);
                    itemClassList.get(position).getDatum().setDefaultValue(selectedValue);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            editRepeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {



                    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.dialog_update_template_fields, null);

                    final PopupWindow pw = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                    TextView tvFieldName = layout.findViewById(R.id.tvFieldName);
                    EditText edPlaceHolder = layout.findViewById(R.id.edPlaceHolder);
                    LinearLayout linearLabel= layout.findViewById(R.id.linearLabel);
                    LinearLayout linearDefaultValue = layout.findViewById(R.id.linearDefaultValue);
                    LinearLayout btnSave = layout.findViewById(R.id.btnSave);
                    LinearLayout btnCancel = layout.findViewById(R.id.btnCancel);
                    ImageView ivFieldLogo= layout.findViewById(R.id.ivFieldLogo);


                    linearDefaultValue.setVisibility(View.GONE);
                    linearLabel.setVisibility(View.GONE);

                    tvFieldName.setText(itemClassList.get(position).getDatum().getLabel());
                    // Starts with the value at the frequency spinner's current index.
                    edPlaceHolder.setText(valueList.get(dropdownFrequency.getSelectedItemPosition()));

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pw.dismiss();
                        }
                    });

                    Glide.
                            with(mContext)
                            .load(ContextCompat.getDrawable(mContext,R.drawable.ic_frequency_logo))
                            .into(ivFieldLogo);

                    btnSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String addAlert = edPlaceHolder.getText().toString().trim();
                            if (!addAlert.isEmpty()){

                                frequencyKeys.set(0,addAlert);
                                valueList.set(0,addAlert);
                                // indexOf returns the first match, and index 0 was just set to
                                // this text, so the stored position is always 0.
                                itemClassList.get(position).getDatum().setPosition(frequencyKeys.indexOf(addAlert)); //set the index of the new added list
                                itemClassList.get(position).getDatum().setDefaultValue(addAlert); //set default value
                                itemClassList.get(position).getDatum().setPlaceholder(addAlert); //set placeholder

                                ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, frequencyKeys);
                                frequencyAdapter.setDropDownViewResource(R.layout.spinner_view);
                                // Only dropdownFrequency gets the new adapter; dropdownWeekDays
                                // keeps its list.
                                dropdownFrequency.setAdapter(frequencyAdapter); //set the list alert
                                dropdownFrequency.setSelection(itemClassList.get(position).getDatum().getPosition());//set the new position once user updates it
                            }
                            pw.dismiss();
                        }
                    });

                    pw.showAtLocation(v, Gravity.CENTER, 0, 0);

                    //make the rest of the activity dim
                    View container = (View) pw.getContentView().getParent();

                    WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                    WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
                    p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    p.dimAmount = 0.7f;
                    wm.updateViewLayout(container, p);
                }
            });


           dropdownWeekDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    dropdownFrequency.getSelectedItem().toString().trim();
                    // Stores the index into weekDays as repeats, so choosing Friday stores 5.
                    itemClassList.get(position).getDatum().setRepeats(pos);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            deleteFrequency.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a location split into city, state and country fields, each with its own watcher and
     * datum field.
     */
    class LayoutLocationViewHolder extends RecyclerView.ViewHolder{

        private TextView tvLocation;
        private ImageView editLocation,deleteLocation;
        private EditText edCity,edState,edCountry;
        private TextWatcher cityWatcher;
        private TextWatcher stateWatcher;
        private TextWatcher countryWatcher;

        public LayoutLocationViewHolder(View itemView) {
            super(itemView);

            tvLocation = itemView.findViewById(R.id.tvLocation);
            editLocation =itemView.findViewById(R.id.editLocation);
            deleteLocation = itemView.findViewById(R.id.deleteLocation);
            edCity = itemView.findViewById(R.id.edCity);
            edState = itemView.findViewById(R.id.edState);
            edCountry = itemView.findViewById(R.id.edCounty);
        }

        /**
         * The three watchers are set together in one bind, so a non-null cityWatcher means all
         * three can be detached.
         */
        private void setViews(final int position){
            // The watchers from an earlier bind are removed first, so filling the texts writes to
            // no item.
            if (cityWatcher != null) {
                edCity.removeTextChangedListener(cityWatcher);
                edState.removeTextChangedListener(stateWatcher);
                edCountry.removeTextChangedListener(countryWatcher);
            }
            tvLocation.setText(itemClassList.get(position).getDatum().getLabel());

            try {
                // Options are a JSON array of objects with city, state and country. Each entry
                // fills the fields and the datum, so the last entry stays. Each bind resets the
                // datum from the options, replacing anything typed earlier. With empty or
                // unreadable options, the fields keep whatever text they already had.
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());

                for (int i = 0; i < jsonArray.length(); i++) {

                    String city = jsonArray.getJSONObject(i).getString("city");
                    String state = jsonArray.getJSONObject(i).getString("state");
                    String country = jsonArray.getJSONObject(i).getString("country");
                    edCity.setText(city);
                    edState.setText(state);
                    edCountry.setText(country);

                    itemClassList.get(position).getDatum().setCity(city);
                    itemClassList.get(position).getDatum().setState(state);
                    itemClassList.get(position).getDatum().setCountry(country);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            edCity.setEnabled(true);
            edState.setEnabled(true);
            edCountry.setEnabled(true);


            edCity.addTextChangedListener(cityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    // Same rule for all three fields: insertions store the whole text, deletions
                    // the trimmed remainder.
                    if (count >= 1) {
                        itemClassList.get(position).getDatum().setCity(String.valueOf(s));
                    } else if (count == 0) {
                        itemClassList.get(position).getDatum().setCity(edCity.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            edState.addTextChangedListener(stateWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    if (count >= 1) {
                        itemClassList.get(position).getDatum().setState(String.valueOf(s));
                    } else if (count == 0) {
                        itemClassList.get(position).getDatum().setState(edState.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            edCountry.addTextChangedListener(countryWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (count >= 1) {
                        itemClassList.get(position).getDatum().setCountry(String.valueOf(s));
                    } else if (count == 0) {
                        itemClassList.get(position).getDatum().setCountry(edCountry.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            editLocation.setVisibility(View.GONE);
            deleteLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Row for an amount with a currency spinner filled from the currencydb.json asset.
     */
    class LayoutCurrencyViewHolder extends RecyclerView.ViewHolder{

        private TextView tvCurrency;
        private EditText edCurrency;
        private TextWatcher currencyWatcher;
        private Spinner dropdownCurrency;
        private ImageView editCurrency,deleteCurrency;

        public LayoutCurrencyViewHolder(View itemView) {
            super(itemView);

            tvCurrency = itemView.findViewById(R.id.tvCurrency);
            edCurrency = itemView.findViewById(R.id.edCurrency);
            dropdownCurrency = itemView.findViewById(R.id.dropDownCurrency);
            editCurrency =itemView.findViewById(R.id.editCurrency);
            deleteCurrency = itemView.findViewById(R.id.deleteCurrency);
        }

        public void setViews(final int position){
            // The watcher from an earlier bind is removed first, so filling the text writes to no
            // item.
            if (currencyWatcher != null) {
                edCurrency.removeTextChangedListener(currencyWatcher);
            }
            tvCurrency.setText(itemClassList.get(position).getDatum().getLabel());
            // Shows the stored value; the watcher below writes each edit into both default value
            // and placeholder.
            edCurrency.setText(itemClassList.get(position).getDatum().getDefaultValue());

            // Four parallel lists filled entry by entry from the asset, so one spinner index reads
            // matching name, code, symbol and id.
            final ArrayList<String> currencyCodeArray = new ArrayList<>();
            final ArrayList<String> currencyIDArray = new ArrayList<>();
            final ArrayList<String> currencyNameArray = new ArrayList<>();
            final ArrayList<String> currencySymbolArray = new ArrayList<>();

            edCurrency.setEnabled(true);
            edCurrency.addTextChangedListener(currencyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    if (count >= 1) {
                        itemClassList.get(position).getDatum().setDefaultValue(String.valueOf(s));
                        itemClassList.get(position).getDatum().setPlaceholder(String.valueOf(s));
                    } else if (count == 0) {
                        itemClassList.get(position).getDatum().setDefaultValue(edCurrency.getText().toString().trim());
                        itemClassList.get(position).getDatum().setPlaceholder(edCurrency.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            try {
                // The asset is a JSON array of objects with name, id and a currency object holding
                // code and symbol. A parse error keeps the entries read before it.
                JSONArray jsonArray = new JSONArray(loadJSONFromAsset());

                for (int i = 0; i < jsonArray.length(); i++) {
                    String countryName = jsonArray.getJSONObject(i).getString("name");
                    JSONObject currencyObject = jsonArray.getJSONObject(i).getJSONObject("currency");
                    String currencyCode = currencyObject.getString("code");
                    String currencySymbol = currencyObject.getString("symbol");

                    String currencyID = jsonArray.getJSONObject(i).getString("id");

                    // The display text is the name with the code in brackets, such as "Japan
                    // (JPY)".
                    currencyNameArray.add(countryName+" " + "("+ currencyCode +")");
                    currencyCodeArray.add(currencyCode);
                    currencySymbolArray.add(currencySymbol);
                    currencyIDArray.add(currencyID);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            try {
                ArrayAdapter<String> currencyAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, currencyNameArray);
                currencyAdapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownCurrency.setAdapter(currencyAdapter);



                try {
                    // The stored selected currency is parsed as a JSON object, and its id picks
                    // the entry at id-1, so an id of 5 selects index 4. A value that does not
                    // parse, or lacks an int id, is logged and no selection is set.
                    String symbol = String.valueOf(itemClassList.get(position).getDatum().getSelectedCurrencySymbol());
                    JSONObject jsonObject = new JSONObject(String.valueOf(symbol)); // string to "org.json.JSONObject" conversion

                    int id = jsonObject.getInt("id");

                    dropdownCurrency.setSelection(id-1);
                } catch (JSONException e) {
                    Log.e("JSON", "There was an error parsing the JSON", e);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A selection stores the index, plus the id and symbol from the same asset entry.
            dropdownCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                    dropdownCurrency.getSelectedItem().toString().trim();
                    currencyCodeArray.get(pos).toString().trim();
                    itemClassList.get(position).getDatum().setPosition(pos);
                    itemClassList.get(position).getDatum().setCurrencyId(currencyIDArray.get(pos).toString().trim());
                    itemClassList.get(position).getDatum().setCurrencySymbol(currencySymbolArray.get(pos).toString().trim());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            editCurrency.setVisibility(View.GONE);
            deleteCurrency.setVisibility(View.GONE);
        }
    }

    /**
     * Row for people tagged on the event, typed into edAddTag and shown as chips; it reads and
     * writes the adapter-wide tempList.
     */
    class LayoutEventPersonViewHolder extends   RecyclerView.ViewHolder{


        private TextView tvTagPerson;
        private ChipsInput edTagPerson;
        private ChipsInput.ChipsListener personTagsListener;
        private ImageView editTagPerson;
        private ChipGroup chipGroup;
        private EditText edAddTag;
        private LinearLayout btnAdd;

        public LayoutEventPersonViewHolder(View itemView) {
            super(itemView);

            tvTagPerson = itemView.findViewById(R.id.tvTag);
            edTagPerson = itemView.findViewById(R.id.edTag);
            editTagPerson = itemView.findViewById(R.id.editTag);

            chipGroup = itemView.findViewById(R.id.chip_group);
            edAddTag = itemView.findViewById(R.id.edAddTag);
            btnAdd = itemView.findViewById(R.id.btnAdd);
        }


        public void setViews(final int position){
            // The listener of an earlier bind goes first, so the chips added below write to no other item.
            edTagPerson.removeChipsListener(personTagsListener);

            tvTagPerson.setText(itemClassList.get(position).getDatum().getLabel());

            try {

                // Option names go into the shared tempList, skipping names already there, so each
                // person row adds its own names to the one list.
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());

                for (int i = 0; i < jsonArray.length(); i++) {
                    String name = jsonArray.getJSONObject(i).getString("name");

                    if (!tempList.contains(name)){
                        tempList.add(name);
                    }

                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            edTagPerson.setVisibility(View.GONE);
            edAddTag.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);
            edAddTag.setEnabled(true);

            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String addTag = edAddTag.getText().toString().trim();
                    if (!addTag.equalsIgnoreCase("")){
                        if (!tempList.contains(addTag)){
                            final Chip chip = new Chip(mContext);
                            chip.setText(addTag);
                            chip.setCloseIconVisible(true);
                            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event);
                            chip.setChipIcon(drawable);
                            chip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));

                            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chipGroup.removeView(chip);
                                    // Removes the name from the shared list; a name that also
                                    // comes from some row's options is added back when that row
                                    // binds again.
                                    tempList.remove(chip.getText().toString());
                                    itemClassList.get(position).getDatum().setPersonTagList(tempList);
                                }
                            });

                            chipGroup.addView(chip);
                            edAddTag.setText("");

                            tempList.add(addTag);

                            itemClassList.get(position).getDatum().setPersonTagList(tempList);
                        }
                    }
                }
            });

            // chipGroup is emptied and rebuilt from the whole shared list on every bind, so its
            // chips match tempList at bind time, and the datum's person-tag list is set from it.
            if (tempList.size() != 0){
                itemClassList.get(position).getDatum().setPersonTagList(tempList);

                chipGroup.removeAllViews();
                for (int i =0;i< tempList.size();i++){
                    edTagPerson.addChip(new ContactChip(tempList.get(i)));
                    final Chip chip = new Chip(mContext);
                    chip.setText(tempList.get(i));
                    chip.setCloseIconVisible(true);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event);
                    chip.setChipIcon(drawable);
                    chip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chipGroup.removeView(chip);

                            tempList.remove(chip.getText().toString());
                            itemClassList.get(position).getDatum().setPersonTagList(tempList);
                        }
                    });

                    chipGroup.addView(chip);
                }
            }

            edTagPerson.addChipsListener(personTagsListener = new ChipsInput.ChipsListener() {
                @Override
                public void onChipAdded(ChipInterface chip, int newSize) {
                    // Skips labels already in the list, unlike the tag row's listener.
                    if (!tempList.contains(chip.getLabel())) {
                        tempList.add(chip.getLabel());
                    }
                    itemClassList.get(position).getDatum().setPersonTagList(tempList);

                }

                @Override
                public void onChipRemoved(ChipInterface chip, int newSize) {
                    tempList.remove(chip.getLabel());
                    itemClassList.get(position).getDatum().setPersonTagList(tempList);

                }
                @Override
                public void onTextChanged(CharSequence text) {

                }
            });
            editTagPerson.setVisibility(View.GONE);
        }
    }

}
