/*
 * Builds the field list for a new custom template from the default and selected fields passed in
 * the launching Intent, shows each field as a typed row, lets the user add more fields from a list
 * fetched from the server, and hands the edited list to a preview screen. onCreate reads the
 * extras, merges both lists into defaultFields, gives each optional field a randomized key and
 * turns each recognised field into a ManageFieldsItemClass row for ManageFieldsAdapterClass. The
 * public Update*, DeleteDataFromList and AddTemplateField methods write changes back into
 * defaultFields by position, so that list, not the rows, is what the create button checks and
 * sends on. The add-fields popup asks the server for the available fields with the stored token
 * each time it opens, and a 401 reply logs the user out.
 */
package app.BrireRix.BrireRix.activity.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.template.customTemplateManageFields.ManageFieldsAdapterClass;
import app.BrireRix.BrireRix.activity.template.customTemplateManageFields.ManageFieldsItemClass;
import app.BrireRix.BrireRix.adapter.TemplateAddFieldsAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;
import app.BrireRix.BrireRix.api.response.templatefield.Option;
import app.BrireRix.BrireRix.api.response.templatefield.TemplateFieldsResponse;
import app.BrireRix.BrireRix.extras.RandomString;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in two parallel lists: defaultFields holds the Datum objects that are edited
 * and sent onward, and itemClasses holds the display rows built from them. Positions passed in by
 * the row code are used directly as indexes into defaultFields, so the two lists are expected to
 * line up index for index.
 */
public class CustomTemplateManageFields extends BaseActivity {
    private ImageView btnGoBack, btnAddFields;
    private View view;
    private EditText edTemplateName;
    private RecyclerView showSelectedItemsRecycler;
    ManageFieldsAdapterClass manageFieldsAdapterClass;
    TemplateAddFieldsAdapter templateAddFieldsAdapter;
    Context mContext;
    /**
     * Fields picked on the previous screen, read from the SelectedFields extra. After setup in
     * onCreate they are also appended to defaultFields, which is the list the rest of the class
     * works on.
     */
    List<Datum> selectedFields = new ArrayList<>();
    /**
     * Working list of template fields. It starts as the DefaultFields extra, gets selectedFields
     * appended, and is then edited in place by the Update*, DeleteDataFromList and
     * AddTemplateField methods before going to the preview screen.
     */
    List<Datum> defaultFields = new ArrayList<>();
    /**
     * Template name from the TemplateName extra. It is shown read-only in edTemplateName and
     * passed on unchanged to the preview; a null name shows as an empty box, since setText treats
     * null as empty text.
     */
    String templateName = "";
    /**
     * Display rows for ManageFieldsAdapterClass, rebuilt from defaultFields in onCreate and in
     * AddTemplateField. A field whose key or type matches no branch gets no row.
     */
    List<ManageFieldsItemClass> itemClasses = new ArrayList<>();
    /**
     * Fields that can be added, as last returned by GetTemplateFields. It is cleared and refilled
     * on each successful response and handed to TemplateAddFieldsAdapter.
     */
    List<Datum> templateFieldList = new ArrayList<>();
    private LinearLayout btnCreateTemplate;
    ArrayList<String> tagsInfo = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView runs, because initView looks the views up in
        // it.
        setContentView(R.layout.activity_custom_template_manage_fields);
        mContext = this;
        // Binds the view fields. The listeners and setText calls below need these to be non-null,
        // so this call must stay ahead of them.
        initView();
        // The caller must supply DefaultFields and SelectedFields as serializable lists of Datum.
        // A missing extra makes getSerializableExtra return null rather than throw, so the field
        // becomes null, and both lists are read by the addAll after the listeners are set up. An
        // exception here is swallowed and leaves any later fields at their earlier values.
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            selectedFields = (List<Datum>) getIntent().getSerializableExtra("SelectedFields");
            defaultFields = (List<Datum>) getIntent().getSerializableExtra("DefaultFields");
            templateName = getIntent().getStringExtra("TemplateName");
        } catch (Exception ex) {
        }
        // Going back only finishes this activity. Nothing changed on this screen is saved.
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // Each tap builds a new popup and requests the field catalogue again. The list shown
        // therefore comes from the latest server reply, not from an earlier one.
        btnAddFields.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
                final View popupView = inflater.inflate(R.layout.layout_add_template_fields, null);
                // Passing true as the fourth argument makes the popup focusable, so it takes touch
                // and key input, including back, while it is open.
                final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                ImageView btnClose = popupView.findViewById(R.id.btnClose);
                RecyclerView fieldRecycler = popupView.findViewById(R.id.fieldRecycler);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                // The spinner is shown before the request and turned off at the start of both
                // callbacks.
                showProgressBar(true);
                API serviceApi = RestClient.getRetrofit().create(API.class);
                // The saved auth token is sent with the request. A 401 reply is handled below as
                // an ended session.
                Call<TemplateFieldsResponse> call = serviceApi.GetTemplateFields(SaveSharedPreference.getToken());
                // enqueue runs the call in the background, and Retrofit on Android delivers these
                // callbacks on the main thread. That is why the callbacks can touch views and show
                // toasts directly.
                call.enqueue(new Callback<TemplateFieldsResponse>() {
                    @Override
                    public void onResponse(Call<TemplateFieldsResponse> call, Response<TemplateFieldsResponse> response) {
                        showProgressBar(false);
                        try {
                            // body() is null for non-success codes. It is only dereferenced in the
                            // 200 branch; a null body there throws into the outer catch, which
                            // only logs.
                            TemplateFieldsResponse dynamicFields = response.body();
                            if (response.code() == 200) {
                                // Clearing first stops repeated opens from stacking duplicate
                                // entries in the list, which is a field that outlives each popup.
                                templateFieldList.clear();
                                templateFieldList.addAll(dynamicFields.getData());
                                fieldRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                                // A new adapter is made for each successful response, and it is
                                // given the popup window as well as the list and context.
                                templateAddFieldsAdapter = new TemplateAddFieldsAdapter(templateFieldList, mContext, popupWindow);
                                fieldRecycler.setAdapter(templateAddFieldsAdapter);
                            } else if (response.code() == 401) {
                                popupWindow.dismiss();
                                SaveSharedPreference.Logout();
                                startActivity(new Intent(mContext, SignInActivity.class));
                                finish();
                                finishAffinity();

                            } else {
                                // Other codes are expected to carry a JSON error body with a
                                // message string, such as {"message": "..."}. If the body is
                                // missing, is not JSON or has no message key, the exception's own
                                // text is shown instead.
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    Toast.makeText(mContext, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                                } catch (Exception ex) {
                                    Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                                }

                            }
                        } catch (Exception exception) {
                            // Anything thrown while handling the reply is only logged and the
                            // spinner hidden again. The popup stays open with an empty or earlier
                            // list.
                            Log.d("exception", "" + exception.getMessage());
                            showProgressBar(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<TemplateFieldsResponse> call, Throwable t) {
                        // Network and conversion failures show the throwable's message. Appending
                        // "" makes a null message print as the word null instead of failing.
                        Toast.makeText(mContext, t.getMessage() + "", Toast.LENGTH_SHORT).show();
                        showProgressBar(false);
                        Log.d("error_response", "" + t.getMessage());
                    }
                });
                // The popup appears at once, before the reply arrives. Its list fills in when
                // onResponse sets the adapter.
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        });
        // The name is fixed on this screen: it is shown, but the box is disabled so it cannot be
        // edited.
        edTemplateName.setText(templateName);
        edTemplateName.setEnabled(false);
        // Selected fields are appended after the defaults, so the defaults keep their positions.
        // For example, 3 defaults and 2 selected fields give positions 0 to 2 for defaults and 3
        // to 4 for selections. addAll copies references, so both lists share the same Datum
        // objects.
        defaultFields.addAll(selectedFields);
        // Optional fields get a random suffix on their key so each one is unique
        for (int i = 0; i < defaultFields.size(); i++) {
            // Required fields keep their keys and are mapped only by key, compared
            // case-insensitively. Six EVENT keys are recognised, and start and end share the date
            // and time layouts. A required field with any other key adds no row.
            if (defaultFields.get(i).isRequired()) {
                if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT"))
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventName, defaultFields.get(i)));
                else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION"))
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDescription, defaultFields.get(i)));
                else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE"))
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME"))
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE"))
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME"))
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));

            } else {
                // Optional fields are mapped by type, compared case-insensitively. A type not
                // listed in this chain adds no row and keeps its original key.
                if (defaultFields.get(i).getType().equalsIgnoreCase("text")) {
                    // The new key is the old key, an underscore, then five random strings of 8, 4,
                    // 4, 4 and 12 characters joined by hyphens, adding 37 characters in all. A
                    // field keyed NOTES (5 characters) would end up 42 characters long. Each
                    // RandomString is built with the calling thread's ThreadLocalRandom.
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    // The key changes on the shared Datum itself. For a field that came from
                    // selectedFields, that list sees the new key too.
                    defaultFields.get(i).setKey(uniqueKey);

                    // Text, number, email, phone, dropdown, textarea, url, tags, reminder,
                    // priority, frequency, location, currency and child-template rows get the
                    // whole Datum. Date, file, time, image and color rows get only the display
                    // type and one string.
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutString, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("number")) {
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutNumber, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("date")) {

                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    // Date rows are built from the display type and placeholder strings rather
                    // than from the Datum object.
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("file")) {
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDocument, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("email")) {
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEmail, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("phonenumber")) {
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutPhone, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("dropdown")) {
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDropdown, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("textarea")) {
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutNotes, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("url")) {
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutWeblink, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("time")) {

                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {

                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutImage, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    // Color is the one string-built row whose second argument is the default value
                    // instead of the placeholder.
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutColor, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getDefaultValue()));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("tags")) {
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutTag, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("reminder")) {
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutReminder, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("priority")) {
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutPriority, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("frequency")) {
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutFrequency, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("location")) {
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutLocation, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("currency")) {
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutCurrency, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("child-template")) {
                    String uniqueKey = defaultFields.get(i).getKey() + "_" + new RandomString(8, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(4, ThreadLocalRandom.current()).nextString() + "-" + new RandomString(12, ThreadLocalRandom.current()).nextString();

                    defaultFields.get(i).setKey(uniqueKey);

                    // A child-template field whose default value is still "-1" blocks template
                    // creation, as checked by the create button below.
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutChildTemplate, defaultFields.get(i)));
                }
            }
        }
        // The first build uses a plain top-anchored layout manager. AddTemplateField later swaps
        // in one that stacks from the end.
        showSelectedItemsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the itemClasses list and this activity as its context.
        manageFieldsAdapterClass = new ManageFieldsAdapterClass(itemClasses, mContext);
        showSelectedItemsRecycler.setAdapter(manageFieldsAdapterClass);


        btnCreateTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each child-template field is checked. Each one whose default value is "-1" shows
                // its own toast, so two unset fields give two toasts, and any one of them stops
                // navigation.
                boolean isError = false;
                for (int i = 0; i < defaultFields.size(); i++) {
                    if (defaultFields.get(i).getType().equalsIgnoreCase("child-template")) {
                        // Putting the literal first means a null default value does not throw
                        // here; a null value counts as set.
                        if ("-1".equals(defaultFields.get(i).getDefaultValue())) {
                            isError = true;
                            Toast.makeText(mContext, "Please select child template", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                if (!isError) {
                    // The edited list, with its randomized keys and any row updates, goes to the
                    // preview. This screen is not finished, so it stays on the back stack.
                    Intent intent = new Intent(mContext, PreviewCustomTemplate.class);
                    // The cast picks the Serializable overload of putExtra. It works as long as
                    // the list's runtime class is serializable, which holds for ArrayList.
                    intent.putExtra("DefaultFields", (Serializable) defaultFields);
                    intent.putExtra("TemplateName", templateName);

                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Writes a row's edited title into both the display type and the label of the field at that
     * position, and sets its placeholder. The position must be a valid index into defaultFields.
     */
    public void UpdateDefaultList(String fieldType, String placeholder, int adapterPosition) {
        defaultFields.get(adapterPosition).setDisplayFieldType(fieldType);
        defaultFields.get(adapterPosition).setLabel(fieldType);
        defaultFields.get(adapterPosition).setPlaceholder(placeholder);
    }

    /**
     * Same writes as UpdateDefaultList. Both act on defaultFields because the selected fields were
     * merged into it in onCreate.
     */
    public void UpdateSelectedList(String fieldType, String placeholder, int adapterPosition) {
        defaultFields.get(adapterPosition).setDisplayFieldType(fieldType);
        defaultFields.get(adapterPosition).setLabel(fieldType);
        defaultFields.get(adapterPosition).setPlaceholder(placeholder);
    }

    /**
     * Stores the tags title as display type and label, and the given default value as the
     * placeholder.
     */
    public void UpdateTagsList(String title, String defaultValue, List<Option> options, int adapterPosition) {
        defaultFields.get(adapterPosition).setDisplayFieldType(title);
        defaultFields.get(adapterPosition).setLabel(title);
        defaultFields.get(adapterPosition).setPlaceholder(defaultValue);
    }

    /**
     * For date fields the chosen value becomes both placeholder and default value, alongside the
     * title written to display type and label.
     */
    public void UpdateDateList(String title, String defaultValue, int adapterPosition) {
        defaultFields.get(adapterPosition).setDisplayFieldType(title);
        defaultFields.get(adapterPosition).setLabel(title);
        defaultFields.get(adapterPosition).setPlaceholder(defaultValue);
        defaultFields.get(adapterPosition).setDefaultValue(defaultValue);
    }

    /**
     * Like the three-argument form, but it also stores defaultValue. That is the value the create
     * button reads for child-template fields.
     */
    public void UpdateSelectedList(String fieldType, String placeholder, int adapterPosition, String defaultValue) {
        defaultFields.get(adapterPosition).setDisplayFieldType(fieldType);
        defaultFields.get(adapterPosition).setLabel(fieldType);
        defaultFields.get(adapterPosition).setPlaceholder(placeholder);
        defaultFields.get(adapterPosition).setDefaultValue(defaultValue);
    }

    /**
     * Color keeps the chosen value in both placeholder and default value. In onCreate the color
     * row itself was built from the default value.
     */
    public void UpdateColorList(String title, String defaultValue, int adapterPosition) {
        defaultFields.get(adapterPosition).setDisplayFieldType(title);
        defaultFields.get(adapterPosition).setLabel(title);
        defaultFields.get(adapterPosition).setPlaceholder(defaultValue);
        defaultFields.get(adapterPosition).setDefaultValue(defaultValue);
    }

    /**
     * Same writes as UpdateDateList in a different order, which does not change the result.
     */
    public void UpdateTimeList(String title, String defaultValue, int adapterPosition) {
        defaultFields.get(adapterPosition).setDisplayFieldType(title);
        defaultFields.get(adapterPosition).setLabel(title);
        defaultFields.get(adapterPosition).setDefaultValue(defaultValue);
        defaultFields.get(adapterPosition).setPlaceholder(defaultValue);
    }

    /**
     * Removes only the Datum at that position. itemClasses and the adapter are not changed here,
     * so rows and fields stay aligned only if the row list drops the same index.
     */
    public void DeleteDataFromList(int adapterPosition) {
        int size = defaultFields.size();
        defaultFields.remove(adapterPosition);
        int size1 = defaultFields.size();
    }

    /**
     * Appends one field and rebuilds every row from scratch. Keys are not randomized here: the new
     * field keeps the key it arrives with, and fields seen in onCreate keep the random keys given
     * there.
     */
    public void AddTemplateField(Datum data) {
        // The copy, clear and refill steps leave defaultFields holding the same objects plus the
        // new one at the end. The list object stays the same, so its identity is unchanged for
        // every method here.
        List<Datum> newList = new ArrayList<>();
        newList.addAll(defaultFields);
        newList.add(data);
        defaultFields.clear();
        itemClasses.clear();
        defaultFields.addAll(newList);
        // The old adapter is notified while itemClasses is empty. It is then replaced by a new
        // adapter below.
        manageFieldsAdapterClass.notifyDataSetChanged();
        for (int i = 0; i < defaultFields.size(); i++) {
            // Same key and type mapping as onCreate without the key rewrite. Each field still gets
            // at most one row.
            if (defaultFields.get(i).isRequired()) {
                if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT"))
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventName, defaultFields.get(i)));
                else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION"))
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDescription, defaultFields.get(i)));
                else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE"))
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME"))
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE"))
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));
                else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME"))
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(i).getDisplayFieldType(), defaultFields.get(i).getPlaceholder()));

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
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("reminder")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutReminder, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("tags")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutTag, defaultFields.get(i)));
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
        // Stacking from the end anchors the list at the bottom, where the just-appended field
        // appears.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setStackFromEnd(true);
        showSelectedItemsRecycler.setLayoutManager(linearLayoutManager);
        // A new adapter replaces the old one, so every row is bound again from the rebuilt
        // itemClasses.
        manageFieldsAdapterClass = new ManageFieldsAdapterClass(itemClasses, mContext);
        showSelectedItemsRecycler.setAdapter(manageFieldsAdapterClass);
    }

    /**
     * Shows a full-screen confirmation popup over the given view. Confirming leaves template
     * creation for the dashboard; cancelling only closes the popup.
     */
    public void OpenCancelPopup(View v) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.dialog_cancel_template, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout btnCancel = popupView.findViewById(R.id.btnCancel);
        LinearLayout btnYes = popupView.findViewById(R.id.btnYes);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dashboard gets a back extra with the value TemplatePage. finishAffinity then
                // closes this activity and the ones below it in the task before the popup is
                // dismissed.
                Intent intent = new Intent(mContext, DashboardActivity.class);
                intent.putExtra("back", "TemplatePage");
                startActivity(intent);
                finishAffinity();
                popupWindow.dismiss();
            }
        });
        // The popup has to be shown before the dimming step, because its content view gets a
        // parent in the window only once it is attached.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        // The content view's parent is the popup's root view in the window manager. Its window
        // layout params are edited and then reapplied.
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        // FLAG_DIM_BEHIND with dimAmount 0.7, on a scale from 0 for no dimming to 1 for fully
        // black, darkens what lies behind the popup. updateViewLayout applies the change to the
        // window already showing.
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Looks up the views of this screen. It has to run after setContentView, as onCreate does.
     */
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        btnAddFields = findViewById(R.id.btnAddFields);
        view = findViewById(R.id.view);
        edTemplateName = findViewById(R.id.edTemplateName);
        showSelectedItemsRecycler = findViewById(R.id.showSelectedItemsRecycler);
        btnCreateTemplate = findViewById(R.id.btnCreateTemplate);
    }
}
