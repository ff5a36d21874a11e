/*
 * Models one row in a list of template fields. Each row has an int view type taken from the Layout
 * constants and one payload, which depends on the constructor used: a Datum, a single text string,
 * or a title and hint pair with an optional default value. Payload fields that the chosen
 * constructor does not set stay null until their setter is called, so code reading a row should
 * use the fields that match its view type. toString reports only the title.
 */
package app.BrireRix.BrireRix.activity.template.customTemplateManageFields;

import app.BrireRix.BrireRix.api.response.templatefield.Datum;

public class ManageFieldsItemClass {
    /**
     * The codes run from 0 to 23 with no gaps or repeats. viewType is a plain int with no range
     * check, so a row keeps whatever code its creator passes.
     */
    public static final int LayoutDate = 0;
    public static final int LayoutString = 1;
    public static final int LayoutNumber = 2;

    public static final int LayoutDocument = 3;
    public static final int LayoutEmail = 4;
    public static final int LayoutPhone = 5;
    public static final int LayoutDropdown = 6;

    public static final int LayoutEventName = 7;
    public static final int LayoutEventDescription = 8;

    public static final int LayoutEventDate = 9;
    public static final int LayoutEventTime = 10;
    public static final int LayoutEventPerson = 11;
    public static final int LayoutNotes = 12;
    public static final int LayoutWeblink = 13;
    public static final int LayoutTime = 14;

    public static final int LayoutImage = 15;
    public static final int LayoutColor = 16;
    public static final int LayoutTag = 17;

    public static final int LayoutReminder = 18;
    public static final int LayoutPriority = 19;
    public static final int LayoutFrequency = 20;
    public static final int LayoutLocation = 21;
    public static final int LayoutCurrency = 22;

    public static final int LayoutChildTemplate = 23;


    private int viewType;
    private String stringTitle, stringValueHint;
    private String defaultValue;
    /**
     * Package-private, so classes in this package can read or replace it directly as well as
     * through getDatum.
     */
    Datum datum;
    private String text;

    public Datum getDatum() {
        return datum;
    }

    public void setDatum(Datum datum) {
        this.datum = datum;
    }


    /**
     * Row backed by a Datum; title, hint, text and default value remain null.
     */
    public ManageFieldsItemClass(int viewType, Datum datum) {
        this.datum = datum;
        this.viewType = viewType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Text-only row; datum, title, hint and default value remain null.
     */
    public ManageFieldsItemClass(int viewType, String text) {
        this.text = text;
        this.viewType = viewType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Title and hint row with no default value; the four-argument constructor below also sets one.
     */
    public ManageFieldsItemClass(int viewType, String stringTitle, String stringValueHint) {
        this.stringTitle = stringTitle;
        this.stringValueHint = stringValueHint;
        this.viewType = viewType;
    }

    public ManageFieldsItemClass(int viewType, String stringTitle, String stringValueHint, String defaultValue) {
        this.stringTitle = stringTitle;
        this.stringValueHint = stringValueHint;
        this.viewType = viewType;
        this.defaultValue=defaultValue;
    }

    public String getStringTitle() {
        return stringTitle;
    }

    public void setStringTitle(String stringTitle) {
        this.stringTitle = stringTitle;
    }

    public String getStringValueHint() {
        return stringValueHint;
    }

    public void setStringValueHint(String stringValueHint) {
        this.stringValueHint = stringValueHint;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        // For a title of Name this yields ItemClass{, stringTitle='Name'}; the view type and
        // payload are not included.
        return "ItemClass{" +
                ", stringTitle='" + stringTitle + '\'' +
                '}';
    }
}
