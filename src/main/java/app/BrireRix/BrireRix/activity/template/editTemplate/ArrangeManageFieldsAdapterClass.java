/*
 * Builds the rows of a RecyclerView that previews a template's fields, with one row layout per
 * field kind, from a shared list of ManageFieldsItemClass items. getItemViewType and
 * onCreateViewHolder map each item's view type to a layout and a holder class, and
 * onBindViewHolder casts the holder back by the same type and calls its setViews with the row
 * position. Most holders only show a label and a hint or default, and hide their edit and delete
 * icons. The dropdown, reminder, priority, frequency, currency, tag, person and child template
 * rows also write the user's choices back into the item's Datum through listeners. The currency
 * row reads a bundled currency asset on every bind, and the child template row fetches its options
 * from the server on every bind behind a waiting dialog.
 */
package app.BrireRix.BrireRix.activity.template.editTemplate;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spanned;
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.extras.Utils;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;
import app.BrireRix.BrireRix.api.response.templatefield.TemplateFieldsResponse;
import app.BrireRix.BrireRix.custom.chipview.ChipsInput;
import app.BrireRix.BrireRix.custom.chipview.model.ChipInterface;
import app.BrireRix.BrireRix.extras.ContactChip;
import app.BrireRix.BrireRix.extras.WaitingDialog;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter uses the raw RecyclerView.Adapter type, so the holders it creates are plain
 * RecyclerView.ViewHolder and each bind casts back to the concrete class chosen for that item's
 * view type. The item list is kept by reference, so the caller's later changes to it and the Datum
 * setters called from the listeners here act on the same objects.
 */
public class ArrangeManageFieldsAdapterClass extends RecyclerView.Adapter {

    /**
     * Used to build spinner adapters and chips, to read resources and the currency asset, and to
     * show toasts and the waiting dialog; the row layouts themselves are inflated from the
     * parent's context instead.
     */
    Context mContext;
    /**
     * Indexed by adapter position in the type lookup and in each bind; listeners created during a
     * bind keep the position they were bound with and write into that item's Datum.
     */
    private List<ManageFieldsItemClass> itemClassList;
    int mYear, mMonth, mDay, mHour, mMinute;

    /**
     * Stores both arguments as given; the list has to be non-null because getItemCount calls size
     * on it.
     */
    public ArrangeManageFieldsAdapterClass(List<ManageFieldsItemClass> itemClassList, Context mContext) {
        this.itemClassList = itemClassList;
        this.mContext = mContext;
    }

    // Accepts only digits and '+'
    InputFilter filter = new InputFilter() {
        // Tests each inserted character against a one-character class of digits and '+'. Returning
        // an empty string drops the whole inserted chunk as soon as one character fails, so
        // pasting "12a" inserts nothing at all; returning null keeps the source unchanged.
        // Deletions pass straight through because their source range is empty and the loop never
        // runs.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                // The pattern is matched against the single character as a one-letter string, and
                // matches() needs that whole string in the class, so a space, '-' or '(' fails.
                if (!Pattern.compile("[1234567890+]").matcher(String.valueOf(source.charAt(i))).matches()) {
                    return "";
                }
            }
            return null;
        }
    };

    @Override
    public int getItemViewType(int position) {
        // Passes the item's view type through unchanged when it is one of the listed layout
        // constants and returns -1 for anything else; onCreateViewHolder has no case for -1 and
        // returns null for it.
        switch (itemClassList.get(position).getViewType()) {
            case ManageFieldsItemClass.LayoutDate:
                return ManageFieldsItemClass.LayoutDate;
            case ManageFieldsItemClass.LayoutString:
                return ManageFieldsItemClass.LayoutString;
            case ManageFieldsItemClass.LayoutNumber:
                return ManageFieldsItemClass.LayoutNumber;
            case ManageFieldsItemClass.LayoutDocument:
                return ManageFieldsItemClass.LayoutDocument;
            case ManageFieldsItemClass.LayoutEmail:
                return ManageFieldsItemClass.LayoutEmail;
            case ManageFieldsItemClass.LayoutPhone:
                return ManageFieldsItemClass.LayoutPhone;
            case ManageFieldsItemClass.LayoutDropdown:
                return ManageFieldsItemClass.LayoutDropdown;
            case ManageFieldsItemClass.LayoutEventName:
                return ManageFieldsItemClass.LayoutEventName;
            case ManageFieldsItemClass.LayoutEventDescription:
                return ManageFieldsItemClass.LayoutEventDescription;
            case ManageFieldsItemClass.LayoutEventDate:
                return ManageFieldsItemClass.LayoutEventDate;
            case ManageFieldsItemClass.LayoutEventTime:
                return ManageFieldsItemClass.LayoutEventTime;
            case ManageFieldsItemClass.LayoutEventPerson:
                return ManageFieldsItemClass.LayoutEventPerson;
            case ManageFieldsItemClass.LayoutNotes:
                return ManageFieldsItemClass.LayoutNotes;
            case ManageFieldsItemClass.LayoutWeblink:
                return ManageFieldsItemClass.LayoutWeblink;
            case ManageFieldsItemClass.LayoutTime:
                return ManageFieldsItemClass.LayoutTime;
            case ManageFieldsItemClass.LayoutImage:
                return ManageFieldsItemClass.LayoutImage;
            case ManageFieldsItemClass.LayoutColor:
                return ManageFieldsItemClass.LayoutColor;
            case ManageFieldsItemClass.LayoutTag:
                return ManageFieldsItemClass.LayoutTag;
            case ManageFieldsItemClass.LayoutReminder:
                return ManageFieldsItemClass.LayoutReminder;
            case ManageFieldsItemClass.LayoutPriority:
                return ManageFieldsItemClass.LayoutPriority;
            case ManageFieldsItemClass.LayoutFrequency:
                return ManageFieldsItemClass.LayoutFrequency;
            case ManageFieldsItemClass.LayoutLocation:
                return ManageFieldsItemClass.LayoutLocation;
            case ManageFieldsItemClass.LayoutCurrency:
                return ManageFieldsItemClass.LayoutCurrency;
            case ManageFieldsItemClass.LayoutChildTemplate:
                return ManageFieldsItemClass.LayoutChildTemplate;
        }
        return -1;
    }

    /**
     * Reads the whole currencydb.json asset into one string, sizing the buffer from available()
     * and filling it with a single read. Returns null after printing the stack trace when the
     * asset can't be opened or read; the currency row passes the result straight to the JSONArray
     * constructor.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = mContext.getAssets().open("currencydb.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // Bytes are decoded as UTF-8; an unsupported charset would raise
            // UnsupportedEncodingException, which is an IOException and lands in the same catch.
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Formats a year, a zero-based month and a day as day/month/year text; for example
     * formatDate(yr, 0, 5) gives "05/01/" followed by the four-digit year.
     */
    private static String formatDate(int yr, int mon, int day) {
        Calendar calendar = Calendar.getInstance();
        // Zeroing the instant first keeps the current time of day out of the calendar's fields;
        // set() then changes only year, month and day. Calendar is lenient by default, so day 32
        // of month 0 rolls over to the first day of month 1 and formats as "01/02/".
        calendar.setTimeInMillis(0);
        calendar.set(yr, mon, day);
        Date chosenDate = calendar.getTime();

        // Pattern is day, month and four-digit year separated by slashes, using the default locale
        // and time zone.
        SimpleDateFormat df_server = new SimpleDateFormat("dd/MM/yyyy");
        return df_server.format(chosenDate);
    }

    /**
     * Pads a number to at least two characters with one leading zero: 7 becomes "07" and 12 stays
     * "12". Every value below 10 gets the zero, so 0 becomes "00" and -1 becomes "0-1".
     */
    public String convertDate(int mon) {
        if (mon >= 10)
            return String.valueOf(mon);
        else
            return "0" + String.valueOf(mon);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Each case inflates its layout against the parent without attaching it, as RecyclerView
        // requires, and wraps it in the holder class that onBindViewHolder casts to for the same
        // type. Inflating from the parent's context keeps the parent's theme. A type with no case,
        // including the -1 from getItemViewType, returns null.
        switch (viewType) {
            case ManageFieldsItemClass.LayoutDate:
                View v0 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_date, parent, false);
                return new LayoutDateViewHolder(v0);

            case ManageFieldsItemClass.LayoutString:
                View v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_string, parent, false);
                return new LayoutStringViewHolder(v1);

            case ManageFieldsItemClass.LayoutNumber:
                View v2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_number, parent, false);
                return new LayoutNumberViewHolder(v2);

            case ManageFieldsItemClass.LayoutDocument:
                View v3 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_attachment, parent, false);
                return new LayoutDocumentViewHolder(v3);

            case ManageFieldsItemClass.LayoutEmail:
                View v4 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_email_final, parent, false);
                return new LayoutEmailViewHolder(v4);

            case ManageFieldsItemClass.LayoutPhone:
                View v5 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_phonenumber, parent, false);
                return new LayoutPhoneViewHolder(v5);

            case ManageFieldsItemClass.LayoutDropdown:
                View v6 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_dropdown, parent, false);
                return new LayoutDropdownViewHolder(v6);

            case ManageFieldsItemClass.LayoutEventName:
                View v7 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_event_name, parent, false);
                return new LayoutEventNameViewHolder(v7);
            case ManageFieldsItemClass.LayoutEventDescription:
                View v8 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_event_description, parent, false);
                return new LayoutEventDescriptionViewHolder(v8);

            case ManageFieldsItemClass.LayoutEventDate:
                View v9 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_event_date, parent, false);
                return new LayoutEventDateViewHolder(v9);

            case ManageFieldsItemClass.LayoutEventTime:
                View v10 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_event_time, parent, false);
                return new LayoutEventTimeViewHolder(v10);

            case ManageFieldsItemClass.LayoutEventPerson:
                View v11 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_event_person, parent, false);
                return new LayoutEventPersonViewHolder(v11);

            case ManageFieldsItemClass.LayoutNotes:
                View v12 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_notes, parent, false);
                return new LayoutNotesViewHolder(v12);

            case ManageFieldsItemClass.LayoutWeblink:
                View v13 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_weblink, parent, false);
                return new LayoutWeblinkViewHolder(v13);

            case ManageFieldsItemClass.LayoutTime:
                View v14 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_time, parent, false);
                return new LayoutTimeViewHolder(v14);

            case ManageFieldsItemClass.LayoutImage:
                View v15 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_images, parent, false);
                return new LayoutImageViewHolder(v15);

            case ManageFieldsItemClass.LayoutColor:
                View v16 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_color, parent, false);
                return new LayoutColorViewHolder(v16);

            case ManageFieldsItemClass.LayoutTag:
                View v17 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_tag, parent, false);
                return new LayoutTagViewHolder(v17);

            case ManageFieldsItemClass.LayoutReminder:
                View v18 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_reminder, parent, false);
                return new LayoutReminderViewHolder(v18);

            case ManageFieldsItemClass.LayoutPriority:
                View v19 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_priority, parent, false);
                return new LayoutPriorityViewHolder(v19);

            case ManageFieldsItemClass.LayoutFrequency:
                View v20 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_frequency, parent, false);
                return new LayoutFrequencyViewHolder(v20);

            case ManageFieldsItemClass.LayoutLocation:
                View v21 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_location, parent, false);
                return new LayoutLocationViewHolder(v21);

            case ManageFieldsItemClass.LayoutCurrency:
                View v22 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_currency, parent, false);
                return new LayoutCurrencyViewHolder(v22);

            case ManageFieldsItemClass.LayoutChildTemplate:
                View v23 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_child_template, parent, false);
                return new LayoutChildTemplateViewHolder(v23);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the item rather than from the holder, so each cast holds
        // only while the item's view type is the same as when its holder was created. Each
        // setViews reads the same item by position and overwrites the views it fills, since a
        // recycled holder still shows the previous row's content until then.
        switch (itemClassList.get(position).getViewType()) {
            case ManageFieldsItemClass.LayoutDate:
                ((LayoutDateViewHolder) holder).setViews(position);
                break;
            case ManageFieldsItemClass.LayoutString:
                ((LayoutStringViewHolder) holder).setViews(position);
                break;

            case ManageFieldsItemClass.LayoutNumber:
                ((LayoutNumberViewHolder) holder).setViews(position);
                break;

            case ManageFieldsItemClass.LayoutDocument:
                ((LayoutDocumentViewHolder) holder).setViews(position);
                break;

            case ManageFieldsItemClass.LayoutEmail:
                ((LayoutEmailViewHolder) holder).setViews(position);
                break;

            case ManageFieldsItemClass.LayoutPhone:
                ((LayoutPhoneViewHolder) holder).setViews(position);
                break;

            case ManageFieldsItemClass.LayoutDropdown:
                ((LayoutDropdownViewHolder) holder).setViews(position);
                break;
            case ManageFieldsItemClass.LayoutEventName:
                ((LayoutEventNameViewHolder) holder).setViews(position);
                break;
            case ManageFieldsItemClass.LayoutEventDescription:
                ((LayoutEventDescriptionViewHolder) holder).setViews(position);
                break;

            case ManageFieldsItemClass.LayoutEventDate:
                ((LayoutEventDateViewHolder) holder).setViews(position);
                break;
            case ManageFieldsItemClass.LayoutEventTime:
                ((LayoutEventTimeViewHolder) holder).setViews(position);
                break;
            case ManageFieldsItemClass.LayoutEventPerson:
                ((LayoutEventPersonViewHolder) holder).setViews(position);
                break;
            case ManageFieldsItemClass.LayoutNotes:
                ((LayoutNotesViewHolder) holder).setViews(position);
                break;
            case ManageFieldsItemClass.LayoutWeblink:
                ((LayoutWeblinkViewHolder) holder).setViews(position);
                break;
            case ManageFieldsItemClass.LayoutTime:
                ((LayoutTimeViewHolder) holder).setViews(position);
                break;

            case ManageFieldsItemClass.LayoutImage:
                ((LayoutImageViewHolder) holder).setViews(position);
                break;
            case ManageFieldsItemClass.LayoutColor:
                ((LayoutColorViewHolder) holder).setViews(position);
                break;

            case ManageFieldsItemClass.LayoutTag:
                ((LayoutTagViewHolder) holder).setViews(position);
                break;

            case ManageFieldsItemClass.LayoutReminder:
                ((LayoutReminderViewHolder) holder).setViews(position);
                break;

            case ManageFieldsItemClass.LayoutPriority:
                ((LayoutPriorityViewHolder) holder).setViews(position);
                break;

            case ManageFieldsItemClass.LayoutFrequency:
                ((LayoutFrequencyViewHolder) holder).setViews(position);
                break;
            case ManageFieldsItemClass.LayoutLocation:
                ((LayoutLocationViewHolder) holder).setViews(position);
                break;
            case ManageFieldsItemClass.LayoutCurrency:
                ((LayoutCurrencyViewHolder) holder).setViews(position);
                break;
            case ManageFieldsItemClass.LayoutChildTemplate:
                ((LayoutChildTemplateViewHolder) holder).setViews(position);
                break;
            default:
                return;
        }
    }

    @Override
    public int getItemCount() {
        // Counts straight from the shared list; since nothing here observes that list, the caller
        // has to notify the adapter after adding or removing items.
        return itemClassList.size();
    }


    /**
     * Row for a plain text field: label and placeholder come from the item's Datum, and the
     * placeholder is shown only as a hint.
     */
    class LayoutStringViewHolder extends RecyclerView.ViewHolder {
        private TextView tvString;
        private EditText edString;
        private ImageView editString, deleteString;

        public LayoutStringViewHolder(View itemView) {
            super(itemView);
            tvString = itemView.findViewById(R.id.tvString);
            edString = itemView.findViewById(R.id.edString);
            editString = itemView.findViewById(R.id.editString);
            deleteString = itemView.findViewById(R.id.deleteString);
        }

        /**
         * Fills the label and hint and hides both icons; nothing in this holder reads the typed
         * text back into the item.
         */
        public void setViews(int position) {
            tvString.setText(itemClassList.get(position).getDatum().getLabel());
            edString.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editString.setVisibility(View.GONE);
            deleteString.setVisibility(View.GONE);
        }
    }

    /**
     * Same shape as the text row; this code sets no input filter or type on edNumber, so any
     * restriction comes from the layout.
     */
    class LayoutNumberViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNumber;
        private EditText edNumber;
        private ImageView editNumber, deleteNumber;

        public LayoutNumberViewHolder(View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            edNumber = itemView.findViewById(R.id.edNumber);
            editNumber = itemView.findViewById(R.id.editNumber);
            deleteNumber = itemView.findViewById(R.id.deleteNumber);
        }

        private void setViews(int position) {
            tvNumber.setText(itemClassList.get(position).getDatum().getLabel());
            edNumber.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editNumber.setVisibility(View.GONE);
            deleteNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Attachment row. Unlike the Datum-based rows, title and hint come from the item's own
     * getStringTitle and getStringValueHint, and the upload frame gets no click handler in this
     * code.
     */
    class LayoutDocumentViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAttachmentMeeting, tvUploadText;
        private FrameLayout btnUploadIcon;
        private ImageView editAttachment, deleteAttachment;

        public LayoutDocumentViewHolder(View itemView) {
            super(itemView);
            tvAttachmentMeeting = itemView.findViewById(R.id.tvAttachmentMeeting);
            tvUploadText = itemView.findViewById(R.id.tvUploadText);
            btnUploadIcon = itemView.findViewById(R.id.btnUploadIcon);
            editAttachment = itemView.findViewById(R.id.editAttachment);
            deleteAttachment = itemView.findViewById(R.id.deleteAttachment);
        }

        private void setViews(int position) {
            tvAttachmentMeeting.setText(itemClassList.get(position).getStringTitle());
            tvUploadText.setHint(itemClassList.get(position).getStringValueHint());
            editAttachment.setVisibility(View.GONE);
            deleteAttachment.setVisibility(View.GONE);
        }
    }

    /**
     * Email row with label and placeholder from the Datum; this holder neither checks nor stores
     * what is typed.
     */
    class LayoutEmailViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEmail;
        private EditText edEmail;
        private ImageView editEmail, deleteEmail;

        public LayoutEmailViewHolder(View itemView) {
            super(itemView);
            tvEmail = itemView.findViewById(R.id.tvEmail);
            edEmail = itemView.findViewById(R.id.edEmail);
            editEmail = itemView.findViewById(R.id.editEmail);
            deleteEmail = itemView.findViewById(R.id.deleteEmail);
        }

        private void setViews(int position) {
            tvEmail.setText(itemClassList.get(position).getDatum().getLabel());
            edEmail.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editEmail.setVisibility(View.GONE);
            deleteEmail.setVisibility(View.GONE);
        }
    }

    /**
     * Phone row that pairs a country code picker with the number field and restores the country
     * from the field's options.
     */
    class LayoutPhoneViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPhoneNumber;
        private EditText edPhone;
        private CountryCodePicker ccp;
        private ImageView editPhone, deletePhone;

        public LayoutPhoneViewHolder(View itemView) {
            super(itemView);
            tvPhoneNumber = itemView.findViewById(R.id.tvPhoneNumber);
            edPhone = itemView.findViewById(R.id.edPhoneNumber);
            ccp = itemView.findViewById(R.id.ccp);
            editPhone = itemView.findViewById(R.id.editPhone);
            deletePhone = itemView.findViewById(R.id.deletePhone);
        }

        /**
         * Shows the Datum's default value as the number text, then links the picker to that field
         * before a country is chosen, so the picker formats or reads the number against the
         * country set below.
         */
        private void setViews(int position) {
            tvPhoneNumber.setText(itemClassList.get(position).getDatum().getLabel());
            edPhone.setText(itemClassList.get(position).getDatum().getDefaultValue());
            // Runs on every bind, including rebinds of a recycled holder, always with this
            // holder's own edit text.
            ccp.registerPhoneNumberTextView(edPhone);
            try {
                // Options are parsed as a JSON array of objects with countryCode and dialCode.
                // Each entry overwrites the Datum's code, its dial code and the picker's country,
                // so with two entries only the second remains; an empty array changes neither the
                // Datum nor the picker. A missing key or malformed text stops the loop at that
                // entry and is only logged, keeping whatever earlier entries set.
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int k = 0; k < jsonArray.length(); k++) {
                    String countryCode = jsonArray.getJSONObject(k).getString("countryCode");
                    String dialCode = jsonArray.getJSONObject(k).getString("dialCode");
                    itemClassList.get(position).getDatum().setCountryCode(countryCode);
                    itemClassList.get(position).getDatum().setCountryCodeWithPlus(dialCode);
                    ccp.setCountryForNameCode(countryCode);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            editPhone.setVisibility(View.GONE);
            deletePhone.setVisibility(View.GONE);
        }
    }

    /**
     * Single-choice row whose spinner shows the option keys; the existing comments inside describe
     * how the saved default is looked up and stored.
     */
    class LayoutDropdownViewHolder extends RecyclerView.ViewHolder {
        private ImageView editDropdown, deleteDropdown;
        private TextView tvDropdown;
        private Spinner dropdownListSpinner;

        public LayoutDropdownViewHolder(View itemView) {
            super(itemView);
            tvDropdown = itemView.findViewById(R.id.tvDropdown);
            editDropdown = itemView.findViewById(R.id.editDropdown);
            deleteDropdown = itemView.findViewById(R.id.deleteDropdown);
            dropdownListSpinner = itemView.findViewById(R.id.dropDownListSpinner);
        }

        /**
         * Builds three lists from the options JSON in array order: the keys, the values, and a
         * second list of the keys that feeds both the spinner and the Datum's option list.
         */
        private void setViews(int position) {
            tvDropdown.setText(itemClassList.get(position).getDatum().getLabel());
            List<String> list = new ArrayList<>();
            List<String> list2 = new ArrayList<>();
            ArrayList<String> selectedOption = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int k = 0; k < jsonArray.length(); k++) {
                    String key = jsonArray.getJSONObject(k).getString("key");
                    String value = jsonArray.getJSONObject(k).getString("value");
                    list.add(key);
                    list2.add(value);
                    selectedOption.add(key);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            // Only a non-empty parse replaces the Datum's option list, so an empty array, or a
            // parse error at the very first entry, keeps whatever list the Datum already had.
            if (selectedOption.size() != 0) {
                itemClassList.get(position).getDatum().setOptionList(selectedOption);
            }
            try {
                // Rows show the keys in options order, so spinner row k is options entry k and
                // setPosition below records that same index.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, selectedOption);
                adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownListSpinner.setAdapter(adapter);
                // Rows show the option keys. The saved default is looked up among the option
                // values, then among the lower-cased keys a pick stores; -1 when it is in neither.
                int pos = Utils.optionIndex(list2, list, itemClassList.get(position).getDatum().getDefaultValue());
                dropdownListSpinner.setSelection(pos);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The anonymous listener captures this bind's position; each bind sets a fresh
            // listener, which replaces the one left from the row the holder showed before.
            dropdownListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                    String selectValue = dropdownListSpinner.getSelectedItem().toString().trim();
                    itemClassList.get(position).getDatum().setPosition(position1);
                    // The stored default is the selected key, trimmed and lower-cased. On the next
                    // bind it is searched for among the values, then among the keys.
                    itemClassList.get(position).getDatum().setDefaultValue(selectValue.toLowerCase());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            deleteDropdown.setVisibility(View.GONE);
            editDropdown.setVisibility(View.GONE);
        }
    }

    /**
     * Date row; title and hint come from the item's own string fields rather than from a Datum.
     */
    class LayoutDateViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDateTitle;
        private EditText edDate;
        private ImageView editDate, deleteDate, ivOpenCalender;

        public LayoutDateViewHolder(View itemView) {
            super(itemView);
            tvDateTitle = itemView.findViewById(R.id.tvDate);
            ivOpenCalender = itemView.findViewById(R.id.ivOpenCalender);
            edDate = itemView.findViewById(R.id.edDate);
            editDate = itemView.findViewById(R.id.editDate);
            deleteDate = itemView.findViewById(R.id.deleteDate);
        }

        /**
         * The calendar icon gets no click handler here and nothing typed is written back, so the
         * row only displays title and hint.
         */
        private void setViews(final int position) {
            tvDateTitle.setText(itemClassList.get(position).getStringTitle());
            edDate.setHint(itemClassList.get(position).getStringValueHint());
            editDate.setVisibility(View.GONE);
            deleteDate.setVisibility(View.GONE);

        }
    }

    /**
     * Event name row, the only Datum text row here that also restores a value.
     */
    class LayoutEventNameViewHolder extends RecyclerView.ViewHolder {
        private TextView tvETitle;
        private EditText edEventName;
        private ImageView editEvent;

        public LayoutEventNameViewHolder(View itemView) {
            super(itemView);
            tvETitle = itemView.findViewById(R.id.tvEventTitle);
            edEventName = itemView.findViewById(R.id.edEventName);
            editEvent = itemView.findViewById(R.id.editEvent);
        }

        /**
         * Puts the placeholder in as the hint and the Datum's default value as the text; this
         * holder has only an edit icon to hide, no delete view.
         */
        private void setViews(int position) {
            tvETitle.setText(itemClassList.get(position).getDatum().getLabel());
            edEventName.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            edEventName.setText(itemClassList.get(position).getDatum().getDefaultValue());
            editEvent.setVisibility(View.GONE);
        }
    }

    /**
     * Event description row; the label and placeholder come from the Datum, but its default value
     * is not put into the field.
     */
    class LayoutEventDescriptionViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEventDescriptionTitle;
        private EditText edEventDescription;
        private ImageView editDescription;

        public LayoutEventDescriptionViewHolder(View itemView) {
            super(itemView);
            tvEventDescriptionTitle = itemView.findViewById(R.id.tvEventDescriptionTitle);
            edEventDescription = itemView.findViewById(R.id.edEventDescription);
            editDescription = itemView.findViewById(R.id.editDescription);
        }

        private void setViews(int position) {
            tvEventDescriptionTitle.setText(itemClassList.get(position).getDatum().getLabel());
            edEventDescription.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Event date row; title and hint come from the item's own string fields and no picker is wired
     * here.
     */
    class LayoutEventDateViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEventDate;
        private EditText edEventDate;
        private ImageView editEventDate;

        public LayoutEventDateViewHolder(View itemView) {
            super(itemView);
            tvEventDate = itemView.findViewById(R.id.tvEventDate);
            edEventDate = itemView.findViewById(R.id.edEventDate);
            editEventDate = itemView.findViewById(R.id.editEventDate);
        }

        private void setViews(int position) {
            tvEventDate.setText(itemClassList.get(position).getStringTitle());
            edEventDate.setHint(itemClassList.get(position).getStringValueHint());
            editEventDate.setVisibility(View.GONE);
        }
    }

    /**
     * Event time row, built the same way as the event date row from the item's own string fields.
     */
    class LayoutEventTimeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEventTime;
        private EditText edEventTime;
        private ImageView editEventTime;

        public LayoutEventTimeViewHolder(View itemView) {
            super(itemView);
            tvEventTime = itemView.findViewById(R.id.tvEventTime);
            edEventTime = itemView.findViewById(R.id.edEventTime);
            editEventTime = itemView.findViewById(R.id.editEventTime);
        }

        private void setViews(int position) {
            tvEventTime.setText(itemClassList.get(position).getStringTitle());
            edEventTime.setHint(itemClassList.get(position).getStringValueHint());
            editEventTime.setVisibility(View.GONE);
        }
    }

    /**
     * Row listing people as chips, kept in two views at once: a hidden ChipsInput and a visible
     * ChipGroup of closable chips, both backed by one tag list per bind.
     */
    class LayoutEventPersonViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTagPerson;
        private ChipsInput edTagPerson;
        private ImageView editTagPerson;
        private ChipGroup chipGroup;
        private EditText edAddTag;
        private LinearLayout btnAdd;
        /**
         * boundTags and boundPosition point at the list and position of the latest bind, so the
         * one ChipsInput listener kept for this holder's lifetime updates the row it currently
         * shows. boundTags is null while the chips are being rebuilt.
         */
        private ArrayList<String> boundTags;
        private int boundPosition;
        /**
         * Set once the ChipsInput listener has been added, so rebinding a recycled holder does not
         * stack another listener on the same view.
         */
        private boolean chipsListenerAdded;

        public LayoutEventPersonViewHolder(View itemView) {
            super(itemView);
            tvTagPerson = itemView.findViewById(R.id.tvTag);
            edTagPerson = itemView.findViewById(R.id.edTag);
            editTagPerson = itemView.findViewById(R.id.editTag);

            chipGroup = itemView.findViewById(R.id.chip_group);
            edAddTag = itemView.findViewById(R.id.edAddTag);
            btnAdd = itemView.findViewById(R.id.btnAdd);
        }

        /**
         * Rebuilds the person list from the options' name fields on every bind, then mirrors it in
         * the hidden ChipsInput and the visible ChipGroup. Every add and remove path edits the
         * same tempList and stores it again with setPersonTagList, so the Datum ends up holding
         * the list object this bind created.
         */
        public void setViews(int position) {

            tvTagPerson.setText(itemClassList.get(position).getDatum().getLabel());

            tvTagPerson.setText(itemClassList.get(position).getDatum().getLabel());
            // Final so the add button, the chip close handlers and the ChipsInput listener can all
            // share and change it; it starts as the option names in array order, duplicates
            // included.
            final ArrayList<String> tempList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int k = 0; k < jsonArray.length(); k++) {
                    String key2 = jsonArray.getJSONObject(k).getString("name");

                    tempList.add(key2);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            // The ChipsInput stays hidden; what the user sees is the text field, the add button
            // and the chip group.
            edTagPerson.setVisibility(View.GONE);
            edAddTag.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);
            edAddTag.setEnabled(true);
            // Of these two consecutive calls the later wins, so the field ends disabled and the
            // add button works only with whatever text it already holds.
            edAddTag.setEnabled(false);
            // Adds a chip for the trimmed text only when it is non-empty and not already in
            // tempList. The contains check is case-sensitive, so "Tag" and "tag" can both be
            // added. After adding, the field is cleared and the Datum's list is stored again.
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String typedTag = edAddTag.getText().toString().trim();
                    if (!typedTag.equalsIgnoreCase("")) {

                        if (!tempList.contains(typedTag)) {
                            final Chip newChip = new Chip(mContext);
                            newChip.setText(typedTag);
                            newChip.setCloseIconVisible(true);
                            newChip.setChipIcon(mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event));
                            newChip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                            newChip.setOnCloseIconClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The close handler removes both the chip view and the first
                                    // equal string from tempList; if the options held the same
                                    // name twice, one copy stays in the list.
                                    chipGroup.removeView(newChip);
                                    tempList.remove(newChip.getText().toString());
                                    itemClassList.get(position).getDatum().setPersonTagList(tempList);
                                }
                            }
                            );
                            chipGroup.addView(newChip);
                            edAddTag.setText("");
                            tempList.add(typedTag);
                            itemClassList.get(position).getDatum().setPersonTagList(tempList);
                        }
                    }
                }
            });
            // Clears chips left from the row this holder showed before, so a recycled holder never
            // shows the old row's people. boundTags is nulled first so that, if addChip reports
            // back through the ChipsInput listener, the listener's null check skips those chips
            // and they are not appended to tempList a second time.
            chipGroup.removeAllViews();
            boundTags = null;
            // With no options the Datum's list is left as it was; with any, it is set to tempList
            // before the chips are built.
            if (tempList.size() != 0) {
                itemClassList.get(position).getDatum().setPersonTagList(tempList);
                for (int i = 0; i < tempList.size(); i++) {
                    // Each name goes into the hidden ChipsInput and, as a closable Chip with the
                    // tag icon and primary color, into the visible group; the close handler on
                    // each chip works the same way as the one on typed chips.
                    ContactChip contactChip = new ContactChip(tempList.get(i));
                    edTagPerson.addChip(contactChip);
                    //Already present in list show new chip
                    final Chip newChip = new Chip(mContext);
                    newChip.setText(tempList.get(i));
                    newChip.setCloseIconVisible(true);
                    newChip.setChipIcon(mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event));
                    newChip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                    newChip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                chipGroup.removeView(newChip);
                                                                tempList.remove(newChip.getText().toString());
                                                                itemClassList.get(position).getDatum().setPersonTagList(tempList);
                                                            }
                                                        }
                    );

                    //add chip to chip group
                    chipGroup.addView(newChip);
                }
            }
            // Re-arms the listener for this bind: from here on, chips added or removed through the
            // ChipsInput change this bind's tempList and are stored at this position.
            boundTags = tempList;
            boundPosition = position;
            if (!chipsListenerAdded) {
                chipsListenerAdded = true;
                edTagPerson.addChipsListener(new ChipsInput.ChipsListener() {
                    @Override
                    public void onChipAdded(ChipInterface newChip, int newSize) {
                        // The null check matters only during the rebuild above; otherwise the new
                        // label is appended and the whole list stored again for the row currently
                        // bound.
                        if (boundTags != null) {
                            boundTags.add(newChip.getLabel());
                            itemClassList.get(boundPosition).getDatum().setPersonTagList(boundTags);
                        }
                    }

                    @Override
                    public void onChipRemoved(ChipInterface removedChip, int newSize) {
                        if (boundTags != null) {
                            // Removes by label, taking out only the first matching string.
                            boundTags.remove(removedChip.getLabel());
                            itemClassList.get(boundPosition).getDatum().setPersonTagList(boundTags);
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence text) {
                    }
                });
            }
            editTagPerson.setVisibility(View.GONE);
        }
    }

    /**
     * Notes row with label and placeholder from the Datum; the notes text itself is not restored
     * or stored here.
     */
    class LayoutNotesViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNotes;
        private EditText edNotes;
        private ImageView editNotes, deleteNotes;

        public LayoutNotesViewHolder(View itemView) {
            super(itemView);
            tvNotes = itemView.findViewById(R.id.tvNotes);
            edNotes = itemView.findViewById(R.id.edNotes);
            editNotes = itemView.findViewById(R.id.editNotes);
            deleteNotes = itemView.findViewById(R.id.deleteNotes);
        }

        private void setViews(int position) {
            tvNotes.setText(itemClassList.get(position).getDatum().getLabel());
            edNotes.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editNotes.setVisibility(View.GONE);
            deleteNotes.setVisibility(View.GONE);
        }
    }

    /**
     * Web link row; shows label and placeholder only, with no check of the typed address.
     */
    class LayoutWeblinkViewHolder extends RecyclerView.ViewHolder {
        private TextView tvWeblink;
        private EditText edWeblink;
        private ImageView editWeblink, deleteWeblink;

        public LayoutWeblinkViewHolder(View itemView) {
            super(itemView);
            tvWeblink = itemView.findViewById(R.id.tvWeblink);
            edWeblink = itemView.findViewById(R.id.edWeblink);
            editWeblink = itemView.findViewById(R.id.editWeblink);
            deleteWeblink = itemView.findViewById(R.id.deleteWeblink);
        }

        private void setViews(int position) {
            tvWeblink.setText(itemClassList.get(position).getDatum().getLabel());
            edWeblink.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editWeblink.setVisibility(View.GONE);
            deleteWeblink.setVisibility(View.GONE);
        }
    }

    /**
     * Time row; title and hint come from the item's own string fields and no picker is wired here.
     */
    class LayoutTimeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private EditText edTime;
        private ImageView editTime, deleteTime;

        public LayoutTimeViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
            edTime = itemView.findViewById(R.id.edTime);
            editTime = itemView.findViewById(R.id.editTime);
            deleteTime = itemView.findViewById(R.id.deleteTime);
        }

        private void setViews(int position) {
            tvTime.setText(itemClassList.get(position).getStringTitle());
            edTime.setHint(itemClassList.get(position).getStringValueHint());
            editTime.setVisibility(View.GONE);
            deleteTime.setVisibility(View.GONE);
        }
    }

    /**
     * Image row; title and hint come from the item's own string fields, and the upload frame gets
     * no click handler in this code.
     */
    class LayoutImageViewHolder extends RecyclerView.ViewHolder {
        private TextView tvImage, tvUploadText;
        private FrameLayout btnUploadImage;
        private ImageView editImage, deleteImage;

        public LayoutImageViewHolder(View itemView) {
            super(itemView);
            tvImage = itemView.findViewById(R.id.tvImage);
            tvUploadText = itemView.findViewById(R.id.tvUploadText);
            btnUploadImage = itemView.findViewById(R.id.btnUploadImage);
            editImage = itemView.findViewById(R.id.editImage);
            deleteImage = itemView.findViewById(R.id.deleteImage);
        }

        private void setViews(int position) {
            tvImage.setText(itemClassList.get(position).getStringTitle());
            tvUploadText.setHint(itemClassList.get(position).getStringValueHint());
            editImage.setVisibility(View.GONE);
            deleteImage.setVisibility(View.GONE);
        }
    }

    /**
     * Color row that shows a color string both as text and as the background of a swatch.
     */
    class LayoutColorViewHolder extends RecyclerView.ViewHolder {
        private TextView tvColor;
        private EditText edColor;
        private ImageView editColor, deleteColor, ivSelectColor;

        public LayoutColorViewHolder(View itemView) {
            super(itemView);
            tvColor = itemView.findViewById(R.id.tvColor);
            edColor = itemView.findViewById(R.id.edColor);
            editColor = itemView.findViewById(R.id.editColor);
            deleteColor = itemView.findViewById(R.id.deleteColor);
            ivSelectColor = itemView.findViewById(R.id.ivSelectColor);
        }

        /**
         * The value hint is used as the text and as the swatch color. Color.parseColor accepts
         * forms such as #RRGGBB, #AARRGGBB and a few color names and throws
         * IllegalArgumentException for anything else; nothing here catches it, so an unparseable
         * hint makes the bind throw.
         */
        public void setViews(int position) {
            tvColor.setText(itemClassList.get(position).getStringTitle());
            edColor.setText(itemClassList.get(position).getStringValueHint());
            String getColor = itemClassList.get(position).getStringValueHint();
            ivSelectColor.setBackgroundColor(Color.parseColor(getColor));
            editColor.setVisibility(View.GONE);
            deleteColor.setVisibility(View.GONE);
        }
    }

    /**
     * Reminder row: a spinner of option keys whose stored value is the matching option value.
     */
    class LayoutReminderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvReminder;
        private Spinner dropdownReminder;
        private ImageView deleteReminder;

        public LayoutReminderViewHolder(View itemView) {
            super(itemView);
            tvReminder = itemView.findViewById(R.id.tvReminder);
            dropdownReminder = itemView.findViewById(R.id.dropdownReminder);
            deleteReminder = itemView.findViewById(R.id.deleteReminder);
        }

        /**
         * The spinner is disabled before anything else is set up, so the user can't open it and it
         * just shows the saved choice.
         */
        private void setViews(int position) {
            dropdownReminder.setEnabled(false);
            tvReminder.setText(itemClassList.get(position).getDatum().getLabel());
            List<String> list = new ArrayList<>();
            final List<String> selectedOption = new ArrayList<>();
            // Row 0 in both lists is the placeholder, so display row k+1 and value k+1 both come
            // from options entry k. With two options the spinner has three rows, and a default
            // equal to the second option's value selects row 2.
            list.add(itemClassList.get(position).getDatum().getPlaceholder());
            selectedOption.add(itemClassList.get(position).getDatum().getPlaceholder());
            try {
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int k = 0; k < jsonArray.length(); k++) {
                    String key = jsonArray.getJSONObject(k).getString("key");
                    String value = jsonArray.getJSONObject(k).getString("value");
                    list.add(key);
                    selectedOption.add(value);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            try {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, list);
                adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownReminder.setAdapter(adapter);
                // indexOf is an exact, case-sensitive match on the values; a default matching
                // nothing gives -1, and a default equal to the placeholder text selects row 0.
                int pos = selectedOption.indexOf(itemClassList.get(position).getDatum().getDefaultValue());
                dropdownReminder.setSelection(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dropdownReminder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                    String selectValue = dropdownReminder.getSelectedItem().toString().trim();
                    // The value at the chosen row, not the displayed key, becomes the new default,
                    // so choosing row 0 stores the placeholder text itself.
                    String selectOption = selectedOption.get(position1).toString().trim();
                    itemClassList.get(position).getDatum().setPosition(position1);
                    itemClassList.get(position).getDatum().setDefaultValue(selectOption);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            deleteReminder.setVisibility(View.GONE);
        }
    }

    /**
     * Priority row: a spinner of option keys whose stored value is the matching option value.
     */
    class LayoutPriorityViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPriority;
        private Spinner dropdownPriority;
        private ImageView deletePriority;

        public LayoutPriorityViewHolder(View itemView) {
            super(itemView);
            tvPriority = itemView.findViewById(R.id.tvPriority);
            dropdownPriority = itemView.findViewById(R.id.dropdownPriority);
            deletePriority = itemView.findViewById(R.id.deletePriority);
        }

        /**
         * Same key and value split as the reminder row, but with no placeholder row and the
         * spinner left enabled, so display row k and value k both come from options entry k.
         */
        private void setViews(int position) {
            tvPriority.setText(itemClassList.get(position).getDatum().getLabel());
            List<String> list = new ArrayList<>();
            final List<String> selectedOption = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int k = 0; k < jsonArray.length(); k++) {
                    String key = jsonArray.getJSONObject(k).getString("key");
                    String value = jsonArray.getJSONObject(k).getString("value");
                    list.add(key);
                    selectedOption.add(value);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            try {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, list);
                adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownPriority.setAdapter(adapter);
                // Exact, case-sensitive lookup of the saved default among the values; with no
                // match the index is -1.
                int pos = selectedOption.indexOf(itemClassList.get(position).getDatum().getDefaultValue());
                dropdownPriority.setSelection(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dropdownPriority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                    String selectValue = dropdownPriority.getSelectedItem().toString().trim();
                    String selectOption = selectedOption.get(position1).toString().trim();
                    itemClassList.get(position).getDatum().setPosition(position1);
                    // Stores the value, not the key, at the chosen row, so the next bind's lookup
                    // finds it again.
                    itemClassList.get(position).getDatum().setDefaultValue(selectOption);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            deletePriority.setVisibility(View.GONE);
        }
    }

    /**
     * Frequency row with a second spinner for a repeat day inside a panel that appears only for
     * the weekdays choice.
     */
    class LayoutFrequencyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFrequency;
        private Spinner dropdownFrequency;
        private ImageView deleteFrequency;
        private CardView viewWeekdays;
        private Spinner dropdownWeekDays;

        public LayoutFrequencyViewHolder(View itemView) {
            super(itemView);
            tvFrequency = itemView.findViewById(R.id.tvFrequency);
            dropdownFrequency = itemView.findViewById(R.id.dropdownFrequency);
            deleteFrequency = itemView.findViewById(R.id.deleteFrequency);
            viewWeekdays = itemView.findViewById(R.id.viewWeekdays);
            dropdownWeekDays = itemView.findViewById(R.id.dropdownWeekDays);
        }

        /**
         * Built like the reminder row: disabled spinner, placeholder at index 0 of both lists, and
         * a value-based lookup of the saved default.
         */
        private void setViews(int position) {
            dropdownFrequency.setEnabled(false);
            tvFrequency.setText(itemClassList.get(position).getDatum().getLabel());
            List<String> list = new ArrayList<>();
            final List<String> selectedOption = new ArrayList<>();
            list.add(itemClassList.get(position).getDatum().getPlaceholder());
            selectedOption.add(itemClassList.get(position).getDatum().getPlaceholder());
            try {
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int k = 0; k < jsonArray.length(); k++) {
                    String key = jsonArray.getJSONObject(k).getString("key");
                    String value = jsonArray.getJSONObject(k).getString("value");
                    list.add(key);
                    selectedOption.add(value);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            try {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, list);
                adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownFrequency.setAdapter(adapter);
                int pos = selectedOption.indexOf(itemClassList.get(position).getDatum().getDefaultValue());
                dropdownFrequency.setSelection(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fixed list where index 0 is "Never" and 1 to 7 are Monday to Sunday; the Datum's
            // repeats value is used directly as the row index, so 3 selects Wednesday, and a pick
            // stores its index back the same way.
            final List<String> weekList = new ArrayList<>();
            weekList.add("Never");
            weekList.add("Monday");
            weekList.add("Tuesday");
            weekList.add("Wednesday");
            weekList.add("Thursday");
            weekList.add("Friday");
            weekList.add("Saturday");
            weekList.add("Sunday");
            try {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, weekList);
                adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownWeekDays.setAdapter(adapter);
                dropdownWeekDays.setSelection(itemClassList.get(position).getDatum().getRepeats());
            } catch (Exception e) {
                e.printStackTrace();
            }


            dropdownFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                    String selectValue = dropdownFrequency.getSelectedItem().toString().trim();
                    String selectOption = selectedOption.get(position1).toString().trim();
                    // The weekday panel is shown only when the chosen value, ignoring case, is
                    // "weekdays"; its visibility is set only in this listener, not directly during
                    // the bind.
                    if (selectOption.equalsIgnoreCase("weekdays")){
                        viewWeekdays.setVisibility(View.VISIBLE);
                    }
                    else {
                       viewWeekdays.setVisibility(View.GONE);
                    }
                    itemClassList.get(position).getDatum().setPosition(position1);
                    itemClassList.get(position).getDatum().setDefaultValue(selectOption);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Stores only the chosen row index as the repeat setting.
            dropdownWeekDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                    String selectValue = dropdownFrequency.getSelectedItem().toString().trim();
                    itemClassList.get(position).getDatum().setRepeats(position1);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            deleteFrequency.setVisibility(View.GONE);
        }
    }

    /**
     * Location row with separate city, state and country fields filled from the options.
     */
    class LayoutLocationViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLocation;
        private ImageView editLocation, deleteLocation;
        private EditText edCity, edState, edCountry;

        public LayoutLocationViewHolder(View itemView) {
            super(itemView);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            editLocation = itemView.findViewById(R.id.editLocation);
            deleteLocation = itemView.findViewById(R.id.deleteLocation);
            edCity = itemView.findViewById(R.id.edCity);
            edState = itemView.findViewById(R.id.edState);
            edCountry = itemView.findViewById(R.id.edCounty);
        }

        /**
         * Options are a JSON array of objects with city, state and country; each entry fills the
         * three fields and copies them into the Datum, so with several entries the last one's
         * values remain. An empty array sets nothing, so the fields keep their current text.
         */
        private void setViews(int position) {
            tvLocation.setText(itemClassList.get(position).getDatum().getLabel());

            try {
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int k = 0; k < jsonArray.length(); k++) {
                    String city = jsonArray.getJSONObject(k).getString("city");
                    String state = jsonArray.getJSONObject(k).getString("state");
                    String country = jsonArray.getJSONObject(k).getString("country");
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

            editLocation.setVisibility(View.GONE);
            deleteLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Currency row pairing an amount field with a spinner of every currency in the bundled asset.
     */
    class LayoutCurrencyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCurrency;
        private EditText edCurrency;
        private Spinner dropdownCurrency;
        private ImageView editCurrency, deleteCurrency;

        public LayoutCurrencyViewHolder(View itemView) {
            super(itemView);
            tvCurrency = itemView.findViewById(R.id.tvCurrency);
            edCurrency = itemView.findViewById(R.id.edCurrency);
            dropdownCurrency = itemView.findViewById(R.id.dropDownCurrency);
            editCurrency = itemView.findViewById(R.id.editCurrency);
            deleteCurrency = itemView.findViewById(R.id.deleteCurrency);
        }

        /**
         * Shows the default value as the amount. Four parallel lists share one index per asset
         * entry: the display text "name (code)", the code, the symbol and the id. A pick stores
         * that row's id and symbol in the Datum, not its code and not the default value.
         */
        private void setViews(int position) {
            tvCurrency.setText(itemClassList.get(position).getDatum().getLabel());
            edCurrency.setHint("Amount");
            edCurrency.setText(itemClassList.get(position).getDatum().getDefaultValue());
            List<String> list = new ArrayList<>();
            final List<String> selectedOption = new ArrayList<>();
            final List<String> currencySymbol = new ArrayList<>();
            final List<String> currencyID = new ArrayList<>();

            try {
                // Each asset entry needs name, id and a currency object with code and symbol; a
                // missing field stops the parse at that entry, and the spinner then lists only the
                // entries read before it.
                JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
                for (int k = 0; k < jsonArray.length(); k++) {
                    String name = jsonArray.getJSONObject(k).getString("name");
                    JSONObject jsonObject = jsonArray.getJSONObject(k).getJSONObject("currency");
                    String code = jsonObject.getString("code");
                    String symbol = jsonObject.getString("symbol");
                    String curId = jsonArray.getJSONObject(k).getString("id");
                    list.add(name + " (" + code + ")");
                    selectedOption.add(code);
                    currencySymbol.add(symbol);
                    currencyID.add(curId);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            try {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, list);
                adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownCurrency.setAdapter(adapter);
                // Starts at "0" so that a saved currency that fails to parse falls back to row 0.
                String id = "0";
                try {
                    // The saved currency is read as JSON text with an id field. String.valueOf
                    // turns a null value into the text "null", which is not a JSON object, so
                    // parsing throws, is logged, and id stays "0".
                    JSONObject currencyResultObject = new JSONObject(String.valueOf(itemClassList.get(position).getDatum().getSelectedCurrencySymbol()));
                    id = currencyResultObject.getString("id");
                    if (id.equalsIgnoreCase("0")) {
                        dropdownCurrency.setSelection(0);
                    } else {
                        // Id n selects row n-1, so id "5" selects row 4; this holds only while the
                        // asset's ids count from 1 in row order. A non-numeric id throws
                        // NumberFormatException, which skips the inner catch and is printed by the
                        // outer one.
                        int pos = Integer.parseInt(id) - 1;
                        dropdownCurrency.setSelection(pos);
                    }
                } catch (JSONException e) {
                    Log.e("JSON", "There was an error parsing the JSON", e);
                }
                // The same selection is applied again after the inner try, so a row is chosen even
                // when the saved currency failed to parse; for id "0" that is row 0.
                if (id.equalsIgnoreCase("0")) {
                    int pos = Integer.parseInt(id);
                    dropdownCurrency.setSelection(pos);
                } else {
                    int pos = Integer.parseInt(id) - 1;
                    dropdownCurrency.setSelection(pos);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener reads the currency lists by the chosen row index, which lines up
            // because the spinner rows were built from those same lists in the same order.
            dropdownCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                    String selectValue = dropdownCurrency.getSelectedItem().toString().trim();
                    String selectOption = selectedOption.get(position1).toString().trim();
                    itemClassList.get(position).getDatum().setPosition(position1);
                    itemClassList.get(position).getDatum().setCurrencyId(currencyID.get(position1).toString().trim());
                    itemClassList.get(position).getDatum().setCurrencySymbol(currencySymbol.get(position1).toString().trim());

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
     * Same structure as the person row, but the tags are stored with setTagsList and the add field
     * takes the placeholder as its hint.
     */
    class LayoutTagViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTag;
        private ChipsInput edTag;
        private ImageView editTag, deleteTag;
        private ChipGroup chipGroup;
        private EditText edAddTag;
        private LinearLayout btnAdd;
        private ArrayList<String> boundTags;
        private int boundPosition;
        private boolean chipsListenerAdded;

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

        /**
         * Rebuilds tempList from the options' name fields, wires the add button, clears and
         * refills both chip views, then re-arms the single ChipsInput listener with this bind's
         * list and position.
         */
        public void setViews(int position) {

            tvTag.setText(itemClassList.get(position).getDatum().getLabel());
            edAddTag.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            final ArrayList<String> tempList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int k = 0; k < jsonArray.length(); k++) {
                    String key2 = jsonArray.getJSONObject(k).getString("name");
                    tempList.add(key2);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            edTag.setVisibility(View.GONE);
            edAddTag.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);
            // Only disabled here, so the add button acts on whatever text the field already holds.
            edAddTag.setEnabled(false);
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String typedTag = edAddTag.getText().toString().trim();
                    // equalsIgnoreCase("") is true only for the empty string, so this is just an
                    // emptiness test after trimming; the duplicate test below it is
                    // case-sensitive.
                    if (!typedTag.equalsIgnoreCase("")) {
                        if (!tempList.contains(typedTag)) {
                            final Chip newChip = new Chip(mContext);
                            newChip.setText(typedTag);
                            newChip.setCloseIconVisible(true);
                            newChip.setChipIcon(mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event));
                            newChip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                            newChip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        chipGroup.removeView(newChip);
                                                                        tempList.remove(newChip.getText().toString());
                                                                        itemClassList.get(position).getDatum().setTagsList(tempList);
                                                                    }
                                                                }
                            );
                            chipGroup.addView(newChip);
                            edAddTag.setText("");
                            tempList.add(typedTag);
                            itemClassList.get(position).getDatum().setTagsList(tempList);
                        }
                    }
                }
            });
            // Same rebuild order as the person row: clear old chips, keep boundTags null during
            // the loop, then point boundTags at the new list.
            chipGroup.removeAllViews();
            boundTags = null;
            if (tempList.size() != 0) {
                itemClassList.get(position).getDatum().setTagsList(tempList);
                for (int i = 0; i < tempList.size(); i++) {
                    ContactChip contactChip = new ContactChip(tempList.get(i));
                    edTag.addChip(contactChip);
                    //Already present in list show new chip
                    final Chip newChip = new Chip(mContext);
                    newChip.setText(tempList.get(i));
                    newChip.setCloseIconVisible(true);
                    newChip.setChipIcon(mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event));
                    newChip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                    newChip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                chipGroup.removeView(newChip);
                                                                tempList.remove(newChip.getText().toString());
                                                                itemClassList.get(position).getDatum().setTagsList(tempList);
                                                            }
                                                        }
                    );
                    //add chip to chip group
                    chipGroup.addView(newChip);
                }
            }
            // From here on the ChipsInput listener edits this bind's tempList and stores it at
            // this position through setTagsList.
            boundTags = tempList;
            boundPosition = position;
            if (!chipsListenerAdded) {
                chipsListenerAdded = true;
                edTag.addChipsListener(new ChipsInput.ChipsListener() {
                    @Override
                    public void onChipAdded(ChipInterface newChip, int newSize) {
                        if (boundTags != null) {
                            boundTags.add(newChip.getLabel());
                            itemClassList.get(boundPosition).getDatum().setTagsList(boundTags);
                        }
                    }

                    @Override
                    public void onChipRemoved(ChipInterface removedChip, int newSize) {
                        if (boundTags != null) {
                            boundTags.remove(removedChip.getLabel());
                            itemClassList.get(boundPosition).getDatum().setTagsList(boundTags);
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence text) {
                    }
                });
            }
            editTag.setVisibility(View.GONE);
            deleteTag.setVisibility(View.GONE);
        }
    }

    /**
     * Child template row whose spinner options come from a server request rather than from the
     * item's own options.
     */
    class LayoutChildTemplateViewHolder extends RecyclerView.ViewHolder {
        private TextView tvChildTemplate;
        private Spinner dropdownChildTemplate;
        private ImageView deleteChildTemplate;

        public LayoutChildTemplateViewHolder(View itemView) {
            super(itemView);
            tvChildTemplate = itemView.findViewById(R.id.tvChildTemplate);
            dropdownChildTemplate = itemView.findViewById(R.id.dropdownChildTemplate);
            deleteChildTemplate = itemView.findViewById(R.id.deleteChildTemplate);
        }

        /**
         * Sends the template fields request with the saved token on every bind and fills the
         * spinner only when the response arrives. The lists and the row position are captured by
         * the callback, which writes the chosen template id back as the Datum's default value.
         */
        private void setViews(int position) {
            tvChildTemplate.setText(itemClassList.get(position).getDatum().getLabel());
            List<String> list = new ArrayList<>();
            final List<String> selectedOption = new ArrayList<>();
            // The waiting dialog is shown before the request and dismissed again in both the
            // response and the failure callbacks.
            showProgressBar(true);
            RestClient.getRetrofit().create(API.class)
                    .GetTemplateFields(SaveSharedPreference.getToken())
                    .enqueue(new Callback<TemplateFieldsResponse>() {
                        @Override
                        public void onResponse(Call<TemplateFieldsResponse> call, Response<TemplateFieldsResponse> response) {
                            showProgressBar(false);
                            try {
                                TemplateFieldsResponse templateFieldsResponse = response.body();
                                int statusCode = response.code();
                                if (statusCode == 200) {
                                    try {
                                        // Template choices come from the options of the second
                                        // entry of the response data, as JSON objects with _id and
                                        // template_name; the name is displayed and the id is the
                                        // value. Fewer than two entries throws, which the outer
                                        // catch logs after dismissing the dialog again.
                                        JSONArray jsonArray = new JSONArray(((Datum) templateFieldsResponse.getData().get(1)).getOptions());
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            String value1 = jsonArray.getJSONObject(k).getString("_id");
                                            String key1 = jsonArray.getJSONObject(k).getString("template_name");
                                            list.add(key1);
                                            selectedOption.add(value1);
                                        }
                                    } catch (JSONException e) {
                                        Log.e("JSON", "There was an error parsing the JSON", e);
                                    }
                                    try {
                                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, list);
                                        adapter.setDropDownViewResource(R.layout.spinner_view);
                                        dropdownChildTemplate.setAdapter(adapter);
                                        String getVal = itemClassList.get(position).getDatum().getDefaultValue();
                                        // The saved default is matched exactly and
                                        // case-sensitively against the ids; no match gives -1.
                                        int pos = selectedOption.indexOf(getVal);
                                        dropdownChildTemplate.setSelection(pos);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    dropdownChildTemplate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                                            String selectValue = dropdownChildTemplate.getSelectedItem().toString().trim();
                                            // Stores the template id at the chosen row, not its
                                            // displayed name.
                                            String selectOption = selectedOption.get(position1).toString().trim();
                                            itemClassList.get(position).getDatum().setPosition(position1);
                                            itemClassList.get(position).getDatum().setDefaultValue(selectOption);

                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });

                                } else {
                                    try {
                                        // A non-200 reply toasts the message field of the error
                                        // body; if the body isn't JSON with that field, the
                                        // exception's own message is toasted instead.
                                        JSONObject obj = new JSONObject(response.errorBody().string());
                                        Toast.makeText(mContext, obj.get("message").toString().trim(), Toast.LENGTH_LONG).show();
                                    } catch (Exception ex) {
                                        Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception ex) {
                                Log.d("exception", "" + ex.getMessage());
                                showProgressBar(false);
                            }
                        }

                        @Override
                        public void onFailure(Call<TemplateFieldsResponse> call, Throwable t) {
                            // Network and conversion failures toast and log the throwable's
                            // message; the empty-string prefix turns a null message into the text
                            // "null".
                            Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                            showProgressBar(false);
                            Log.d("error_response", "" + t.getMessage());
                        }
                    });
            deleteChildTemplate.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or dismisses the shared WaitingDialog. In this adapter the child template row shows it
     * once per request, and its callbacks may dismiss it more than once for that one request.
     */
    public void showProgressBar(boolean status) {
        if (status) {
            WaitingDialog.show(mContext);
        } else {
            WaitingDialog.dismiss();
        }
    }
}
