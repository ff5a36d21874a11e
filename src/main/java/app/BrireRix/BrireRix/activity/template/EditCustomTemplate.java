/*
 * Lets the user rename a custom template and rework its list of fields, then hands both back to
 * the calling screen as an activity result. The field list and name arrive as intent extras, are
 * turned into typed rows for a RecyclerView, and are edited in place through the public Update,
 * Delete and Add methods, which work by position on the same shared list. An "add fields" popup
 * fetches the available fields from the server with the saved token and shows them in a second
 * adapter. Save returns the edited list and name under the same extra keys they came in with.
 */
package app.BrireRix.BrireRix.activity.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.activity.template.editCustomTemplate.ManageFieldsAdapterClass;
import app.BrireRix.BrireRix.activity.template.editCustomTemplate.ManageFieldsItemClass;
import app.BrireRix.BrireRix.adapter.TemplateAddFieldsAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;
import app.BrireRix.BrireRix.api.response.templatefield.TemplateFieldsResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditCustomTemplate extends BaseActivity {

    /**
     * Working copy of the template's fields: read from the "DefaultFields" extra, changed in place
     * by the Update, Delete and Add methods, and sent back whole on save.
     */
    List<Datum> defaultFields = new ArrayList<>();
    Context mContext;
    /**
     * Filled from the "TemplateName" extra and overwritten with the edited text only when save
     * succeeds.
     */
    String templateName = "";

    //Add Field popUp
    TemplateAddFieldsAdapter templateAddFieldsAdapter;

    //ManageFields
    ManageFieldsAdapterClass manageFieldsAdapterClass;
    /**
     * Rows shown in the main recycler, built from defaultFields by key or type; AddTemplateField
     * clears and rebuilds them.
     */
    List<ManageFieldsItemClass> itemClasses = new ArrayList<>();
    /**
     * Fields offered in the add popup; each fetch clears and refills it, so opening the popup
     * twice does not stack duplicates.
     */
    List<Datum> templateFieldList = new ArrayList<>();

    private ImageView btnGoBack, btnAddFields;
    private LinearLayout btnSave;
    private View view;
    private EditText edTemplateName;
    private RecyclerView showSelectedItemsRecycler;

    /**
     * initView must run first, because every listener and the recycler setup below use the views
     * it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_custom_template);
        mContext = EditCustomTemplate.this;

        initView();

        // The cast to List of Datum is unchecked; it relies on the caller having put a
        // serializable list of Datum under "DefaultFields".
        try {
            getIntent().getExtras();
            defaultFields = (List<Datum>) getIntent().getSerializableExtra("DefaultFields");
            templateName = getIntent().getStringExtra("TemplateName");
        } catch (Exception e) {

        }

        // Each tap inflates a new popup and starts a new fetch; nothing is cached between taps.
        btnAddFields.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.layout_add_template_fields, null);

                // Both dimensions are MATCH_PARENT, so the popup covers the whole window, and
                // focusable lets it take key events while it is open.
                int width = LinearLayout.LayoutParams.MATCH_PARENT;
                int height = LinearLayout.LayoutParams.MATCH_PARENT;
                boolean focusable = true;
                final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);

                ImageView btnClose = popupView.findViewById(R.id.btnClose);
                RecyclerView fieldRecycler = popupView.findViewById(R.id.fieldRecycler);

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });

                //TEMPLATE FIELD LIST RETROFIT
                showProgressBar(true);
                // A new API proxy is created on each tap from the shared Retrofit instance, and
                // the request carries the token held in SaveSharedPreference.
                API apiInterface = RestClient.getRetrofit().create(API.class);
                final Call<TemplateFieldsResponse> call = apiInterface.GetTemplateFields(SaveSharedPreference.getToken());
                // The call is asynchronous, so the popup below is shown at once and its list fills
                // in only when this callback runs; Retrofit on Android delivers the callback on
                // the main thread, which is why views are touched directly here.
                call.enqueue(new Callback<TemplateFieldsResponse>() {
                    @Override
                    public void onResponse(Call<TemplateFieldsResponse> call, Response<TemplateFieldsResponse> response) {
                        // The progress bar is hidden in every outcome, both here and in onFailure,
                        // to balance the showProgressBar(true) made before the call.
                        showProgressBar(false);
                        try {
                            TemplateFieldsResponse templateFieldsResponse = response.body();
                            // Only 200 is treated as success; any other 2xx code falls through to
                            // the error-body branch.
                            if (response.code() == 200) {

                                templateFieldList.clear();
                                templateFieldList.addAll(templateFieldsResponse.getData());
                                fieldRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                                // The adapter gets the popup itself as well as the list and
                                // context.
                                templateAddFieldsAdapter = new TemplateAddFieldsAdapter(templateFieldList, mContext, popupWindow);
                                fieldRecycler.setAdapter(templateAddFieldsAdapter);
                            } else if (response.code() == 401) {
                                SaveSharedPreference.Logout();
                                Intent i = new Intent(mContext, SignInActivity.class);
                                startActivity(i);
                                finish();
                                finishAffinity();
                            } else {
                                // Error bodies are expected to be JSON with a "message" member; if
                                // the body is missing or not such JSON, the parse exception's own
                                // message is shown instead.
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Toast.makeText(mContext, "" + jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception e) {
                            Log.d("exception", "" + e.getMessage());
                            showProgressBar(false);
                        }
                    }

                    // Runs on network or conversion failure, when no HTTP response was produced at
                    // all.
                    @Override
                    public void onFailure(Call<TemplateFieldsResponse> call, Throwable t) {
                        Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        showProgressBar(false);
                        Log.d("error_response", "" + t.getMessage());
                    }
                });
                popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
            }
        });

        edTemplateName.setText(templateName);

        // Required fields are matched by key and optional ones by type, both without regard to
        // case; for example an optional field with type "TEXTAREA" becomes a LayoutNotes row. A
        // field whose key or type matches no branch gets no row, so a position in this list equals
        // a position in defaultFields only while every field matches.
        for (int i = 0; i < defaultFields.size(); i++) {
            if (defaultFields.get(i).isRequired()) {
                if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventName, defaultFields.get(i)));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDescription, defaultFields.get(i)));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                    // Date, time, file, image and color rows are built from the display type plus
                    // one string instead of the whole Datum; color uses the default value where
                    // the others use the placeholder.
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                }
            } else {
                if (defaultFields.get(i).getType().equalsIgnoreCase("text")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutString, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("number")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutNumber, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("date")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("file")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDocument, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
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
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutImage, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutColor, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getDefaultValue()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("tags")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutTag, defaultFields.get(i)));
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
            }
        }

        // This first setup uses a plain layout manager; the one made after adding a field stacks
        // from the end instead.
        showSelectedItemsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        manageFieldsAdapterClass = new ManageFieldsAdapterClass(itemClasses, mContext);
        showSelectedItemsRecycler.setAdapter(manageFieldsAdapterClass);

        // Saving returns defaultFields with all edits made through the public methods, not a fresh
        // copy.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = edTemplateName.getText().toString();
                // The name is not trimmed, so a name made only of spaces passes this check.
                if (name.equalsIgnoreCase("")) {
                    Toast.makeText(mContext, "Please Enter Template Name", Toast.LENGTH_SHORT).show();
                } else {
                    templateName = name;
                    // The result uses the same extra keys that onCreate reads, so the caller can
                    // read it back with the same names it sent.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("DefaultFields", (Serializable) defaultFields);
                    returnIntent.putExtra("TemplateName", templateName);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        });

        // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller receives
        // no edits.
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sets both the display type and the label to the same text, so the two stay equal after any
     * edit through this method; position indexes defaultFields.
     */
    public void UpdateDefaultList(String data, String placeholder, int position) {
        defaultFields.get(position).setDisplayFieldType(data);
        defaultFields.get(position).setLabel(data);
        defaultFields.get(position).setPlaceholder(placeholder);
    }

    /**
     * Makes the same three changes as UpdateDefaultList.
     */
    public void UpdateSelectedList(String data, String placeholder, int position) {
        defaultFields.get(position).setDisplayFieldType(data);
        defaultFields.get(position).setLabel(data);
        defaultFields.get(position).setPlaceholder(placeholder);
    }

    /**
     * Same as the three-argument overload, but also stores a default value for the field.
     */
    public void UpdateSelectedList(String data, String placeholder, int position, String deafultValue) {
        defaultFields.get(position).setDisplayFieldType(data);
        defaultFields.get(position).setLabel(data);
        defaultFields.get(position).setPlaceholder(placeholder);
        defaultFields.get(position).setDefaultValue(deafultValue);
    }

    /**
     * The chosen value is written to both the default value and the placeholder, which is the
     * field the date rows are built from.
     */
    public void UpdateDateList(String data, String value, int position) { //DATE
        defaultFields.get(position).setDisplayFieldType(data);
        defaultFields.get(position).setLabel(data);
        defaultFields.get(position).setDefaultValue(value);
        defaultFields.get(position).setPlaceholder(value);
    }

    /**
     * Stores the value in both the default value and the placeholder, as the date update does,
     * since time rows are built from the placeholder.
     */
    public void UpdateTimeList(String data, String value, int position) {
        defaultFields.get(position).setDisplayFieldType(data);
        defaultFields.get(position).setLabel(data);
        defaultFields.get(position).setDefaultValue(value);
        defaultFields.get(position).setPlaceholder(value);
    }

    /**
     * Removes the field only from defaultFields; itemClasses and the adapter are left as they are.
     * A position outside the list makes remove throw IndexOutOfBoundsException.
     */
    public void DeleteDataFromList(int position) {
        int size = defaultFields.size();
        defaultFields.remove(position);

        size = defaultFields.size();

    }

    /**
     * Appends the new field at the end and rebuilds every row, so earlier in-place edits held in
     * defaultFields carry over into the new rows.
     */
    public void AddTemplateField(Datum datum) {

        // The list is copied first because defaultFields is cleared below and then refilled from
        // this copy.
        List<Datum> tempDefaultList = new ArrayList<>();
        tempDefaultList.addAll(defaultFields);
        tempDefaultList.add(datum);

        defaultFields.clear();
        itemClasses.clear();

        defaultFields.addAll(tempDefaultList);
        // Called while itemClasses is empty; the adapter is replaced by a new one once the rows
        // are rebuilt.
        manageFieldsAdapterClass.notifyDataSetChanged();

        // Same key and type mapping as in onCreate, applied to the list that now ends with the
        // added field.
        for (int i = 0; i < defaultFields.size(); i++) {
            if (defaultFields.get(i).isRequired()) {
                if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventName, defaultFields.get(i)));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDescription, defaultFields.get(i)));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                }
            } else {
                if (defaultFields.get(i).getType().equalsIgnoreCase("text")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutString, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("number")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutNumber, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("date")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("file")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDocument, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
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
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutImage, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutColor, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getDefaultValue()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("tags")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutTag, defaultFields.get(i)));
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
            }

        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Stacking from the end keeps the bottom of the list, where the new field was appended, in
        // view.
        layoutManager.setStackFromEnd(true);
        showSelectedItemsRecycler.setLayoutManager(layoutManager);
        manageFieldsAdapterClass = new ManageFieldsAdapterClass(itemClasses, mContext);
        showSelectedItemsRecycler.setAdapter(manageFieldsAdapterClass);


    }

    /**
     * The placeholder string is also stored as the default value, which is what the color rows are
     * built from.
     */
    public void UpdateColorList(String data, String placeholder, int position) {
        defaultFields.get(position).setDisplayFieldType(data);
        defaultFields.get(position).setLabel(data);
        defaultFields.get(position).setPlaceholder(placeholder);
        defaultFields.get(position).setDefaultValue(placeholder);
    }

    /**
     * Looks up every view this screen uses; the ids come from activity_edit_custom_template.
     */
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        btnAddFields = findViewById(R.id.btnAddFields);
        view = findViewById(R.id.view);
        edTemplateName = findViewById(R.id.edTemplateName);
        showSelectedItemsRecycler = findViewById(R.id.showSelectedItemsRecycler);
        btnSave = findViewById(R.id.btnSave);
    }
}
