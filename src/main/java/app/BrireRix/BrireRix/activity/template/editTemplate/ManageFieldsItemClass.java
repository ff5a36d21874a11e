/*
 * Models one row in a list of template fields. Each row has an int view type drawn from the Layout
 * constants and one payload, which depends on the constructor used: a Datum, a Component, a single
 * text string, or a title and hint pair. ArrangeEditTemplate builds these rows from Datum fields
 * and from label and placeholder strings. Fields the constructor does not set stay null until a
 * setter fills them, and toString reports only the title.
 */
package app.BrireRix.BrireRix.activity.template.editTemplate;

import app.BrireRix.BrireRix.api.response.myTemplates.Component;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;

public class ManageFieldsItemClass {
    /**
     * The codes run from 0 to 23, each used once; viewType is kept without any range check.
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

    Datum datum;

    /**
     * Package-private like datum; within this class it is set only by the Component constructor or
     * by setComponent.
     */
    Component component;

    private String text;

    public Component getComponent() {
        return component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    public Datum getDatum() {
        return datum;
    }

    public void setDatum(Datum datum) {
        this.datum = datum;
    }


    public ManageFieldsItemClass(int viewType, Datum datum) {
        this.datum = datum;
        this.viewType = viewType;
    }

    /**
     * Row backed by a Component; datum, text, title and hint stay null.
     */
    public ManageFieldsItemClass(int viewType, Component component) {
        this.component = component;
        this.viewType = viewType;
    }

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
     * ArrangeEditTemplate uses this for date, time, event date and time, file, image and colour
     * fields, so datum stays null for those rows.
     */
    public ManageFieldsItemClass(int viewType, String stringTitle, String stringValueHint) {
        this.stringTitle = stringTitle;
        this.stringValueHint = stringValueHint;
        this.viewType = viewType;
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
        // Yields, for example, ItemClass{, stringTitle='Name'}; the view type and payloads are
        // left out.
        return "ItemClass{" +
                ", stringTitle='" + stringTitle + '\'' +
                '}';
    }
}
