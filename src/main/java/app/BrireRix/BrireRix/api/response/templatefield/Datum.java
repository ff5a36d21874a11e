/*
 * Carries one field in two roles: the annotated fields mirror the server's JSON, and the plain
 * fields below hold what a form screen enters while editing. Every accessor reads or writes its
 * field directly, so lists handed in or out are shared, not copied. Gson builds instances through
 * the no-argument constructor, so every list starts empty after parsing. Java deserialization from
 * an Intent extra skips field initializers, so the transient File lists come back null there while
 * the other state survives.
 */
package app.BrireRix.BrireRix.api.response.templatefield;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One field of a template or event ("component"). Serializable, since the template screens pass
 * lists of them as Intent extras; the client-side state below travels with them.
 */
public class Datum implements Serializable {

    /**
     * Fixed version number checked when a serialized copy is read back; a mismatch makes reading
     * the extra fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("displayFieldType")
    @Expose
    private String displayFieldType;

    @SerializedName("placeholder")
    @Expose
    private String placeholder;

    @SerializedName("defaultValue")
    @Expose
    private String defaultValue;

    @SerializedName("icon")
    @Expose
    private String icon;

    /**
     * Primitive flags: when their key is absent from the JSON they keep the default false.
     */
    @SerializedName("required")
    @Expose
    private boolean required;

    @SerializedName("editable")
    @Expose
    private boolean editable;

    @SerializedName("is_active")
    @Expose
    private boolean isActive;

    @SerializedName("orderChangeRestriction")
    @Expose
    private boolean orderChangeRestriction;

    // values of the field; their shape depends on type
    @SerializedName("options")
    @Expose
    private List<Object> options = new ArrayList<>();

    // weekday index of a "weekdays" frequency
    @SerializedName("repeats")
    @Expose
    private int repeats;

    // a currency field's choice: a map with "id" and "symbol"
    @SerializedName("selectedCurrencySymbol")
    @Expose
    private Object selectedCurrencySymbol;

    // Client side: the form's state while editing, never sent as is. The File lists are
    // transient: Gson cannot reflect into java.io.File on a Java 9+ JVM, and only the event
    // screens, which never pass fields through extras, use them.
    private boolean activated;

    /**
     * Not transient, so this and the client fields after it travel with the object through an
     * Intent extra, apart from the File lists.
     */
    private boolean selected;

    private int position;

    private String city;

    private String state;

    private String country;

    private String countryCode;

    private String countryCodeWithPlus;

    private String currencyId;

    private String currencySymbol;

    /**
     * Transient also means Java serialization skips it: a copy read back from an extra holds null
     * here, not an empty list.
     */
    private transient List<File> fileList = new ArrayList<>();

    private transient List<File> imageList = new ArrayList<>();

    private transient List<File> serverFileList = new ArrayList<>();

    private transient List<File> serverImageList = new ArrayList<>();

    /**
     * Plain String lists are serializable, so these ride along in extras, unlike the File lists
     * above.
     */
    private List<String> uploadedFileList = new ArrayList<>();

    private List<String> uploadedImageList = new ArrayList<>();

    private List<String> removedFiles = new ArrayList<>();

    private List<String> removedImages = new ArrayList<>();

    private List<String> tagsList = new ArrayList<>();

    private List<String> personTagList = new ArrayList<>();

    private List<String> optionList = new ArrayList<>();

    /**
     * Explicit no-argument constructor; Gson instantiates through it, which is why the list
     * initializers hold after parsing.
     */
    public Datum() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDisplayFieldType() {
        return displayFieldType;
    }

    public void setDisplayFieldType(String displayFieldType) {
        this.displayFieldType = displayFieldType;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean getOrderChangeRestriction() {
        return orderChangeRestriction;
    }

    public void setOrderChangeRestriction(boolean orderChangeRestriction) {
        this.orderChangeRestriction = orderChangeRestriction;
    }

    /**
     * Since the element type is Object, Gson fills this with Strings, Doubles, lists and maps by
     * JSON shape; an option written as 2 arrives as 2.0.
     */
    public List<Object> getOptions() {
        return options;
    }

    /**
     * Keeps the caller's list itself; passing null makes getOptions return null.
     */
    public void setOptions(List<Object> options) {
        this.options = options;
    }

    /**
     * 0 when the JSON has no repeats key, the int default.
     */
    public int getRepeats() {
        return repeats;
    }

    public void setRepeats(int repeats) {
        this.repeats = repeats;
    }

    /**
     * No setter exists, so only parsing sets this; its declared type is Object, so callers cast it
     * to a Map before reading its keys.
     */
    public Object getSelectedCurrencySymbol() {
        return selectedCurrencySymbol;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCodeWithPlus() {
        return countryCodeWithPlus;
    }

    public void setCountryCodeWithPlus(String countryCodeWithPlus) {
        this.countryCodeWithPlus = countryCodeWithPlus;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * Returns null, not an empty list, on a copy that came back through Java deserialization;
     * check before iterating.
     */
    public List<File> getFileList() {
        return fileList;
    }

    /**
     * Setting a new list is also how a copy left with null after deserialization gets a usable
     * list again.
     */
    public void setFileList(List<File> fileList) {
        this.fileList = fileList;
    }

    public List<File> getImageList() {
        return imageList;
    }

    public void setImageList(List<File> imageList) {
        this.imageList = imageList;
    }

    public List<File> getServerFileList() {
        return serverFileList;
    }

    public void setServerFileList(List<File> serverFileList) {
        this.serverFileList = serverFileList;
    }

    public List<File> getServerImageList() {
        return serverImageList;
    }

    public void setServerImageList(List<File> serverImageList) {
        this.serverImageList = serverImageList;
    }

    /**
     * Returns the live list; adding to it changes this Datum's state directly.
     */
    public List<String> getUploadedFileList() {
        return uploadedFileList;
    }

    public void setUploadedFileList(List<String> uploadedFileList) {
        this.uploadedFileList = uploadedFileList;
    }

    public List<String> getUploadedImageList() {
        return uploadedImageList;
    }

    public void setUploadedImageList(List<String> uploadedImageList) {
        this.uploadedImageList = uploadedImageList;
    }

    public List<String> getRemovedFiles() {
        return removedFiles;
    }

    public void setRemovedFiles(List<String> removedFiles) {
        this.removedFiles = removedFiles;
    }

    public List<String> getRemovedImages() {
        return removedImages;
    }

    public void setRemovedImages(List<String> removedImages) {
        this.removedImages = removedImages;
    }

    public List<String> getTagsList() {
        return tagsList;
    }

    public void setTagsList(List<String> tagsList) {
        this.tagsList = tagsList;
    }

    public List<String> getPersonTagList() {
        return personTagList;
    }

    public void setPersonTagList(List<String> personTagList) {
        this.personTagList = personTagList;
    }

    public List<String> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<String> optionList) {
        this.optionList = optionList;
    }
}
