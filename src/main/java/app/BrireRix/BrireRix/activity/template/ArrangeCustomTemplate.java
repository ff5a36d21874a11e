/*
 * Shows the fields of a custom template as a draggable preview list and returns them in the order
 * the user chooses. onCreate reads the field list and the template name from the launching intent.
 * It maps each field to a preview row type and records in fieldPositions which field index each
 * row came from, because fields without a matching key or type get no row. Dragging a row swaps
 * both the preview rows and the matching fields. The create button sends the reordered field list
 * back as the activity result.
 */
package app.BrireRix.BrireRix.activity.template;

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
import app.BrireRix.BrireRix.activity.template.previewCustomTemplate.PreviewFieldsAdapterClass;
import app.BrireRix.BrireRix.activity.template.previewCustomTemplate.PreviewFieldsItemClass;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArrangeCustomTemplate extends BaseActivity {

    private ImageView btnGoBack;
    private ImageView btnClose;
    private View view;
    private EditText edTemplateName;
    private RecyclerView showSelectedItemsRecycler;
    private LinearLayout btnCreateTemplate;
    Context mContext;
    /**
     * Holds the fields in their current order. Drags reorder this list in place, and it is what
     * the create button returns.
     */
    List<Datum> defaultFields = new ArrayList<>();
    PreviewFieldsAdapterClass previewFieldsAdapterClass;
    /**
     * One preview row for each field that matched a known key or type, in display order. The
     * adapter renders this same list object.
     */
    List<PreviewFieldsItemClass> itemClasses = new ArrayList<>();
    /**
     * Maps preview row k to the index of its field in defaultFields. Example: fields [EVENT
     * (required), unknown type, text] give two rows, and positions become [0, 2].
     */
    List<Integer> fieldPositions = new ArrayList<>();
    String templateName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_custom_template);

        // Set before initView and the rest of setup, so layout managers and the adapter get a
        // non-null context.
        mContext = ArrangeCustomTemplate.this;
        initView();

        // If reading the extras throws, the empty catch swallows it, and the fields keep their
        // initial values: an empty list and an empty name.
        try {
            Intent intent = getIntent();
            intent.getExtras();
            defaultFields = (List<Datum>) getIntent().getSerializableExtra("DefaultFields");
            templateName = getIntent().getStringExtra("TemplateName");
        } catch (Exception e) {
        }

        edTemplateName.setText(templateName);
        // The name is shown for reference only; disabling the field blocks edits.
        edTemplateName.setEnabled(false);
        // Close and back both finish without calling setResult, so the caller receives
        // RESULT_CANCELED and no reordered list.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        for (int i = 0; i < defaultFields.size(); i++) {
            // Row count before this field. It is compared after the branches to tell whether a row
            // was added.
            int previewCount = itemClasses.size();
            // Required fields are matched by key. Start and end dates share LayoutEventDate, and
            // start and end times share LayoutEventTime; those four rows get display type and
            // placeholder rather than the whole field. A required field with any other key gets no
            // row.
            if (defaultFields.get(i).isRequired()) {
                if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventName, defaultFields.get(i)));
                }else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDescription, defaultFields.get(i)));
                }else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate,defaultFields.get(i).getDisplayFieldType(),defaultFields.get(i).getPlaceholder()));
                }else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime,defaultFields.get(i).getDisplayFieldType(),defaultFields.get(i).getPlaceholder()));
                }else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate,defaultFields.get(i).getDisplayFieldType(),defaultFields.get(i).getPlaceholder()));
                }else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime,defaultFields.get(i).getDisplayFieldType(),defaultFields.get(i).getPlaceholder()));
                }
            } else {
                // Optional fields are matched by type, ignoring case. Date, file, time and image
                // rows get display type and placeholder; color gets display type and default
                // value; the rest get the whole field. An unmatched type adds no row.
                if (defaultFields.get(i).getType().equalsIgnoreCase("text")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutString, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("number")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNumber, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("date")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("file")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDocument, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("email")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEmail, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("phonenumber")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPhone, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("dropdown")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDropdown, defaultFields.get(i)));
                }else if (defaultFields.get(i).getType().equalsIgnoreCase("textarea")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNotes, defaultFields.get(i)));
                }else if (defaultFields.get(i).getType().equalsIgnoreCase("url")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutWeblink, defaultFields.get(i)));
                }else if (defaultFields.get(i).getType().equalsIgnoreCase("time")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                }else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutImage, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                }else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutColor, defaultFields.get(i).getDisplayFieldType(),defaultFields.get(i).getDefaultValue()));
                }else if (defaultFields.get(i).getType().equalsIgnoreCase("tags")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTag, defaultFields.get(i)));
                }else if (defaultFields.get(i).getType().equalsIgnoreCase("reminder")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutReminder, defaultFields.get(i)));
                }else if (defaultFields.get(i).getType().equalsIgnoreCase("priority")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPriority, defaultFields.get(i)));
                }else if (defaultFields.get(i).getType().equalsIgnoreCase("frequency")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutFrequency, defaultFields.get(i)));
                }else if (defaultFields.get(i).getType().equalsIgnoreCase("location")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutLocation, defaultFields.get(i)));
                }else if (defaultFields.get(i).getType().equalsIgnoreCase("currency")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutCurrency, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("child-template")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutChildTemplate, defaultFields.get(i)));
                }



            }
            // Records the field index only when a row was added, which keeps fieldPositions the
            // same length as itemClasses.
            if (itemClasses.size() > previewCount) {
                fieldPositions.add(i);
            }
        }

        showSelectedItemsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The callback is a field set when the object is constructed, so it already exists here.
        // previewFieldsAdapterClass is assigned just below, before any drag can call onMove.
        ItemTouchHelper ith = new ItemTouchHelper(_ithCallback);
        ith.attachToRecyclerView(showSelectedItemsRecycler);
        previewFieldsAdapterClass = new PreviewFieldsAdapterClass(itemClasses, mContext);
        showSelectedItemsRecycler.setAdapter(previewFieldsAdapterClass);

        btnCreateTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Sends the list back under the same "DefaultFields" key it arrived with, in the
                // dragged order. The cast is needed to choose the Serializable overload of
                // putExtra.
                intent.putExtra("DefaultFields", (Serializable) defaultFields);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Allows drags in all four directions and no swipe. A long press starts a drag because
     * ItemTouchHelper.Callback enables that by default.
     */
    ItemTouchHelper.Callback _ithCallback = new ItemTouchHelper.Callback() {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Swap both the preview items and the backing fields so their order stays in sync
            Collections.swap(itemClasses, source.getAdapterPosition(), target.getAdapterPosition());
            // Reports the move so the adapter animates it instead of rebinding the whole list.
            previewFieldsAdapterClass.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
            Log.d("SwapList", String.valueOf(itemClasses.toString()));
            Log.d("SwapList1", String.valueOf(defaultFields.toString()));
            // fieldPositions needs no update: rows k1 and k2 swap, and so do the fields at
            // fieldPositions[k1] and fieldPositions[k2], so each row's index still points at its
            // own field. Example: with positions [0, 2], dragging row 1 onto row 0 swaps rows 0
            // and 1 and fields 0 and 2, while the unmatched field at index 1 stays put.
            Collections.swap(defaultFields, fieldPositions.get(source.getAdapterPosition()), fieldPositions.get(target.getAdapterPosition()));
            Log.d("SwapList2", String.valueOf(defaultFields.toString()));
            // Returning true tells ItemTouchHelper the move was applied, so the drag continues
            // from the new position.
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder) {
            final int dragFlags = ItemTouchHelper.UP |
                    ItemTouchHelper.DOWN |
                    ItemTouchHelper.START |
                    ItemTouchHelper.END;
            // Only drag directions are set for the drag state, so swiping is off and onSwiped is
            // not reached.
            return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        }

    };

    /**
     * Caches the view references. It must run after setContentView so the ids resolve in
     * activity_arrange_custom_template.
     */
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        btnClose = findViewById(R.id.btnClose);
        view = findViewById(R.id.view);
        edTemplateName = findViewById(R.id.edTemplateName);
        showSelectedItemsRecycler = findViewById(R.id.showSelectedItemsRecycler);
        btnCreateTemplate = findViewById(R.id.btnCreateTemplate);
    }
}
