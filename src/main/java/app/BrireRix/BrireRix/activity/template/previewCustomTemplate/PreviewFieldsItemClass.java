/*
 * Describes one row of a custom-template preview, which pairs a view type code (one of the Layout
 * constants) with its content. Each constructor fills a different subset of fields: a Datum from a
 * template-field response, a single text, or a title and hint with an optional default value.
 * Fields a constructor does not take stay null until their setters are called. The viewType is the
 * only field every constructor sets, so code reading these items can use it to know which other
 * fields hold data.
 */
package app.BrireRix.BrireRix.activity.template.previewCustomTemplate;

import app.BrireRix.BrireRix.api.response.templatefield.Datum;

public class PreviewFieldsItemClass {
    private String stringTitle, stringValueHint;
    private int viewType;
    private String text;
    private String defaultValue;
    /**
     * Package-private and set only through the Datum constructor or setDatum. Null for items built
     * with any of the string constructors.
     */
    Datum datum;

    public Datum getDatum() {
        return datum;
    }

    public void setDatum(Datum datum) {
        this.datum = datum;
    }

    /**
     * View type codes, 24 distinct values from 0 through 23. LayoutDate takes 0 and LayoutString
     * takes 1, so a zero view type means a date row, not a text row.
     */
    public static final int LayoutString = 1;
    public static final int LayoutDate = 0;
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

    /**
     * Leaves title, hint, text and default value null.
     */
    public PreviewFieldsItemClass(int viewType, Datum datum) {
        this.datum=datum;
        this.viewType = viewType;
    }

    /**
     * Single-text item. Title, hint, default value and datum stay null.
     */
    public PreviewFieldsItemClass(int viewType, String text) {
        this.text=text;
        this.viewType = viewType;
    }
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
    /**
     * Title and hint item. The default value and datum stay null; the four-argument form below
     * also sets the default.
     */
    public PreviewFieldsItemClass(int viewType, String stringTitle, String stringValueHint) {
        super();
        this.stringTitle = stringTitle;
        this.stringValueHint = stringValueHint;
        this.viewType = viewType;
    }

    public PreviewFieldsItemClass(int viewType, String stringTitle, String stringValueHint, String defaultValue) {
        super();
        this.stringTitle = stringTitle;
        this.stringValueHint = stringValueHint;
        this.viewType = viewType;
        this.defaultValue = defaultValue;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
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


    /**
     * Prints only the title, after a literal comma. For example, a title "Name" gives ItemClass{,
     * stringTitle='Name'}.
     */
    @Override
    public String toString() {
        return "ItemClass{" +
                ", stringTitle='" + stringTitle + '\'' +
                '}';
    }
}
