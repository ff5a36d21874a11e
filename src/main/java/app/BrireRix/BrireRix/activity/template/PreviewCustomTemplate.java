/*
 * Shows a read-only preview of a custom template's fields and submits the finished template to the
 * server. onCreate reads the field list and name from the launching intent, turns each field into
 * a preview row item and hands those rows to a RecyclerView adapter. The arrange and edit screens
 * receive the same list and send back a replacement, which onActivityResult copies into the shared
 * defaultFields list before rebuilding the rows. When creation is confirmed in a popup,
 * CreateCustomTemplate turns defaultFields and templateName into a JSON body, and SendDataToServer
 * makes the network call and handles its result.
 */
package app.BrireRix.BrireRix.activity.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.template.previewCustomTemplate.PreviewFieldsAdapterClass;
import app.BrireRix.BrireRix.activity.template.previewCustomTemplate.PreviewFieldsItemClass;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.createtemplate.CreateTemplateResponse;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, which supplies the showProgressBar calls used around the network request
 * in SendDataToServer.
 */
public class PreviewCustomTemplate extends BaseActivity {
    private ImageView btnGoBack, btnClose;
    private View view;
    private EditText edTemplateName;
    private RecyclerView showSelectedItemsRecycler;
    /**
     * parent is the view the error Snackbar attaches to when the server rejects the template.
     */
    private LinearLayout btnCreateTemplate, parent;
    private Button btnEditFields, btnArrangeFields;
    /**
     * Replaced by a new instance each time the rows are rebuilt. onActivityResult calls
     * notifyDataSetChanged on the current instance after clearing the lists, then assigns a fresh
     * one.
     */
    PreviewFieldsAdapterClass previewFieldsAdapterClass;
    /**
     * Set to this at the start of onCreate, before any listener can run. It serves as the Context
     * for intents, the adapter, toasts and the inflater and window service constants.
     */
    Context mContext;
    /**
     * Filled from the intent extra, replaced by the edit screen's result, and sent as
     * template_name. If the extra is absent, getStringExtra returns null and that null replaces
     * the empty-string initial value.
     */
    String templateName = "";
    /**
     * Holds the template's fields: the same list object is passed to the arrange and edit screens,
     * mapped into itemClasses and serialized by CreateCustomTemplate. After onCreate assigns it
     * from the intent, onActivityResult changes its contents in place with clear and addAll rather
     * than reassigning it.
     */
    List<Datum> defaultFields = new ArrayList<>();
    /**
     * One preview row per field the mapping recognizes, in defaultFields order. It can be shorter
     * than defaultFields because unmatched fields get no row.
     */
    List<PreviewFieldsItemClass> itemClasses = new ArrayList<>();

    /**
     * Request codes passed to startActivityForResult and compared in onActivityResult to tell an
     * arrange result (1) from an edit result (2). They are plain instance fields, so both launch
     * and compare sites read the same values.
     */
    int ARRANGE_FIELDS_REQUEST = 1;
    int EDIT_FIELDS_REQUEST = 2;

    /**
     * Order matters here: layout and view binding first, then the intent extras, then the
     * listeners, and finally the rows and adapter, because the mapping needs defaultFields and the
     * adapter needs the bound RecyclerView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById only finds views in the
        // inflated content.
        setContentView(R.layout.activity_preview_custom_template);
        mContext = this;
        initView();

        // Reads the field list under "DefaultFields" and the name under "TemplateName". Any
        // exception thrown while reading is swallowed without logging. The cast to List<Datum> is
        // unchecked, so the element types are not verified at this point.
        try {
            getIntent().getExtras();
            defaultFields = (List<Datum>) getIntent().getSerializableExtra("DefaultFields");
            templateName = getIntent().getStringExtra("TemplateName");

        } catch (Exception e) {
        }

        // The name is displayed but disabled, so the user cannot type into it here. It changes
        // only through the edit screen's result.
        edTemplateName.setText(templateName);
        edTemplateName.setEnabled(false);

        // Hands the current field list and name to ArrangeCustomTemplate. Its reordered list comes
        // back through onActivityResult with ARRANGE_FIELDS_REQUEST and replaces the preview rows.
        btnArrangeFields.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, ArrangeCustomTemplate.class);
                i.putExtra("DefaultFields", (Serializable) defaultFields);
                i.putExtra("TemplateName", templateName);
                startActivityForResult(i, ARRANGE_FIELDS_REQUEST);
            }
        });

        // Close and back both just finish this screen without sending anything, returning to the
        // activity that launched it.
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

        // Unlike arrange, the edit result also carries a TemplateName, which onActivityResult
        // writes to both the text field and templateName.
        btnEditFields.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent i = new Intent(mContext, EditCustomTemplate.class);
                i.putExtra("DefaultFields", (Serializable) defaultFields);
                i.putExtra("TemplateName", templateName);
                startActivityForResult(i, EDIT_FIELDS_REQUEST);
            }
        });

        // Builds the preview rows. Required fields are matched by key and optional fields by type,
        // both ignoring case. A required field whose key is none of the six EVENT keys gets no
        // row, and an optional field with an unrecognized type is skipped. For example, EVENT
        // (required), PERSON (required) and a field of type text give two rows: LayoutEventName
        // and LayoutString.
        for (int i = 0; i < defaultFields.size(); i++) {

            // isRequired decides which string picks the layout: getKey in this branch, getType in
            // the else branch.
            if (defaultFields.get(i).isRequired()) {

                if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventName, defaultFields.get(i)));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDescription, defaultFields.get(i)));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                    // Start and end dates share LayoutEventDate, and start and end times share
                    // LayoutEventTime. These rows receive only the display field type and
                    // placeholder, not the whole Datum.
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                }

            } else {

                // Optional fields of type text, number, email, phonenumber, dropdown, textarea,
                // url, tags, reminder, priority, frequency, location, currency and child-template
                // get rows built from the whole Datum. Date, file, time and image get rows built
                // from the display type and placeholder.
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
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("textarea")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNotes, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("url")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutWeblink, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("time")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutImage, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                    // Color is the one row built from getDefaultValue, where the date, file, time
                    // and image rows pass getPlaceholder.
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutColor, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getDefaultValue()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("tags")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTag, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("reminder")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutReminder, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("priority")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPriority, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("frequency")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutFrequency, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("location")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutLocation, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("currency")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutCurrency, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("child-template")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutChildTemplate, defaultFields.get(i)));
                }

            }

        }

        // The adapter is created only after itemClasses is filled, so the first layout pass
        // already has every row.
        showSelectedItemsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        previewFieldsAdapterClass = new PreviewFieldsAdapterClass(itemClasses, mContext);
        showSelectedItemsRecycler.setAdapter(previewFieldsAdapterClass);

        // Create only opens the confirmation popup, anchored at the tapped view. Nothing is sent
        // until that popup's Create button is tapped.
        btnCreateTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenCreatePopup(v);
            }
        });

    }

    /**
     * Only RESULT_OK changes state; a cancelled arrange or edit leaves defaultFields, itemClasses
     * and the name as they were. Both branches replace the list contents in place, then rebuild
     * every row with the same mapping as onCreate. Any change to that mapping has to be made in
     * all three places to keep the screens consistent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ARRANGE_FIELDS_REQUEST) {

            if (resultCode == RESULT_OK) {

                // The returned list is read before defaultFields is cleared. The log line that
                // follows prints the list as it was before the replacement.
                List<Datum> updatedList = (List<Datum>) data.getSerializableExtra("DefaultFields");
                Log.d("UpdatedList", defaultFields.toString());

                // Steps run in this order: clear both lists, notify the current adapter, then add
                // the returned fields. Because defaultFields keeps its identity, later arrange or
                // edit launches and CreateCustomTemplate read the updated contents. A fresh
                // adapter is installed below once itemClasses is rebuilt.
                defaultFields.clear();
                itemClasses.clear();
                previewFieldsAdapterClass.notifyDataSetChanged();
                defaultFields.addAll(updatedList);

                // Same key and type mapping as onCreate, applied to the returned order, so the
                // rows follow the new field order. For example, moving a text field ahead of a
                // date field puts LayoutString before LayoutDate.
                for (int i = 0; i < defaultFields.size(); i++) {

                    if (defaultFields.get(i).isRequired()) {

                        if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventName, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDescription, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                        } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                        } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                        } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                        }

                    } else {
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
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("textarea")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNotes, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("url")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutWeblink, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("time")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutImage, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutColor, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getDefaultValue()));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("tags")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTag, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("reminder")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutReminder, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("priority")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPriority, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("frequency")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutFrequency, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("location")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutLocation, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("currency")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutCurrency, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("child-template")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutChildTemplate, defaultFields.get(i)));
                        }
                    }

                }

                // A new layout manager and adapter replace the old ones instead of reusing the
                // current adapter. previewFieldsAdapterClass therefore always refers to the
                // adapter the RecyclerView is showing, which the next result's
                // notifyDataSetChanged relies on.
                showSelectedItemsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                previewFieldsAdapterClass = new PreviewFieldsAdapterClass(itemClasses, mContext);
                showSelectedItemsRecycler.setAdapter(previewFieldsAdapterClass);
            }
        } else if (requestCode == EDIT_FIELDS_REQUEST) {

            // Edit result: besides the field list, the name comes back. It is written to
            // templateName, which CreateCustomTemplate later sends as template_name.
            if (resultCode == RESULT_OK) {

                List<Datum> updatedList = (List<Datum>) data.getSerializableExtra("DefaultFields");
                // If the result has no TemplateName extra, getStringExtra gives null and the text
                // field shows empty.
                templateName = data.getStringExtra("TemplateName");
                edTemplateName.setText(templateName);
                edTemplateName.setEnabled(false);
                Log.d("UpdatedList", defaultFields.toString());

                defaultFields.clear();
                itemClasses.clear();
                previewFieldsAdapterClass.notifyDataSetChanged();
                defaultFields.addAll(updatedList);

                // Rebuilds the rows from the edited list with the same mapping used in onCreate
                // and in the arrange branch.
                for (int i = 0; i < defaultFields.size(); i++) {

                    if (defaultFields.get(i).isRequired()) {

                        if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventName, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDescription, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                        } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                        } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                        } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                        }

                    } else {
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
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("textarea")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNotes, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("url")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutWeblink, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("time")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutImage, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutColor, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getDefaultValue()));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("tags")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTag, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("reminder")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutReminder, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("priority")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPriority, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("frequency")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutFrequency, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("location")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutLocation, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("currency")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutCurrency, defaultFields.get(i)));
                        } else if (defaultFields.get(i).getType().equalsIgnoreCase("child-template")) {
                            itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutChildTemplate, defaultFields.get(i)));
                        }
                    }

                }

                // As in the arrange branch, a fresh adapter over the rebuilt itemClasses replaces
                // the old one.
                showSelectedItemsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                previewFieldsAdapterClass = new PreviewFieldsAdapterClass(itemClasses, mContext);
                showSelectedItemsRecycler.setAdapter(previewFieldsAdapterClass);
            }
        }
    }

    /**
     * Shows a full-screen create confirmation. No swaps it for the cancel popup, anchored to the
     * same view v. Create reads the stored token and starts building and sending the template. The
     * popup is focusable (last constructor argument true), so it takes touches and the back key
     * while shown.
     */
    public void OpenCreatePopup(View v) {
        // mContext.LAYOUT_INFLATER_SERVICE is the static Context constant reached through an
        // instance, the same value as Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.dialog_create_template, null);

        final PopupWindow popupWindow = new PopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        final LinearLayout btnNo = customView.findViewById(R.id.btnNo);
        final LinearLayout btnCreate = customView.findViewById(R.id.btnCreate);

        // Dismisses first and then opens the cancel popup, so only one of the two popups is shown
        // at a time.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                OpenCancelPopup(v);
            }
        });

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token from SaveSharedPreference is passed unchanged as the request's token
                // argument. CreateCustomTemplate returns once the call is queued, so the popup
                // closes right away while the progress bar stays up until a response arrives.
                String token = SaveSharedPreference.getToken();
                CreateCustomTemplate(token, defaultFields);
                popupWindow.dismiss();
            }
        });

        // The dim is applied only after showAtLocation. The content view's parent container and
        // its WindowManager.LayoutParams exist only once the popup window is attached.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

        // Adds FLAG_DIM_BEHIND to the popup's own window and sets dimAmount to 0.7 on the 0 to 1
        // scale, where 0 means no dimming. updateViewLayout then pushes the changed parameters to
        // the window manager.
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) this.getSystemService(mContext.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Asks whether to abandon the template. Cancel only dismisses this popup and leaves the
     * preview as it was. Yes leaves for the dashboard without sending anything. Dimming and focus
     * work the same way as in OpenCreatePopup.
     */
    public void OpenCancelPopup(View v) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.dialog_cancel_template, null);

        final PopupWindow popupWindow = new PopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        final LinearLayout btnCancel = customView.findViewById(R.id.btnCancel);
        final LinearLayout btnYes = customView.findViewById(R.id.btnYes);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dashboard is started with back=TemplatePage, the same extra used after a
                // successful create. finishAffinity then finishes this activity and the activities
                // below it in the task that share its affinity, so back does not return to the
                // template screens.
                Intent i = new Intent(mContext, DashboardActivity.class);
                i.putExtra("back", "TemplatePage");
                startActivity(i);
                finishAffinity();

                // Runs after finishAffinity; finishing does not stop the rest of this click
                // handler, so the popup is still dismissed.
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) this.getSystemService(mContext.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Serializes datumList into {template_name, components, linkedTemplates}. Each recognized
     * field becomes one component with type, key, label, placeholder, defaultValue, options,
     * editable, is_active, icon and orderChangeRestriction. The branches differ only in how
     * options is built and in a few extra keys. An optional field of an unrecognized type yields
     * an empty object, which is dropped before it reaches components.
     */
    public void CreateCustomTemplate(String token, List<Datum> datumList) {

        JSONObject mainObject = new JSONObject();
        JSONArray componentPair = new JSONArray();

        // One pass per field in list order, so components reach the server in the order left by
        // the arrange screen.
        for (int i = 0; i < datumList.size(); i++) {
            JSONObject jsonObject = new JSONObject();

            // Every required field is serialized here, unlike the preview, which shows rows only
            // for the EVENT keys. PERSON gets tag options; other required fields get empty options
            // and a required flag.
            if (datumList.get(i).isRequired()) { // Fixed Field

                if (datumList.get(i).getKey().equalsIgnoreCase("PERSON")) {

                    // Each person tag string becomes {name, color}, with the same fixed color
                    // string for every tag. For example, tags ["team","lead"] give two objects
                    // that differ only in name.
                    List<String> personTagList = new ArrayList<>();
                    List<JSONObject> tagList = new ArrayList<>();

                    personTagList.addAll(datumList.get(i).getPersonTagList());

                    for (int k = 0; k < personTagList.size(); k++) {

                        JSONObject object = new JSONObject();

                        try {
                            object.put("name", personTagList.get(k).toString());
                            object.put("color", "#93b09a");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        tagList.add(object);
                    }

                    try {

                        // The PERSON component carries no required key; only the other required
                        // branch adds one.
                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        // new JSONArray(tagList) wraps the objects built above; an empty tag list
                        // gives options [].
                        jsonObject.put("options", new JSONArray(tagList));
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {

                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray());
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        // Only required non-PERSON components include required. It comes from
                        // isRequired, so it is always true inside this branch.
                        jsonObject.put("required", datumList.get(i).isRequired());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {

                // Text Field
                if (datumList.get(i).getType().equalsIgnoreCase("text")) {

                    // Text, number, email, file, textarea, url, time, date, image, color and
                    // child-template share this shape: the common keys with empty options. The
                    // type sent is getType as stored, so its case is kept even though the match
                    // ignored case. In Android's org.json, put with a null value removes the key,
                    // so a null object getter leaves that key out.
                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray());
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (datumList.get(i).getType().equalsIgnoreCase("number")) {


                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray());
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (datumList.get(i).getType().equalsIgnoreCase("email")) {

                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray());
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (datumList.get(i).getType().equalsIgnoreCase("file")) {

                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray());
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (datumList.get(i).getType().equalsIgnoreCase("textarea")) {

                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray());
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (datumList.get(i).getType().equalsIgnoreCase("url")) {

                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray());
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (datumList.get(i).getType().equalsIgnoreCase("time")) {

                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray());
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (datumList.get(i).getType().equalsIgnoreCase("date")) {

                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray());
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (datumList.get(i).getType().equalsIgnoreCase("image")) {

                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray());
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (datumList.get(i).getType().equalsIgnoreCase("color")) {

                    // Color sends its value only through defaultValue; no key specific to color is
                    // added.
                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray());
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (datumList.get(i).getType().equalsIgnoreCase("reminder")) {

                    // Reminder and priority wrap the field's own getOptions result in a JSONArray
                    // instead of sending empty options.
                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray(datumList.get(i).getOptions()));
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (datumList.get(i).getType().equalsIgnoreCase("priority")) {

                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray(datumList.get(i).getOptions()));
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (datumList.get(i).getType().equalsIgnoreCase("frequency")) {

                    // Frequency branches on defaultValue. When it equals weekdays, ignoring case,
                    // repeats from getRepeats is added; any other value sends the same keys
                    // without repeats. Both branches send the field's own options.
                    if (datumList.get(i).getDefaultValue().equalsIgnoreCase("weekdays")) {

                        try {

                            jsonObject.put("type", datumList.get(i).getType());
                            jsonObject.put("key", datumList.get(i).getKey());
                            jsonObject.put("label", datumList.get(i).getLabel());
                            jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                            jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                            jsonObject.put("options", new JSONArray(datumList.get(i).getOptions()));
                            jsonObject.put("repeats", datumList.get(i).getRepeats());
                            jsonObject.put("editable", datumList.get(i).getEditable());
                            jsonObject.put("is_active", datumList.get(i).getIsActive());
                            jsonObject.put("icon", datumList.get(i).getIcon());
                            jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {

                        try {

                            jsonObject.put("type", datumList.get(i).getType());
                            jsonObject.put("key", datumList.get(i).getKey());
                            jsonObject.put("label", datumList.get(i).getLabel());
                            jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                            jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                            jsonObject.put("options", new JSONArray(datumList.get(i).getOptions()));
                            jsonObject.put("editable", datumList.get(i).getEditable());
                            jsonObject.put("is_active", datumList.get(i).getIsActive());
                            jsonObject.put("icon", datumList.get(i).getIcon());
                            jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (datumList.get(i).getType().equalsIgnoreCase("location")) {

                    // Location options is a one-element array holding {city, state, country}, for
                    // example [{"city":"Paris","state":"Ile-de-France","country":"France"}]. A
                    // null part is left out of that object because put with null removes the key.
                    JSONObject object = new JSONObject();

                    try {
                        object.put("city", datumList.get(i).getCity());
                        object.put("state", datumList.get(i).getState());
                        object.put("country", datumList.get(i).getCountry());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    List<JSONObject> locationList = new ArrayList<>();
                    locationList.add(object);

                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray(locationList));
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (datumList.get(i).getType().equalsIgnoreCase("phonenumber")) {

                    // Phone options hold one object built from defaultValue and the dial code.
                    // number and nationalNumber are the raw value; internationalNumber and
                    // e164Number prefix it with getCountryCodeWithPlus. For example, dial code
                    // "+44" and value "7700900123" give "+447700900123" for both prefixed keys.
                    // countryCode comes from getCountryCode and dialCode repeats the plus-prefixed
                    // code.
                    JSONObject object = new JSONObject();

                    try {
                        object.put("number", datumList.get(i).getDefaultValue());
                        object.put("internationalNumber", datumList.get(i).getCountryCodeWithPlus() + datumList.get(i).getDefaultValue());
                        object.put("nationalNumber", datumList.get(i).getDefaultValue());
                        object.put("e164Number", datumList.get(i).getCountryCodeWithPlus() + datumList.get(i).getDefaultValue());
                        object.put("countryCode", datumList.get(i).getCountryCode());
                        object.put("dialCode", datumList.get(i).getCountryCodeWithPlus());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    List<JSONObject> phoneNumber = new ArrayList<>();
                    phoneNumber.add(object);

                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray(phoneNumber));
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (datumList.get(i).getType().equalsIgnoreCase("currency")) {

                    // Currency sends empty options and puts {id, symbol}, from getCurrencyId and
                    // getCurrencySymbol, under selectedCurrencySymbol.
                    JSONObject object = new JSONObject();

                    try {
                        object.put("id", datumList.get(i).getCurrencyId());
                        object.put("symbol", datumList.get(i).getCurrencySymbol());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray());
                        jsonObject.put("selectedCurrencySymbol", object);
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (datumList.get(i).getType().equalsIgnoreCase("dropdown")) {

                    // Each option string becomes {key, value}: key is the text as entered and
                    // value is its lowercase form. For example, "High Priority" gives key "High
                    // Priority" and value "high priority". toLowerCase with no argument uses the
                    // device's default locale.
                    List<String> optionList = new ArrayList<>();
                    List<JSONObject> options = new ArrayList<>();

                    optionList.addAll(datumList.get(i).getOptionList());

                    for (int k = 0; k < optionList.size(); k++) {

                        JSONObject object = new JSONObject();

                        try {
                            object.put("key", optionList.get(k).toString());
                            object.put("value", optionList.get(k).toLowerCase().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        options.add(object);
                    }

                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray(options));
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (datumList.get(i).getType().equalsIgnoreCase("tags")) {

                    // Optional tags are serialized like PERSON tags: one {name, color} object per
                    // tag, all with the same fixed color string.
                    List<String> tagsList = new ArrayList<>();
                    List<JSONObject> options = new ArrayList<>();

                    tagsList.addAll(datumList.get(i).getTagsList());

                    for (int k = 0; k < tagsList.size(); k++) {

                        JSONObject object = new JSONObject();

                        try {
                            object.put("name", tagsList.get(k).toString());
                            object.put("color", "#93b09a");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        options.add(object);
                    }

                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray(options));
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (datumList.get(i).getType().equalsIgnoreCase("child-template")) {

                    // Child-template sends the common keys with empty options. Its defaultValue is
                    // also collected into linkedTemplates below.
                    try {

                        jsonObject.put("type", datumList.get(i).getType());
                        jsonObject.put("key", datumList.get(i).getKey());
                        jsonObject.put("label", datumList.get(i).getLabel());
                        jsonObject.put("placeholder", datumList.get(i).getPlaceholder());
                        jsonObject.put("defaultValue", datumList.get(i).getDefaultValue());
                        jsonObject.put("options", new JSONArray());
                        jsonObject.put("editable", datumList.get(i).getEditable());
                        jsonObject.put("is_active", datumList.get(i).getIsActive());
                        jsonObject.put("icon", datumList.get(i).getIcon());
                        jsonObject.put("orderChangeRestriction", datumList.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A field that matched no branch leaves jsonObject with no keys, so it is not added. A
            // branch whose puts threw partway still adds the keys written before the exception.
            if (jsonObject.length() == 0) {

            } else {
                componentPair.put(jsonObject);
            }
        }

        // linkedTemplates holds the defaultValue of each child-template field, in list order.
        // Duplicates are kept, and with no child templates it is an empty array.
        JSONArray linkedTemplatePair = new JSONArray();

        for (int i = 0; i < datumList.size(); i++) {

            if (datumList.get(i).getType().equalsIgnoreCase("child-template")) {
                linkedTemplatePair.put(datumList.get(i).getDefaultValue());
            }
        }

        // template_name comes from the templateName field, not the text view, so it holds the
        // intent value or the last edit result.
        try {
            mainObject.put("template_name", templateName);
            mainObject.put("components", componentPair);
            mainObject.put("linkedTemplates", linkedTemplatePair);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The org.json tree is printed and re-parsed with Gson because SendDataToServer takes
        // Gson's JsonObject. The cast holds because mainObject always prints as a JSON object.
        JsonElement jsonElement = new JsonParser().parse(mainObject.toString());
        JsonObject jsonObject = (JsonObject) jsonElement;
        // This string is only logged; the request itself sends the JsonObject.
        String payload = jsonObject.toString();

        Log.d("SendDataPayload", payload);

        SendDataToServer(token, jsonObject);
    }

    /**
     * Sends the payload with the token through the Retrofit API using enqueue, so the callbacks
     * run after this method returns. On Android, Retrofit delivers them on the main thread, which
     * the toasts, Snackbar and activity start rely on. The progress bar is shown here and hidden
     * in both onResponse and onFailure.
     */
    public void SendDataToServer(String token, JsonObject payload) {

        showProgressBar(true);

        RestClient.getRetrofit().create(API.class).CreateCustomTemplate(token, payload).enqueue(new Callback<CreateTemplateResponse>() {
            @Override
            public void onResponse(Call<CreateTemplateResponse> call, Response<CreateTemplateResponse> response) {
                // The progress bar is hidden first, so it is down before any success or error
                // handling runs.
                showProgressBar(false);

                try {
                    CreateTemplateResponse res = response.body();
                    // Only HTTP 200 counts as success; any other status code, including other 2xx
                    // codes, goes to the error branch.
                    if (response.code() == 200) {

                        // Success shows a toast, then returns to the dashboard with
                        // back=TemplatePage and clears this task's template screens with
                        // finishAffinity, the same exit as the cancel popup's Yes.
                        Toast.makeText(mContext, getString(R.string.TemplateCreateSuccess), Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(mContext, DashboardActivity.class);
                        i.putExtra("back", "TemplatePage");
                        startActivity(i);
                        finishAffinity();

                    } else {
                        try {

                            // The error body is read once with string() and parsed as a JSON
                            // object, and its message field is shown in a long Snackbar on parent.
                            // If the body is not JSON or has no message, the exception's message
                            // is shown in a toast instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());

                            Snackbar snackBar = Snackbar.make(parent, jObjError.get("message").toString(), Snackbar.LENGTH_LONG);
                            View snackbarView = snackBar.getView();
                            // The Snackbar's text view is looked up by snackbar_text through
                            // another library's R class. setMaxLines(10) lets a long server
                            // message wrap across up to ten lines instead of the Snackbar's
                            // default line limit.
                            TextView textView = snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text);
                            textView.setMaxLines(10);
                            // The Close action has an empty handler. A Material Snackbar dismisses
                            // itself when its action is tapped, so the button just closes the
                            // message.
                            snackBar.setAction("Close", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    })
                                    .setActionTextColor(getResources().getColor(R.color.white))
                                    .setBackgroundTint(getResources().getColor(R.color.app_primary))
                                    .show();

                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                } catch (Exception e) {
                    // Any exception from the handling above that the inner catch did not take ends
                    // up here. It is logged and the progress bar is hidden again.
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<CreateTemplateResponse> call, Throwable t) {
                // onFailure means no HTTP response was received, for example after a network
                // error. Prefixing with "" turns a null throwable message into the text "null" for
                // both the toast and the log.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Binds the layout's views to fields. It must run after setContentView and before any listener
     * or adapter setup in onCreate, since that setup uses these fields.
     */
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        btnClose = findViewById(R.id.btnClose);
        view = findViewById(R.id.view);
        edTemplateName = findViewById(R.id.edTemplateName);
        showSelectedItemsRecycler = findViewById(R.id.showSelectedItemsRecycler);
        btnCreateTemplate = findViewById(R.id.btnCreateTemplate);
        btnEditFields = findViewById(R.id.btnEditFields);
        btnArrangeFields = findViewById(R.id.btnArrangeFields);
        parent = findViewById(R.id.parent);

    }

}
