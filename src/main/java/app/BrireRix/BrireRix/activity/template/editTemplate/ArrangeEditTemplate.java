/*
 * Shows a template's fields as draggable rows so the user can change their order, then returns the
 * reordered list. onCreate reads the field list and template name from the launching Intent, shows
 * the name read-only, and calls setData. setData turns each field into a row and records in
 * rowFieldIndex which field each row came from. On every drag step, the ItemTouchHelper callback
 * swaps rows in itemClasses and, through that mapping, the matching entries in defaultFields. Save
 * hands defaultFields back with RESULT_OK, while the back button finishes without setting a
 * result.
 */
package app.BrireRix.BrireRix.activity.template.editTemplate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArrangeEditTemplate extends BaseActivity {

    /**
     * Starts empty and is replaced in onCreate by the list from the Intent. Drags reorder it in
     * place, and Save returns it.
     */
    List<Datum> defaultFields = new ArrayList<>();
    String templateName = "";
    String templateID = "";

    /**
     * Rows in screen order. The adapter is given this same list, so swaps made here are what it
     * displays.
     */
    List<ManageFieldsItemClass> itemClasses = new ArrayList<>();
    // Position in defaultFields of the field behind each row, in row order.
    List<Integer> rowFieldIndex = new ArrayList<>();
    ArrangeManageFieldsAdapterClass manageFieldsAdapterClass;

    Context mContext;

    private View view;
    private ImageView btnGoBack;
    private EditText edTemplateName;
    private RecyclerView showSelectedItemsRecycler;
    private LinearLayout btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_edit_template);
        mContext = this;
        initView();
        // Any exception while reading the extras is swallowed. Values assigned before the failure
        // are kept, and the rest stay at their initial empty values.
        try {
            Bundle args = getIntent().getExtras();
            defaultFields = (List<Datum>) getIntent().getSerializableExtra("DefaultFields");
            templateName = getIntent().getStringExtra("TemplateName");
        } catch (Exception e) {

        }
        edTemplateName.setText(templateName);
        // The name cannot be edited here; this screen changes only the field order.
        edTemplateName.setEnabled(false);

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs after initView, because it needs the RecyclerView, and after the extras are read,
        // because it walks defaultFields.
        setData();

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extra other than the field list is returned. Since the drags already
                // reordered defaultFields, it is sent as it stands.
                Intent intent = new Intent();
                intent.putExtra("DefaultFields", (Serializable) defaultFields);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    public void setData() {

        // Each pass adds at most one row, which is what lets the check at the end of the loop link
        // a new row to field i.
        for (int i = 0; i < defaultFields.size(); i++) {

            // Required fields are matched by key, not type. A required field with any other key
            // yields no row, because the type branches sit in the else chain.
            if (defaultFields.get(i).isRequired()) {
                if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventName, defaultFields.get(i)));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDescription, defaultFields.get(i)));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                    // Date and time rows get the label and placeholder strings instead of the
                    // Datum, so the row itself keeps no link to its field; rowFieldIndex supplies
                    // that link.
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                    // Start and end dates share LayoutEventDate, and start and end times share
                    // LayoutEventTime, so the view type alone does not tell them apart.
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("text")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutString, defaultFields.get(i)));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("number")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutNumber, defaultFields.get(i)));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("date")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDate, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("file")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDocument, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("email")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEmail, defaultFields.get(i)));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("phonenumber")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutPhone, defaultFields.get(i)));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("dropdown")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDropdown, defaultFields.get(i)));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("textarea")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutNotes, defaultFields.get(i)));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("url")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutWeblink, defaultFields.get(i)));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("time")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutTime, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutImage, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("tags")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutTag, defaultFields.get(i)));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                // For colour fields, the default value goes into the hint slot instead of the
                // placeholder.
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutColor, defaultFields.get(i).getLabel(), defaultFields.get(i).getDefaultValue()));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("reminder")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutReminder, defaultFields.get(i)));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("priority")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutPriority, defaultFields.get(i)));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("frequency")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutFrequency, defaultFields.get(i)));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("location")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutLocation, defaultFields.get(i)));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("currency")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutCurrency, defaultFields.get(i)));
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("child-template")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutChildTemplate, defaultFields.get(i)));
            }
            // A row was added in this pass exactly when itemClasses is now longer than
            // rowFieldIndex. Example: fields [text, unknown type, number] give rows 0 and 1 with
            // rowFieldIndex [0, 2]; index 1 gets no row, and its field stays at position 1.
            if (itemClasses.size() > rowFieldIndex.size()) {
                rowFieldIndex.add(i);
            }
        }

        showSelectedItemsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Attaching the helper is what makes rows draggable; it calls _ithCallback for each move.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(_ithCallback);
        itemTouchHelper.attachToRecyclerView(showSelectedItemsRecycler);
        // The adapter shares itemClasses, so the swap in onMove changes what it shows once it is
        // notified.
        manageFieldsAdapterClass = new ArrangeManageFieldsAdapterClass(itemClasses, mContext);
        showSelectedItemsRecycler.setAdapter(manageFieldsAdapterClass);


    }

    /**
     * rowFieldIndex is never changed after setData. Swapping rows a and b together with the fields
     * at rowFieldIndex[a] and rowFieldIndex[b] leaves row a's field at rowFieldIndex[a] again, so
     * the mapping holds across drags. Example: with rowFieldIndex [0, 2], dragging row 0 onto row
     * 1 swaps defaultFields[0] and defaultFields[2], and the field at index 1, which has no row,
     * does not move.
     */
    ItemTouchHelper.Callback _ithCallback = new ItemTouchHelper.Callback() {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // swap the dragged item with the target in both the display list and the field list
            Collections.swap(itemClasses, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            // Notifies only the moved row, so the adapter animates the change instead of rebinding
            // every row.
            manageFieldsAdapterClass.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());

            Log.d("SwapList", itemClasses.toString());
            Log.d("SwapList1", defaultFields.toString());

            // The fields behind the two rows are swapped in defaultFields, so the returned order
            // matches the screen even when some fields produced no row.
            Collections.swap(defaultFields, rowFieldIndex.get(viewHolder.getAdapterPosition()), rowFieldIndex.get(target.getAdapterPosition()));
            Log.d("SwapList2", defaultFields.toString());
            // Returning true tells ItemTouchHelper the move was applied, so the drag continues
            // from the new position.
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Drag is allowed in all four directions. No swipe flags are set, so a swipe never
            // starts.
            return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG,
                    ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.START | ItemTouchHelper.END);
        }

        // Left empty because getMovementFlags does not enable swiping.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }
    };

    /**
     * Binds the views from the layout set in onCreate, so it must run after setContentView.
     */
    private void initView() {

        btnGoBack = findViewById(R.id.btnGoBack);
        view = findViewById(R.id.view);
        edTemplateName = findViewById(R.id.edTemplateName);

        showSelectedItemsRecycler = findViewById(R.id.showSelectedItemsRecycler);

        btnSave = findViewById(R.id.btnSave);
    }
}
