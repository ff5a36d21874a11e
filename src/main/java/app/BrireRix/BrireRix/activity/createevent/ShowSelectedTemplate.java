/*
 * Shows the fields of one event template as an editable list and turns the entered values into an
 * event that is posted to the server, followed by an upload of any picked images and files.
 * onCreate reads the template and category ids from the intent, GetTemplateDetail fills
 * defaultFields, and setData maps each field to a row in itemClasses before SetDataOnView builds
 * the adapter. A child-template field fetches more fields through GetChildTemplateDetail and
 * appends them to both lists. CreateEvent walks defaultFields in order, checks the required core
 * fields, builds one JSON component per field, checks start against end and hands the payload to
 * SendDataToServer. A 200 reply either opens the preview screen or first goes through
 * SendFilesAndImages when fileImage is set, while picked files reach the adapter row recorded by
 * setPos through onActivityResult and the PickiT callbacks.
 */
package app.BrireRix.BrireRix.activity.createevent;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import app.BrireRix.BrireRix.activity.createevent.adapter.PreviewFieldsAdapterClass;
import app.BrireRix.BrireRix.activity.createevent.adapter.PreviewFieldsItemClass;
import app.BrireRix.BrireRix.activity.previewEvent.PreviewEventActivity;
import app.BrireRix.BrireRix.adapter.SelectEventListAdapter;
import app.BrireRix.BrireRix.adapter.SelectParentEventListAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.RestClientImage;
import app.BrireRix.BrireRix.api.response.createevent.CreateEventResponse;
import app.BrireRix.BrireRix.api.response.eventUpdateDetail.EventUpdateDetailResponse;
import app.BrireRix.BrireRix.api.response.events.AllEventsResponse;
import app.BrireRix.BrireRix.api.response.events.Datum;
import app.BrireRix.BrireRix.api.response.templateDetails.TemplateDetailResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;
import com.hbisoft.pickit.PickiT;
import com.hbisoft.pickit.PickiTCallbacks;

import com.facebook.login.widget.ProfilePictureView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the PickiT callback target: pickiT is built with this as listener, so
 * resolved file paths arrive in the PickiTon methods below. Most state lives in fields shared by
 * the network callbacks, the popups and CreateEvent. defaultFields and itemClasses are never
 * cleared, so they only grow while the screen lives.
 */
public class ShowSelectedTemplate extends BaseActivity implements PickiTCallbacks {

    private ImageView btnGoBack, btnBack;
    private View view;
    /**
     * Main list of template rows. Its adapter is replaced on every SetDataOnView call, which
     * happens once at the end of setData and again after each child template reply.
     */
    private RecyclerView showSelectedTemplateRecycler;
    /**
     * parent is the Snackbar anchor for server errors in SendDataToServer. btnCreateEvent is
     * hidden when the fetched template is inactive.
     */
    private LinearLayout btnCreateEvent, parent;
    /**
     * Set together with Pos by setPos and handed to the adapter's onActivityResult for request
     * code 1, so it has to be the list of the row that started the pick.
     */
    RecyclerView horizontalRecycler;
    Context mContext;
    private TextView tvCreateEvent;
    /**
     * Resolves content URIs from the document picker to file paths. It is created at the end of
     * onCreate and used only for request code 2 in onActivityResult; its results come back
     * asynchronously through the PickiTon callbacks.
     */
    PickiT pickiT;
    PreviewFieldsAdapterClass previewFieldsAdapterClass;
    /**
     * Index of the row that receives picked files. It starts at 0, so results that arrive without
     * a prior setPos call are delivered to the first row.
     */
    int Pos = 0;
    SelectEventListAdapter selectEventListAdapter;
    SelectParentEventListAdapter selectParentEventListAdapter;
    /**
     * Events fetched for either popup. Both replies clear it before refilling, and OpenPopupParent
     * reads the chosen event by adapter position, so the list must keep the adapter's order
     * between display and confirmation.
     */
    List<Datum> eventList = new ArrayList<>();
    /**
     * Events checked in the child popup, in the order they were checked. It is cleared when the
     * event list arrives and is changed only by the adapter's check and uncheck callbacks; remove
     * drops the first element equal to the item.
     */
    List<Datum> selectedEventList = new ArrayList<>();

    /**
     * Template components in display order, filled by GetTemplateDetail and appended to by
     * GetChildTemplateDetail. CreateEvent and SendFilesAndImages read their values from these
     * objects, and each itemClasses row is built from the same object reference.
     */
    List<app.BrireRix.BrireRix.api.response.templatefield.Datum> defaultFields = new ArrayList<>();

    String templateName = "";
    /**
     * Rows for showSelectedTemplateRecycler, one per displayable field. Required fields whose key
     * is outside the known set, fields of unknown type and child-template fields get no row of
     * their own.
     */
    List<PreviewFieldsItemClass> itemClasses = new ArrayList<>();
    List<app.BrireRix.BrireRix.api.response.templatefield.Datum> templateFieldList = new ArrayList<>();
    /**
     * Template id from the intent, used for the detail request and sent as template_id in every
     * payload.
     */
    String templateID = "";
    /**
     * Ids from the intent. An empty id makes the payload builders put null for category or
     * subcategory, which with org.json removes that name from the object instead of sending a JSON
     * null.
     */
    String notebookName = "", notebookId = "";
    String folderId = "", folderName = "";
    /**
     * Filled by CreateEvent from the required fields as it walks them. The popups build their
     * payloads from these fields, so they hold values only after CreateEvent has run; startDate
     * and endDate end up in yyyy-MM-dd form, and the times keep the typed text after trimming.
     */
    String eventName = "", eventDescription = "", startDate = "", endDate = "", startTime = "", endTime = "";

    /**
     * Decides whether a 200 reply in SendDataToServer goes on to SendFilesAndImages. It is set
     * while mapping file and time fields in setData, file fields in GetChildTemplateDetail, and
     * after accepted picks in onActivityResult, and nothing sets it back to false.
     */
    boolean fileImage = false;

    /**
     * ISO timestamps in GMT built from date plus time in CreateEvent. They are sent as start_date
     * and end_date and parsed again for the start-before-end check.
     */
    String finalStartDate = "", finalEndDate = "";


    /**
     * Sets up views and click handlers, reads the intent extras and starts the template request;
     * the list appears only when that request returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every findViewById there looks in this
        // content view.
        setContentView(R.layout.activity_show_selected_template);

        mContext = this;
        // The instance is not kept; later code calls the class's static getters such as getToken.
        SaveSharedPreference saveSharedPreference = new SaveSharedPreference(mContext);
        initView();


        // With no extras at all, getExtras returns null and the first getString throws, which the
        // empty catch swallows, so every id keeps its empty default. With extras present, a
        // missing key makes getString return null, which replaces the default.
        try {
            Bundle extras = getIntent().getExtras();
            templateID = extras.getString("TemplateId");
            notebookName = extras.getString("notebookName");
            notebookId = extras.getString("notebookId");
            folderName = extras.getString("folderName");
            folderId = extras.getString("folderId");
        } catch (Exception e) {

        }

        // Both back controls, like the system back key, go through saveEvent, which asks before
        // leaving.
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEvent();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEvent();
            }
        });


        // Starts the permission flow. It does not block the template request started next; the two
        // run independently.
        requestMultiplePermissions();

        // The token comes from shared preferences; a 401 reply to this request logs the user out.
        GetTemplateDetail(SaveSharedPreference.getToken(), templateID);

        // The save button goes straight to CreateEvent, without the confirmation dialog that the
        // back controls show.
        btnCreateEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateEvent();
            }
        });
        // pickiT is created last; onActivityResult uses it, and that can only run after onCreate
        // has returned.
        pickiT = new PickiT(this, this, this);

    }

    /**
     * Shows a full-screen list of all events with check boxes and, on confirm, posts a new event
     * whose childEvents are the ids of the checked events and whose parent_id is null. The name,
     * dates and times come from the fields CreateEvent fills, and componentsArray is sent as
     * given, so the caller supplies the components.
     */
    public void OpenPopupChild(View view, JSONArray componentsArray) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_select_child_event, null);
        // The last argument makes the popup focusable, so it takes touch and key input, including
        // back, while shown.
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        LinearLayout btnCreateEvent = popupView.findViewById(R.id.btnCreateEvent);
        LinearLayout btnCancel = popupView.findViewById(R.id.btnCancel);
        RecyclerView eventsRecycler = popupView.findViewById(R.id.eventsRecycler);


        // The spinner stays up until a reply or a failure arrives; both paths hide it.
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        Call<AllEventsResponse> callRetrofit = api.GetAllEvents(SaveSharedPreference.getToken());
        callRetrofit.enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);
                try {
                    AllEventsResponse responseBody = response.body();
                    // Only status 200 fills the list. Any other code reads the error body as JSON
                    // and shows its message field, or shows the exception text when that body is
                    // missing or not JSON.
                    if (response.code() == 200) {
                        // Clearing first stops a second opening from duplicating entries, and
                        // clearing the selection drops checks that referred to the earlier list.
                        eventList.clear();
                        eventList.addAll(responseBody.getData());

                        selectedEventList.clear();

                        eventsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        // The adapter reports each check and uncheck; the selection lives only in
                        // selectedEventList, which the confirm handler reads.
                        selectEventListAdapter = new SelectEventListAdapter(eventList, mContext, new SelectEventListAdapter.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(Datum item) {
                                selectedEventList.add(item);
                            }

                            @Override
                            public void onItemUncheck(Datum item) {
                                selectedEventList.remove(item);
                            }
                        });
                        eventsRecycler.setAdapter(selectEventListAdapter);

                    } else {
                        try {
                            JSONObject jsonObject = null;
                            jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    // Reached for example when a 200 reply has no body, so getData is called on
                    // null; the popup then stays empty.
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<AllEventsResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });


        btnCreateEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray childEvents = new JSONArray();
                // An empty selection shows a message and keeps the popup open; nothing is sent.
                if (selectedEventList.size() == 0) {
                    Toast.makeText(mContext, "Please Select Child Event", Toast.LENGTH_SHORT).show();
                } else {
                    for (int j = 0; j < selectedEventList.size(); j++) {
                        // Only ids are sent, in the order the events were checked.
                        childEvents.put(selectedEventList.get(j).getId());
                    }
                    JSONObject jsonObjectMain = new JSONObject();
                    JSONObject jsonObjectEvent = new JSONObject();
                    try {
                        // Same field set as the payload in CreateEvent, but start_date and
                        // end_date take the yyyy-MM-dd strings rather than the ISO timestamps.
                        jsonObjectEvent.put("name", eventName);
                        jsonObjectEvent.put("description", eventDescription);
                        jsonObjectEvent.put("start_date", startDate);
                        jsonObjectEvent.put("start_time", startTime);
                        jsonObjectEvent.put("end_date", endDate);
                        jsonObjectEvent.put("end_time", endTime);
                        jsonObjectEvent.put("created_by", SaveSharedPreference.getId());
                        jsonObjectEvent.put("template_id", templateID);
                        // org.json removes a name when its value is null, so an empty notebookId
                        // leaves category out of the object; the same holds for subcategory and
                        // for parent_id below.
                        if (notebookId.equalsIgnoreCase("")) {
                            jsonObjectEvent.put("category", null);
                        } else {
                            jsonObjectEvent.put("category", notebookId);
                        }
                        if (folderId.equalsIgnoreCase("")) {
                            jsonObjectEvent.put("subcategory", null);
                        } else {
                            jsonObjectEvent.put("subcategory", folderId);
                        }
                        jsonObjectEvent.put("components", componentsArray);
                        jsonObjectEvent.put("parent_id", null);
                        jsonObjectEvent.put("is_active", true);
                        jsonObjectEvent.put("childEvents", childEvents);
                    } catch (JSONException e) {
                        // A JSONException only skips the remaining puts; the partly filled object
                        // is still converted and sent.
                        e.printStackTrace();
                    }

                    // SendDataToServer takes a Gson JsonObject, so the org.json object is
                    // serialised and parsed back; the cast holds because the text is always a JSON
                    // object.
                    JsonParser parser = new JsonParser();
                    JsonObject gsonObject = (JsonObject) parser.parse(jsonObjectEvent.toString());

                    Log.d("SendDataPayload", gsonObject.toString());

                    // The request is only enqueued; the popup closes at once and does not wait for
                    // the reply.
                    SendDataToServer(SaveSharedPreference.getToken(), gsonObject);

                    popupWindow.dismiss();
                }

            }
        });

        // Cancel sends nothing and leaves the fetched lists as they are.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        // Dimming must follow showAtLocation: only once shown does the popup's content have a
        // parent whose layout params are the window's WindowManager.LayoutParams. Adding
        // FLAG_DIM_BEHIND with an amount of 0.7, on a scale where 0 is no dimming and 1 is fully
        // dark, and updating that window dims the activity behind.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);


    }

    /**
     * Shows the same full-screen list for choosing one parent event and, on confirm, posts a new
     * event whose parent_id is the chosen event's id and whose childEvents is empty. It is opened
     * from the child button in OpenPopupEventType and, like OpenPopupChild, takes its name, dates
     * and times from the fields CreateEvent fills.
     */
    public void OpenPopupParent(View view, JSONArray componentsArray) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_select_child_event, null);
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        LinearLayout btnCreateEvent = popupView.findViewById(R.id.btnCreateEvent);
        LinearLayout btnCancel = popupView.findViewById(R.id.btnCancel);
        RecyclerView eventsRecycler = popupView.findViewById(R.id.eventsRecycler);
        TextView tvEventType = popupView.findViewById(R.id.tvEventType);

        // The layout is shared with the child popup, so only its title text is changed here.
        tvEventType.setText(getString(R.string.SelectParent));

        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        Call<AllEventsResponse> callRetrofit = api.GetAllEvents(SaveSharedPreference.getToken());
        callRetrofit.enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);
                try {
                    AllEventsResponse responseBody = response.body();
                    if (response.code() == 200) {
                        eventList.clear();
                        eventList.addAll(responseBody.getData());

                        selectedEventList.clear();

                        eventsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        // No listener is passed; the single selection is read back from the
                        // adapter with getSelectedPos when confirming.
                        selectParentEventListAdapter = new SelectParentEventListAdapter(eventList, mContext);
                        eventsRecycler.setAdapter(selectParentEventListAdapter);

                    } else {
                        try {
                            JSONObject jsonObject = null;
                            jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<AllEventsResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });


        btnCreateEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a confirm pressed before the event list arrives; -1 means
                // no row is chosen. In both cases a message is shown and the popup stays open.
                if (selectParentEventListAdapter == null || selectParentEventListAdapter.getSelectedPos() == -1) {
                    Toast.makeText(mContext, "Please select a parent event for this child event", Toast.LENGTH_SHORT).show();
                } else {
                    int pos = selectParentEventListAdapter.getSelectedPos();

                    // The adapter position indexes eventList directly, which holds because the
                    // adapter was built on that same list and the list is refilled only by these
                    // popups' replies.
                    String ParentID = eventList.get(pos).getId();

                    JSONObject jsonObjectMain = new JSONObject();
                    JSONObject jsonObjectEvent = new JSONObject();
                    try {
                        jsonObjectEvent.put("name", eventName);
                        jsonObjectEvent.put("description", eventDescription);
                        jsonObjectEvent.put("start_date", startDate);
                        jsonObjectEvent.put("start_time", startTime);
                        jsonObjectEvent.put("end_date", endDate);
                        jsonObjectEvent.put("end_time", endTime);
                        jsonObjectEvent.put("created_by", SaveSharedPreference.getId());
                        jsonObjectEvent.put("template_id", templateID);
                        if (notebookId.equalsIgnoreCase("")) {
                            jsonObjectEvent.put("category", null);
                        } else {
                            jsonObjectEvent.put("category", notebookId);
                        }
                        if (folderId.equalsIgnoreCase("")) {
                            jsonObjectEvent.put("subcategory", null);
                        } else {
                            jsonObjectEvent.put("subcategory", folderId);
                        }
                        jsonObjectEvent.put("components", componentsArray);
                        // The only differences from the child payload are a real parent_id here
                        // and an empty childEvents array below.
                        jsonObjectEvent.put("parent_id", ParentID);
                        jsonObjectEvent.put("is_active", true);
                        jsonObjectEvent.put("childEvents", new JSONArray());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    JsonParser parser = new JsonParser();
                    JsonObject gsonObject = (JsonObject) parser.parse(jsonObjectEvent.toString());

                    Log.d("SendDataPayload", gsonObject.toString());

                    // Enqueued as in the child case; the popup closes before any reply.
                    SendDataToServer(SaveSharedPreference.getToken(), gsonObject);

                    popupWindow.dismiss();
                }

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);


    }

    /**
     * Turns defaultFields into the event payload in one pass and posts it after checking start
     * against end. Each field becomes a component object: required fields are chosen by key and
     * may stop the whole call with a message, optional fields are chosen by type. A stop returns
     * before anything is sent, but fields such as eventName and startDate set by earlier
     * iterations keep their new values.
     */
    public void CreateEvent() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        defaultFields.size();
        // Fields are handled in template order, and that order matters: each time field combines
        // its date with startDate or endDate as it stands when the time field is reached, so the
        // matching date field must come earlier in the list.
        for (int i = 0; i < defaultFields.size(); i++) {
            // A fresh object per field. If no branch below fills it, its length stays 0 and it is
            // not added to the components array.
            JSONObject jsonObjectComponents = new JSONObject();
            // Required fields dispatch on key and optional ones on type. A required field whose
            // key matches none of the six core keys falls to the persontag check on its type, and
            // otherwise yields no component.
            if (defaultFields.get(i).isRequired()) {
                if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT")) {
                    // An empty name stops the call with a message; nothing is sent.
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter Event Name", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        eventName = defaultFields.get(i).getDefaultValue();
                        try {
                            // Required components carry eleven keys, the ten the optional branches
                            // use plus required; options is always an empty array for the core
                            // fields.
                            jsonObjectComponents.put("type", defaultFields.get(i).getType());
                            jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                            jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                            jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                            jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                            jsonObjectComponents.put("options", new JSONArray());
                            jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                            jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                            jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                            jsonObjectComponents.put("required", defaultFields.get(i).isRequired());
                            jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                    // The description is the one core field with no emptiness check, so an empty
                    // description is sent as it is.
                    eventDescription = defaultFields.get(i).getDefaultValue();
                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray());
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("required", defaultFields.get(i).isRequired());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter Start Date", Toast.LENGTH_SHORT).show();
                        return;
                    } else {

                        // startDate is first the trimmed dd/MM/yyyy text and is then replaced by
                        // its yyyy-MM-dd form, which the start time branch and the popups use.
                        startDate = defaultFields.get(i).getDefaultValue().trim();

                        Date date = null;
                        try {
                            // This pattern uses the default locale and lenient parsing, so
                            // out-of-range parts roll over rather than fail: a day of 32 moves
                            // into the next month.
                            date = new SimpleDateFormat("dd/MM/yyyy").parse(startDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        startDate = new SimpleDateFormat("yyyy-MM-dd").format(date);


                        try {
                            jsonObjectComponents.put("type", defaultFields.get(i).getType());
                            jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                            jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                            jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                            // defaultValue is sent in the typed dd/MM/yyyy form; only startDate
                            // holds the converted text.
                            jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                            jsonObjectComponents.put("options", new JSONArray());
                            jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                            jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                            jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                            jsonObjectComponents.put("required", defaultFields.get(i).isRequired());
                            jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter End Date", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Same conversion as the start date, stored back into endDate for the end
                        // time branch and the popups.
                        endDate = defaultFields.get(i).getDefaultValue().trim();

                        Date date = null;
                        try {
                            date = new SimpleDateFormat("dd/MM/yyyy").parse(endDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String toServerDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        toServerDate.toString();
                        endDate = toServerDate;

                        try {
                            jsonObjectComponents.put("type", defaultFields.get(i).getType());
                            jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                            jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                            jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                            jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                            jsonObjectComponents.put("options", new JSONArray());
                            jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                            jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                            jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                            jsonObjectComponents.put("required", defaultFields.get(i).isRequired());
                            jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter Start Time", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The time is trimmed and stored as typed; it is sent as start_time in
                        // that form.
                        startTime = defaultFields.get(i).getDefaultValue().trim();

                        try {
                            // Joins the converted date and the time, for example yyyy-MM-dd text
                            // plus 09:30 PM, to match the pattern below. If startDate is still
                            // empty because the start date field comes later, parsing fails, date
                            // stays null and the outer catch leaves finalStartDate unchanged.
                            String dateInString = startDate.trim() + " " + startTime.trim();
                            // hh with a is the 12-hour clock with an AM or PM marker, so 09:30 PM
                            // parses as 21:30 in the device time zone; Locale.US makes the marker
                            // parse as AM and PM whatever the device language.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);
                            Date date = null;
                            try {
                                date = formatter.parse(dateInString);
                                System.out.println(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Converts the local instant to GMT text, so with the device at GMT+2
                            // the 21:30 above becomes 19:30:00+0000.
                            finalStartDate = dateToIso8601String(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            jsonObjectComponents.put("type", defaultFields.get(i).getType());
                            jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                            jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                            jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                            jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                            jsonObjectComponents.put("options", new JSONArray());
                            jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                            jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                            jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                            jsonObjectComponents.put("required", defaultFields.get(i).isRequired());
                            jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter End ", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        endTime = defaultFields.get(i).getDefaultValue().trim();
                        try {
                            // Same combination as the start time but with endDate, so the end date
                            // field must come before this one.
                            String dateInString = endDate.trim() + " " + endTime.trim();
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);
                            Date date = null;
                            try {
                                date = formatter.parse(dateInString);
                                System.out.println(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            finalEndDate = dateToIso8601String(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            jsonObjectComponents.put("type", defaultFields.get(i).getType());
                            jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                            jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                            jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                            jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                            jsonObjectComponents.put("options", new JSONArray());
                            jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                            jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                            jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                            jsonObjectComponents.put("required", defaultFields.get(i).isRequired());
                            jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("persontag")) {

                    // A required field with a persontag type and a non-core key. Unlike the other
                    // required branches, its component carries no required key.
                    List<String> PersonList = new ArrayList<>();
                    List<JSONObject> jsonObjectValuePersonList = new ArrayList<>();

                    // Each name becomes an option object with the name and one fixed color string;
                    // an empty name list gives an empty options array.
                    PersonList.addAll(defaultFields.get(i).getPersonTagList());
                    for (int z = 0; z < PersonList.size(); z++) {
                        JSONObject jsonObjectValue = new JSONObject();
                        try {
                            jsonObjectValue.put("name", PersonList.get(z).toString());
                            jsonObjectValue.put("color", "#93b09a");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonObjectValuePersonList.add(jsonObjectValue);
                    }

                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray(jsonObjectValuePersonList));
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            } else {
                // Optional components carry ten keys and no required key. The branches differ only
                // in where options comes from and in the extra keys for frequency and currency.
                if (defaultFields.get(i).getType().equalsIgnoreCase("text")) {
                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray());
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("persontag")) {

                    // Built exactly like the required persontag branch above.
                    List<String> PersonList = new ArrayList<>();
                    List<JSONObject> jsonObjectValuePersonList = new ArrayList<>();

                    PersonList.addAll(defaultFields.get(i).getPersonTagList());
                    for (int z = 0; z < PersonList.size(); z++) {
                        JSONObject jsonObjectValue = new JSONObject();
                        try {
                            jsonObjectValue.put("name", PersonList.get(z).toString());
                            jsonObjectValue.put("color", "#93b09a");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonObjectValuePersonList.add(jsonObjectValue);
                    }

                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray(jsonObjectValuePersonList));
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("number")) {
                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray());
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("email")) {
                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray());
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("file")) {
                    try {
                        // Only the field's defaultValue is sent for files and images; the picked
                        // files themselves go up in SendFilesAndImages once the event id is known.
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray());
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("textarea")) {
                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray());
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("url")) {
                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray());
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("time")) {
                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray());
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("date")) {
                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray());
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray());
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray());
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("reminder")) {
                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        // reminder and priority wrap getOptions in a JSONArray, so whatever that
                        // list holds is sent as the options.
                        jsonObjectComponents.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("priority")) {
                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("frequency")) {
                    // Only the value weekdays, in any letter case, adds a repeats entry from
                    // getRepeats; every other frequency value is sent without one.
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("weekdays")) {
                        try {
                            jsonObjectComponents.put("type", defaultFields.get(i).getType());
                            jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                            jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                            jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                            jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                            jsonObjectComponents.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                            jsonObjectComponents.put("repeats", defaultFields.get(i).getRepeats());
                            jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                            jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                            jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                            jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            jsonObjectComponents.put("type", defaultFields.get(i).getType());
                            jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                            jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                            jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                            jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                            jsonObjectComponents.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                            jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                            jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                            jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                            jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("location")) {
                    // Location goes out as a one-element options array holding an object with
                    // city, state and country.
                    JSONObject jsonObjectValue = new JSONObject();
                    try {
                        jsonObjectValue.put("city", defaultFields.get(i).getCity());
                        jsonObjectValue.put("state", defaultFields.get(i).getState());
                        jsonObjectValue.put("country", defaultFields.get(i).getCountry());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    List<JSONObject> listOfJsonObject = new ArrayList<>();
                    listOfJsonObject.add(jsonObjectValue);

                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray(listOfJsonObject));
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("phonenumber")) {
                    // The phone object repeats the number in several forms. With a dial code of
                    // +44 and a number 12345, number and nationalNumber are 12345 while
                    // internationalNumber and e164Number are +4412345, built by plain
                    // concatenation with no spacing or checks.
                    JSONObject jsonObjectValue = new JSONObject();
                    try {
                        jsonObjectValue.put("number", defaultFields.get(i).getDefaultValue());
                        jsonObjectValue.put("internationalNumber", defaultFields.get(i).getCountryCodeWithPlus() + defaultFields.get(i).getDefaultValue());
                        jsonObjectValue.put("nationalNumber", defaultFields.get(i).getDefaultValue());
                        jsonObjectValue.put("e164Number", defaultFields.get(i).getCountryCodeWithPlus() + defaultFields.get(i).getDefaultValue());
                        jsonObjectValue.put("countryCode", defaultFields.get(i).getCountryCode());
                        jsonObjectValue.put("dialCode", defaultFields.get(i).getCountryCodeWithPlus());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    List<JSONObject> listOfJsonObject = new ArrayList<>();
                    listOfJsonObject.add(jsonObjectValue);

                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray(listOfJsonObject));
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("currency")) {
                    // The chosen currency goes in its own selectedCurrencySymbol object with id
                    // and symbol; options stays empty.
                    JSONObject jsonObjectValue = new JSONObject();
                    try {
                        jsonObjectValue.put("id", defaultFields.get(i).getCurrencyId());
                        jsonObjectValue.put("symbol", defaultFields.get(i).getCurrencySymbol());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray());
                        jsonObjectComponents.put("selectedCurrencySymbol", jsonObjectValue);
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("dropdown")) {

                    List<String> DropdownList = new ArrayList<>();
                    List<JSONObject> jsonObjectValueList = new ArrayList<>();

                    // Each option string becomes a key-value pair whose value is the lower-cased
                    // key, so High gives key High and value high.
                    DropdownList.addAll(defaultFields.get(i).getOptionList());
                    for (int z = 0; z < DropdownList.size(); z++) {
                        JSONObject jsonObjectValue = new JSONObject();
                        try {
                            jsonObjectValue.put("key", DropdownList.get(z).toString());
                            jsonObjectValue.put("value", DropdownList.get(z).toLowerCase().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonObjectValueList.add(jsonObjectValue);
                    }

                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray(jsonObjectValueList));
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("tags")) {
                    // Tags use the same name and color shape as person tags.
                    List<String> TagList = new ArrayList<>();
                    List<JSONObject> jsonObjectValueList = new ArrayList<>();

                    TagList.addAll(defaultFields.get(i).getTagsList());
                    for (int z = 0; z < TagList.size(); z++) {
                        JSONObject jsonObjectValue = new JSONObject();
                        try {
                            jsonObjectValue.put("name", TagList.get(z).toString());
                            jsonObjectValue.put("color", "#93b09a");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonObjectValueList.add(jsonObjectValue);
                    }

                    try {
                        jsonObjectComponents.put("type", defaultFields.get(i).getType());
                        jsonObjectComponents.put("key", defaultFields.get(i).getKey());
                        jsonObjectComponents.put("label", defaultFields.get(i).getLabel());
                        jsonObjectComponents.put("placeholder", defaultFields.get(i).getPlaceholder());
                        jsonObjectComponents.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        jsonObjectComponents.put("options", new JSONArray(jsonObjectValueList));
                        jsonObjectComponents.put("editable", defaultFields.get(i).getEditable());
                        jsonObjectComponents.put("is_active", defaultFields.get(i).getIsActive());
                        jsonObjectComponents.put("icon", defaultFields.get(i).getIcon());
                        jsonObjectComponents.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("child-template")) {
                }
            }

            // Child-template fields and unknown types leave the object empty and are skipped here.
            // A child template's own fields were already appended to defaultFields by
            // GetChildTemplateDetail, so they appear as components of their own.
            if (jsonObjectComponents.length() != 0) {
                jsonArray.put(jsonObjectComponents);
            }
        }
        // Top-level payload. start_date and end_date take the GMT ISO timestamps while start_time
        // and end_time keep the typed 12-hour text; parent_id null is removed by org.json and
        // childEvents is empty, so this path never links parents or children.
        try {
            jsonObject.put("name", eventName);
            jsonObject.put("description", eventDescription);
            jsonObject.put("start_date", finalStartDate);
            jsonObject.put("start_time", startTime);
            jsonObject.put("end_date", finalEndDate);
            jsonObject.put("end_time", endTime);
            // created_by is the stored user id.
            jsonObject.put("created_by", SaveSharedPreference.getId());
            jsonObject.put("template_id", templateID);
            if (notebookId.equalsIgnoreCase("")) {
                jsonObject.put("category", null);
            } else {
                jsonObject.put("category", notebookId);
            }
            if (folderId.equalsIgnoreCase("")) {
                jsonObject.put("subcategory", null);
            } else {
                jsonObject.put("subcategory", folderId);
            }
            jsonObject.put("components", jsonArray);
            jsonObject.put("parent_id", null);
            jsonObject.put("is_active", true);
            jsonObject.put("childEvents", new JSONArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Converted to a Gson JsonObject for SendDataToServer; the text is always an object, so
        // the cast holds.
        JsonParser parser = new JsonParser();
        JsonObject gsonObject = (JsonObject) parser.parse(jsonObject.toString());

        Log.d("SendDataPayload", gsonObject.toString());

        // If either final date is still empty, parse throws and the catch ends the call.
        // Nothing is sent and a message is shown. This happens, for example, when the template
        // has no EVENT_START_TIME or EVENT_END_TIME field.
        try {

            // Same pattern dateToIso8601String writes, so its +0000 suffix parses back to the
            // exact instant whatever the device time zone is.
            SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

            Date endInstant = isoFormat.parse(finalEndDate);
            Date startInstant = isoFormat.parse(finalStartDate);

            // A start later than the end blocks sending. A start before the end, or exactly equal
            // to it, sends the same payload.
            if (startInstant.compareTo(endInstant) > 0) {
                Toast.makeText(mContext, "End date & time must be later than start date & time", Toast.LENGTH_SHORT).show();
            } else if (startInstant.compareTo(endInstant) < 0) {
                SendDataToServer(SaveSharedPreference.getToken(), gsonObject);
            } else if (startInstant.compareTo(endInstant) == 0) {
                Log.i("app", "Date1 is equal to Date2");
                SendDataToServer(SaveSharedPreference.getToken(), gsonObject);
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "Please enter a valid start and end date & time", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * super is not called, so the back key alone never closes the screen; only the dialog's No or
     * a successful save leaves it.
     */
    @Override
    public void onBackPressed() {
        saveEvent();
    }

    /**
     * Asks whether to save before leaving. The dialog cannot be dismissed by touching outside it
     * or pressing back, so one of the two buttons must be chosen.
     */
    public void saveEvent() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher_new);
        builder.setMessage(R.string.save_chages_before_close).setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Yes runs the same path as the save button. A validation stop or a failed
                        // request leaves the screen open, and a success leaves through the preview
                        // screen.
                        CreateEvent();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // No discards the entered values and closes the screen without any
                        // request.
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Formats an instant as yyyy-MM-dd'T'HH:mm:ssZ in GMT, ending for example in T19:30:00+0000. A
     * new formatter is built on every call, so no SimpleDateFormat instance is shared between
     * callers.
     */
    public static String dateToIso8601String(java.util.Date date) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        // Fixing the zone makes the output independent of the device setting; HH gives 24-hour
        // time here, unlike the 12-hour input pattern.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(date);
    }


    /**
     * Posts an event payload and, on a 200 reply, ends either with the file upload or by opening
     * the preview of the new event. The server's event id from the reply links the later upload
     * and preview.
     */
    public void SendDataToServer(String token, JsonObject jsonObject) {
        showProgressBar(true);

        API api = RestClient.getRetrofit().create(API.class);
        Call<CreateEventResponse> callRetrofit = api.CreateEvent(token, jsonObject);
        callRetrofit.enqueue(new Callback<CreateEventResponse>() {
            @Override
            public void onResponse(Call<CreateEventResponse> call, Response<CreateEventResponse> response) {
                showProgressBar(false);

                try {
                    CreateEventResponse responseBody = response.body();
                    if (response.code() == 200) {

                        List<app.BrireRix.BrireRix.api.response.templatefield.Datum> list = new ArrayList<>();
                        list.addAll(responseBody.getData().getComponents());

                        // With fileImage set, the preview is opened only after SendFilesAndImages
                        // gets an upload reply or finds nothing to upload.
                        if (fileImage) {
                            SendFilesAndImages(responseBody.getData().getId(), list);
                        } else {
                            Toast.makeText(mContext, getString(R.string.EventCreateSuccess), Toast.LENGTH_SHORT).show();
                            // The preview gets the new id with isUpdated true; finish removes this
                            // screen, so back from the preview does not return to the filled form.
                            Intent intent = new Intent(mContext, PreviewEventActivity.class);
                            intent.putExtra("eventId", responseBody.getData().getId());
                            intent.putExtra("isUpdated", true);
                            startActivity(intent);
                            finish();
                        }

                    } else {
                        try {
                            JSONObject jsonObject = null;
                            jsonObject = new JSONObject(response.errorBody().string());
                            // Server errors appear in a long Snackbar anchored at parent, allowed
                            // up to ten lines so long messages are not cut short.
                            final Snackbar snackbar = Snackbar.make(parent, jsonObject.get("message").toString(), Snackbar.LENGTH_LONG);
                            TextView textView = (TextView) snackbar.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
                            textView.setMaxLines(10);
                            // The Close action's handler is empty; a Snackbar dismisses itself
                            // when its action is tapped, so the button only closes the message.
                            snackbar.setAction("Close", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setActionTextColor(getResources().getColor(R.color.white)).setBackgroundTint(getResources().getColor(R.color.app_primary)).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    // Reached when a 200 reply lacks a body or data; nothing is shown to the user.
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<CreateEventResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });

    }

    /**
     * Fetches the chosen template and, when it is active, appends its components to defaultFields
     * and builds the list through setData. An inactive template shows a message and hides the
     * create button; a 401 logs out and restarts at sign-in.
     */
    private void GetTemplateDetail(String token, String templateID) {
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        Call<TemplateDetailResponse> callRetrofit = api.GetTemplateDetail(token, templateID);
        callRetrofit.enqueue(new Callback<TemplateDetailResponse>() {
            @Override
            public void onResponse(Call<TemplateDetailResponse> call, Response<TemplateDetailResponse> response) {
                showProgressBar(false);
                try {
                    TemplateDetailResponse responseBody = response.body();
                    if (response.code() == 200) {

                        // Only an active template is shown; an inactive one leaves defaultFields
                        // empty, so a later CreateEvent builds no components.
                        if (responseBody.getData().getIsActive()) {
                            // addAll appends, so this request must run only once per screen;
                            // onCreate is its only caller.
                            defaultFields.addAll(responseBody.getData().getComponents());
                            setData();
                        } else {
                            Toast.makeText(ShowSelectedTemplate.this, "Looks like the template you are selected is not active", Toast.LENGTH_SHORT).show();
                            btnCreateEvent.setVisibility(View.GONE);
                        }
                    } else if (response.code() == 401) {
                        // A 401 clears the stored session before opening sign-in; finishAffinity
                        // then closes this activity and those below it in the task, so back cannot
                        // return to a screen that needs the old token.
                        SaveSharedPreference.Logout();
                        Intent i = new Intent(mContext, SignInActivity.class);
                        startActivity(i);
                        finish();
                        finishAffinity();
                    } else {
                        try {
                            JSONObject jsonObject = null;
                            jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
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
     * Fetches a template referenced by a child-template field and merges its fields into the
     * current screen. The child's six core required fields are dropped, so only the parent's name,
     * description, dates and times exist. Its other fields are appended to both itemClasses and
     * defaultFields, and a nested child-template starts another fetch of the same kind.
     */
    private void GetChildTemplateDetail(String token, String templateID) {
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        Call<TemplateDetailResponse> callRetrofit = api.GetTemplateDetail(token, templateID);
        callRetrofit.enqueue(new Callback<TemplateDetailResponse>() {
            @Override
            public void onResponse(Call<TemplateDetailResponse> call, Response<TemplateDetailResponse> response) {
                showProgressBar(false);
                try {
                    TemplateDetailResponse responseBody = response.body();
                    if (response.code() == 200) {

                        List<app.BrireRix.BrireRix.api.response.templatefield.Datum> list = new ArrayList<>();
                        list.addAll(responseBody.getData().getComponents());

                        try {
                            // The adapter here is the one SetDataOnView built at the end of
                            // setData: the call that started this request comes from inside
                            // setData on the main thread, and Retrofit delivers replies on the
                            // main thread only after setData has returned. If it were null, the
                            // exception is caught below and no rows from this reply are added.
                            previewFieldsAdapterClass.notifyDataSetChanged();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isRequired()) {
                                    if (list.get(i).getKey().equalsIgnoreCase("EVENT")) {
                                        // remove followed by i-- keeps the index on the element
                                        // that slid into this slot; with EVENT at 0 and a text
                                        // field at 1, the text field is read next at index 0.
                                        list.remove(i--);
                                        previewFieldsAdapterClass.notifyDataSetChanged();
                                    } else if (list.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                                        list.remove(i--);
                                        previewFieldsAdapterClass.notifyDataSetChanged();
                                    } else if (list.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                                        list.remove(i--);
                                        previewFieldsAdapterClass.notifyDataSetChanged();
                                    } else if (list.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                                        list.remove(i--);
                                        previewFieldsAdapterClass.notifyDataSetChanged();
                                    } else if (list.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                                        list.remove(i--);
                                        previewFieldsAdapterClass.notifyDataSetChanged();
                                    } else if (list.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                                        list.remove(i--);
                                        previewFieldsAdapterClass.notifyDataSetChanged();
                                    } else if (list.get(i).getKey().equalsIgnoreCase("PERSON_TAG")) {
                                        // A required PERSON_TAG field is the one required key kept
                                        // from the child. Required fields with any other key
                                        // outside the core set get no row and stay out of
                                        // defaultFields.
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventPerson, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    }
                                } else {
                                    // The row numbers here must match those setData uses for the
                                    // same field type. Unlike setData, only file fields in this
                                    // method set fileImage.
                                    if (list.get(i).getType().equalsIgnoreCase("text")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutString, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("persontag")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventPerson, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("number")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNumber, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("date")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDate, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("file")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDocument, list.get(i)));
                                        defaultFields.add(list.get(i));
                                        fileImage = true;
                                    } else if (list.get(i).getType().equalsIgnoreCase("email")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEmail, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("phonenumber")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPhone, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("dropdown")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDropdown, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("textarea")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNotes, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("url")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutWeblink, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("time")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTime, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("image")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutImage, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("color")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutColor, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("tags")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTag, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("reminder")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutReminder, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("priority")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPriority, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("frequency")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutFrequency, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("location")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutLocation, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("currency")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutCurrency, list.get(i)));
                                        defaultFields.add(list.get(i));
                                    } else if (list.get(i).getType().equalsIgnoreCase("child-template")) {
                                        // The local templateID shadows the field, so the screen's
                                        // own template id, sent as template_id, is not changed by
                                        // a nested fetch.
                                        String templateID = list.get(i).getDefaultValue();
                                        GetChildTemplateDetail(SaveSharedPreference.getToken(), templateID);
                                    }
                                }
                            }
                            // A new adapter is built over all of itemClasses each time, so child
                            // rows follow the parent's rows; with several child templates, their
                            // rows appear in the order the replies arrive.
                            SetDataOnView(itemClasses);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            JSONObject jsonObject = null;
                            jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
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
     * Asks for storage read and write and the camera in one Dexter request. Only when all three
     * are granted does it go on to the all-files access check; a denial, permanent or not, leads
     * to no action.
     */
    private void requestMultiplePermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            CheckScopePermission();
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing without a custom explanation lets the system dialog appear
                        // again straight away.
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                    }
                })
                .onSameThread()
                .check();

    }

    /**
     * On Android 11 and later, an app without all-files access is sent to the system settings page
     * for that permission, with package data naming this app. The call returns at once, and the
     * setting is not checked again when the user comes back.
     */
    public void CheckScopePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        }
    }

    /**
     * Maps every entry of defaultFields to a row type for the adapter, then builds the adapter.
     * Required fields are mapped by key, so the start and end date rows share one layout and the
     * start and end time rows share another; optional fields are mapped by type. Child-template
     * fields start GetChildTemplateDetail instead of adding a row, and unknown types are skipped.
     */
    public void setData() {
        try {
            for (int i = 0; i < defaultFields.size(); i++) {
                if (defaultFields.get(i).isRequired()) {
                    if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventName, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDescription, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getKey().equalsIgnoreCase("PERSON_TAG")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventPerson, defaultFields.get(i)));
                    }
                } else {
                    if (defaultFields.get(i).getType().equalsIgnoreCase("text")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutString, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getType().equalsIgnoreCase("number")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNumber, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getType().equalsIgnoreCase("date")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDate, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getType().equalsIgnoreCase("file")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDocument, defaultFields.get(i)));
                        // Marks that files may need uploading, so a successful create goes through
                        // SendFilesAndImages, which navigates directly when no file was picked.
                        fileImage = true;
                    } else if (defaultFields.get(i).getType().equalsIgnoreCase("email")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEmail, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getType().equalsIgnoreCase("phonenumber")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPhone, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getType().equalsIgnoreCase("persontag")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventPerson, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getType().equalsIgnoreCase("dropdown")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDropdown, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getType().equalsIgnoreCase("textarea")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNotes, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getType().equalsIgnoreCase("url")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutWeblink, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getType().equalsIgnoreCase("time")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTime, defaultFields.get(i)));
                        // A time field also sets fileImage, so it routes a successful create
                        // through SendFilesAndImages in the same way.
                        fileImage = true;
                    } else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutImage, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutColor, defaultFields.get(i)));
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
                        String templateID = defaultFields.get(i).getDefaultValue();
                        // The fetch is only started here; its rows are appended after this loop's
                        // SetDataOnView has run.
                        GetChildTemplateDetail(SaveSharedPreference.getToken(), templateID);
                    }

                }
            }
            SetDataOnView(itemClasses);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh layout manager and adapter over the given list on each call rather than
     * notifying the old adapter. The adapter also receives this activity.
     */
    public void SetDataOnView(List<PreviewFieldsItemClass> itemClasses) {
        showSelectedTemplateRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        previewFieldsAdapterClass = new PreviewFieldsAdapterClass(itemClasses, mContext, this);
        showSelectedTemplateRecycler.setAdapter(previewFieldsAdapterClass);
    }

    /**
     * Handles two pick results. Request 1 is passed to the adapter with the row recorded by
     * setPos; request 2 carries documents, one or many, whose URIs PickiT turns into paths that
     * arrive in the PickiTon callbacks. A cancelled pick, a missing intent or any other request
     * code only shows a message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // previewFieldsAdapterClass must already exist, which holds once setData has built the
            // list.
            previewFieldsAdapterClass.onActivityResult(requestCode, resultCode, data, Pos, horizontalRecycler);
            fileImage = true;
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            Objects.requireNonNull(data);
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                int count = clipData.getItemCount();
                // More than 25 items rejects the whole pick with a message; 25 or fewer go on. For
                // example, 3 items use getMultiplePaths, and a single item in ClipData uses
                // getPath on item 0.
                if (count > 25) {
                    Toast.makeText(mContext, "You can select only 25 files at a time. You can upload more in next time.", Toast.LENGTH_SHORT).show();
                } else {
                    if (count > 1) {
                        pickiT.getMultiplePaths(clipData);
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            Objects.toString(clipData.getItemAt(i).getUri());
                        }
                    } else {
                        pickiT.getPath(clipData.getItemAt(0).getUri(), Build.VERSION.SDK_INT);
                    }
                    // Set for any accepted ClipData pick; the single-URI branch below leaves
                    // fileImage as it was.
                    fileImage = true;
                }
            } else {
                // A single document without ClipData arrives as getData.
                pickiT.getPath(data.getData(), Build.VERSION.SDK_INT);
            }
        } else {
            Toast.makeText(this, "You haven't picked anything", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Records which row and which horizontal list should receive the next pick results. It must be
     * called before the pick starts, because onActivityResult and both PickiT callbacks read these
     * fields when the results come back.
     */
    public void setPos(int pos, RecyclerView rv) {
        this.Pos = pos;
        horizontalRecycler = rv;
    }

    /**
     * Uploads every image and file entry held by defaultFields to the event just created, as one
     * multipart form. Each part is named after its field's key and keeps the file's own name, so a
     * field with three images sends three parts under the same name. When there is no entry, it
     * skips the request and opens the preview directly.
     */
    public void SendFilesAndImages(String eventID, List<app.BrireRix.BrireRix.api.response.templatefield.Datum> list) {
        showProgressBar(true);

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Stays false unless at least one file part is added, which decides between uploading and
        // navigating at once.
        boolean shouldUpload = false;
        for (int i = 0; i < defaultFields.size(); i++) {
            if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                List<File> imagesList = new ArrayList<>();
                imagesList.clear();
                imagesList.addAll(defaultFields.get(i).getImageList());
                for (int j = 0; j < imagesList.size(); j++) {
                    File file = new File(imagesList.get(j).toString());
                    // Each part body is the file's bytes typed as multipart/form-data; OkHttp
                    // reads the file when the request is written, not here.
                    multipartBodyBuilder.addFormDataPart(defaultFields.get(i).getKey(), file.getName(), RequestBody.create(MultipartBody.FORM, file));
                    shouldUpload = true;
                }
            } else if (defaultFields.get(i).getType().equalsIgnoreCase("file")) {
                List<File> filesList = new ArrayList<>();
                filesList.clear();
                filesList.addAll(defaultFields.get(i).getFileList());
                for (int j = 0; j < filesList.size(); j++) {
                    File file = new File(filesList.get(j).toString());
                    multipartBodyBuilder.addFormDataPart(defaultFields.get(i).getKey(), file.getName(), RequestBody.create(MultipartBody.FORM, file));
                    shouldUpload = true;
                }
            }
        }
        if (shouldUpload) {
            MultipartBody requestBody = multipartBodyBuilder.build();
            // Uploads go through RestClientImage rather than RestClient.
            API api = RestClientImage.getRetrofit().create(API.class);
            Call<EventUpdateDetailResponse> call = api.UploadImageAndFiles(SaveSharedPreference.getToken(), eventID, requestBody);
            call.enqueue(new Callback<EventUpdateDetailResponse>() {
                @Override
                public void onResponse(Call<EventUpdateDetailResponse> call, Response<EventUpdateDetailResponse> response) {
                    showProgressBar(false);
                    Log.d(ProfilePictureView.TAG, "onResponse: response code: retrofit: " + response.code());
                    // Both branches are identical: any status code leads to the preview with the
                    // success message, since the event itself was created by the earlier request.
                    if (response.code() == 200) {
                        Toast.makeText(mContext, getString(R.string.EventCreateSuccess), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, PreviewEventActivity.class);
                        intent.putExtra("eventId", eventID);
                        intent.putExtra("isUpdated", true);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(mContext, getString(R.string.EventCreateSuccess), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, PreviewEventActivity.class);
                        intent.putExtra("eventId", eventID);
                        intent.putExtra("isUpdated", true);
                        startActivity(intent);
                        finish();
                    }

                }

                @Override
                public void onFailure(Call<EventUpdateDetailResponse> call, Throwable t) {
                    // A network failure only hides the spinner; no message is shown and the screen
                    // stays open although the event was already created.
                    showProgressBar(false);
                }
            });
        } else {
            // Nothing to upload, so the preview opens straight away with the same extras.
            Toast.makeText(mContext, getString(R.string.EventCreateSuccess), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(mContext, PreviewEventActivity.class);
            intent.putExtra("eventId", eventID);
            intent.putExtra("isUpdated", true);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Asks whether the new event is a parent or a child. Parent posts the given payload unchanged;
     * child opens OpenPopupParent, which builds its own payload from the stored fields and
     * componentsArray and does not use jsonObject.
     */
    public void OpenPopupEventType(View view, JsonObject jsonObject, JSONArray componentsArray) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_event_type, null);
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        LinearLayout btnParentEvent = popupView.findViewById(R.id.btnParentEvent);
        LinearLayout btnChildEvent = popupView.findViewById(R.id.btnChildEvent);

        btnParentEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                SendDataToServer(SaveSharedPreference.getToken(), jsonObject);
            }
        });

        btnChildEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent picker is shown before this popup is dismissed, so the anchor view is
                // used while this popup is still showing.
                OpenPopupParent(view, componentsArray);
                popupWindow.dismiss();
            }
        });

        // Same dimming as the other popups, applied after showing for the same reason.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Binds the view fields; it runs after setContentView and before onCreate attaches any
     * listener.
     */
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        btnBack = findViewById(R.id.btnBack);
        view = findViewById(R.id.view);
        showSelectedTemplateRecycler = findViewById(R.id.showSelectedTemplateRecycler);
        btnCreateEvent = findViewById(R.id.btnCreateEvent);
        tvCreateEvent = findViewById(R.id.tvCreateEvent);
        parent = findViewById(R.id.parent);
    }

    /**
     * Start and progress events from PickiT produce no visible feedback.
     */
    @Override
    public void PickiTonStartListener() {
    }

    @Override
    public void PickiTonProgressUpdate(int progress) {
    }

    /**
     * Receives the local path of one picked file and hands it to the adapter for the row in Pos.
     * An unsuccessful result or a null path is reported to the user and not passed on.
     */
    @Override
    public void PickiTonCompleteListener(String path, boolean wasDriveFile, boolean wasUnknownProvider, boolean wasSuccessful, String Reason) {
        if (!wasSuccessful || path == null) {
            Toast.makeText(mContext, "Could not read the selected file", Toast.LENGTH_SHORT).show();
            return;
        }
        List<File> list = new ArrayList<>();
        File file = new File(path);
        int size = Integer.parseInt(String.valueOf(file.length() / 1024));
        list.add(file);
        // The single file is wrapped in a list because the adapter's FilesPath takes a list; it
        // goes to the row in Pos.
        previewFieldsAdapterClass.FilesPath(list, Pos);
    }

    /**
     * Every returned path becomes a File, in the order given, and all of them go to the single row
     * in Pos.
     */
    @Override
    public void PickiTonMultipleCompleteListener(ArrayList<String> paths, boolean wasSuccessful, String Reason) {
        paths.toString();
        List<File> list = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            int size = Integer.parseInt(String.valueOf(file.length() / 1024));
            list.add(file);
        }

        previewFieldsAdapterClass.FilesPath(list, Pos);
    }

    @Override
    public void PickiTonUriReturned() {

    }
}
