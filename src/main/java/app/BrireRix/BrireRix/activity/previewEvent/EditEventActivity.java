/*
 * Loads one event from the server, turns each of its template components into a typed row for
 * PreviewFieldsAdapterClass, and lets the user edit those rows, attach other events as children
 * and save. GetEventDetail fills defaultFields, childEvents and sharedEventList. setData wraps
 * defaultFields into itemClasses for the adapter, and UpdateEvent later reads the values back out
 * of defaultFields to build the JSON payload. Saving runs as a fixed chain: UpdateEvent validates
 * and compares start and end, SendDataToServer sends the JSON, and only after a 200 does
 * SendFilesAndImages upload new images and files before PreviewEventActivity is opened. File picks
 * return through onActivityResult and the PickiT callbacks to the row index stored by setPos, so
 * setPos must record the row before a picker is launched.
 */
package app.BrireRix.BrireRix.activity.previewEvent;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.createevent.adapter.PreviewFieldsItemClass;
import app.BrireRix.BrireRix.adapter.AddRemoveEventChildAdapter;
import app.BrireRix.BrireRix.adapter.SelectChildListAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.RestClientImage;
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
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
 * Serves as the PickiT callback target, so paths resolved from the document picker come back to
 * this activity, which hands them to the adapter row recorded in Pos.
 */
public class EditEventActivity extends BaseActivity implements PickiTCallbacks {
    /**
     * Components of the loaded event, in server order. The rows, the update payload and the
     * multipart upload all read this list. SendFilesAndImages pairs it by index with the component
     * list returned after an update, so both lists must keep the same order and length.
     */
    List<Datum> defaultFields = new ArrayList<>();
    /**
     * Read from the "isPreview" extra. When true and PreviewEventActivity.fa is set, that earlier
     * preview screen is finished after a successful save, as the new preview is opened.
     */
    boolean isPreview = false;
    private ImageView ivAddChild;
    /**
     * setData only appends to this list; it is filled from one detail response and handed to the
     * adapter through SetDataOnView.
     */
    List<PreviewFieldsItemClass> itemClasses = new ArrayList<>(); // final list send to adapter
    PreviewFieldsAdapterClass previewFieldsAdapterClass;
    /**
     * Index of the field row waiting for a picked file, set by setPos. Picker results are
     * delivered to the adapter at this index, which is 0 until a row has been recorded.
     */
    int Pos = 0;
    boolean fileImage = false;
    Context mContext;

    /**
     * Child events currently attached. The list is filled from the detail response, extended by
     * the popup's Add button, and turned into the id array sent as "childEvents" on every update.
     */
    List<Data> childEvents = new ArrayList<>();

    /**
     * ISO 8601 instants in GMT that UpdateEvent builds from the start and end date and time
     * fields. While either is still empty, the comparison before sending fails to parse it and the
     * user is asked for valid dates.
     */
    String finalStartDate = "", finalEndDate = "";
    /**
     * Raw shared-list entries from the detail response, sent back unchanged as "sharedList" in the
     * update payload. GetEventDetail appends to it without clearing it first.
     */
    List<Object> sharedEventList = new ArrayList<>();

    /**
     * notebookId, folderId and templateID come from the detail response and go back as category,
     * subcategory and template_id. Of the names here, eventId is set from the launch extras.
     */
    String eventId = "", templateID = "", notebookName = "", notebookId = "", folderId = "", folderName = "";
    /**
     * Filled by UpdateEvent as it walks the components. startDate and endDate hold the converted
     * yyyy-MM-dd form, while startTime and endTime keep the user's time text and are sent as they
     * are.
     */
    String eventName = "", eventDescription = "", startDate = "", endDate = "", startTime = "", endTime = "";
    /**
     * Rebuilt from scratch in each UpdateEvent call from childEvents, so repeated saves do not
     * pile up ids from earlier attempts.
     */
    JSONArray linkedEvent = new JSONArray();
    JSONArray sharedList = new JSONArray();
    /**
     * Also rebuilt in each UpdateEvent call, this time from the removed-children list held by the
     * loaded detail response.
     */
    JSONArray removedChildArray = new JSONArray();
    List<String> childIdList = new ArrayList<>();

    AddRemoveEventChildAdapter addRemoveEventChildAdapter;

    RecyclerView horizontalRecycler;
    SelectChildListAdapter selectEventListAdapter;
    EventDetailResponse eventDetailResponse;
    private View view;
    private LinearLayout parent;

    PickiT pickiT;
    private TextView tvFolderName, tvCreatedAt, tvUpdatedAt;
    private RecyclerView showEventRecycler;
    private LinearLayout btnSave;
    private RelativeLayout btnAddChildEvents;
    private ImageView btnGoBack;
    private RecyclerView childRecycler;

    /**
     * Request code for image picks. Results carrying it go straight to the adapter's own
     * onActivityResult rather than through PickiT.
     */
    private static final int PICK_IMAGES_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run right after setContentView so the listeners below find their views.
        // The extras are read next because GetEventDetail needs eventId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_event);
        mContext = this;
        // Constructed before the static SaveSharedPreference.getToken and getId calls this
        // activity makes later.
        new SaveSharedPreference(mContext);
        initView();
        // A launch without extras makes getExtras return null. The resulting exception is
        // swallowed, which leaves eventId as "" and isPreview false, and the detail request then
        // goes out with the empty id.
        try {
            Bundle extras = getIntent().getExtras();
            eventId = extras.getString("eventId");
            isPreview=extras.getBoolean("isPreview");
        } catch (Exception e) {
        }
        // Asks for storage and camera permissions up front. When all of them are granted,
        // CheckScopePermission may also send the user to the all-files access settings.
        requestMultiplePermissions();

        // The toolbar back button and the system back key both route to saveEvent, so leaving by
        // either back route passes through the save-or-discard dialog.
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               saveEvent();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateEvent();
            }
        });
        // The detail load runs asynchronously; the rows and the child list appear only when its
        // callback runs.
        GetEventDetail(SaveSharedPreference.getToken(), eventId);
        // Created after the listeners are set. It reports resolved paths to the PickiTCallbacks
        // methods at the end of this class.
        pickiT = new PickiT(this, this, this);

        btnAddChildEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenPopupChild(view);
            }
        });

    }

    /**
     * Fetches one event. On HTTP 200 it fills, in this order, defaultFields, the template and
     * category ids, the created and updated labels, the field rows, the shared list and the child
     * list. Any other status shows the server's "message" text. An exception while handling a 200
     * body is only logged, so a partly filled screen can remain. The progress bar is hidden before
     * processing begins.
     */
    private void GetEventDetail(String token, String eventID) {
        showProgressBar(true);
        RestClient.getRetrofit()
                .create(API.class)
                .GetEventDetail(token, eventID).enqueue(new Callback<EventDetailResponse>() {
            @Override
            public void onResponse(Call<EventDetailResponse> call, Response<EventDetailResponse> response) {
                showProgressBar(false);
                try {
                    eventDetailResponse = response.body();
                    if (response.code() == 200) {
                        // Cleared first so a repeated load replaces the components instead of
                        // adding to them.
                        defaultFields.clear();
                        defaultFields.addAll(eventDetailResponse.getData().getComponents());
                        // These three ids are sent back unchanged in the update as category,
                        // subcategory and template_id.
                        notebookId = eventDetailResponse.getData().getCategory();
                        folderId = eventDetailResponse.getData().getSubcategory();
                        templateID = eventDetailResponse.getData().getTemplateId().getId();

                        String dateAndTime = "";
                        String dateAndTimeUpdated = "";
                        try {
                            // Converts the server's UTC timestamp for the label in four steps. It
                            // is parsed as UTC, formatted back with the same pattern in the device
                            // zone (the literal Z now follows a local time), reparsed in the
                            // default zone and shown as "EEE, dd MMM, yyyy hh:mm a". For 14:30 UTC
                            // on a device at +05:30, the label shows 08:00 PM. The updated
                            // timestamp below goes through the same four steps.
                            String stillUtc = eventDetailResponse.getData().getCreatedAt();
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                            f.setTimeZone(TimeZone.getTimeZone("UTC"));
                            Date dateUTC = f.parse(stillUtc);
                            f.setTimeZone(TimeZone.getDefault());
                            String formattedDate = f.format(dateUTC);
                            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            Date date = utcFormat.parse(formattedDate);
                            SimpleDateFormat displayFormat = new SimpleDateFormat("EEE, dd MMM, yyyy hh:mm a");
                            dateAndTime = displayFormat.format(date);
                            String stillUtcUpdate = eventDetailResponse.getData().getUpdatedAt();
                            SimpleDateFormat fUpdate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                            fUpdate.setTimeZone(TimeZone.getTimeZone("UTC"));
                            Date dateUTCUpdate = fUpdate.parse(stillUtcUpdate);
                            fUpdate.setTimeZone(TimeZone.getDefault());
                            String formattedDateUpdate = fUpdate.format(dateUTCUpdate);
                            SimpleDateFormat utcFormatUpdate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            Date dateUpdate = utcFormatUpdate.parse(formattedDateUpdate);
                            SimpleDateFormat displayFormatUpdate = new SimpleDateFormat("EEE, dd MMM, yyyy hh:mm a");
                            dateAndTimeUpdated = displayFormatUpdate.format(dateUpdate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The display format uses the default locale, which can yield lower-case
                        // am/pm markers; the replace calls turn them upper case in either case.
                        tvUpdatedAt.setText("Updated: " + dateAndTimeUpdated.replace("pm", "PM").replace("am", "AM"));
                        tvCreatedAt.setText("Created: " + dateAndTime.replace("pm", "PM").replace("am", "AM"));
                        // Builds the rows and attaches the adapter before the children are parsed,
                        // so the form is usable even when child parsing below throws.
                        setData();
                        // Not cleared first, so each successful load adds its entries after any
                        // already present.
                        sharedEventList.addAll(eventDetailResponse.getData().getSharedList());

                        childEvents.clear();
                        // Round-trips the child events through JSON text so Gson can map each one
                        // into a Data object. The TypeToken keeps the generic list type that Gson
                        // needs.
                        JSONArray jsonArray = new JSONArray(eventDetailResponse.getData().getChildEvents());
                        Type listType = new TypeToken<ArrayList<Data>>() {
                        }.getType();
                        List<Data> answerList = new Gson().fromJson(String.valueOf(jsonArray), listType);
                        childEvents.addAll(answerList);
                        // With no children, no adapter is set here. OpenPopupChild creates one
                        // when the first child is added.
                        if (childEvents.size() > 0) {
                            childRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                            addRemoveEventChildAdapter = new AddRemoveEventChildAdapter(childEvents, mContext, eventDetailResponse);
                            childRecycler.setAdapter(addRemoveEventChildAdapter);
                        }
                    } else {
                        try {
                            // Expects a JSON error body with a "message" field. Any other body
                            // makes the parse throw, and the exception text is shown instead.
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

    @Override
    public void onBackPressed() {
        saveEvent();
    }

    /**
     * Events ticked in the popup. The list is cleared each time the popup's event list arrives and
     * is kept in step by the adapter's check callbacks.
     */
    List<app.BrireRix.BrireRix.api.response.events.Datum> selectedEventList = new ArrayList<>();
    /**
     * Every event returned by GetAllEvents except the one being edited, shown as candidates in the
     * popup.
     */
    List<app.BrireRix.BrireRix.api.response.events.Datum> allEventList = new ArrayList<>();

    /**
     * Shows a full-screen popup of all events so the user can pick new children. The popup opens
     * at once while GetAllEvents is still in flight, and the list fills in when the response
     * arrives. Add turns the ticked events into Data entries appended to childEvents and rebuilds
     * the child adapter; Cancel only dismisses.
     */
    public void OpenPopupChild(View v) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_select_child_event, null);
        // Focusable and MATCH_PARENT in both directions, so it covers the activity and takes key
        // and touch input until it is dismissed.
        final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        LinearLayout btnCreate = popupView.findViewById(R.id.btnCreateEvent);
        LinearLayout btnCancel = popupView.findViewById(R.id.btnCancel);
        RecyclerView eventsRecycler = popupView.findViewById(R.id.eventsRecycler);
        TextView tvButtonText = popupView.findViewById(R.id.tvButtonText);
        showProgressBar(true);
        RestClient.getRetrofit()
                .create(API.class)
                .GetAllEvents(SaveSharedPreference.getToken()).enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);
                try {
                    AllEventsResponse allEventsResponse = response.body();
                    if (response.code() == 200) {
                        allEventList.clear();
                        List<app.BrireRix.BrireRix.api.response.events.Datum> l = new ArrayList<>();
                        l.addAll(allEventsResponse.getData());
                        // the current event cannot be its own child
                        for (int i = 0; i < l.size(); i++) {
                            // Ids are compared case-insensitively against the id of the event
                            // being edited.
                            if (eventId.equalsIgnoreCase(l.get(i).getId())) {
                                l.remove(i);
                            }
                        }
                        allEventList.addAll(l);
                        // Cleared with each new list so ticks from an earlier popup do not carry
                        // over into this one.
                        selectedEventList.clear();
                        eventsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        // The adapter reports each tick and untick. remove relies on Datum
                        // equality to find the item that was added.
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
        // Reuses the create-event popup layout, so the button label is changed to "Add" here.
        tvButtonText.setText("Add");

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks every selected event against the existing children before anything is
                // appended. One match stops the whole Add with a toast and leaves the popup open.
                // With children {A} and selections {B, A}, B's Data is built, then A matches and
                // the method returns, so neither is added. Without a match, each selection is
                // copied into a new Data that carries only id, name, description and banner image.
                List<Data> selectedChildList = new ArrayList<>();
                for (int i = 0; i < selectedEventList.size(); i++) {
                    for (int j = 0; j < childEvents.size(); j++) {
                        if (childEvents.get(j).getId().equalsIgnoreCase(selectedEventList.get(i).getId())) {
                            Toast.makeText(mContext, "You can't select added child events", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    Data d = new Data();
                    d.setId(selectedEventList.get(i).getId());
                    d.setName(selectedEventList.get(i).getName());
                    d.setDescription(selectedEventList.get(i).getDescription());
                    d.setBanner_image(selectedEventList.get(i).getBanner_image());
                    selectedChildList.add(d);
                }
                childEvents.addAll(selectedChildList);
                // A fresh layout manager and adapter are set each time. This covers the case where
                // no adapter existed because the event started with no children.
                childRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                addRemoveEventChildAdapter = new AddRemoveEventChildAdapter(childEvents, mContext, eventDetailResponse);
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

        // Must come after showAtLocation, because the popup's container view and its window layout
        // params exist only once it is shown. Adding FLAG_DIM_BEHIND with 0.7 dims the activity
        // behind it, and updateViewLayout applies the change to the live window.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Non-cancelable prompt shown on either back route. Yes runs UpdateEvent, which may stop on
     * validation and leave the user on this screen. No cancels the dialog and finishes without
     * sending anything.
     */
    public void saveEvent() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher_new);
        builder.setMessage(R.string.save_chages_before_close)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        UpdateEvent();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Uploads new images and files after the JSON update has succeeded. Each entry of list, the
     * components returned by the server, is paired by index with defaultFields. An image entry
     * contributes every file in getImageList plus every removed image, a file entry contributes
     * every file in getFileList, and other types contribute nothing. A request is sent only when
     * at least one part was added; otherwise the method goes straight to the preview.
     */
    public void SendFilesAndImages(String eventId, List<Datum> list) {
        showProgressBar(true);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean isFieldsUpdated = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType().equalsIgnoreCase("image")) {
                List<File> fileList = new ArrayList<>();
                fileList.clear();
                List<File> mainImageList = defaultFields.get(i).getImageList();
                for (int j = 0; j < mainImageList.size(); j++) {
                    // Each new file becomes a part named by the component key and carrying the
                    // file's own name. A key "photos" with two new files yields two parts, both
                    // named "photos".
                    File file = new File(mainImageList.get(j).toString());
                    RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
                    builder.addFormDataPart(list.get(i).getKey(), file.getName(), requestBody);
                    isFieldsUpdated = true;
                }
                //send removed images
                List<String> removedImages = new ArrayList<>();
                removedImages.addAll(defaultFields.get(i).getRemovedImages());
                // Removed images from every image field go under the single name "removed_items",
                // one text part per entry, so entries from different image fields are not told
                // apart in the request.
                if (removedImages.size() > 0) {
                    for (int k = 0; k < removedImages.size(); k++) {
                        builder.addFormDataPart("removed_items", removedImages.get(k));
                        isFieldsUpdated=true;
                    }
                }

            } else if (list.get(i).getType().equalsIgnoreCase("file")) {
                List<File> fileList = new ArrayList<>();
                fileList.clear();
                List<File> mainImageList = defaultFields.get(i).getFileList();
                for (int j = 0; j < mainImageList.size(); j++) {
                    File file = new File(mainImageList.get(j).toString());
                    RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
                    builder.addFormDataPart(list.get(i).getKey(), file.getName(), requestBody);
                    isFieldsUpdated = true;
                }
            }
        }
        // OkHttp's MultipartBody.Builder.build throws when no part was added, so the body is built
        // and sent only if the loop attached something.
        if (isFieldsUpdated) {
            MultipartBody requestBody = builder.build();
            RestClientImage.getRetrofit()
                    .create(API.class)
                    .UpdateUploadImageAndFiles(SaveSharedPreference.getToken(), eventId, requestBody).enqueue(new Callback<EventUpdateDetailResponse>() {
                @Override
                public void onResponse(@NonNull Call<EventUpdateDetailResponse> call, @NonNull retrofit2.Response<EventUpdateDetailResponse> response) {
                    showProgressBar(false);
                    Log.d(ProfilePictureView.TAG, "onResponse: response code: retrofit: " + String.valueOf(response.body()));
                    if (response.code() == 200) {
                        Toast.makeText(mContext, "Event Updated Successfully!", Toast.LENGTH_SHORT).show();
                        // Opens the preview with the returned event id and isUpdated set, and
                        // finishes the earlier preview when this screen was launched from one.
                        Intent intent = new Intent(mContext, PreviewEventActivity.class);
                        intent.putExtra("eventId", eventId);
                        intent.putExtra("isUpdated", true);
                        if (isPreview == true && PreviewEventActivity.fa != null) {
                            PreviewEventActivity.fa.finish();
                        }
                        startActivity(intent);
                        finish();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<EventUpdateDetailResponse> call, @NonNull Throwable t) {
                    showProgressBar(false);

                    Toast.makeText(EditEventActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With nothing to upload, it reports success and opens the preview in the same way as
            // after a successful upload.
            Toast.makeText(mContext, "Event Updated Successfully!", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(mContext, PreviewEventActivity.class);
            intent.putExtra("eventId", eventId);
            intent.putExtra("isUpdated", true);
            startActivity(intent);
            if (isPreview == true && PreviewEventActivity.fa != null) {
                PreviewEventActivity.fa.finish();
            }
            finish();
        }
    }

    /**
     * Maps each component to a row layout. Required components are matched by key among seven
     * event keys, and optional ones by type among nineteen types. A component matching none, such
     * as a required one with another key or an optional "child-template", gets no row. For
     * example, an optional "dropdown" becomes LayoutDropdown, and the required start and end date
     * keys both use LayoutEventDate.
     */
    public void setData() {
        try {
            // set default data to item classes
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

            // send data to list item classes to adapter
            SetDataOnView(itemClasses);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier adapter with a new one over list, and gives it this activity as well as
     * the context.
     */
    public void SetDataOnView(List<PreviewFieldsItemClass> list) {
        showEventRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        previewFieldsAdapterClass = new PreviewFieldsAdapterClass(list, mContext, EditEventActivity.this);
        showEventRecycler.setAdapter(previewFieldsAdapterClass);
    }

    /**
     * Serializes every component into one JSON object and validates it before sending. Required
     * components are handled by key: the name, start and end date, and start and end time must be
     * non-empty, or a toast is shown and nothing is sent. Optional components are handled by type.
     * Only required components carry the extra "required" flag. In defaultFields, the start date
     * must come before the start time and the end date before the end time, because each time
     * branch combines the date already converted earlier in this loop.
     */
    public void UpdateEvent() {
        JSONArray componentsArray = new JSONArray();
        int count = defaultFields.size();
        for (int i = 0; i < defaultFields.size(); i++) {
            // Starts empty for every component. A branch that writes nothing leaves it empty, and
            // the check at the end of the loop drops it.
            JSONObject object1 = new JSONObject();
            if (defaultFields.get(i).isRequired()) {
                if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter Event Name", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The name is stored for the top-level "name" field as well as inside its
                    // component object.
                    eventName = defaultFields.get(i).getDefaultValue();
                    try {
                        JSONArray jsonArray = new JSONArray();
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("required", defaultFields.get(i).isRequired());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                    // The description has no emptiness check, so an empty description is sent as
                    // it is.
                    eventDescription = defaultFields.get(i).getDefaultValue();

                    try {
                        JSONArray jsonArray = new JSONArray();
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("required", defaultFields.get(i).isRequired());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter Start Date", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Converts the picked date from dd/MM/yyyy to yyyy-MM-dd so it can be combined
                    // with the start time. The component object itself still carries the original
                    // dd/MM/yyyy text in defaultValue.
                    startDate = defaultFields.get(i).getDefaultValue().trim();
                    SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
                    Date date_input = null;
                    try {
                        date_input = (inputFormat.parse(startDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    startDate = outputFormat.format(date_input);
                    try {
                        JSONArray jsonArray = new JSONArray();
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("required", defaultFields.get(i).isRequired());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter End Date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The same dd/MM/yyyy to yyyy-MM-dd conversion as for the start date, feeding
                    // the end time branch.
                    endDate = defaultFields.get(i).getDefaultValue().trim();
                    SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
                    Date date_input = null;

                    try {
                        date_input = (inputFormat.parse(endDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    endDate = outputFormat.format(date_input);
                    endDate = endDate.toString();

                    try {
                        JSONArray jsonArray = new JSONArray();
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("required", defaultFields.get(i).isRequired());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter Start Time", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startTime = defaultFields.get(i).getDefaultValue().trim();

                    try {
                        // Combines the converted start date with the entered time, for example
                        // "09:15 PM", parses it in the device zone and renders it in GMT. On a
                        // device at +05:30, that gives T15:45:00+0000 after the date. If parsing
                        // fails, date stays null, the formatter throws, the outer catch prints the
                        // error and finalStartDate keeps its earlier value.
                        String blogTime = startDate.trim() + " " + startTime.trim();
                        SimpleDateFormat tvFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);
                        Date date = null;
                        try {
                            date = tvFormat.parse(blogTime);
                            System.out.println(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        finalStartDate = dateToIso8601String(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        JSONArray jsonArray = new JSONArray();
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("required", defaultFields.get(i).isRequired());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                    if (defaultFields.get(i).getDefaultValue().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, "Please Enter End ", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    endTime = defaultFields.get(i).getDefaultValue().trim();

                    try {
                        // Same combination for the end. The end date used here is the one
                        // converted by the end date branch earlier in this loop.
                        String blogTime = endDate.trim() + " " + endTime.trim();
                        SimpleDateFormat tvFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);
                        Date date = null;
                        try {
                            date = tvFormat.parse(blogTime);
                            System.out.println(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        finalEndDate = dateToIso8601String(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        JSONArray jsonArray = new JSONArray();
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("required", defaultFields.get(i).isRequired());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Plain value components share one shape: type, key, label, placeholder,
                // defaultValue, an empty options array, editable, is_active, icon and
                // orderChangeRestriction. The number, email, textarea, url, time, date and color
                // branches below build exactly this shape.
                if (defaultFields.get(i).getType().equalsIgnoreCase("text")) {
                    try {
                        JSONArray jsonArray = new JSONArray();
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("persontag")) {
                    // Person tags go out as options, one object per name with a fixed color
                    // string, while defaultValue is sent unchanged.
                    List<String> tempPersonTagList = new ArrayList<>();
                    List<JSONObject> list = new ArrayList<>();
                    tempPersonTagList.addAll(defaultFields.get(i).getPersonTagList());
                    for (int a = 0; a < tempPersonTagList.size(); a++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("name", tempPersonTagList.get(a));
                            jsonObject.put("color", "#93b09a");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        list.add(jsonObject);
                    }
                    try {
                        JSONArray jsonArray = new JSONArray(list);
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("number")) {

                    try {
                        JSONArray jsonArray = new JSONArray();
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("email")) {
                    try {
                        JSONArray jsonArray = new JSONArray();
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("file")) {
                    try {
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        // options carries getUploadedFileList as plain strings. Files from
                        // getFileList are not part of this JSON; SendFilesAndImages sends them
                        // separately afterwards.
                        List<String> fileList = new ArrayList<>();
                        fileList.addAll(defaultFields.get(i).getUploadedFileList());
                        JSONArray mArr = new JSONArray(fileList);
                        object1.put("options", mArr);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("textarea")) {
                    try {
                        JSONArray jsonArray = new JSONArray();
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("url")) {
                    try {
                        JSONArray jsonArray = new JSONArray();
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("time")) {
                    try {
                        JSONArray jsonArray = new JSONArray();
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("date")) {
                    try {
                        JSONArray jsonArray = new JSONArray();
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                    try {
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        // Same as the file branch: options holds the getUploadedImageList strings,
                        // and getImageList entries travel in the multipart upload.
                        List<String> imageList = new ArrayList<>();
                        imageList.addAll(defaultFields.get(i).getUploadedImageList());
                        JSONArray mArr = new JSONArray(imageList);
                        object1.put("options", mArr);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                    try {
                        JSONArray jsonArray = new JSONArray();
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("reminder")) {
                    try {
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        // The stored options are passed through unchanged as a JSON array.
                        object1.put("options", new JSONArray(defaultFields.get(i).getOptions()));
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("priority")) {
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
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("frequency")) {
                    // A frequency whose value is "weekdays", in any letter case, also sends the
                    // "repeats" value. Every other frequency value sends the same fields without
                    // it.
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
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("location")) {
                    // The city, state and country are wrapped in a one-element options array.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("city", defaultFields.get(i).getCity());
                        object.put("state", defaultFields.get(i).getState());
                        object.put("country", defaultFields.get(i).getCountry());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    List<JSONObject> list = new ArrayList<>();
                    list.add(object);
                    try {
                        JSONArray jsonArray = new JSONArray(list);
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("phonenumber")) {
                    // Builds the phone object. number and nationalNumber are the entered digits,
                    // while internationalNumber and e164Number put the dial code in front, so dial
                    // code "+33" with number "612" gives "+33612" for both. The object is sent as
                    // the only entry of options.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("number", defaultFields.get(i).getDefaultValue());
                        object.put("internationalNumber", defaultFields.get(i).getCountryCodeWithPlus() + defaultFields.get(i).getDefaultValue());
                        object.put("nationalNumber", defaultFields.get(i).getDefaultValue());
                        object.put("e164Number", defaultFields.get(i).getCountryCodeWithPlus() + defaultFields.get(i).getDefaultValue());
                        object.put("countryCode", defaultFields.get(i).getCountryCode());
                        object.put("dialCode", defaultFields.get(i).getCountryCodeWithPlus());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    List<JSONObject> list = new ArrayList<>();
                    list.add(object);

                    try {
                        JSONArray jsonArray = new JSONArray(list);
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("currency")) {
                    // The selected currency goes in its own "selectedCurrencySymbol" object with
                    // id and symbol, and options stays empty.
                    JSONObject object0 = new JSONObject();
                    try {
                        object0.put("id", defaultFields.get(i).getCurrencyId());
                        object0.put("symbol", defaultFields.get(i).getCurrencySymbol());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONArray jsonArray = new JSONArray();
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("selectedCurrencySymbol", object0);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("dropdown")) {
                    // Each option becomes a key/value pair whose value is the lower-cased label,
                    // so "High" is sent as key "High" and value "high".
                    List<String> OptionList = new ArrayList<>();
                    List<JSONObject> list = new ArrayList<>();
                    OptionList.addAll(defaultFields.get(i).getOptionList());
                    for (int a = 0; a < OptionList.size(); a++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("key", OptionList.get(a));
                            jsonObject.put("value", OptionList.get(a).toLowerCase());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        list.add(jsonObject);
                    }
                    try {
                        JSONArray jsonArray = new JSONArray(list);
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("tags")) {
                    // Tags use the same name-plus-fixed-color shape as person tags.
                    List<String> TagsList = new ArrayList<>();
                    List<JSONObject> list = new ArrayList<>();
                    TagsList.addAll(defaultFields.get(i).getTagsList());
                    for (int a = 0; a < TagsList.size(); a++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("name", TagsList.get(a));
                            jsonObject.put("color", "#93b09a");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        list.add(jsonObject);
                    }
                    try {
                        JSONArray jsonArray = new JSONArray(list);
                        object1.put("type", defaultFields.get(i).getType());
                        object1.put("key", defaultFields.get(i).getKey());
                        object1.put("label", defaultFields.get(i).getLabel());
                        object1.put("placeholder", defaultFields.get(i).getPlaceholder());
                        object1.put("defaultValue", defaultFields.get(i).getDefaultValue());
                        object1.put("options", jsonArray);
                        object1.put("editable", defaultFields.get(i).getEditable());
                        object1.put("is_active", defaultFields.get(i).getIsActive());
                        object1.put("icon", defaultFields.get(i).getIcon());
                        object1.put("orderChangeRestriction", defaultFields.get(i).getOrderChangeRestriction());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("child-template")) {
                }
            }

            // Only filled objects are added. This also drops required components whose key matches
            // none of the six handled keys, such as a required PERSON_TAG.
            if (object1.length() != 0) {
                componentsArray.put(object1);
            }
        }
        // childs events
        linkedEvent = new JSONArray();
        // Sent as the full current child list, ids only, covering children loaded from the server
        // and those added in the popup.
        for (int i = 0; i < childEvents.size(); i++) {
            linkedEvent.put(childEvents.get(i).getId());
        }
        // remove childs
        List<Object> list = new ArrayList<>();
        // Removed children come from the loaded detail. If the detail never loaded, the array is
        // sent empty.
        if (eventDetailResponse != null) {
            list.addAll(eventDetailResponse.getRemovedChilds());
        }
        removedChildArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            removedChildArray.put(list.get(i));
        }
        // Top-level payload. start_date and end_date get the GMT instants, while start_time and
        // end_time get the raw time text. org.json removes a key when put is given null, so
        // parent_id does not appear in the serialized text.
        JSONObject object = new JSONObject();
        try {
            object.put("name", eventName);
            object.put("description", eventDescription);
            object.put("start_date", finalStartDate);
            object.put("start_time", startTime);
            object.put("end_date", finalEndDate);
            object.put("end_time", endTime);
            object.put("created_by", SaveSharedPreference.getId());
            object.put("template_id", templateID);
            object.put("category", notebookId);
            object.put("subcategory", folderId);
            object.put("components", componentsArray);
            object.put("parent_id", null);
            object.put("is_active", true);
            object.put("childEvents", linkedEvent);
            object.put("removed_childs", removedChildArray);
            object.put("sharedList", new JSONArray(sharedEventList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // SendDataToServer takes a Gson JsonObject, so the org.json text is reparsed into that
        // type. The log line prints the exact body that is sent.
        JsonParser parser = new JsonParser();
        JsonObject gsonObject = (JsonObject) parser.parse(object.toString());
        Log.d("SendDataPayload", gsonObject.toString());
        try {
            // This pattern matches dateToIso8601String, so the "+0000" suffix parses back to the
            // same instant. An end earlier than the start stops here with a message. An equal or
            // later end sends the update. If either value cannot be parsed, no request is made and
            // a message is shown.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            Date endInstant = sdf1.parse(finalEndDate);
            Date startInstant = sdf1.parse(finalStartDate);
            if (startInstant.compareTo(endInstant) > 0) {
                Toast.makeText(mContext, "End date & time must be later than start date & time", Toast.LENGTH_SHORT).show();
            } else if (startInstant.compareTo(endInstant) < 0) {
                SendDataToServer(SaveSharedPreference.getToken(), gsonObject, eventId);
            } else if (startInstant.compareTo(endInstant) == 0) {
                Log.i("app", "Date1 is equal to Date2");
                SendDataToServer(SaveSharedPreference.getToken(), gsonObject, eventId);
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "Please enter a valid start and end date & time", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Sends the JSON update. On 200 it hands the returned event id and component list to
     * SendFilesAndImages, which pairs them by index with defaultFields. Any other status shows the
     * server's "message" in a Snackbar whose text may wrap to ten lines. A non-JSON error body
     * shows the parse exception in a toast instead.
     */
    public void SendDataToServer(String Token, JsonObject jsonObject, String eventId) {
        showProgressBar(true);
        RestClient.getRetrofit()
                .create(API.class)
                .UpdateEvent(Token, eventId, jsonObject).enqueue(new Callback<UpdateEventResponse>() {
            @Override
            public void onResponse(Call<UpdateEventResponse> call, Response<UpdateEventResponse> response) {
                showProgressBar(false);
                try {
                    UpdateEventResponse responsee = response.body();
                    if (response.code() == 200) {
                        List<Datum> list = new ArrayList<>();
                        list.addAll(responsee.getData().getComponents());
                        SendFilesAndImages(responsee.getData().getId(), list);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Snackbar snackBar = Snackbar.make(parent, jsonObject.get("message").toString(), Snackbar.LENGTH_LONG);
                            TextView snackbarTextView = snackBar.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
                            snackbarTextView.setMaxLines(10);
                            // The Close action has an empty listener; a Snackbar dismisses itself
                            // when its action is tapped.
                            snackBar.setAction("Close", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).setActionTextColor(getResources().getColor(R.color.white))
                                    .setBackgroundTint(getResources().getColor(R.color.app_primary))
                                    .show();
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
                // On a network failure, the cause is shown and the form stays open so the user can
                // save again.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }


    /**
     * Formats in GMT with a numeric zone, so the suffix is always "+0000"; 15:45 GMT becomes
     * "T15:45:00+0000" after the date. The pattern matches the one UpdateEvent parses with, so the
     * value reads back as the same instant. A null date makes format throw.
     */
    public static String dateToIso8601String(Date date) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormatter.format(date);

    }


    /**
     * Requests storage read and write and camera access through Dexter. onSameThread delivers
     * results on the calling thread. When every permission is granted, CheckScopePermission runs,
     * and when a rationale is due the request simply continues without an explanation. Denials and
     * errors lead to no further action here.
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
                        report.isAnyPermissionPermanentlyDenied();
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
     * On Android 11 (API R) and later, when the app lacks all-files access, opens this app's page
     * in the all-files access settings. Earlier versions skip this step.
     */
    public void CheckScopePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            Intent myIntent = new Intent();
            myIntent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            myIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(myIntent);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three outcomes. Image picks with request code 1 go to the adapter together with the row
        // index and horizontal list recorded by setPos. Request code 2 resolves paths through
        // PickiT. Anything else, including a cancelled pick, shows the "haven't picked" toast.
        if (requestCode == PICK_IMAGES_REQUEST_CODE &&
                resultCode == RESULT_OK &&
                data != null) {

            previewFieldsAdapterClass.onActivityResult(requestCode, resultCode, data, Pos, horizontalRecycler);
            fileImage = true;
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            Objects.requireNonNull(data);
            ClipData clipData = data.getClipData();
            int count = 0;
            // A multiple selection arrives as ClipData. More than 25 items are refused outright, 2
            // to 25 go to getMultiplePaths, and one item goes to getPath; for 3 items, the
            // multiple-complete callback later receives three paths. A single pick without
            // ClipData comes through getData.
            if (clipData != null) {
                count = clipData.getItemCount();
                if (count > 25) {
                    Toast.makeText(this, "You can select only 25 files at a time. You can upload more in next time.", Toast.LENGTH_SHORT).show();
                } else {
                    if (count > 1) {
                        pickiT.getMultiplePaths(clipData);

                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            Uri recipeUri = clipData.getItemAt(i).getUri();
                            Objects.toString(recipeUri);
                        }
                    } else {
                        Uri uri = clipData.getItemAt(0).getUri();
                        pickiT.getPath(uri, Build.VERSION.SDK_INT);
                    }
                    fileImage = true;
                }
            } else {
                Uri uri = data.getData();
                pickiT.getPath(uri, Build.VERSION.SDK_INT);
            }
        } else {
            Toast.makeText(this, "You haven't picked anything", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Records which row and horizontal list should receive the next picked image or file. It must
     * be called before the picker is launched, because results carry only the request code.
     */
    public void setPos(int pos, RecyclerView rec) {
        this.Pos = pos;
        horizontalRecycler = rec;
    }

    @Override
    public void PickiTonUriReturned() {

    }

    @Override
    public void PickiTonStartListener() {

    }

    @Override
    public void PickiTonProgressUpdate(int i) {
    }

    /**
     * Called when PickiT resolves a single path. A null path, as on failure, is ignored. Otherwise
     * the path is wrapped in a one-element list and sent to the adapter row at Pos.
     */
    @Override
    public void PickiTonCompleteListener(String path, boolean wasDriveFile, boolean wasUnknownProvider, boolean wasSuccessful, String Reason) {

        if (path != null) {
            List<File> list = new ArrayList<>();
            File file = new File(path);
            Integer.parseInt(String.valueOf(file.length() / 1024));
            list.add(file);
            previewFieldsAdapterClass.FilesPath(list, Pos);
        }
    }

    /**
     * Every returned path is wrapped as a File, and the whole list goes to the adapter row at Pos
     * in one call, whatever wasSuccessful says.
     */
    @Override
    public void PickiTonMultipleCompleteListener(ArrayList<String> paths, boolean wasSuccessful, String Reason) {
        paths.toString();
        List<File> list = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            list.add(new File(paths.get(i)));
        }
        previewFieldsAdapterClass.FilesPath(list, Pos);
    }

    /**
     * Binds the views used across the activity. onCreate calls it after setContentView and before
     * any listener is set.
     */
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        view = findViewById(R.id.view);
        showEventRecycler = findViewById(R.id.showEventRecycler);
        btnSave = findViewById(R.id.btnSave);
        tvFolderName = findViewById(R.id.tvFolderName);
        btnAddChildEvents = findViewById(R.id.btnAddChildEvents);
        ivAddChild = findViewById(R.id.ivAddChild);
        childRecycler = findViewById(R.id.childRecycler);
        parent = findViewById(R.id.parent);
        tvUpdatedAt = findViewById(R.id.tvUpdatedAt);
        tvCreatedAt = findViewById(R.id.tvCreatedAt);

    }


}
