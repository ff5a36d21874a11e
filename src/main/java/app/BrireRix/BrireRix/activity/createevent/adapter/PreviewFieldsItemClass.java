/*
 * Holds one row of a field-preview list: an int view type that picks the layout, plus whichever
 * payload the chosen constructor fills, which is a Component, a Datum, a single text, or a title
 * with a hint and an optional default value. Fields a constructor does not set stay null (or false
 * for the tag flag), so a reader must branch on getViewType before reading the matching getter.
 * Setters let a row's payload or type be changed after construction.
 */
package app.BrireRix.BrireRix.activity.createevent.adapter;

import app.BrireRix.BrireRix.api.response.myTemplates.Component;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;

public class PreviewFieldsItemClass {

    /**
     * Layout codes run from 0 to 22 and are each distinct, so a viewType can be switched on
     * directly; callers pass one of these to a constructor or to setViewType.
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

    private String stringTitle;
    /**
     * These two are package-private, unlike the other fields, so code in the same package can read
     * datum and component without going through the getters.
     */
    Datum datum;
    Component component;


    private String defaultValue;
    private String stringValueHint;
    private int viewType;
    /**
     * Defaults to false and is not set by any constructor; only setTagsAdded changes it.
     */
    private boolean isTagsAdded;
    private String text;

    /**
     * ==================================Component datum============================================
     **/

    public Component getComponent() {
        return component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    /**
     * Used for rows built from a template component; datum, text, title and hint stay null.
     */
    public PreviewFieldsItemClass(int viewType, Component component) {
        this.component = component;
        this.viewType = viewType;
    }


    public Datum getDatum() {
        return datum;
    }

    public void setDatum(Datum datum) {
        this.datum = datum;
    }

    public PreviewFieldsItemClass(int viewType, Datum datum) {
        this.datum = datum;
        this.viewType = viewType;
    }

    /**
     * Single-string rows keep the string in text rather than stringTitle, so getStringTitle
     * returns null for them.
     */
    public PreviewFieldsItemClass(int viewType, String text) {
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
     * Leaves defaultValue null; use the four-argument form when a prefilled value is needed.
     */
    public PreviewFieldsItemClass(int viewType, String stringTitle, String stringValueHint) {
        this.stringTitle = stringTitle;
        this.stringValueHint = stringValueHint;
        this.viewType = viewType;
    }

    public PreviewFieldsItemClass(int viewType, String stringTitle, String stringValueHint,
                                  String defaultValue) {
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

    public boolean isTagsAdded() {
        return isTagsAdded;
    }

    public void setTagsAdded(boolean tagsAdded) {
        isTagsAdded = tagsAdded;
    }

    @Override
    public String toString() {
        // Reports only stringTitle, so rows built from a Component, a Datum or a text print null
        // there.
        return "ItemClass{" +
                ", stringTitle='" + stringTitle + '\'' +

                '}';
    }
}
