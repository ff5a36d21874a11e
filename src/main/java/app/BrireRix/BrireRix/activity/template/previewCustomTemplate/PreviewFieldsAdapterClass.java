/*
 * Shows a preview of a custom template's fields in a RecyclerView, with one row per
 * PreviewFieldsItemClass. getItemViewType passes each item's view type through unchanged,
 * onCreateViewHolder inflates the matching row layout and holder, and onBindViewHolder casts the
 * holder back and calls its setViews. Each holder reads the shared itemClassList by position and
 * hides whichever edit and delete icons its row has. Each holder also disables its spinners and
 * tag entry fields, so a row shows the field's label, hint and stored value without its editing
 * controls. Spinner and chip listeners write selections back into the item's datum, and the
 * currency row gets its options from a JSON asset through loadJSONFromAsset.
 */
package app.BrireRix.BrireRix.activity.template.previewCustomTemplate;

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

/**
 * The adapter is a raw RecyclerView.Adapter, so every holder is typed only as
 * RecyclerView.ViewHolder. The casts in onBindViewHolder work only because onCreateViewHolder
 * builds exactly one holder class for each type constant. Adding a field type therefore means
 * adding a case to all three switches, getItemViewType, onCreateViewHolder and onBindViewHolder,
 * with the same constant.
 */
public class PreviewFieldsAdapterClass extends RecyclerView.Adapter {
    /**
     * Backing list shared by every holder. Holders and their listeners look items up here with the
     * bound position each time they run rather than keeping an item reference, so after swapItems
     * they read and write the new list.
     */
    private List<PreviewFieldsItemClass> itemClassList;
    /**
     * Used to open the currency asset, build spinner adapters, create Chip views and resolve chip
     * drawables and colours.
     */
    Context mContext;
    ArrayList<String> tagsInfo = new ArrayList<>();

    /**
     * Keeps the given list object itself, not a copy, so changes the caller makes to that list
     * show up on the next bind.
     */
    public PreviewFieldsAdapterClass(List<PreviewFieldsItemClass> itemClassList, Context mContext) {
        this.itemClassList = itemClassList;
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference and asks for a full rebind through notifyDataSetChanged.
     * Listeners created by earlier binds still hold their old position but resolve itemClassList
     * when they fire, so they address the new list at that index.
     */
    public void swapItems(List<PreviewFieldsItemClass> list) {
        itemClassList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Known type constants map to themselves, so for example an item of type LayoutTag yields
        // LayoutTag. Any other value becomes -1, which no case in onCreateViewHolder or
        // onBindViewHolder handles.
        int viewType = itemClassList.get(position).getViewType();
        switch (viewType) {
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
            case PreviewFieldsItemClass.LayoutChildTemplate:
                return PreviewFieldsItemClass.LayoutChildTemplate;
            default:
                return -1;
        }
    }

    /**
     * Reads the whole currencydb.json asset into memory and decodes it as UTF-8 text for
     * LayoutCurrencyViewHolder. On an IOException it prints the stack trace and returns null
     * instead of throwing. Each currency bind calls it, so the asset is opened and read again for
     * every bind.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = mContext.getAssets().open("currencydb.json");
            // The buffer is sized from available(), the byte count the asset stream reports it can
            // supply, and a single read call is used to fill it before the stream is closed.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Decoding as UTF-8 keeps non-ASCII currency symbols and country names intact in the
            // returned text.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type constant is paired with one layout and the holder that looks up that layout's
        // view ids. Several layout names differ from the type names: documents use
        // layout_attachment, email uses layout_email_final, phone uses layout_phonenumber and
        // images use layout_images. The views are inflated with the parent but not attached, as
        // RecyclerView requires.
        switch (viewType) {
            case PreviewFieldsItemClass.LayoutDate:
                return new LayoutDateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_date, parent, false));
            case PreviewFieldsItemClass.LayoutString:
                return new LayoutStringViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_string, parent, false));
            case PreviewFieldsItemClass.LayoutNumber:
                return new LayoutNumberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_number, parent, false));
            case PreviewFieldsItemClass.LayoutDocument:
                return new LayoutDocumentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attachment, parent, false));
            case PreviewFieldsItemClass.LayoutEmail:
                return new LayoutEmailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_email_final, parent, false));
            case PreviewFieldsItemClass.LayoutPhone:
                return new LayoutPhoneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_phonenumber, parent, false));
            case PreviewFieldsItemClass.LayoutDropdown:
                return new LayoutDropdownViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dropdown, parent, false));
            case PreviewFieldsItemClass.LayoutEventName:
                return new LayoutEventNameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_name, parent, false));
            case PreviewFieldsItemClass.LayoutEventDescription:
                return new LayoutEventDescriptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_description, parent, false));
            case PreviewFieldsItemClass.LayoutEventDate:
                return new LayoutEventDateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_date, parent, false));
            case PreviewFieldsItemClass.LayoutEventTime:
                return new LayoutEventTimeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_time, parent, false));
            case PreviewFieldsItemClass.LayoutEventPerson:
                return new LayoutEventPersonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event_person, parent, false));
            case PreviewFieldsItemClass.LayoutNotes:
                return new LayoutNotesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notes, parent, false));
            case PreviewFieldsItemClass.LayoutWeblink:
                return new LayoutWeblinkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_weblink, parent, false));
            case PreviewFieldsItemClass.LayoutTime:
                return new LayoutTimeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_time, parent, false));
            case PreviewFieldsItemClass.LayoutImage:
                return new LayoutImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_images, parent, false));
            case PreviewFieldsItemClass.LayoutColor:
                return new LayoutColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_color, parent, false));
            case PreviewFieldsItemClass.LayoutTag:
                return new LayoutTagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tag, parent, false));
            case PreviewFieldsItemClass.LayoutReminder:
                return new LayoutReminderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_reminder, parent, false));
            case PreviewFieldsItemClass.LayoutPriority:
                return new LayoutPriorityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_priority, parent, false));
            case PreviewFieldsItemClass.LayoutFrequency:
                return new LayoutFrequencyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_frequency, parent, false));
            case PreviewFieldsItemClass.LayoutLocation:
                return new LayoutLocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_location, parent, false));
            case PreviewFieldsItemClass.LayoutCurrency:
                return new LayoutCurrencyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_currency, parent, false));
            case PreviewFieldsItemClass.LayoutChildTemplate:
                return new LayoutChildTemplateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_child_template, parent, false));
        }
        // Reached only for a view type outside the listed constants, such as the -1 that
        // getItemViewType returns for an unknown item.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is computed again from the item, and it must match the holder created for
        // it. The date and document rows get their title and hint from the adapter as two strings.
        // Every other row receives the position and reads the item itself. A position whose type
        // has no case is left unbound.
        switch (getItemViewType(position)) {
            case PreviewFieldsItemClass.LayoutDate:
                // The title and the hint come from the item's own string fields, not from its
                // datum.
                String stringTitle = itemClassList.get(position).getStringTitle();
                String stringValueHint = itemClassList.get(position).getStringValueHint();
                ((LayoutDateViewHolder) holder).setViews(stringTitle, stringValueHint);
                break;
            case PreviewFieldsItemClass.LayoutString:
                ((LayoutStringViewHolder) holder).setViews(position);
                break;
            case PreviewFieldsItemClass.LayoutNumber:
                ((LayoutNumberViewHolder) holder).setViews(position);
                break;
            case PreviewFieldsItemClass.LayoutDocument:
                String stringTitle1 = itemClassList.get(position).getStringTitle();
                String stringValueHint1 = itemClassList.get(position).getStringValueHint();
                ((LayoutDocumentViewHolder) holder).setViews(stringTitle1, stringValueHint1);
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
            case PreviewFieldsItemClass.LayoutChildTemplate:
                ((LayoutChildTemplateViewHolder) holder).setViews(position);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // The size of the current list, which bounds every position passed to the holders and
        // captured by their listeners.
        return itemClassList.size();
    }

    /**
     * Row for a plain date field. It shows the field title and the hint and hides the edit and
     * delete icons.
     */
    class LayoutDateViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDateTitle;
        private ImageView ivOpenCalender;
        private ImageView editDate;
        private ImageView deleteDate;
        private EditText edDate;

        public LayoutDateViewHolder(View itemView) {
            super(itemView);

            tvDateTitle = itemView.findViewById(R.id.tvDate);
            ivOpenCalender = itemView.findViewById(R.id.ivOpenCalender);
            edDate = itemView.findViewById(R.id.edDate);
            editDate = itemView.findViewById(R.id.editDate);
            deleteDate = itemView.findViewById(R.id.deleteDate);
        }

        /**
         * Sets the title as text and the hint as the date field's placeholder. The calendar icon
         * and the field's text are left as they are.
         */
        private void setViews(String th, String ed) {
            tvDateTitle.setText(th);
            edDate.setHint(ed);
            editDate.setVisibility(View.GONE);
            deleteDate.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a free text field, built from the item's datum.
     */
    class LayoutStringViewHolder extends RecyclerView.ViewHolder {
        private TextView tvString;
        private EditText edString;
        private ImageView editString;
        private ImageView deleteString;

        public LayoutStringViewHolder(View itemView) {
            super(itemView);
            tvString = itemView.findViewById(R.id.tvString);
            edString = itemView.findViewById(R.id.edString);
            editString = itemView.findViewById(R.id.editString);
            deleteString = itemView.findViewById(R.id.deleteString);
        }

        /**
         * Requires the item to carry a datum. Its label becomes the row title and its placeholder
         * becomes the input hint. The field's text is not set here.
         */
        public void setViews(int position) {
            tvString.setText(itemClassList.get(position).getDatum().getLabel());
            edString.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editString.setVisibility(View.GONE);
            deleteString.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a numeric field, laid out like the string row but using the layout_number views.
     */
    class LayoutNumberViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNumber;
        private EditText edNumber;
        private ImageView editNumber;
        private ImageView deleteNumber;

        public LayoutNumberViewHolder(View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            edNumber = itemView.findViewById(R.id.edNumber);
            editNumber = itemView.findViewById(R.id.editNumber);
            deleteNumber = itemView.findViewById(R.id.deleteNumber);
        }

        /**
         * The label goes to the title and the placeholder to the hint; the datum must be present
         * for this type.
         */
        private void setViews(int position) {
            tvNumber.setText(itemClassList.get(position).getDatum().getLabel());
            edNumber.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editNumber.setVisibility(View.GONE);
            deleteNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a document attachment, showing a title, the upload prompt and an upload button.
     */
    class LayoutDocumentViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAttachmentMeeting;
        private TextView tvUploadText;
        private FrameLayout btnUploadIcon;
        private ImageView editAttachment;
        private ImageView deleteAttachment;

        public LayoutDocumentViewHolder(View itemView) {
            super(itemView);
            tvAttachmentMeeting = itemView.findViewById(R.id.tvAttachmentMeeting);
            tvUploadText = itemView.findViewById(R.id.tvUploadText);
            btnUploadIcon = itemView.findViewById(R.id.btnUploadIcon);
            editAttachment = itemView.findViewById(R.id.editAttachment);
            deleteAttachment = itemView.findViewById(R.id.deleteAttachment);
        }

        /**
         * The hint is applied to the upload caption TextView, so it shows only while that TextView
         * has no text.
         */
        private void setViews(String th, String ed) {
            tvAttachmentMeeting.setText(th);
            tvUploadText.setHint(ed);
            editAttachment.setVisibility(View.GONE);
            deleteAttachment.setVisibility(View.GONE);
        }
    }

    /**
     * Row for an email field.
     */
    class LayoutEmailViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEmail;
        private EditText edEmail;
        private ImageView editEmail;
        private ImageView deleteEmail;

        public LayoutEmailViewHolder(View itemView) {
            super(itemView);
            tvEmail = itemView.findViewById(R.id.tvEmail);
            edEmail = itemView.findViewById(R.id.edEmail);
            editEmail = itemView.findViewById(R.id.editEmail);
            deleteEmail = itemView.findViewById(R.id.deleteEmail);
        }

        /**
         * Reads the label and placeholder from the datum, the same way as the string row.
         */
        private void setViews(int position) {
            tvEmail.setText(itemClassList.get(position).getDatum().getLabel());
            edEmail.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editEmail.setVisibility(View.GONE);
            deleteEmail.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a phone number, pairing a text field with a country code picker.
     */
    class LayoutPhoneViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPhoneNumber;
        private EditText edPhone;
        private CountryCodePicker ccp;
        private ImageView editPhone;
        private ImageView deletePhone;

        public LayoutPhoneViewHolder(View itemView) {
            super(itemView);
            tvPhoneNumber = itemView.findViewById(R.id.tvPhoneNumber);
            edPhone = itemView.findViewById(R.id.edPhoneNumber);
            ccp = itemView.findViewById(R.id.ccp);
            editPhone = itemView.findViewById(R.id.editPhone);
            deletePhone = itemView.findViewById(R.id.deletePhone);
        }

        /**
         * Unlike the text rows, the placeholder is written as the field's text rather than as its
         * hint. Registering the field with the picker afterwards links the two, and
         * setClickable(false) stops the picker from being opened from the preview.
         */
        private void setViews(int position) {
            tvPhoneNumber.setText(itemClassList.get(position).getDatum().getLabel());
            edPhone.setText(itemClassList.get(position).getDatum().getPlaceholder());
            ccp.registerPhoneNumberTextView(edPhone);
            ccp.setClickable(false);
            // The country is set only when the datum's code is non-empty, for example a code such
            // as "US". With an empty code the picker keeps whatever country it currently shows.
            if (!itemClassList.get(position).getDatum().getCountryCode().equalsIgnoreCase("")) {
                String country_code = itemClassList.get(position).getDatum().getCountryCode();
                ccp.setCountryForNameCode(country_code);
            }
            editPhone.setVisibility(View.GONE);
            deletePhone.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a dropdown field whose choices are the datum's plain option list.
     */
    class LayoutDropdownViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDropdown;
        private ImageView editDropdown;
        private ImageView deleteDropdown;
        private Spinner dropdownListSpinner;

        public LayoutDropdownViewHolder(View itemView) {
            super(itemView);
            tvDropdown = itemView.findViewById(R.id.tvDropdown);
            editDropdown = itemView.findViewById(R.id.editDropdown);
            deleteDropdown = itemView.findViewById(R.id.deleteDropdown);
            dropdownListSpinner = itemView.findViewById(R.id.dropDownListSpinner);
        }

        /**
         * Builds the spinner from the datum's option list, restores the stored index and then
         * disables the spinner. If the option list is empty, the spinner gets an empty adapter.
         */
        private void setViews(final int position) {
            tvDropdown.setText(itemClassList.get(position).getDatum().getLabel());
            ArrayList<String> valueList = new ArrayList<>();
            ArrayList<String> keyList = new ArrayList<>();
            ArrayList<String> optionsList = new ArrayList<>();
            // The options are copied into a fresh list, so the ArrayAdapter never holds the
            // datum's own list.
            if (itemClassList.get(position).getDatum().getOptionList().size() != 0) {
                optionsList.clear();
                optionsList.addAll(itemClassList.get(position).getDatum().getOptionList());
            }
            try {
                ArrayAdapter<String> _adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, optionsList);
                _adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownListSpinner.setAdapter(_adapter);
                // The stored position is used as an index into the option list. Any exception
                // thrown while building or selecting is printed, and the row is left with whatever
                // state it had reached.
                dropdownListSpinner.setSelection(itemClassList.get(position).getDatum().getPosition());
            } catch (Exception except) {
                except.printStackTrace();
            }
            // Runs for any selection the spinner reports. It stores the index and the lower-cased
            // display text as the default value. For example, choosing "High" at index 2 stores
            // position 2 and the default value "high".
            dropdownListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    String valueName = dropdownListSpinner.getSelectedItem().toString();
                    itemClassList.get(position).getDatum().setPosition(pos);
                    itemClassList.get(position).getDatum().setDefaultValue(valueName.toLowerCase());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            editDropdown.setVisibility(View.GONE);
            deleteDropdown.setVisibility(View.GONE);
            // The spinner is disabled only after its adapter, selection and listener are in place,
            // so it still shows the stored choice.
            dropdownListSpinner.setEnabled(false);
        }
    }

    /**
     * Row for an event's name.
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
         * Besides the label and hint, this row is the only text row that also fills the field with
         * the datum's default value.
         */
        private void setViews(int position) {
            tvETitle.setText(itemClassList.get(position).getDatum().getLabel());
            edEventName.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            edEventName.setText(itemClassList.get(position).getDatum().getDefaultValue());
            editEvent.setVisibility(View.GONE);
        }
    }

    /**
     * Row for an event description.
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

        /**
         * Sets the label and placeholder. The description text itself is not filled from the
         * datum.
         */
        private void setViews(int position) {
            tvEventDescriptionTitle.setText(itemClassList.get(position).getDatum().getLabel());
            edEventDescription.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Row for an event date.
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

        /**
         * The title and hint come from the item's own string fields, not its datum, like the plain
         * date row.
         */
        private void setViews(int position) {
            tvEventDate.setText(itemClassList.get(position).getStringTitle());
            edEventDate.setHint(itemClassList.get(position).getStringValueHint());
            editEventDate.setVisibility(View.GONE);
        }
    }

    /**
     * Row for an event time, laid out like the event date row.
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

        /**
         * Reads the item's title and hint strings, not its datum.
         */
        private void setViews(int position) {
            tvEventTime.setText(itemClassList.get(position).getStringTitle());
            edEventTime.setHint(itemClassList.get(position).getStringValueHint());
            editEventTime.setVisibility(View.GONE);
        }
    }

    /**
     * Row for tagged people. It keeps two views of the same tags: a ChipsInput that is hidden but
     * still fed, and a visible ChipGroup with removable chips. One tempList per bind is shared by
     * all closures here and is written back whole into the datum after each change.
     */
    class LayoutEventPersonViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTagPerson;
        private ChipsInput edTagPerson;
        /**
         * Remembers the listener attached on the previous bind so the next bind can detach it
         * before touching the ChipsInput.
         */
        private ChipsInput.ChipsListener personTagsListener;
        private ImageView editTagPerson;

        ChipGroup chipGroup;
        EditText edAddTag;
        LinearLayout btnAdd;

        public LayoutEventPersonViewHolder(View itemView) {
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
            // A new list is made on each bind. The datum's list is copied into it, so the datum's
            // own list is not changed until a setPersonTagList call.
            final ArrayList<String> tempList = new ArrayList<>();
            tvTagPerson.setText(itemClassList.get(position).getDatum().getLabel());
            // Clears chips left from an earlier bind of this recycled holder before the current
            // item's tags are drawn.
            chipGroup.removeAllViews();
            if (itemClassList.get(position).getDatum().getPersonTagList().size() != 0) {
                tempList.addAll(itemClassList.get(position).getDatum().getPersonTagList());
                // Each stored tag is added to both views. No listener is attached yet at this
                // point, so these addChip calls do not add the tag to tempList a second time. For
                // example, a datum with ["Ann", "Bo"] gives two chips, and tempList still holds
                // two entries.
                for (int i = 0; i < tempList.size(); i++) {
                    edTagPerson.addChip(new ContactChip(tempList.get(i)));
                    final Chip chip = new Chip(mContext);
                    chip.setText(tempList.get(i));
                    chip.setCloseIconVisible(true);
                    chip.setChipIcon(mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event));
                    chip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                    // Closing a chip removes it from the group and the first equal string from
                    // tempList, then writes the whole list back to the datum.
                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            chipGroup.removeView(chip);
                            tempList.remove(chip.getText().toString());
                            itemClassList.get(position).getDatum().setPersonTagList(tempList);
                        }
                    });
                    chipGroup.addView(chip);
                }
            }
            edTagPerson.setVisibility(View.GONE);
            edAddTag.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);
            // The add field stays visible but disabled, so no new text can be typed into it in the
            // preview.
            edAddTag.setEnabled(false);

            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tag is added only if its trimmed text is non-blank and not already in the
                    // list. The check is case-sensitive: with ["Ann"], the input " Ann " is
                    // ignored, but "ann" is added as a new chip.
                    String tempTag = edAddTag.getText().toString().trim();
                    if (!tempTag.equalsIgnoreCase("") && !tempList.contains(tempTag)) {
                        final Chip chip = new Chip(mContext);
                        chip.setText(tempTag);
                        chip.setCloseIconVisible(true);
                        chip.setChipIcon(mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event));
                        chip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                chipGroup.removeView(chip);
                                tempList.remove(chip.getText().toString());
                                itemClassList.get(position).getDatum().setPersonTagList(tempList);
                            }
                        });
                        chipGroup.addView(chip);
                        // The input is cleared, and then the tag is appended and the list saved.
                        // The chip's close handler removes the same string later.
                        edAddTag.setText("");
                        tempList.add(tempTag);
                        itemClassList.get(position).getDatum().setPersonTagList(tempList);
                    }
                }
            });
            // Attached last, and kept in the field for the next bind to remove. Any chip added to
            // or removed from the hidden ChipsInput after this point is mirrored into tempList and
            // saved to the datum.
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
            editTagPerson.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a notes field.
     */
    class LayoutNotesViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNotes;
        private EditText edNotes;
        private ImageView editNotes;
        private ImageView deleteNotes;

        public LayoutNotesViewHolder(View itemView) {
            super(itemView);
            tvNotes = itemView.findViewById(R.id.tvNotes);
            edNotes = itemView.findViewById(R.id.edNotes);
            editNotes = itemView.findViewById(R.id.editNotes);
            deleteNotes = itemView.findViewById(R.id.deleteNotes);
        }

        /**
         * The label and placeholder come from the datum.
         */
        private void setViews(int position) {
            tvNotes.setText(itemClassList.get(position).getDatum().getLabel());
            edNotes.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editNotes.setVisibility(View.GONE);
            deleteNotes.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a web link field.
     */
    class LayoutWeblinkViewHolder extends RecyclerView.ViewHolder {
        private TextView tvWeblink;
        private EditText edWeblink;
        private ImageView editWeblink;
        private ImageView deleteWeblink;

        public LayoutWeblinkViewHolder(View itemView) {
            super(itemView);
            tvWeblink = itemView.findViewById(R.id.tvWeblink);
            edWeblink = itemView.findViewById(R.id.edWeblink);
            editWeblink = itemView.findViewById(R.id.editWeblink);
            deleteWeblink = itemView.findViewById(R.id.deleteWeblink);
        }

        /**
         * Reads the label and placeholder from the datum, the same way as the other text rows.
         */
        private void setViews(int position) {
            tvWeblink.setText(itemClassList.get(position).getDatum().getLabel());
            edWeblink.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            editWeblink.setVisibility(View.GONE);
            deleteWeblink.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a plain time field.
     */
    class LayoutTimeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private EditText edTime;
        private ImageView editTime;
        private ImageView deleteTime;

        public LayoutTimeViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
            edTime = itemView.findViewById(R.id.edTime);
            editTime = itemView.findViewById(R.id.editTime);
            deleteTime = itemView.findViewById(R.id.deleteTime);
        }

        /**
         * Uses the item's own title and hint strings, not its datum.
         */
        private void setViews(int position) {
            tvTime.setText(itemClassList.get(position).getStringTitle());
            edTime.setHint(itemClassList.get(position).getStringValueHint());
            editTime.setVisibility(View.GONE);
            deleteTime.setVisibility(View.GONE);
        }
    }

    /**
     * Row for an image upload, laid out like the document row.
     */
    class LayoutImageViewHolder extends RecyclerView.ViewHolder {
        private TextView tvImage;
        private TextView tvUploadText;
        private FrameLayout btnUploadImage;
        private ImageView editImage;
        private ImageView deleteImage;

        public LayoutImageViewHolder(View itemView) {
            super(itemView);
            tvImage = itemView.findViewById(R.id.tvImage);
            tvUploadText = itemView.findViewById(R.id.tvUploadText);
            btnUploadImage = itemView.findViewById(R.id.btnUploadImage);
            editImage = itemView.findViewById(R.id.editImage);
            deleteImage = itemView.findViewById(R.id.deleteImage);
        }

        /**
         * The hint goes to the upload caption TextView. Unlike the document row, this one reads
         * the title and hint itself by position.
         */
        private void setViews(int position) {
            tvImage.setText(itemClassList.get(position).getStringTitle());
            tvUploadText.setHint(itemClassList.get(position).getStringValueHint());
            editImage.setVisibility(View.GONE);
            deleteImage.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a colour field, showing the colour string and a swatch painted with it.
     */
    class LayoutColorViewHolder extends RecyclerView.ViewHolder {
        private TextView tvColor;
        private EditText edColor;
        private ImageView editColor;
        private ImageView deleteColor;
        ImageView ivSelectColor;

        public LayoutColorViewHolder(View itemView) {
            super(itemView);
            tvColor = itemView.findViewById(R.id.tvColor);
            edColor = itemView.findViewById(R.id.edColor);
            editColor = itemView.findViewById(R.id.editColor);
            deleteColor = itemView.findViewById(R.id.deleteColor);
            ivSelectColor = itemView.findViewById(R.id.ivSelectColor);

        }

        /**
         * The item's hint string serves as the colour value. It appears as the field's text and is
         * parsed for the swatch background. It must be a form Color.parseColor accepts, such as
         * "#RRGGBB" or "#AARRGGBB"; otherwise parseColor throws IllegalArgumentException and the
         * bind fails.
         */
        public void setViews(int position) {
            tvColor.setText(itemClassList.get(position).getStringTitle());
            edColor.setText(itemClassList.get(position).getStringValueHint());
            String stringValueHint = itemClassList.get(position).getStringValueHint();
            ivSelectColor.setBackgroundColor(Color.parseColor(stringValueHint));
            editColor.setVisibility(View.GONE);
            deleteColor.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a tag field, built the same way as the person row but reading and writing the
     * datum's tags list. It also shows the placeholder as the add field's hint.
     */
    class LayoutTagViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTag;
        private ChipsInput edTag;
        /**
         * Holds the listener from the previous bind so it can be detached before this holder is
         * reused.
         */
        private ChipsInput.ChipsListener tagsListener;
        private ImageView editTag;
        private ImageView deleteTag;

        ChipGroup chipGroup;
        EditText edAddTag;
        LinearLayout btnAdd;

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

        public void setViews(final int position) {
            // The listener of an earlier bind goes first, so the chips added below write to no other item.
            edTag.removeChipsListener(tagsListener);
            // A fresh copy of the datum's tags for this bind, shared by the chip close handlers,
            // the add button and the ChipsInput listener.
            final ArrayList<String> tempList = new ArrayList<>();
            tvTag.setText(itemClassList.get(position).getDatum().getLabel());
            edAddTag.setHint(itemClassList.get(position).getDatum().getPlaceholder());
            // Drops the chips drawn for whichever item this holder showed before.
            chipGroup.removeAllViews();
            if (itemClassList.get(position).getDatum().getTagsList().size() != 0) {
                tempList.addAll(itemClassList.get(position).getDatum().getTagsList());
                // Stored tags go into both the hidden ChipsInput and the visible group. Because
                // the listener is attached only after this loop, these additions are not appended
                // to tempList again.
                for (int i = 0; i < tempList.size(); i++) {
                    edTag.addChip(new ContactChip(tempList.get(i)));
                    final Chip chip = new Chip(mContext);
                    chip.setText(tempList.get(i));
                    chip.setCloseIconVisible(true);
                    chip.setChipIcon(mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event));
                    chip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                    // Removes the chip and its first matching string, then saves the full
                    // remaining list to the datum.
                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            chipGroup.removeView(chip);
                            tempList.remove(chip.getText().toString());
                            itemClassList.get(position).getDatum().setTagsList(tempList);
                        }
                    });
                    chipGroup.addView(chip);
                }
            }
            edTag.setVisibility(View.GONE);
            edAddTag.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);
            edAddTag.setEnabled(true);

            // The field ends up disabled, as in the person row, so the add button only ever sees
            // the field's current, untyped text.
            edAddTag.setEnabled(false);
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tempTag = edAddTag.getText().toString().trim();
                    // Blank or already present tags are ignored, comparing the trimmed text
                    // case-sensitively with the existing entries.
                    if (!tempTag.equalsIgnoreCase("") && !tempList.contains(tempTag)) {
                        final Chip chip = new Chip(mContext);
                        chip.setText(tempTag);
                        chip.setCloseIconVisible(true);
                        chip.setChipIcon(mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event));
                        chip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                chipGroup.removeView(chip);
                                tempList.remove(chip.getText().toString());
                                itemClassList.get(position).getDatum().setTagsList(tempList);
                            }
                        });
                        chipGroup.addView(chip);
                        edAddTag.setText("");
                        tempList.add(tempTag);
                        itemClassList.get(position).getDatum().setTagsList(tempList);
                    }
                }
            });
            // From here on, chip additions and removals on the hidden ChipsInput update tempList
            // and are saved through setTagsList.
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

    }

    /**
     * Row for a reminder choice, drawn from a JSON options string.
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
         * Builds two parallel lists: the display text shown in the spinner and the value saved on
         * selection. Both lists start with the same placeholder entry, so the JSON option at index
         * i sits at spinner position i + 1.
         */
        private void setViews(final int position) {

            tvReminder.setText(itemClassList.get(position).getDatum().getLabel());
            final ArrayList<String> valueList = new ArrayList<>();
            final ArrayList<String> keyList = new ArrayList<>();

            // The datum's placeholder is used when it is non-empty; otherwise the tap_to_select
            // string fills the first slot in both lists.
            if (!itemClassList.get(position).getDatum().getPlaceholder().isEmpty()) {
                valueList.add(itemClassList.get(position).getDatum().getPlaceholder());
                keyList.add(itemClassList.get(position).getDatum().getPlaceholder());
            } else {
                valueList.add(itemView.getContext().getString(R.string.tap_to_select));
                keyList.add(itemView.getContext().getString(R.string.tap_to_select));
            }

            try {
                // Each option object's "key" is the text shown and its "value" is the text saved.
                // For example, [{"key":"10 min","value":"10m"}] shows "10 min" at position 1 and
                // saves "10m" when it is selected. If parsing fails partway, the options read
                // before the failure stay in the lists.
                JSONArray arr = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < arr.length(); i++) {
                    String temp = arr.getJSONObject(i).getString("key");
                    String tempKey = arr.getJSONObject(i).getString("value");
                    valueList.add(temp);
                    keyList.add(tempKey);

                }
            } catch (final JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            try {
                ArrayAdapter<String> _adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, valueList);
                _adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownReminder.setAdapter(_adapter);
                dropdownReminder.setSelection(itemClassList.get(position).getDatum().getPosition());
                // The spinner is disabled inside the same try, after the adapter and the stored
                // selection are applied.
                dropdownReminder.setEnabled(false);
            } catch (Exception except) {
                except.printStackTrace();
            }
            dropdownReminder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    String valueName = dropdownReminder.getSelectedItem().toString();
                    // keyList is index-aligned with the display list, so pos picks the saved value
                    // directly. At position 0 the placeholder text itself becomes the default
                    // value.
                    String keyVal = keyList.get(pos).toString();
                    itemClassList.get(position).getDatum().setPosition(pos);
                    itemClassList.get(position).getDatum().setDefaultValue(keyVal);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            deleteReminder.setVisibility(View.GONE);
        }

    }

    /**
     * Row for a priority choice from a JSON options string, with no placeholder entry.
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
         * With no leading placeholder, option i is at spinner position i. The stored position must
         * index the parsed options directly.
         */
        private void setViews(final int position) {
            tvPriority.setText(itemClassList.get(position).getDatum().getLabel());
            final ArrayList<String> valueList = new ArrayList<>();
            final ArrayList<String> keyList = new ArrayList<>();

            try {
                // The display text is each option's "key" and the saved text is its "value", in
                // parallel lists. A JSON error stops parsing and keeps the options read so far.
                JSONArray arr = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < arr.length(); i++) {
                    String temp = arr.getJSONObject(i).getString("key");
                    String tempKey = arr.getJSONObject(i).getString("value");
                    valueList.add(temp);
                    keyList.add(tempKey);
                }
            } catch (final JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            // Disabled before the adapter is set. The stored selection is still applied and shown.
            dropdownPriority.setEnabled(false);
            try {
                ArrayAdapter<String> _adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, valueList);
                _adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownPriority.setAdapter(_adapter);
                dropdownPriority.setSelection(itemClassList.get(position).getDatum().getPosition());
            } catch (Exception except) {
                except.printStackTrace();
            }
            dropdownPriority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    String valueName = dropdownPriority.getSelectedItem().toString();
                    // Saves the index and the option's "value" string. For example, at position 1
                    // the second option's value becomes the default value.
                    String keyVal = keyList.get(pos).toString();
                    itemClassList.get(position).getDatum().setPosition(pos);
                    itemClassList.get(position).getDatum().setDefaultValue(keyVal);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            deletePriority.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a repeat frequency, plus a weekday picker that appears only for the "weekdays"
     * frequency.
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
         * Sets up two spinners: the frequency list, which has a leading placeholder, and a fixed
         * weekday list. Both are disabled, and each one's stored index is restored from the datum.
         */
        private void setViews(final int position) {
            tvFrequency.setText(itemClassList.get(position).getDatum().getLabel());

            final ArrayList<String> valueList = new ArrayList<>();
            final ArrayList<String> keyList = new ArrayList<>();
            // The placeholder, or the tap_to_select string when it is empty, takes position 0 in
            // both lists, which shifts every JSON option up by one.
            if (!itemClassList.get(position).getDatum().getPlaceholder().isEmpty()) {
                valueList.add(itemClassList.get(position).getDatum().getPlaceholder());
                keyList.add(itemClassList.get(position).getDatum().getPlaceholder());
            } else {
                valueList.add(itemView.getContext().getString(R.string.tap_to_select));
                keyList.add(itemView.getContext().getString(R.string.tap_to_select));
            }
            dropdownFrequency.setEnabled(false);
            dropdownWeekDays.setEnabled(false);

            try {
                // Option "key" strings are shown and "value" strings are saved. A parse error
                // keeps only the entries read before it.
                JSONArray arr = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < arr.length(); i++) {
                    String temp = arr.getJSONObject(i).getString("key");
                    String tempKey = arr.getJSONObject(i).getString("value");
                    valueList.add(temp);
                    keyList.add(tempKey);
                }
            } catch (final JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }

            // Index 0 is "Never" and indexes 1 to 7 run from Monday to Sunday. The datum's repeats
            // value is this index, so for example 3 selects "Wednesday".
            final ArrayList<String> daysList = new ArrayList<>();
            daysList.add("Never");
            daysList.add("Monday");
            daysList.add("Tuesday");
            daysList.add("Wednesday");
            daysList.add("Thursday");
            daysList.add("Friday");
            daysList.add("Saturday");
            daysList.add("Sunday");
            try {
                ArrayAdapter<String> _adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, daysList);
                _adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownWeekDays.setAdapter(_adapter);
                dropdownWeekDays.setSelection(itemClassList.get(position).getDatum().getRepeats());
            } catch (Exception except) {
                except.printStackTrace();
            }
            dropdownWeekDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    String valueName = dropdownFrequency.getSelectedItem().toString();
                    // Saves the weekday index as the datum's repeats value.
                    itemClassList.get(position).getDatum().setRepeats(pos);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            try {
                ArrayAdapter<String> _adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, valueList);
                _adapter.setDropDownViewResource(R.layout.spinner_view);
                // The adapter and stored selection are set before the listener below, which then
                // receives the restored selection when the spinner reports it.
                dropdownFrequency.setAdapter(_adapter);
                dropdownFrequency.setSelection(itemClassList.get(position).getDatum().getPosition());
            } catch (Exception except) {
                except.printStackTrace();
            }

            // The weekday picker is only shown for the "weekdays" frequency
            dropdownFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    String valueName = dropdownFrequency.getSelectedItem().toString();
                    String keyVal = keyList.get(pos).toString();

                    // Compares the saved value with "weekdays" ignoring case, so the weekday card
                    // follows the current choice. For example, options
                    // [{"key":"Weekdays","value":"weekdays"}] put that entry at position 1, and
                    // selecting it shows the card and saves "weekdays" with position 1.
                    if (keyVal.equalsIgnoreCase("weekdays"))
                        viewWeekdays.setVisibility(View.VISIBLE);
                    else viewWeekdays.setVisibility(View.GONE);
                    itemClassList.get(position).getDatum().setPosition(pos);
                    itemClassList.get(position).getDatum().setDefaultValue(keyVal);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            deleteFrequency.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a location, with separate city, state and country fields.
     */
    class LayoutLocationViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLocation;
        private ImageView editLocation;
        private ImageView deleteLocation;

        private EditText edCity;
        private EditText edState;
        private EditText edCountry;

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
         * Fills the three fields as text from the datum's city, state and country.
         */
        private void setViews(int position) {
            tvLocation.setText(itemClassList.get(position).getDatum().getLabel());
            edCity.setText(itemClassList.get(position).getDatum().getCity());
            edState.setText(itemClassList.get(position).getDatum().getState());
            edCountry.setText(itemClassList.get(position).getDatum().getCountry());
            editLocation.setVisibility(View.GONE);
            deleteLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Row for a currency amount with a currency spinner filled from the bundled asset.
     */
    class LayoutCurrencyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCurrency;
        private EditText edCurrency;
        private Spinner dropdownCurrency;
        private ImageView editCurrency;
        private ImageView deleteCurrency;

        public LayoutCurrencyViewHolder(View itemView) {
            super(itemView);
            tvCurrency = itemView.findViewById(R.id.tvCurrency);
            edCurrency = itemView.findViewById(R.id.edCurrency);
            dropdownCurrency = itemView.findViewById(R.id.dropDownCurrency);
            editCurrency = itemView.findViewById(R.id.editCurrency);
            deleteCurrency = itemView.findViewById(R.id.deleteCurrency);
        }

        /**
         * Shows the stored default value as the amount, under a fixed "Amount" hint. The spinner
         * is filled from the asset and set to the stored position, and it has no selection
         * listener, so the preview never changes the stored currency.
         */
        private void setViews(int position) {
            tvCurrency.setText(itemClassList.get(position).getDatum().getLabel());
            edCurrency.setHint("Amount");
            edCurrency.setText(itemClassList.get(position).getDatum().getDefaultValue());
            dropdownCurrency.setEnabled(false);

            final ArrayList<String> valueList = new ArrayList<>();
            final ArrayList<String> keyList = new ArrayList<>();
            final ArrayList<String> symbolList = new ArrayList<>();
            final ArrayList<String> idList = new ArrayList<>();
            try {
                // Each asset object supplies its "name" and the "code", "symbol" and "id" of its
                // currency, kept in four index-aligned lists. The shown label joins the name and
                // code, for example "India (INR)".
                JSONArray arr = new JSONArray(loadJSONFromAsset());
                for (int i = 0; i < arr.length(); i++) {
                    String temp = arr.getJSONObject(i).getString("name");
                    String currency_obj = arr.getJSONObject(i).getJSONObject("currency").getString("code");
                    String symbol_obj = arr.getJSONObject(i).getJSONObject("currency").getString("symbol");
                    String idObj = arr.getJSONObject(i).getString("id");
                    valueList.add(temp + " (" + currency_obj + ")");
                    keyList.add(currency_obj);
                    symbolList.add(symbol_obj);
                    idList.add(idObj);

                }
            } catch (final JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            try {
                ArrayAdapter<String> _adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, valueList);
                _adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownCurrency.setAdapter(_adapter);
                // The stored position is an index into the asset's order, not into any
                // template-specific list.
                dropdownCurrency.setSelection(itemClassList.get(position).getDatum().getPosition());
            } catch (Exception except) {
                except.printStackTrace();
            }

            editCurrency.setVisibility(View.GONE);
            deleteCurrency.setVisibility(View.GONE);
        }
    }

    /**
     * Row for choosing a child template from a JSON options string.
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
         * Shows each option's "template_name" and keeps its "_id" in a parallel list. The spinner
         * is set to the stored index and then disabled, and no selection listener is attached.
         */
        private void setViews(int position) {
            tvChildTemplate.setText(itemClassList.get(position).getDatum().getLabel());
            final ArrayList<String> valueList = new ArrayList<>();
            final ArrayList<String> idList = new ArrayList<>();
            try {
                JSONArray arr = new JSONArray(itemClassList.get(position).getDatum().getOptions());
                for (int i = 0; i < arr.length(); i++) {
                    // A missing "_id" or "template_name" raises a JSONException that ends parsing
                    // and keeps the entries read before it.
                    String tempKey = arr.getJSONObject(i).getString("_id");
                    String temp = arr.getJSONObject(i).getString("template_name");
                    valueList.add(temp);
                    idList.add(tempKey);
                }
            } catch (final JSONException e) {
                Log.e("JSON", "There was an error parsing the JSON", e);
            }
            try {
                ArrayAdapter<String> _adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_view, valueList);
                _adapter.setDropDownViewResource(R.layout.spinner_view);
                dropdownChildTemplate.setAdapter(_adapter);
                dropdownChildTemplate.setSelection(itemClassList.get(position).getDatum().getPosition());
            } catch (Exception except) {
                except.printStackTrace();
            }
            dropdownChildTemplate.setEnabled(false);
            deleteChildTemplate.setVisibility(View.GONE);
        }

    }

}
