/*
 * Shows one event loaded from the server and lets its owner edit, delete, move, share, link child
 * events to it or copy it to the device calendar. onCreate reads eventId and the shared, updated
 * and notification flags from the launch intent, wires the buttons and starts GetEventDetail.
 * GetEventDetail fills the header views, builds the field rows through setData and SetDataOnView,
 * loads child events and shared users, then chains into GetEventTimeDetail for the duration texts.
 * Saving runs UpdateEvent, which turns defaultFields into a JSON body for SendDataToServer, and on
 * success SendFilesAndImages uploads the picked local files. File picks return through
 * onActivityResult and the PickiT callbacks, which hand the paths to the preview adapter at the
 * row index recorded by setPos.
 */
package app.BrireRix.BrireRix.activity.previewEvent;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.createevent.adapter.PreviewFieldsItemClass;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.moveEvent.SelectNotebook;
import app.BrireRix.BrireRix.activity.shareevent.SearchUsersActivity;
import app.BrireRix.BrireRix.adapter.SelectChildListAdapter;
import app.BrireRix.BrireRix.adapter.ShowEventChildAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.RestClientImage;
import app.BrireRix.BrireRix.api.response.DeleteEventResponse;
import app.BrireRix.BrireRix.api.response.MarkNotificationResponse;
import app.BrireRix.BrireRix.api.response.eventDuration.TimeDetailResponse;
import app.BrireRix.BrireRix.api.response.eventUpdateDetail.EventUpdateDetailResponse;
import app.BrireRix.BrireRix.api.response.eventdetail.Data;
import app.BrireRix.BrireRix.api.response.eventdetail.EventDetailResponse;
import app.BrireRix.BrireRix.api.response.events.AllEventsResponse;
import app.BrireRix.BrireRix.api.response.templatefield.Datum;
import app.BrireRix.BrireRix.api.response.updateEvent.UpdateEventResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;
import com.hbisoft.pickit.PickiT;
import com.hbisoft.pickit.PickiTCallbacks;

import com.facebook.login.widget.ProfilePictureView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements PickiTCallbacks so the PickiT instance built in onCreate can report resolved file
 * paths back here. Most state lives in package-private fields that the async Retrofit callbacks
 * fill, and the click handlers read them later.
 */
public class PreviewEventActivity extends BaseActivity implements PickiTCallbacks {
    private ImageView btnGoBack, btnAddEventToCalendar;
    private TextView tvEventName, tvUpdatedAt, tvCreatedAt, tvEventDescription, tvEventRelativeToParent, tvEventWasStarted, tvEventLastFor, tvTemplateName;
    private ImageView ivAddChild;
    /**
     * btnSave and btnAddChildEvents are hidden in onCreate before their listeners are attached.
     * UpdateEvent and OpenPopupChild are therefore reached from these buttons only after some
     * other code makes them visible.
     */
    private LinearLayout btnSave;
    private LinearLayout layoutChildPin;
    private RelativeLayout btnAddChildEvents;
    /**
     * Components of the loaded event, replaced on each successful GetEventDetail. setData builds
     * the preview rows from these objects, and UpdateEvent and SendFilesAndImages read the field
     * values back from the same objects, so they are the shared model between display and save.
     */
    List<Datum> defaultFields = new ArrayList<>();
    /**
     * Row models built by setData, one per displayable component. The list is appended to and
     * never cleared, so a second call to setData would add a duplicate set of rows.
     */
    List<PreviewFieldsItemClass> itemClasses = new ArrayList<>();

    /**
     * Created by SetDataOnView, so it stays null until the first successful GetEventDetail.
     * onActivityResult and both PickiT completion callbacks call into it.
     */
    EventPreviewFieldsAdapterClass previewFieldsAdapterClass;
    /**
     * Index of the preview row whose picker is open. setPos writes it, and the pick results are
     * routed to that row through the adapter.
     */
    int Pos = 0;
    PickiT pickiT;
    Context mContext;
    private View view;
    private RecyclerView showEventRecycler;
    private RecyclerView childRecycler;
    private ImageView ivErrorImage;
    /**
     * Set to true in onActivityResult after an image pick or an accepted multi-file pick.
     */
    boolean fileImage = false;
    ShowEventChildAdapter addRemoveEventChildAdapter;
    /**
     * Child events of the shown event. GetEventDetail fills it from the server, and the child
     * picker in OpenPopupChild appends to it. UpdateEvent sends its ids as the childEvents array,
     * so added children stay local until the event is saved.
     */
    List<Data> childEvents = new ArrayList<>();
    private ImageView btnMenu;
    private ImageView btnDeleteEvent;
    private TextView btnEditEvent;
    private ImageView btnShareEvent;
    /**
     * Read from the launch extras. When true, leaving this screen opens the dashboard on the
     * AllEvents tab and clears the task instead of returning to the caller.
     */
    boolean isUpdated = false;
    /**
     * Id of the shown event, read from the extras. It stays empty if the activity was started
     * without extras, and every server call here passes it along.
     */
    String eventId = "";
    RecyclerView horizontalRecycler;
    private ImageView btnMove;
    private TextView tvFolderName, tvFolder, tvNotebook;
    /**
     * templateID, notebookId and folderId are copied from the detail response and sent back
     * unchanged in the update payload.
     */
    String templateID = "";
    String notebookName = "";
    String notebookId = "";
    String folderId = "";
    String folderName = "";
    /**
     * UpdateEvent fills eventName through endTime from the required components while it builds the
     * payload. A value keeps what the last call set if the matching component is missing.
     */
    String eventName = "";
    String eventDescription = "";
    String startDate = "";
    String endDate = "";
    String startTime = "";
    String endTime = "";
    /**
     * Picker state for OpenPopupChild: allEventList holds the candidate events and
     * selectedEventList the ones currently checked. The adapter's check and uncheck callbacks keep
     * selectedEventList in step.
     */
    List<app.BrireRix.BrireRix.api.response.events.Datum> selectedEventList = new ArrayList<>();
    List<app.BrireRix.BrireRix.api.response.events.Datum> allEventList = new ArrayList<>();
    SelectChildListAdapter selectEventListAdapter;
    /**
     * Rebuilt from childEvents on every UpdateEvent, so the previous contents never leak into a
     * new payload.
     */
    JSONArray linkedEvent = new JSONArray();
    List<String> childIdList = new ArrayList<>();
    /**
     * When true, the delete, edit, share, move, menu and calendar controls are hidden, leaving a
     * read-only view.
     */
    boolean isShared = false;
    List<app.BrireRix.BrireRix.api.response.searchUser.Datum> sharedUserList = new ArrayList<>();
    /**
     * Full detail response. It is null until a 200 arrives, and it is overwritten with a null body
     * on a failed load. The calendar button checks for null first; the parent-pin handler relies
     * on the pin being visible only after a parent was found.
     */
    EventDetailResponse eventDetailResponse = null;
    /**
     * Static handle to the live instance, set in onCreate. onDestroy clears it only if it still
     * points at this instance, so destroying an older instance does not wipe the reference held
     * for a newer one.
     */
    public static Activity fa;
    /**
     * Created while the activity is being constructed on the main thread, so the runnables posted
     * from the timer thread run on the UI thread where starting activities is allowed.
     */
    final Handler handler = new Handler();

    /**
     * Timer and task that, when run, restart this activity with its own intent. onBackPressed,
     * onStop and onDestroy each cancel the timer. A cancelled java.util.Timer cannot schedule
     * again, so after any of those calls this instance can no longer use it.
     */
    Timer timer = new Timer();
    TimerTask doTask = new TimerTask() {
        public void run() {
            handler.post(new Runnable() {
                public void run() {
                    try {
                        // Relaunches with the same intent and extras, so the new instance reloads
                        // the same event. Any exception is swallowed.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {

                    }
                }
            });
        }
    };
    /**
     * Stays empty if the extras bundle is missing. It becomes null when the bundle exists but
     * lacks the key, because Bundle.getString returns null for a missing key. Back navigation
     * treats only null as a normal, non-notification launch.
     */
    String notificationId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, because findViewById returns null for views
        // that are not inflated yet, and every listener below needs those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_event);
        mContext = this;
        // The instance is discarded; only the static getters used later, such as getToken,
        // getEmail and getId, are read afterwards.
        new SaveSharedPreference(this);
        initView();
        fa = this;
        // Asks for calendar read and write access up front. funCheckEventSetup queries the
        // calendar provider and returns silently when access is denied.
        requestMultiplePermissions();
        layoutChildPin.setVisibility(View.GONE);
        // With no extras, getExtras returns null and the first getString throws. The catch leaves
        // eventId and notificationId as empty strings and both flags false. GetEventDetail is then
        // called with an empty id, and the empty notificationId still counts as non-null.
        try {
            Bundle bundle = getIntent().getExtras();
            eventId = bundle.getString("eventId");
            isShared = bundle.getBoolean("isShared");
            isUpdated = bundle.getBoolean("isUpdated");
            notificationId = bundle.getString("notificationId");
        } catch (Exception e) {
        }
        // The menu button is hidden for every event, not only for shared ones.
        btnMenu.setVisibility(View.GONE);

        // Shared events get a view-only screen; only back navigation, the field list and the
        // parent pin stay usable.
        if (isShared) {
            btnMenu.setVisibility(View.GONE);
            btnDeleteEvent.setVisibility(View.GONE);
            btnEditEvent.setVisibility(View.GONE);
            btnShareEvent.setVisibility(View.GONE);
            btnMove.setVisibility(View.GONE);
            btnAddEventToCalendar.setVisibility(View.GONE);
        }
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same routing as onBackPressed, without cancelling the timer. If the screen was
                // opened after an update or from a notification, the dashboard starts on AllEvents
                // and finishAffinity removes the activities below it. Otherwise finish returns to
                // the caller. For example, the notificationId of "" left by missing extras is not
                // null, so it goes to the dashboard.
                if (isUpdated) {
                    Intent intent = new Intent(mContext, DashboardActivity.class);
                    intent.putExtra("back", "AllEvents");
                    startActivity(intent);
                    finish();
                    finishAffinity();
                } else {
                    if (notificationId != null) {
                        Intent intent = new Intent(mContext, DashboardActivity.class);
                        intent.putExtra("back", "AllEvents");
                        startActivity(intent);
                        finish();
                        finishAffinity();
                    } else {
                        finish();
                    }
                }
            }
        });

        btnSave.setVisibility(View.GONE);
        btnAddChildEvents.setVisibility(View.GONE);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateEvent();
            }
        });
        // Created with this activity as both the context and the callback target, so resolved
        // paths come back to PickiTonCompleteListener or PickiTonMultipleCompleteListener.
        pickiT = new PickiT(PreviewEventActivity.this, this, PreviewEventActivity.this);
        btnAddChildEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenPopupChild(view);
            }
        });
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPopUpWindow(view);
            }
        });
        btnEditEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes isPreview true. The edit entry in setPopUpWindow starts the same screen
                // without that extra.
                Intent intent = new Intent(mContext, EditEventActivity.class);
                intent.putExtra("eventId", eventId);
                intent.putExtra("isPreview", true);
                startActivity(intent);
            }
        });
        btnDeleteEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anchors the confirm popup to the view bound from R.id.view, not to the clicked
                // button.
                OpenPopupDelete(PreviewEventActivity.this.view);
            }
        });

        btnMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SelectNotebook.class);
                intent.putExtra("eventId", eventId);
                startActivity(intent);
            }
        });
        btnShareEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SearchUsersActivity.class);
                intent.putExtra("eventId", eventId);
                startActivity(intent);

            }
        });

        //OnCLick Add Event To Calendar
        btnAddEventToCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before a detail response arrives the click does nothing, because the title,
                // dates and description all come from that response.
                if (eventDetailResponse != null) {

                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setData(CalendarContract.Events.CONTENT_URI);

                    Calendar calendar = Calendar.getInstance();
                    long startTime = calendar.getTimeInMillis();
                    long endTime = calendar.getTimeInMillis();

                    long startTimeMillis = 0;
                    long endTimeMillis = 0;

                    // The server dates are read as local date-times with a literal Z and then
                    // pinned to UTC to get epoch milliseconds. Below API 26 neither branch runs
                    // and both times stay 0. If only the end date fails to parse, the start keeps
                    // its value and the end stays 0.
                    try {
                        String startDateStr = eventDetailResponse.getData().getStartDate();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            LocalDateTime startDateTime = LocalDateTime.parse(startDateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH));
                            startTimeMillis = startDateTime.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli();
                        }

                        String endDateStr = eventDetailResponse.getData().getEndDate();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            LocalDateTime endDateTime = LocalDateTime.parse(endDateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH));
                            endTimeMillis = endDateTime.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTimeMillis);
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimeMillis);
                    // Title and description come from the detail response. EXTRA_EMAIL carries the
                    // stored account email of the signed-in user.
                    intent.putExtra(CalendarContract.Events.TITLE, eventDetailResponse.getData().getName());
                    intent.putExtra(CalendarContract.Events.EVENT_LOCATION, Locale.getDefault());
                    intent.putExtra(CalendarContract.Events.DESCRIPTION, eventDetailResponse.getData().getDescription());
                    intent.putExtra(Intent.EXTRA_EMAIL, SaveSharedPreference.getEmail());

                    // The result comes back to onActivityResult under REQUEST_CODE_ADD_EVENT. The
                    // title and both times are stored right after the launch so funCheckEventSetup
                    // can look up exactly this title and time pair.
                    startActivityForResult(intent, REQUEST_CODE_ADD_EVENT);

                    eventTitle = eventDetailResponse.getData().getName();
                    sTime = startTimeMillis;
                    eTime = endTimeMillis;
                }
            }
        });

        // Starts the load that fills every view. GetEventTimeDetail runs only from inside its
        // success path.
        GetEventDetail(SaveSharedPreference.getToken(), eventId);

        // Marks the opening notification as read. With the empty id left by missing extras, the
        // request is still sent with "" as its single id.
        if (notificationId != null) {
            ReadNotification(notificationId);
        }

        layoutChildPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses this activity's own intent with eventId replaced by the parent's _id.
                // Gson parsed parentId into a LinkedTreeMap, hence the cast. The other extras such
                // as isShared are carried over, and this instance finishes so the parent takes its
                // place.
                Intent intent = getIntent();
                intent.putExtra("eventId", ((LinkedTreeMap) eventDetailResponse.getData().getParentId()).get("_id").toString());
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Checks the calendar provider for an event that matches the saved title and start and end
     * milliseconds exactly, and shows a success toast only when at least one row matches. If the
     * user changed the title or times in the calendar app, nothing matches and no toast appears.
     * Projection columns are fetched but not read; only the presence of a first row counts.
     */
    private void funCheckEventSetup(String eventTitle, long sTime, long eTime) {
        String[] projection = new String[]{
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND
        };

// The selection (WHERE) criteria
        String selection = CalendarContract.Events.TITLE + " = ? AND " +
                CalendarContract.Events.DTSTART + " = ? AND " +
                CalendarContract.Events.DTEND + " = ?";

// The selection arguments
        String[] selectionArgs = new String[]{
                eventTitle,
                String.valueOf(sTime),
                String.valueOf(eTime)
        };

// The sort order for the returned rows
        String sortOrder = null;

        Cursor cursor;
        try {
            // The query needs READ_CALENDAR. Without it the provider throws SecurityException, and
            // the method returns quietly with no toast.
            cursor = getContentResolver().query(
                    CalendarContract.Events.CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
            );
        } catch (SecurityException e) {
            return;
        }
        if (cursor != null && cursor.moveToFirst()) {
            Toast.makeText(this, "Event added in calender successfully", Toast.LENGTH_SHORT).show();
        }

        // The cursor is closed on both the match and no-match paths. A null cursor is skipped.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Requests both calendar permissions through Dexter. The outcome is not acted on here. Asking
     * for rationale calls continuePermissionRequest, so the system dialog is shown again without
     * an explanation screen. onSameThread delivers the callbacks on the calling thread, which is
     * the main thread in onCreate.
     */
    private void requestMultiplePermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Sends {"notificationIds": [id]}, for example an id "n1" gives {"notificationIds":["n1"]}.
     * The org.json payload is printed and reparsed into a Gson JsonObject because the API method
     * takes Gson's type.
     */
    public void ReadNotification(String id) {
        List<String> idsList = new ArrayList<>();
        idsList.add(id);
        JSONArray ids_array = new JSONArray();
        for (int i = 0; i < idsList.size(); i++) {
            ids_array.put(idsList.get(i));
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("notificationIds", ids_array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject jsonObject = (JsonObject) new JsonParser().parse(payload.toString());
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        api.MarkReadNotification(SaveSharedPreference.getToken(),
                        jsonObject)
                .enqueue(new Callback<MarkNotificationResponse>() {
                    @Override
                    public void onResponse(Call<MarkNotificationResponse> call, Response<MarkNotificationResponse> response) {
                        showProgressBar(false);
                        try {
                            MarkNotificationResponse body = response.body();
                            // A 200 needs no UI change. Any other code shows the message field of
                            // the JSON error body, or the parse exception's text if that body is
                            // not JSON with a message.
                            if (response.code() == 200) {
                            } else {
                                try {
                                    JSONObject jsonObject1 = new JSONObject(response.errorBody().string());
                                    Toast.makeText(mContext, jsonObject1.get("message").toString(), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_LONG).show();
                            Log.d("exception", "" + e.getMessage());
                            showProgressBar(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<MarkNotificationResponse> call, Throwable t) {
                        Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        showProgressBar(false);
                        Log.d("error_response", "" + t.getMessage());
                    }
                });

    }

    /**
     * Cancels the timer first so a pending restart cannot reopen this screen after navigation,
     * then follows the same routing as the back button.
     */
    @Override
    public void onBackPressed() {
        timer.cancel();
        if (isUpdated) {
            Intent intent = new Intent(mContext, DashboardActivity.class);
            intent.putExtra("back", "AllEvents");
            startActivity(intent);
            finish();
            finishAffinity();
        } else {
            if (notificationId != null) {
                Intent intent = new Intent(mContext, DashboardActivity.class);
                intent.putExtra("back", "AllEvents");
                startActivity(intent);
                finish();
                finishAffinity();
            } else {
                finish();
            }
        }

    }

    /**
     * Formats an instant in GMT with the RFC 822 zone pattern, giving text shaped like
     * yyyy-MM-ddTHH:mm:ss+0000 with no milliseconds. GetEventDetail sends it as current_date so
     * the server can measure how long ago the event started.
     */
    public static String dateToIso8601String(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(date);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Stopping cancels the timer for good, so coming back from another screen does not re-arm it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        timer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still refers to this instance.
        if (fa == this) {
            fa = null;
        }
        timer.cancel();
    }

    /**
     * Posts start_date, end_date and current_date and receives two breakdowns: how long the event
     * lasts, and how long ago it started. Each is turned into readable text and written to
     * tvEventLastFor and tvEventWasStarted.
     */
    private void GetEventTimeDetail(String token, String start_date, String end_date, String current_date) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("start_date", start_date);
            payload.put("end_date", end_date);
            payload.put("current_date", current_date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject jsonObject = (JsonObject) new JsonParser().parse(payload.toString());
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        api.GetEventTimeDetail(token,
                        jsonObject)
                .enqueue(new Callback<TimeDetailResponse>() {
                    @Override
                    public void onResponse(Call<TimeDetailResponse> call, Response<TimeDetailResponse> response) {
                        showProgressBar(false);
                        try {
                            TimeDetailResponse body = response.body();
                            if (response.code() == 200) {
                                Integer years = body.getData().getEventLastForDuration().getYears();
                                Integer months = body.getData().getEventLastForDuration().getMonths();
                                Integer days = body.getData().getEventLastForDuration().getDays();
                                Integer hours = body.getData().getEventLastForDuration().getHours();
                                Integer minute = body.getData().getEventLastForDuration().getMinutes();
                                Integer seconds = body.getData().getEventLastForDuration().getSeconds();

                                // Each non-zero unit from years to minutes is added with singular
                                // or plural wording, followed by ", " except after minutes;
                                // seconds are never shown. For example, 2 days, 1 hour and 0
                                // minutes builds "2 days, 1 hour, ".
                                String string = "";
                                if (years != 0) {
                                    if (years == 1) {
                                        string = string + years + " year, ";
                                    } else {
                                        string = string + years + " years, ";
                                    }
                                }
                                if (months != 0) {
                                    if (months == 1) {
                                        string = string + months + " month, ";
                                    } else {
                                        string = string + months + " months, ";
                                    }
                                }
                                if (days != 0) {
                                    if (days == 1) {
                                        string = string + days + " day, ";
                                    } else {
                                        string = string + days + " days, ";
                                    }
                                }
                                if (hours != 0) {
                                    if (hours == 1) {
                                        string = string + hours + " hour, ";
                                    } else {
                                        string = string + hours + " hours, ";
                                    }
                                }
                                if (minute != 0) {
                                    if (minute == 1) {
                                        string = string + minute + " minute";
                                    } else {
                                        string = string + minute + " minutes";
                                    }
                                }

                                //Second calculation
                                Integer years1 = body.getData().getEventStartedAgoDuration().getYears();
                                Integer months1 = body.getData().getEventStartedAgoDuration().getMonths();
                                Integer days1 = body.getData().getEventStartedAgoDuration().getDays();
                                Integer hours1 = body.getData().getEventStartedAgoDuration().getHours();
                                Integer minute1 = body.getData().getEventStartedAgoDuration().getMinutes();
                                Integer seconds1 = body.getData().getEventStartedAgoDuration().getSeconds();

                                String string1 = "";
                                if (years1 != 0) {
                                    if (years1 == 1) {
                                        string1 = string1 + years1 + " year, ";
                                    } else {
                                        string1 = string1 + years1 + " years, ";
                                    }
                                }
                                if (months1 != 0) {
                                    if (months1 == 1) {
                                        string1 = string1 + months1 + " month, ";
                                    } else {
                                        string1 = string1 + months1 + " months, ";
                                    }
                                }
                                if (days1 != 0) {
                                    if (days1 == 1) {
                                        string1 = string1 + days1 + " day, ";
                                    } else {
                                        string1 = string1 + days1 + " days, ";
                                    }
                                }
                                if (hours1 != 0) {
                                    if (hours1 == 1) {
                                        string1 = string1 + hours1 + " hour, ";
                                    } else {
                                        string1 = string1 + hours1 + " hours, ";
                                    }
                                }
                                if (minute1 != 0) {
                                    if (minute1 == 1) {
                                        string1 = string1 + minute1 + " minute ago";
                                    } else {
                                        string1 = string1 + minute1 + " minutes ago";
                                    }
                                }
                                // Trims and strips a trailing comma, then adds " ago" when no
                                // minute text supplied it. For example, 3 days and 0 minutes goes
                                // "3 days, " to "3 days," to "3 days" to "3 days ago". If every
                                // unit is zero the text stays empty and no " ago" is added.
                                String s = string1.trim();
                                s = s.replaceAll(",$", "");
                                if (minute1 == 0 && !s.isEmpty()) {
                                    s = s + " ago";
                                }
                                // The lasting duration gets the same cleanup: "2 days, 1 hour, "
                                // becomes "2 days, 1 hour".
                                String s1 = string.trim();
                                s1 = s1.replaceAll(",$", "");

                                // When the server reports firstDateWasLater as false, a fixed zero
                                // text is shown in place of the computed one. A null Boolean, or a
                                // null unit Integer in the checks above, throws while unboxing;
                                // the outer catch logs it and both texts keep their previous
                                // values.
                                Boolean duration1 = body.getData().getEventLastForDuration().getFirstDateWasLater();
                                if (duration1 == false) {
                                    tvEventLastFor.setText("0 hours, 0 minutes");
                                } else {
                                    tvEventLastFor.setText(s1);
                                }

                                Boolean duration2 = body.getData().getEventStartedAgoDuration().getFirstDateWasLater();
                                if (duration2 == false) {
                                    tvEventWasStarted.setText("0 hours, 0 minutes ago");
                                } else {
                                    tvEventWasStarted.setText(s);
                                }
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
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
                    public void onFailure(Call<TimeDetailResponse> call, Throwable t) {
                        Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        showProgressBar(false);
                        Log.d("error_response", "" + t.getMessage());
                    }
                });
    }

    /**
     * Lists the device calendars with their ids and display names and offers them in a
     * single-choice dialog. Choosing one inserts the event with an alarm flag and a reminder 15
     * minutes before by alert. The provider URIs depend on whether the platform SDK level is at
     * least 8. The arrays are filled in cursor order, so dialog index `which` maps back to the
     * same calendar id.
     */
    private static void addToCalendar(final Context context, final String eventName, final long
            start_time, final long end_time) {
        ContentResolver cr = context.getContentResolver();
        int[] calIds;
        final String[] eventCols = new String[]{"_id", "displayname"};
        //Check android version
        Cursor cursor;
        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
            cursor = cr.query(Uri.parse("content://com.android.calendar/calendars"), eventCols,
                    null, null, null);
        } else {
            cursor = cr.query(Uri.parse("content://calendar/calendars"), eventCols,
                    null, null, null);
        }
        //Open CalendarChooser
        if (cursor.moveToFirst()) {
            // Both arrays are sized from the cursor count, and the loop steps through the rows in
            // step with the array index.
            final String[] calNames = new String[cursor.getCount()];
            calIds = new int[cursor.getCount()];
            for (int i = 0; i < calNames.length; i++) {
                calIds[i] = cursor.getInt(0);
                calNames[i] = cursor.getString(1);
                cursor.moveToNext();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setSingleChoiceItems(calNames, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //Write in selected Calendar
                    ContentValues cv = new ContentValues();
                    cv.put(CalendarContract.Events.CALENDAR_ID, calIds[which]);
                    cv.put(CalendarContract.Events.TITLE, eventName);
                    cv.put(CalendarContract.Events.DTSTART, start_time);
                    cv.put(CalendarContract.Events.HAS_ALARM, 1);
                    cv.put(CalendarContract.Events.DTEND, end_time);

                    Uri newEvent;
                    if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
                        newEvent = cr.insert(Uri.parse("content://com.android.calendar/events"), cv);
                    } else {
                        newEvent = cr.insert(Uri.parse("content://calendar/events"), cv);
                    }
                    // insert returns the new event's URI, whose last path segment is the numeric
                    // row id that the reminder row must reference. A null URI means the insert
                    // failed, so no reminder is added.
                    if (newEvent != null) {
                        long id = Long.parseLong(newEvent.getLastPathSegment());
                        ContentValues values = new ContentValues();
                        values.put(CalendarContract.Reminders.EVENT_ID, id);
                        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                        values.put(CalendarContract.Reminders.MINUTES, 15);
                        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
                            cr.insert(Uri.parse("content://com.android.calendar/reminders"), values);
                        } else {
                            cr.insert(Uri.parse("content://calendar/reminders"), values);
                        }
                    }
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();

        }
        cursor.close();
    }

    /**
     * Drop-down menu with edit and delete entries, 500 pixels wide and shifted 300 pixels left of
     * the anchor. The popup is focusable, so touches outside it dismiss it.
     */
    private void setPopUpWindow(View view) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_delete_view, null);

        RelativeLayout btnEdit, btnDelete;
        btnEdit = popupView.findViewById(R.id.btnEdit);
        btnDelete = popupView.findViewById(R.id.btnDelete);

        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                500,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.showAsDropDown(view, -300, 0);

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Opens the editor without the isPreview extra that the direct edit button sends.
                Intent intent = new Intent(mContext, EditEventActivity.class);
                intent.putExtra("eventId", eventId);
                startActivity(intent);

            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // The delete entry opens the confirmation dialog anchored on the tapped menu row.
                OpenPopupDelete(view);
            }
        });
    }

    /**
     * Full-screen confirmation popup. The dimming is applied after showAtLocation because the
     * popup's container window exists only once it is shown. Its layout params then get
     * FLAG_DIM_BEHIND with a dim amount of 0.7 and are pushed back through WindowManager.
     */
    public void OpenPopupDelete(View view) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_delete_event, null);

        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        LinearLayout btnCancel, btnDelete;
        btnCancel = popupView.findViewById(R.id.btnCancel);
        btnDelete = popupView.findViewById(R.id.btnDelete);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes at once while the delete request runs in the background. The
                // result, success or error, arrives later in DeleteEvent's callback.
                DeleteEvent(SaveSharedPreference.getToken(), eventId);
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Deletes the event on the server. Only a 200 whose body says isError is false shows the
     * success toast, opens the dashboard on AllEvents and finishes this screen. A 200 with isError
     * true changes nothing. A missing body throws and is only logged.
     */
    private void DeleteEvent(String token, String eventId) {
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        api.DeleteEvent(token, eventId).enqueue(new Callback<DeleteEventResponse>() {
            @Override
            public void onResponse(Call<DeleteEventResponse> call, Response<DeleteEventResponse> response) {
                showProgressBar(false);
                try {
                    DeleteEventResponse body = response.body();
                    if (response.code() == 200) {
                        if (!body.getIsError()) {
                            Toast.makeText(mContext, getString(R.string.event_delete_success), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(mContext, DashboardActivity.class);
                            intent.putExtra("back", "AllEvents");
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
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
            public void onFailure(Call<DeleteEventResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Loads the event and drives the whole screen: the header texts, the parent relation, created
     * and updated stamps, the field rows, the child list and shared users, and finally the request
     * for the duration texts. Any exception in the success path is logged and stops the remaining
     * steps, so a failure partway leaves later views unfilled.
     */
    private void GetEventDetail(String token, String eventId) {
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        api.GetEventDetail(token, eventId).enqueue(new Callback<EventDetailResponse>() {
            @Override
            public void onResponse(Call<EventDetailResponse> call, Response<EventDetailResponse> response) {
                showProgressBar(false);
                try {
                    // The body is stored before the status is checked. On an error status it is
                    // null, which later stops the calendar button from doing anything.
                    eventDetailResponse = response.body();
                    if (response.code() == 200) {

                        defaultFields.clear();
                        defaultFields.addAll(eventDetailResponse.getData().getComponents());
                        // The category and subcategory ids are kept for UpdateEvent, which must
                        // send them back unchanged.
                        notebookId = eventDetailResponse.getData().getCategory();
                        folderId = eventDetailResponse.getData().getSubcategory();
                        templateID = eventDetailResponse.getData().getTemplateId().getId();
                        tvEventName.setText(eventDetailResponse.getData().getName());
                        tvEventName.setSelected(true);
                        tvNotebook.setText("Notebook Name: " + eventDetailResponse.getData().getCategory_name());
                        tvFolder.setText("Folder Name: " + eventDetailResponse.getData().getSubcategory_name());

                        // parentId is an untyped Object, and String.valueOf(null) gives "null", so
                        // this tests whether the event has a parent. When it does, Gson produced a
                        // map that holds at least name and _id.
                        if (!String.valueOf(eventDetailResponse.getData().getParentId()).equalsIgnoreCase("null")) {
                            layoutChildPin.setVisibility(View.VISIBLE);

                            // The relative durations arrive as strings. A non-numeric value throws
                            // NumberFormatException, and the outer catch then skips everything
                            // after this point, including the description, fields and children.
                            Integer years = Integer.parseInt(eventDetailResponse.getData().getDurationRelativeToParent().getYears());
                            Integer months = Integer.parseInt(eventDetailResponse.getData().getDurationRelativeToParent().getMonths());
                            Integer days = Integer.parseInt(eventDetailResponse.getData().getDurationRelativeToParent().getDays());
                            Integer hours = Integer.parseInt(eventDetailResponse.getData().getDurationRelativeToParent().getHours());
                            Integer minute = Integer.parseInt(eventDetailResponse.getData().getDurationRelativeToParent().getMinutes());
                            Integer seconds = Integer.parseInt(eventDetailResponse.getData().getDurationRelativeToParent().getSeconds());

                            String string = "";
                            if (years != 0) {
                                if (years == 1) {
                                    string = string + years + " year, ";
                                } else {
                                    string = string + years + " years, ";
                                }
                            }
                            if (months != 0) {
                                if (months == 1) {
                                    string = string + months + " month, ";
                                } else {
                                    string = string + months + " months, ";
                                }
                            }
                            if (days != 0) {
                                if (days == 1) {
                                    string = string + days + " day, ";
                                } else {
                                    string = string + days + " days, ";
                                }
                            }
                            if (hours != 0) {
                                if (hours == 1) {
                                    string = string + hours + " hour, ";
                                } else {
                                    string = string + hours + " hours, ";
                                }
                            }
                            if (minute != 0) {
                                if (minute == 1) {
                                    string = string + minute + " minute";
                                } else {
                                    string = string + minute + " minutes";
                                }
                            }
                            // An empty duration text means the child falls on the parent's day.
                            // Otherwise firstDateWasLater picks the direction: false gives
                            // "before" and true gives "after". For example, 3 hours with true
                            // renders as 3 hours after parent event followed by the underlined
                            // parent name.
                            String s = string.trim();
                            s = s.replaceAll(",$", "");
                            if (s.equalsIgnoreCase("")) {
                                String templateName = ((LinkedTreeMap) eventDetailResponse.getData().getParentId()).get("name").toString();
                                // The plain text is set first and then replaced by the HTML
                                // version, so only the underlined text stays visible.
                                tvEventRelativeToParent.setText(" same day of Parent Event " + "\"" + templateName + "\"");
                                String text = " same day of Parent Event " + "\"<u>" + templateName + "<u>\"";
                                tvEventRelativeToParent.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));

                            } else {
                                Boolean startDateIslater = eventDetailResponse.getData().getDurationRelativeToParent().getFirstDateWasLater();
                                if (startDateIslater == false) {
                                    String templateName = ((LinkedTreeMap) eventDetailResponse.getData().getParentId()).get("name").toString();
                                    String text = s + " before parent event " + "\"<u>" + templateName + "<u>\"";
                                    tvEventRelativeToParent.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));

                                } else {
                                    String templateName = ((LinkedTreeMap) eventDetailResponse.getData().getParentId()).get("name").toString();
                                    String text = s + " after parent event " + "\"<u>" + templateName + "<u>\"";
                                    tvEventRelativeToParent.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                                }
                            }
                        }
                        tvEventDescription.setText(eventDetailResponse.getData().getDescription());
                        tvTemplateName.setText(eventDetailResponse.getData().getTemplateId().getTemplateName());

                        // Converts each UTC stamp to device-local display text. It parses in UTC,
                        // formats the same pattern in the default zone, parses that local text
                        // back, then applies the display pattern. With a +05:30 offset,
                        // 10:00:00.000Z becomes 15:30 local and displays as 03:30 PM. A parse
                        // failure leaves both strings empty, and if the created stamp fails the
                        // updated one is not attempted.
                        String updated_at = "";
                        String created_at = "";
                        try {
                            String str2 = eventDetailResponse.getData().getCreatedAt();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            Date date = simpleDateFormat.parse(str2);
                            simpleDateFormat.setTimeZone(TimeZone.getDefault());
                            String str = simpleDateFormat.format(date);
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            created_at = new SimpleDateFormat("EEE, dd MMM, yyyy hh:mm a").format(simpleDateFormat1.parse(str));

                            String str3 = eventDetailResponse.getData().getUpdatedAt();
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                            simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
                            Date date2 = simpleDateFormat2.parse(str3);
                            simpleDateFormat2.setTimeZone(TimeZone.getDefault());
                            String str1 = simpleDateFormat2.format(date2);
                            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            updated_at = new SimpleDateFormat("EEE, dd MMM, yyyy hh:mm a").format(simpleDateFormat3.parse(str1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The AM/PM marker comes from the default locale, and lower-case markers
                        // are upper-cased for display.
                        tvUpdatedAt.setText("Updated: " + updated_at.replace("pm", "PM").replace("am", "AM"));
                        tvCreatedAt.setText("Created: " + created_at.replace("pm", "PM").replace("am", "AM"));

                        ivErrorImage.setVisibility(View.GONE);
                        // Field rows are built before the child list, so a failure while decoding
                        // children still leaves the fields visible.
                        setData();
                        //Show child Events
                        childEvents.clear();
                        // Round-trips the untyped child list through JSON text so Gson can map
                        // each entry to a Data object. An empty server list gives an empty
                        // childEvents and hides the heading.
                        JSONArray array = new JSONArray(eventDetailResponse.getData().getChildEvents());
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<Data>>() {
                        }.getType();
                        List<Data> child = gson.fromJson(String.valueOf(array), type);
                        childEvents.addAll(child);
                        // tvFolderName is shown only when at least one child exists, and the
                        // adapter is attached only in that case.
                        if (childEvents.size() > 0) {
                            childRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                            addRemoveEventChildAdapter = new ShowEventChildAdapter(childEvents, mContext);
                            childRecycler.setAdapter(addRemoveEventChildAdapter);

                            tvFolderName.setVisibility(View.VISIBLE);
                        } else {
                            tvFolderName.setVisibility(View.GONE);
                        }

                        // Shared users are decoded the same way, replacing the previous list.
                        sharedUserList.clear();
                        JSONArray array2 = new JSONArray(eventDetailResponse.getData().getSharedList());
                        Gson gson2 = new Gson();
                        Type type2 = new TypeToken<ArrayList<app.BrireRix.BrireRix.api.response.searchUser.Datum>>() {
                        }.getType();
                        List<app.BrireRix.BrireRix.api.response.searchUser.Datum> child2 = gson2.fromJson(String.valueOf(array2), type2);
                        sharedUserList.addAll(child2);
                        // The current time in GMT is passed as current_date, so both durations are
                        // measured against the moment of loading.
                        Calendar calendar = Calendar.getInstance();
                        Date currentDate = calendar.getTime();
                        String current_date = dateToIso8601String(currentDate);
                        GetEventTimeDetail(SaveSharedPreference.getToken(), eventDetailResponse.getData().getStartDate(), eventDetailResponse.getData().getEndDate(), current_date);

                    } else if (response.code() == 404) {
                        // A 404 shows the error image in addition to the server's message.
                        ivErrorImage.setVisibility(View.VISIBLE);
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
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
            public void onFailure(Call<EventDetailResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });

    }

    /**
     * Shows a full-screen child picker. All events are fetched, the current one is removed, and
     * the user's checks are tracked in selectedEventList. Save appends the chosen events to
     * childEvents only locally, and they reach the server on the next UpdateEvent.
     */
    public void OpenPopupChild(View view) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_select_child_event, null);

        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        LinearLayout btnCreateEvent = popupView.findViewById(R.id.btnCreateEvent);
        LinearLayout btnCancel = popupView.findViewById(R.id.btnCancel);
        RecyclerView eventsRecycler = popupView.findViewById(R.id.eventsRecycler);
        TextView tvButtonText = popupView.findViewById(R.id.tvButtonText);

        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        api.GetAllEvents(SaveSharedPreference.getToken()).enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);
                try {
                    AllEventsResponse body = response.body();

                    if (response.code() == 200) {
                        allEventList.clear();
                        List<app.BrireRix.BrireRix.api.response.events.Datum> tempList = new ArrayList<>();
                        tempList.addAll(body.getData());
                        // the current event can't be its own child
                        for (int i = 0; i < tempList.size(); i++) {
                            if (eventId.equalsIgnoreCase(tempList.get(i).getId())) {
                                tempList.remove(i);
                            }
                        }
                        allEventList.addAll(tempList);
                        // The selection is reset each time the list loads, so checks from a
                        // previous opening of the popup are not carried over.
                        selectedEventList.clear();
                        eventsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        selectEventListAdapter = new SelectChildListAdapter(allEventList, mContext, new SelectChildListAdapter.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(app.BrireRix.BrireRix.api.response.events.Datum item) {
                                selectedEventList.add(item);
                            }

                            @Override
                            public void onItemUncheck(app.BrireRix.BrireRix.api.response.events.Datum item) {
                                selectedEventList.remove(item);
                            }
                        });
                        eventsRecycler.setAdapter(selectEventListAdapter);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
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
        // The listeners are attached before the fetch completes. Pressing Save with no list yet
        // appends nothing and only rebuilds the child adapter.
        tvButtonText.setText("Save");
        btnCreateEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Data> list = new ArrayList<>();
                // Every selected event is compared with every existing child. A single match
                // aborts the whole save before anything is appended, because `list` is merged into
                // childEvents only after the loop.
                for (int i = 0; i < selectedEventList.size(); i++) {
                    for (int j = 0; j < childEvents.size(); j++) {
                        if (childEvents.get(j).getId().equalsIgnoreCase(selectedEventList.get(i).getId())) {
                            Toast.makeText(mContext, "You can't select added child events", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // A child entry built here carries only the id, name and description.
                    // UpdateEvent needs nothing else, because it sends only the ids.
                    Data data = new Data();
                    data.setId(selectedEventList.get(i).getId());
                    data.setName(selectedEventList.get(i).getName());
                    data.setDescription(selectedEventList.get(i).getDescription());
                    list.add(data);
                }

                childEvents.addAll(list);

                // A new adapter is created over the grown list, so the added children appear at
                // once.
                childRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                addRemoveEventChildAdapter = new ShowEventChildAdapter(childEvents, mContext);
                childRecycler.setAdapter(addRemoveEventChildAdapter);

                popupWindow.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        // Same dimming step as OpenPopupDelete, which again works only after the popup has been
        // shown.
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    //***************** IMAGE AND FILE *********************//

    public void SendFilesAndImages(String eventID, List<Datum> finalFields) {

        // Builds one multipart form holding every new local image and file, plus the names of
        // removed images, and uploads it for the saved event. finalFields come from the update
        // response, while the picked files are read from defaultFields at the same index, so the
        // two lists are paired by position.
        showProgressBar(true);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (int i = 0; i < finalFields.size(); i++) {
            // Only image and file components add parts. Every other component type is skipped.
            if (finalFields.get(i).getType().equalsIgnoreCase("image")) {
                List<File> imageList = new ArrayList<File>();
                imageList.clear();
                imageList = defaultFields.get(i).getImageList();

                for (int imageCount = 0; imageCount < imageList.size(); imageCount++) {
                    File imageFile = new File(imageList.get(imageCount).toString());
                    // Each image is one form part named after the field key, with the local file
                    // name and the file contents as the body. Several images under one key become
                    // repeated parts with that key.
                    builder.addFormDataPart(
                            finalFields.get(i).getKey(), imageFile.getName(),
                            RequestBody.create(MultipartBody.FORM, imageFile));
                }

                // images the user removed from this field
                List<String> removedImages = new ArrayList<>();
                // Removed images go as repeated removed_items text parts, one per name. An empty
                // list adds nothing.
                removedImages.addAll(defaultFields.get(i).getRemovedImages());

                if (removedImages.size() > 0) {
                    for (int imageCount2 = 0; imageCount2 < removedImages.size(); imageCount2++) {
                        builder.addFormDataPart(
                                "removed_items", removedImages.get(imageCount2));
                    }
                }

            } else if (finalFields.get(i).getType().equalsIgnoreCase("file")) {
                List<File> fileList = new ArrayList<File>();
                fileList.clear();
                // Files follow the image scheme but have no removal list here.
                fileList = defaultFields.get(i).getFileList();
                for (int fileCount = 0; fileCount < fileList.size(); fileCount++) {
                    File file = new File(fileList.get(fileCount).toString());
                    builder.addFormDataPart(
                            finalFields.get(i).getKey(), file.getName(),
                            RequestBody.create(MultipartBody.FORM, file));
                }


            }
        }
        MultipartBody requestBody = builder.build();
        // Uses the RestClientImage client for the multipart request, while the JSON calls use
        // RestClient.
        API api = RestClientImage.getRetrofit().create(API.class);
        api.UpdateUploadImageAndFiles(SaveSharedPreference.getToken(), eventID, requestBody).enqueue(new Callback<EventUpdateDetailResponse>() {

            @Override
            public void onResponse(Call<EventUpdateDetailResponse> call, Response<EventUpdateDetailResponse> response) {
                showProgressBar(false);
                Log.d(ProfilePictureView.TAG, "onResponse: response code: retrofit: " + response.code());
                // A 200 shows the success toast and restarts at the dashboard with the task
                // cleared. Any other status or a network failure only hides the progress bar.
                if (response.code() == 200) {
                    Toast.makeText(mContext, "Event Updated Successfully!", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(mContext, DashboardActivity.class);
                    startActivity(i);
                    finishAffinity();

                }
            }

            @Override
            public void onFailure(Call<EventUpdateDetailResponse> call, Throwable t) {
                showProgressBar(false);
            }

        });

    }

    /**
     * Turns each component into a typed preview row. Required components are matched by key and
     * optional ones by type. Anything unmatched gets no row, for example a required PERSON_TAG
     * does, but a child-template component does not. An exception partway through skips
     * SetDataOnView, so no adapter is attached.
     */
    public void setData() {
        try {

            for (int i = 0; i < defaultFields.size(); i++) {
                if (defaultFields.get(i).isRequired()) {
                    // The required EVENT component gets no row because the event name already
                    // appears in tvEventName.
                    if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT")) {

                    } else {
                        if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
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
                    }


                } else {

                    // Optional components are chosen by type string, ignoring case. An unknown
                    // type gets no row.
                    if (defaultFields.get(i).getType().equalsIgnoreCase("text")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutString, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getType().equalsIgnoreCase("number")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNumber, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getType().equalsIgnoreCase("date")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDate, defaultFields.get(i)));
                    } else if (defaultFields.get(i).getType().equalsIgnoreCase("file")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDocument, defaultFields.get(i)));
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
                    }
                }


            }
            SetDataOnView(itemClasses);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always creates a new adapter and passes this activity to it, so the adapter can reach setPos
     * and the picker results can find their row again.
     */
    public void SetDataOnView(List<PreviewFieldsItemClass> itemClasses2) {

        showEventRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        previewFieldsAdapterClass = new EventPreviewFieldsAdapterClass(itemClasses2, mContext, PreviewEventActivity.this);
        showEventRecycler.setAdapter(previewFieldsAdapterClass);
    }

    /**
     * Serializes defaultFields into the update request. Each required component must have a
     * non-empty value; the first empty one shows a toast and returns before anything is sent. The
     * required values are also copied into the top-level name, description, date and time fields.
     * Components that produce no JSON are left out, and the finished body goes to
     * SendDataToServer.
     */
    public void UpdateEvent() {
        JSONObject payload = new JSONObject();
        JSONArray array = new JSONArray();
        int size = defaultFields.size();
        for (int i = 0; i < defaultFields.size(); i++) {
            JSONObject object = new JSONObject();

            // Only the six required keys handled below produce an object. Any other required key,
            // for example PERSON_TAG, leaves the object empty, so it is dropped at the final
            // length check.
            if (defaultFields.get(i).isRequired()) {
                if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT")) {
                    // Validation and capture happen in loop order, so if the description is empty
                    // but the name is valid, eventName is already updated when the method returns.
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter Event Name", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    eventName = defaultFields.get(i).getDefaultValue();
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        // Required components always send an empty options array and carry
                        // "required". Optional components below omit the "required" key.
                        object.put("options", new JSONArray());
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("required", defaultFields.get(i).isRequired());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter Event Description", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    eventDescription = defaultFields.get(i).getDefaultValue();
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray());
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("required", defaultFields.get(i).isRequired());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter Start Date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startDate = defaultFields.get(i).getDefaultValue();
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray());
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("required", defaultFields.get(i).isRequired());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter End Date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    endDate = defaultFields.get(i).getDefaultValue();
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray());
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("required", defaultFields.get(i).isRequired());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter Start Time", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startTime = defaultFields.get(i).getDefaultValue();
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray());
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("required", defaultFields.get(i).isRequired());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter End ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    endTime = defaultFields.get(i).getDefaultValue();
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray());
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("required", defaultFields.get(i).isRequired());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // Plain optional types send their current value with an empty options array.
                if (defaultFields.get(i).getType().equalsIgnoreCase("text")) {
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray());
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("persontag")) {
                    // Each person tag becomes an option object holding the name and one fixed
                    // color string, so every tag is sent with the same color.
                    List<String> list1 = new ArrayList<>();
                    List<JSONObject> list2 = new ArrayList<>();
                    list1.addAll(defaultFields.get(i).getPersonTagList());
                    for (int j = 0; j < list1.size(); j++) {
                        JSONObject opt = new JSONObject();
                        try {
                            opt.put("name", list1.get(j));
                            opt.put("color", "#93b09a");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        list2.add(opt);
                    }
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray(list2));
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("number")) {
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray());
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("email")) {
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray());
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("file")) {
                    // The options hold the files already on the server. Newly picked local files
                    // are not included here; SendFilesAndImages uploads them after the update
                    // succeeds.
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        List<Object> list = new ArrayList<>();
                        list.addAll(defaultFields.get(i).getUploadedFileList());
                        object.put("options", new JSONArray(list));
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("textarea")) {
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray());
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("url")) {
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray());
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("time")) {
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray());
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("date")) {
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray());
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                    // Images work the same way: options list the already uploaded images, and new
                    // picks go in the multipart request afterwards.
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        List<Object> list = new ArrayList<>();
                        list.addAll(defaultFields.get(i).getUploadedImageList());
                        object.put("options", new JSONArray(list));
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray());
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("reminder")) {
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        // Reminder and priority send their option list unchanged as a JSON array.
                        object.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("priority")) {
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("frequency")) {
                    // Only the "weekdays" value, matched ignoring case, adds the repeats field;
                    // every other frequency value omits it.
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("weekdays")) {
                        try {
                            object.put("type", defaultFields.get(i).getType());
                            object.put("key", defaultFields.get(i).getKey());
                            object.put("label", defaultFields.get(i).getLabel());
                            object.put("placeholder", defaultFields.get(i).getPlaceholder());
                            object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                            object.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                            object.put("repeats", defaultFields.get(i).getRepeats());
                            object.put("editable", defaultFields.get(i).getEditable());
                            object.put("is_active", defaultFields.get(i).getIsActive());
                            object.put("icon", defaultFields.get(i).getIcon());
                            object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            object.put("type", defaultFields.get(i).getType());
                            object.put("key", defaultFields.get(i).getKey());
                            object.put("label", defaultFields.get(i).getLabel());
                            object.put("placeholder", defaultFields.get(i).getPlaceholder());
                            object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                            object.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                            object.put("editable", defaultFields.get(i).getEditable());
                            object.put("is_active", defaultFields.get(i).getIsActive());
                            object.put("icon", defaultFields.get(i).getIcon());
                            object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("location")) {
                    // The location goes inside options as a single object with city, state and
                    // country, next to the default value.
                    JSONObject object1 = new JSONObject();
                    try {
                        object1.put("city", defaultFields.get(i).getCity());
                        object1.put("state", defaultFields.get(i).getState());
                        object1.put("country", defaultFields.get(i).getCountry());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    List<JSONObject> list = new ArrayList<>();
                    list.add(object1);
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray(list));
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("phonenumber")) {
                    //create object of options
                    JSONObject object1 = new JSONObject();
                    // The phone options object combines the dial code with the number. For
                    // example, dial code +44 and number 7000000 give an internationalNumber and
                    // e164Number of +447000000, while number and nationalNumber stay 7000000.
                    try {
                        object1.put("number", defaultFields.get(i).getDefaultValue());
                        object1.put("internationalNumber", defaultFields.get(i).getCountryCodeWithPlus() + "" + defaultFields.get(i).getDefaultValue());
                        object1.put("nationalNumber", defaultFields.get(i).getDefaultValue());
                        object1.put("e164Number", defaultFields.get(i).getCountryCodeWithPlus() + defaultFields.get(i).getDefaultValue());
                        object1.put("countryCode", defaultFields.get(i).getCountryCode());
                        object1.put("dialCode", defaultFields.get(i).getCountryCodeWithPlus());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    List<JSONObject> list = new ArrayList<>();
                    list.add(object1);
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray(list));
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("currency")) {
                    // The chosen currency goes in a separate selectedCurrencySymbol object with
                    // its id and symbol, while options stay empty.
                    JSONObject object1 = new JSONObject();
                    try {
                        object1.put("id", defaultFields.get(i).getCurrencyId());
                        object1.put("symbol", defaultFields.get(i).getCurrencySymbol());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray());
                        object.put("selectedCurrencySymbol", object1);
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("dropdown")) {
                    // Each dropdown option is sent as its text plus a lower-case copy, for example
                    // High gives key High and value high.
                    List<String> list1 = new ArrayList<>();
                    List<JSONObject> list2 = new ArrayList<>();
                    list1.addAll(defaultFields.get(i).getOptionList());
                    for (int j = 0; j < list1.size(); j++) {
                        JSONObject opt = new JSONObject();
                        try {
                            opt.put("key", list1.get(j));
                            opt.put("value", list1.get(j).toLowerCase());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        list2.add(opt);
                    }
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray(list2));
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("tags")) {
                    // Tags are encoded like person tags: a name and the same fixed color for each.
                    List<String> list1 = new ArrayList<>();
                    List<JSONObject> list2 = new ArrayList<>();
                    list1.addAll(defaultFields.get(i).getTagsList());
                    for (int j = 0; j < list1.size(); j++) {
                        JSONObject opt = new JSONObject();
                        try {
                            opt.put("name", list1.get(j));
                            opt.put("color", "#93b09a");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        list2.add(opt);
                    }
                    try {
                        object.put("type", defaultFields.get(i).getType());
                        object.put("key", defaultFields.get(i).getKey());
                        object.put("label", defaultFields.get(i).getLabel());
                        object.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object.put("options", new JSONArray(list2));
                        object.put("editable", defaultFields.get(i).getEditable());
                        object.put("is_active", defaultFields.get(i).getIsActive());
                        object.put("icon", defaultFields.get(i).getIcon());
                        object.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("child-template")) {

                }
            }

            // Components that produced no object, such as child-template entries or unhandled
            // required keys, are left out. The components array can therefore be shorter than
            // defaultFields.
            if (object.length() != 0) {
                array.put(object);
            }
        }

        try {
            payload.put("name", eventName);
            payload.put("description", eventDescription);
            payload.put("start_date", startDate);
            payload.put("start_time", startTime);
            payload.put("end_date", endDate);
            payload.put("end_time", endTime);
            payload.put("created_by", SaveSharedPreference.getId());
            payload.put("template_id", templateID);
            payload.put("category", notebookId);
            payload.put("subcategory", folderId);
            payload.put("components", array);
            // org.json's put with a null value removes the key, so the sent JSON has no parent_id
            // at all rather than an explicit null.
            payload.put("parent_id", null);
            payload.put("is_active", true);

            // Child ids are collected fresh from childEvents, including any added through the
            // picker since the last load.
            linkedEvent = new JSONArray();
            for (int i = 0; i < childEvents.size(); i++) {
                linkedEvent.put(childEvents.get(i).getId());
            }
            payload.put("childEvents", linkedEvent);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reparsed into a Gson JsonObject because the Retrofit API method takes Gson's type. The
        // log line records the full payload.
        JsonObject jsonObject = (JsonObject) new JsonParser().parse(payload.toString());
        String s = jsonObject.toString();
        Log.d("SendDataPayload", jsonObject.toString());
        SendDataToServer(SaveSharedPreference.getToken(), jsonObject, eventId);
    }

    /**
     * Sends the JSON update. On a 200 the response's components and id are passed to
     * SendFilesAndImages, which shows the progress bar again for the upload. Other statuses show
     * the server's message, and a missing body is only logged.
     */
    public void SendDataToServer(String token, JsonObject p, String id) {
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        api.UpdateEvent(token, id, p).enqueue(new Callback<UpdateEventResponse>() {
            @Override
            public void onResponse(Call<UpdateEventResponse> call, Response<UpdateEventResponse> response) {
                showProgressBar(false);

                try {
                    UpdateEventResponse body = response.body();
                    if (response.code() == 200) {
                        List<Datum> list = new ArrayList<>();
                        list.addAll(body.getData().getComponents());
                        SendFilesAndImages(body.getData().getId(), list);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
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
            public void onFailure(Call<UpdateEventResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    //****************** File and Images *******************//

    int REQUEST_CODE_ADD_EVENT = 1001;

    /**
     * Set when the calendar insert intent is launched, and read by funCheckEventSetup when that
     * request returns.
     */
    private String eventTitle = "";
    private long sTime;
    private long eTime;

    /**
     * Request code 1 is an image pick handled by the adapter for row Pos. Request code 2 is a file
     * pick resolved through PickiT. REQUEST_CODE_ADD_EVENT is checked whatever the result code, so
     * the provider query decides whether the insert happened. Any other combination, including a
     * cancelled image or file pick, shows the nothing-picked toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The adapter gets the row index and recycler stored by setPos, so setPos must run
            // before the picker is launched.
            previewFieldsAdapterClass.onActivityResult(requestCode, resultCode, data, Pos, horizontalRecycler);
            fileImage = true;
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {//this method is called after the user select file
            Objects.requireNonNull(data);
            ClipData clipData = data.getClipData();

            // A multi-select result comes as ClipData. More than 5 items rejects the whole pick.
            // From 2 to 5 items goes to getMultiplePaths and then
            // PickiTonMultipleCompleteListener. Exactly 1 item goes to getPath and then
            // PickiTonCompleteListener.
            if (clipData != null) {//user selects Multiple files
                int count = clipData.getItemCount();
                if (count > 5) {
                    Toast.makeText(mContext, "You can select only 5 files at a time. You can upload more in next time.", Toast.LENGTH_SHORT).show();
                } else {
                    if (count > 1) {
                        pickiT.getMultiplePaths(clipData);
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            Uri uri = clipData.getItemAt(i).getUri();
                            Objects.toString(uri);
                        }
                    } else {
                        pickiT.getPath(clipData.getItemAt(0).getUri(), Build.VERSION.SDK_INT);
                    }
                    fileImage = true;
                }
            } else {//User selects single file
                // A single pick without ClipData also goes to getPath but does not set fileImage.
                pickiT.getPath(data.getData(), Build.VERSION.SDK_INT);
            }
        } else if (requestCode == REQUEST_CODE_ADD_EVENT) {
            funCheckEventSetup(eventTitle, sTime, eTime);
        } else {
            Toast.makeText(this, "You haven't picked anything", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Records the row and its horizontal list before a picker opens, so the async results in
     * onActivityResult and the PickiT callbacks update the right row.
     */
    public void setPos(int pos, RecyclerView hRecycler) {
        Pos = pos;
        horizontalRecycler = hRecycler;
    }

    //*** Get File Path from Intent DATA on file pick ***//
    @Override
    public void PickiTonCompleteListener(String path, boolean wasDriveFile, boolean wasUnknownProvider, boolean wasSuccessful, String Reason) {
        // Size is measured in whole kilobytes with integer division, and anything above 2048 KB is
        // rejected. For example, 2,100,000 bytes is 2050 KB and is refused, while 2,097,152 bytes
        // is exactly 2048 KB and is accepted. The success flag is not checked, and File.length
        // gives 0 for a missing path, so such a path is accepted.
        List<File> files = new ArrayList<File>();
        File file = new File(path);
        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
        if (file_size > 2048) {
            Toast.makeText(mContext, "Too Large File! You Can Only Upload A File Maximum Of 2 MB", Toast.LENGTH_SHORT).show();
        } else {
            files.add(file);
            previewFieldsAdapterClass.FilesPath(files, Pos);
        }

    }

    /**
     * The start, progress and URI-returned callbacks are required by PickiTCallbacks; no action is
     * taken for them.
     */
    @Override
    public void PickiTonStartListener() {

    }

    @Override
    public void PickiTonProgressUpdate(int progress) {

    }

    @Override
    public void PickiTonUriReturned() {

    }

    @Override
    public void PickiTonMultipleCompleteListener(ArrayList<String> paths, boolean wasSuccessful, String Reason) {
        // Each oversized file is skipped with its own toast, and the rest are handed over
        // together. FilesPath is called even when every file was rejected, with an empty list.
        String s = paths.toString();
        List<File> files = new ArrayList<File>();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
            if (file_size > 2048) {
                Toast.makeText(mContext, "Too Large File! You Can Only Upload A File Maximum Of 2 MB", Toast.LENGTH_SHORT).show();
            } else files.add(file);
        }
        previewFieldsAdapterClass.FilesPath(files, Pos);
    }

    //**************** Init View **********************//
    private void initView() {
        // Binds every view from activity_preview_event and has to run after setContentView.
        // tvNotebook is bound to the id tvNotebookName, and `view` is the anchor used for the
        // delete confirmation.
        btnGoBack = findViewById(R.id.btnGoBack);
        view = findViewById(R.id.view);
        showEventRecycler = findViewById(R.id.showEventRecycler);
        btnSave = findViewById(R.id.btnSave);
        tvFolderName = findViewById(R.id.tvFolderName);
        btnAddChildEvents = findViewById(R.id.btnAddChildEvents);
        ivAddChild = findViewById(R.id.ivAddChild);
        childRecycler = findViewById(R.id.childRecycler);
        tvEventName = findViewById(R.id.tvEventName);
        btnMenu = findViewById(R.id.btnMenu);
        btnDeleteEvent = findViewById(R.id.btnDeleteEvent);
        btnEditEvent = findViewById(R.id.btnEditEvent);
        btnShareEvent = findViewById(R.id.btnShareEvent);
        ivErrorImage = findViewById(R.id.ivErrorImage);
        tvUpdatedAt = findViewById(R.id.tvUpdatedAt);
        tvCreatedAt = findViewById(R.id.tvCreatedAt);
        btnAddEventToCalendar = findViewById(R.id.btnAddEventToCalendar);
        tvEventLastFor = findViewById(R.id.tvEventLastFor);
        tvEventWasStarted = findViewById(R.id.tvEventWasStarted);
        tvEventDescription = findViewById(R.id.tvEventDescription);
        btnMove = findViewById(R.id.btnMove);
        tvTemplateName = findViewById(R.id.tvTemplateName);
        layoutChildPin = findViewById(R.id.layoutChildPin);
        tvEventRelativeToParent = findViewById(R.id.tvEventRelativeToParent);
        tvNotebook = findViewById(R.id.tvNotebookName);
        tvFolder = findViewById(R.id.tvFolder);
    }
}
