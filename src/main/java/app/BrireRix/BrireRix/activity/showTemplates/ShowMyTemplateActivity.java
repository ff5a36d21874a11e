/*
 * Shows the detail of one saved template: its name and a scrolling list of preview rows, one per
 * field type, with menu actions to edit or delete it and a button that starts a new entry from it.
 * onCreate reads the template passed in the launching intent and asks the server for its fields;
 * setData turns each field into a PreviewFieldsItemClass row and SetDataOnView hands the
 * accumulated rows to the RecyclerView adapter. A field of type child-template makes
 * GetChildTemplateDetail fetch another template by id, append its rows to the same shared list and
 * rebuild the adapter. Deletion goes from the overflow popup to a dimmed confirmation popup and
 * then to DeleteTemplate, which always ends on the dashboard unless the request fails.
 */
package app.BrireRix.BrireRix.activity.showTemplates;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.activity.createevent.ShowSelectedTemplate;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.activity.template.editTemplate.EditTemplateActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.DeleteTemplateResponse;
import app.BrireRix.BrireRix.api.response.myTemplates.Datum;
import app.BrireRix.BrireRix.api.response.templateDetails.TemplateDetailResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that previews one template's fields and offers edit, delete and use actions for it; all
 * network callbacks update the fields declared below, so every step here runs on the main thread.
 */
public class ShowMyTemplateActivity extends BaseActivity {

    /**
     * Views bound in initView; they are null until that method has run, so it must come before any
     * listener or text is set.
     */
    private ImageView btnGoBack,btnMenu;
    private TextView  btnUseTemplate;
    private LinearLayout btnCreateTemplate;
    private TextView tvTemplateName;
    private View view;
    private RecyclerView showSelectedTemplateRecycler;

    /**
     * Adapter created anew by each SetDataOnView call; GetChildTemplateDetail calls
     * notifyDataSetChanged on it, which works because setData has already built it before any
     * child response arrives.
     */
    PreviewFieldsAdapterClass previewFieldsAdapterClass;


    /**
     * Template chosen on the previous screen, read from the "TemplateItem" extra; its name fills
     * the header and its id is sent with the detail, edit, use and delete requests.
     */
    Datum availableTemplateDetail=null;
    /**
     * Preview rows shared by the parent template and every child template; it is only ever
     * appended to, so child rows follow the parent rows in the order their responses arrive.
     */
    List<PreviewFieldsItemClass> itemClasses=new ArrayList<>();

    List<Object> linked=new ArrayList<>();

    /**
     * Raw field list of the template currently being processed: the parent's components after the
     * first response, then replaced wholesale by each child template's components.
     */
    List<app.BrireRix.BrireRix.api.response.templatefield.Datum> defaultFields=new ArrayList<>();

    Context mContext;

    /**
     * Builds the screen, loads the passed template and starts the detail request; the template
     * extra is required, because its name and id are read straight after the lookup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_my_templates);
        // Kept as a field so anonymous listeners and Retrofit callbacks can use this activity as
        // their Context.
        mContext=this;
        initView();
        // Constructed before SaveSharedPreference.getToken is called a few lines below, which
        // reads the saved session token used in every request here.
        new SaveSharedPreference(mContext);
        // A missing or unreadable extra is swallowed here, leaving availableTemplateDetail null,
        // so the header line that follows would then throw.
        try {
            availableTemplateDetail=getIntent().getExtras().getParcelable("TemplateItem");
        }catch (Exception e){
        }
        tvTemplateName.setText(availableTemplateDetail.getTemplateName());

        // Asynchronous; the field list stays empty until the response reaches setData.
        GetTemplateDetail(SaveSharedPreference.getToken(),availableTemplateDetail.getId());


        // Back arrow only closes this screen and returns to whatever launched it.
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The menu icon opens the edit/delete popup anchored below itself.
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPopUpWindow(v);
            }
        });

        // Starts a new entry from this template; the notebook and folder extras are sent empty so
        // the next screen receives no preselected notebook or folder, only the TemplateId.
        btnCreateTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowSelectedTemplate.class);
                intent.putExtra("notebookName", "");
                intent.putExtra("notebookId", "");
                intent.putExtra("folderName", "");
                intent.putExtra("folderId", "");
                intent.putExtra("TemplateId", availableTemplateDetail.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Shows a small focusable dropdown under btnMenu with Edit and Delete rows; each row dismisses
     * the dropdown before acting so it does not remain above the next screen or dialog.
     */
    private void setPopUpWindow(View v) {
        final PopupWindow popupWindow = new PopupWindow(v.getContext());
        LayoutInflater imageLayoutInflater = (LayoutInflater) v.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //Inflate your layout onto your Window
        View popupWindowView = imageLayoutInflater.inflate(R.layout.popup_delete_view, null);
        // Focusable plus outside-touchable with a non-null background lets a tap outside the
        // popup, or the back key, dismiss it.
        popupWindow.setFocusable(true);
        // A transparent drawable keeps only the inflated layout visible while still giving the
        // window a background, which the outside-touch dismissal relies on.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupWindowView);
        RelativeLayout btnEdit = popupWindowView.findViewById(R.id.btnEdit);
        RelativeLayout btnDelete = popupWindowView.findViewById(R.id.btnDelete);
        // getLocationInWindow fills a two-element array with the x and y pixel position of btnMenu
        // in its window; only the y value is used.
        final int[] position = new int[2];

        btnMenu.getLocationInWindow(position);
        int pos_y = (position[1]);
        System.out.println("Position Y:" + pos_y);
        /* Getting target height */
        int height = (getResources().getDisplayMetrics().heightPixels * 2) / 3;
        System.out.println("Height:" + height);
        /* Adjusting Y offset */
        if (pos_y > height) {
            // When the button sits in the lowest third of the screen the popup is raised by 320
            // pixels so it is not pushed off the bottom; for example, with a 1920-pixel-tall
            // display the limit is 1280, so a button at y = 1500 shows the popup 320 pixels
            // higher, while one at y = 400 shows it right below.
            popupWindow.showAsDropDown(btnMenu, 0, -320);
        } else {
            popupWindow.showAsDropDown(btnMenu, 0, 0);
        }

        // Edit opens the editor for the same template id; this activity stays on the back stack
        // underneath.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(mContext, EditTemplateActivity.class);
                intent.putExtra("TemplateId", availableTemplateDetail.getId());
                startActivity(intent);
            }
        });

        // Delete does not remove anything yet; it first asks for confirmation through
        // OpenPopupDelete.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The view passed here is the Delete row, used only as the anchor window for
                // showAtLocation.
                OpenPopupDelete(v,SaveSharedPreference.getToken());

            }
        });
    }

    /**
     * Shows a full-screen, focusable confirmation popup centred over the window of v, with Cancel
     * closing it and Delete starting the server deletion for the current template using the given
     * token.
     */
    public void OpenPopupDelete(View v, String token){
        View popupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_delete_template, null);
        // MATCH_PARENT in both directions makes the popup cover the whole window, and the final
        // true makes it focusable so it takes key and touch input away from the screen behind it.
        PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        LinearLayout btnCancel = popupView.findViewById(R.id.btnCancel);
        LinearLayout btnDelete = popupView.findViewById(R.id.btnDelete);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is started before the popup closes; its result arrives later in
                // DeleteTemplate's callback.
                DeleteTemplate(token,availableTemplateDetail.getId());
                popupWindow.dismiss();
            }
        });

        // Must be shown before the layout params are edited below, because the popup's container
        // view only gets window layout params once it is attached.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        // The parent of the content view is the popup's own window root, whose params control how
        // the window is drawn.
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        // Adding FLAG_DIM_BEHIND with a dimAmount of 0.7 darkens the screen behind the popup to 70
        // percent, where 0 means no dimming and 1 full black; updateViewLayout applies the change
        // to the already visible window.
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Fetches the parent template's fields and feeds them to setData; a 401 status ends the
     * session, and any other non-200 status shows the server's message.
     */
    private void GetTemplateDetail(String token,String id) {
        showProgressBar(true);
        // Retrofit's enqueue runs the request off the main thread and delivers onResponse or
        // onFailure back on it, so the UI calls inside are allowed.
        RestClient.getRetrofit().create(API.class).GetTemplateDetail(token,id).enqueue(new Callback<TemplateDetailResponse>() {
            @Override
            public void onResponse(Call<TemplateDetailResponse> call, Response<TemplateDetailResponse> response) {
                // Hidden first so the spinner stops whatever branch follows, including the
                // exception path.
                showProgressBar(false);
                try {
                    TemplateDetailResponse res = response.body();
                    // Only status 200 is treated as success; body is null for error statuses,
                    // which is why the other branches read errorBody instead.
                    if (response.code() == 200) {
                        // Appended rather than assigned, and setData is given this same list, so
                        // inside setData the linkedFields parameter and the defaultFields field
                        // are one list.
                        defaultFields.addAll(res.getData().getComponents());
                        setData(defaultFields,res.getData().getLinkedTemplates());
                    }
                    else if (response.code() == 401) {
                        // On 401 the stored session is cleared, the sign-in screen is opened, and
                        // finishAffinity closes this activity together with those below it in the
                        // same task, so back cannot return into the signed-out app.
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(mContext, SignInActivity.class));
                        finish();
                        finishAffinity();
                    } else {
                        try {
                            // The error body is expected to be JSON with a "message" key; if it is
                            // not JSON or has no such key, the catch below shows the exception's
                            // own message instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the success body, such as a missing data object,
                    // is only logged, leaving an empty list on screen.
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<TemplateDetailResponse> call, Throwable t) {
                // Network or conversion failure: the Throwable's message is shown briefly and
                // logged under "error_response".
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

/*
get child-template
 */
    private void GetChildTemplateDetail(String token,String id) {
        // Fetches another template by id and appends its fields as extra preview rows; it is
        // reached from setData or, recursively, from itself for every field of type
        // child-template, and each response replaces defaultFields with that template's components
        // before mapping them.
        showProgressBar(false);
        // Uses the same detail endpoint as the parent, so a child template is any template id the
        // server accepts.
        RestClient.getRetrofit().create(API.class).GetTemplateDetail(token,id).enqueue(new Callback<TemplateDetailResponse>() {
            @Override
            public void onResponse(Call<TemplateDetailResponse> call, Response<TemplateDetailResponse> response) {
                showProgressBar(false);
                try {
                    TemplateDetailResponse res = response.body();
                    if (response.code() == 200) {
                        // Components are first copied into a temporary list so the shared
                        // defaultFields can then be cleared and refilled from it.
                        List<app.BrireRix.BrireRix.api.response.templatefield.Datum> defaultFieldschild=new ArrayList<>();
                        defaultFieldschild.addAll(res.getData().getComponents());
                        try {
                            // Clearing drops the parent's raw fields, but rows already built from
                            // them remain in itemClasses, so the list on screen keeps the parent
                            // rows.
                            defaultFields.clear();
                            defaultFields.addAll(defaultFieldschild);
                            // Refreshes the existing adapter with the current itemClasses before
                            // this child's rows are added; SetDataOnView below then swaps in a new
                            // adapter that includes them.
                            previewFieldsAdapterClass.notifyDataSetChanged();
                            // Same type-to-row mapping as setData, except that for required fields
                            // only the PERSON_TAG key produces a row; required EVENT keys in a
                            // child template add nothing.
                            for (int c = 0; c < defaultFields.size(); c++) {
                                // The required check comes first, so a required field is never
                                // matched by type; for example a required field of type text with
                                // key EVENT adds no row here.
                                if (defaultFields.get(c).isRequired() ) {
                                    if (defaultFields.get(c).getKey().equalsIgnoreCase("PERSON_TAG")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventPerson, defaultFields.get(c)));
                                    }
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("text")) {
                                    // Each branch compares the server type string
                                    // case-insensitively, so "Text" and "TEXT" both give a
                                    // LayoutString row; a type matching none of these strings adds
                                    // no row.
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutString, defaultFields.get(c)));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("number")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNumber, defaultFields.get(c)));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("date")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDate, defaultFields.get(c)));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("file")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDocument,defaultFields.get(c).getLabel(),defaultFields.get(c).getPlaceholder()));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("email")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEmail, defaultFields.get(c)));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("phonenumber")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPhone, (defaultFields.get(c))));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("dropdown")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDropdown, (defaultFields.get(c))));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("persontag")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventPerson, (defaultFields.get(c))));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("textarea")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNotes, (defaultFields.get(c))));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("url")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutWeblink, (defaultFields.get(c))));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("time")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTime, (defaultFields.get(c))));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("image")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutImage, (defaultFields.get(c).getLabel()),(defaultFields.get(c).getPlaceholder())));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("color")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutColor, (defaultFields.get(c).getLabel()),(defaultFields.get(c).getDefaultValue())));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("tags")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTag, (defaultFields.get(c))));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("reminder")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutReminder, (defaultFields.get(c))));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("priority")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPriority, (defaultFields.get(c))));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("frequency")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutFrequency, (defaultFields.get(c))));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("location")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutLocation, defaultFields.get(c)));
                                } else if (defaultFields.get(c).getType().equalsIgnoreCase("currency")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutCurrency, defaultFields.get(c)));
                                }else if (defaultFields.get(c).getType().equalsIgnoreCase("child-template")) {
                                    // The child template's id travels in the field's default
                                    // value.
                                    String idd=defaultFields.get(c).getDefaultValue();
                                    GetChildTemplateDetail(SaveSharedPreference.getToken(),idd);
                                }
                            }
                            // Rebuilds the adapter over the whole accumulated itemClasses, so the
                            // screen shows parent rows followed by this child's rows.
                            SetDataOnView(itemClasses);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            // There is no 401 branch here, so an expired session during a child
                            // request only shows the server message instead of signing out.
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

            // A failed child request leaves the rows already shown in place and only reports the
            // error.
            @Override
            public void onFailure(Call<TemplateDetailResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }//GetChildTemplateDetail

    /**
     * Converts the parent template's fields into preview rows appended to itemClasses, then
     * displays them; required fields are matched by their key, optional ones by their type, and
     * child-template fields start a further request for that template's fields.
     */
    public void setData(List<app.BrireRix.BrireRix.api.response.templatefield.Datum>linkedFields,List<Object>linkedTemplates){
        try {

            // Iterates the defaultFields field rather than the parameter; GetTemplateDetail passes
            // defaultFields itself, so both name the same list, and linkedTemplates is not read.
            for (int c = 0; c < defaultFields.size(); c++) {
                // Required fields take only the key-based branches below; a required field whose
                // key matches none of them adds no row.
                if (defaultFields.get(c).isRequired()) {
                    if (defaultFields.get(c).getKey().equalsIgnoreCase("EVENT")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventName, defaultFields.get(c)));

                    } else if (defaultFields.get(c).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDescription, defaultFields.get(c)));

                    } else if (defaultFields.get(c).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate, defaultFields.get(c).getLabel(),(defaultFields.get(c).getPlaceholder())));

                    } else if (defaultFields.get(c).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime, defaultFields.get(c).getLabel(),(defaultFields.get(c).getPlaceholder())));

                    } else if (defaultFields.get(c).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate, defaultFields.get(c).getLabel(),(defaultFields.get(c).getPlaceholder())));

                    } else if (defaultFields.get(c).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime, (defaultFields.get(c).getLabel()),(defaultFields.get(c).getPlaceholder())));

                    } else if (linkedFields.get(c).getKey().equalsIgnoreCase("PERSON_TAG")) {
                        // Reads linkedFields at the same index c, which is the same element
                        // because the caller passes defaultFields as linkedFields.
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventPerson, (linkedFields.get(c))));
                    }
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("text")) {
                    // From here fields are optional and picked by type, compared
                    // case-insensitively; image, file and color rows get only the label plus
                    // placeholder or default value, the others get the whole field.
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutString, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("number")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNumber, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("date")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDate, defaultFields.get(c)));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("file")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDocument, (defaultFields.get(c).getLabel()),defaultFields.get(c).getPlaceholder()));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("email")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEmail, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("phonenumber")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPhone, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("dropdown")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDropdown, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("persontag")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventPerson, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("textarea")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNotes, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("url")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutWeblink, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("time")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTime, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("image")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutImage, (defaultFields.get(c).getLabel()),(defaultFields.get(c).getPlaceholder())));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("color")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutColor, (defaultFields.get(c).getLabel()),(defaultFields.get(c).getDefaultValue())));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("tags")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTag, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("reminder")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutReminder, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("priority")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPriority, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("frequency")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutFrequency, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("location")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutLocation, defaultFields.get(c)));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("currency")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutCurrency, defaultFields.get(c)));
                }else if (defaultFields.get(c).getType().equalsIgnoreCase("child-template")) {
                    // The default value of a child-template field holds the id of the template to
                    // embed.
                    String id=defaultFields.get(c).getDefaultValue();
                    // Runs asynchronously; its rows arrive after this method returns and are
                    // appended after every row built here.
                    GetChildTemplateDetail(SaveSharedPreference.getToken(),id);
                }
            }
                    // Runs once after the loop, so the adapter exists before any child response
                    // calls notifyDataSetChanged on it.
                    SetDataOnView(itemClasses);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Installs a fresh LinearLayoutManager and a new PreviewFieldsAdapterClass on the recycler on
     * each call; the rows displayed are exactly the list passed in, which every caller passes as
     * the shared itemClasses.
     */
    public void SetDataOnView(List<PreviewFieldsItemClass> itemClasses){
        int defaultfieldsize=defaultFields.size();
        int itemClassesSize=itemClasses.size();
        List<PreviewFieldsItemClass> itemClassList = new ArrayList<>();
        try {

            for (int c = 0; c < defaultFields.size(); c++) {
                if (defaultFields.get(c).isRequired()) {
                    if (defaultFields.get(c).getKey().equalsIgnoreCase("EVENT")) {
                        itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventName, defaultFields.get(c)));

                    } else if (defaultFields.get(c).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {
                        itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDescription, defaultFields.get(c)));

                    } else if (defaultFields.get(c).getKey().equalsIgnoreCase("EVENT_START_DATE")) {
                        itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate, defaultFields.get(c).getLabel(),(defaultFields.get(c).getPlaceholder())));

                    } else if (defaultFields.get(c).getKey().equalsIgnoreCase("EVENT_START_TIME")) {
                        itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime, defaultFields.get(c).getLabel(),(defaultFields.get(c).getPlaceholder())));

                    } else if (defaultFields.get(c).getKey().equalsIgnoreCase("EVENT_END_DATE")) {
                        itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate, defaultFields.get(c).getLabel(),(defaultFields.get(c).getPlaceholder())));

                    } else if (defaultFields.get(c).getKey().equalsIgnoreCase("EVENT_END_TIME")) {
                        itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime, (defaultFields.get(c).getLabel()),(defaultFields.get(c).getPlaceholder())));

                    }
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("text")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutString, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("number")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNumber, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("date")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDate, defaultFields.get(c)));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("file")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDocument, (defaultFields.get(c).getLabel()),defaultFields.get(c).getPlaceholder()));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("email")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEmail, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("phonenumber")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPhone, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("dropdown")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDropdown, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("persontag")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventPerson, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("textarea")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNotes, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("url")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutWeblink, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("time")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTime, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("image")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutImage, (defaultFields.get(c).getLabel()),(defaultFields.get(c).getPlaceholder())));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("color")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutColor, (defaultFields.get(c).getLabel()),(defaultFields.get(c).getDefaultValue())));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("tags")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTag, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("reminder")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutReminder, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("priority")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPriority, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("frequency")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutFrequency, (defaultFields.get(c))));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("location")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutLocation, defaultFields.get(c)));
                } else if (defaultFields.get(c).getType().equalsIgnoreCase("currency")) {
                    itemClassList.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutCurrency, defaultFields.get(c)));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // A new layout manager each time resets the list's scroll position to the top whenever a
        // child template's rows are added.
        showSelectedTemplateRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over the caller's list, so rows appended to itemClasses later also
        // reach it through notifyDataSetChanged.
        previewFieldsAdapterClass=new PreviewFieldsAdapterClass(itemClasses,mContext);
        showSelectedTemplateRecycler.setAdapter(previewFieldsAdapterClass);

    }

    /**
     * Asks the server to delete the template with this id; a 200 response always sends the user to
     * the dashboard's template page, with or without a blocking explanation, and any other status
     * only shows the server's message.
     */
    private void DeleteTemplate(String token,String id) {
        showProgressBar(true);
        RestClient.getRetrofit().create(API.class).DeleteTemplate(token,id).enqueue(new Callback<DeleteTemplateResponse>() {
            @Override
            public void onResponse(Call<DeleteTemplateResponse> call, Response<DeleteTemplateResponse> response) {
                showProgressBar(false);
                try {
                    DeleteTemplateResponse res = response.body();
                    // A 200 status alone does not mean deletion happened; the body's isError flag
                    // tells which of the two outcomes applies.
                    if (response.code() == 200) {
                        boolean isError=res.getIsError();
                        if (isError) {
                            // isError true means the server refused the deletion; the dialog's
                            // message tells the user the template is still used by events.
                            AlertDialog.Builder builder = new AlertDialog.Builder(ShowMyTemplateActivity.this);
                            builder.setTitle(R.string.app_name);
                            builder.setIcon(R.mipmap.ic_launcher_new);
                            // Not cancelable, so the dialog can only be closed through OK, which
                            // always leads to the dashboard.
                            builder.setMessage("This template cannot be deleted since you have events using it. Delete events based on this template first then delete the template.")
                                    .setCancelable(false).setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // The "back" extra with value "TemplatePage" is sent to
                                    // DashboardActivity on both outcomes, and finishAffinity
                                    // clears this activity and those below it so back does not
                                    // return to the deleted or refused template.
                                    Intent intent = new Intent(mContext, DashboardActivity.class);
                                    intent.putExtra("back", "TemplatePage");
                                    startActivity(intent);
                                    finishAffinity();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else if(!isError){
                            // On success the server's own message is shown before leaving for the
                            // dashboard.
                            Toast.makeText(mContext, res.getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent =new Intent(mContext,DashboardActivity.class);
                            intent.putExtra("back","TemplatePage");
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                    else  {
                        try {
                            // Same JSON error-body handling as the detail request: the "message"
                            // value is shown, or the parsing exception's message if that fails.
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
            public void onFailure(Call<DeleteTemplateResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Binds the layout's views to the fields; onCreate calls it right after setContentView, before
     * any listener or header text is set, since every findViewById here needs the inflated layout.
     */
    private void initView() {
        btnGoBack=findViewById(R.id.btnGoBack);
        tvTemplateName=findViewById(R.id.tvTemplateName);
        btnMenu=findViewById(R.id.btnMenu);
        view=findViewById(R.id.view);
        showSelectedTemplateRecycler=findViewById(R.id.showSelectedTemplateRecycler);

        btnCreateTemplate=findViewById(R.id.btnCreateTemplate);
        btnUseTemplate=findViewById(R.id.btnUseTemplate);

    }
}
