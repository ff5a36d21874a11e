/*
 * First step of building a custom template: the user names it and picks fields from a
 * server-supplied list, shown next to six fixed event fields built in code. onCreate builds those
 * fixed fields, then GetTemplateFields fetches the optional fields with the stored token and, on a
 * 200 reply, shows both lists in two-column grids. The optional-field adapter reports checks and
 * unchecks through a listener that keeps currentSelectedItems in step. The next button requires a
 * name and at least one ticked field, then hands the selected fields, the fixed fields and the
 * name to CustomTemplateManageFields.
 */
package app.BrireRix.BrireRix.activity.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.adapter.TemplateDefaultFieldAdapter;
import app.BrireRix.BrireRix.adapter.TemplateFieldsAdapter;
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

public class CreateCustomTemplateFields extends BaseActivity {

    private ImageView btnGoBack;
    private View view;
    private EditText edTemplateName;
    private RecyclerView templateItemRecycler,templateDefaultItemRecycler;
    private LinearLayout btnNext;
    private ImageView btnClose;

    Context mContext;
    /**
     * Server-supplied optional fields; cleared and refilled on a 200 reply, and the same list
     * object is given to TemplateFieldsAdapter.
     */
    List<Datum>templateOptionList = new ArrayList<>();
    TemplateFieldsAdapter templateOptionAdapter;
    TemplateDefaultFieldAdapter templateDefaultFieldAdapter;
    /**
     * Fields the user has ticked, in tick order; in this class it changes only through the
     * adapter's check listener and is read by the next button.
     */
    private List<Datum> currentSelectedItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_custom_template);
        mContext = this;
        initView();
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The close icon on this screen opens the template introduction as a full-screen popup
        // rather than leaving the screen.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.layout_template_introduction, null);
                // The last argument makes the popup focusable, so it takes key input such as back
                // and can be dismissed that way as well as by its own close icon.
                final PopupWindow popupWindow = new PopupWindow(popupView,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, true);

                // This btnClose belongs to the popup layout and shadows the activity field of the
                // same name.
                ImageView btnClose = popupView.findViewById(R.id.btnClose);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                // Shown in the window of the clicked icon, centred with no offset.
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        });

        // Six fixed event fields built locally, never fetched: name, description, and start and
        // end date and time, each required, active and editable. The list is shown by
        // TemplateDefaultFieldAdapter and also sent on as DefaultFields; the next-button listener
        // captures it, so it must stay effectively final.
        List<Datum>defaultOptionList = new ArrayList<>();

        Datum item1 = new Datum();
        item1.setOrderChangeRestriction(false);
        item1.setType("text");
        item1.setKey("EVENT");
        item1.setLabel("Event Name");
        item1.setDisplayFieldType("Event Name");
        item1.setPlaceholder(getString(R.string.AddEventName));
        item1.setDefaultValue("");
        item1.setEditable(true);
        item1.setIcon("fa fa-bullhorn");
        item1.setIsActive(true);
        item1.setActivated(true);
        item1.setRequired(true);
        defaultOptionList.add(item1);

        Datum item2 = new Datum();
        item2.setOrderChangeRestriction(false);
        item2.setType("textarea");
        item2.setKey("EVENT_DESCRIPTION");
        item2.setLabel("Event Description");
        item2.setDisplayFieldType("Event Description");
        item2.setPlaceholder(getString(R.string.AddEventDescription));
        item2.setDefaultValue("");
        item2.setIsActive(true);
        item2.setEditable(true);
        item2.setIcon("fa fa-list-alt");
        item2.setActivated(true);
        item2.setRequired(true);
        defaultOptionList.add(item2);

        Datum item3 = new Datum();
        item3.setOrderChangeRestriction(false);
        // Start and end share the date and time types and icons, and differ only by key, labels
        // and placeholder.
        item3.setType("date");
        item3.setKey("EVENT_START_DATE");
        item3.setLabel("Start Date");
        item3.setDisplayFieldType("Start Date");
        item3.setPlaceholder(getString(R.string.StartDate));
        item3.setDefaultValue("");
        item3.setIsActive(true);
        item3.setActivated(true);
        item3.setRequired(true);
        item3.setEditable(true);
        item3.setIcon("fa fa-calendar-day");
        defaultOptionList.add(item3);

        Datum item4 = new Datum();
        item4.setOrderChangeRestriction(false);
        item4.setType("time");
        item4.setKey("EVENT_START_TIME");
        item4.setLabel("Start Time");
        item4.setDisplayFieldType("Start Time");
        item4.setPlaceholder(getString(R.string.StartTime));
        item4.setDefaultValue("");
        item4.setIsActive(true);
        item4.setActivated(true);
        item4.setRequired(true);
        item4.setEditable(true);
        item4.setIcon("fa fa-clock");
        defaultOptionList.add(item4);

        Datum item5 = new Datum();
        item5.setOrderChangeRestriction(false);
        item5.setType("date");
        item5.setKey("EVENT_END_DATE");
        item5.setLabel("End Date");
        item5.setDisplayFieldType("End Date");
        item5.setPlaceholder(getString(R.string.EndDate));
        item5.setDefaultValue("");
        item5.setIsActive(true);
        item5.setActivated(true);
        item5.setRequired(true);
        item5.setEditable(true);
        item5.setIcon("fa fa-calendar-day");
        defaultOptionList.add(item5);

        Datum item6 = new Datum();
        item6.setOrderChangeRestriction(false);
        item6.setType("time");
        item6.setKey("EVENT_END_TIME");
        item6.setLabel("End Time");
        item6.setDisplayFieldType("End Time");
        item6.setPlaceholder(getString(R.string.EndTime));
        item6.setDefaultValue("");
        item6.setIsActive(true);
        item6.setActivated(true);
        item6.setRequired(true);
        item6.setEditable(true);
        item6.setIcon("fa fa-clock");
        defaultOptionList.add(item6);

        // Called after the fixed list is built because the success path hands that list to the
        // second adapter.
        GetTemplateFields(SaveSharedPreference.getToken(),defaultOptionList);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: a blank name marks the input with an error and focuses it;
                // a named template with no ticked field gets the toast; otherwise the next screen
                // opens. A name of only spaces passes, since isEmpty tests length only.
                String templateName = edTemplateName.getText().toString();
                if (TextUtils.isEmpty(templateName)){
                    edTemplateName.setError(getString(R.string.GiveThisTemplateAName));
                    edTemplateName.requestFocus();
                }else if (currentSelectedItems.size()==0){
                    Toast.makeText(mContext, getString(R.string.TemplateNameValidation), Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent1 = new Intent(mContext,CustomTemplateManageFields.class);
                    // The casts select the Serializable overload of putExtra, which both
                    // ArrayLists satisfy; the selected list goes as it stands, so its order is the
                    // tick order.
                    intent1.putExtra("SelectedFields",(Serializable)currentSelectedItems);
                    intent1.putExtra("DefaultFields", (Serializable)defaultOptionList);
                    intent1.putExtra("TemplateName", templateName);
                    startActivity(intent1);
                }

            }
        });
    }

    /**
     * Fetches the optional fields for the token and, on success, builds both grids;
     * defaultOptionList is passed in because the callback is where both adapters are created.
     */
    private void GetTemplateFields(String token,List<Datum>defaultOptionList) {
        showProgressBar(true);
        Call<TemplateFieldsResponse> responseCall = RestClient.getRetrofit().create(API.class)
                .GetTemplateFields(token);
        responseCall.enqueue(new Callback<TemplateFieldsResponse>() {
            @Override
            public void onResponse(Call<TemplateFieldsResponse> call, Response<TemplateFieldsResponse> response) {
                showProgressBar(false);
                try {

                    final TemplateFieldsResponse templateFieldsResponse = response.body();
                    if (response.code() == 200) {

                        templateOptionList.clear();
                        // A 200 with no body makes getData throw on the null result; the outer
                        // catch only logs it, so no toast appears.
                        templateOptionList.addAll(templateFieldsResponse.getData());

                        templateItemRecycler.setLayoutManager(new GridLayoutManager(mContext,2));
                        // A new adapter is made on each success; its listener adds on check and
                        // removes on uncheck, so currentSelectedItems follows what the adapter
                        // reports.
                        templateOptionAdapter = new TemplateFieldsAdapter(templateOptionList, new TemplateFieldsAdapter.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(Datum item) {
                                currentSelectedItems.add(item);
                            }

                            @Override
                            public void onItemUncheck(Datum item) {
                                currentSelectedItems.remove(item);
                            }
                        });
                        templateItemRecycler.setAdapter(templateOptionAdapter);
                        templateItemRecycler.hasFixedSize();

                        templateDefaultItemRecycler.setLayoutManager(new GridLayoutManager(mContext,2));
                        // The fixed fields get their own adapter in a grid of two columns, so the
                        // six fields fill three rows.
                        templateDefaultFieldAdapter = new TemplateDefaultFieldAdapter(defaultOptionList,mContext);
                        templateDefaultItemRecycler.setAdapter(templateDefaultFieldAdapter);
                        templateDefaultItemRecycler.hasFixedSize();

                    } else if (response.code() == 401) {
                        // Unauthorized: the session is cleared, sign-in opens, and finishAffinity
                        // closes the task so back cannot reach this screen.
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(mContext, SignInActivity.class));
                        finish();
                        finishAffinity();

                    } else {

                        try {
                            // Other codes: the JSON error body's message field is toasted, falling
                            // back to the exception's text when parsing fails.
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
            public void onFailure(Call<TemplateFieldsResponse> call, Throwable t) {
                // Network or conversion failure: the reason is toasted and logged and the progress
                // bar hidden; no retry is made.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        view = findViewById(R.id.view);
        edTemplateName = findViewById(R.id.edTemplateName);
        templateItemRecycler = findViewById(R.id.templateItemRecycler);
        btnNext = findViewById(R.id.btnNext);
        btnClose = findViewById(R.id.btnClose);
    }
}
