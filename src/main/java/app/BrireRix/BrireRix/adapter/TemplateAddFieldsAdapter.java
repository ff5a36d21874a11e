/*
 * Lists the field types a user can add to a template inside a popup, showing each type's name with
 * a matching icon, and hands the tapped type back to the hosting screen. The adapter's Context is
 * also the receiver of the tap. On a tap, the item's key gets a random suffix, the item is passed
 * to the host's AddTemplateField, and the popup given to the constructor is dismissed. The list is
 * shared with the caller and the tapped item is changed in place, so the caller sees the new key.
 * showProgressBar only toggles the app-wide WaitingDialog and plays no part in binding.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.template.CustomTemplateManageFields;
import app.BrireRix.BrireRix.activity.template.EditCustomTemplate;
import app.BrireRix.BrireRix.activity.template.editTemplate.EditTemplateActivity;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;
import app.BrireRix.BrireRix.extras.RandomString;
import app.BrireRix.BrireRix.extras.WaitingDialog;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class TemplateAddFieldsAdapter extends RecyclerView.Adapter<TemplateAddFieldsAdapter.ItemViewHolder> {

    /**
     * Shared with the caller; getItemCount reads its size on every call, so the item count follows
     * the caller's list.
     */
    List<Datum> fieldsList;
    /**
     * Used for Glide, for drawable lookup and for WaitingDialog, and cast to the host activity on
     * a tap, so it has to be one of the three template screens.
     */
    Context context;
    PopupWindow popupWindow;
    private LayoutInflater inflater = null;

    public TemplateAddFieldsAdapter(List<Datum> fieldsList, Context context, PopupWindow popupWindow) {
        this.context = context;
        this.fieldsList = fieldsList;
        this.popupWindow = popupWindow;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, because RecyclerView attaches the
        // row itself; the parent only supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_add_more_field, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int position) {
        // Any exception during binding is swallowed, and the row then keeps the icon and click
        // listener of the view it was recycled from. A null display type gets the default icon.
        try {

            // TextView.setText shows an empty label for null, so a null display type gives a blank
            // name beside the default icon.
            itemViewHolder.tvFieldName.setText(fieldsList.get(position).getDisplayFieldType());

            // Null is tested first because the equalsIgnoreCase calls below would throw on a null
            // receiver. Matching ignores case, so "TEXT" and "text" both get the Text icon.
            if (fieldsList.get(position).getDisplayFieldType() == null) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_default_field_icon)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Text")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_string_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Notes")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_notes_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Email")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_email_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Web Link")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_url_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Dropdown List")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_picklist_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Time")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_clock_template)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Date")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_calendar_icon)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Attachments")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_attachment_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Repeats")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_frequency_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Reminder")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_reminder_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Child Template")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_child_template_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Priority")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_priority_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Color")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_color_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Images")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_images_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Tags")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_tags_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Currency")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_currency_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Location")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_location_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Number")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_number_logo)).into(itemViewHolder.ivFieldLogo);
            } else if (fieldsList.get(position).getDisplayFieldType().equalsIgnoreCase("Phone Number")) {
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_phone_logo)).into(itemViewHolder.ivFieldLogo);
            } else {
                // Any display type not matched above gets the same default icon as null; a variant
                // spelling such as "Weblink" without the space lands here.
                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_default_field_icon)).into(itemViewHolder.ivFieldLogo);
            }


            // Each bind replaces the recycled row's listener; the new one captures the position
            // passed to this bind call rather than reading the holder's current position.
            itemViewHolder.btnClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The host screen is found by type-testing the Context. All three branches
                    // build the key the same way and differ only in which activity's
                    // AddTemplateField receives the item.
                    if (context instanceof CustomTemplateManageFields) {
                        // The new key is the item's current key, then an underscore, then five
                        // RandomString values of lengths 8, 4, 4, 4 and 12 joined by hyphens; for
                        // key "email" the result starts with "email_".
                        String uniqID = fieldsList.get(position).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString()
                                + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();
                        // Set before the hand-off so the host receives the item with its new key.
                        // Because this is the list's own object, a later tap on the same row
                        // builds on the key set here.
                        fieldsList.get(position).setKey(uniqID);
                        ((CustomTemplateManageFields) context).AddTemplateField(fieldsList.get(position));
                        // Runs only after the host call returns, so an exception from
                        // AddTemplateField leaves the popup open and escapes the click handler.
                        popupWindow.dismiss();
                    } else if (context instanceof EditTemplateActivity) {
                        String uniqID = fieldsList.get(position).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString()
                                + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();
                        fieldsList.get(position).setKey(uniqID);
                        ((EditTemplateActivity) context).AddTemplateField(fieldsList.get(position));
                        popupWindow.dismiss();
                    } else {
                        String uniqID = fieldsList.get(position).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString()
                                + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();
                        fieldsList.get(position).setKey(uniqID);
                        ((EditCustomTemplate) context).AddTemplateField(fieldsList.get(position));
                        popupWindow.dismiss();
                    }
                }
            });

        } catch (Exception ex) {
        }
    }

    /**
     * Independent of the list: shows or hides the shared WaitingDialog using this adapter's
     * Context.
     */
    public void showProgressBar(boolean isProgressBarVisible) {
        if (isProgressBarVisible) {
            WaitingDialog.show(context);
        } else {
            WaitingDialog.dismiss();
        }
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw NullPointerException; an empty list shows no rows.
        return fieldsList.size();
    }


    /**
     * Looks up the three views once per inflated row so that binding doesn't repeat findViewById;
     * btnClick, not the root view, receives the tap listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivFieldLogo;
        private TextView tvFieldName;
        private LinearLayout btnClick;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivFieldLogo = itemView.findViewById(R.id.ivFieldLogo);
            tvFieldName = itemView.findViewById(R.id.tvFieldName);
            btnClick = itemView.findViewById(R.id.btnClick);
        }
    }


}
