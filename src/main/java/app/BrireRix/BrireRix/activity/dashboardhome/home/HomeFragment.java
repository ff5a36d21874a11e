/*
 * Runs the home dashboard screen: a greeting, a notebook list, an event list shown as rows or a
 * two-column grid, a calendar mode, a timeline mode and an unread-notification badge. Each of
 * these is filled by an asynchronous Retrofit call whose callback replaces a shared list in place
 * and builds a fresh adapter. The template, tag and sort dialogs each fetch a new event list into
 * eventList. The fields ids and tempList remember the last filter applied, so Export requests a
 * matching file; beginDownload queues that file and onDownloadComplete copies it when its
 * broadcast arrives. Tapping an event opens the device calendar's insert screen, and
 * onActivityResult then queries the calendar provider to confirm the event was added.
 */
package app.BrireRix.BrireRix.activity.dashboardhome.home;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.activity.createevent.AllEventsActivity;
import app.BrireRix.BrireRix.activity.createevent.ExampleTimeLineAdapter;
import app.BrireRix.BrireRix.activity.createevent.OrderStatus;
import app.BrireRix.BrireRix.activity.createevent.SortData;
import app.BrireRix.BrireRix.activity.createevent.TimeLineModel;
import app.BrireRix.BrireRix.activity.notification.NotificationsActivity;
import app.BrireRix.BrireRix.activity.searchevent.SearchEventActivity;
import app.BrireRix.BrireRix.adapter.EventListAdapter;
import app.BrireRix.BrireRix.adapter.NotebookListAdapter;
import app.BrireRix.BrireRix.adapter.SelectSortListAdapter;
import app.BrireRix.BrireRix.adapter.SelectTemplateAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.AllCategoriesResponse;
import app.BrireRix.BrireRix.api.response.CreateCategoryResponse;
import app.BrireRix.BrireRix.api.response.ExportEventResponse;
import app.BrireRix.BrireRix.api.response.events.AllEventsResponse;
import app.BrireRix.BrireRix.api.response.events.Datum;
import app.BrireRix.BrireRix.api.response.myTemplates.MyTemplatesResponse;
import app.BrireRix.BrireRix.api.response.notification.NotificationsResponse;
import app.BrireRix.BrireRix.extras.WaitingDialog;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements EventListAdapter.OnItemClickListener {

    /**
     * Log tag used by the static file helpers and by the calendar day-tap logging.
     */
    private static final String TAG = "ContentValues";

    /**
     * Notebook rows from GetAllNotebooks. Each response clears and refills this same list object
     * before a new NotebookListAdapter is built on it.
     */
    List<AllCategoriesResponse.Datum> notebookList = new ArrayList<>();
    /**
     * Backs eventsRecycler in row and grid modes. GetAllEvents, both filter calls and SortEvent
     * replace its contents. onItemClick treats a tapped position as an index into this list, so
     * the list and the adapter built on it must stay in step.
     */
    List<Datum> eventList = new ArrayList<>();

    /**
     * Last unread count reported by the server, written only by GetNotificationsCount.
     */
    int unreadNotificationCount = 0;
    /**
     * True selects the two-column grid and false the vertical list. Every refresh receives this
     * flag, so a filtered, sorted or reloaded list keeps the layout the user last chose in the
     * view menu.
     */
    private boolean layoutcheck = false;
    /**
     * dateList holds one entry per event in cEventList order, null when its start fails to parse,
     * and events one marker per parsed start; the calendar tap handler relies on that pairing.
     */
    ArrayList<Date> dateList = new ArrayList<>();
    /**
     * Cleared together with dateList before each calendar or timeline fetch, so switching modes
     * repeatedly does not stack old markers on the calendar.
     */
    ArrayList<EventDay> events = new ArrayList<>();
    /**
     * Every event returned by the by-date endpoint, in server order. The day-tap handlers use the
     * same index i in this list and in dateList to find the events that start on the tapped day.
     */
    List<Datum> cEventList = new ArrayList<>();


    private RecyclerView calendarEventsRecycler, timelineEventsRecycler;
    private ImageView ivMultiViewIcon, ivMultiViewRowIcon, ivCalenderViewicon, ivHand, btnExport, ivErrorImage, ivErrorCalendar, ivCreateNotebook, ivTimeLine, ivFilterIcon, ivSortIcon;
    private LinearLayout btnSeeAllEvent, viewSearch, llRecyclerLayout;
    private TextView tvUserFirstName, tvUnreadBadge, tvNoEvents, tvEvents, tvMyEvents, tvClear;
    private RecyclerView notebookRecycler, eventsRecycler;
    private RelativeLayout btnCreateNotebook;
    private LinearLayout layoutCalender;
    private ImageView btnBell;
    private LinearLayout daysSelectionLayout;
    private CalendarView calendarView;
    LinearLayout layoutCalendar;
    /**
     * Timeline rows rebuilt on each day tap in timeline mode, with two rows per matching event.
     */
    private List<TimeLineModel> mDataList = new ArrayList<>();

    /**
     * Reassigned by every list refresh, including the calendar day list, so it refers to whichever
     * adapter was built most recently.
     */
    EventListAdapter eventListAdapter;
    NotebookListAdapter notebookListAdapter;
    SelectTemplateAdapter selectTemplateAdapter;
    SelectSortListAdapter selectSortListAdapter;

    /**
     * Set by the view-menu handlers together with their visibility changes, recording whether grid
     * or timeline mode was chosen last.
     */
    boolean isGallery = false, isTimeLine = false;
    /**
     * Template ids of the active template filter. When non-empty, Export asks for a file of those
     * templates. The template dialog assigns a new list here, and the tag dialog and Clear empty
     * it.
     */
    List<String> ids = new ArrayList<>();
    /**
     * Tags of the active tag filter. The tag dialog swaps in its own list on Filter, and the
     * template dialog and Clear empty it, so at most one of ids and tempList is non-empty after
     * any filter action.
     */
    ArrayList<String> tempList = new ArrayList<>();
    /**
     * Rebuilt with the same six options each time the sort dialog opens, so a selected adapter
     * position maps directly to an index here.
     */
    List<SortData> sortList = new ArrayList<>();
    /**
     * Templates from the latest template fetch, shared with the SelectTemplateAdapter built in the
     * template dialog.
     */
    List<app.BrireRix.BrireRix.api.response.myTemplates.Datum> allTemplateList = new ArrayList<>();

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // Every later line in this method dereferences view fields, so initView has to run first
        // or those fields are still null.
        initView(v);
        SaveSharedPreference saveSharedPreference = new SaveSharedPreference(getActivity());
        String userFirstname = saveSharedPreference.getFirstName();
        // Greets the user with the localized "hi" string followed by the first name kept in
        // preferences.
        tvUserFirstName.setText(getString(R.string.hi) + " " + userFirstname);
        // The error image, the empty text, the calendar and the timeline all start hidden, so the
        // first screen is the plain event list and GetAllEvents decides whether the empty-state
        // views appear.
        ivErrorImage.setVisibility(View.GONE);
        tvNoEvents.setVisibility(View.GONE);
        ivErrorCalendar.setVisibility(View.GONE);
        timelineEventsRecycler.setVisibility(View.GONE);
        calendarView.setVisibility(View.GONE);
        calendarEventsRecycler.setVisibility(View.GONE);
        // Register it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The receiver is registered once per view and unregistered in onDestroyView, so the
            // two calls stay paired across view recreation. From API 26 the overload that takes
            // flags is used, and it passes RECEIVER_EXPORTED so the system DownloadManager
            // broadcast can be delivered.
            getActivity().registerReceiver(onDownloadComplete,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(onDownloadComplete,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

        String firebaseToken = saveSharedPreference.getFirebaseDeviceToken();

        // The filter icon opens the template dialog first. The tag dialog is reached from a button
        // inside it, and each dialog can switch to the other.
        ivFilterIcon.setOnClickListener(v1 -> {
            FilterByTemplates(v1);
        });
        // OnClick
        btnCreateNotebook.setOnClickListener(view -> {
            // Opens the name dialog; a successful create then reloads notebooks, events and the
            // badge through RefreshData.
            OpenPopup(view);
        });

        btnSeeAllEvent.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), AllEventsActivity.class));
        });

        ivSortIcon.setOnClickListener(view -> {
            OpenSorting(view);
        });

        btnBell.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), NotificationsActivity.class));
        });


        String id = saveSharedPreference.getId();
        Log.d("UserId", id);

        // All four mode icons open the same view menu. After a mode is picked, the handlers in
        // setPopUpWindow show only the icon that matches that mode.
        ivMultiViewIcon.setOnClickListener(view -> {
            setPopUpWindow(view);
        });

        ivMultiViewRowIcon.setOnClickListener(view -> {
            setPopUpWindow(view);
        });

        ivCalenderViewicon.setOnClickListener(view -> {
            setPopUpWindow(view);
        });

        ivTimeLine.setOnClickListener(view -> {
            setPopUpWindow(view);
        });

        viewSearch.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SearchEventActivity.class));
        });

        tvNoEvents.setVisibility(View.GONE);
        ivErrorImage.setVisibility(View.GONE);

        btnExport.setOnClickListener(view -> {
            // Export follows the filter applied last: template ids take priority, then tags, and
            // with neither it exports everything. Because each filter empties the other's list,
            // both are never non-empty at once.
            if (ids.size() > 0) {
                ExportEventByTemplate(saveSharedPreference.getToken(), ids);
            } else if (tempList.size() > 0) {
                ExportEventByTags(saveSharedPreference.getToken(), tempList);
            } else {
                ExportALLEvent(saveSharedPreference.getToken());
            }
        });

        //call all events api
        GetAllEvents(saveSharedPreference.getToken(), layoutcheck);

        // Drops both filters and reloads the unfiltered list in the current layout. The filter
        // callbacks make tvClear visible again, so it hides itself here.
        tvClear.setOnClickListener(view -> {
            ids.clear();
            tempList.clear();
            GetAllEvents(saveSharedPreference.getToken(), layoutcheck);
            tvClear.setVisibility(View.GONE);
        });

        return v;
    }

    /**
     * Shows the tag filter dialog. Each opening collects tags in a new list, so a new tag filter
     * starts empty and earlier tags are not shown again; tempList takes that list on Filter.
     */
    public void FilterByTags(View clickedView) {
        // Inside this method tempList means this local list; the fragment field is reached only
        // through HomeFragment.this.tempList.
        ArrayList<String> tempList = new ArrayList<>();
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.dialog_filter_by_tags, null);

        // create the popup window
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        boolean focusable = true; // lets taps outside the popup also dismiss it
        PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);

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
            // Dismiss the popup window
            popupWindow.dismiss();
        });

        // Opens the template dialog anchored to the same view and then dismisses this one, so only
        // one filter dialog is on screen.
        btnTemplate.setOnClickListener(v -> {
            FilterByTemplates(clickedView);
            popupWindow.dismiss();
        });

        btnAdd.setOnClickListener(v -> {
            // The typed text is trimmed, and empty text or a tag already in the list is ignored.
            // The contains check is case sensitive, so "Work" and "work" both become chips.
            String tag = edAddTag.getText().toString().trim();
            if (!tag.equalsIgnoreCase("") && !tempList.contains(tag)) {
                Chip chip = new Chip(getActivity());
                chip.setText(tag);
                chip.setCloseIconVisible(true);
                Drawable icon = getActivity().getResources().getDrawable(R.drawable.ic_tag_logo_event);
                chip.setChipIcon(icon);
                chip.setBackgroundColor(getActivity().getResources().getColor(R.color.app_primary));
                // Removing a chip also removes its text from the list. The chip text is exactly
                // the tag that was added, so the same string is removed.
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chipGroup.removeView(chip);
                        tempList.remove(chip.getText().toString());
                    }
                });
                chipGroup.addView(chip);
                // The input box is emptied so the next tag can be typed straight away.
                edAddTag.setText("");
                tempList.add(tag);
            }
        });

        btnFilter.setOnClickListener(view -> {
            // Filter does nothing until at least one chip exists. Otherwise it empties the
            // template ids, stores this list as the field so Export uses tags, and requests the
            // filtered list in the current layout.
            if (tempList.size() > 0) {
                ids.clear();
                HomeFragment.this.tempList = tempList;
                FilterEventByTags(SaveSharedPreference.getToken(), tempList, layoutcheck);
                popupWindow.dismiss();
            }
        });

        // The popup's window parameters can be read and changed only after it is shown. The flag
        // and 0.7 dim amount darken the screen behind the full-screen dialog.
        popupWindow.showAtLocation(clickedView, Gravity.CENTER, 0, 0);
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Shows the dialog at once and fills its list when the template request returns. Checked
     * templates gather in a list local to this opening, so each opening starts with nothing
     * selected.
     */
    public void FilterByTemplates(View clickedView) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.dialog_filter_by_template, null);

        // create the popup window
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        boolean focusable = true; // lets taps outside the popup also dismiss it
        PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);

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

        List<app.BrireRix.BrireRix.api.response.myTemplates.Datum> currentSelectedItems = new ArrayList<>();

        // The waiting dialog stays up until one of the callbacks below dismisses it.
        showProgressBar(true);
        API API = RestClient.getRetrofit().create(API.class);
        Call<MyTemplatesResponse> myTemplatesResponseCall = API.GetAllTemplate(SaveSharedPreference.getToken());
        myTemplatesResponseCall.enqueue(new Callback<MyTemplatesResponse>() {
            @Override
            public void onResponse(Call<MyTemplatesResponse> call, Response<MyTemplatesResponse> response) {
                showProgressBar(false);
                try {
                    MyTemplatesResponse myTemplatesResponse;
                    myTemplatesResponse = response.body();
                    // On 200 with at least one template, allTemplateList is refilled and a new
                    // adapter is set. With zero templates the recycler is left without an adapter,
                    // so the list area stays empty.
                    if (response.code() == 200) {
                        if (myTemplatesResponse.getData().size() != 0) {
                            allTemplateList.clear();
                            allTemplateList.addAll(myTemplatesResponse.getData());
                            templatesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                            // The adapter reports each check and uncheck, which adds the item to
                            // or removes it from this opening's selection.
                            selectTemplateAdapter = new SelectTemplateAdapter(allTemplateList, new SelectTemplateAdapter.OnItemCheckListener() {
                                @Override
                                public void onItemCheck(app.BrireRix.BrireRix.api.response.myTemplates.Datum item) {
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
                        // Error bodies are read as JSON with a "message" field. If the body is not
                        // JSON, the parsing exception's own message is shown instead.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<MyTemplatesResponse> call, Throwable t) {
                // Network or conversion failures show the throwable's message and dismiss the
                // waiting dialog.
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });

        btnCancel.setOnClickListener(v -> {
            // Dismiss the popup window
            popupWindow.dismiss();
        });

        // Opens the tag dialog for the same anchor and closes this one.
        btnTags.setOnClickListener(v -> {
            FilterByTags(clickedView);
            popupWindow.dismiss();
        });


        btnFilter.setOnClickListener(view -> {
            // Pressing Filter with nothing checked keeps the stored template ids and leaves the
            // dialog open. When at least one template is checked, ids is replaced and tempList is
            // cleared so Export follows the template filter.
            if (currentSelectedItems.size() > 0) {
                // A new list object is built from the checked items' ids. For example, checking
                // two templates with ids a and b gives ["a","b"] here and the body
                // {"templateIds":["a","b"]}.
                ids = new ArrayList<>();
                for (int i = 0; i < currentSelectedItems.size(); i++) {
                    ids.add(currentSelectedItems.get(i).getId());
                }
                tempList.clear();
                FilterEventByTemplate(SaveSharedPreference.getToken(), ids, layoutcheck);
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(clickedView, Gravity.CENTER, 0, 0);
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Builds the request body with org.json and then re-parses its text into a Gson JsonObject,
     * which is the type the API method takes. The parameters shadow the fields ids and
     * layoutcheck, so only the passed values are used here.
     */
    private void FilterEventByTemplate(String access_token, List<String> ids, boolean layoutcheck) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < ids.size(); i++) {
            jsonArray.put(ids.get(i));
        }

        JSONObject main = new JSONObject();
        try {
            main.put("templateIds", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObject jsonObject = (JsonObject) new JsonParser().parse(main.toString());
        showProgressBar(true);
        API API = RestClient.getRetrofit().create(API.class);
        Call<AllEventsResponse> passwordResponseCall = API.FilterByTemplates(access_token, jsonObject);
        passwordResponseCall.enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);
                try {
                    AllEventsResponse allEventsResponse;
                    allEventsResponse = response.body();
                    // On 200 the list is replaced in place. Clear is shown because a filter is now
                    // active, and an empty result shows the no-events views and hides Export.
                    if (response.code() == 200) {
                        eventList.clear();
                        eventList.addAll(allEventsResponse.getData());

                        tvClear.setVisibility(View.VISIBLE);
                        if (eventList.size() == 0) {
                            ivErrorImage.setVisibility(View.VISIBLE);
                            tvNoEvents.setVisibility(View.VISIBLE);
                            btnExport.setVisibility(View.GONE);
                        } else {
                            ivErrorImage.setVisibility(View.GONE);
                            tvNoEvents.setVisibility(View.GONE);
                            btnExport.setVisibility(View.VISIBLE);
                        }


                        // True gives a two-column GridLayoutManager and false a vertical
                        // LinearLayoutManager. A fresh adapter is built either way, so row or tile
                        // layout follows the flag.
                        if (layoutcheck) {
                            eventsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                            eventListAdapter = new EventListAdapter(eventList, getActivity(), HomeFragment.this, layoutcheck, position -> onItemClick(position));
                            eventsRecycler.setAdapter(eventListAdapter);
                        } else {
                            eventsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                            eventListAdapter = new EventListAdapter(eventList, getActivity(), HomeFragment.this, layoutcheck, position -> onItemClick(position));
                            eventsRecycler.setAdapter(eventListAdapter);
                        }

                    } else {
                        // Non-200 replies are shown as a toast of the server's message field.
                        try {
                            String error = response.errorBody().string();
                            JSONObject jObjError = new JSONObject(error);
                            Toast.makeText(getActivity(), jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<AllEventsResponse> call, Throwable t) {
                // On failure eventList keeps its previous contents and Clear keeps its previous
                // visibility.
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    /**
     * Same flow as FilterEventByTemplate, but the strings are tags sent under the "tags" key. For
     * example, tags ["x","y"] produce {"tags":["x","y"]}.
     */
    private void FilterEventByTags(String access_token, List<String> ids, boolean layoutcheck) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < ids.size(); i++) {
            jsonArray.put(ids.get(i));
        }

        JSONObject main = new JSONObject();
        try {
            main.put("tags", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObject jsonObject = (JsonObject) new JsonParser().parse(main.toString());
        showProgressBar(true);
        API API = RestClient.getRetrofit().create(API.class);
        // The token passed here comes from SaveSharedPreference rather than from the access_token
        // parameter.
        Call<AllEventsResponse> passwordResponseCall = API.FilterByTags(SaveSharedPreference.getToken(), jsonObject);
        passwordResponseCall.enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);
                try {
                    AllEventsResponse allEventsResponse;
                    allEventsResponse = response.body();
                    if (response.code() == 200) {
                        eventList.clear();
                        eventList.addAll(allEventsResponse.getData());
                        // Shown after any successful tag filter, even an empty result, so the user
                        // can return to the full list.
                        tvClear.setVisibility(View.VISIBLE);
                        if (eventList.size() == 0) {
                            ivErrorImage.setVisibility(View.VISIBLE);
                            tvNoEvents.setVisibility(View.VISIBLE);
                            btnExport.setVisibility(View.GONE);
                        } else {
                            ivErrorImage.setVisibility(View.GONE);
                            tvNoEvents.setVisibility(View.GONE);
                            btnExport.setVisibility(View.VISIBLE);
                        }
                        // The list is rebuilt in the same layout as before the filter.
                        if (layoutcheck) {
                            eventsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                            eventListAdapter = new EventListAdapter(eventList, getActivity(), HomeFragment.this, layoutcheck, position -> onItemClick(position));
                            eventsRecycler.setAdapter(eventListAdapter);
                        } else {
                            eventsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                            eventListAdapter = new EventListAdapter(eventList, getActivity(), HomeFragment.this, layoutcheck, position -> onItemClick(position));
                            eventsRecycler.setAdapter(eventListAdapter);
                        }

                    } else {
                        try {
                            String error = response.errorBody().string();
                            JSONObject jObjError = new JSONObject(error);
                            Toast.makeText(getActivity(), jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<AllEventsResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    /**
     * Offers six fixed sort options built in code. Confirming with a selection sends that option's
     * field and direction to SortEvent and closes the dialog.
     */
    public void OpenSorting(View clickedView) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.dailog_sorting, null);

        // create the popup window
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        boolean focusable = true; // lets taps outside the popup also dismiss it
        PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);

        CardView viewMessage = popupView.findViewById(R.id.viewMessage);
        RecyclerView sortsRecycler = popupView.findViewById(R.id.sortsRecycler);
        CardView viewDelete = popupView.findViewById(R.id.viewDelete);
        LinearLayout btnSort = popupView.findViewById(R.id.btnSort);
        TextView tvButtonText = popupView.findViewById(R.id.tvButtonText);
        CardView viewCancel = popupView.findViewById(R.id.viewCancel);
        LinearLayout btnCancel = popupView.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(v -> {
            // Dismiss the popup window
            popupWindow.dismiss();
        });

        // Clearing first keeps sortList at exactly six entries however many times the dialog is
        // opened.
        sortList.clear();
        List<SortData> list = new ArrayList<>();

        // Each option pairs a display string with the field name and direction sent to the server;
        // for instance the second entry sends name and desc.
        SortData sortData1 = new SortData();
        sortData1.setName(getString(R.string.event_name_a_to_z));
        sortData1.setValue("name");
        sortData1.setOrder("asc");
        list.add(sortData1);

        SortData sortData2 = new SortData();
        sortData2.setName(getString(R.string.event_name_z_to_a));
        sortData2.setOrder("desc");
        sortData2.setValue("name");
        list.add(sortData2);

        SortData sortData3 = new SortData();
        sortData3.setName(getString(R.string.start_date_ascending));
        sortData3.setOrder("asc");
        sortData3.setValue("start_date");
        list.add(sortData3);

        SortData sortData4 = new SortData();
        sortData4.setName(getString(R.string.start_date_descending));
        sortData4.setOrder("desc");
        sortData4.setValue("start_date");
        list.add(sortData4);

        SortData sortData5 = new SortData();
        sortData5.setName(getString(R.string.end_date_ascending));
        sortData5.setOrder("asc");
        sortData5.setValue("end_date");
        list.add(sortData5);

        SortData sortData6 = new SortData();
        sortData6.setName(getString(R.string.end_date_descending));
        sortData6.setOrder("desc");
        sortData6.setValue("end_date");
        list.add(sortData6);

        sortList.addAll(list);
        sortsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter tracks which row is selected and exposes it as an index into sortList.
        selectSortListAdapter = new SelectSortListAdapter(sortList, getActivity());
        sortsRecycler.setAdapter(selectSortListAdapter);


        btnSort.setOnClickListener(view -> {
            // A selected position of -1 means no row was chosen; the toast appears and the dialog
            // stays open.
            if (selectSortListAdapter.getSelectedPos() == -1) {
                Toast.makeText(getActivity(), "Please select a sorting option", Toast.LENGTH_SHORT).show();
            } else {
                int selectPos = selectSortListAdapter.getSelectedPos();
                // For example, choosing the fourth row (index 3) sends sortBy "start_date" and
                // order "desc".
                String sortBy = sortList.get(selectPos).getValue();
                String order = sortList.get(selectPos).getOrder();
                SortEvent(sortBy, order, layoutcheck);
                popupWindow.dismiss();
            }
        });

        // Same full-screen dim as the filter dialogs, applied after the popup is shown.
        popupWindow.showAtLocation(clickedView, Gravity.CENTER, 0, 0);
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Id returned by the latest enqueue. A second export before the first finishes overwrites it,
     * so only the latest download's broadcast is acted on.
     */
    private long downloadID;
    /**
     * Source file the receiver copies from, set by beginDownload and null until the first export.
     */
    private File pendingFromFile;
    /**
     * Destination path for that copy, set together with pendingFromFile.
     */
    private String pendingToFile;

    /**
     * Receives every DownloadManager completion broadcast while registered. Only a broadcast whose
     * id equals downloadID copies the file and shows the toasts.
     */
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadID == id) {
                // Reached only for the broadcast whose id matches the stored downloadID; other
                // downloads are ignored.
                Toast.makeText(getActivity(), "Download Completed", Toast.LENGTH_SHORT).show();
                // The success toast needs both a pending source and a true result from moveFile.
                // moveFile returns false when the downloaded file does not exist or the copy
                // throws.
                if (pendingFromFile != null && moveFile(pendingFromFile, pendingToFile)) {
                    Toast.makeText(getActivity(), "File Downloaded Successfully!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "File could not be saved", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Queues the export file with DownloadManager into the app's external files directory under
     * DIRECTORY_ALARMS. When the download completes, the receiver copies the file into a LifeStampR folder at the
     * root of external storage. The downloaded original stays where it is.
     */
    private void beginDownload(String rawHttpFilePath) {
        File file = new File(rawHttpFilePath);
        // The current time in milliseconds is put in front of the last path segment of the URL.
        // For example, a URL ending in /exports/a.xlsx at time 123 gives 123a.xlsx, so repeated
        // exports do not overwrite each other.
        String fileName = System.currentTimeMillis() + file.getName();
        /*
        Create a DownloadManager.Request with all the information necessary to start the download
         */
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(rawHttpFilePath))
                .setDescription("Event Excel File")// Description of the Download Notification
                .setTitle(fileName)// Title of the Download Notification
                .setVisibleInDownloadsUi(true);
        // Media scanning and the completion-only notification are applied from API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);
        }
        // Uri of the destination file
        request.setDestinationInExternalFilesDir(getActivity(), Environment.DIRECTORY_ALARMS, fileName);

        /*
        enqueue puts the download request in the queue and downloads them according to it.
         */
        DownloadManager downloadManager = (DownloadManager) Objects.requireNonNull((DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE));
        // The returned id is kept so the receiver can pick out this download's completion
        // broadcast.
        downloadID = downloadManager.enqueue(request);

        // Points at the same file DownloadManager was asked to write: the app's external files
        // directory, DIRECTORY_ALARMS and the same name.
        File fromFile = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_ALARMS), fileName);
        // The target folder at the root of external storage is created now, so the copy in the
        // receiver only has to create the file itself.
        File newTextFile = new File(Environment.getExternalStorageDirectory() + File.separator + "LifeStampR");
        newTextFile.mkdirs();
        String toFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "LifeStampR" + "/" + fileName;
        File to = new File(toFile);
        // The copy runs in onDownloadComplete once the broadcast for downloadID arrives, and its
        // result decides which toast is shown.
        pendingFromFile = fromFile;
        // Together with pendingFromFile, this hands the copy to the receiver, because the download
        // has not finished when this method returns.
        pendingToFile = toFile;

        Toast.makeText(getActivity(), "Your File is Downloading!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the server for all events ordered by the given field and direction. Only those two
     * values are sent, so the result is not narrowed by ids or tempList, which keep their values,
     * and tvClear is left as it was.
     */
    private void SortEvent(String sortBy, String sort, boolean layoutcheck) {
        showProgressBar(true);
        API API = RestClient.getRetrofit().create(API.class);
        Call<AllEventsResponse> passwordResponseCall = API.SortEvent(SaveSharedPreference.getToken(), sortBy, sort);
        passwordResponseCall.enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);
                try {
                    AllEventsResponse allEventsResponse;
                    allEventsResponse = response.body();
                    // On 200 the sorted events replace the home list, with the same empty-state
                    // handling as the filter calls.
                    if (response.code() == 200) {
                        eventList.clear();
                        eventList.addAll(allEventsResponse.getData());
                        if (eventList.size() == 0) {
                            ivErrorImage.setVisibility(View.VISIBLE);
                            tvNoEvents.setVisibility(View.VISIBLE);
                            btnExport.setVisibility(View.GONE);
                        } else {
                            ivErrorImage.setVisibility(View.GONE);
                            tvNoEvents.setVisibility(View.GONE);
                            btnExport.setVisibility(View.VISIBLE);
                        }
                        // The layout flag given by the sort dialog keeps the list in the layout
                        // the user chose.
                        if (layoutcheck) {
                            eventsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                            eventListAdapter = new EventListAdapter(eventList, getActivity(), HomeFragment.this, layoutcheck, position -> onItemClick(position));
                            eventsRecycler.setAdapter(eventListAdapter);
                        } else {
                            eventsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                            eventListAdapter = new EventListAdapter(eventList, getActivity(), HomeFragment.this, layoutcheck, position -> onItemClick(position));
                            eventsRecycler.setAdapter(eventListAdapter);
                        }

                    } else {
                        try {
                            String error = response.errorBody().string();
                            JSONObject jObjError = new JSONObject(error);
                            Toast.makeText(getActivity(), jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<AllEventsResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    /**
     * Copies the file to the path dir and returns true only when the whole copy finishes; the
     * source file is left in place. A missing source returns false without opening any stream, and
     * an IOException is logged and also returns false.
     */
    public static boolean moveFile(File file, String dir) {
        boolean fileMoved = false;
        if (file.exists()) {
            File newFile = new File(dir);
            // Both streams are opened in try-with-resources, so they are closed even when the copy
            // throws.
            try (FileInputStream fileInputStream = new FileInputStream(file);
                 FileOutputStream fileOutputStream = new FileOutputStream(newFile)
            ) {
                if (!newFile.exists()) {
                    newFile.createNewFile();
                }
                // Copying in chunks keeps memory use to the 1024-byte buffer whatever the file
                // size.
                writeToOutputStream(fileInputStream, fileOutputStream);
                fileMoved = true;
            } catch (IOException ex) {
                fileMoved = false;
                Log.e(TAG, "" + ex.getMessage());
            }
        }
        return fileMoved;
    }

    /**
     * Copies until read reports no more bytes, writing only the count actually read each time. For
     * example, a 2500-byte file is copied as 1024, 1024 and 452 bytes. A null input stream writes
     * nothing and only flushes.
     */
    private static void writeToOutputStream(InputStream inputStream,
                                            OutputStream outputStream) throws IOException {
        int read = 0;
        byte[] bytes = new byte[1024];
        if (inputStream != null) {
            while ((read = inputStream.read(bytes)) > 0) {
                outputStream.write(bytes, 0, read);
            }
        }
        outputStream.flush();
    }

    /**
     * Returns true when the path already exists or mkdirs creates it, and false when creation
     * fails or throws.
     */
    public static boolean checkMakeDirs(String path) {
        boolean isExist = false;
        try {
            File file = new File(path);
            if (!file.exists()) {
                if (file.mkdirs()) {
                    isExist = true;
                } else {
                    isExist = false;
                }
            } else {
                isExist = true;
            }
        } catch (Exception e) {
            isExist = false;
            Log.e(TAG, "" + e.getMessage());
        }
        return isExist;
    }

    /**
     * Creates the directory tree if absent. Any exception is logged and not rethrown, so callers
     * get no success signal.
     */
    public static void makeDirs(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }


    /**
     * Requests an export file for the given template ids, using the same {"templateIds":[...]}
     * body as the template filter. On 200 the relative path in the reply is joined to the server
     * URL and handed to beginDownload.
     */
    private void ExportEventByTemplate(String access_token, List<String> ids) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < ids.size(); i++) {
            jsonArray.put(ids.get(i));
        }

        JSONObject main = new JSONObject();
        try {
            main.put("templateIds", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObject jsonObject = (JsonObject) new JsonParser().parse(main.toString());
        showProgressBar(true);
        API API = RestClient.getRetrofit().create(API.class);
        Call<ExportEventResponse> passwordResponseCall = API.ExportByTemplates(access_token, jsonObject);
        passwordResponseCall.enqueue(new Callback<ExportEventResponse>() {
            @Override
            public void onResponse(Call<ExportEventResponse> call, Response<ExportEventResponse> response) {
                showProgressBar(false);
                try {
                    ExportEventResponse exportEventResponse;
                    exportEventResponse = response.body();
                    if (response.code() == 200) {
                        // The reply holds a path only, so RestClient's server URL is put in front
                        // to form the address DownloadManager fetches.
                        String downloadPath = RestClient.getServerUrl() + exportEventResponse.getDownloadPath();
                        beginDownload(downloadPath);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<ExportEventResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    /**
     * Same export flow as ExportEventByTemplate, but keyed by "tags" and sent to the tag export
     * endpoint.
     */
    private void ExportEventByTags(String access_token, List<String> ids) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < ids.size(); i++) {
            jsonArray.put(ids.get(i));
        }

        JSONObject main = new JSONObject();
        try {
            main.put("tags", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObject jsonObject = (JsonObject) new JsonParser().parse(main.toString());
        showProgressBar(true);
        API API = RestClient.getRetrofit().create(API.class);
        Call<ExportEventResponse> passwordResponseCall = API.ExportByTag(access_token, jsonObject);
        passwordResponseCall.enqueue(new Callback<ExportEventResponse>() {
            @Override
            public void onResponse(Call<ExportEventResponse> call, Response<ExportEventResponse> response) {
                showProgressBar(false);
                try {
                    ExportEventResponse exportEventResponse;
                    exportEventResponse = response.body();
                    if (response.code() == 200) {
                        // A 200 reply always leads to a download, even when no events match the
                        // tags.
                        String downloadPath = RestClient.getServerUrl() + exportEventResponse.getDownloadPath();
                        beginDownload(downloadPath);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<ExportEventResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    /**
     * Requests an export of every event. The body is an empty JSON object, created this way
     * because the API method takes a Gson JsonObject.
     */
    private void ExportALLEvent(String access_token) {

        JSONObject main = new JSONObject();

        JsonObject jsonObject = (JsonObject) new JsonParser().parse(main.toString());
        showProgressBar(true);
        API API = RestClient.getRetrofit().create(API.class);
        Call<ExportEventResponse> passwordResponseCall = API.ExportAll(access_token, jsonObject);
        passwordResponseCall.enqueue(new Callback<ExportEventResponse>() {
            @Override
            public void onResponse(Call<ExportEventResponse> call, Response<ExportEventResponse> response) {
                showProgressBar(false);
                try {
                    ExportEventResponse exportEventResponse;
                    exportEventResponse = response.body();
                    if (response.code() == 200) {
                        String downloadPath = RestClient.getServerUrl() + exportEventResponse.getDownloadPath();
                        beginDownload(downloadPath);
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<ExportEventResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    /**
     * Shows the mode menu beside the tapped icon. Each of its four rows switches the screen to one
     * mode by setting visibilities and, where needed, loading data, then closes the menu.
     */
    public void setPopUpWindow(View clickedView) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_menu_layoutchange, null);
        // The menu is 500 pixels wide and as tall as its content; being focusable lets an outside
        // tap close it.
        PopupWindow changeSortPopUp = new PopupWindow(popupView, 500, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The negative x offset shifts the menu 320 pixels left of the anchor.
        changeSortPopUp.showAsDropDown(clickedView, -320, 0);

        RelativeLayout rlGalleryView = popupView.findViewById(R.id.rlGalleryView);
        RelativeLayout btnlistView = popupView.findViewById(R.id.btnlistView);
        RelativeLayout btnCalendarView = popupView.findViewById(R.id.btnCalendarView);
        RelativeLayout btnTimeline = popupView.findViewById(R.id.btnTimeline);

        rlGalleryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Grid mode sets layoutcheck to true first, so the fetch below and every later
                // refresh build the two-column grid.
                layoutcheck = true;
                isGallery = true;
                llRecyclerLayout.setVisibility(View.VISIBLE);
                // With no events loaded, a fresh fetch builds the grid. Otherwise the current list
                // is reused and only the adapter and the icons are swapped, with no network call.
                if (eventList == null || eventList.isEmpty()) {
                    GetAllEvents(SaveSharedPreference.getToken(), layoutcheck);
                    changeSortPopUp.dismiss();
                } else {
                    eventsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    eventListAdapter = new EventListAdapter(eventList, getActivity(), HomeFragment.this, layoutcheck, HomeFragment.this::onItemClick);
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
                    changeSortPopUp.dismiss();
                }
            }
        });

        btnlistView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // List mode clears layoutcheck, so later refreshes produce single-column rows.
                layoutcheck = false;
                isGallery = false;
                llRecyclerLayout.setVisibility(View.VISIBLE);
                // As in grid mode, an empty list triggers a fetch, while a loaded list is only
                // rebound to a vertical layout.
                if (eventList == null || eventList.isEmpty()) {
                    GetAllEvents(SaveSharedPreference.getToken(), layoutcheck);
                    changeSortPopUp.dismiss();
                } else {
                    eventsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    eventListAdapter = new EventListAdapter(eventList, getActivity(), HomeFragment.this, layoutcheck, HomeFragment.this::onItemClick);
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
                    changeSortPopUp.dismiss();
                }
            }
        });

        btnCalendarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calendar mode hides the list block, the filter, sort and export controls and the
                // timeline. It shows the calendar and its day list, then loads markers through
                // setDateInCalender.
                isGallery = false;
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
                changeSortPopUp.dismiss();

            }
        });
        btnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Timeline mode shows the calendar and the timeline recycler in place of the day
                // list. setDateInCalenderTimeline then installs a tap handler that builds timeline
                // rows.
                isGallery = false;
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
                changeSortPopUp.dismiss();
            }
        });

        changeSortPopUp.showAtLocation(clickedView, Gravity.CENTER, 0, 0);
    }

    /**
     * Loads every event from the by-date endpoint, marks each start day on the calendar and
     * installs a tap handler. The handler collects that day's events and shows each as a start row
     * and an end row in the timeline.
     */
    private void setDateInCalenderTimeline() {

        showProgressBar(true);
        // This list is captured by the tap listener and refilled on each tap, so it lives as long
        // as the listener.
        List<Datum> calenderEventList = new ArrayList<>();
        calenderEventList.clear();
        calendarEventsRecycler.setVisibility(View.GONE);

        // Clear old marked dates before adding new ones
        events.clear();
        // Cleared before the request is sent, so the markers are empty until the response arrives.
        dateList.clear();

        API API = RestClient.getRetrofit().create(API.class);
        Call<AllEventsResponse> passwordResponseCall = API.GetAllEventsByDate(SaveSharedPreference.getToken());
        passwordResponseCall.enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);
                try {
                    AllEventsResponse allEventsResponse;
                    allEventsResponse = response.body();
                    if (response.code() == 200) {
                        // cEventList is refilled from this response, and dateList is rebuilt in
                        // the same order in the loop below.
                        cEventList.clear();
                        cEventList.addAll(allEventsResponse.getData());
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        // A start date that fails to parse gets a null entry in dateList, which
                        // keeps the index pairing with cEventList, and no calendar mark.
                        for (int i = 0; i < cEventList.size(); i++) {

                            // The start is parsed as UTC and formatted in the device zone, then
                            // parsed back as a local time and cut down to dd/MM/yyyy. The result
                            // is local midnight of the start day. For example, 23:30 UTC in a zone
                            // two hours ahead becomes 01:30 local, so the marker lands on the next
                            // day.
                            try {
                                showProgressBar(true);
                                String currentDate = cEventList.get(i).getStartDate();

                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                                Date date1 = sdf.parse(currentDate);

                                sdf.setTimeZone(TimeZone.getDefault());
                                String formattedDate = sdf.format(date1);

                                SimpleDateFormat currentTime = new SimpleDateFormat("dd/MM/yyyy");
                                // This reparse uses the default time zone, so the text already
                                // shifted to local time is read as local time.
                                String strCurrentTime = currentTime.format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(formattedDate));

                                Date todayDate = df.parse(strCurrentTime);

                                // Holds midnight of the start day in the device zone. The tap
                                // handler compares it with the tapped day by exact millisecond
                                // equality.
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(todayDate);
                                dateList.add(calendar.getTime());
                                // Each parsed start adds one marker with the sample drawable;
                                // several events on one day add several markers for that day.
                                events.add(new EventDay(calendar, R.drawable.sample));
                            } catch (ParseException e) {
                                e.printStackTrace();
                                dateList.add(null);
                            }
                        }
                        showProgressBar(false);
                        // Markers are applied only after the loop, and the calendar jumps back to
                        // the current month.
                        calendarView.setEvents(events);
                        calendarView.showCurrentMonthPage();
                        // Setting a new listener replaces the one from any earlier fetch, so taps
                        // always read the latest cEventList and dateList.
                        calendarView.setOnDayClickListener(new OnDayClickListener() {
                            @Override
                            public void onDayClick(EventDay eventDay) {
                                DateFormat currentDf = new SimpleDateFormat("dd/MM/yyyy");
                                String clickedDate = currentDf.format(eventDay.getCalendar().getTime());
                                // The previous day's selection is dropped so each tap shows only
                                // the events of the tapped day.
                                calenderEventList.clear();
                                // Index i walks dateList and cEventList together; a null entry,
                                // from an unparseable start, never matches.
                                for (int i = 0; i < dateList.size(); i++) {
                                    if (dateList.get(i) != null && eventDay.getCalendar().getTimeInMillis() == dateList.get(i).getTime()) {
                                        // Code to execute when user clicks on a marked date

                                        String id1 = cEventList.get(i).getId();
                                        // A new Datum is filled with the fields the timeline
                                        // needs, copied from the matching event.
                                        String taskTitle = cEventList.get(i).getName();
                                        String startData = cEventList.get(i).getStartDate();
                                        String endData = cEventList.get(i).getEndDate();
                                        String desData = cEventList.get(i).getDescription();

                                        Datum arrayForCalender = new Datum();
                                        arrayForCalender.setId(id1);
                                        arrayForCalender.setName(taskTitle);
                                        arrayForCalender.setStartDate(startData);
                                        arrayForCalender.setEndDate(endData);
                                        arrayForCalender.setDescription(desData);
                                        arrayForCalender.setBanner_image(cEventList.get(i).getBanner_image());
                                        arrayForCalender.setChildEvents(cEventList.get(i).getChildEvents());
                                        arrayForCalender.setComponents(cEventList.get(i).getComponents());

                                        calenderEventList.add(arrayForCalender);
                                        ivErrorCalendar.setVisibility(View.GONE);
                                    } else {
                                        calendarEventsRecycler.setVisibility(View.GONE);
                                        ivErrorCalendar.setVisibility(View.VISIBLE);
                                    }
                                }
                                // This check sets the final state of the error image and the
                                // timeline, replacing whatever the loop set for non-matching
                                // entries.
                                if (calenderEventList.size() == 0) {
                                    ivErrorCalendar.setVisibility(View.VISIBLE);
                                    timelineEventsRecycler.setVisibility(View.GONE);
                                } else {
                                    ivErrorCalendar.setVisibility(View.GONE);
                                    timelineEventsRecycler.setVisibility(View.VISIBLE);
                                }

                                mDataList.clear();

                                // Each event adds two timeline entries: its start and its end
                                for (int i = 0; i < calenderEventList.size(); i++) {
                                    // If either date fails to parse, its text stays empty and both
                                    // rows are still added.
                                    String formattedStartDateTime = "";
                                    String formattedEndDateTime = "";
                                    try {
                                        /* StartDate */
                                        String startDateTime = calenderEventList.get(i).getStartDate();
                                        // Same UTC-to-local conversion as for the markers, with
                                        // the result shown as, for example, "Mon, 05 Feb, 2024
                                        // 03:30 PM"-style text with weekday, day, month, year,
                                        // 12-hour time and AM/PM.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        Date date1 = sdf.parse(startDateTime);

                                        sdf.setTimeZone(TimeZone.getDefault());
                                        String formattedStartDateTime1 = sdf.format(date1);

                                        SimpleDateFormat sdf1 = new SimpleDateFormat("EEE, dd MMM, yyyy hh:mm a");
                                        formattedStartDateTime = sdf1.format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(formattedStartDateTime1));
                                        /* EndDate */
                                        String endDateTime = calenderEventList.get(i).getEndDate();
                                        SimpleDateFormat sdfe = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                                        sdfe.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        Date datee = sdfe.parse(endDateTime);

                                        sdfe.setTimeZone(TimeZone.getDefault());
                                        String formattedEndDateTime1 = sdf.format(datee);

                                        SimpleDateFormat sdfend = new SimpleDateFormat("EEE, dd MMM, yyyy hh:mm a");
                                        formattedEndDateTime = sdfend.format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(formattedEndDateTime1));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The start row is marked INACTIVE and the end row ACTIVE. For
                                    // example, two events on the tapped day give four rows: start,
                                    // end, start, end.
                                    mDataList.add(new TimeLineModel(calenderEventList.get(i).getName(), formattedStartDateTime, calenderEventList.get(i).getDescription(), calenderEventList.get(i).getId(), OrderStatus.INACTIVE, calenderEventList.get(i).getComponents()));
                                    mDataList.add(new TimeLineModel(calenderEventList.get(i).getName(), formattedEndDateTime, calenderEventList.get(i).getDescription(), calenderEventList.get(i).getId(), OrderStatus.ACTIVE, calenderEventList.get(i).getComponents()));

                                }
                                LinearLayoutManager recylerViewLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                timelineEventsRecycler.setLayoutManager(recylerViewLayoutManager);

                                // A new timeline adapter is built on mDataList for every tap.
                                ExampleTimeLineAdapter mTimeLineAdapter = new ExampleTimeLineAdapter(mDataList, getActivity());
                                timelineEventsRecycler.setAdapter(mTimeLineAdapter);
                            }
                        });
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<AllEventsResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });

    }

    /**
     * Loads every event from the by-date endpoint, marks each start day on the calendar and
     * installs a tap handler. The handler lists that day's events with EventListAdapter in
     * calendarEventsRecycler, and tapping a row opens the calendar insert screen for that row.
     */
    public void setDateInCalender() {

        showProgressBar(true);
        // Captured by the tap listener below and refilled on each tap. Row clicks index into it,
        // not into eventList.
        List<Datum> calenderEventList = new ArrayList<>();
        calenderEventList.clear();
        calendarEventsRecycler.setVisibility(View.GONE);

        // Clear old marked dates before adding new ones
        events.clear();
        // Both marker lists are emptied before the fetch so old markers do not remain after a
        // reload.
        dateList.clear();

        API API = RestClient.getRetrofit().create(API.class);
        Call<AllEventsResponse> passwordResponseCall = API.GetAllEventsByDate(SaveSharedPreference.getToken());
        passwordResponseCall.enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);
                try {
                    AllEventsResponse allEventsResponse;
                    allEventsResponse = response.body();
                    if (response.code() == 200) {
                        cEventList.clear();
                        cEventList.addAll(allEventsResponse.getData());
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        // Builds one dateList entry per event in cEventList order: local midnight
                        // of the start day, or null when parsing fails.
                        for (int i = 0; i < cEventList.size(); i++) {

                            try {
                                showProgressBar(true);
                                String currentDate = cEventList.get(i).getStartDate();

                                // The stored UTC start is converted to the device zone before
                                // being reduced to a day, so an evening UTC start can mark the
                                // next local day.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                                Date date1 = sdf.parse(currentDate);

                                sdf.setTimeZone(TimeZone.getDefault());
                                String formattedDate = sdf.format(date1);

                                SimpleDateFormat currentTime = new SimpleDateFormat("dd/MM/yyyy");
                                String strCurrentTime = currentTime.format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(formattedDate));

                                Date todayDate = df.parse(strCurrentTime);

                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(todayDate);
                                // Adds the day to dateList at index i, matching cEventList at
                                // index i.
                                dateList.add(calendar.getTime());
                                events.add(new EventDay(calendar, R.drawable.sample));
                            } catch (ParseException e) {
                                e.printStackTrace();
                                dateList.add(null);
                            }
                        }
                        showProgressBar(false);
                        // Markers are set once after all events are processed, and the calendar
                        // returns to the current month.
                        calendarView.setEvents(events);
                        calendarView.showCurrentMonthPage();
                        calendarView.setOnDayClickListener(new OnDayClickListener() {
                            @Override
                            public void onDayClick(EventDay eventDay) {
                                DateFormat currentDf = new SimpleDateFormat("dd/MM/yyyy");
                                String clickedDate = currentDf.format(eventDay.getCalendar().getTime());
                                // Each tap rebuilds the day list from scratch.
                                calenderEventList.clear();
                                for (int i = 0; i < dateList.size(); i++) {
                                    // Matches only when the tapped day's time equals the stored
                                    // midnight exactly; entries with a null date are skipped.
                                    if (dateList.get(i) != null && eventDay.getCalendar().getTimeInMillis() == dateList.get(i).getTime()) {
                                        // Code to execute when user clicks on a marked date

                                        String id1 = cEventList.get(i).getId();
                                        // Copies the event's fields, including its template id,
                                        // into a new Datum for the day list.
                                        String taskTitle = cEventList.get(i).getName();
                                        final String startDate = cEventList.get(i).getStartDate();
                                        final String endData = cEventList.get(i).getEndDate();
                                        final String event_image = cEventList.get(i).getBanner_image();
                                        final String des_event = cEventList.get(i).getDescription();
                                        final String startDates = cEventList.get(i).getStartDate();
                                        final String endDates = cEventList.get(i).getEndDate();
                                        app.BrireRix.BrireRix.api.response.events.TemplateId tempId = cEventList.get(i).getTemplateId();

                                        Datum arrayForCalender = new Datum();
                                        arrayForCalender.setId(id1);
                                        arrayForCalender.setName(taskTitle);
                                        arrayForCalender.setStartDate(startDate);
                                        arrayForCalender.setEndDate(endData);
                                        arrayForCalender.setBanner_image(event_image);
                                        arrayForCalender.setDescription(des_event);
                                        arrayForCalender.setChildEvents(cEventList.get(i).getChildEvents());
                                        arrayForCalender.setComponents(cEventList.get(i).getComponents());
                                        arrayForCalender.setStartDate(startDates);
                                        arrayForCalender.setEndDate(endDates);
                                        arrayForCalender.setTemplateId(tempId);

                                        calenderEventList.add(arrayForCalender);
                                        ivErrorCalendar.setVisibility(View.GONE);
                                    } else {
                                        calendarEventsRecycler.setVisibility(View.GONE);
                                        ivErrorCalendar.setVisibility(View.VISIBLE);
                                    }
                                }
                                // The size check sets the final state of the error image after the
                                // loop.
                                if (calenderEventList.size() == 0) {
                                    ivErrorCalendar.setVisibility(View.VISIBLE);
                                } else {
                                    ivErrorCalendar.setVisibility(View.GONE);
                                }
                                // The day list is shown even when empty, with the error image
                                // alongside it.
                                calendarEventsRecycler.setVisibility(View.VISIBLE);
                                calendarEventsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                // The day's list is serialized with Gson only for the error-level
                                // log line below.
                                String jsonAsString = new Gson().toJson(calenderEventList);
                                Log.e(TAG, "onDayClick: " + jsonAsString);
                                // Row taps call funCalenderData with this day's list, so a
                                // position refers to calenderEventList and not to the home
                                // eventList.
                                eventListAdapter = new EventListAdapter(calenderEventList, getActivity(), HomeFragment.this, false, position -> funCalenderData(calenderEventList, position));
                                calendarEventsRecycler.setAdapter(eventListAdapter);
                                eventListAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<AllEventsResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Fetches the unread count and updates the bell badge: hidden at zero, otherwise showing the
     * count capped at 99, so 150 unread shows as 99.
     */
    private void GetNotificationsCount() {
        showProgressBar(true);
        API API = RestClient.getRetrofit().create(API.class);
        Call<NotificationsResponse> passwordResponseCall = API.GetUnreadNotifications(SaveSharedPreference.getToken());
        passwordResponseCall.enqueue(new Callback<NotificationsResponse>() {
            @Override
            public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                showProgressBar(false);
                try {
                    NotificationsResponse notificationsResponse;
                    notificationsResponse = response.body();
                    if (response.code() == 200) {
                        unreadNotificationCount = notificationsResponse.getUnreadCount();
                        // The badge view is checked for null before use, and visibility is changed
                        // only when it differs from the current state.
                        if (tvUnreadBadge != null) {
                            if (unreadNotificationCount == 0) {
                                if (tvUnreadBadge.getVisibility() != View.GONE) {
                                    tvUnreadBadge.setVisibility(View.GONE);
                                }
                            } else {
                                tvUnreadBadge.setText(String.valueOf(Math.min(unreadNotificationCount, 99)));
                                if (tvUnreadBadge.getVisibility() != View.VISIBLE) {
                                    tvUnreadBadge.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Shows a full-screen dialog for a new notebook name and opens the soft keyboard on its input.
     * Cancel and Create both hide the keyboard before anything else.
     */
    public void OpenPopup(View clickedView) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.dialog_create_notebook, null);

        // create the popup window
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        boolean focusable = true; // lets taps outside the popup also dismiss it
        PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);

        LinearLayout btnCancel = popupView.findViewById(R.id.btnCancel);
        LinearLayout btnCreateNotebook = popupView.findViewById(R.id.btnCreateNotebook);
        EditText edNotebookName = popupView.findViewById(R.id.edNotebookName);
        edNotebookName.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is toggled open when the dialog appears; both buttons below close it
        // through the input's window token.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        btnCancel.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edNotebookName.getWindowToken(), 0);
            popupWindow.dismiss();
        });

        btnCreateNotebook.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edNotebookName.getWindowToken(), 0);
            String name = edNotebookName.getText().toString();
            // An empty name shows an error on the field and keeps the dialog open.
            // TextUtils.isEmpty does not trim, so a name made only of spaces is sent.
            if (TextUtils.isEmpty(name)) {
                edNotebookName.setError(getString(R.string.enter_name_notebook));
                edNotebookName.requestFocus();
            } else {
                CreateNotebook(SaveSharedPreference.getToken(), name);
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(clickedView, Gravity.CENTER, 0, 0);
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Reloads notebooks, events in the current layout and the badge. Each call shows and dismisses
     * the waiting dialog on its own.
     */
    public void RefreshData() {
        GetAllNotebooks(SaveSharedPreference.getToken());
        GetAllEvents(SaveSharedPreference.getToken(), layoutcheck);
        GetNotificationsCount();
    }

    /**
     * Sends {"name": name} to the notebook endpoint. When the server reports no error, it shows a
     * toast and refreshes the whole screen.
     */
    private void CreateNotebook(String access_token, String name) {
        JSONObject main = new JSONObject();
        try {
            main.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject jsonObject = (JsonObject) new JsonParser().parse(main.toString());
        showProgressBar(true);
        API API = RestClient.getRetrofit().create(API.class);
        Call<CreateCategoryResponse> passwordResponseCall = API.AddCategoryNotebook(access_token, jsonObject);
        passwordResponseCall.enqueue(new Callback<CreateCategoryResponse>() {
            @Override
            public void onResponse(Call<CreateCategoryResponse> call, Response<CreateCategoryResponse> response) {
                showProgressBar(false);
                try {
                    CreateCategoryResponse createCategoryResponse;
                    createCategoryResponse = response.body();
                    if (response.code() == 200) {
                        // A 200 reply whose error flag is true shows nothing and refreshes
                        // nothing.
                        if (!createCategoryResponse.getIsError()) {
                            Toast.makeText(getActivity(), getString(R.string.notebook_created_success), Toast.LENGTH_SHORT).show();
                            RefreshData();
                        }
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<CreateCategoryResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Notebooks and the badge are reloaded on every resume. Events are not reloaded here;
     * onCreateView and explicit refreshes load them.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetAllNotebooks(SaveSharedPreference.getToken());
        GetNotificationsCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so the receiver is removed once for each view
        // created.
        getActivity().unregisterReceiver(onDownloadComplete);
    }

    /**
     * True shows the WaitingDialog for this activity and false dismisses it; each network method
     * calls it before sending and again in its callbacks.
     */
    public void showProgressBar(boolean flag) {
        if (flag) {
            WaitingDialog.show(getActivity());
        } else {
            WaitingDialog.dismiss();
        }
    }

    /**
     * Replaces the notebook list with the server's categories. A 401 clears the saved session,
     * opens sign-in and finishes this activity and its task affinity.
     */
    private void GetAllNotebooks(String access_token) {
        API API = RestClient.getRetrofit().create(API.class);
        showProgressBar(true);
        Call<AllCategoriesResponse> passwordResponseCall = API.GetCategoryNotebook(access_token);
        passwordResponseCall.enqueue(new Callback<AllCategoriesResponse>() {
            @Override
            public void onResponse(Call<AllCategoriesResponse> call, Response<AllCategoriesResponse> response) {
                showProgressBar(false);
                try {
                    AllCategoriesResponse allCategoriesResponse;
                    allCategoriesResponse = response.body();
                    if (response.code() == 200) {
                        notebookList.clear();
                        notebookList.addAll(allCategoriesResponse.getData());

                        notebookRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        notebookListAdapter = new NotebookListAdapter(notebookList, getActivity(), HomeFragment.this);
                        notebookRecycler.setAdapter(notebookListAdapter);

                    } else if (response.code() == 401) {
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(getActivity(), SignInActivity.class));
                        getActivity().finish();
                        getActivity().finishAffinity();
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<AllCategoriesResponse> call, Throwable t) {
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });

    }

    /**
     * Loads the home event range into eventList. The flag selects the grid (true) or the vertical
     * list (false), and the empty state hides Export and See All. A 401 ends the session as in
     * GetAllNotebooks.
     */
    private void GetAllEvents(String access_token, boolean b) {
        API API = RestClient.getRetrofit().create(API.class);
        showProgressBar(true);
        Call<AllEventsResponse> passwordResponseCall = API.GetEventRange(access_token);
        passwordResponseCall.enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);
                try {
                    AllEventsResponse allEventsResponse;
                    allEventsResponse = response.body();
                    if (response.code() == 200) {
                        eventList.clear();
                        eventList.addAll(allEventsResponse.getData());
                        // An empty result shows the no-events text and image and hides Export,
                        // since there would be nothing to export.
                        if (eventList.size() == 0) {
                            tvNoEvents.setVisibility(View.VISIBLE);
                            ivErrorImage.setVisibility(View.VISIBLE);
                            btnExport.setVisibility(View.GONE);
                        } else {
                            tvNoEvents.setVisibility(View.GONE);
                            ivErrorImage.setVisibility(View.GONE);
                            btnExport.setVisibility(View.VISIBLE);
                        }
                        if (b) {
                            eventsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                            eventListAdapter = new EventListAdapter(eventList, getActivity(), HomeFragment.this, b, position -> onItemClick(position));
                            eventsRecycler.setAdapter(eventListAdapter);
                        } else {
                            eventsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                            eventListAdapter = new EventListAdapter(eventList, getActivity(), HomeFragment.this, layoutcheck, HomeFragment.this::onItemClick);
                            eventsRecycler.setAdapter(eventListAdapter);
                        }
                        // See All is shown only when at least one event came back.
                        if (eventList.size() == 0) {
                            btnSeeAllEvent.setVisibility(View.GONE);
                        } else {
                            btnSeeAllEvent.setVisibility(View.VISIBLE);
                        }
                    } else if (response.code() == 401) {
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(getActivity(), SignInActivity.class));
                        getActivity().finish();
                        getActivity().finishAffinity();
                    } else {
                        try {
                            String error = response.errorBody().string();
                            JSONObject jObjError = new JSONObject(error);
                            Toast.makeText(getActivity(), jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<AllEventsResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });

    }

    /**
     * Binds every view field from the inflated layout. The view listeners and callbacks in this
     * class use these fields, so it must run before any of them.
     */
    private void initView(View v) {
        tvUserFirstName = v.findViewById(R.id.tvUserFirstName);
        ivHand = v.findViewById(R.id.ivHand);
        btnBell = v.findViewById(R.id.btnBell);
        tvEvents = v.findViewById(R.id.tvEvents);
        ivCreateNotebook = v.findViewById(R.id.ivCreateNotebook);
        notebookRecycler = v.findViewById(R.id.notebookRecycler);
        btnCreateNotebook = v.findViewById(R.id.btnCreateNotebook);
        tvMyEvents = v.findViewById(R.id.tvMyEvents);
        eventsRecycler = v.findViewById(R.id.eventsRecycler);
        btnSeeAllEvent = v.findViewById(R.id.btnSeeAllEvent);
        tvUnreadBadge = v.findViewById(R.id.cart_badge);
        ivMultiViewIcon = v.findViewById(R.id.ivMultiViewIcon);
        ivMultiViewRowIcon = v.findViewById(R.id.ivMultiViewRowIcon);
        ivCalenderViewicon = v.findViewById(R.id.ivCalenderViewicon);
        ivTimeLine = v.findViewById(R.id.ivTimeLine);
        llRecyclerLayout = v.findViewById(R.id.llRecyclerLayout);
        viewSearch = v.findViewById(R.id.viewSearch);
        ivErrorImage = v.findViewById(R.id.ivErrorImage);
        tvNoEvents = v.findViewById(R.id.tvNoEvents);
        calendarView = v.findViewById(R.id.calendarView);
        layoutCalendar = v.findViewById(R.id.layoutCalender);
        ivErrorCalendar = v.findViewById(R.id.ivErrorCalendar);
        calendarEventsRecycler = v.findViewById(R.id.calendarEventsRecycler);
        timelineEventsRecycler = v.findViewById(R.id.timelineEventsRecycler);
        btnExport = v.findViewById(R.id.btnExport);
        ivSortIcon = v.findViewById(R.id.ivSortIcon);
        ivFilterIcon = v.findViewById(R.id.ivFilterIcon);
        layoutCalender = v.findViewById(R.id.layoutCalender);
        daysSelectionLayout = v.findViewById(R.id.daysSelectionLayout);
        tvClear = v.findViewById(R.id.tvClear);

    }

    /**
     * Home list taps pass the position straight through as an index into eventList.
     */
    @Override
    public void onItemClick(int position) {
        funCalenderData(eventList, position);
    }

    /**
     * Opens the device calendar's insert screen, prefilled from the given list (the home list or
     * a calendar day's list) at position. The title and times are kept in fields so
     * onActivityResult can look the event up.
     */
    private void funCalenderData(List<Datum> eventList, int position) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(CalendarContract.Events.CONTENT_URI);

        // Both times stay 0 when parsing throws or the device is below API 26, and that 0 is what
        // the insert screen and the later provider query receive.
        long beginMilli = 0;
        long endMilli = 0;

        try {
            //convert Start data
            String startDate = eventList.get(position).getStartDate();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The stored string is read as a local date-time with a literal trailing Z and
                // then placed at UTC. For example, ten in the morning Z becomes the epoch
                // milliseconds of that instant.
                beginMilli = LocalDateTime.parse(startDate, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                Locale.ENGLISH))
                        .atOffset(ZoneOffset.UTC).
                        toInstant().toEpochMilli();
            }

            //convert End data
            String endDate = eventList.get(position).getEndDate();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                endMilli = LocalDateTime.parse(endDate, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                Locale.ENGLISH))
                        .atOffset(ZoneOffset.UTC).
                        toInstant().toEpochMilli();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginMilli);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMilli);
        // position is an index into the eventList parameter for every field read here.
        intent.putExtra(CalendarContract.Events.TITLE, eventList.get(position).getName());
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, Locale.getDefault());
        // The event's description is passed to the insert screen together with the title.
        intent.putExtra(CalendarContract.Events.DESCRIPTION, eventList.get(position).getDescription());
        // The saved user email is passed under the standard email extra.
        intent.putExtra(Intent.EXTRA_EMAIL, SaveSharedPreference.getEmail());
        // Title and times are kept so the provider query after the insert screen closes can search
        // for exactly these values.
        eventTitle = eventList.get(position).getName();
        sTime = beginMilli;
        eTime = endMilli;
        // The request code is what onActivityResult matches before running the check.
        startActivityForResult(intent, REQUEST_CODE_ADD_EVENT);
    }

    /**
     * Request code 1001 ties this insert request to its result.
     */
    int REQUEST_CODE_ADD_EVENT = 1001;
    private String eventTitle = "";
    /**
     * Start and end in epoch milliseconds from the last insert request, read by onActivityResult.
     */
    private long sTime, eTime;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check runs for any result code; the provider query alone decides whether the success
        // toast is shown.
        if (requestCode == REQUEST_CODE_ADD_EVENT) {
            // Check whether the event was added
            funCheckEventSetup(eventTitle, sTime, eTime);
        }
    }

    private void funCheckEventSetup(String title, long startTime, long endTime) {
        // Perform the query
        String[] projection = new String[]{
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND
        };
        // Placeholders bind the title and both times as arguments, so a title containing quotes
        // cannot change the selection. An event matches only if all three values are equal.
        String selection = CalendarContract.Events.TITLE + " = ? AND " + CalendarContract.Events.DTSTART + " = ? AND " + CalendarContract.Events.DTEND + " = ?";
        String[] selectionArgs = new String[]{title, String.valueOf(startTime), String.valueOf(endTime)};

        Cursor cursor = getActivity().getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null);

        // Check if the event setup was successful
        if (cursor != null && cursor.moveToFirst()) {
            // At least one matching row means the event now exists in the calendar. With no match
            // nothing is shown.
            Toast.makeText(getActivity(), "Event added in calender successfully", Toast.LENGTH_SHORT).show();
        }

        // Close the cursor
        if (cursor != null) {
            // The cursor is closed whether or not a row was found, to release the provider's
            // resources.
            cursor.close();
        }
    }
}
