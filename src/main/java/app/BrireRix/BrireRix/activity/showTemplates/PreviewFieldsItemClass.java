/*
 * Holds one row of a template preview list: a view-type code from the Layout constants plus
 * whichever payload its constructor fills. The payload is a template field Datum, a Component, a
 * single text, or a title and hint pair with an optional default value. Fields that the chosen
 * constructor does not set stay null, so code reading an item should branch on getViewType()
 * before using the payload.
 */
package app.BrireRix.BrireRix.activity.showTemplates;

import app.BrireRix.BrireRix.api.response.myTemplates.Component;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;

public class PreviewFieldsItemClass {

    /**
     * View-type codes run from 0 to 22, each used once. LayoutDate takes 0, so the string type
     * starts at 1 rather than the date type.
     */
    public  static final int LayoutString = 1;
    public  static final int LayoutNumber = 2;
    public  static final int LayoutDocument = 3;
    public  static final int LayoutEmail = 4;
    public  static final int LayoutPhone = 5;
    public  static final int LayoutDate = 0;
    public  static final int LayoutDropdown = 6;
    public  static final int LayoutEventName = 7;
    public  static final int LayoutEventDescription = 8;
    public  static final int LayoutEventDate = 9;
    public  static final int LayoutEventTime = 10;
    public  static final int LayoutEventPerson = 11;
    public  static final int LayoutNotes = 12;
    public  static final int LayoutWeblink = 13;
    public  static final int LayoutTime = 14;
    public  static final int LayoutImage = 15;
    public  static final int LayoutColor = 16;
    public  static final int LayoutTag = 17;
    public  static final int LayoutReminder = 18;
    public  static final int LayoutPriority = 19;
    public  static final int LayoutFrequency = 20;
    public  static final int LayoutLocation = 21;
    public  static final int LayoutCurrency = 22;


    /**
     * Selects which of the payload fields below carries meaning for this item.
     */
    private int viewType;
    private String stringTitle;
    private String stringValueHint;
   private String text;
   private String defaultValue;

    public Component getComponent() {
        return component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    Component component;

    public Datum getDatum() {
        return datum;
    }

    public void setDatum(Datum datum) {
        this.datum = datum;
    }

    Datum datum;


    /**
     * Only datum and viewType are set; component, text, title, hint and default value remain null.
     */
    public PreviewFieldsItemClass(int viewType, Datum item){
        this.datum= item;
        this.viewType = viewType;
    }
    /**
     * Only component and viewType are set; datum and the string fields remain null.
     */
    public PreviewFieldsItemClass(int viewType, Component item){
        this.component = item;
        this.viewType = viewType;
    }

    /**
     * Single-text form; title and hint stay null, so getStringTitle() returns null for these
     * items.
     */
    public PreviewFieldsItemClass(int viewType, String text){
        this.text= text;
        this.viewType = viewType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Title and hint form; defaultValue stays null unless set later or the four-argument
     * constructor is used instead.
     */
    public PreviewFieldsItemClass(int viewType, String stringTitle, String stringValueHint){
        this.stringTitle= stringTitle;
        this.stringValueHint=stringValueHint;
        this.viewType = viewType;
    }
    public PreviewFieldsItemClass(int viewType, String stringTitle, String stringValueHint,String defaultValue){
        this.stringTitle= stringTitle;
        this.stringValueHint=stringValueHint;
        this.viewType = viewType;
        this.defaultValue=defaultValue;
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

    /**
     * Prints only stringTitle, and because the first appended piece starts with a comma the output
     * reads like ItemClass{, stringTitle='Name'} for a title of "Name".
     */
    @Override
    public String toString() {
        return "ItemClass{" +
                ", stringTitle='" + stringTitle + '\'' +
                '}';
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
