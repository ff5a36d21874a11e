/*
 * Shows a template's fields as editable rows. The constructor first copies values stored in each
 * field's options into the Datum. onCreateViewHolder picks a binding for each view type and
 * records its title, value, edit and delete views in a Holder, and onBindViewHolder refills them
 * along with the type-specific spinners, chips and texts. Edit and delete taps open full-screen
 * PopupWindows. A save writes to the Datum, or to the item's title and hint for rows without one,
 * then calls the host through save by adapter position and rebinds the row. Row data is read only
 * through the protected accessors, and the host is reached only through save and delete.
 */
package app.BrireRix.BrireRix.activity.template.customTemplateManageFields;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.template.CustomTemplateManageFields;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;
import app.BrireRix.BrireRix.api.response.templatefield.TemplateFieldsResponse;
import app.BrireRix.BrireRix.custom.chipview.ChipsInput;
import app.BrireRix.BrireRix.custom.chipview.model.ChipInterface;
import app.BrireRix.BrireRix.databinding.*;
import app.BrireRix.BrireRix.extras.ContactChip;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.google.android.material.chip.Chip;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The field rows of a template being made or edited (view types 0-10 and 12-23 of
 * ManageFieldsItemClass, the rows of ArrangeManageFieldsAdapterClass), each with its edit and
 * delete icon. Edit opens the field's dialog; Save hands the values to the screen's Update
 * methods by adapter position, which is the field's index in the screen's defaultFields. Delete
 * asks first, then the screen drops the field and this list drops the row. Spinners, option lists,
 * tags, location, phone country and currency are written straight into the row's Datum, which is
 * the screen's own. The edit screens' adapters extend this one for their own item class and
 * screen.
 */
public class ManageFieldsAdapterClass extends RecyclerView.Adapter<ManageFieldsAdapterClass.Holder> {

    /**
     * Order matters: the frequency row stores the picked index with setRepeats and reselects it
     * with getRepeats. Index 0 is "Never" and 1 to 7 run Monday to Sunday.
     */
    private static final List<String> WEEK_DAYS = Arrays.asList("Never", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday");

    protected Context mContext;
    /**
     * Typed as List<?> so subclasses can pass their own item class; element reads go through the
     * casting accessors below.
     */
    protected List<?> itemClassList;

    public ManageFieldsAdapterClass(List<ManageFieldsItemClass> itemClassList, Context mContext) {
        // The public constructor fixes the element type to ManageFieldsItemClass and delegates to
        // the protected one.
        this(mContext, itemClassList);
    }

    /**
     * Copies the values kept in each field's options (phone country, dropdown options, tags,
     * location, chosen currency) into the Datum members that the dialogs edit and the screens
     * send, so that a row never shown still keeps them.
     */
    protected ManageFieldsAdapterClass(Context mContext, List<?> itemClassList) {
        this.mContext = mContext;
        this.itemClassList = itemClassList;
        for (int i = 0; i < itemClassList.size(); i++) {
            // Rows without a Datum are skipped, because they have no options to read.
            Datum datum = datum(i);
            if (datum == null) {
                continue;
            }
            List<String[]> rows;
            switch (viewType(i)) {
                case ManageFieldsItemClass.LayoutPhone:
                    rows = readOptions(datum, "countryCode", "dialCode");
                    // Only the first option is used. An empty or unparsable options array leaves
                    // the phone values as they were.
                    if (!rows.isEmpty()) {
                        datum.setCountryCode(rows.get(0)[0]);
                        datum.setCountryCodeWithPlus(rows.get(0)[1]);
                    }
                    break;
                case ManageFieldsItemClass.LayoutDropdown:
                    rows = readOptions(datum, "key");
                    if (!rows.isEmpty()) {
                        // Example: options [{"key":"Red"},{"key":"Blue"}] give optionList
                        // ["Red","Blue"]; an option without "key" contributes "".
                        datum.setOptionList(column(rows, 0));
                    }
                    break;
                case ManageFieldsItemClass.LayoutTag:
                    rows = readOptions(datum, "name");
                    if (!rows.isEmpty()) {
                        datum.setTagsList(column(rows, 0));
                    }
                    break;
                case ManageFieldsItemClass.LayoutLocation:
                    rows = readOptions(datum, "city", "state", "country");
                    if (!rows.isEmpty()) {
                        datum.setCity(rows.get(0)[0]);
                        datum.setState(rows.get(0)[1]);
                        datum.setCountry(rows.get(0)[2]);
                    }
                    break;
                case ManageFieldsItemClass.LayoutCurrency:
                    Object currency = datum.getSelectedCurrencySymbol();
                    // Skipped once a currency id is set, so a value already chosen is never
                    // overwritten. Only a Map selection is read, and a missing key becomes the
                    // text "null" through String.valueOf.
                    if (datum.getCurrencyId() == null && currency instanceof Map) {
                        datum.setCurrencyId(String.valueOf(((Map<?, ?>) currency).get("id")));
                        datum.setCurrencySymbol(String.valueOf(((Map<?, ?>) currency).get("symbol")));
                    }
                    break;
            }
        }
    }

    /** The row's view type; the edit screens' adapters read their own item class. */
    protected int viewType(int position) {
        // Each accessor casts to ManageFieldsItemClass, so a subclass holding another item class
        // must override all of them and setTitle.
        return ((ManageFieldsItemClass) itemClassList.get(position)).getViewType();
    }

    /** The row's field, or null for rows made from a title and hint. */
    protected Datum datum(int position) {
        return ((ManageFieldsItemClass) itemClassList.get(position)).getDatum();
    }

    protected String title(int position) {
        return ((ManageFieldsItemClass) itemClassList.get(position)).getStringTitle();
    }

    protected String hint(int position) {
        return ((ManageFieldsItemClass) itemClassList.get(position)).getStringValueHint();
    }

    /**
     * Called only for rows without a Datum, so their new label and placeholder survive the rebind
     * that follows a save.
     */
    protected void setTitle(int position, String title, String hint) {
        ((ManageFieldsItemClass) itemClassList.get(position)).setStringTitle(title);
        ((ManageFieldsItemClass) itemClassList.get(position)).setStringValueHint(hint);
    }

    /**
     * Hands a saved row to the screen: required rows (7-10) to UpdateDefaultList, date, time and
     * colour rows to their own lists, tags to UpdateTagsList (the tags themselves are already in
     * the Datum), the rest to UpdateSelectedList, with the default value when the dialog edits one.
     */
    protected void save(int pos, String label, String placeholder, String defaultValue) {
        // The adapter's context must be the CustomTemplateManageFields activity; any other context
        // throws ClassCastException here.
        CustomTemplateManageFields host = (CustomTemplateManageFields) mContext;
        int type = viewType(pos);
        // This range test relies on the required view types being numbered consecutively from
        // LayoutEventName to LayoutEventTime.
        if (type >= ManageFieldsItemClass.LayoutEventName && type <= ManageFieldsItemClass.LayoutEventTime) {
            host.UpdateDefaultList(label, placeholder, pos);
        } else if (type == ManageFieldsItemClass.LayoutDate) {
            host.UpdateDateList(label, placeholder, pos);
        } else if (type == ManageFieldsItemClass.LayoutTime) {
            host.UpdateTimeList(label, placeholder, pos);
        } else if (type == ManageFieldsItemClass.LayoutColor) {
            host.UpdateColorList(label, placeholder, pos);
        } else if (type == ManageFieldsItemClass.LayoutTag) {
            host.UpdateTagsList(label, placeholder, new ArrayList<>(), pos);
        } else if (defaultValue != null) {
            host.UpdateSelectedList(label, placeholder, pos, defaultValue);
        } else {
            host.UpdateSelectedList(label, placeholder, pos);
        }
    }

    /**
     * Removes the field only from the host's data; confirmDelete removes the row from this
     * adapter's list afterwards.
     */
    protected void delete(int pos) {
        ((CustomTemplateManageFields) mContext).DeleteDataFromList(pos);
    }

    @Override
    public int getItemViewType(int position) {
        // The field's layout constant is the view type, so onCreateViewHolder can switch on it
        // directly.
        return viewType(position);
    }

    @Override
    public int getItemCount() {
        return itemClassList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ManageFieldsItemClass.LayoutDate:
                LayoutDateBinding date = LayoutDateBinding.inflate(inflater, parent, false);
                // Each case gives the Holder its binding plus the four shared views. null marks a
                // view the layout lacks, and bind checks for it before use.
                return new Holder(date, date.tvDate, date.edDate, date.editDate, date.deleteDate);
            case ManageFieldsItemClass.LayoutNumber:
                LayoutNumberBinding number = LayoutNumberBinding.inflate(inflater, parent, false);
                return new Holder(number, number.tvNumber, number.edNumber, number.editNumber, number.deleteNumber);
            case ManageFieldsItemClass.LayoutDocument:
                LayoutAttachmentBinding file = LayoutAttachmentBinding.inflate(inflater, parent, false);
                return new Holder(file, file.tvAttachmentMeeting, file.tvUploadText, file.editAttachment, file.deleteAttachment);
            case ManageFieldsItemClass.LayoutEmail:
                LayoutEmailFinalBinding email = LayoutEmailFinalBinding.inflate(inflater, parent, false);
                return new Holder(email, email.tvEmail, email.edEmail, email.editEmail, email.deleteEmail);
            case ManageFieldsItemClass.LayoutPhone:
                LayoutPhonenumberBinding phone = LayoutPhonenumberBinding.inflate(inflater, parent, false);
                return new Holder(phone, phone.tvPhoneNumber, phone.edPhoneNumber, phone.editPhone, phone.deletePhone);
            case ManageFieldsItemClass.LayoutDropdown:
                LayoutDropdownBinding dropdown = LayoutDropdownBinding.inflate(inflater, parent, false);
                // Dropdown, tag, reminder, priority, frequency, location and child-template rows
                // pass no value view, so bind's hint/default step skips them.
                return new Holder(dropdown, dropdown.tvDropdown, null, dropdown.editDropdown, dropdown.deleteDropdown);
            case ManageFieldsItemClass.LayoutEventName:
                LayoutEventNameBinding name = LayoutEventNameBinding.inflate(inflater, parent, false);
                // The four required fields pass no delete view, so they can be edited but never
                // removed.
                return new Holder(name, name.tvEventTitle, name.edEventName, name.editEvent, null);
            case ManageFieldsItemClass.LayoutEventDescription:
                LayoutEventDescriptionBinding description = LayoutEventDescriptionBinding.inflate(inflater, parent, false);
                return new Holder(description, description.tvEventDescriptionTitle, description.edEventDescription, description.editDescription, null);
            case ManageFieldsItemClass.LayoutEventDate:
                LayoutEventDateBinding eventDate = LayoutEventDateBinding.inflate(inflater, parent, false);
                return new Holder(eventDate, eventDate.tvEventDate, eventDate.edEventDate, eventDate.editEventDate, null);
            case ManageFieldsItemClass.LayoutEventTime:
                LayoutEventTimeBinding eventTime = LayoutEventTimeBinding.inflate(inflater, parent, false);
                return new Holder(eventTime, eventTime.tvEventTime, eventTime.edEventTime, eventTime.editEventTime, null);
            case ManageFieldsItemClass.LayoutNotes:
                LayoutNotesBinding notes = LayoutNotesBinding.inflate(inflater, parent, false);
                return new Holder(notes, notes.tvNotes, notes.edNotes, notes.editNotes, notes.deleteNotes);
            case ManageFieldsItemClass.LayoutWeblink:
                LayoutWeblinkBinding weblink = LayoutWeblinkBinding.inflate(inflater, parent, false);
                return new Holder(weblink, weblink.tvWeblink, weblink.edWeblink, weblink.editWeblink, weblink.deleteWeblink);
            case ManageFieldsItemClass.LayoutTime:
                LayoutTimeBinding time = LayoutTimeBinding.inflate(inflater, parent, false);
                return new Holder(time, time.tvTime, time.edTime, time.editTime, time.deleteTime);
            case ManageFieldsItemClass.LayoutImage:
                LayoutImagesBinding image = LayoutImagesBinding.inflate(inflater, parent, false);
                return new Holder(image, image.tvImage, image.tvUploadText, image.editImage, image.deleteImage);
            case ManageFieldsItemClass.LayoutColor:
                LayoutColorBinding color = LayoutColorBinding.inflate(inflater, parent, false);
                return new Holder(color, color.tvColor, color.edColor, color.editColor, color.deleteColor);
            case ManageFieldsItemClass.LayoutTag:
                LayoutTagBinding tag = LayoutTagBinding.inflate(inflater, parent, false);
                return new Holder(tag, tag.tvTag, null, tag.editTag, tag.deleteTag);
            case ManageFieldsItemClass.LayoutReminder:
                LayoutReminderBinding reminder = LayoutReminderBinding.inflate(inflater, parent, false);
                return new Holder(reminder, reminder.tvReminder, null, reminder.editReminder, reminder.deleteReminder);
            case ManageFieldsItemClass.LayoutPriority:
                LayoutPriorityBinding priority = LayoutPriorityBinding.inflate(inflater, parent, false);
                // Priority and child-template rows pass no edit view, so only delete is offered
                // for them.
                return new Holder(priority, priority.tvPriority, null, null, priority.deletePriority);
            case ManageFieldsItemClass.LayoutFrequency:
                LayoutFrequencyBinding frequency = LayoutFrequencyBinding.inflate(inflater, parent, false);
                return new Holder(frequency, frequency.tvFrequency, null, frequency.editRepeat, frequency.deleteFrequency);
            case ManageFieldsItemClass.LayoutLocation:
                LayoutLocationBinding location = LayoutLocationBinding.inflate(inflater, parent, false);
                return new Holder(location, location.tvLocation, null, location.editLocation, location.deleteLocation);
            case ManageFieldsItemClass.LayoutCurrency:
                LayoutCurrencyBinding currency = LayoutCurrencyBinding.inflate(inflater, parent, false);
                return new Holder(currency, currency.tvCurrency, currency.edCurrency, currency.editCurrency, currency.deleteCurrency);
            case ManageFieldsItemClass.LayoutChildTemplate:
                LayoutChildTemplateBinding child = LayoutChildTemplateBinding.inflate(inflater, parent, false);
                return new Holder(child, child.tvChildTemplate, null, null, child.deleteChildTemplate);
            default:
                LayoutStringBinding text = LayoutStringBinding.inflate(inflater, parent, false);
                // Any view type not listed above falls back to the plain string layout.
                return new Holder(text, text.tvString, text.edString, text.editString, text.deleteString);
        }
    }

    /**
     * Every bind sets all of a row's views and listeners again, so a recycled row keeps nothing of
     * the field it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Datum datum = datum(position);
        holder.title.setText(label(position));
        if (holder.value != null) {
            holder.value.setHint(placeholder(position));
            // A row without a Datum gets its text set to null, so a recycled view keeps none of an
            // earlier field's value.
            holder.value.setText(datum != null ? datum.getDefaultValue() : null);
        }
        if (holder.edit != null) {
            // The position is read when tapped rather than captured at bind, so it stays correct
            // after rows above have been removed.
            holder.edit.setOnClickListener(v -> edit(holder.getAdapterPosition(), v));
        }
        if (holder.delete != null) {
            holder.delete.setOnClickListener(v -> confirmDelete(holder.getAdapterPosition(), v));
        }
        List<String[]> rows;
        List<String> values;
        switch (viewType(position)) {
            case ManageFieldsItemClass.LayoutPhone:
                ((LayoutPhonenumberBinding) holder.binding).ccp.setCountryForNameCode(datum.getCountryCode());
                break;
            case ManageFieldsItemClass.LayoutDropdown:
                values = new ArrayList<>();
                // The spinner shows options as written but matches the default against their
                // lower-case forms, the form edit saves as each option's value. Example: option
                // "Red" with default "red" selects "Red".
                for (String option : datum.getOptionList()) {
                    values.add(option.toLowerCase());
                }
                bindSpinner(((LayoutDropdownBinding) holder.binding).dropDownListSpinner, datum.getOptionList(), values, datum.getDefaultValue(), pickDefault(datum, values));
                break;
            case ManageFieldsItemClass.LayoutColor:
                LayoutColorBinding color = (LayoutColorBinding) holder.binding;
                // A colour row keeps its colour text in the item's hint; a hint that won't parse
                // paints the swatch white.
                color.edColor.setText(hint(position));
                color.ivSelectColor.setBackgroundColor(parseColor(hint(position)));
                break;
            case ManageFieldsItemClass.LayoutTag:
                LayoutTagBinding tag = (LayoutTagBinding) holder.binding;
                tag.edTag.setVisibility(View.GONE);
                // Old chips are cleared first so a recycled row drops the previous field's tags.
                tag.chipGroup.removeAllViews();
                for (String name : datum.getTagsList()) {
                    Chip chip = new Chip(mContext);
                    chip.setText(name);
                    tag.chipGroup.addView(chip);
                }
                break;
            case ManageFieldsItemClass.LayoutReminder:
                rows = readOptions(datum, "key", "value");
                // The placeholder becomes entry 0 of both names and values. Option k therefore
                // sits at spinner index k+1, and picking entry 0 stores the placeholder text as
                // the default at position 0.
                values = column(rows, 1, datum.getPlaceholder());
                bindSpinner(((LayoutReminderBinding) holder.binding).dropdownReminder, column(rows, 0, datum.getPlaceholder()), values, datum.getDefaultValue(), pickDefault(datum, values));
                break;
            case ManageFieldsItemClass.LayoutPriority:
                rows = readOptions(datum, "key", "value");
                // Priority has no placeholder entry, so spinner index k is option k.
                values = column(rows, 1);
                bindSpinner(((LayoutPriorityBinding) holder.binding).dropdownPriority, column(rows, 0), values, datum.getDefaultValue(), pickDefault(datum, values));
                break;
            case ManageFieldsItemClass.LayoutFrequency:
                LayoutFrequencyBinding frequency = (LayoutFrequencyBinding) holder.binding;
                rows = readOptions(datum, "key", "value");
                List<String> frequencies = column(rows, 1, datum.getPlaceholder());
                // Besides storing the pick, this listener shows the weekday spinner only while the
                // picked value equals "weekdays", ignoring case.
                bindSpinner(frequency.dropdownFrequency, column(rows, 0, datum.getPlaceholder()), frequencies, datum.getDefaultValue(), index -> {
                    pickDefault(datum, frequencies).picked(index);
                    frequency.viewWeekdays.setVisibility(frequencies.get(index).equalsIgnoreCase("weekdays") ? View.VISIBLE : View.GONE);
                });
                // current is null, so bindSpinner first selects index 0. The setSelection below
                // then moves to the stored repeats index.
                bindSpinner(frequency.dropdownWeekDays, WEEK_DAYS, WEEK_DAYS, null, datum::setRepeats);
                frequency.dropdownWeekDays.setSelection(datum.getRepeats());
                break;
            case ManageFieldsItemClass.LayoutLocation:
                LayoutLocationBinding location = (LayoutLocationBinding) holder.binding;
                location.edCity.setText(datum.getCity());
                location.edState.setText(datum.getState());
                location.edCounty.setText(datum.getCountry());
                break;
            case ManageFieldsItemClass.LayoutCurrency:
                bindCurrency(((LayoutCurrencyBinding) holder.binding).dropDownCurrency, datum);
                break;
            case ManageFieldsItemClass.LayoutChildTemplate:
                Spinner templates = ((LayoutChildTemplateBinding) holder.binding).dropdownChildTemplate;
                // Here each option is a template object with "_id" and "template_name".
                rows = readOptions(datum, "_id", "template_name");
                if (rows.isEmpty()) {
                    // With no templates yet, the spinner is emptied and a fetch is started. Its
                    // reply fills the options and rebinds the list.
                    templates.setAdapter(null);
                    loadTemplates(datum);
                    break;
                }
                // The first entry is "none chosen" ("-1"); the position counts templates only, as
                // the preview's spinner lists them.
                List<String> ids = column(rows, 0, "-1");
                // Example: templates A and B give names [placeholder, A, B] and ids ["-1", idA,
                // idB]. Picking B stores position 1 and default idB; picking the placeholder
                // stores -1 and "-1".
                bindSpinner(templates, column(rows, 1, datum.getPlaceholder()), ids, datum.getDefaultValue(), index -> {
                    datum.setPosition(index - 1);
                    datum.setDefaultValue(ids.get(index));
                });
                break;
        }
    }

    private String label(int position) {
        // Rows with a Datum use its label; rows without one use the item's title.
        return datum(position) != null ? datum(position).getLabel() : title(position);
    }

    private String placeholder(int position) {
        return datum(position) != null ? datum(position).getPlaceholder() : hint(position);
    }

    /**
     * Opens the row's dialog: date, time and colour rows edit a label and a value, phone, dropdown,
     * tags and location rows their own dialogs, all others a label and placeholder (and a default
     * value for text, number, e-mail, notes, web link and currency fields).
     */
    private void edit(int pos, View anchor) {
        Datum datum = datum(pos);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType(pos)) {
            case ManageFieldsItemClass.LayoutDate:
                DialogUpdateTemplateDateFieldBinding date = DialogUpdateTemplateDateFieldBinding.inflate(inflater);
                // The icon only fills the value box; nothing is stored until the dialog's Save.
                date.ivPickDate.setOnClickListener(v -> pickDate(date.edDefaultValue));
                editValue(pos, anchor, date.getRoot(), date.btnCancel, date.btnSave, date.tvFieldName, date.edLabelName, date.edDefaultValue);
                break;
            case ManageFieldsItemClass.LayoutTime:
                DialogUpdateTemplateTimeFieldBinding time = DialogUpdateTemplateTimeFieldBinding.inflate(inflater);
                time.ivPickTime.setOnClickListener(v -> pickTime(time.edDefaultValue));
                editValue(pos, anchor, time.getRoot(), time.btnCancel, time.btnSave, time.tvFieldName, time.edLabelName, time.edDefaultValue);
                break;
            case ManageFieldsItemClass.LayoutColor:
                DialogUpdateColorFieldsBinding color = DialogUpdateColorFieldsBinding.inflate(inflater);
                color.ivColor.setBackgroundColor(parseColor(hint(pos)));
                color.tvChooseColor.setOnClickListener(v -> pickColor(color.edDefaultValue, color.ivColor));
                color.ivColor.setOnClickListener(v -> pickColor(color.edDefaultValue, color.ivColor));
                editValue(pos, anchor, color.getRoot(), color.btnCancel, color.btnSave, color.tvFieldName, color.edLabelName, color.edDefaultValue);
                break;
            case ManageFieldsItemClass.LayoutPhone:
                DialogUpdateTemplatePhoneBinding phone = DialogUpdateTemplatePhoneBinding.inflate(inflater);
                PopupWindow phonePopup = open(pos, anchor, phone.getRoot(), phone.btnCancel, phone.tvFieldName, phone.edLabelName);
                // The dialog starts from the Datum's country and default number.
                phone.ccp.setCountryForNameCode(datum.getCountryCode());
                phone.edPhoneNumber.setText(datum.getDefaultValue());
                phone.btnSave.setOnClickListener(v -> {
                    // Country is written to both the Datum and its options, so the constructor's
                    // options reading gives the same country on the next load.
                    datum.setCountryCode(phone.ccp.getSelectedCountryNameCode());
                    datum.setCountryCodeWithPlus(phone.ccp.getSelectedCountryCodeWithPlus());
                    setOptions(datum, Collections.singletonList(new String[]{datum.getCountryCode(), datum.getCountryCodeWithPlus()}), "countryCode", "dialCode");
                    saved(pos, phonePopup, text(phone.edLabelName), datum.getPlaceholder(), text(phone.edPhoneNumber));
                });
                break;
            case ManageFieldsItemClass.LayoutDropdown:
                LayoutUpdateDropdownListBinding dropdown = LayoutUpdateDropdownListBinding.inflate(inflater);
                PopupWindow dropdownPopup = open(pos, anchor, dropdown.getRoot(), dropdown.btnClose, dropdown.tvFieldName, dropdown.edLabelName);
                // Options are edited on a copy, so closing without Save leaves the Datum's list
                // untouched.
                List<String> options = new ArrayList<>(datum.getOptionList());
                OptionsAdapter optionsAdapter = new OptionsAdapter(options);
                dropdown.optionsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                dropdown.optionsRecycler.setAdapter(optionsAdapter);
                dropdown.btnAddFields.setOnClickListener(v -> {
                    String option = text(dropdown.edOption);
                    // Empty options and exact duplicates are ignored. The check is case-sensitive,
                    // so "Red" and "red" can both be added.
                    if (!option.isEmpty() && !options.contains(option)) {
                        options.add(option);
                        optionsAdapter.notifyItemInserted(options.size() - 1);
                        dropdown.edOption.setText("");
                    }
                });
                dropdown.btnSave.setOnClickListener(v -> {
                    // Each option is stored with key as written and value in lower case; for
                    // example "Red" becomes {key: Red, value: red}.
                    List<String[]> rows = new ArrayList<>();
                    for (String option : options) {
                        rows.add(new String[]{option, option.toLowerCase()});
                    }
                    datum.setOptionList(options);
                    setOptions(datum, rows, "key", "value");
                    saved(pos, dropdownPopup, text(dropdown.edLabelName), datum.getPlaceholder(), null);
                });
                break;
            case ManageFieldsItemClass.LayoutTag:
                DialogUpdateTagFieldBinding tag = DialogUpdateTagFieldBinding.inflate(inflater);
                PopupWindow tagPopup = open(pos, anchor, tag.getRoot(), tag.btnCancel, tag.tvFieldName, tag.edLabelName);
                // The saved list is built only from the listener's added and removed reports.
                List<String> tags = new ArrayList<>();
                tag.addTags.addChipsListener(new ChipsInput.ChipsListener() {
                    @Override
                    public void onChipAdded(ChipInterface chip, int newSize) {
                        tags.add(chip.getLabel());
                    }

                    @Override
                    public void onChipRemoved(ChipInterface chip, int newSize) {
                        // Removes only the first entry with that label, so duplicate tags lose one
                        // copy per removal.
                        tags.remove(chip.getLabel());
                    }

                    @Override
                    public void onTextChanged(CharSequence text) {
                    }
                });
                for (String name : datum.getTagsList()) {
                    tag.addTags.addChip(new ContactChip(name));
                }
                tag.btnSave.setOnClickListener(v -> {
                    List<String[]> rows = new ArrayList<>();
                    for (String name : tags) {
                        rows.add(new String[]{name});
                    }
                    datum.setTagsList(tags);
                    setOptions(datum, rows, "name");
                    saved(pos, tagPopup, text(tag.edLabelName), datum.getPlaceholder(), null);
                });
                break;
            case ManageFieldsItemClass.LayoutLocation:
                DialogUpdateLocationFieldsBinding location = DialogUpdateLocationFieldsBinding.inflate(inflater);
                PopupWindow locationPopup = open(pos, anchor, location.getRoot(), location.btnCancel, location.tvFieldName, location.edLabelName);
                location.edCity.setText(datum.getCity());
                location.edState.setText(datum.getState());
                location.edCounty.setText(datum.getCountry());
                location.btnSave.setOnClickListener(v -> {
                    datum.setCity(text(location.edCity));
                    datum.setState(text(location.edState));
                    datum.setCountry(text(location.edCounty));
                    // Stores the edited location as a single option, the shape the constructor
                    // reads back.
                    setOptions(datum, Collections.singletonList(new String[]{datum.getCity(), datum.getState(), datum.getCountry()}), "city", "state", "country");
                    saved(pos, locationPopup, text(location.edLabelName), datum.getPlaceholder(), null);
                });
                break;
            default:
                DialogUpdateTemplateFieldsBinding field = DialogUpdateTemplateFieldsBinding.inflate(inflater);
                PopupWindow fieldPopup = open(pos, anchor, field.getRoot(), field.btnCancel, field.tvFieldName, field.edLabelName);
                // Default values are edited only for view types 1, 2, 4, 12, 13 and 22. Other
                // types hide the box and save null, which selects the host call without a default.
                boolean withDefault = Arrays.asList(1, 2, 4, 12, 13, 22).contains(viewType(pos));
                field.edPlaceHolder.setText(placeholder(pos));
                field.edDefaultValue.setText(withDefault ? datum.getDefaultValue() : null);
                field.linearDefaultValue.setVisibility(withDefault ? View.VISIBLE : View.GONE);
                field.btnSave.setOnClickListener(v -> saved(pos, fieldPopup, text(field.edLabelName), text(field.edPlaceHolder), withDefault ? text(field.edDefaultValue) : null));
                break;
        }
    }

    /** Date, time and colour dialogs: a label and a value, which is also the row's hint. */
    private void editValue(int pos, View anchor, View root, View cancel, View save, TextView fieldName, EditText label, EditText value) {
        PopupWindow popupWindow = open(pos, anchor, root, cancel, fieldName, label);
        // For these rows the hint holds the value, so the box starts from it and Save sends it as
        // the placeholder argument.
        value.setText(hint(pos));
        save.setOnClickListener(v -> saved(pos, popupWindow, text(label), text(value), null));
    }

    private void saved(int pos, PopupWindow popupWindow, String label, String placeholder, String defaultValue) {
        // Datum-less rows keep their label and value in the item itself; rows with a Datum rely on
        // save alone.
        if (datum(pos) == null) {
            setTitle(pos, label, placeholder);
        }
        save(pos, label, placeholder, defaultValue);
        // The row is rebound after the host call so the new label and values show.
        notifyItemChanged(pos);
        popupWindow.dismiss();
    }

    private void confirmDelete(int pos, View anchor) {
        DialogDeleteTemplateFieldBinding dialog = DialogDeleteTemplateFieldBinding.inflate(LayoutInflater.from(mContext));
        PopupWindow popupWindow = show(anchor, dialog.getRoot(), dialog.btnNo);
        dialog.btnYes.setOnClickListener(v -> {
            // The host is told first, then this list drops the row and is notified, so pos still
            // names the same field when the host receives it.
            delete(pos);
            itemClassList.remove(pos);
            notifyItemRemoved(pos);
            popupWindow.dismiss();
        });
    }

    /** Shows a dialog layout over the whole screen; its cancel view closes it. */
    private PopupWindow show(View anchor, View root, View cancel) {
        // Focusable and MATCH_PARENT both ways, so the popup covers the screen and takes touches
        // and keyboard input.
        PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        cancel.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    private PopupWindow open(int pos, View anchor, View root, View cancel, TextView fieldName, EditText label) {
        // Both the dialog's heading and its editable label start from the row's current label.
        fieldName.setText(label(pos));
        label.setText(label(pos));
        return show(anchor, root, cancel);
    }

    private void pickDate(EditText value) {
        Calendar now = Calendar.getInstance();
        // Format is day/month/year, with Calendar's 0-based month raised by one. For example, day
        // 5, month index 2 and year Y give "05/03/Y".
        new DatePickerDialog(mContext, (view, year, month, day) -> value.setText(String.format(Locale.US, "%02d/%02d/%d", day, month + 1, year)),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickTime(EditText value) {
        Calendar now = Calendar.getInstance();
        // (hour + 11) % 12 + 1 maps 0-23 to 12-hour form: hour 0 gives 12 AM, 12 gives 12 PM and
        // 13 gives 1 PM.
        new TimePickerDialog(mContext, (view, hour, minute) -> value.setText(String.format(Locale.US, "%02d:%02d %s", (hour + 11) % 12 + 1, minute, hour < 12 ? "AM" : "PM")),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
    }

    private void pickColor(EditText value, ImageView swatch) {
        ColorPickerDialogBuilder.with(mContext)
                .setTitle(R.string.color_dialog_title)
                .initialColor(parseColor(text(value)))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("ok", (dialog, selectedColor, allColors) -> {
                    // toHexString of the ARGB int keeps the alpha digits. Opaque red becomes
                    // "#FFFF0000", which parseColor reads back.
                    value.setText("#" + Integer.toHexString(selectedColor).toUpperCase());
                    swatch.setBackgroundColor(selectedColor);
                })
                .setNegativeButton("cancel", null)
                .build()
                .show();
    }

    /**
     * Any parse failure, including null or empty text, falls back to white instead of throwing.
     */
    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.WHITE;
        }
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** Each of the field's options as the values of the given keys ("" where one is missing). */
    private static List<String[]> readOptions(Datum datum, String... keys) {
        List<String[]> rows = new ArrayList<>();
        try {
            JSONArray options = new JSONArray(datum.getOptions());
            for (int k = 0; k < options.length(); k++) {
                String[] row = new String[keys.length];
                for (int j = 0; j < keys.length; j++) {
                    // optString gives "" for a missing key. An element that is not a JSON object
                    // makes getJSONObject throw, which ends the read with the rows gathered so
                    // far.
                    row[j] = options.getJSONObject(k).optString(keys[j]);
                }
                rows.add(row);
            }
        } catch (JSONException e) {
            Log.e("JSON", "There was an error parsing the JSON", e);
        }
        return rows;
    }

    /** The given first entries, then one column of the rows. */
    private static List<String> column(List<String[]> rows, int column, String... first) {
        // Example: rows [[k1,v1],[k2,v2]] with column 1 and first entry "P" give ["P", v1, v2].
        List<String> values = new ArrayList<>(Arrays.asList(first));
        for (String[] row : rows) {
            values.add(row[column]);
        }
        return values;
    }

    /** Stores the rows as the field's options, each row's values under the keys. */
    private static void setOptions(Datum datum, List<String[]> rows, String... keys) {
        List<Object> options = new ArrayList<>();
        for (String[] row : rows) {
            // One HashMap per row, so an option's keys have no fixed order.
            Map<String, String> option = new HashMap<>();
            for (int j = 0; j < keys.length; j++) {
                option.put(keys[j], row[j]);
            }
            options.add(option);
        }
        // Replaces whatever options the field held before with this list of maps.
        datum.setOptions(options);
    }

    private interface OnPick {
        void picked(int index);
    }

    private static OnPick pickDefault(Datum datum, List<String> values) {
        // Stores the spinner index as the position and the matching value as the default. values
        // must line up index for index with the spinner's names.
        return index -> {
            datum.setPosition(index);
            datum.setDefaultValue(values.get(index));
        };
    }

    /** Lists names in a row's spinner, selects the current value (else the first) and reports picks. */
    private void bindSpinner(Spinner spinner, List<String> names, List<String> values, String current, OnPick onPick) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.spinner_view, names);
        adapter.setDropDownViewResource(R.layout.spinner_view);
        spinner.setAdapter(adapter);
        // indexOf gives -1 for a null or unknown current value, which the max turns into the first
        // entry.
        spinner.setSelection(Math.max(values.indexOf(current), 0));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
                onPick.picked(index);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** The currencies of the currencydb.json asset; the pick is the field's currency. */
    private void bindCurrency(Spinner spinner, Datum datum) {
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        List<String> symbols = new ArrayList<>();
        try {
            // The whole asset is read in one read, sized by available().
            InputStream in = mContext.getAssets().open("currencydb.json");
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            in.close();
            // Each entry needs name, id and a currency object with code and symbol. On an
            // exception the lists keep what was added so far, and the spinner lists those.
            JSONArray currencies = new JSONArray(new String(bytes, "UTF-8"));
            for (int k = 0; k < currencies.length(); k++) {
                JSONObject currency = currencies.getJSONObject(k).getJSONObject("currency");
                names.add(currencies.getJSONObject(k).getString("name") + " (" + currency.getString("code") + ")");
                ids.add(currencies.getJSONObject(k).getString("id"));
                symbols.add(currency.getString("symbol"));
            }
        } catch (Exception e) {
            Log.e("JSON", "There was an error reading the currencies", e);
        }
        // The stored currency id picks the initial entry; names, ids and symbols share each index.
        bindSpinner(spinner, names, ids, datum.getCurrencyId(), index -> {
            datum.setCurrencyId(ids.get(index));
            datum.setCurrencySymbol(symbols.get(index));
        });
    }

    /**
     * A child-template field without options takes the template list that the field catalogue
     * gives its child-template field, as ArrangeManageFieldsAdapterClass reads it.
     */
    private void loadTemplates(Datum datum) {
        RestClient.getRetrofit().create(API.class).GetTemplateFields(SaveSharedPreference.getToken()).enqueue(new Callback<TemplateFieldsResponse>() {
            @Override
            public void onResponse(Call<TemplateFieldsResponse> call, Response<TemplateFieldsResponse> response) {
                // Any reply other than 200 with a body leaves the row empty until it is bound
                // again.
                if (response.code() != 200 || response.body() == null) {
                    return;
                }
                for (Datum field : response.body().getData()) {
                    // Only the first child-template field whose options are not empty is used.
                    if ("child-template".equalsIgnoreCase(field.getType()) && field.getOptions() != null && !field.getOptions().isEmpty()) {
                        datum.setOptions(field.getOptions());
                        // Refreshes every row; this row's rebind then finds options and fills the
                        // spinner instead of fetching again.
                        notifyDataSetChanged();
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<TemplateFieldsResponse> call, Throwable t) {
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Kept so bind can cast it to the type-specific binding for views beyond the four shared
         * ones.
         */
        ViewBinding binding;
        /**
         * value may be null for layouts without a plain value view.
         */
        TextView title, value;
        /**
         * Either may be null, depending on the layout.
         */
        View edit, delete;

        Holder(ViewBinding binding, TextView title, TextView value, View edit, View delete) {
            super(binding.getRoot());
            this.binding = binding;
            this.title = title;
            this.value = value;
            this.edit = edit;
            this.delete = delete;
        }
    }

    /** The dropdown dialog's options (item_view_dropdown_list); a row's delete drops its option. */
    class OptionsAdapter extends RecyclerView.Adapter<Holder> {
        /**
         * The dialog's working copy, which the dialog's Save handler also reads.
         */
        List<String> options;

        OptionsAdapter(List<String> options) {
            this.options = options;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemViewDropdownListBinding row = ItemViewDropdownListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Reuses Holder with only a title and a delete view.
            return new Holder(row, row.tvOption, null, null, row.deleteOption);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.title.setText(options.get(position));
            holder.delete.setOnClickListener(v -> {
                // The position is read when tapped, so it stays correct after earlier options have
                // been removed.
                int index = holder.getAdapterPosition();
                options.remove(index);
                notifyItemRemoved(index);
            });
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }
}
