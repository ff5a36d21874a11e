/*
 * Shows the signed-in user's events from a REST API, called through Retrofit, in four modes: a
 * paged list, a two-column grid, a calendar with a per-day list, and a calendar with a per-day
 * timeline. The sort and filter dialogs replace eventList with the server's full result and set
 * isLastPage, so scrolling to the bottom stops fetching pages. Export asks the server for a file
 * path, hands the URL to DownloadManager, and the completion broadcast copies the file into a
 * shared folder. onCreate must read the intent extras before LoadEvents, because isCat decides
 * between the folder request and the paged request. The receiver registered in onCreate is removed
 * in onDestroy.
 */
package app.BrireRix.BrireRix.activity.createevent;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.adapter.AllEventListAdapter;
import app.BrireRix.BrireRix.adapter.CalendarEventListAdapter;
import app.BrireRix.BrireRix.adapter.SelectSortListAdapter;
import app.BrireRix.BrireRix.adapter.SelectTemplateAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.ExportEventResponse;
import app.BrireRix.BrireRix.api.response.events.AllEventsResponse;
import app.BrireRix.BrireRix.api.response.events.AllEventsResponseNew;
import app.BrireRix.BrireRix.api.response.events.Datum;
import app.BrireRix.BrireRix.api.response.events.MetaData;
import app.BrireRix.BrireRix.api.response.myTemplates.MyTemplatesResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All Event Screen : Will show the list of All Events that are created by the user.
 * User can see the events in different shapes like Gallery View,List View, Calender View, Time Line View.
 * User can filter and sort the events.
 * User can Export the events as an Excel file.
 */
public class AllEventsActivity extends BaseActivity {
    /**
     * Container of the list/grid RecyclerView; the calendar and timeline modes hide it and the
     * list and gallery choices show it again.
     */
    private LinearLayout llRecyclerLayout;
    private ImageView btnGoBack;
    private RecyclerView eventsRecycler;
    Context mContext;
    private ImageView ivErrorImage;
    /**
     * Rows behind the list and grid adapters. Paging appends to it; folder loading, sorting and
     * filtering clear it and refill it with the whole result.
     */
    List<Datum> eventList = new ArrayList<>();
    AllEventListAdapter eventListAdapter;
    private View view;
    private TextView tvNoEvents;
    /**
     * True for the two-column grid, false for the single-column list. Each loader and dialog reads
     * it so a refetch keeps the layout the user chose.
     */
    private boolean layoutcheck = false;
    SelectSortListAdapter selectSortListAdapter;
    SelectTemplateAdapter selectTemplateAdapter;
    List<SortData> sortList = new ArrayList<>();
    List<app.BrireRix.BrireRix.api.response.myTemplates.Datum> allTemplateList = new ArrayList<>();
    /**
     * Folder-mode arguments from the intent extras; they stay empty strings and false when no
     * extras arrive.
     */
    String notebookId = "";
    String folderId = "";
    /**
     * When true, events come from EventByCat in one request, the back button pops normally, and
     * the bottom-scroll pager is never installed.
     */
    boolean isCat = false;
    /**
     * Start days of cEventList, parallel to it by index, each at local midnight, or null where the
     * start date failed to parse; onDayClick matches clicked days against it.
     */
    ArrayList<Date> dateList = new ArrayList<>();
    /**
     * Calendar markers, one per event whose start date parsed; each calendar fetch clears and
     * rebuilds them.
     */
    ArrayList<EventDay> events = new ArrayList<>();
    /**
     * Events from the by-date request. The calendar and timeline day lists are copied out of it by
     * index.
     */
    List<Datum> cEventList = new ArrayList<>();
    private TextView tvMyEvents;
    private ImageView ivMultiViewIcon;
    private ImageView ivMultiViewRowIcon;
    private ImageView ivCalenderViewicon;
    private ImageView ivTimeLine;
    private ImageView ivSortIcon;
    private ImageView ivFilterIcon;
    private ImageView ivErrorCalendar;
    private CalendarView calendarView;
    private LinearLayout daysSelectionLayout;
    private RecyclerView calendarEventsRecycler;
    CalendarEventListAdapter calendarEventListAdapter;
    private RecyclerView timelineEventsRecycler;
    /**
     * Timeline rows for the clicked day, two per event; onDayClick clears and rebuilds it and
     * onResume clears it before refetching.
     */
    private List<TimeLineModel> mDataList = new ArrayList<>();
    ExampleTimeLineAdapter mAdapter;
    /**
     * Set only by the timeline choice and cleared by the other three modes; onResume uses it to
     * refetch the calendar data.
     */
    boolean isTimeLine = false;
    /**
     * Template ids from the last template filter. The export button checks it first, so a
     * non-empty ids means a template export even when tags are also stored.
     */
    List<String> ids = new ArrayList<>();
    private ImageView btnExport;
    /**
     * Tags from the last tag filter. Export uses it only when ids is empty, and the template
     * dialog's Filter clears ids but does not touch this field.
     */
    ArrayList<String> tempList = new ArrayList<>();
    private Drawable icFinkl, icGirlsGeneration, icWannaOne, icSolo, icBuzz;
    /**
     * Set only by the gallery choice. onResume redraws the grid while it is true.
     */
    boolean isGallery = false;
    /**
     * Id returned by DownloadManager.enqueue for the latest export; the receiver ignores
     * completions with any other id.
     */
    private long downloadID;
    /**
     * Where DownloadManager writes the latest export and where the receiver copies it to. A new
     * export overwrites both, so only the newest download is copied.
     */
    private File pendingFromFile;
    private String pendingToFile;
    private NestedScrollView idNestedSV;
    private MetaData metaData;
    /**
     * True while a page request is in flight, so the scroll listener does not start a second one.
     * Every response path sets it back to false.
     */
    private boolean isLoading = false;
    /**
     * Stops the pager. It is set when the last page arrives or when a sort or filter has loaded a
     * complete result.
     */
    private boolean isLastPage=false;
    private int currentPage = 1; // Start from page 1
    /**
     * Page count reported by the server's metaData; paging ends once currentPage equals it.
     */
    private int totalPages=1 ; // Initialize with a default value
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, which looks up every view by id in this
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_events);
        initView();
        // Set before any listener or callback can run, since all of them use mContext for toasts,
        // intents and layout managers.
        mContext = this;
        // With no extras, getExtras returns null and the first getString throws. The catch then
        // leaves the empty ids and isCat false, so the screen falls back to the paged list of all
        // events.
        try {
            Bundle bundle=getIntent().getExtras();
            notebookId=bundle.getString("notebookId");
            folderId = bundle.getString("folderId");
            isCat = bundle.getBoolean("isCat");
        } catch (Exception ex) {

        }
        // Start in list mode: hide the empty-state views and every calendar and timeline view
        // until a mode or a result shows them.
        ivErrorImage.setVisibility(View.GONE);
        tvNoEvents.setVisibility(View.GONE);
        ivErrorCalendar.setVisibility(View.GONE);
        timelineEventsRecycler.setVisibility(View.GONE);
        calendarView.setVisibility(View.GONE);
        calendarEventsRecycler.setVisibility(View.GONE);

        // Same navigation as onBackPressed. In folder mode it just goes back; otherwise it starts
        // the dashboard with a "back" extra and clears this task's activities.
        btnGoBack.setOnClickListener(v -> {
            if(isCat){
                onBackPressed();
            }else {
                Intent i=new Intent(mContext, DashboardActivity.class);
                i.putExtra("back","AllEvents");
                startActivity(i);
                finish();
                finishAffinity();
            }

        });
        // From API 26 the overload with a flags argument is used, registering the receiver as
        // exported. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), RECEIVER_EXPORTED);
        }else{
            registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

        // All four mode icons open the same mode popup. Each mode shows only its own icon, so one
        // of them is always there to switch back.
        ivMultiViewIcon.setOnClickListener(v -> {

            setPopUpWindow(v);
        });

        ivMultiViewRowIcon.setOnClickListener(v -> {
            setPopUpWindow(v);

        });


        ivSortIcon.setOnClickListener(v -> {

            OpenSorting(v);

        });

        ivFilterIcon.setOnClickListener(v -> {
            FilterByTemplates(v);
        });

        ivCalenderViewicon.setOnClickListener(v -> {
            setPopUpWindow(v);
        });
        ivTimeLine.setOnClickListener(v -> {
            setPopUpWindow(v);
        });


        // Runs after the extras are read, so isCat and the folder ids are already set when the
        // first request is chosen.
        LoadEvents();

        // Export scope follows what was last filtered: template ids first, then tags, else
        // everything. For example, with ids holding two template ids and tempList one tag, the
        // template export runs with the two ids.
        btnExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ids.size() > 0) {
                    ExportEventByTemplate(SaveSharedPreference.getToken(), ids);

                } else if (tempList.size() > 0) {
                    ExportEventByTags(SaveSharedPreference.getToken(), tempList);
                } else {
                    ExportALLEvent(SaveSharedPreference.getToken());
                }

            }
        });
        // The RecyclerView sits inside idNestedSV and lets it do the scrolling, so the bottom
        // detection below sees the scroll positions.
        eventsRecycler.setNestedScrollingEnabled(false);
        // Folder mode loads its whole result in one request, so the pager is attached only when
        // listing all events.
        if (!isCat)
        {
            idNestedSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height; for content 3000 px tall in a 1200 px viewport that is
                    // scrollY 1800.
                    if(scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())){
                        // currentPage goes up on every bottom hit, including when the guard below
                        // skips the request. A successful page response then overwrites it with
                        // the page number reported by the server.
                        currentPage++;
                        if (!isLoading && !isLastPage) {
                            GetAllEvents(SaveSharedPreference.getToken(), layoutcheck);
                        }
                    }
                }
            });
        }

    }




    @Override
    public void onBackPressed() {
        // In folder mode this screen was opened from another one, so the normal back behaviour
        // returns to it. Otherwise the dashboard is started and finishAffinity removes this task's
        // activities beneath it.
        if(isCat){
            super.onBackPressed();
        }else {
            Intent i=new Intent(mContext, DashboardActivity.class);
            i.putExtra("back","AllEvents");
            startActivity(i);
            finish();
            finishAffinity();
        }

    }

    /**
     * Exports every event. The body is an empty JSON object, built with org.json and reparsed into
     * the Gson JsonObject that the API call is passed.
     */
    private void ExportALLEvent(String token) {
        JSONObject jsonObject = new JSONObject();
        JsonParser jsonParser = new JsonParser();
        JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
        showProgressBar(true);

        API apiService = RestClient.getRetrofit().create(API.class);
        apiService.ExportAll(token, gsonObject).enqueue(new Callback<ExportEventResponse>() {
            @Override
            public void onResponse(Call<ExportEventResponse> call, Response<ExportEventResponse> response) {
                showProgressBar(false);
                try {
                    ExportEventResponse eventResponse = response.body();
                    if (response.code() == 200) {
                        // The download URL is the server base plus downloadPath, joined with no
                        // separator added, so any slash between them must come from one of the two
                        // strings.
                        String filePath = RestClient.getServerUrl()+eventResponse.getDownloadPath();
                        beginDownload(filePath);

                    } else {
                        // A non-200 reply shows the "message" field of the JSON error body. If the
                        // body is missing or not JSON, the exception's own message is toasted
                        // instead.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();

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
            public void onFailure(Call<ExportEventResponse> call, Throwable t) {
                Toast.makeText(mContext, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response","" + t.getMessage());

            }
        });
    }

    /**
     * Exports only the events of the given templates; ids ["a","b"] become the body
     * {"templateIds":["a","b"]}.
     */
    private void ExportEventByTemplate(String token, List<String> list) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.put(list.get(i));
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("templateIds", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonParser jsonParser = new JsonParser();
        JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
        showProgressBar(true);


        API apiService = RestClient.getRetrofit().create(API.class);
        apiService.ExportByTemplates(token, gsonObject).enqueue(new Callback<ExportEventResponse>() {
            @Override
            public void onResponse(Call<ExportEventResponse> call, Response<ExportEventResponse> response) {
                showProgressBar(false);
                try {
                    ExportEventResponse eventResponse = response.body();
                    // Same success path as the full export: join the server base with the returned
                    // path and start the download.
                    if (response.code() == 200) {
                        String filePath = RestClient.getServerUrl()+eventResponse.getDownloadPath();
                        beginDownload(filePath);


                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();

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
            public void onFailure(Call<ExportEventResponse> call, Throwable t) {
                Toast.makeText(mContext, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response","" + t.getMessage());

            }
        });
    }

    /**
     * Exports events matching the given tags; tags ["work","trip"] become the body
     * {"tags":["work","trip"]}.
     */
    private void ExportEventByTags(String token, List<String> list) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.put(list.get(i));
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tags", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonParser jsonParser = new JsonParser();
        JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
        showProgressBar(true);


        API apiService = RestClient.getRetrofit().create(API.class);
        apiService.ExportByTag(token, gsonObject).enqueue(new Callback<ExportEventResponse>() {
            @Override
            public void onResponse(Call<ExportEventResponse> call, Response<ExportEventResponse> response) {
                showProgressBar(false);
                try {
                    ExportEventResponse eventResponse = response.body();
                    // Same success path as the other exports: the returned path is joined with the
                    // server base and downloaded.
                    if (response.code() == 200) {
                        String filePath = RestClient.getServerUrl()+eventResponse.getDownloadPath();
                        beginDownload(filePath);


                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();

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
            public void onFailure(Call<ExportEventResponse> call, Throwable t) {
                Toast.makeText(mContext, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response","" + t.getMessage());

            }
        });
    }

    /**
     * Starts a DownloadManager download of the export and records where it lands, so the
     * completion broadcast can copy it into the shared folder.
     */
    private void beginDownload(String url){
        // The File is used only to take the last path segment of the URL as a name.
        File file=new File(url);

        // The current time in milliseconds is put before that segment so repeated exports do not
        // clash; "events.xlsx" at time 1234 becomes "1234events.xlsx".
        String fileName=System.currentTimeMillis()+file.getName();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDescription("Event Excel File");
        request.setTitle(fileName);

        // The download goes to the app's own external files directory, in its Alarms subfolder. f
        // below points at that same path so the copy can find it.
        request.setDestinationInExternalFilesDir(mContext,Environment.DIRECTORY_ALARMS,fileName);
        request.setVisibleInDownloadsUi(true);
        // Scanning and the completion notification are set only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }

        File f=new File(mContext.getExternalFilesDir(Environment.DIRECTORY_ALARMS),fileName);

        // requireNonNull throws at once if the download service is not available, instead of
        // failing later at enqueue.
        DownloadManager manager = Objects.requireNonNull((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE));                                 // get the download service and enqueue our download request
        // The id is saved before the request completes, since onDownloadComplete compares each
        // broadcast's id against it.
        downloadID = manager.enqueue(request);
        // Ensures the shared LifeStampR folder exists at the external storage root. The mkdirs
        // result is not checked; if the folder is missing later, the copy fails and the receiver
        // shows the failure toast.
        File file2 = new File(Environment.getExternalStorageDirectory() + File.separator + "LifeStampR");
        file2.mkdirs();

        // Full destination file path, the same name inside the LifeStampR folder, recorded below
        // as the copy target.
        final String pathDest = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LifeStampR/" + fileName;
        File destinationPath = new File(pathDest);

        // The copy into the shared LifeStampR folder runs in onDownloadComplete once the
        // broadcast for downloadID arrives, and its result decides which toast is shown.
        pendingFromFile = f;
        pendingToFile = pathDest;
        Toast.makeText(mContext,"Your File is Downloading!",Toast.LENGTH_SHORT).show();

    }

    /**
     * Copies file to the full file path in dir and leaves the source in place. It returns false
     * when the source does not exist or any read or write throws IOException, and true once all
     * bytes are written.
     */
    public static boolean moveFile(File file, final String dir) {
        if (file.exists()) {
            final File newFile = new File(dir);
            // Both streams are try-with-resources, so they close even when the copy throws;
            // opening the output stream creates or truncates the target file.
            try (FileInputStream inputStream = new FileInputStream(file)) {
                try (FileOutputStream outputStream = new FileOutputStream(newFile)) {

                    if (!newFile.exists()) {
                        newFile.createNewFile();
                    }

                    writeToOutputStream(inputStream, outputStream);
                }
            } catch (IOException e) {
                Log.e("ContentValues", "" + e.getMessage());

                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Copies in 1024-byte chunks until read reports no more bytes; a 2500-byte file is written as
     * 1024, 1024 and 452. A null input writes nothing, but the output is still flushed.
     */
    private static void writeToOutputStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        int len;
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        if (inputStream != null) {
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
        }

        outputStream.flush();
    }


    /**
     * Returns true when the directory already exists, otherwise the result of mkdirs, and false if
     * File creation or mkdirs throws.
     */
    public static boolean checkMakeDirs(String dirPath) {
        try {
            File filePath = new File(dirPath);

            if (!filePath.exists()) {
                return filePath.mkdirs();
            }

        } catch (Exception e) {
            Log.e("ContentValues", "" + e.getMessage());

            return false;
        }

        return true;
    }

    /**
     * Same as checkMakeDirs but with no result; a failure is only logged.
     */
    public static void makeDirs(String dirPath) {
        try {
            File filePath = new File(dirPath);

            if (!filePath.exists()) {
                filePath.mkdirs();
            }

        } catch (Exception e) {
            Log.e("ContentValues", "" + e.getMessage());
        }

    }

    /**
     * DownloadManager broadcasts a completion for each download, so the id check below picks out
     * this screen's export.
     */
    private BroadcastReceiver onDownloadComplete=new BroadcastReceiver() {                  // broadcast receiver is getting notification about the status of the download
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            // Falls back to -1 when the broadcast carries no download id.
            long id=intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1);             // getting id
            if (downloadID == id) {
                Toast.makeText(AllEventsActivity.this, "Download Completed", Toast.LENGTH_SHORT).show();
                // pendingFromFile is null until an export has started, and then the failure toast
                // is shown; otherwise the toast reports whether moveFile copied the file.
                if (pendingFromFile != null && moveFile(pendingFromFile, pendingToFile)) {
                    Toast.makeText(mContext, "File Downloaded Successfully!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "File could not be saved", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Public entry point that fetches the page at currentPage with the current layout. It appends
     * to eventList rather than replacing it.
     */
    public void RefreshData() {

        GetAllEvents(SaveSharedPreference.getToken(), layoutcheck);

    }

    /**
     * Timeline mode: fetches all events by date, marks each start day on the calendar, and on a
     * day click lists that day's events as start and end rows in timelineEventsRecycler.
     */
    private void setDateInCalenderTimeline() {
        showProgressBar(true);

        // calenderEventList is captured by the day-click listener below and cleared on every
        // click, so it only ever holds the clicked day's events.
        List<Datum> calenderEventList = new ArrayList<>();
        calenderEventList.clear();
        // Markers and dates are cleared before the request, so a failed request leaves the
        // calendar with no marker lists to reuse.
        calendarEventsRecycler.setVisibility(View.GONE);
        events.clear();
        dateList.clear();
        API apiService = RestClient.getRetrofit().create(API.class);
        apiService.GetAllEventsByDate(SaveSharedPreference.getToken()).enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);

                try {
                    AllEventsResponse eventresponse = response.body();
                    if (response.code() == 200) {
                        // cEventList is replaced, not appended to, so dateList, rebuilt in the
                        // same loop, keeps the same indices.
                        cEventList.clear();
                        cEventList.addAll(eventresponse.getData());
                        DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");

                        for (int i = 0; i < cEventList.size(); i++) {
                            try {
                                showProgressBar(true);

                                String date = cEventList.get(i).getStartDate();

                                // The start date is parsed as UTC, formatted again in the local
                                // zone with the same pattern (the Z stays a literal), and reparsed
                                // as local time. A start at 22:30 UTC in a UTC+2 zone becomes
                                // 00:30 on the next local day, so its marker lands on that day.
                                SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                                utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                Date formatterDate = utcFormat.parse(date);

                                utcFormat.setTimeZone(TimeZone.getDefault());       // Convert time to local zone
                                String formattedDateTime = utcFormat.format(formatterDate);

                                SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                                SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Date inputDateTime1 = inputFormat1.parse(formattedDateTime);
                                // The date is formatted as dd/MM/yyyy and parsed back, which drops
                                // the time and leaves local midnight of that day.
                                date = outputFormat.format(inputDateTime1);


                                Date d1 = inputFormat.parse(date);

                                // The marker and the dateList entry come from the same Calendar,
                                // so both refer to the same local midnight.
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(d1);

                                // dateList gains one entry per event, in cEventList order, and
                                // events one marker per start date that parses. onDayClick reads
                                // dateList and cEventList with the same index; a ParseException
                                // adds null to dateList instead, which keeps that pairing.
                                dateList.add(calendar.getTime());
                                EventDay eventDay = new EventDay(calendar, R.drawable.sample);
                                events.add(eventDay);


                            } catch (ParseException e) {
                                e.printStackTrace();
                                dateList.add(null);
                            }

                        }
                        showProgressBar(false);

                        // Replaces the calendar's markers, and each fetch installs a new day-click
                        // listener over the previous one.
                        calendarView.setEvents(events);
                        calendarView.showCurrentMonthPage();
                        calendarView.setOnDayClickListener(new OnDayClickListener() {
                            @Override
                            public void onDayClick(@NonNull EventDay eventDay) {
                                SimpleDateFormat dayFormat = new SimpleDateFormat("dd/MM/yyyy");
                                dayFormat.format(eventDay.getCalendar().getTime());
                                calenderEventList.clear();
                                // Matching uses exact millisecond equality between the clicked day
                                // and the stored midnight. The per-entry visibility changes are
                                // only provisional; the size check after the loop sets the final
                                // state.
                                for (int i = 0; i < dateList.size(); i++) {
                                    if (dateList.get(i) != null && eventDay.getCalendar().getTimeInMillis() == dateList.get(i).getTime()) {
                                        String id = cEventList.get(i).getId();
                                        String name = cEventList.get(i).getName();
                                        String sdate = cEventList.get(i).getStartDate();
                                        String edate = cEventList.get(i).getEndDate();
                                        String desc = cEventList.get(i).getDescription();
                                        // A new Datum gets a copy of the fields the timeline and
                                        // day list read, so the rows do not share objects with
                                        // cEventList.
                                        Datum datum = new Datum();
                                        datum.setId(id);
                                        datum.setName(name);
                                        datum.setStartDate(sdate);
                                        datum.setEndDate(edate);
                                        datum.setDescription(desc);
                                        datum.setBanner_image(cEventList.get(i).getBanner_image());
                                        datum.setChildEvents(cEventList.get(i).getChildEvents());
                                        datum.setComponents(cEventList.get(i).getComponents());
                                        datum.setTemplateId(cEventList.get(i).getTemplateId());
                                        calenderEventList.add(datum);
                                        ivErrorCalendar.setVisibility(View.GONE);
                                    } else {
                                        calendarEventsRecycler.setVisibility(View.GONE);
                                        ivErrorCalendar.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (calenderEventList.size() == 0) {
                                    ivErrorCalendar.setVisibility(View.VISIBLE);
                                    timelineEventsRecycler.setVisibility(View.GONE);
                                } else {
                                    ivErrorCalendar.setVisibility(View.GONE);
                                    timelineEventsRecycler.setVisibility(View.VISIBLE);
                                }

                                // Rows for the previous day are dropped before this day's are
                                // added.
                                mDataList.clear();

                                for (int i = 0; i < calenderEventList.size(); i++) {
                                    // startTime starts empty, so if the start date fails to parse
                                    // both rows get empty times. If only the end date fails, the
                                    // start row keeps its time and the end row's is empty.
                                    String startTime = "";
                                    String endTime;
                                    try {
                                        String time = calenderEventList.get(i).getStartDate();
                                        // Same UTC-to-local conversion as the markers use, then
                                        // shown on a 12-hour clock with AM/PM, so 14:05 local
                                        // appears as 02:05 PM after the weekday and date.
                                        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                                        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        Date formatterDate1 = utcFormat.parse(time);

                                        utcFormat.setTimeZone(TimeZone.getDefault());
                                        String formattedDateTime = utcFormat.format(formatterDate1);

                                        SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                                        // Parse the input time string into a Date object
                                        Date inputDateTime1 = inputFormat1.parse(formattedDateTime);

                                        // Format the Date object into the display format
                                        SimpleDateFormat outputFormat = new SimpleDateFormat("EEE, dd MMM, yyyy hh:mm a");
                                        startTime = outputFormat.format(inputDateTime1);

                                        time = calenderEventList.get(i).getEndDate();
                                        utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                                        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        formatterDate1 = utcFormat.parse(time);
                                        utcFormat.setTimeZone(TimeZone.getDefault());
                                        formattedDateTime = utcFormat.format(formatterDate1);

                                        inputFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                                        // Parse the input time string into a Date object
                                        inputDateTime1 = inputFormat1.parse(formattedDateTime);

                                        // Format the Date object into the display format
                                        outputFormat = new SimpleDateFormat("EEE, dd MMM, yyyy hh:mm a");
                                        endTime = outputFormat.format(inputDateTime1);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        endTime = "";
                                    }
                                    // Each event gives a start row marked INACTIVE and an end row
                                    // marked ACTIVE, both carrying the event's id and components;
                                    // three events on a day give six rows.
                                    mDataList.add(new TimeLineModel(calenderEventList.get(i).getName(), startTime, calenderEventList.get(i).getDescription(), calenderEventList.get(i).getId(), OrderStatus.INACTIVE, calenderEventList.get(i).getComponents()));
                                    mDataList.add(new TimeLineModel(calenderEventList.get(i).getName(), endTime, calenderEventList.get(i).getDescription(), calenderEventList.get(i).getId(), OrderStatus.ACTIVE, calenderEventList.get(i).getComponents()));
                                }
                                // A new layout manager and adapter are made on every day click, so
                                // the list always reflects the current mDataList.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                timelineEventsRecycler.setLayoutManager(linearLayoutManager);
                                mAdapter = new ExampleTimeLineAdapter(mDataList, mContext);
                                timelineEventsRecycler.setAdapter(mAdapter);
                            }
                        });
                    } else if (response.code() == 401) {
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(mContext, SignInActivity.class));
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

                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);

                }

            }

            @Override
            public void onFailure(Call<AllEventsResponse> call, Throwable t) {
                Toast.makeText(mContext, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response","" + t.getMessage());

            }
        });

    }

    /**
     * Calendar mode: same fetch and marker building as the timeline variant, but a day click fills
     * calendarEventsRecycler with that day's events through CalendarEventListAdapter.
     */
    private void setDateInCalender() {
        showProgressBar(true);

        List<Datum> calenderEventList = new ArrayList<>();
        calenderEventList.clear();
        calendarEventsRecycler.setVisibility(View.GONE);
        events.clear();
        dateList.clear();
        API apiService = RestClient.getRetrofit().create(API.class);
        apiService.GetAllEventsByDate(SaveSharedPreference.getToken()).enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);

                try {
                    AllEventsResponse eventresponse = response.body();
                    if (response.code() == 200) {
                        // Replaced together with dateList in the loop below, keeping the index
                        // pairing that onDayClick relies on.
                        cEventList.clear();
                        cEventList.addAll(eventresponse.getData());
                        DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");

                        for (int i = 0; i < cEventList.size(); i++) {
                            try {
                                showProgressBar(true);

                                String date = cEventList.get(i).getStartDate();

                                // Start dates are turned into local days the same way as in the
                                // timeline variant: UTC parse, local format, reparse, then cut to
                                // the date.
                                SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                                utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                Date formatterDate = utcFormat.parse(date);

                                utcFormat.setTimeZone(TimeZone.getDefault());       //Convert in to local zone
                                String formattedDateTime = utcFormat.format(formatterDate);

                                SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                                SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Date inputDateTime1 = inputFormat1.parse(formattedDateTime);

                                date = outputFormat.format(inputDateTime1);


                                // The parsed date is local midnight; both the marker and the
                                // dateList entry take it from this Calendar.
                                Date d1 = inputFormat.parse(date);

                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(d1);

                                dateList.add(calendar.getTime());
                                EventDay eventDay = new EventDay(calendar, R.drawable.sample);
                                events.add(eventDay);


                            } catch (ParseException e) {
                                e.printStackTrace();
                                dateList.add(null);
                            }

                        }
                        showProgressBar(false);

                        calendarView.setEvents(events);
                        calendarView.showCurrentMonthPage();
                        calendarView.setOnDayClickListener(new OnDayClickListener() {
                            @Override
                            public void onDayClick(@NonNull EventDay eventDay) {
                                SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
                                outputFormat.format(eventDay.getCalendar().getTime());
                                calenderEventList.clear();
                                // Matching is by exact millisecond against dateList, and index i
                                // reads the same event from cEventList. The per-entry visibility
                                // flips are overridden by the size check after the loop.
                                for (int i = 0; i < dateList.size(); i++) {
                                    if (dateList.get(i) != null && eventDay.getCalendar().getTimeInMillis() == dateList.get(i).getTime()) {
                                        String id = cEventList.get(i).getId();
                                        String name = cEventList.get(i).getName();
                                        Datum datum = new Datum();
                                        datum.setId(id);
                                        datum.setName(name);
                                        datum.setStartDate(cEventList.get(i).getStartDate());
                                        datum.setEndDate(cEventList.get(i).getEndDate());
                                        datum.setDescription(cEventList.get(i).getDescription());
                                        datum.setBanner_image(cEventList.get(i).getBanner_image());
                                        datum.setChildEvents(cEventList.get(i).getChildEvents());
                                        datum.setComponents(cEventList.get(i).getComponents());
                                        datum.setStartDate(cEventList.get(i).getStartDate());
                                        datum.setEndDate(cEventList.get(i).getEndDate());
                                        datum.setTemplateId(cEventList.get(i).getTemplateId());
                                        calenderEventList.add(datum);
                                        ivErrorCalendar.setVisibility(View.GONE);
                                    } else {
                                        calendarEventsRecycler.setVisibility(View.GONE);
                                        ivErrorCalendar.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (calenderEventList.size() == 0) {
                                    ivErrorCalendar.setVisibility(View.VISIBLE);
                                } else {
                                    ivErrorCalendar.setVisibility(View.GONE);

                                }
                                // The day list is shown even when empty; the error image is then
                                // visible along with it.
                                calendarEventsRecycler.setVisibility(View.VISIBLE);

                                calendarEventsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                                // A new adapter with this day's events each click; the last
                                // argument is false here.
                                calendarEventListAdapter = new CalendarEventListAdapter(calenderEventList, mContext, AllEventsActivity.this,false);
                                calendarEventsRecycler.setAdapter(calendarEventListAdapter);
                                calendarEventListAdapter.notifyDataSetChanged();

                            }
                        });


                    } else if (response.code() == 401) {
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(mContext, SignInActivity.class));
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

                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);

                }

            }

            @Override
            public void onFailure(Call<AllEventsResponse> call, Throwable t) {
                Toast.makeText(mContext, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response","" + t.getMessage());

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver in onCreate, which runs on every creation, so each
        // instance removes its own registration.
        unregisterReceiver(onDownloadComplete);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only timeline and gallery modes refresh on return. The timeline rows are cleared and the
        // adapter notified first, so old entries disappear while the request runs.
        if (isTimeLine) {
            mDataList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

            // The refetch rebuilds markers and installs a new day listener; timeline rows return
            // only after a day is clicked again, because mDataList is filled only in onDayClick.
            setDateInCalenderTimeline();
        }else  if (isGallery){
            // Gallery redraws the grid from the rows already loaded (the pages so far, a folder's
            // events or a filter's result), so the screen shows the same events as before.
            if (eventListAdapter != null) {
                eventListAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Template filter dialog: fetches the user's templates, tracks the checked ones, and on Filter
     * loads the events of those templates into the list. currentSelectedItems is local, so checks
     * from an earlier opening are not carried over.
     */
    public void FilterByTemplates(View v1) {
        List<app.BrireRix.BrireRix.api.response.myTemplates.Datum> currentSelectedItems = new ArrayList<>();

        ArrayList<String> tempList = new ArrayList<>();

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_filter_by_template, null);

        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        CardView viewMessage = popupView.findViewById(R.id.viewMessage);
        TextView tvEventType = popupView.findViewById(R.id.tvEventType);
        RelativeLayout btnPerson = popupView.findViewById(R.id.btnPerson);
        RelativeLayout btnTemplate = popupView.findViewById(R.id.btnTemplate);
        RelativeLayout btnTags = popupView.findViewById(R.id.btnTags);
        RecyclerView templatesRecycler = popupView.findViewById(R.id.templatesRecycler);
        CardView viewDelete = popupView.findViewById(R.id.viewDelete);
        LinearLayout btnFilter = popupView.findViewById(R.id.btnFilter);
        TextView tvButtonText = popupView.findViewById(R.id.tvButtonText);
        CardView viewCancel = popupView.findViewById(R.id.viewCancel);
        LinearLayout btnCancel = popupView.findViewById(R.id.btnCancel);
        // The progress bar covers the template request; the dialog itself is shown at the end of
        // this method without waiting for it.
        showProgressBar(true);

        API apiService = RestClient.getRetrofit().create(API.class);
        apiService.GetAllTemplate(SaveSharedPreference.getToken()).enqueue(new Callback<MyTemplatesResponse>() {
            @Override
            public void onResponse(Call<MyTemplatesResponse> call, Response<MyTemplatesResponse> response) {
                showProgressBar(false);
                try {
                    MyTemplatesResponse eventresponse = response.body();
                    if (response.code() == 200) {
                        // An empty template list leaves the recycler without an adapter, so the
                        // dialog shows no options.
                        if (eventresponse.getData().size() != 0) {
                            allTemplateList.clear();
                            allTemplateList.addAll(eventresponse.getData());

                            templatesRecycler.setLayoutManager(new LinearLayoutManager(mContext));

                            selectTemplateAdapter = new SelectTemplateAdapter(allTemplateList,  new SelectTemplateAdapter.OnItemCheckListener() {
                                @Override
                                public void onItemCheck(app.BrireRix.BrireRix.api.response.myTemplates.Datum item) {
                                    // Checked items are added and unchecked ones removed by the
                                    // adapter's callbacks; removal relies on the Datum's equals to
                                    // find the same item.
                                    currentSelectedItems.add(item);

                                }

                                @Override
                                public void onItemUncheck(app.BrireRix.BrireRix.api.response.myTemplates.Datum item) {
                                    currentSelectedItems.remove(item);

                                }

                            });
                            templatesRecycler.setAdapter(selectTemplateAdapter);
                            templatesRecycler.hasFixedSize();
                        }
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();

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
            public void onFailure(Call<MyTemplatesResponse> call, Throwable t) {
                Toast.makeText(mContext, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response","" + t.getMessage());
            }
        });
        btnCancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        // Switches to the tag dialog anchored on the same view, then closes this one.
        btnTags.setOnClickListener(v -> {
            FilterByTags(v1);
            popupWindow.dismiss();

        });

        btnFilter.setOnClickListener(v -> {
            // A new list rather than a clear, so ids holds only this dialog's selection. That
            // selection also drives export, where it takes precedence over tags. Nothing checked
            // keeps the stored ids.
            if (currentSelectedItems.size() > 0) {
                ids = new ArrayList<>();
                for (int j = 0; j < currentSelectedItems.size(); j++) {
                    ids.add(currentSelectedItems.get(j).getId());
                }
                tempList.clear();

                FilterEventByTemplate(SaveSharedPreference.getToken(), ids, layoutcheck);
                popupWindow.dismiss();
            }
        });


        // Shown centred over the screen, then the popup's container window gets FLAG_DIM_BEHIND
        // with 0.7, where 0 would leave the activity undimmed and 1 would black it out.
        popupWindow.showAtLocation(v1, Gravity.CENTER, 0, 0);
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);

    }

    /**
     * Tag filter dialog. Each opening collects tags in a new list, so tags from an earlier use are
     * not kept; tempList takes that list on Filter. Tags are added as chips, and closing a chip
     * removes its tag from the list.
     */
    public void FilterByTags(View v1) {
        ArrayList<String> tempList = new ArrayList<>();
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_filter_by_tags, null);

        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        CardView viewMessage = popupView.findViewById(R.id.viewMessage);
        TextView tvEventType = popupView.findViewById(R.id.tvEventType);
        RelativeLayout btnPerson = popupView.findViewById(R.id.btnPerson);
        RelativeLayout btnTemplate = popupView.findViewById(R.id.btnTemplate);
        RelativeLayout btnTags = popupView.findViewById(R.id.btnTags);
        EditText edAddTag = popupView.findViewById(R.id.edAddTag);
        LinearLayout btnAdd = popupView.findViewById(R.id.btnAdd);
        ChipGroup chipGroup = popupView.findViewById(R.id.chip_group);
        CardView viewDelete = popupView.findViewById(R.id.viewDelete);
        LinearLayout btnFilter = popupView.findViewById(R.id.btnFilter);
        TextView tvButtonText = popupView.findViewById(R.id.tvButtonText);
        CardView viewCancel = popupView.findViewById(R.id.viewCancel);
        LinearLayout btnCancel = popupView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        btnTemplate.setOnClickListener(v -> {
            FilterByTemplates(v1);
            popupWindow.dismiss();

        });

        // Tags are trimmed; empty input or a tag already in the list is ignored. " Trip " is added
        // as "Trip", a second "Trip" is ignored, and "trip" is still accepted because contains is
        // case-sensitive.
        btnAdd.setOnClickListener(v -> {
            String tagName = edAddTag.getText().toString().trim();
            if (!tagName.equalsIgnoreCase("") && !tempList.contains(tagName)) {
                Chip chip = new Chip(mContext);
                chip.setText(tagName);
                chip.setCloseIconVisible(true);
                chip.setChipIcon(mContext.getResources().getDrawable(R.drawable.ic_tag_logo_event));
                chip.setBackgroundColor(mContext.getResources().getColor(R.color.app_primary));
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chipGroup.removeView(chip);
                        // Removes by the chip's text, which is the same trimmed string that was
                        // added to the list.
                        tempList.remove(chip.getText().toString());
                    }
                });

                chipGroup.addView(chip);
                edAddTag.setText("");
                tempList.add(tagName);

            }
        });

        btnFilter.setOnClickListener(v -> {
            if (tempList.size() > 0) {
                // Clearing ids makes the export button use these tags, since template ids take
                // precedence there.
                ids.clear();
                // The field takes this dialog's list instance, so export sends exactly the tags
                // shown as chips when Filter was pressed.
                AllEventsActivity.this.tempList = tempList;

                FilterEventByTags(SaveSharedPreference.getToken(), tempList, layoutcheck);
                popupWindow.dismiss();

            }

        });


        popupWindow.showAtLocation(v1, Gravity.CENTER, 0, 0);
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Sort dialog: lists six fixed options, each pairing a field with an order, and asks the
     * server for all events sorted by the chosen one.
     */
    public void OpenSorting(View v) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dailog_sorting, null);

        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        CardView viewMessage = popupView.findViewById(R.id.viewMessage);
        RecyclerView sortsRecycler = popupView.findViewById(R.id.sortsRecycler);
        CardView viewDelete = popupView.findViewById(R.id.viewDelete);
        LinearLayout btnSort = popupView.findViewById(R.id.btnSort);
        TextView tvButtonText = popupView.findViewById(R.id.tvButtonText);
        CardView viewCancel = popupView.findViewById(R.id.viewCancel);
        LinearLayout btnCancel = popupView.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(v1 -> {
            popupWindow.dismiss();
        });

        // sortList is cleared first because it is a field and the options are added again on every
        // opening.
        sortList.clear();
        List<SortData> sortDataList = new ArrayList<>();
        SortData sortData = new SortData();
        sortData.setName(getString(R.string.event_name_a_to_z));
        sortData.setValue("name");
        sortData.setOrder("asc");
        sortDataList.add(sortData);

        SortData sortData1 = new SortData();
        sortData1.setName(getString(R.string.event_name_z_to_a));
        sortData1.setOrder("desc");
        sortData1.setValue("name");
        sortDataList.add(sortData1);

        SortData sortData3 = new SortData();
        sortData3.setName(getString(R.string.start_date_ascending));
        sortData3.setOrder("asc");
        sortData3.setValue("start_date");
        sortDataList.add(sortData3);

        SortData sortData4 = new SortData();
        sortData4.setName(getString(R.string.start_date_descending));
        sortData4.setOrder("desc");
        sortData4.setValue("start_date");
        sortDataList.add(sortData4);

        SortData sortData5 = new SortData();
        sortData5.setName(getString(R.string.end_date_ascending));
        sortData5.setOrder("asc");
        sortData5.setValue("end_date");
        sortDataList.add(sortData5);

        SortData sortData6 = new SortData();
        sortData6.setName(getString(R.string.end_date_descending));
        sortData6.setOrder("desc");
        sortData6.setValue("end_date");
        sortDataList.add(sortData6);
        // Order in sortList is the order shown, and the adapter's selected position indexes into
        // it; position 3 gives value "start_date" with order "desc".
        sortList.addAll(sortDataList);

        sortsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        selectSortListAdapter = new SelectSortListAdapter(sortList, mContext);
        sortsRecycler.setAdapter(selectSortListAdapter);

        btnSort.setOnClickListener(v1 -> {
            // A selected position of -1 means no option is chosen, so the dialog stays open with a
            // prompt.
            if (selectSortListAdapter.getSelectedPos() == -1) {
                Toast.makeText(mContext, "Please select a sorting option", Toast.LENGTH_SHORT).show();
            } else {
                int pos = selectSortListAdapter.getSelectedPos();
                String strValue = sortList.get(pos).getValue();
                String strOrder = sortList.get(pos).getOrder();
                SortEvent(strValue, strOrder, layoutcheck);
                popupWindow.dismiss();
            }
        });

        // Same centring and 0.7 dim behind as the filter dialogs.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);

    }

    /**
     * Folder mode: fetches the events of one notebook and folder in one request and replaces
     * eventList with them. It leaves the paging fields untouched.
     */
    private void EventByCat(String notebookId, String folderId, boolean layoutcheck) {
        showProgressBar(true);

        API apiService = RestClient.getRetrofit().create(API.class);
        apiService.GetEventByCat(SaveSharedPreference.getToken(), notebookId,folderId).enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);
                try {
                    AllEventsResponse eventResponse = response.body();
                    if (response.code() == 200) {
                        eventList.clear();
                        eventList.addAll(eventResponse.getData());

                        // An empty result shows the empty state and hides export, since there
                        // would be nothing to export.
                        if (eventList.size() == 0) {
                            ivErrorImage.setVisibility(View.VISIBLE);
                            tvNoEvents.setVisibility(View.VISIBLE);
                            btnExport.setVisibility(View.GONE);
                        } else {
                            ivErrorImage.setVisibility(View.GONE);
                            tvNoEvents.setVisibility(View.GONE);
                            btnExport.setVisibility(View.VISIBLE);
                        }

                        // layoutcheck picks a two-column grid or a single-column list; both get a
                        // new adapter over eventList.
                        if (layoutcheck) {
                            eventsRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                            eventListAdapter = new AllEventListAdapter(eventList, mContext, AllEventsActivity.this, layoutcheck);
                            eventsRecycler.setAdapter(eventListAdapter);
                        } else {
                            eventsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                            eventListAdapter = new AllEventListAdapter(eventList, mContext, AllEventsActivity.this, layoutcheck);
                            eventsRecycler.setAdapter(eventListAdapter);
                        }


                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();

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
                Toast.makeText(mContext, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response","" + t.getMessage());

            }
        });

    }

    /**
     * Asks the server for all events sorted by value and order, then replaces eventList with the
     * complete result. The layoutcheck argument is the field's value at the time of the call.
     */
    private void SortEvent(String value, String order, boolean layoutcheck) {
        showProgressBar(true);
        API apiService = RestClient.getRetrofit().create(API.class);
        apiService.SortEvent(SaveSharedPreference.getToken(), value, order).enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);
                try {
                    AllEventsResponse eventResponse = response.body();
                    if (response.code() == 200) {
                        eventList.clear();
                        eventList.addAll(eventResponse.getData());
                        // The whole result is here, so reaching the bottom fetches no page of all events.
                        isLastPage = true;
                        // An empty sorted result switches to the empty state and hides export.
                        if (eventList.size() == 0) {
                            ivErrorImage.setVisibility(View.VISIBLE);
                            tvNoEvents.setVisibility(View.VISIBLE);
                            btnExport.setVisibility(View.GONE);

                        } else {
                            ivErrorImage.setVisibility(View.GONE);
                            tvNoEvents.setVisibility(View.GONE);
                            btnExport.setVisibility(View.VISIBLE);
                        }
                        // The adapter is rebuilt in the chosen layout so the new order is shown
                        // from the top.
                        if (layoutcheck) {
                            eventsRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                            eventListAdapter = new AllEventListAdapter(eventList, mContext, AllEventsActivity.this, layoutcheck);
                            eventsRecycler.setAdapter(eventListAdapter);
                        } else {
                            eventsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                            eventListAdapter = new AllEventListAdapter(eventList, mContext, AllEventsActivity.this, layoutcheck);
                            eventsRecycler.setAdapter(eventListAdapter);
                        }


                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();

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
                Toast.makeText(mContext, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response","" + t.getMessage());

            }
        });
    }

    /**
     * Sends {"templateIds":[...]} with the selected ids and replaces eventList with the matching
     * events, in the layout passed in.
     */
    private void FilterEventByTemplate(String token, List<String> list, boolean layoutcheck) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.put(list.get(i));
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("templateIds", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // org.json builds the body, which is reparsed into the Gson JsonObject the API call takes.
        JsonParser jsonParser = new JsonParser();
        JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
        showProgressBar(true);

        API apiService = RestClient.getRetrofit().create(API.class);
        apiService.FilterByTemplates(token, gsonObject).enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);
                try {
                    AllEventsResponse eventResponse = response.body();
                    if (response.code() == 200) {
                        eventList.clear();
                        eventList.addAll(eventResponse.getData());
                        // The whole result is here, so reaching the bottom fetches no page of all events.
                        isLastPage = true;

                        // A filter that matches nothing shows the empty state and hides export.
                        if (eventList.size() == 0) {
                            ivErrorImage.setVisibility(View.VISIBLE);
                            tvNoEvents.setVisibility(View.VISIBLE);
                            btnExport.setVisibility(View.GONE);

                        } else {
                            ivErrorImage.setVisibility(View.GONE);
                            tvNoEvents.setVisibility(View.GONE);
                            btnExport.setVisibility(View.VISIBLE);
                        }
                        if (layoutcheck) {
                            eventsRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                            eventListAdapter = new AllEventListAdapter(eventList, mContext, AllEventsActivity.this, layoutcheck);
                            eventsRecycler.setAdapter(eventListAdapter);
                        } else {
                            eventsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                            eventListAdapter = new AllEventListAdapter(eventList, mContext, AllEventsActivity.this, layoutcheck);
                            eventsRecycler.setAdapter(eventListAdapter);
                        }


                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();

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
                Toast.makeText(mContext, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response","" + t.getMessage());

            }
        });

    }

    /**
     * Sends {"tags":[...]} and replaces eventList with the events matching those tags.
     */
    private void FilterEventByTags(String token, List<String> list, boolean layoutcheck) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.put(list.get(i));
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tags", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonParser jsonParser = new JsonParser();
        JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
        showProgressBar(true);

        API apiService = RestClient.getRetrofit().create(API.class);
        // The request uses the stored token from SaveSharedPreference rather than the token
        // argument.
        apiService.FilterByTags(SaveSharedPreference.getToken(), gsonObject).enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);
                try {
                    AllEventsResponse eventResponse = response.body();
                    if (response.code() == 200) {
                        eventList.clear();
                        eventList.addAll(eventResponse.getData());
                        // The whole result is here, so reaching the bottom fetches no page of all events.
                        isLastPage = true;
                        // With no matching events the empty state is shown and export is hidden.
                        if (eventList.size() == 0) {
                            ivErrorImage.setVisibility(View.VISIBLE);
                            tvNoEvents.setVisibility(View.VISIBLE);
                            btnExport.setVisibility(View.GONE);
                        } else {
                            ivErrorImage.setVisibility(View.GONE);
                            tvNoEvents.setVisibility(View.GONE);
                            btnExport.setVisibility(View.VISIBLE);
                        }

                        if (layoutcheck) {
                            eventsRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                            eventListAdapter = new AllEventListAdapter(eventList, mContext, AllEventsActivity.this, layoutcheck);
                            eventsRecycler.setAdapter(eventListAdapter);
                        } else {
                            eventsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                            eventListAdapter = new AllEventListAdapter(eventList, mContext, AllEventsActivity.this, layoutcheck);
                            eventsRecycler.setAdapter(eventListAdapter);
                        }


                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();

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
                Toast.makeText(mContext, ""+t.getMessage(), Toast.LENGTH_SHORT).show();

                showProgressBar(false);
                Log.d("error_response","" + t.getMessage());

            }
        });

    }

    /**
     * Picks the first load: one folder request in folder mode, otherwise the page at currentPage
     * of all events.
     */
    private void LoadEvents() {
        if (isCat) {
            EventByCat(notebookId, folderId, layoutcheck);
        } else {
            GetAllEvents(SaveSharedPreference.getToken(), layoutcheck);
        }
    }

    /**
     * Mode menu: a popup 500 px wide with wrap-content height (-2), dropped 450 px to the left of
     * the icon. Each choice sets the mode flags and toggles the views for that mode.
     */
    public void setPopUpWindow(View v) {
        View inflate = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_menu_layoutchange, null);
        PopupWindow popupWindow = new PopupWindow(inflate, 500, -2, true);
        popupWindow.showAsDropDown(v, -450, 0);

        RelativeLayout rlGalleryView = inflate.findViewById(R.id.rlGalleryView);
        RelativeLayout btnlistView = inflate.findViewById(R.id.btnlistView);
        RelativeLayout btnCalendarView = inflate.findViewById(R.id.btnCalendarView);
        RelativeLayout btnTimeline = inflate.findViewById(R.id.btnTimeline);
        // Gallery sets layoutcheck so later loads, sorts and filters also use the grid. With
        // nothing loaded yet it only starts a fetch, and the toolbar icons keep their current
        // visibility.
        rlGalleryView.setOnClickListener(onClick -> {
            layoutcheck = true;
            isGallery=true;
            llRecyclerLayout.setVisibility(View.VISIBLE);
            if (eventList == null || eventList.isEmpty()) {
                LoadEvents();
                popupWindow.dismiss();
            } else {
                // With rows already loaded, the grid is rebuilt from them with no request, and
                // only the gallery icon stays in the toolbar.
                eventsRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                eventListAdapter = new AllEventListAdapter(eventList, mContext, AllEventsActivity.this, layoutcheck);
                eventsRecycler.setAdapter(eventListAdapter);
                ivMultiViewIcon.setVisibility(View.VISIBLE);
                ivMultiViewRowIcon.setVisibility(View.GONE);
                ivCalenderViewicon.setVisibility(View.GONE);
                calendarView.setVisibility(View.GONE);

                ivFilterIcon.setVisibility(View.VISIBLE);
                ivSortIcon.setVisibility(View.VISIBLE);
                calendarEventsRecycler.setVisibility(View.GONE);
                ivErrorCalendar.setVisibility(View.GONE);
                timelineEventsRecycler.setVisibility(View.GONE);
                isTimeLine = false;
                btnExport.setVisibility(View.VISIBLE);
                ivTimeLine.setVisibility(View.GONE);
                popupWindow.dismiss();
            }

        });

        // List mode mirrors gallery with layoutcheck false, showing the same rows in one column.
        btnlistView.setOnClickListener(onClick -> {
            layoutcheck = false;
            isGallery=false;
            llRecyclerLayout.setVisibility(View.VISIBLE);
            if (eventList == null || eventList.isEmpty()) {
                LoadEvents();
                popupWindow.dismiss();
            } else {

                eventsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                eventListAdapter = new AllEventListAdapter(eventList, mContext, AllEventsActivity.this, layoutcheck);
                eventsRecycler.setAdapter(eventListAdapter);
                ivMultiViewIcon.setVisibility(View.GONE);
                ivMultiViewRowIcon.setVisibility(View.VISIBLE);
                ivCalenderViewicon.setVisibility(View.GONE);
                ivTimeLine.setVisibility(View.GONE);
                calendarView.setVisibility(View.GONE);
                calendarEventsRecycler.setVisibility(View.GONE);
                ivErrorCalendar.setVisibility(View.GONE);
                btnExport.setVisibility(View.VISIBLE);

                ivFilterIcon.setVisibility(View.VISIBLE);
                ivSortIcon.setVisibility(View.VISIBLE);
                timelineEventsRecycler.setVisibility(View.GONE);
                isTimeLine = false;
                popupWindow.dismiss();
            }
        });

        // Calendar mode hides the list and the sort, filter and export controls, then fetches the
        // by-date data for the markers.
        btnCalendarView.setOnClickListener(onClick -> {
            isGallery=false;
            llRecyclerLayout.setVisibility(View.GONE);
            ivCalenderViewicon.setVisibility(View.VISIBLE);
            ivMultiViewIcon.setVisibility(View.GONE);
            ivMultiViewRowIcon.setVisibility(View.GONE);
            ivTimeLine.setVisibility(View.GONE);
            calendarView.setVisibility(View.VISIBLE);
            calendarEventsRecycler.setVisibility(View.VISIBLE);
            ivErrorCalendar.setVisibility(View.GONE);

            ivFilterIcon.setVisibility(View.GONE);
            ivSortIcon.setVisibility(View.GONE);
            btnExport.setVisibility(View.GONE);
            timelineEventsRecycler.setVisibility(View.GONE);
            isTimeLine = false;
            setDateInCalender();
            popupWindow.dismiss();
        });

        // Timeline mode shows the calendar and the timeline list; isTimeLine makes onResume
        // refetch the calendar data when the user returns.
        btnTimeline.setOnClickListener(onClick -> {
            isGallery=false;
            llRecyclerLayout.setVisibility(View.GONE);
            ivCalenderViewicon.setVisibility(View.GONE);
            ivMultiViewIcon.setVisibility(View.GONE);
            ivMultiViewRowIcon.setVisibility(View.GONE);
            calendarView.setVisibility(View.VISIBLE);
            ivTimeLine.setVisibility(View.VISIBLE);
            calendarEventsRecycler.setVisibility(View.GONE);
            ivErrorCalendar.setVisibility(View.GONE);

            ivFilterIcon.setVisibility(View.GONE);
            ivSortIcon.setVisibility(View.GONE);
            timelineEventsRecycler.setVisibility(View.VISIBLE);

            btnExport.setVisibility(View.GONE);

            isTimeLine = true;

            setDateInCalenderTimeline();
            popupWindow.dismiss();

        });

        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Fetches one page of all events at currentPage and appends it to eventList, so earlier rows
     * stay. isLoading is raised first so the scroll listener starts no overlapping request.
     */
    private void GetAllEvents(String token, boolean layoutcheck) {
        isLoading = true;
        showProgressBar(true);
        API apiService = RestClient.getRetrofit().create(API.class);
        // The request passes 15 along with currentPage.
        apiService.GetAllEventsNew(token,15, currentPage).enqueue(new Callback<AllEventsResponseNew>() {
            @Override
            public void onResponse(Call<AllEventsResponseNew> call, Response<AllEventsResponseNew> response) {
                showProgressBar(false);
                try {
                    AllEventsResponseNew eventResponse = response.body();
                    if (response.code() == 200) {
                        // The server's page number and page count replace the local counters,
                        // which also undoes any extra increments the scroll listener made.
                        currentPage = response.body().getMetaData().getCurrentPage();
                        totalPages = response.body().getMetaData().getTotalPage();
                        eventList.addAll(eventResponse.getData());
                        metaData = eventResponse.getMetaData();
                        // The empty check covers the whole accumulated list, so the empty state
                        // shows only when no page so far had events.
                        if (eventList.size() == 0) {
                            ivErrorImage.setVisibility(View.VISIBLE);
                            tvNoEvents.setVisibility(View.VISIBLE);
                            btnExport.setVisibility(View.GONE);

                        } else {
                            ivErrorImage.setVisibility(View.GONE);
                            tvNoEvents.setVisibility(View.GONE);
                            btnExport.setVisibility(View.VISIBLE);
                        }
                        // A new adapter over the whole list is made for each page, in the layout
                        // passed in.
                        if (layoutcheck) {
                            eventsRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                            eventListAdapter = new AllEventListAdapter(eventList, mContext, AllEventsActivity.this, layoutcheck);
                            eventsRecycler.setAdapter(eventListAdapter);

                        } else {
                            eventsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                            eventListAdapter = new AllEventListAdapter(eventList, mContext, AllEventsActivity.this, layoutcheck);
                            eventsRecycler.setAdapter(eventListAdapter);
                        }
                        eventListAdapter.notifyItemRangeInserted(eventListAdapter.getItemCount(), eventList.size()); // Notify adapter about the inserted items
                        isLoading = false;
                        // Paging ends once the reported page equals the total; with three pages,
                        // after page 3 arrives further bottom hits only bump currentPage.
                        if (currentPage==totalPages){
                            isLastPage = true;
                        }

                    }
                    else if (response.code() == 401) {
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(mContext,SignInActivity.class));
                        finish();
                        finishAffinity();
                        isLoading = false;
                    }
                    else {
                        isLoading = false;
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(),Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(),Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    // Any exception while handling the reply, such as a 200 with no body, also
                    // lowers isLoading, so paging is not left blocked.
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                    isLoading = false;
                }

            }

            @Override
            public void onFailure(Call<AllEventsResponseNew> call, Throwable t) {
                Toast.makeText(mContext, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                // A network failure lowers isLoading as well, so the next bottom hit retries.
                isLoading = false;
                Log.d("error_response","" + t.getMessage());

            }
        });
    }

    /**
     * Binds the layout's views to fields. It must run after setContentView and before any code
     * touches these fields, which is why onCreate calls it first.
     */
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        view = findViewById(R.id.view);
        eventsRecycler = findViewById(R.id.eventsRecycler);
        tvMyEvents = findViewById(R.id.tvMyEvents);
        ivMultiViewIcon = findViewById(R.id.ivMultiViewIcon);
        ivMultiViewRowIcon = findViewById(R.id.ivMultiViewRowIcon);
        ivCalenderViewicon = findViewById(R.id.ivCalenderViewicon);
        ivTimeLine = findViewById(R.id.ivTimeLine);
        ivSortIcon = findViewById(R.id.ivSortIcon);
        ivFilterIcon = findViewById(R.id.ivFilterIcon);
        llRecyclerLayout = findViewById(R.id.llRecyclerLayout);
        ivErrorImage = findViewById(R.id.ivErrorImage);
        tvNoEvents = findViewById(R.id.tvNoEvents);
        calendarView = findViewById(R.id.calendarView);

        daysSelectionLayout = findViewById(R.id.daysSelectionLayout);
        ivErrorCalendar = findViewById(R.id.ivErrorCalendar);
        calendarEventsRecycler = findViewById(R.id.calendarEventsRecycler);
        timelineEventsRecycler = findViewById(R.id.timelineEventsRecycler);
        btnExport = findViewById(R.id.btnExport);
        idNestedSV = findViewById(R.id.idNestedSV);

    }


}
