/*
 * Shows a preview of one template passed in through the intent: it fetches the template's field
 * list, turns each field into a typed row in a RecyclerView, and decides whether the main button
 * buys the template or uses it. onCreate reads the Datum extra and starts up to two Retrofit
 * calls. GetTemplateDetail fills defaultFields and hands them to setData. For paid templates,
 * StripeCall asks for a payment token, and its answer sets the button label and the purchase icon.
 * setData and GetChildTemplateDetail map each field to a PreviewFieldsItemClass layout constant
 * and append it to the shared itemClasses list, which SetDataOnView binds to a new adapter; a
 * child-template field starts another fetch whose rows are appended to the same list. A button tap
 * opens StripeCheckout or ShowSelectedTemplate depending on the template type at the moment of the
 * tap.
 */
package app.BrireRix.BrireRix.activity.showTemplates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.activity.createevent.ShowSelectedTemplate;
import app.BrireRix.BrireRix.activity.stipe.StripeCheckout;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.PaymentTokenResponse;
import app.BrireRix.BrireRix.api.response.myTemplates.Datum;
import app.BrireRix.BrireRix.api.response.templateDetails.TemplateDetailResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Screen state is kept in fields because the Retrofit callbacks, which run after onCreate returns,
 * read and change it.
 */
public class ShowAvailableTemplateActivity extends BaseActivity {
    private ImageView btnGoBack;
    private TextView tvTemplateName;
    private ImageView btnClose;
    private View view;
    private RecyclerView showSelectedTemplateRecycler;
    private LinearLayout btnCreateTemplate;
    private TextView btnUseTemplate;
    private ImageView ivPurchase;
    Context mContext;
    /**
     * Template summary taken from the launching intent; StripeCall may change its type to
     * "Purchased", and that changes which screen the create button opens.
     */
    Datum availableTemplateDetail = null;
    /**
     * Raw field definitions from the server. GetTemplateDetail appends to this list, and
     * GetChildTemplateDetail replaces its contents with a child template's fields.
     */
    List<app.BrireRix.BrireRix.api.response.templatefield.Datum> defaultFields = new ArrayList<>();
    /**
     * Display rows shared by every fetch: parent rows come first, and rows from each child
     * template are appended after them as their responses arrive.
     */
    List<PreviewFieldsItemClass> itemClasses = new ArrayList<>();
    /**
     * Set only in SetDataOnView; GetChildTemplateDetail notifies it, which relies on setData
     * having built it earlier.
     */
    PreviewFieldsAdapterClass previewFieldsAdapterClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById looks up views in the
        // current content view.
        setContentView(R.layout.activity_show_available_template);
        mContext = this;
        initView();
        try {
            // If the intent carries no extras, the exception is caught here and the field keeps
            // its null start value.
            availableTemplateDetail = getIntent().getExtras().getParcelable("TemplateItem");
        } catch (Exception e) {

        }
        tvTemplateName.setText(availableTemplateDetail.getTemplateName());
        // The detail fetch and the payment-token request run at the same time; each shows the
        // progress bar when it starts and hides it in its own callback.
        GetTemplateDetail(SaveSharedPreference.getToken(), availableTemplateDetail.getId());
        // The comparison ignores case, so "paid" and "Paid" also take the payment path; any other
        // type skips the token request.
        if (availableTemplateDetail.getType().equalsIgnoreCase("PAID")) {
            // amount is sent in cents
            StripeCall(SaveSharedPreference.getToken(), availableTemplateDetail.getId(), availableTemplateDetail.getPrice() * 100.0);
        } else {
            // A free template never calls StripeCall, so the purchase icon is hidden here and
            // nothing shows it again.
            ivPurchase.setVisibility(View.GONE);
        }
        btnCreateTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The type is read when the button is tapped, not in onCreate. If StripeCall has
                // already set it to "Purchased", the tap opens ShowSelectedTemplate instead of
                // checkout.
                if (availableTemplateDetail.getType().equalsIgnoreCase("PAID")) {
                    Intent intent = new Intent(mContext, StripeCheckout.class);
                    intent.putExtra("templateId", availableTemplateDetail.getId());
                    // The price is passed to checkout unscaled; only the token request body
                    // multiplies it by 100 (a price of 2.5 is sent as 250.0 there and as 2.5
                    // here).
                    intent.putExtra("amount", availableTemplateDetail.getPrice());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ShowSelectedTemplate.class);
                    // Empty strings fill the notebook and folder extras, so only TemplateId
                    // carries a value. This key starts with a capital T, while the checkout branch
                    // uses "templateId", so each key must match what its receiving screen reads.
                    intent.putExtra("notebookName", "");

                    intent.putExtra("notebookId", "");
                    intent.putExtra("folderName", "");
                    intent.putExtra("folderId", "");
                    intent.putExtra("TemplateId", availableTemplateDetail.getId());
                    startActivity(intent);
                }

            }
        });

        // Back and close both just finish this activity and return to whichever screen started it.
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Asks the server for a payment token for this template; the reply is used only to set the
     * button label and icon, and the token body itself is not read.
     */
    private void StripeCall(String token, String id, double price) {
        showProgressBar(true);
        JSONObject jsonObject = new JSONObject();
        // org.json's put throws JSONException for a NaN or infinite double; the catch prints the
        // trace and the request is sent without that key.
        try {
            jsonObject.put("template_id", id);
            jsonObject.put("amount", price);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built with org.json and then parsed again into a Gson JsonObject, the type
        // that GetPaymentToken takes.
        JsonParser parser = new JsonParser();
        JsonObject gsonObject = (JsonObject) parser.parse(jsonObject.toString());
        Retrofit retrofit = RestClient.getRetrofit();
        API request = retrofit.create(API.class);

        Call<PaymentTokenResponse> call = request.GetPaymentToken(token, gsonObject);

        call.enqueue(new Callback<PaymentTokenResponse>() {
            @Override
            public void onResponse(Call<PaymentTokenResponse> call, Response<PaymentTokenResponse> response) {
                try {
                    showProgressBar(false);
                    // Only status 200 counts as still payable; any other status, including 401,
                    // goes to the else branch below.
                    if (response.code() == 200) {
                        PaymentTokenResponse success = response.body();
                        // The label set here is what the user sees on the main button; the click
                        // handler still decides its target from the type.
                        btnUseTemplate.setText("Buy Now");
                        ivPurchase.setVisibility(View.VISIBLE);

                    } else {
                        // any non-200 answer means the template is already owned
                        availableTemplateDetail.setType("Purchased");
                        // Changing the type before the user taps makes the create button open the
                        // template directly.
                        btnUseTemplate.setText("Use this Template");
                        ivPurchase.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    // Any exception while reading the response is logged, and the progress bar is
                    // hidden so it does not stay on screen.
                    showProgressBar(false);
                    Log.d("exception", "" + e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<PaymentTokenResponse> call, Throwable t) {
                // When the network call or the body conversion fails, the type stays as it was. A
                // paid template therefore still routes to checkout, and the label and icon keep
                // their layout defaults.
                showProgressBar(false);
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Loads the parent template's components and starts the row mapping. Components are appended
     * without clearing, so calling this twice would duplicate every row.
     */
    private void GetTemplateDetail(String token, String id) {
        showProgressBar(true);
        Retrofit retrofit = RestClient.getRetrofit();
        API request = retrofit.create(API.class);
        Call<TemplateDetailResponse> call = request.GetTemplateDetail(token, id);

        call.enqueue(new Callback<TemplateDetailResponse>() {
            @Override
            public void onResponse(Call<TemplateDetailResponse> call, Response<TemplateDetailResponse> response) {
                showProgressBar(false);
                try {
                    // The body is read before the status check; for non-2xx answers Retrofit gives
                    // a null body, which is only used inside the 200 branch.
                    TemplateDetailResponse success = response.body();
                    if (response.code() == 200) {
                        // If data or components is null, the exception goes to the outer catch,
                        // which logs it, and no rows are built.
                        defaultFields.addAll(success.getData().getComponents());
                        setData(defaultFields);
                    } else if (response.code() == 401) {
                        // A 401 clears the saved session and opens sign-in. finishAffinity then
                        // also finishes the activities below this one in the same task, so back
                        // does not return to a screen that needs a login.
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(mContext, SignInActivity.class));
                        finish();
                        finishAffinity();
                    } else {
                        try {
                            // The error body is expected to be JSON with a "message" key. If it is
                            // not JSON or has no such key, the inner catch shows the exception's
                            // own message instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // The progress bar was already hidden at the top of onResponse; hiding it
                    // again here is harmless.
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }

            }

            @Override
            public void onFailure(Call<TemplateDetailResponse> call, Throwable t) {
                // Network or conversion failures show the throwable's message as a short toast,
                // which may read "null" when the message is empty.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Fetches a nested template by the id stored in a child-template field's default value. Its
     * components replace defaultFields and are mapped to rows appended to itemClasses, and a
     * nested child-template field starts this method again for its own id.
     */
    private void GetChildTemplateDetail(String token, String id) {

        showProgressBar(false);
        Retrofit retrofit = RestClient.getRetrofit();
        API request = retrofit.create(API.class);
        // It uses the same GetTemplateDetail endpoint as the parent fetch, so the response shape
        // and error handling match.
        Call<TemplateDetailResponse> call = request.GetTemplateDetail(token, id);

        call.enqueue(new Callback<TemplateDetailResponse>() {
            @Override
            public void onResponse(Call<TemplateDetailResponse> call, Response<TemplateDetailResponse> response) {
                showProgressBar(false);
                try {
                    TemplateDetailResponse success = response.body();
                    if (response.code() == 200) {
                        List<app.BrireRix.BrireRix.api.response.templatefield.Datum> datums = new ArrayList<>();
                        datums.addAll(success.getData().getComponents());

                        try {
                            // The parent's field definitions are dropped from defaultFields, but
                            // its rows stay in itemClasses, so the screen keeps showing them.
                            defaultFields.clear();
                            defaultFields.addAll(datums);
                            // The adapter exists because setData reached SetDataOnView before this
                            // callback could run: Retrofit delivers callbacks on the main thread,
                            // after setData has returned.
                            previewFieldsAdapterClass.notifyDataSetChanged();
                            for (int i = 0; i < defaultFields.size(); i++) {

                                // In a child template, a required field makes a row only when its
                                // key is PERSON_TAG. A required field with any other key makes no
                                // row, whatever its type.
                                if (defaultFields.get(i).isRequired()) {
                                    if (defaultFields.get(i).getKey().equalsIgnoreCase("PERSON_TAG")) {
                                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventPerson, defaultFields.get(i)));
                                    }
                                } else if (defaultFields.get(i).getType().equalsIgnoreCase("text")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutString, defaultFields.get(i)));


                                } else if (defaultFields.get(i).getType().equalsIgnoreCase("number")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNumber, defaultFields.get(i)));


                                } else if (defaultFields.get(i).getType().equalsIgnoreCase("date")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDate, defaultFields.get(i)));


                                } else if (defaultFields.get(i).getType().equalsIgnoreCase("file")) {

                                    // File, image and color rows are built from two strings (label
                                    // plus placeholder, or label plus default value for color)
                                    // instead of the whole field object.
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDocument, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));


                                } else if (defaultFields.get(i).getType().equalsIgnoreCase("email")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEmail, defaultFields.get(i)));


                                } else if (defaultFields.get(i).getType().equalsIgnoreCase("phonenumber")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPhone, defaultFields.get(i)));


                                } else if (defaultFields.get(i).getType().equalsIgnoreCase("dropdown")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDropdown, defaultFields.get(i)));


                                } else if (defaultFields.get(i).getType().equalsIgnoreCase("persontag")) {
                                    // Here type "persontag" maps to the person layout; setData has
                                    // no branch for this type.
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventPerson, defaultFields.get(i)));

                                } else if (defaultFields.get(i).getType().equalsIgnoreCase("textarea")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNotes, defaultFields.get(i)));
                                } else if (defaultFields.get(i).getType().equalsIgnoreCase("url")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutWeblink, defaultFields.get(i)));

                                } else if (defaultFields.get(i).getType().equalsIgnoreCase("time")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTime, defaultFields.get(i)));

                                } else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutImage, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));


                                } else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutColor, defaultFields.get(i).getLabel(), defaultFields.get(i).getDefaultValue()));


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
                                    // The nested fetch is asynchronous, so its rows are added
                                    // after every row of this loop and after SetDataOnView below
                                    // has run.
                                    String templateId = defaultFields.get(i).getDefaultValue();
                                    GetChildTemplateDetail(SaveSharedPreference.getToken(), templateId);

                                }

                            }


                            // Replaces the adapter with a new one over the whole itemClasses list,
                            // so the parent rows and all child rows show together.
                            SetDataOnView(itemClasses);


                        } catch (Exception e) {
                            // An exception inside the mapping stops the loop, so SetDataOnView is
                            // skipped and the rows added so far appear only after the next adapter
                            // refresh.
                            e.printStackTrace();
                        }


                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            // Non-200 answers are handled the same way as in GetTemplateDetail,
                            // except that 401 has no separate logout branch here.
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
            public void onFailure(Call<TemplateDetailResponse> call, Throwable t) {
                // Only a toast and a log entry are produced on failure; the parent rows already on
                // screen stay as they are.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Maps each entry of defaultFields to a row. Required fields are matched by key to the event
     * layouts, and the rest by type. Example: a required field with key EVENT, an optional number
     * field and an optional child-template field give LayoutEventName, then LayoutNumber, then one
     * child fetch whose rows arrive later.
     */
    public void setData(List<app.BrireRix.BrireRix.api.response.templatefield.Datum> fieldList) {
        try {

            // The loop reads the defaultFields field directly; GetTemplateDetail has just filled
            // it with the same list it passes in.
            for (int i = 0; i < defaultFields.size(); i++) {

                // The required check comes first, so a required field's type is never looked at;
                // its key alone chooses the layout or no layout at all.
                if (defaultFields.get(i).isRequired()) {
                    if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventName, defaultFields.get(i)));


                    } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_DESCRIPTION")) {

                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDescription, defaultFields.get(i)));

                    } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_DATE")) {

                        // Start and end dates share LayoutEventDate, and start and end times share
                        // LayoutEventTime; only the label and placeholder tell the rows apart.
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));


                    } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_START_TIME")) {

                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));

                    } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_DATE")) {

                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventDate, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));

                    } else if (defaultFields.get(i).getKey().equalsIgnoreCase("EVENT_END_TIME")) {

                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventTime, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));

                    } else if (defaultFields.get(i).getKey().equalsIgnoreCase("PERSON_TAG")) {
                        itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEventPerson, defaultFields.get(i)));
                    }
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("text")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutString, defaultFields.get(i)));


                } else if (defaultFields.get(i).getType().equalsIgnoreCase("number")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNumber, defaultFields.get(i)));


                } else if (defaultFields.get(i).getType().equalsIgnoreCase("date")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDate, defaultFields.get(i)));


                } else if (defaultFields.get(i).getType().equalsIgnoreCase("file")) {

                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDocument, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));


                } else if (defaultFields.get(i).getType().equalsIgnoreCase("email")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutEmail, defaultFields.get(i)));


                } else if (defaultFields.get(i).getType().equalsIgnoreCase("phonenumber")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutPhone, defaultFields.get(i)));


                } else if (defaultFields.get(i).getType().equalsIgnoreCase("dropdown")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutDropdown, defaultFields.get(i)));


                } else if (defaultFields.get(i).getType().equalsIgnoreCase("textarea")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutNotes, defaultFields.get(i)));
                } else if (defaultFields.get(i).getType().equalsIgnoreCase("url")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutWeblink, defaultFields.get(i)));

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("time")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutTime, defaultFields.get(i)));

                } else if (defaultFields.get(i).getType().equalsIgnoreCase("image")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutImage, defaultFields.get(i).getLabel(), defaultFields.get(i).getPlaceholder()));


                } else if (defaultFields.get(i).getType().equalsIgnoreCase("color")) {
                    itemClasses.add(new PreviewFieldsItemClass(PreviewFieldsItemClass.LayoutColor, defaultFields.get(i).getLabel(), defaultFields.get(i).getDefaultValue()));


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
                    String templateId = defaultFields.get(i).getDefaultValue();
                    GetChildTemplateDetail(SaveSharedPreference.getToken(), templateId);

                }

            }
            // The adapter is built once, after every parent field is mapped; rows from child
            // templates come later through GetChildTemplateDetail.
            SetDataOnView(itemClasses);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both callers pass itemClasses. The adapter is built on that field directly, and each call
     * replaces the layout manager and the adapter.
     */
    public void SetDataOnView(List<PreviewFieldsItemClass> itemTokenData) {
        showSelectedTemplateRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        previewFieldsAdapterClass = new PreviewFieldsAdapterClass(itemClasses, mContext);
        showSelectedTemplateRecycler.setAdapter(previewFieldsAdapterClass);
    }

    /**
     * Looks up every view used by onCreate and the callbacks; it must run after setContentView and
     * before the views are used.
     */
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        tvTemplateName = findViewById(R.id.tvTemplateName);
        btnClose = findViewById(R.id.btnClose);
        view = findViewById(R.id.view);
        showSelectedTemplateRecycler = findViewById(R.id.showSelectedTemplateRecycler);
        btnCreateTemplate = findViewById(R.id.btnCreateTemplate);
        btnUseTemplate = findViewById(R.id.btnUseTemplate);
        ivPurchase = findViewById(R.id.ivPurchase);
    }
}
