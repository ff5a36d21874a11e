/*
 * Adapts the shared manage-fields adapter to the edit-template screen. It reads each row's view
 * type, field data, title and hint from this package's item class, and sends saves and deletes to
 * the hosting EditTemplateActivity. The rows live in the parent's itemClassList, and mContext must
 * be that activity, because save and delete cast it.
 */
package app.BrireRix.BrireRix.activity.template.editTemplate;

import android.content.Context;

import app.BrireRix.BrireRix.api.response.templatefield.Datum;

import java.util.List;

/**
 * The field rows of EditTemplateActivity: the rows, dialogs and actions of the new-template
 * screen's adapter, read from this package's item class and saved into EditTemplateActivity,
 * which has no separate tag list (tags go to UpdateSelectedList).
 */
public class ManageFieldsAdapterClass extends app.BrireRix.BrireRix.activity.template.customTemplateManageFields.ManageFieldsAdapterClass {

    public ManageFieldsAdapterClass(List<ManageFieldsItemClass> itemClassList, Context mContext) {
        // The parent constructor takes the context first, so the two arguments are passed in
        // swapped order.
        super(mContext, itemClassList);
    }

    private ManageFieldsItemClass item(int position) {
        // Every element of itemClassList must be this package's ManageFieldsItemClass, or this
        // cast throws ClassCastException.
        return (ManageFieldsItemClass) itemClassList.get(position);
    }

    @Override
    protected int viewType(int position) {
        return item(position).getViewType();
    }

    @Override
    protected Datum datum(int position) {
        return item(position).getDatum();
    }

    @Override
    protected String title(int position) {
        return item(position).getStringTitle();
    }

    @Override
    protected String hint(int position) {
        return item(position).getStringValueHint();
    }

    @Override
    protected void setTitle(int position, String title, String hint) {
        // Only the row object is changed here; redrawing the row is left to the caller.
        item(position).setStringTitle(title);
        item(position).setStringValueHint(hint);
    }

    @Override
    protected void save(int pos, String label, String placeholder, String defaultValue) {
        EditTemplateActivity host = (EditTemplateActivity) mContext;
        int type = viewType(pos);
        // The row's view type picks the host list. For example, type 8 goes to UpdateDefaultList
        // and type 0 to UpdateDateList, and in both cases defaultValue is dropped.
        if (type >= 7 && type <= 10) {
            host.UpdateDefaultList(label, placeholder, pos);
        } else if (type == 0) {
            host.UpdateDateList(label, placeholder, pos);
        } else if (type == 14) {
            host.UpdateTimeList(label, placeholder, pos);
        } else if (type == 16) {
            host.UpdateColorList(label, placeholder, pos);
        } else if (defaultValue != null) {
            host.UpdateSelectedList(label, placeholder, pos, defaultValue);
        } else {
            host.UpdateSelectedList(label, placeholder, pos);
        }
    }

    @Override
    protected void delete(int pos) {
        ((EditTemplateActivity) mContext).DeleteDataFromList(pos);
    }
}
