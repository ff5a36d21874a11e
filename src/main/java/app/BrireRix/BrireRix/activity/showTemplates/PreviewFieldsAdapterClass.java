/*
 * Shows a preview of a template's fields in a RecyclerView, one row per PreviewFieldsItemClass in
 * itemClassList. Each item's view type picks a layout and an inner holder class:
 * onCreateViewHolder builds the holder for a type, and onBindViewHolder casts it back and calls
 * its setViews. Most holders read the item at their position through its datum (label,
 * placeholder, default value and a JSON options string); a few read the item's own title and hint
 * instead. Every holder hides the edit or delete icons its layout carries. The tag, person and
 * frequency rows write the user's choices back into the datum, and the currency row rebuilds its
 * country list from a bundled JSON asset on each bind.
 */
package app.BrireRix.BrireRix.activity.showTemplates;

import android.content.Context;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.custom.chipview.ChipsInput;
import app.BrireRix.BrireRix.custom.chipview.model.ChipInterface;
import app.BrireRix.BrireRix.extras.ContactChip;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inner holder classes are non-static, so each one reads the itemClassList and mContext of the
 * adapter that created it. A list installed by swapItems is therefore the one every later bind
 * indexes into.
 */
public class PreviewFieldsAdapterClass extends RecyclerView.Adapter {
    /**
     * Rows to show. Holders index this list directly with the position RecyclerView binds, and
     * getItemCount returns its size, so both must refer to the same list.
     */
    private List<PreviewFieldsItemClass> itemClassList;

    ArrayList<String> tagsInfo = new ArrayList<>();
    /**
     * Used to open the currency asset, to build every spinner ArrayAdapter and to create the Chip
     * views and load their icon and colour.
     */
    Context mContext;


    /**
     * Keeps the caller's list by reference rather than copying it. Edits the caller makes to that
     * list show only when rows are rebound or the adapter is told the data changed.
     */
    public PreviewFieldsAdapterClass(List<PreviewFieldsItemClass> itemClassList, Context context) {
        this.itemClassList = itemClassList;
        this.mContext = context;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound
     * against the new list. No per-row change events are sent.
     */
    public void swapItems(List<PreviewFieldsItemClass> itemClassesList) {
        this.itemClassList = itemClassesList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // Maps the item's view type onto the same constant, one case per supported type. Only the
        // 23 listed types pass through; any other value falls to the -1 below. Example: an item
        // whose getViewType() equals LayoutTag yields LayoutTag, which makes onCreateViewHolder
        // inflate layout_tag for that row.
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
        }
        // -1 matches no case in onCreateViewHolder, so that method returns null for such an item.
        return -1;
    }

    /**
     * Reads the bundled currencydb.json asset into one string, decoding its bytes as UTF-8. Any
     * IOException while opening or reading is printed and turns the result into null. The currency
     * holder calls this on every bind.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = mContext.getAssets().open("currencydb.json");

            // The buffer is sized from available(), and the single read below fills it, so the
            // string holds exactly what that one call returned.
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // Each case inflates its layout from the parent's context with attachToRoot false, because
        // RecyclerView attaches the row view itself. The new view is wrapped in the holder whose
        // constructor looks up that layout's views by id, so each layout must contain the ids its
        // holder asks for.
        switch (viewType) {

            case PreviewFieldsItemClass.LayoutDate:
                //Date
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_date, parent, false);
                return new LayoutDateViewHolder(view);
            case PreviewFieldsItemClass.LayoutString:
                //String
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_string, parent, false);
                return new LayoutStringViewHolder(view);
            case PreviewFieldsItemClass.LayoutNumber:
                //Number
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_number, parent, false);
                return new LayoutNumberViewHolder(view);
            case PreviewFieldsItemClass.LayoutDocument:
                //Document
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attachment, parent, false);
                return new LayoutDocumentViewHolder(view);
            case PreviewFieldsItemClass.LayoutEmail:
                //Email
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_email_final, parent, false);
                return new LayoutEmailViewHolder(view);
            case PreviewFieldsItemClass.LayoutPhone:
                //Phone number
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_phonenumber, parent, false);
                return new LayoutPhoneViewHolder(view);
            case PreviewFieldsItemClass.LayoutDropdown:
                //Dropdown
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dropdown, parent, false);
                return new LayoutDropdownViewHolder(view);
            case PreviewFieldsItemClass.LayoutEventName:
                //Event name
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_name, parent, false);
                return new LayoutEventNameViewHolder(view);
            case PreviewFieldsItemClass.LayoutEventDescription:
                //Event description
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_description, parent, false);
                return new LayoutEventDescriptionViewHolder(view);
            case PreviewFieldsItemClass.LayoutEventDate:
                //Event Date
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_date, parent, false);
                return new LayoutEventDateViewHolder(view);
            case PreviewFieldsItemClass.LayoutEventTime:
                //Event Time
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_time, parent, false);
                return new LayoutEventTimeViewHolder(view);
            case PreviewFieldsItemClass.LayoutEventPerson:
                //Event Person
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_person, parent, false);
                return new LayoutEventPersonViewHolder(view);
            case PreviewFieldsItemClass.LayoutNotes:
                //Notes
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notes, parent, false);
                return new LayoutNotesViewHolder(view);
            case PreviewFieldsItemClass.LayoutWeblink:
                //Weblink
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_weblink, parent, false);
                return new LayoutWeblinkViewHolder(view);
            case PreviewFieldsItemClass.LayoutTime:
                //Time field
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_time, parent, false);
                return new LayoutTimeViewHolder(view);
            case PreviewFieldsItemClass.LayoutImage:
                //Image field
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_images, parent, false);
                return new LayoutImageViewHolder(view);
            case PreviewFieldsItemClass.LayoutColor:
                //Color field
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_color, parent, false);
                return new LayoutColorViewHolder(view);
            case PreviewFieldsItemClass.LayoutTag:
                //Tag field
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tag, parent, false);
                return new LayoutTagViewHolder(view);
            case PreviewFieldsItemClass.LayoutReminder:
                //Reminder field
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_reminder, parent, false);
                return new LayoutReminderViewHolder(view);
            case PreviewFieldsItemClass.LayoutPriority:
                //Priority field
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_priority, parent, false);
                return new LayoutPriorityViewHolder(view);
            case PreviewFieldsItemClass.LayoutFrequency:
                //Frequency
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_frequency, parent, false);
                return new LayoutFrequencyViewHolder(view);
            case PreviewFieldsItemClass.LayoutLocation:
                //Location field
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_location, parent, false);
                return new LayoutLocationViewHolder(view);
            case PreviewFieldsItemClass.LayoutCurrency:
                //Currency field
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_currency, parent, false);
                return new LayoutCurrencyViewHolder(view);
        }

        // Reached only for a type that no case matches, such as the -1 returned by
        // getItemViewType.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Switches on the item's getViewType() rather than on holder.getItemViewType(). Both come
        // from the same value, so each cast below lands on the holder class that
        // onCreateViewHolder built for that type.
        switch (itemClassList.get(position).getViewType()) {

            case PreviewFieldsItemClass.LayoutDate:
                //Date
                LayoutDateViewHolder layoutDateViewHolder = (LayoutDateViewHolder) holder;
                layoutDateViewHolder.setViews(position);

                break;

            case PreviewFieldsItemClass.LayoutString:
                //String
                LayoutStringViewHolder layoutStringViewHolder = (LayoutStringViewHolder) holder;
                layoutStringViewHolder.setViews(position);

                break;

            case PreviewFieldsItemClass.LayoutNumber:

                //Number
                LayoutNumberViewHolder layoutNumberViewHolder = (LayoutNumberViewHolder) holder;
                layoutNumberViewHolder.setViews(position);

                break;

            case PreviewFieldsItemClass.LayoutDocument:

                //Document
                String title = itemClassList.get(position).getStringTitle();
                String hint = itemClassList.get(position).getStringValueHint();
                // Document rows get the item's title and hint from here instead of reading their
                // own position, so their setViews takes two strings.
                LayoutDocumentViewHolder layoutDocumentViewHolder = (LayoutDocumentViewHolder) holder;
                layoutDocumentViewHolder.setViews(title, hint);

                break;

            case PreviewFieldsItemClass.LayoutEmail:

                //Email
                LayoutEmailViewHolder layoutEmailViewHolder = (LayoutEmailViewHolder) holder;
                layoutEmailViewHolder.setViews(position);

                break;

            case PreviewFieldsItemClass.LayoutPhone:

                //Phone number
                LayoutPhoneViewHolder layoutPhoneViewHolder = (LayoutPhoneViewHolder) holder;
                layoutPhoneViewHolder.setViews(position);

                break;

            case PreviewFieldsItemClass.LayoutDropdown:

                //Dropdown
                LayoutDropdownViewHolder layoutDropdownViewHolder = (LayoutDropdownViewHolder) holder;
                layoutDropdownViewHolder.setViews(position);

                break;

            case PreviewFieldsItemClass.LayoutEventName:

                //Event name
                LayoutEventNameViewHolder layoutEventNameViewHolder = (LayoutEventNameViewHolder) holder;
                layoutEventNameViewHolder.setViews(position);

                break;

            case PreviewFieldsItemClass.LayoutEventDescription:
                //Event description
                LayoutEventDescriptionViewHolder layoutEventDescriptionViewHolder = (LayoutEventDescriptionViewHolder) holder;
                layoutEventDescriptionViewHolder.setViews(position);

                break;

            case PreviewFieldsItemClass.LayoutEventDate:

                //Event date
                LayoutEventDateViewHolder layoutEventDateViewHolder = (LayoutEventDateViewHolder) holder;
                layoutEventDateViewHolder.setViews(position);


                break;

            case PreviewFieldsItemClass.LayoutEventTime:

                //Event Time
                LayoutEventTimeViewHolder layoutEventTimeViewHolder = (LayoutEventTimeViewHolder) holder;
                layoutEventTimeViewHolder.setViews(position);


                break;

            case PreviewFieldsItemClass.LayoutEventPerson:

                LayoutEventPersonViewHolder layoutEventPersonViewHolder = (LayoutEventPersonViewHolder) holder;
                layoutEventPersonViewHolder.setViews(position);


                break;

            case PreviewFieldsItemClass.LayoutNotes:

                //Notes
                LayoutNotesViewHolder layoutNotesViewHolder = (LayoutNotesViewHolder) holder;
                layoutNotesViewHolder.setViews(position);

                break;

            case PreviewFieldsItemClass.LayoutWeblink:

                //Weblink
                LayoutWeblinkViewHolder layoutWeblinkViewHolder = (LayoutWeblinkViewHolder) holder;
                layoutWeblinkViewHolder.setViews(position);

                break;

            case PreviewFieldsItemClass.LayoutTime:
                //Time field
                LayoutTimeViewHolder layoutTimeViewHolder = (LayoutTimeViewHolder) holder;
                layoutTimeViewHolder.setViews(position);
                break;

            case PreviewFieldsItemClass.LayoutImage:
                //Image field

                LayoutImageViewHolder layoutImageViewHolder = (LayoutImageViewHolder) holder;
                layoutImageViewHolder.setViews(position);


                break;

            case PreviewFieldsItemClass.LayoutColor:

                //Color field
                LayoutColorViewHolder layoutColorViewHolder = (LayoutColorViewHolder) holder;
                layoutColorViewHolder.setViews(position);


                break;

            case PreviewFieldsItemClass.LayoutTag:

                //Tag field
                LayoutTagViewHolder layoutTagViewHolder = (LayoutTagViewHolder) holder;
                layoutTagViewHolder.setViews(position);


                break;
            case PreviewFieldsItemClass.LayoutReminder:

                //Reminder field

                LayoutReminderViewHolder layoutReminderViewHolder = (LayoutReminderViewHolder) holder;
                layoutReminderViewHolder.setViews(position);

                break;

            case PreviewFieldsItemClass.LayoutPriority:

                //Priority field

                LayoutPriorityViewHolder layoutPriorityViewHolder = (LayoutPriorityViewHolder) holder;
                layoutPriorityViewHolder.setViews(position);

                break;

            case PreviewFieldsItemClass.LayoutFrequency:
                //Frequency
                LayoutFrequencyViewHolder layoutFrequencyViewHolder = (LayoutFrequencyViewHolder) holder;
                layoutFrequencyViewHolder.setViews(position);

                break;

            case PreviewFieldsItemClass.LayoutLocation:

                //Location field

                LayoutLocationViewHolder layoutLocationViewHolder = (LayoutLocationViewHolder) holder;
                layoutLocationViewHolder.setViews(position);

                break;

            case PreviewFieldsItemClass.LayoutCurrency:

                //Currency field

                LayoutCurrencyViewHolder layoutCurrencyViewHolder = (LayoutCurrencyViewHolder) holder;
                layoutCurrencyViewHolder.setViews(position);

                break;

        }
    }

    @Override
    public int getItemCount() {
        // Follows the list currently held, so after swapItems the count is the new list's size.
        return itemClassList.size();
    }

    /**
     * Row for a date field. Its label, placeholder and default value all come from the item's
     * datum.
     */
    class LayoutDateViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDateTitle;
        private ImageView ivOpenCalender;
        private EditText edDate;
        private ImageView editDate;
        private ImageView deleteDate;


        public LayoutDateViewHolder(final View itemView) {
            super(itemView);

            tvDateTitle = itemView.findViewById(R.id.tvDate);
            ivOpenCalender = itemView.findViewById(R.id.ivOpenCalender);
            edDate = itemView.findViewById(R.id.edDate);
            editDate = itemView.findViewById(R.id.editDate);
            deleteDate = itemView.findViewById(R.id.deleteDate);

        }

        /**
         * Sets the title, the hint and the text from the datum, then hides the edit and delete
         * icons. The calendar icon is looked up but gets nothing here.
         */
        private void setViews(final int position) {
            tvDateTitle.setText(itemClassList.get(position).getDatum().getLabel());
            edDate.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            edDate.setText(itemClassList.get(position).getDatum().getDefaultValue());
            editDate.setVisibility(View.GONE);
            deleteDate.setVisibility(View.GONE);
        }

    } /*Layout date view holder class ends*/

    class LayoutStringViewHolder extends RecyclerView.ViewHolder {

        private TextView tvString;
        private EditText edString;
        private ImageView editString;
        private ImageView deleteString;

        public LayoutStringViewHolder(final View itemView) {
            super(itemView);

            tvString = itemView.findViewById(R.id.tvString);
            edString = itemView.findViewById(R.id.edString);
            editString = itemView.findViewById(R.id.editString);
            deleteString = itemView.findViewById(R.id.deleteString);

        }

        /**
         * Same datum fields as the date row, but the text is written only when a default exists.
         */
        public void setViews(final int position) {
            tvString.setText(itemClassList.get(position).getDatum().getLabel());
            edString.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            // The default must not be null, since equalsIgnoreCase is called on it. An empty
            // default skips setText, so the EditText shows only the placeholder hint.
            if (!itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("")) {
                edString.setText(itemClassList.get(position).getDatum().getDefaultValue());
            }
            editString.setVisibility(View.GONE);
            deleteString.setVisibility(View.GONE);

        }

    } /*Layout string view holder class ends*/

    class LayoutNumberViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNumber;
        private EditText edNumber;
        private ImageView editNumber;
        private ImageView deleteNumber;


        public LayoutNumberViewHolder(final View itemView) {
            super(itemView);

            tvNumber = itemView.findViewById(R.id.tvNumber);
            edNumber = itemView.findViewById(R.id.edNumber);
            editNumber = itemView.findViewById(R.id.editNumber);
            deleteNumber = itemView.findViewById(R.id.deleteNumber);

        }

        /**
         * Label, placeholder and default value from the datum go to the title, hint and text, and
         * both icons are hidden.
         */
        private void setViews(final int position) {
            tvNumber.setText(itemClassList.get(position).getDatum().getLabel());
            edNumber.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            edNumber.setText(itemClassList.get(position).getDatum().getDefaultValue());
            editNumber.setVisibility(View.GONE);
            deleteNumber.setVisibility(View.GONE);
        }

    } /*Layout number view holder class ends*/

    /**
     * Row for an attachment field. It shows only a heading and the upload hint; no file is bound
     * here.
     */
    class LayoutDocumentViewHolder extends RecyclerView.ViewHolder {

        private TextView tvAttachmentMeeting;
        private TextView tvUploadText;
        private FrameLayout btnUploadIcon;
        private ImageView editAttachment;
        private ImageView deleteAttachment;

        public LayoutDocumentViewHolder(@NonNull View itemView) {
            super(itemView);

            tvAttachmentMeeting = itemView.findViewById(R.id.tvAttachmentMeeting);
            tvUploadText = itemView.findViewById(R.id.tvUploadText);
            btnUploadIcon = itemView.findViewById(R.id.btnUploadIcon);
            editAttachment = itemView.findViewById(R.id.editAttachment);
            deleteAttachment = itemView.findViewById(R.id.deleteAttachment);
        }

        /**
         * Title goes to the heading and Hint to the upload text view. The upload button is looked
         * up but not wired in this method.
         */
        private void setViews(String Title, String Hint) {
            tvAttachmentMeeting.setText(Title);

            tvUploadText.setHint(Hint);
            editAttachment.setVisibility(View.GONE);
            deleteAttachment.setVisibility(View.GONE);


        }

    } /*Layout document view holder class ends*/

    class LayoutEmailViewHolder extends RecyclerView.ViewHolder {

        private TextView tvEmail;
        private EditText edEmail;
        private ImageView editEmail;
        private ImageView deleteEmail;


        public LayoutEmailViewHolder(final View itemView) {
            super(itemView);

            tvEmail = itemView.findViewById(R.id.tvEmail);
            edEmail = itemView.findViewById(R.id.edEmail);
            editEmail = itemView.findViewById(R.id.editEmail);
            deleteEmail = itemView.findViewById(R.id.deleteEmail);

        }

        /**
         * Label, placeholder and default value fill the row, and both icons are hidden.
         */
        private void setViews(final int position) {
            tvEmail.setText(itemClassList.get(position).getDatum().getLabel());
            edEmail.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            edEmail.setText(itemClassList.get(position).getDatum().getDefaultValue());
            editEmail.setVisibility(View.GONE);
            deleteEmail.setVisibility(View.GONE);
        }

    } /*Layout email view holder class ends*/

    class LayoutPhoneViewHolder extends RecyclerView.ViewHolder {

        private TextView tvPhoneNumber;
        private EditText edPhone;
        private CountryCodePicker ccp;
        private ImageView editPhone;
        private ImageView deletePhone;


        public LayoutPhoneViewHolder(final View itemView) {
            super(itemView);

            tvPhoneNumber = itemView.findViewById(R.id.tvPhoneNumber);
            edPhone = itemView.findViewById(R.id.edPhoneNumber);
            ccp = itemView.findViewById(R.id.ccp);
            editPhone = itemView.findViewById(R.id.editPhone);
            deletePhone = itemView.findViewById(R.id.deletePhone);

        }

        /**
         * Puts the default number into edPhone before registering that field with the country code
         * picker. The country is then set from the options JSON.
         */
        private void setViews(final int position) {
            tvPhoneNumber.setText(itemClassList.get(position).getDatum().getLabel());
            edPhone.setText(itemClassList.get(position).getDatum().getDefaultValue());
            ccp.registerPhoneNumberTextView(edPhone);

            JSONArray obj = null;

            // Options must be a JSON array of objects, each with a countryCode. Every element sets
            // the picker's country in turn, so the last one wins. Example:
            // [{"countryCode":"IN"},{"countryCode":"US"}] leaves the picker on US. A parse error
            // or a missing key is logged, and the picker keeps the last country it was given.
            try {
                obj = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < obj.length(); i++) {
                    String code = obj.getJSONObject(i).getString("countryCode");
                    ccp.setCountryForNameCode(code);
                }
            } catch (JSONException e) {

                Log.e("JSON", "There was an error parsing the JSON", e);

            }
            editPhone.setVisibility(View.GONE);
            deletePhone.setVisibility(View.GONE);
        }
    } /*Layout phone view holder class ends*/

    class LayoutDropdownViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDropdown;
        private ImageView editDropdown;
        private ImageView deleteDropdown;
        private Spinner dropdownListSpinner;


        public LayoutDropdownViewHolder(final View itemView) {
            super(itemView);

            tvDropdown = itemView.findViewById(R.id.tvDropdown);
            editDropdown = itemView.findViewById(R.id.editDropdown);
            deleteDropdown = itemView.findViewById(R.id.deleteDropdown);
            dropdownListSpinner = itemView.findViewById(R.id.dropDownListSpinner);

        }

        /**
         * Builds a spinner of option keys and selects the one whose value equals the datum's
         * default.
         */
        private void setViews(final int position) {
            tvDropdown.setText(itemClassList.get(position).getDatum().getLabel());

            // Keys and SelectedOption collect the same key strings, and Values holds the matching
            // values at the same indexes. Only SelectedOption feeds the adapter.
            final ArrayList<String> Keys = new ArrayList<>();
            final ArrayList<String> Values = new ArrayList<>();
            final ArrayList<String> SelectedOption = new ArrayList<>();

            JSONArray obj = null;
            try {
                // Options must be a JSON array of objects with both key and value. A parse error
                // is logged and keeps only the pairs read before it, possibly none.
                obj = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < obj.length(); i++) {
                    String user = obj.getJSONObject(i).getString("key");
                    String group = obj.getJSONObject(i).getString("value");

                    Keys.add(user);
                    Values.add(group);
                    SelectedOption.add(user);

                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            // Any exception from building the adapter or from the selection is caught and printed,
            // so the icons below are still hidden.
            try {
                ArrayAdapter adapter = new ArrayAdapter(mContext, R.layout.spinner_view, SelectedOption);
                adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownListSpinner.setAdapter(adapter);

                // The stored default is a value, not a key, so it is looked up in Values, and that
                // index selects the key shown at the same place. Example: options
                // [{"key":"Low","value":"1"},{"key":"High","value":"2"}] with default "2" give
                // index 1, and the spinner shows High. A default that is not among the values
                // yields -1, which is passed to setSelection as it is.
                int position1 = Values.indexOf(itemClassList.get(position).getDatum().getDefaultValue());
                dropdownListSpinner.setSelection(position1);


            } catch (Exception e) {
                e.printStackTrace();
            }
            editDropdown.setVisibility(View.GONE);
            deleteDropdown.setVisibility(View.GONE);


        }

    } /*Layout dropdown view holder class ends*/

    class LayoutEventNameViewHolder extends RecyclerView.ViewHolder {

        private TextView tvETitle;
        private EditText edEventName;
        private ImageView editEvent;

        public LayoutEventNameViewHolder(@NonNull View itemView) {
            super(itemView);

            tvETitle = itemView.findViewById(R.id.tvEventTitle);
            edEventName = itemView.findViewById(R.id.edEventName);
            editEvent = itemView.findViewById(R.id.editEvent);

        }

        /**
         * Fills the event title, hint and text from the datum and hides the edit icon. This layout
         * has no delete icon.
         */
        private void setViews(final int position) {
            tvETitle.setText(itemClassList.get(position).getDatum().getLabel());
            edEventName.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            edEventName.setText(itemClassList.get(position).getDatum().getDefaultValue());
            editEvent.setVisibility(View.GONE);

        }

    } /*Layout event name view holder class ends*/

    class LayoutEventDescriptionViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEventDescriptionTitle;
        private EditText edEventDescription;
        private ImageView editDescription;

        public LayoutEventDescriptionViewHolder(@NonNull View itemView) {
            super(itemView);

            tvEventDescriptionTitle = itemView.findViewById(R.id.tvEventDescriptionTitle);
            edEventDescription = itemView.findViewById(R.id.edEventDescription);
            editDescription = itemView.findViewById(R.id.editDescription);

        }

        private void setViews(final int position) {
            tvEventDescriptionTitle.setText(itemClassList.get(position).getDatum().getLabel());

            edEventDescription.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editDescription.setVisibility(View.GONE);
            // As in the string row, the text is set only for a non-empty default, and the default
            // must not be null.
            if (!itemClassList.get(position).getDatum().getDefaultValue().equalsIgnoreCase("")) {
                edEventDescription.setText(itemClassList.get(position).getDatum().getDefaultValue());

            }

        }

    } /*Layout event description view holder class ends*/

    class LayoutEventDateViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEventDate;
        private EditText edEventDate;
        private ImageView editEventDate;

        public LayoutEventDateViewHolder(@NonNull View itemView) {
            super(itemView);

            tvEventDate = itemView.findViewById(R.id.tvEventDate);
            edEventDate = itemView.findViewById(R.id.edEventDate);
            editEventDate = itemView.findViewById(R.id.editEventDate);

        }

        /**
         * Unlike most rows, the title and hint come from the item itself rather than its datum,
         * and no text value is set.
         */
        private void setViews(final int position) {
            tvEventDate.setText(itemClassList.get(position).getStringTitle());
            edEventDate.setHint(itemClassList.get(position).getStringValueHint());
            editEventDate.setVisibility(View.GONE);
        }

    } /*Layout event date view holder class ends*/

    class LayoutEventTimeViewHolder extends RecyclerView.ViewHolder {

        private TextView tvEventTime;
        private EditText edEventTime;
        private ImageView editEventTime;

        public LayoutEventTimeViewHolder(@NonNull View itemView) {
            super(itemView);

            tvEventTime = itemView.findViewById(R.id.tvEventTime);
            edEventTime = itemView.findViewById(R.id.edEventTime);
            editEventTime = itemView.findViewById(R.id.editEventTime);
        }

        /**
         * Same pattern as the event date row: item title and hint, no value, edit icon hidden.
         */
        private void setViews(final int position) {
            tvEventTime.setText(itemClassList.get(position).getStringTitle());
            edEventTime.setHint(itemClassList.get(position).getStringValueHint());
            editEventTime.setVisibility(View.GONE);
        }

    } /*Layout event time view holder class ends*/

    /**
     * Row for tagging people. Visible Chip views in chipGroup mirror one names list, while the
     * ChipsInput edTagPerson stays hidden but receives the same names.
     */
    class LayoutEventPersonViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTagPerson;
        private ChipsInput edTagPerson;
        /**
         * The listener attached on the last bind, kept so the next bind can detach it before
         * seeding chips.
         */
        private ChipsInput.ChipsListener personTagsListener;
        private ImageView editTagPerson;
        private ChipGroup chipGroup;
        private EditText edAddTag;
        private LinearLayout btnAdd;

        public LayoutEventPersonViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTagPerson = itemView.findViewById(R.id.tvTag);
            edTagPerson = itemView.findViewById(R.id.edTag);
            editTagPerson = itemView.findViewById(R.id.editTag);
            chipGroup = itemView.findViewById(R.id.chip_group);
            edAddTag = itemView.findViewById(R.id.edAddTag);
            btnAdd = itemView.findViewById(R.id.btnAdd);

        }

        public void setViews(final int position) {
            // The listener of an earlier bind goes first, so the chips added below write to no other item.
            edTagPerson.removeChipsListener(personTagsListener);
            tvTagPerson.setText(itemClassList.get(position).getDatum().getLabel());

            // tempList is the single names list for this bind. The seed loop, the add button, both
            // kinds of close icon and the ChipsInput listener all change it, then pass it to the
            // datum through setPersonTagList.
            final ArrayList<String> tempList = new ArrayList<>();

            JSONArray obj = null;
            try {
                // Options must be a JSON array of objects with a name. A parse error is logged and
                // keeps the names read before it.
                obj = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < obj.length(); i++) {
                    String user = obj.getJSONObject(i).getString("name");

                    tempList.add(user);

                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            // The ChipsInput is hidden, and the plain text box with its add button is shown
            // instead, so new names are typed there.
            edTagPerson.setVisibility(View.GONE);
            edAddTag.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);

            edAddTag.setEnabled(true);

            // setOnClickListener replaces the click listener from any earlier bind, so a press
            // only touches this bind's tempList and position.
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String chipInput = edAddTag.getText().toString().trim();
                    // The input is trimmed. Empty text, or a name already in tempList
                    // (case-sensitive match), adds nothing. Example: typing "  team lead " adds
                    // "team lead" once; pressing add again with the same text does nothing.
                    if (!chipInput.equalsIgnoreCase("") && !tempList.contains(chipInput)) {

                        final Chip mChip = new Chip(mContext);
                        mChip.setText(chipInput);
                        mChip.setCloseIconVisible(true);
                        mChip.setChipIcon(mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event));
                        mChip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                        // Closing removes both the chip view and its name, then passes the list to
                        // the datum again so the stored names match the chips left.
                        mChip.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chipGroup.removeView(mChip);
                                tempList.remove(mChip.getText().toString());

                                itemClassList.get(position).getDatum().setPersonTagList(tempList);
                            }
                        });
                        chipGroup.addView(mChip);

                        // Clearing the box and recording the name in tempList make a second press
                        // with the same text a no-op.
                        edAddTag.setText("");
                        tempList.add(chipInput);

                        itemClassList.get(position).getDatum().setPersonTagList(tempList);
                    }

                }
            });

            // Removes chips left in a reused row by an earlier bind before this item's chips are
            // built.
            chipGroup.removeAllViews();
            // With no seed names, the datum is not updated at bind time, so its person list stays
            // as it was until a name is added or removed.
            if (tempList.size() != 0) {
                itemClassList.get(position).getDatum().setPersonTagList(tempList);
                for (int i = 0; i <tempList.size(); i++) {
                    // Each seed name also goes into the hidden ChipsInput as a ContactChip, next
                    // to the visible Chip built for it below.
                    edTagPerson.addChip(new ContactChip(tempList.get(i)));

                    final Chip mChip = new Chip(mContext);
                    mChip.setText(tempList.get(i));
                    mChip.setCloseIconVisible(true);
                    mChip.setChipIcon(mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event));
                    mChip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                    mChip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chipGroup.removeView(mChip);
                            tempList.remove(mChip.getText().toString());

                            itemClassList.get(position).getDatum().setPersonTagList(tempList);
                        }
                    });
                    chipGroup.addView(mChip);
                }
            }


            // Attached after the seed loop, so the addChip calls above run with no listener from
            // this bind in place. Its add and remove callbacks keep tempList and the datum in step
            // with the ChipsInput; text changes are ignored.
            edTagPerson.addChipsListener(personTagsListener = new ChipsInput.ChipsListener() {
                @Override
                public void onChipAdded(ChipInterface chip, int newSize) {
                    tempList.add(chip.getLabel());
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
            // Only the edit icon is hidden; this layout's holder has no delete icon.
            editTagPerson.setVisibility(View.GONE);
        }
    } /*Layout event Person view holder class ends*/

    class LayoutNotesViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNotes;
        private EditText edNotes;
        private ImageView editNotes;
        private ImageView deleteNotes;

        public LayoutNotesViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNotes = itemView.findViewById(R.id.tvNotes);
            edNotes = itemView.findViewById(R.id.edNotes);
            editNotes = itemView.findViewById(R.id.editNotes);
            deleteNotes = itemView.findViewById(R.id.deleteNotes);

        }

        /**
         * Label, placeholder and default value from the datum, with edit and delete hidden.
         */
        private void setViews(final int position) {
            tvNotes.setText(itemClassList.get(position).getDatum().getLabel());

            edNotes.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            edNotes.setText(itemClassList.get(position).getDatum().getDefaultValue());
            editNotes.setVisibility(View.GONE);
            deleteNotes.setVisibility(View.GONE);
        }
    } /*Layout notes view holder class ends*/

    class LayoutWeblinkViewHolder extends RecyclerView.ViewHolder {

        private TextView tvWeblink;
        private EditText edWeblink;
        private ImageView editWeblink;
        private ImageView deleteWeblink;


        public LayoutWeblinkViewHolder(@NonNull View itemView) {
            super(itemView);

            tvWeblink = itemView.findViewById(R.id.tvWeblink);
            edWeblink = itemView.findViewById(R.id.edWeblink);
            editWeblink = itemView.findViewById(R.id.editWeblink);
            deleteWeblink = itemView.findViewById(R.id.deleteWeblink);


        }

        /**
         * Fills the link row from the datum the same way as the notes row.
         */
        private void setViews(final int position) {
            tvWeblink.setText(itemClassList.get(position).getDatum().getLabel());
            edWeblink.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            edWeblink.setText(itemClassList.get(position).getDatum().getDefaultValue());
            editWeblink.setVisibility(View.GONE);
            deleteWeblink.setVisibility(View.GONE);
        }
    } /*Layout weblink view holder class ends*/

    class LayoutTimeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private EditText edTime;
        private ImageView editTime;
        private ImageView deleteTime;


        public LayoutTimeViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.tvTime);
            edTime = itemView.findViewById(R.id.edTime);
            editTime = itemView.findViewById(R.id.editTime);
            deleteTime=itemView.findViewById(R.id.deleteTime);



        }

        /**
         * Label, placeholder and default value from the datum; both icons are hidden.
         */
        private void setViews(final int position) {
            tvTime.setText(itemClassList.get(position).getDatum().getLabel());
            edTime.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            edTime.setText(itemClassList.get(position).getDatum().getDefaultValue());
            editTime.setVisibility(View.GONE);
            deleteTime.setVisibility(View.GONE);

        }

    } /*Layout time view holder class ends*/

    class LayoutImageViewHolder extends RecyclerView.ViewHolder {
        private TextView tvImage;
        private TextView tvUploadText;
        private FrameLayout btnUploadImage;
        private ImageView editImage;
        private ImageView deleteImage;

        public LayoutImageViewHolder(@NonNull View itemView) {
            super(itemView);

            tvImage = itemView.findViewById(R.id.tvImage);
            tvUploadText = itemView.findViewById(R.id.tvUploadText);
            btnUploadImage = itemView.findViewById(R.id.btnUploadImage);
            editImage = itemView.findViewById(R.id.editImage);
            deleteImage = itemView.findViewById(R.id.deleteImage);


        }

        /**
         * Like the document row, title and hint come from the item rather than its datum. The
         * upload button is looked up but not wired here.
         */
        private void setViews(final int position) {
            tvImage.setText(itemClassList.get(position).getStringTitle());
            tvUploadText.setHint(itemClassList.get(position).getStringValueHint());
            editImage.setVisibility(View.GONE);
            deleteImage.setVisibility(View.GONE);

        }

    } /*layout image view holder class ends*/

    class LayoutColorViewHolder extends RecyclerView.ViewHolder {

        private TextView tvColor;
        private EditText edColor;
        private ImageView editColor;
        private ImageView deleteColor;
        private ImageView ivSelectColor;


        public LayoutColorViewHolder(@NonNull View itemView) {
            super(itemView);

            tvColor = itemView.findViewById(R.id.tvColor);
            edColor = itemView.findViewById(R.id.edColor);
            editColor = itemView.findViewById(R.id.editColor);
            deleteColor = itemView.findViewById(R.id.deleteColor);
            ivSelectColor = itemView.findViewById(R.id.ivSelectColor);


        }

        /**
         * The item's value hint carries the colour string: it is shown as text and parsed for the
         * swatch background.
         */
        public void setViews(final int position) {
            tvColor.setText(itemClassList.get(position).getStringTitle());

            edColor.setText(itemClassList.get(position).getStringValueHint());

            String colorKey = itemClassList.get(position).getStringValueHint();
            // Color.parseColor accepts forms such as "#3366FF" or "#803366FF". Any other string
            // throws IllegalArgumentException, which setViews does not catch.
            ivSelectColor.setBackgroundColor(Color.parseColor(colorKey));

            editColor.setVisibility(View.GONE);
            deleteColor.setVisibility(View.GONE);
        }

    } /*layout color view holder class ends*/

    /**
     * Row for free tags. It follows the person row closely but stores its names through
     * setTagsList and also hides a delete icon.
     */
    class LayoutTagViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTag;
        private ChipsInput edTag;
        /**
         * The listener attached on the last bind, kept so the next bind can detach it.
         */
        private ChipsInput.ChipsListener tagsListener;
        private ImageView editTag;
        private ImageView deleteTag;
        private ChipGroup chipGroup;
        private EditText edAddTag;
        private LinearLayout btnAdd;

        public LayoutTagViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTag = itemView.findViewById(R.id.tvTag);
            edTag = itemView.findViewById(R.id.edTag);
            editTag = itemView.findViewById(R.id.editTag);
            deleteTag = itemView.findViewById(R.id.deleteTag);
            chipGroup = itemView.findViewById(R.id.chip_group);
            edAddTag = itemView.findViewById(R.id.edAddTag);
            btnAdd = itemView.findViewById(R.id.btnAdd);

        }

        public void setViews(final int position) {
            // The listener of an earlier bind goes first, so the chips added below write to no other item.
            edTag.removeChipsListener(tagsListener);
            tvTag.setText(itemClassList.get(position).getDatum().getLabel());
            // The placeholder goes on the add box, which is the visible input here, not on the
            // hidden ChipsInput.
            edAddTag.setHint(itemClassList.get(position).getDatum().getPlaceholder());

            edTag.setClickable(false);

            // One list per bind, shared by the seed loop, the add button, the close icons and the
            // ChipsInput listener. Each change is handed to the datum with setTagsList.
            final ArrayList<String> tempList = new ArrayList<>();

            JSONArray obj = null;
            try {
                // Options must be a JSON array of objects with a name. A parse error is logged and
                // keeps the names read before it.
                obj = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < obj.length(); i++) {
                    String user = obj.getJSONObject(i).getString("name");

                    tempList.add(user);

                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            edTag.setVisibility(View.GONE);
            edAddTag.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);

            // Replaces any earlier click listener. A tag is added only when the trimmed text is
            // non-empty and not already in tempList (case-sensitive).
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String chipInput = edAddTag.getText().toString().trim();
                    if (!chipInput.equalsIgnoreCase("") && !tempList.contains(chipInput)) {

                        final Chip mChip = new Chip(mContext);
                        mChip.setText(chipInput);
                        mChip.setCloseIconVisible(true);
                        mChip.setChipIcon(mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event));
                        mChip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                        // Removing a chip drops its text from tempList and stores the shorter
                        // list, so the saved tags match the chips still shown.
                        mChip.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chipGroup.removeView(mChip);
                                tempList.remove(mChip.getText().toString());


                                itemClassList.get(position).getDatum().setTagsList(tempList);

                            }
                        });
                        chipGroup.addView(mChip);

                        // The box is cleared, and the new tag is recorded before the datum is
                        // updated, so the datum always receives the list including it.
                        edAddTag.setText("");
                        tempList.add(chipInput);

                        itemClassList.get(position).getDatum().setTagsList(tempList);
                    }

                }
            });

            // Clears chips from any earlier bind of this reused row before rebuilding from
            // tempList.
            chipGroup.removeAllViews();
            if (tempList.size() != 0) {
                // Without seed tags the datum's tags list is left untouched at bind time.
                itemClassList.get(position).getDatum().setTagsList(tempList);
                for (int i = 0; i < tempList.size(); i++) {
                    edTag.addChip(new ContactChip(tempList.get(i)));

                    final Chip mChip = new Chip(mContext);
                    mChip.setText(tempList.get(i));
                    mChip.setCloseIconVisible(true);
                    mChip.setChipIcon(mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event));
                    mChip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                    mChip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chipGroup.removeView(mChip);
                            tempList.remove(mChip.getText().toString());

                            itemClassList.get(position).getDatum().setTagsList(tempList);
                        }
                    });
                    chipGroup.addView(mChip);
                }
            }


            // Added after the seed loop, so the addChip calls above run with no listener from this
            // bind attached. Later chip adds and removes on the ChipsInput update tempList and the
            // datum.
            edTag.addChipsListener(tagsListener = new ChipsInput.ChipsListener() {
                @Override
                public void onChipAdded(ChipInterface chip, int newSize) {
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
    } /*layout Tag view holder class ends*/

    class LayoutReminderViewHolder extends RecyclerView.ViewHolder {

        private TextView tvReminder;
        private Spinner dropdownReminder;
        private ImageView deleteReminder;

        public LayoutReminderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvReminder = itemView.findViewById(R.id.tvReminder);
            dropdownReminder = itemView.findViewById(R.id.dropdownReminder);
            deleteReminder = itemView.findViewById(R.id.deleteReminder);

        }


        /**
         * Builds a spinner with a tap_to_select prompt first, then the option keys, and selects
         * the entry whose value equals the datum's default.
         */
        private void setViews(final int position) {
            tvReminder.setText(itemClassList.get(position).getDatum().getLabel());

            final ArrayList<String> Keys = new ArrayList<>();
            final ArrayList<String> SelectedOption = new ArrayList<>();

            // Index 0 of both lists is the prompt, so each option sits one place later than its
            // position in the JSON.
            SelectedOption.add(itemView.getContext().getString(R.string.tap_to_select));
            Keys.add(itemView.getContext().getString(R.string.tap_to_select));

            JSONArray obj = null;
            try {
                obj = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < obj.length(); i++) {
                    String user = obj.getJSONObject(i).getString("key");
                    String group = obj.getJSONObject(i).getString("value");

                    // Here SelectedOption collects the shown keys and Keys collects the values,
                    // the reverse of what the dropdown row's names suggest.
                    SelectedOption.add(user);
                    Keys.add(group);

                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            try {
                ArrayAdapter adapter = new ArrayAdapter(mContext, R.layout.spinner_view, SelectedOption);
                adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownReminder.setAdapter(adapter);

                // Example: options [{"key":"15 minutes","value":"15"}] give shown [prompt, 15
                // minutes] and Keys [prompt, 15], so default "15" selects index 1. A default equal
                // to the prompt's text selects 0; a default found in neither list gives -1.
                int position1 = Keys.indexOf(itemClassList.get(position).getDatum().getDefaultValue());
                dropdownReminder.setSelection(position1);

            } catch (Exception e) {
                e.printStackTrace();
            }

            deleteReminder.setVisibility(View.GONE);


        }
    } /*layout reminder view holder class ends*/

    class LayoutPriorityViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPriority;
        private Spinner dropdownPriority;
        private ImageView deletePriority;

        public LayoutPriorityViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPriority = itemView.findViewById(R.id.tvPriority);
            dropdownPriority = itemView.findViewById(R.id.dropdownPriority);
            deletePriority = itemView.findViewById(R.id.deletePriority);

        }


        /**
         * No prompt entry here: keys are shown and the default is matched against the values, so
         * each spinner index equals the option's JSON index. Example: the second option's value as
         * default selects index 1.
         */
        private void setViews(final int position) {
            tvPriority.setText(itemClassList.get(position).getDatum().getLabel());

            final ArrayList<String> Keys = new ArrayList<>();
            final ArrayList<String> Values = new ArrayList<>();

            JSONArray obj = null;
            try {
                obj = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < obj.length(); i++) {
                    String user = obj.getJSONObject(i).getString("key");
                    String group = obj.getJSONObject(i).getString("value");

                    Keys.add(user);
                    Values.add(group);

                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            try {
                ArrayAdapter adapter = new ArrayAdapter(mContext, R.layout.spinner_view, Keys);
                adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownPriority.setAdapter(adapter);

                int position1 = Values.indexOf(itemClassList.get(position).getDatum().getDefaultValue());
                dropdownPriority.setSelection(position1);


            } catch (Exception e) {
                e.printStackTrace();
            }

            deletePriority.setVisibility(View.GONE);


        }
    } /*layout priority view holder class ends*/

    /**
     * Row for a repeat frequency, with a weekday spinner inside viewWeekdays that the frequency
     * listener shows only when the chosen value is weekdays.
     */
    class LayoutFrequencyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFrequency;
        private Spinner dropdownFrequency;
        private ImageView deleteFrequency;
        private CardView viewWeekdays;
        private Spinner dropdownWeekDays;


        public LayoutFrequencyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFrequency = itemView.findViewById(R.id.tvFrequency);
            dropdownFrequency = itemView.findViewById(R.id.dropdownFrequency);
            deleteFrequency = itemView.findViewById(R.id.deleteFrequency);
            viewWeekdays = itemView.findViewById(R.id.viewWeekdays);
            dropdownWeekDays = itemView.findViewById(R.id.dropdownWeekDays);


        }

        private void setViews(final int position) {
            tvFrequency.setText(itemClassList.get(position).getDatum().getLabel());

            // Keys (shown) and SelectedOption (values) both start with the prompt, so they stay
            // aligned by index with the spinner.
            final ArrayList<String> Keys = new ArrayList<>();
            final ArrayList<String> SelectedOption = new ArrayList<>();

            SelectedOption.add(itemView.getContext().getString(R.string.tap_to_select));
            Keys.add(itemView.getContext().getString(R.string.tap_to_select));

            JSONArray obj = null;
            try {
                obj = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < obj.length(); i++) {
                    String user = obj.getJSONObject(i).getString("key");
                    String group = obj.getJSONObject(i).getString("value");

                    Keys.add(user);
                    SelectedOption.add(group);

                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            try {
                ArrayAdapter adapter = new ArrayAdapter(mContext, R.layout.spinner_view, Keys);
                adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownFrequency.setAdapter(adapter);

                String defaultValue = itemClassList.get(position).getDatum().getDefaultValue();
                // The default must not be null. An empty default selects the prompt at 0;
                // otherwise it is looked up among the values. Example: options
                // [{"key":"Daily","value":"daily"},{"key":"On weekdays","value":"weekdays"}] with
                // default "weekdays" give index 2, and the spinner shows On weekdays.
                if (defaultValue.equalsIgnoreCase("")) {

                    dropdownFrequency.setSelection(0);
                } else {
                    int position1 = SelectedOption.indexOf(defaultValue);
                    dropdownFrequency.setSelection(position1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Eight fixed entries: index 0 is Never and 1 to 7 are Monday to Sunday. The datum's
            // repeats value is read and written as this index.
            final ArrayList<String> Days = new ArrayList<>();
            Days.add("Never");
            Days.add("Monday");
            Days.add("Tuesday");
            Days.add("Wednesday");
            Days.add("Thursday");
            Days.add("Friday");
            Days.add("Saturday");
            Days.add("Sunday");

            try {
                ArrayAdapter adapter = new ArrayAdapter(mContext, R.layout.spinner_view, Days);
                adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownWeekDays.setAdapter(adapter);

                // Example: repeats 3 selects Wednesday.
                dropdownWeekDays.setSelection(itemClassList.get(position).getDatum().getRepeats());


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Attached after the initial selections are set. Each choice reads the value at the
            // same index, stores both that index and that value on the datum, and shows or hides
            // the weekday card. Example: choosing index 0 stores the prompt's own text as the
            // default, and the next bind maps it back to index 0.
            dropdownFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    dropdownFrequency.getSelectedItem().toString().trim();

                    String itemValue = SelectedOption.get(i).toString().trim();

                    // Case-insensitive match on the value, not the shown key. setViews itself
                    // never sets this card's visibility; only this listener does.
                    if (itemValue.equalsIgnoreCase("weekdays")) {
                        viewWeekdays.setVisibility(View.VISIBLE);
                    } else {
                        viewWeekdays.setVisibility(View.GONE);
                    }
                    itemClassList.get(position).getDatum().setPosition(i);
                    itemClassList.get(position).getDatum().setDefaultValue(itemValue);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            dropdownWeekDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    dropdownFrequency.getSelectedItem().toString().trim();

                    // Stores the weekday index as repeats, so 0 records the Never entry.
                    itemClassList.get(position).getDatum().setRepeats(i);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            deleteFrequency.setVisibility(View.GONE);
        }
    } /*layout frequency view holder class ends*/

    class LayoutLocationViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLocation;
        private ImageView editLocation;
        private ImageView deleteLocation;
        private EditText edCity;
        private EditText edState;
        private EditText edCountry;


        public LayoutLocationViewHolder(@NonNull View itemView) {
            super(itemView);

            tvLocation = itemView.findViewById(R.id.tvLocation);
            editLocation = itemView.findViewById(R.id.editLocation);
            deleteLocation = itemView.findViewById(R.id.deleteLocation);
            edCity = itemView.findViewById(R.id.edCity);
            edState = itemView.findViewById(R.id.edState);
            edCountry = itemView.findViewById(R.id.edCounty);

        }

        /**
         * Fills city, state and country from the options JSON and hides both icons.
         */
        private void setViews(final int position) {
            tvLocation.setText(itemClassList.get(position).getDatum().getLabel());

            JSONArray obj = null;
            try {
                // Options must be a JSON array of objects with city, state and country. Each
                // element overwrites all three fields, so the last one shown wins. A missing key
                // stops the loop with a logged error, leaving the fields from earlier elements.
                obj = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < obj.length(); i++) {
                    String city = obj.getJSONObject(i).getString("city");
                    String state = obj.getJSONObject(i).getString("state");
                    String country = obj.getJSONObject(i).getString("country");

                    edCity.setText(city);
                    edState.setText(state);
                    edCountry.setText(country);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            editLocation.setVisibility(View.GONE);
            deleteLocation.setVisibility(View.GONE);

        }

    } /*layout location view holder class ends*/

    class LayoutCurrencyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCurrency;
        private EditText edCurrency;
        private Spinner dropdownCurrency;
        private ImageView editCurrency;
        private ImageView deleteCurrency;

        public LayoutCurrencyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCurrency = itemView.findViewById(R.id.tvCurrency);
            edCurrency = itemView.findViewById(R.id.edCurrency);
            dropdownCurrency = itemView.findViewById(R.id.dropDownCurrency);
            editCurrency = itemView.findViewById(R.id.editCurrency);
            deleteCurrency = itemView.findViewById(R.id.deleteCurrency);

        }

        /**
         * Shows the datum's default only as a hint, then fills the spinner from the currency asset
         * and selects the stored currency by its id.
         */
        private void setViews(final int position) {
            tvCurrency.setText(itemClassList.get(position).getDatum().getLabel());
            edCurrency.setHint(itemClassList.get(position).getDatum().getDefaultValue());

            final ArrayList<String> CountryName = new ArrayList<>();
            final ArrayList<String> CurrencyName = new ArrayList<>();
            final ArrayList<String> CurrencySymbol = new ArrayList<>();
            final ArrayList<String> CountryID = new ArrayList<>();

            try {
                // The list is rebuilt from the asset on every bind. Each entry needs a name, an id
                // and a currency object with code and symbol, and a parse error keeps the entries
                // read before it.
                JSONArray obj = new JSONArray(loadJSONFromAsset());
                for (int i = 0; i < obj.length(); i++) {
                    String name = obj.getJSONObject(i).getString("name");
                    String currency_name = obj.getJSONObject(i).getJSONObject("currency").getString("code");
                    String currency_symbol = obj.getJSONObject(i).getJSONObject("currency").getString("symbol");
                    String id = obj.getJSONObject(i).getString("id");

                    // The shown label joins the name and the code. Example: name "Japan" with code
                    // "JPY" gives "Japan (JPY)".
                    CountryName.add(name + " (" + currency_name + ")");
                    CurrencyName.add(currency_name);
                    CurrencySymbol.add(currency_symbol);
                    CountryID.add(id);
                }
            } catch (JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);

            }

            try {
                ArrayAdapter adapter = new ArrayAdapter(mContext, R.layout.spinner_view, CountryName);
                adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownCurrency.setAdapter(adapter);
                try {
                    // The selected currency is stored as a JSON object string, and the spinner
                    // index is its id minus one. Example: id 3 selects the third entry. A string
                    // without a readable id is logged, and the selection is left as it was.
                    JSONObject obj = new JSONObject(String.valueOf(itemClassList.get(position).getDatum().getSelectedCurrencySymbol()));

                    int id = obj.getInt("id");

                    dropdownCurrency.setSelection(id - 1);
                } catch (JSONException e) {
                    Log.e("JSON", "There was an error parsing the JSON", e);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            editCurrency.setVisibility(View.GONE);
            deleteCurrency.setVisibility(View.GONE);
        }

    } /*layout currency view holder class ends*/

} /*Recycler view adapter class ends*/
