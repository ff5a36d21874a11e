/*
 * Lets the user edit an existing template: it loads the template by the id passed in the launching
 * intent, shows its fields as rows in a list, and sends the edited name and fields back to the
 * server. The list `defaultFields` is the shared state. The initial load, the add-field popup, the
 * arrange screen's result and the public per-field update methods all change it, and the row list
 * `itemClasses` is rebuilt from it after each change to its length or order. Saving reads
 * `defaultFields` in order, turns each entry into a JSON component chosen by its required flag and
 * type, and sends the result, which returns to the dashboard on success. A 401 answer on either
 * load logs the user out and opens sign-in.
 */
package app.BrireRix.BrireRix.activity.template.editTemplate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.adapter.TemplateAddFieldsAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.createtemplate.CreateTemplateResponse;
import app.BrireRix.BrireRix.api.response.templateDetails.TemplateDetailResponse;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;
import app.BrireRix.BrireRix.api.response.templatefield.TemplateFieldsResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.android.material.snackbar.Snackbar;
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
 * Every network call here shows the inherited progress bar before enqueueing, and each callback
 * hides it again in both its response and failure paths.
 */
public class EditTemplateActivity extends BaseActivity {

    /**
     * Views are looked up in initView, so they are null until onCreate has called it.
     */
    private ImageView btnGoBack;
    private ImageView btnAddFields;
    private View view;
    private EditText edTemplateName;
    private RecyclerView showSelectedItemsRecycler;
    private LinearLayout btnSave;
    /**
     * Holds the activity itself so that anonymous listeners and Retrofit callbacks, where `this`
     * would be the listener, can build toasts, intents and adapters.
     */
    Context mContext;
    /**
     * Stays null until the first successful load builds it, which is why the rebuild paths check
     * for null before notifying it; each rebuild replaces it with a new instance.
     */
    ManageFieldsAdapterClass manageFieldsAdapterClass;
    /**
     * Rebuilt each time the add-fields popup gets a successful response, so it always wraps the
     * latest field list from the server.
     */
    TemplateAddFieldsAdapter templateAddFieldsAdapter;
    /**
     * Holds the fields being edited, in the order they are shown and later sent as "components".
     * The load, add, delete, arrange and update methods all mutate this one list, and the save
     * path serialises whatever it holds at that moment.
     */
    List<Datum> defaultFields = new ArrayList<>();

    /**
     * Written only when Save is pressed with a non-empty name, just before UpdateCustomTemplate
     * reads it into "template_name".
     */
    String templateName = "";
    private Button btnArrangeFields;
    /**
     * Display rows derived from defaultFields by the same type and key mapping used in three
     * places; it is always cleared and rebuilt as a whole rather than edited entry by entry.
     */
    List<ManageFieldsItemClass> itemClasses = new ArrayList<>();
    /**
     * The fields offered in the add-fields popup; it is cleared before each refill so that opening
     * the popup twice does not list every field twice.
     */
    List<Datum> templateFieldList = new ArrayList<>();
    /**
     * Remains "" when the launching intent carries no extras, and that empty id is then used for
     * both the detail request and the update request.
     */
    String templateID = "";
    /**
     * Request code for the arrange screen; onActivityResult compares against this same field, so
     * the two must stay in step.
     */
    int ARRANGE_FIELDS_REQUEST = 1;
    /**
     * Anchor view for the error snackbar shown when an update is rejected.
     */
    private LinearLayout parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_template);

        mContext = this;
        // When the intent has no extras, getExtras returns null and the call on it throws; the
        // empty catch swallows that and templateID keeps its "" default.
        try {
            Bundle bundle = getIntent().getExtras();
            templateID = bundle.getString("TemplateId");
        } catch (Exception e) {
        }

        // Must run before any listener is attached below, since every button field is null until
        // initView assigns it.
        initView();

        // Each tap inflates a new popup and fetches the field list again, so the popup never
        // reuses an earlier response.
        btnAddFields.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LayoutInflater layoutInflater
                        = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.layout_add_template_fields, null);
                // Full-screen popup; the final true makes it focusable, so it takes key input such
                // as Back and does not pass touches through to the screen behind it.
                final PopupWindow popupWindow = new PopupWindow(
                        popupView,
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        true);

                ImageView close = popupView.findViewById(R.id.btnClose);
                RecyclerView fieldRecycler = popupView.findViewById(R.id.fieldRecycler);

                // Close only dismisses the popup; nothing in defaultFields changes from this
                // button.
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });

                // The request is enqueued before the popup is shown at the end of this handler, so
                // the popup appears with an empty list and is filled when the response arrives.
                showProgressBar(true);
                API api = RestClient.getRetrofit().create(API.class);
                Call<TemplateFieldsResponse> userCall = api.GetTemplateFields(SaveSharedPreference.getToken());
                userCall.enqueue(new Callback<TemplateFieldsResponse>() {
                    @Override
                    public void onResponse(Call<TemplateFieldsResponse> call, Response<TemplateFieldsResponse> response) {
                        showProgressBar(false);
                        try {
                            TemplateFieldsResponse jsonResponse = response.body();
                            // Only an exact 200 fills the list; a 200 with a null body throws on
                            // getData and ends up in the outer catch, where it is only logged.
                            if (response.code() == 200) {

                                // Cleared before the refill so the list mirrors the latest
                                // response and never stacks several responses.
                                templateFieldList.clear();
                                templateFieldList.addAll(jsonResponse.getData());

                                fieldRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                                // The adapter receives the popup itself as well as the list, so
                                // code in the adapter can act on this popup.
                                templateAddFieldsAdapter = new TemplateAddFieldsAdapter(templateFieldList, mContext, popupWindow);
                                fieldRecycler.setAdapter(templateAddFieldsAdapter);

                            } else if (response.code() == 401) {
                                // On 401 the stored session is cleared and sign-in is opened;
                                // finish and finishAffinity together close this screen and the
                                // activities below it in the task that share its affinity, so Back
                                // cannot return to signed-in screens.
                                SaveSharedPreference.Logout();
                                Intent intent = new Intent(mContext, SignInActivity.class);
                                startActivity(intent);
                                finish();
                                finishAffinity();
                            } else {
                                try {
                                    // Other error codes are expected to carry a JSON body with a
                                    // "message" key; a body that is not JSON, or has no such key,
                                    // throws and the exception's own message is shown instead.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception ex) {
                            // Any exception thrown while handling a response is logged and
                            // swallowed, so the user sees no message for it.
                            Log.d("exception", "" + ex.getMessage());
                            showProgressBar(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<TemplateFieldsResponse> call, Throwable t) {
                        // Called when no HTTP response was received, for example on a network
                        // error; the throwable's message is shown as-is, and "" + guards against a
                        // null message.
                        Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        showProgressBar(false);
                        Log.d("error_response", "" + t.getMessage());
                    }
                });

                // Centred over the tapped view; with MATCH_PARENT in both directions it covers the
                // whole window.
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        });

        // Starts the asynchronous load of the template being edited. Until its response arrives
        // defaultFields is empty, so a Save pressed before then sends no components.
        GetTemplateDetail(SaveSharedPreference.getToken(), templateID);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty name is refused; a name of spaces passes this check and is
                // sent as typed.
                String name = edTemplateName.getText().toString();
                if (name.equalsIgnoreCase("")) {
                    Toast.makeText(mContext, "Please Enter Template Name", Toast.LENGTH_SHORT).show();
                } else {
                    // templateName must be set before the call, since UpdateCustomTemplate reads
                    // the field rather than taking the name as an argument.
                    templateName = name;
                    UpdateCustomTemplate(SaveSharedPreference.getToken(), defaultFields);
                }
            }
        });

        btnArrangeFields.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrange screen gets the whole current field list (an ArrayList, hence
                // Serializable) and the name as typed; its result comes back through
                // onActivityResult under ARRANGE_FIELDS_REQUEST.
                Intent intent = new Intent(mContext, ArrangeEditTemplate.class);
                intent.putExtra("DefaultFields", (Serializable) defaultFields);
                intent.putExtra("TemplateName", edTemplateName.getText().toString());
                startActivityForResult(intent, ARRANGE_FIELDS_REQUEST);
            }
        });

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without sending anything, so edits made on this screen are not kept.
                finish();
            }
        });
    }

    /**
     * Builds the update payload {"template_name", "components", "linkedTemplates"} from the given
     * list and hands it to SendDataToServer. Each field becomes one component object, and the
     * branch is chosen by the required flag first and then by the type string compared without
     * case. The token passed on at the end is read from SaveSharedPreference again there.
     */
    public void UpdateCustomTemplate(String authToken, List<Datum> defaultFields) {

        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();

        // One JSON object is built per field; it stays empty when no branch matches, and such
        // objects are dropped at the end of the loop.
        for (int i = 0; i < defaultFields.size(); i++) {
            JSONObject object1 = new JSONObject();
            //For Required Fields
            if (defaultFields.get(i).isRequired()) {
                try {
                    // These keys (type, key, label, placeholder, defaultValue, options, editable,
                    // is_active, icon, orderChangeRestriction) are written by every branch; the
                    // branches differ mainly in how "options" is built and in a few extra keys.
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray());
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("required", defaultFields.get(i).isRequired());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For TextField
            else if (defaultFields.get(i).getType().equalsIgnoreCase("text")) {
                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray());
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For Person Tag
            else if (defaultFields.get(i).getType().equalsIgnoreCase("persontag")) {
                // Each person tag name becomes an option {"name", "color"}, all with the same
                // fixed colour string; for example tags ["lead", "owner"] give two option objects
                // in that order.
                List<JSONObject> tagOptions = new ArrayList<>();
                List<String> personTags = new ArrayList<>();
                // Copied into a new local list before the loop, so the loop does not iterate the
                // field's own list directly.
                personTags.addAll(defaultFields.get(i).getPersonTagList());
                for (int j = 0; j < personTags.size(); j++) {
                    JSONObject tagOption = new JSONObject();
                    try {
                        tagOption.put("name", personTags.get(j).toString());
                        tagOption.put("color", "#93b09a");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    tagOptions.add(tagOption);
                }
                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    // new JSONArray(Collection) wraps each JSONObject in order, so the options
                    // keep the order of the tag list.
                    object1.put("options", new JSONArray(tagOptions));
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For Number
            else if (defaultFields.get(i).getType().equalsIgnoreCase("number")) {
                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray());
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For EmailId
            else if (defaultFields.get(i).getType().equalsIgnoreCase("email")) {
                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray());
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For File
            else if (defaultFields.get(i).getType().equalsIgnoreCase("file")) {
                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray());
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For TextArea
            else if (defaultFields.get(i).getType().equalsIgnoreCase("textarea")) {
                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray());
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For URL
            else if (defaultFields.get(i).getType().equalsIgnoreCase("url")) {
                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray());
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For Time
            else if (defaultFields.get(i).getType().equalsIgnoreCase("time")) {
                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray());
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For Date
            else if (defaultFields.get(i).getType().equalsIgnoreCase("date")) {
                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray());
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For Image
            else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray());
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For Color
            else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray());
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For Reminder
            else if (defaultFields.get(i).getType().equalsIgnoreCase("reminder")) {
                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For Priority
            else if (defaultFields.get(i).getType().equalsIgnoreCase("priority")) {
                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For Frequency
            else if (defaultFields.get(i).getType().equalsIgnoreCase("frequency")) {
                // A frequency whose default value is "weekdays", in any case, gets an extra
                // "repeats" key from getRepeats; any other default value is written the same way
                // without "repeats".
                if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("weekdays")) {
                    try {
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                        object1.put("repeats", defaultFields.get(i).getRepeats());
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            //For Location
            else if (defaultFields.get(i).getType().equalsIgnoreCase("location")) {

                // The location's city, state and country become a single object that is wrapped as
                // the only element of "options", e.g. options [{"city":…,"state":…,"country":…}].
                JSONObject locationJson = new JSONObject();
                try {
                    locationJson.put("city", defaultFields.get(i).getCity());
                    locationJson.put("state", defaultFields.get(i).getState());
                    locationJson.put("country", defaultFields.get(i).getCountry());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                List<JSONObject> locationList = new ArrayList<>();
                locationList.add(locationJson);

                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray(locationList));
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For Phone Number
            else if (defaultFields.get(i).getType().equalsIgnoreCase("phonenumber")) {

                // The phone object is derived from the default value and the country code: with a
                // default value of "2345" and a code with plus of "+1", "number" and
                // "nationalNumber" are "2345", "internationalNumber" and "e164Number" are
                // "+12345", and "dialCode" is "+1".
                JSONObject phoneNumberJson = new JSONObject();
                try {
                    phoneNumberJson.put("number", defaultFields.get(i).getDefaultValue());
                    phoneNumberJson.put("internationalNumber", defaultFields.get(i).getCountryCodeWithPlus() + defaultFields.get(i).getDefaultValue());
                    phoneNumberJson.put("nationalNumber", defaultFields.get(i).getDefaultValue());
                    phoneNumberJson.put("e164Number", defaultFields.get(i).getCountryCodeWithPlus() + defaultFields.get(i).getDefaultValue());
                    phoneNumberJson.put("countryCode", defaultFields.get(i).getCountryCode());
                    phoneNumberJson.put("dialCode", defaultFields.get(i).getCountryCodeWithPlus());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Like location, the phone object is sent as the single element of "options".
                List<JSONObject> phoneNumberList = new ArrayList<>();
                phoneNumberList.add(phoneNumberJson);

                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray(phoneNumberList));
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For Currency
            else if (defaultFields.get(i).getType().equalsIgnoreCase("currency")) {

                // For currency the chosen currency is not put in "options", which stays empty; it
                // goes under its own key "selectedCurrencySymbol" as {"id", "symbol"}.
                JSONObject currencyJson = new JSONObject();
                try {
                    currencyJson.put("id", defaultFields.get(i).getCurrencyId());
                    currencyJson.put("symbol", defaultFields.get(i).getCurrencySymbol());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray());
                    object1.put("selectedCurrencySymbol", currencyJson);
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For Drop Down
            else if (defaultFields.get(i).getType().equalsIgnoreCase("dropdown")) {
                // Each dropdown option string becomes {"key": the text as stored, "value": the
                // text lower-cased}; for example "High" gives {"key":"High","value":"high"}.
                List<JSONObject> jsonList = new ArrayList<>();
                List<String> optionNames = new ArrayList<>();
                optionNames.addAll(defaultFields.get(i).getOptionList());
                for (int j = 0; j < optionNames.size(); j++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("key", optionNames.get(j).toString());
                        jsonObject.put("value", optionNames.get(j).toLowerCase().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonList.add(jsonObject);
                }

                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray(jsonList));
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For Tags
            else if (defaultFields.get(i).getType().equalsIgnoreCase("tags")) {
                // Tags follow the same pattern as person tags, reading names from getTagsList and
                // giving every tag the same fixed colour string.
                List<JSONObject> tagOptions = new ArrayList<>();
                List<String> tagNames = new ArrayList<>();
                tagNames.addAll(defaultFields.get(i).getTagsList());
                for (int j = 0; j < tagNames.size(); j++) {
                    JSONObject tagOption = new JSONObject();
                    try {
                        tagOption.put("name", tagNames.get(j).toString());
                        tagOption.put("color", "#93b09a");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    tagOptions.add(tagOption);
                }
                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray(tagOptions));
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //For Child Templates
            else if (defaultFields.get(i).getType().equalsIgnoreCase("child-template")) {
                // A child-template component sends an empty "options" array; its defaultValue is
                // also collected into "linkedTemplates" by the second loop below.
                try {
                    object1.put("type", defaultFields.get(i).getType());
                    object1.put("key", defaultFields.get(i).getKey());
                    object1.put("label", defaultFields.get(i).getLabel());
                    object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                    object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    object1.put("options", new JSONArray());
                    object1.put("editable", defaultFields.get(i).getEditable());
                    object1.put("is_active", defaultFields.get(i).getIsActive());
                    object1.put("icon", defaultFields.get(i).getIcon());
                    object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Only non-empty objects are added, so a field that is not required and whose type
            // matches no branch is left out and "components" can be shorter than the field list.
            if (object1.length() != 0) {
                array.put(object1);
            }
        }

        // A separate pass collects the default value of every child-template field in list order.
        // It checks only the type, so a required child-template field, which the loop above sent
        // through the required branch, is still linked here.
        JSONArray linkedTemplate = new JSONArray();
        for (int i = 0; i < defaultFields.size(); i++) {
            if (defaultFields.get(i).getType().equalsIgnoreCase("child-template")) {
                linkedTemplate.put(defaultFields.get(i).getDefaultValue());
            }
        }

        // For example, fields [required EVENT, dropdown "Priority" with ["Low"], child-template
        // with default "t1"] give three components and "linkedTemplates" ["t1"].
        try {
            object.put("template_name", templateName);
            object.put("components", array);
            object.put("linkedTemplates", linkedTemplate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The org.json text is parsed into a Gson JsonObject because the Retrofit update call
        // takes a Gson object; the cast holds because the text always starts as a JSON object.
        JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
        gsonObject.toString();
        // Logs the full payload under the "SendDataPayload" tag before it is sent.
        Log.d("SendDataPayload", gsonObject.toString());

        //Send the updated template to the server
        SendDataToServer(SaveSharedPreference.getToken(), gsonObject);
    }

    /**
     * Sends the payload for the template named by the templateID field. Success leaves this screen
     * for the dashboard; any other HTTP code shows the server's message in a snackbar.
     */
    public void SendDataToServer(String authToken, JsonObject obj) {

        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        Call<CreateTemplateResponse> userCall = api.UpdateCustomTemplate(authToken, templateID, obj);
        userCall.enqueue(new Callback<CreateTemplateResponse>() {
            @Override
            public void onResponse(Call<CreateTemplateResponse> call, Response<CreateTemplateResponse> response) {
                showProgressBar(false);
                try {
                    CreateTemplateResponse jsonResponse = response.body();
                    // Only 200 counts as success; other 2xx codes fall into the error branch.
                    if (response.code() == 200) {
                        Toast.makeText(mContext, getString(R.string.TemplateUpdatedSuccess), Toast.LENGTH_SHORT).show();

                        // The dashboard is opened with "back" set to "TemplatePage", and
                        // finishAffinity closes the editing screens, so Back does not reopen them.
                        Intent intent = new Intent(mContext, DashboardActivity.class);
                        intent.putExtra("back", "TemplatePage");
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        // Unlike the two loads, this call gives 401 no separate handling; every
                        // non-200 code is shown through the snackbar below.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Snackbar snackbar = Snackbar.make(parent, jObjError.get("message").toString(), Snackbar.LENGTH_LONG);
                            // The snackbar's text view is found through the snackbar_text id of
                            // that R class and allowed up to ten lines, so a long server message
                            // can be shown in full.
                            TextView actionTextView = (TextView) snackbar.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
                            actionTextView.setMaxLines(10);
                            // The listener is empty; tapping a snackbar action dismisses the
                            // snackbar, so "Close" only hides the message.
                            snackbar.setAction("Close", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            })
                                    .setActionTextColor(getResources().getColor(R.color.white))
                                    .setBackgroundTint(getResources().getColor(R.color.app_primary))
                                    .show();
                        } catch (Exception e) {
                            // Reached when the error body is not JSON or has no "message"; the
                            // exception text is shown as a toast instead.
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ex) {
                    Log.d("exception", "" + ex.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<CreateTemplateResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Loads the template once from onCreate. On 200 it fills the name box, appends the components
     * to defaultFields, maps each one to a display row and installs a new row adapter.
     */
    private void GetTemplateDetail(String authToken, String templateId) {

        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        Call<TemplateDetailResponse> userCall = api.GetTemplateDetail(authToken, templateId);
        userCall.enqueue(new Callback<TemplateDetailResponse>() {
            @Override
            public void onResponse(Call<TemplateDetailResponse> call, Response<TemplateDetailResponse> response) {
                showProgressBar(false);
                try {
                    TemplateDetailResponse jsonResponse = response.body();
                    if (response.code() == 200) {
                        // A 200 with a null body or null data throws here, and the outer catch
                        // only logs it.
                        edTemplateName.setText(jsonResponse.getData().getTemplateName());
                        // Appends rather than replaces; this works because the list is still empty
                        // on the single call made from onCreate.
                        defaultFields.addAll(jsonResponse.getData().getComponents());

                        // Required fields are mapped by key and all other fields by type. A
                        // required field with any other key, or a field with an unlisted type,
                        // gets no row, so itemClasses can end up shorter than defaultFields.
                        for (int j = 0; j < defaultFields.size(); j++) {
                            if (defaultFields.get(j).isRequired()) {
                                if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT")) {
                                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventName, defaultFields.get(j)));
                                } else if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDescription, defaultFields.get(j)));
                                } else if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                                    // Start and end dates share one row layout, and so do start
                                    // and end times; these rows are built from the label and
                                    // placeholder rather than the whole field.
                                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                                } else if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                                } else if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                                } else if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                                }
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("text")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutString, defaultFields.get(j)));

                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("number")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutNumber, defaultFields.get(j)));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("date")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDate, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("file")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDocument, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("email")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEmail, defaultFields.get(j)));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("phonenumber")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutPhone, defaultFields.get(j)));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("dropdown")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDropdown, defaultFields.get(j)));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("textarea")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutNotes, defaultFields.get(j)));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("url")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutWeblink, defaultFields.get(j)));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("time")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutTime, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("image")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutImage, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("tags")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutTag, defaultFields.get(j)));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("color")) {
                                // Color rows get the default value where the date, time, file and
                                // image rows get the placeholder as the second argument.
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutColor, defaultFields.get(j).getLabel(), defaultFields.get(j).getDefaultValue()));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("reminder")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutReminder, defaultFields.get(j)));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("priority")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutPriority, defaultFields.get(j)));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("frequency")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutFrequency, defaultFields.get(j)));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("location")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutLocation, defaultFields.get(j)));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("currency")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutCurrency, defaultFields.get(j)));
                            } else if (defaultFields.get(j).getType().equalsIgnoreCase("child-template")) {
                                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutChildTemplate, defaultFields.get(j)));
                            }
                        }
                        // A fresh layout manager and adapter are set after the rows are built, so
                        // the list shows the complete set at once.
                        showSelectedItemsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        manageFieldsAdapterClass = new ManageFieldsAdapterClass(itemClasses, mContext);
                        showSelectedItemsRecycler.setAdapter(manageFieldsAdapterClass);

                    } else if (response.code() == 401) {
                        SaveSharedPreference.Logout();
                        Intent intent = new Intent(mContext, SignInActivity.class);
                        startActivity(intent);
                        finish();
                        finishAffinity();
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ex) {
                    Log.d("exception", "" + ex.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<TemplateDetailResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Receives the reordered field list from the arrange screen and replaces the current fields
     * and rows with it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only results with this request code and RESULT_OK are applied; a cancelled arrange
        // screen leaves the current order unchanged.
        if (requestCode == (ARRANGE_FIELDS_REQUEST)) {
            if (resultCode == Activity.RESULT_OK) {
                List<Datum> listUpdated;
                // Read back under the same "DefaultFields" key used when the arrange screen was
                // launched; the cast to List<Datum> is unchecked.
                listUpdated = (List<Datum>) data.getSerializableExtra("DefaultFields");
                // Logs the list as it was before the replacement, not the list just received.
                Log.d("UpdatedList", defaultFields.toString());
                // Both lists are cleared and the old adapter is told before the refill, so it is
                // not left showing rows that no longer exist.
                defaultFields.clear();
                itemClasses.clear();
                if (manageFieldsAdapterClass != null) {
                    manageFieldsAdapterClass.notifyDataSetChanged();
                }
                // The returned list replaces the old one whole, so both its order and any field
                // edits made on the arrange screen become what Save sends.
                defaultFields.addAll(listUpdated);
                // This mapping is repeated in GetTemplateDetail and AddTemplateField; a new field
                // type or key must be added to all three to get a row.
                for (int j = 0; j < defaultFields.size(); j++) {
                    if (defaultFields.get(j).isRequired()) {
                        if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT")) {
                            itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventName, defaultFields.get(j)));
                        } else if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                            itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDescription, defaultFields.get(j)));
                        } else if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                            itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                        } else if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                            itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                        } else if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                            itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                        } else if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                            itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                        }
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("text")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutString, defaultFields.get(j)));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("number")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutNumber, defaultFields.get(j)));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("date")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDate, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("file")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDocument, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("email")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEmail, defaultFields.get(j)));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("phonenumber")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutPhone, defaultFields.get(j)));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("dropdown")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDropdown, defaultFields.get(j)));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("textarea")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutNotes, defaultFields.get(j)));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("url")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutWeblink, defaultFields.get(j)));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("time")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutTime, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("image")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutImage, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("tags")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutTag, defaultFields.get(j)));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("color")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutColor, defaultFields.get(j).getLabel(), defaultFields.get(j).getDefaultValue()));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("reminder")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutReminder, defaultFields.get(j)));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("priority")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutPriority, defaultFields.get(j)));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("frequency")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutFrequency, defaultFields.get(j)));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("location")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutLocation, defaultFields.get(j)));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("currency")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutCurrency, defaultFields.get(j)));
                    } else if (defaultFields.get(j).getType().equalsIgnoreCase("child-template")) {
                        itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutChildTemplate, defaultFields.get(j)));
                    }
                }
                // Without stacking from the end, unlike AddTemplateField, so the rebuilt list
                // starts at the top.
                showSelectedItemsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                manageFieldsAdapterClass = new ManageFieldsAdapterClass(itemClasses, mContext);
                showSelectedItemsRecycler.setAdapter(manageFieldsAdapterClass);
            }
        }
    }

    /**
     * Sets both the display type and the label to the new label and replaces the placeholder; pos
     * indexes defaultFields, and an out-of-range pos throws IndexOutOfBoundsException.
     */
    public void UpdateDefaultList(String label, String placeholder, int pos) {
        defaultFields.get(pos).setDisplayFieldType(label);
        defaultFields.get(pos).setLabel(label);
        defaultFields.get(pos).setPlaceholder(placeholder);
    }

    /**
     * Makes the same changes as UpdateDefaultList; the next Save sends the new label and
     * placeholder, but no rows are rebuilt here.
     */
    public void UpdateSelectedList(String labelValue, String placeholderValue, int position) {
        defaultFields.get(position).setDisplayFieldType(labelValue);
        defaultFields.get(position).setLabel(labelValue);
        defaultFields.get(position).setPlaceholder(placeholderValue);
    }

    /**
     * Like the three-argument form, and also replaces the default value that the save path writes
     * as "defaultValue".
     */
    public void UpdateSelectedList(String labelValue, String placeholderValue, int position, String defaultValue) {
        defaultFields.get(position).setDisplayFieldType(labelValue);
        defaultFields.get(position).setLabel(labelValue);
        defaultFields.get(position).setPlaceholder(placeholderValue);
        defaultFields.get(position).setDefaultValue(defaultValue);
    }

    /**
     * The second argument sets both the default value and the placeholder, so after a date is
     * picked both keys carry the same text in the payload.
     */
    public void UpdateDateList(String labelValue, String placeholderValue, int position) {
        defaultFields.get(position).setDisplayFieldType(labelValue);
        defaultFields.get(position).setLabel(labelValue);
        defaultFields.get(position).setDefaultValue(placeholderValue);
        defaultFields.get(position).setPlaceholder(placeholderValue);
    }

    /**
     * Same pattern as UpdateDateList: the chosen time is stored as both default value and
     * placeholder.
     */
    public void UpdateTimeList(String labelValue, String placeholderValue, int position) {
        defaultFields.get(position).setDisplayFieldType(labelValue);
        defaultFields.get(position).setLabel(labelValue);
        defaultFields.get(position).setDefaultValue(placeholderValue);
        defaultFields.get(position).setPlaceholder(placeholderValue);
    }

    /**
     * Removes the field at pos, and every later field shifts down one index: removing 1 from [A,
     * B, C] leaves [A, C], with C now at 1. itemClasses and the adapter are not changed here.
     */
    public void DeleteDataFromList(int pos) {
        int size1 = defaultFields.size();
        defaultFields.remove(pos);
        int size2 = defaultFields.size();
    }

    /**
     * Appends the given field to the end of defaultFields, going through a temporary copy, and
     * rebuilds all rows. The old adapter is notified while itemClasses is still empty, and a new
     * adapter is then set over the rebuilt rows.
     */
    public void AddTemplateField(Datum templateFields) {
        List<Datum> addList = new ArrayList<>();
        addList.addAll(defaultFields);
        addList.add(templateFields);
        defaultFields.clear();
        itemClasses.clear();

        defaultFields.addAll(addList);
        if (manageFieldsAdapterClass != null) {
            manageFieldsAdapterClass.notifyDataSetChanged();
        }

        for (int j = 0; j < defaultFields.size(); j++) {
            if (defaultFields.get(j).isRequired()) {
                if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventName, defaultFields.get(j)));
                } else if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDescription, defaultFields.get(j)));
                } else if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                } else if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                } else if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventDate, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                } else if (defaultFields.get(j).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                    itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEventTime, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
                }
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("text")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutString, defaultFields.get(j)));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("number")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutNumber, defaultFields.get(j)));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("date")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDate, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("file")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDocument, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("email")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutEmail, defaultFields.get(j)));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("phonenumber")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutPhone, defaultFields.get(j)));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("dropdown")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutDropdown, defaultFields.get(j)));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("textarea")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutNotes, defaultFields.get(j)));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("url")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutWeblink, defaultFields.get(j)));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("time")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutTime, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("image")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutImage, defaultFields.get(j).getLabel(), defaultFields.get(j).getPlaceholder()));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("tags")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutTag, defaultFields.get(j)));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("color")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutColor, defaultFields.get(j).getLabel(), defaultFields.get(j).getDefaultValue()));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("reminder")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutReminder, defaultFields.get(j)));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("priority")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutPriority, defaultFields.get(j)));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("frequency")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutFrequency, defaultFields.get(j)));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("location")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutLocation, defaultFields.get(j)));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("currency")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutCurrency, defaultFields.get(j)));
            } else if (defaultFields.get(j).getType().equalsIgnoreCase("child-template")) {
                itemClasses.add(new ManageFieldsItemClass(ManageFieldsItemClass.LayoutChildTemplate, defaultFields.get(j)));
            }
        }
        // Stacking from the end keeps the bottom of the list in view, where the newly appended
        // field's row is.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setStackFromEnd(true);
        showSelectedItemsRecycler.setLayoutManager(layoutManager);
        manageFieldsAdapterClass = new ManageFieldsAdapterClass(itemClasses, mContext);
        showSelectedItemsRecycler.setAdapter(manageFieldsAdapterClass);
    }

    /**
     * Stores the picked colour text as both placeholder and default value; the colour row is later
     * built from that default value.
     */
    public void UpdateColorList(String label, String placeholder, int pos) {
        defaultFields.get(pos).setDisplayFieldType(label);
        defaultFields.get(pos).setLabel(label);
        defaultFields.get(pos).setPlaceholder(placeholder);
        defaultFields.get(pos).setDefaultValue(placeholder);
    }

    /**
     * Binds every view field used by onCreate's listeners and the callbacks; it must run after
     * setContentView, or findViewById returns null.
     */
    private void initView() {

        btnGoBack = findViewById(R.id.btnGoBack);
        btnAddFields = findViewById(R.id.btnAddFields);
        view = findViewById(R.id.view);
        edTemplateName = findViewById(R.id.edTemplateName);
        showSelectedItemsRecycler = findViewById(R.id.showSelectedItemsRecycler);
        btnSave = findViewById(R.id.btnSave);
        btnArrangeFields = findViewById(R.id.btnArrangeFields);
        parent = findViewById(R.id.parent);
    }
}
