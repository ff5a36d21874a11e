/*
 * Lets the user move an existing event into a folder of a given notebook, and optionally create a
 * new folder first. Loading is chained: onCreate requests the notebook's folders, and only a
 * successful folder response requests the event's details, which fill the shared component,
 * shared-list and child-event fields. When Next is pressed with a folder selected, UpdateEvent
 * rebuilds the event's components as JSON and sets the notebook and chosen folder as category and
 * subcategory, and SendDataToServer sends the update. Creating a folder posts it and, on success,
 * reloads the folder list, which rebuilds the grid adapter and fetches the event details again.
 */
package app.BrireRix.BrireRix.activity.moveEvent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.AllFoldersResponse;
import app.BrireRix.BrireRix.api.response.CreateFolderResponse;
import app.BrireRix.BrireRix.api.response.eventdetail.Data;
import app.BrireRix.BrireRix.api.response.eventdetail.EventDetailResponse;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;
import app.BrireRix.BrireRix.api.response.updateEvent.UpdateEventResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Click handlers and Retrofit callbacks share the fields below. Retrofit on Android delivers
 * enqueue callbacks on the main thread, so they never run at the same time as the click handlers.
 * The adapter that enables a folder choice exists only after the folder list loads, and the event
 * detail is requested only after that, so UpdateEvent must check that the detail has arrived when
 * Next is pressed in between.
 */
public class SelectFolder extends BaseActivity {
    /**
     * Set to this activity in onCreate. It serves as the context for toasts, the grid layout
     * manager and the folder adapter.
     */
    Context mContext;
    private ImageView btnGoBack;
    private TextView tvNotebookName;
    private TextView tvFolderName;
    private RelativeLayout btnChooseFolder;
    private RecyclerView folderRecycler;
    private LinearLayout btnNext;
    private ImageView tvChooseFolder;
    /**
     * Both values come from the launching intent. notebookId stays null when the extras are
     * missing or lack it. It is used as the folder-list query, the parent of a new folder and the
     * category of the moved event.
     */
    String notebookName = "";
    String notebookId;
    /**
     * The same list instance is passed to every new adapter, so the position the adapter reports
     * as selected indexes directly into this list when Next is pressed.
     */
    List<AllFoldersResponse.Datum> folderList = new ArrayList<>();
    /**
     * Stays null until the first successful folder response; the Next handler treats a null
     * adapter the same as no selection.
     */
    SelectFolderListAdapter folderListAdapter;
    /**
     * Identifies the event being moved. It is the id fetched by GetEventDetail and the target of
     * the update request.
     */
    String eventId = "";
    private ImageView ivErrorImage;
    private TextView tvNoFolder;
    /**
     * Components of the loaded event, cleared and refilled on each successful detail response.
     * UpdateEvent walks them in order to build the components array.
     */
    List<Datum> defaultFields = new ArrayList<>();
    /**
     * Both are set from the selected folder just before UpdateEvent runs; folderId becomes the
     * subcategory in the payload.
     */
    String folderName = "";
    String folderId = "";
    /**
     * Values UpdateEvent copies out of required components as it walks them. After their branches
     * run, startDate and endDate hold the yyyy-MM-dd form that the time branches join with the
     * times.
     */
    String eventName = "";
    String eventDescription = "";
    String startDate = "";
    String endDate = "";
    String startTime = "";
    String endTime = "";
    /**
     * Stays null until an event-detail response arrives, and becomes null again if a later
     * response has no body. UpdateEvent refuses to build a payload while it or its data is null.
     */
    EventDetailResponse eventDetailResponse = null;
    /**
     * Typed copies of the event's child events, rebuilt on each detail response; only their ids go
     * into the payload.
     */
    List<Data> childEvents = new ArrayList<>();
    /**
     * Shared-list entries from the event detail, passed back unchanged as the sharedList array.
     */
    List<Object> sharedEventList = new ArrayList<>();
    /**
     * Rebuilt from childEvents each time UpdateEvent assembles a payload, so ids from an earlier
     * attempt never pile up.
     */
    JSONArray linkedEvent = new JSONArray();
    /**
     * ISO 8601 strings in GMT, built from the start and end date and time components. A failed
     * parse leaves the previous value in place.
     */
    String finalStartDate = "";
    String finalEndDate = "";

    /**
     * Binds the views, reads the notebook and event ids from the intent, and wires the back,
     * create-folder and Next buttons. It then starts the folder load, which in turn loads the
     * event detail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_folder);
        mContext = this;
        // Runs after setContentView so that findViewById can find the views, and before the
        // listeners below are attached to them.
        initView();
        // Constructed with this context before the static getters, such as getToken and getId, are
        // called anywhere in this class.
        new SaveSharedPreference(mContext);

        // If the activity was started without extras, getExtras returns null and the exception is
        // swallowed. notebookName and eventId then stay empty and notebookId stays null.
        try {
            Bundle i = getIntent().getExtras();
            notebookName = i.getString("notebookName");
            notebookId = i.getString("notebookId");
            eventId = i.getString("eventId");
        } catch (Exception e) {
        }

        // Back only closes this screen; nothing changes on the server unless an update request
        // succeeds.
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the create-folder popup over the tapped view.
        btnChooseFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenPopup(v);
            }
        });
        // Next reads the adapter's current selection and starts the update only when a folder is
        // selected.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 covers two cases: the folders have not loaded yet, so there is no adapter, or
                // the adapter reports no selection.
                int selectedpos = folderListAdapter == null ? -1 : folderListAdapter.getCurrentAdapterPosition();
                if (selectedpos == -1) {
                    Toast.makeText(mContext, getString(R.string.selectFolderValidationMove), Toast.LENGTH_SHORT).show();
                } else {
                    // The selected position can index folderList directly because that same list
                    // backs the adapter.
                    folderName = folderList.get(selectedpos).getName();
                    folderId = folderList.get(selectedpos).getId();
                    // UpdateEvent itself checks that the event detail has arrived, because the
                    // folder grid can be shown before that second request finishes.
                    UpdateEvent();
                }
            }
        });
        // Requests the folders. On success, that callback requests the event detail, so the two
        // loads run one after the other rather than in parallel.
        GetAllFolders(SaveSharedPreference.getToken(), notebookId);
        // These lines run before the asynchronous folder response arrives. The empty-state views
        // therefore start hidden, and the callback shows them only if the notebook has no folders.
        tvNoFolder.setVisibility(View.GONE);
        ivErrorImage.setVisibility(View.GONE);
    }

    /**
     * Only defers to the base class; nothing is reloaded when the activity comes back to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches the event being moved and copies its components, shared list and child events into
     * the fields UpdateEvent later reads. It is called only from the folder-list success callback,
     * so each folder refresh also refreshes these fields.
     */
    private void GetEventDetail(String authToken, String event_id) {
        // Shown here and hidden on every callback path, including the exception handler.
        showProgressBar(true);
        RestClient.getRetrofit().create(API.class).GetEventDetail(authToken, event_id).enqueue(new Callback<EventDetailResponse>() {
            @Override
            public void onResponse(Call<EventDetailResponse> call, Response<EventDetailResponse> response) {
                showProgressBar(false);
                try {

                    // Stored before the status check. A non-200 reply, whose Retrofit body is
                    // null, therefore resets eventDetailResponse to null, and UpdateEvent will
                    // refuse to run.
                    eventDetailResponse = response.body();
                    if (response.code() == 200) {
                        // Each list is cleared before it is refilled, so a repeated load replaces
                        // the entries rather than appending. A null list in the response throws on
                        // addAll and lands in the outer catch, leaving the cleared list empty.
                        defaultFields.clear();
                        defaultFields.addAll(eventDetailResponse.getData().getComponents());
                        sharedEventList.clear();
                        sharedEventList.addAll(eventDetailResponse.getData().getSharedList());

                        //child events logic for move folder for any event
                        childEvents.clear();
                        // The child events are wrapped in a JSON array and read back by Gson as an
                        // ArrayList of Data. This gives typed objects on which UpdateEvent can
                        // call getId.
                        JSONArray jsonArray = new JSONArray(eventDetailResponse.getData().getChildEvents());
                        Type listType = new TypeToken<ArrayList<Data>>() {
                        }.getType();
                        List<Data> yourList = new Gson().fromJson(String.valueOf(jsonArray), listType);
                        childEvents.addAll(yourList);

                    } else {
                        // For a non-200 status, the error body is parsed as JSON and its message
                        // field is shown. If the body is missing or is not JSON, the exception's
                        // own message is shown instead.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while handling the response, such as missing data, is only
                    // logged. The fields keep whatever was filled before the exception.
                    Log.d("exception", "" + ex.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<EventDetailResponse> call, Throwable t) {
                // On a network or conversion failure, the error text is shown and the progress bar
                // hidden; the fields are left as they were.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Builds the full update payload from the loaded event and the chosen folder, then hands it to
     * SendDataToServer. Required components are validated and matched by key, and non-required
     * ones by type. Each kept component is rebuilt field by field into a JSONObject. Any
     * validation failure shows a toast and returns before a request is made.
     */
    public void UpdateEvent() {
        // The detail request starts only after the folders load, so Next can be pressed before it
        // answers or after it has failed.
        if (eventDetailResponse == null || eventDetailResponse.getData() == null) {
            Toast.makeText(mContext, "Event details are not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        int size1 = defaultFields.size();
        // Components are handled in list order. Later branches rely on fields set by earlier ones,
        // such as the time branches using the date converted by the date branch.
        for (int i = 0; i < defaultFields.size(); i++) {
            JSONObject temp = new JSONObject();
            // A required component is emitted only when its key is one of the six event keys
            // handled below. A required component with any other key leaves temp empty and is
            // dropped after the branch chain.
            if (defaultFields.get(i).isRequired()) {
                if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT")) {
                    // Only a zero-length value is rejected. The toast appears and the method
                    // returns before any request is sent; the value is trimmed only after this
                    // check.
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter Event Name", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        eventName = defaultFields.get(i).getDefaultValue();
                    }
                    // Required components are sent with the extra required flag, which
                    // non-required components omit. Their options are always an empty array here.
                    try {
                        temp.put("type", defaultFields.get(i).getType());
                        temp.put("key", defaultFields.get(i).getKey());
                        temp.put("label", defaultFields.get(i).getLabel());
                        temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                        temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        temp.put("options", new JSONArray());
                        temp.put("editable", defaultFields.get(i).getEditable());
                        temp.put("is_active", defaultFields.get(i).getIsActive());
                        temp.put("icon", defaultFields.get(i).getIcon());
                        temp.put("required", defaultFields.get(i).isRequired());
                        temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                    // The description is copied without a non-empty check, so an empty description
                    // is sent as it is.
                    eventDescription = defaultFields.get(i).getDefaultValue();
                    try {
                        temp.put("type", defaultFields.get(i).getType());
                        temp.put("key", defaultFields.get(i).getKey());
                        temp.put("label", defaultFields.get(i).getLabel());
                        temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                        temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        temp.put("options", new JSONArray());
                        temp.put("editable", defaultFields.get(i).getEditable());
                        temp.put("is_active", defaultFields.get(i).getIsActive());
                        temp.put("icon", defaultFields.get(i).getIcon());
                        temp.put("required", defaultFields.get(i).isRequired());
                        temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                    // Same check as for the name: an empty start date stops the update before
                    // anything is sent.
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter Start Date", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The stored value is in day/month/year order with slashes. It is trimmed,
                        // parsed and re-formatted as year-month-day with dashes, so the start-time
                        // branch can parse it together with a time.
                        startDate = defaultFields.get(i).getDefaultValue().trim();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse(startDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
                        startDate = newFormat.format(date);
                    }
                    try {
                        temp.put("type", defaultFields.get(i).getType());
                        temp.put("key", defaultFields.get(i).getKey());
                        temp.put("label", defaultFields.get(i).getLabel());
                        temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                        // The component's own defaultValue is sent in its original day/month/year
                        // form; only the startDate field holds the converted string.
                        temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        temp.put("options", new JSONArray());
                        temp.put("editable", defaultFields.get(i).getEditable());
                        temp.put("is_active", defaultFields.get(i).getIsActive());
                        temp.put("icon", defaultFields.get(i).getIcon());
                        temp.put("required", defaultFields.get(i).isRequired());
                        temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter End Date", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Converted the same way as the start date, giving the yyyy-MM-dd string
                        // that the end-time branch joins with the end time.
                        endDate = defaultFields.get(i).getDefaultValue().trim();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse(endDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String et = newFormat.format(date);
                        endDate = et.toString();
                        try {
                            temp.put("type", defaultFields.get(i).getType());
                            temp.put("key", defaultFields.get(i).getKey());
                            temp.put("label", defaultFields.get(i).getLabel());
                            temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                            temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                            temp.put("options", new JSONArray());
                            temp.put("editable", defaultFields.get(i).getEditable());
                            temp.put("is_active", defaultFields.get(i).getIsActive());
                            temp.put("icon", defaultFields.get(i).getIcon());
                            temp.put("required", defaultFields.get(i).isRequired());
                            temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter Start Time", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Trimmed before it is joined with the converted start date into one
                        // string.
                        startTime = defaultFields.get(i).getDefaultValue().trim();

                        try {
                            // startDate here is the value left by the EVENT_START_DATE branch, so
                            // that component must come earlier in defaultFields. Otherwise the
                            // value from a previous call, or the empty initial value, is used.
                            String completeDate = startDate.trim() + " " + startTime.trim();

                            // Parses a 12-hour time with an AM/PM marker. Locale.US keeps the
                            // marker text in English whatever the device language. For example, a
                            // date part followed by 09:30 PM parses as 21:30 on that day in the
                            // device's time zone.
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);
                            Date date;
                            try {
                                date = sdf1.parse(completeDate);
                                System.out.println(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                // A failed parse leaves date null. The formatting call below then
                                // throws, and the outer catch keeps finalStartDate at its previous
                                // value.
                                date = null;
                            }
                            // The parsed local time is re-expressed in GMT. On a device at
                            // UTC+05:30, 21:30 local becomes T16:00:00+0000.
                            finalStartDate = dateToIso8601String(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        temp.put("type", defaultFields.get(i).getType());
                        temp.put("key", defaultFields.get(i).getKey());
                        temp.put("label", defaultFields.get(i).getLabel());
                        temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                        temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        temp.put("options", new JSONArray());
                        temp.put("editable", defaultFields.get(i).getEditable());
                        temp.put("is_active", defaultFields.get(i).getIsActive());
                        temp.put("icon", defaultFields.get(i).getIcon());
                        temp.put("required", defaultFields.get(i).isRequired());
                        temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter End ", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        endTime = defaultFields.get(i).getDefaultValue().trim();
                        try {
                            // Joins the converted end date with the end time, so EVENT_END_DATE
                            // must come before EVENT_END_TIME in defaultFields.
                            String completeDate = endDate.trim() + " " + endTime.trim();

                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);
                            Date date;
                            try {
                                date = sdf1.parse(completeDate);
                                System.out.println(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                date = null;
                            }
                            // Same GMT conversion as for the start. A failed parse leaves
                            // finalEndDate unchanged.
                            finalEndDate = dateToIso8601String(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        temp.put("type", defaultFields.get(i).getType());
                        temp.put("key", defaultFields.get(i).getKey());
                        temp.put("label", defaultFields.get(i).getLabel());
                        temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                        temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        temp.put("options", new JSONArray());
                        temp.put("editable", defaultFields.get(i).getEditable());
                        temp.put("is_active", defaultFields.get(i).getIsActive());
                        temp.put("icon", defaultFields.get(i).getIcon());
                        temp.put("required", defaultFields.get(i).isRequired());
                        temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("text")) {
                // Non-required components are chosen by their type rather than their key, and are
                // sent without the required field.
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray());
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("persontag")) {
                // Person tags become option objects, each with a name and the fixed colour
                // #93b09a. Two tagged names give two option objects sharing that colour.
                List<String> people = new ArrayList<>();
                List<JSONObject> options = new ArrayList<>();
                people.addAll(defaultFields.get(i).getPersonTagList());
                for (int j = 0; j < people.size(); j++) {
                    JSONObject option = new JSONObject();
                    try {
                        option.put("name", people.get(j));
                        option.put("color", "#93b09a");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    options.add(option);
                }

                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    // The built option objects replace whatever options the component had.
                    temp.put("options", new JSONArray(options));
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("number")) {
                // Number, email, textarea, url, time, date and colour components are copied as
                // they are, with an empty options array.
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray());
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("email")) {
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray());
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("file")) {
                // File, image, reminder and priority components keep their own options, wrapped in
                // a JSON array.
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("textarea")) {
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray());
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("url")) {
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray());
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("time")) {
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray());
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("date")) {
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray());
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                    temp.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray());
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("reminder")) {
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("priority")) {
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray(defaultFields.get(i).getOptions()));

                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("frequency")) {
                // Only a weekdays frequency also carries its repeats value; every other frequency
                // is sent without it.
                if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("weekdays")) {
                    try {
                        temp.put("type", defaultFields.get(i).getType());
                        temp.put("key", defaultFields.get(i).getKey());
                        temp.put("label", defaultFields.get(i).getLabel());
                        temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                        temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        temp.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                        temp.put("repeats", defaultFields.get(i).getRepeats());
                        temp.put("editable", defaultFields.get(i).getEditable());
                        temp.put("is_active", defaultFields.get(i).getIsActive());
                        temp.put("icon", defaultFields.get(i).getIcon());
                        temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        temp.put("type", defaultFields.get(i).getType());
                        temp.put("key", defaultFields.get(i).getKey());
                        temp.put("label", defaultFields.get(i).getLabel());
                        temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                        temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        temp.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                        temp.put("editable", defaultFields.get(i).getEditable());
                        temp.put("is_active", defaultFields.get(i).getIsActive());
                        temp.put("icon", defaultFields.get(i).getIcon());
                        temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("location")) {
                // The location is sent as a single option object holding city, state and country,
                // alongside the component's defaultValue.
                JSONObject option = new JSONObject();
                try {
                    option.put("city", defaultFields.get(i).getCity());
                    option.put("state", defaultFields.get(i).getState());
                    option.put("country", defaultFields.get(i).getCountry());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                List<JSONObject> options = new ArrayList<>();
                options.add(option);
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray(options));
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("phonenumber")) {
                // The phone number is expanded into one option object. number and nationalNumber
                // are the stored value, while internationalNumber and e164Number prefix the dial
                // code. For example, dial code +91 with value 98765 gives +9198765.
                JSONObject option = new JSONObject();
                try {
                    option.put("number", defaultFields.get(i).getDefaultValue());
                    option.put("internationalNumber", (defaultFields.get(i).getCountryCodeWithPlus()) + defaultFields.get(i).getDefaultValue());
                    option.put("nationalNumber", defaultFields.get(i).getDefaultValue());
                    option.put("e164Number", defaultFields.get(i).getCountryCodeWithPlus() + defaultFields.get(i).getDefaultValue());
                    option.put("countryCode", defaultFields.get(i).getCountryCode());
                    option.put("dialCode", defaultFields.get(i).getCountryCodeWithPlus());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                List<JSONObject> options = new ArrayList<>();
                options.add(option);
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray(options));
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (defaultFields.get(i).getType().equalsIgnoreCase("currency")) {
                JSONObject option = new JSONObject();
                try {
                    // Gson reads untyped nested objects as LinkedTreeMap, so the selected currency
                    // is cast to one to pull out its id and symbol. These go into a separate
                    // selectedCurrencySymbol object.
                    option.put("id", ((LinkedTreeMap) defaultFields.get(i).getSelectedCurrencySymbol()).get("id"));
                    option.put("symbol", ((LinkedTreeMap) defaultFields.get(i).getSelectedCurrencySymbol()).get("symbol"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray());
                    temp.put("selectedCurrencySymbol", option);
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (defaultFields.get(i).getType().equalsIgnoreCase("dropdown")) {
                // Reads each option's key and value. A JSONException while doing so is only logged
                // and does not stop this component from being sent, because the payload entry
                // below is built from getOptions() again.
                List<String> people = new ArrayList<>();
                List<JSONObject> options = new ArrayList<>();
                try {
                    JSONArray jsonarray = new JSONArray(defaultFields.get(i).getOptions());

                    for (int a = 0; a < jsonarray.length(); a++) {
                        String key = jsonarray.getJSONObject(a).getString("key");
                        String value = jsonarray.getJSONObject(a).getString("value");
                        people.add(key);
                    }
                } catch (JSONException e) {
                    Log.e("JSON", "There was an error parsing the JSON", e);
                }


                for (int j = 0; j < people.size(); j++) {
                    JSONObject option = new JSONObject();
                    try {
                        option.put("key", people.get(j));
                        option.put("value", people.get(j).toLowerCase());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    options.add(option);
                }
                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    // The options sent are the component's own options, unchanged.
                    temp.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("tags")) {
                // Tag options are read as Gson LinkedTreeMap entries. Each option's name is sent
                // with the fixed colour #93b09a, and any other option data is left out.
                List<String> people = new ArrayList<>();
                List<JSONObject> options = new ArrayList<>();
                people.addAll(defaultFields.get(i).getTagsList());

                for (int j = 0; j < defaultFields.get(i).getOptions().size(); j++) {
                    JSONObject option = new JSONObject();
                    try {
                        option.put("name", ((LinkedTreeMap) defaultFields.get(i).getOptions().get(j)).get("name"));
                        option.put("color", "#93b09a");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    options.add(option);
                }

                try {
                    temp.put("type", defaultFields.get(i).getType());
                    temp.put("key", defaultFields.get(i).getKey());
                    temp.put("label", defaultFields.get(i).getLabel());
                    temp.put("placeholder", defaultFields.get(i).getPlaceholder());
                    temp.put("defaultValue", defaultFields.get(i).getDefaultValue());
                    temp.put("options", new JSONArray(options));
                    temp.put("editable", defaultFields.get(i).getEditable());
                    temp.put("is_active", defaultFields.get(i).getIsActive());
                    temp.put("icon", defaultFields.get(i).getIcon());
                    temp.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // components of any other type (such as child templates) are left out of the payload
            if (temp.length() != 0) {
                // Kept components appear in the array in the same order as in defaultFields.
                jsonArray.put(temp);
            }
        }
        try {
            // The top-level name, description, dates and times are taken from the loaded event
            // detail as they are.
            jsonObject.put("name", (eventDetailResponse.getData().getName()));
            jsonObject.put("description", eventDetailResponse.getData().getDescription());
            jsonObject.put("start_date", eventDetailResponse.getData().getStartDate());
            jsonObject.put("start_time", eventDetailResponse.getData().getStartTime());
            jsonObject.put("end_date", eventDetailResponse.getData().getEndDate());
            jsonObject.put("end_time", eventDetailResponse.getData().getEndTime());
            // created_by is the id held by SaveSharedPreference, not a value from the event.
            jsonObject.put("created_by", SaveSharedPreference.getId());
            jsonObject.put("template_id", eventDetailResponse.getData().getTemplateId().getId());
            // These two values move the event: the notebook from the intent becomes the category
            // and the chosen folder becomes the subcategory.
            jsonObject.put("category", notebookId);
            jsonObject.put("subcategory", folderId);
            jsonObject.put("components", jsonArray);
            jsonObject.put("parent_id", null);
            jsonObject.put("is_active", true);

            // Only the ids of the child events are sent, in the order they came from the detail
            // response.
            linkedEvent = new JSONArray();
            for (int k = 0; k < childEvents.size(); k++) {
                linkedEvent.put(childEvents.get(k).getId());
            }
            jsonObject.put("childEvents", linkedEvent);
            // The shared list is wrapped as a JSON array without change.
            jsonObject.put("sharedList", new JSONArray(sharedEventList));

        } catch (JSONException e) {
            // A JSONException here is only printed; the partly built object is still sent.
            e.printStackTrace();
        }

        // The API call takes a Gson JsonObject, so the org.json object is serialized and parsed
        // again into Gson's tree.
        JsonParser jsonParser = new JsonParser();
        JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
        gsonObject.toString();
        Log.d("SendDataPayload", gsonObject.toString());
        // eventId selects which event the server updates with this body.
        SendDataToServer(SaveSharedPreference.getToken(), gsonObject, eventId);
    }

    /**
     * Sends the update for one event and, on success, returns to the dashboard. On any error the
     * user stays on this screen and can press Next again.
     */
    public void SendDataToServer(String authToken, JsonObject jsonObject, String eventId) {
        showProgressBar(true);
        // Uses eventId as the target, with the body built by UpdateEvent.
        RestClient.getRetrofit().create(API.class).UpdateEvent(authToken, eventId, jsonObject).enqueue(new Callback<UpdateEventResponse>() {
            @Override
            public void onResponse(Call<UpdateEventResponse> call, Response<UpdateEventResponse> response) {
                showProgressBar(false);
                try {
                    UpdateEventResponse baseResponse = response.body();
                    if (response.code() == 200) {
                        Toast.makeText(SelectFolder.this, "Event Moved Successfully!", Toast.LENGTH_SHORT).show();
                        // Starts the dashboard, then closes this activity together with the
                        // activities beneath it that share its task affinity. Back from the
                        // dashboard therefore does not return into the move flow.
                        startActivity(new Intent(mContext, DashboardActivity.class));
                        finish();
                        finishAffinity();
                    } else {
                        try {
                            // Error bodies are expected to be JSON with a message field. Otherwise
                            // the parse exception's message is shown.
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
            public void onFailure(Call<UpdateEventResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Shows a full-screen popup asking for a folder name, with the background dimmed. The popup
     * closes on Cancel or on a valid Create; the create request runs after the popup is gone.
     */
    public void OpenPopup(View view) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View customView = layoutInflater.inflate(R.layout.dialog_create_folder, null);
        // The final true makes the popup focusable, which lets the EditText take keyboard input.
        final PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        LinearLayout btnCancel = customView.findViewById(R.id.btnCancel);
        LinearLayout btnCreateFolder = customView.findViewById(R.id.btnCreateFolder);
        EditText edFolderName = customView.findViewById(R.id.edFolderName);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        btnCreateFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local name, separate from the field that holds the selected folder's name.
                String folderName = edFolderName.getText().toString();
                // TextUtils.isEmpty rejects null or zero-length text. The error stays on the field
                // and the popup stays open.
                if (TextUtils.isEmpty(folderName)) {
                    // FolderName is empty
                    edFolderName.setError(getString(R.string.enter_name_folder));
                    edFolderName.requestFocus();
                    return;
                } else {
                    // The popup closes right away, without waiting for the create request. The
                    // result appears later as a toast and a reloaded grid.
                    CreateFolder(SaveSharedPreference.getToken(), folderName, notebookId);
                    popupWindow.dismiss();
                }
            }
        });

        // Centred on the screen; the view passed in only supplies the window token.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // The dim flag is set on the popup's own window. Its container, the parent of the content
        // view, exists only after showAtLocation, so this code must follow the show call.
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Dims what lies behind the popup by 0.7 on the scale where 0 means no dimming and 1 means
        // fully dark.
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);

    }

    /**
     * Creates a folder with the user's name under the current notebook, then reloads the folder
     * list if the server reports no error.
     */
    private void CreateFolder(String authToken, String folderName, String notebookId) {
        JSONObject jsonValues = new JSONObject();
        try {
            // parent is the notebook id from the intent, so the new folder is created inside the
            // notebook this screen lists.
            jsonValues.put("name", folderName);
            jsonValues.put("parent", notebookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Parsed again into a Gson JsonObject because the API call takes Gson's type.
        JsonParser jsonParser = new JsonParser();
        JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonValues.toString());
        showProgressBar(true);
        RestClient.getRetrofit().create(API.class).AddCategoryFolder(authToken, gsonObject).enqueue(new Callback<CreateFolderResponse>() {
            @Override
            public void onResponse(Call<CreateFolderResponse> call, Response<CreateFolderResponse> response) {
                showProgressBar(false);
                try {
                    CreateFolderResponse baseResponse = response.body();
                    // The list is refreshed only when the status is 200 and isError is false. A
                    // 200 reply with isError true only hides the progress bar and shows nothing.
                    if (response.code() == 200) {
                        //checking is_error parameter
                        if (!baseResponse.getIsError()) {
                            Toast.makeText(mContext, getString(R.string.folder_created_success), Toast.LENGTH_SHORT).show();
                            RefreshData();
                        }
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ex) {
                    // A null body on a 200 reply, for example, ends here and is only logged.
                    Log.d("exception", "" + ex.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<CreateFolderResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Reloads the folders. This also reloads the event detail and replaces the adapter with a new
     * one built over the same list.
     */
    public void RefreshData() {
        GetAllFolders(SaveSharedPreference.getToken(), notebookId);
    }

    /**
     * Loads the folders of a notebook into folderList, toggles the empty-state views and installs
     * a new three-column grid adapter. Its success branch is the only place that starts
     * GetEventDetail.
     */
    private void GetAllFolders(String authToken, String notebookId) {
        showProgressBar(true);
        // The folder request takes the notebook id, which is null when the intent lacked it.
        RestClient.getRetrofit().create(API.class).GetNotebookSubCategory(authToken, notebookId).enqueue(new Callback<AllFoldersResponse>() {
            @Override
            public void onResponse(Call<AllFoldersResponse> call, Response<AllFoldersResponse> response) {
                showProgressBar(false);
                try {
                    AllFoldersResponse baseResponse = response.body();
                    if (response.code() == 200) {
                        folderList.clear();
                        // Cleared first, so a refresh replaces the old folders. A null data list
                        // throws on addAll and ends in the outer catch.
                        folderList.addAll(baseResponse.getData());
                        // The event detail is requested here, after the folders arrive, even when
                        // the notebook has no folders.
                        GetEventDetail(SaveSharedPreference.getToken(), eventId);
                        // An empty notebook shows the no-folder text and image; otherwise both are
                        // hidden again, which matters on a refresh after a folder was created.
                        if (folderList.size() == 0) {
                            tvNoFolder.setVisibility(View.VISIBLE);
                            ivErrorImage.setVisibility(View.VISIBLE);
                        } else {
                            tvNoFolder.setVisibility(View.GONE);
                            ivErrorImage.setVisibility(View.GONE);
                        }
                        // A new layout manager and adapter are set on every successful load, and
                        // the grid shows three folders per row.
                        folderRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                        // The adapter receives this activity and the notebook id as well as the
                        // shared folderList.
                        folderListAdapter = new SelectFolderListAdapter(folderList, mContext, SelectFolder.this, SelectFolder.this.notebookId);
                        folderRecycler.setAdapter(folderListAdapter);
                    } else {
                        try {
                            String error = response.errorBody().string();
                            JSONObject jObjError = new JSONObject(error);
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
            public void onFailure(Call<AllFoldersResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Formats a Date as yyyy-MM-dd'T'HH:mm:ss followed by the zone offset. The zone is always GMT,
     * so the offset is +0000; for example, 21:30 at UTC+02:00 comes out as T19:30:00+0000. A null
     * date makes format throw, which the callers catch.
     */
    public static String dateToIso8601String(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(date);
    }

    /**
     * Binds the views of activity_select_folder to the fields. It must run after setContentView
     * and before any listener is attached.
     */
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        tvNotebookName = findViewById(R.id.tvNotebookName);
        tvFolderName = findViewById(R.id.tvFolderName);
        btnChooseFolder = findViewById(R.id.btnChooseFolder);
        tvChooseFolder = findViewById(R.id.tvChooseFolder);
        folderRecycler = findViewById(R.id.folderRecycler);
        btnNext = findViewById(R.id.btnNext);
        ivErrorImage = findViewById(R.id.ivErrorImage);
        tvNoFolder = findViewById(R.id.tvNoFolder);
    }
}
