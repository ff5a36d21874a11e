/*
 * Loads four template lists (available, own, premium and paid) and shows each in its own
 * three-column grid. onCreate binds the views and sets mContext, then starts four Retrofit
 * requests that each use the token saved in SaveSharedPreference. The requests run independently,
 * so their callbacks may arrive in any order. Each callback does one of three things: it replaces
 * one list field and installs a fresh adapter over it, it reveals that section's empty label, or
 * it toasts the server's error message. All four requests use showProgressBar to show and hide the
 * WaitingDialog. The back button closes the screen and the create button opens
 * CreateCustomTemplateFields.
 */
package app.BrireRix.BrireRix.activity.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import app.BrireRix.BrireRix.adapter.AvailableTemplateAdapter;
import app.BrireRix.BrireRix.adapter.MyTemplateAdapter;
import app.BrireRix.BrireRix.adapter.PaidTemplateAdapter;
import app.BrireRix.BrireRix.adapter.PremiumTemplateAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.myTemplates.Datum;
import app.BrireRix.BrireRix.api.response.myTemplates.MyTemplatesResponse;
import app.BrireRix.BrireRix.extras.WaitingDialog;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllTemplateActivity extends BaseActivity {

    private ImageView btnGoBack;
    private View view;
    private RelativeLayout btnFilter;
    private ImageView ivArrow;
    private RecyclerView myTemplateRecycler;
    private RecyclerView premiumTemplateRecycler;
    private LinearLayout btnCreateTemplate;
    private RecyclerView availableTemplateRecycler;
    private TextView tvNoPaidTemplateFound;
    private RecyclerView paidTemplateRecycler;
    private TextView tvNoAvailableTemplateFound;
    private TextView tvNoMyTemplateFound,tvNoPremiumTemplateFound;
    /**
     * Set in onCreate before any request starts. showProgressBar, the toasts and the adapters all
     * read it, so it is null until then.
     */
    Context mContext;
    /**
     * Each list belongs to one request: that request's success path clears and refills it, and the
     * grid's adapter is built around this same list object.
     */
    List<Datum> myTemplateList = new ArrayList<>();
    MyTemplateAdapter myTemplateAdapter;
    List<Datum> availableTemplateList = new ArrayList<>();
    List<Datum> premiumTemplateList = new ArrayList<>();
    List<Datum> paidTemplateList = new ArrayList<>();
    AvailableTemplateAdapter availableTemplateAdapter;
    PaidTemplateAdapter paidTemplateAdapter;
    PremiumTemplateAdapter premiumTemplateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_template);

        // Runs right after setContentView because findViewById only finds views in the layout just
        // inflated. The listeners attached below need these fields to be non-null.
        initView();
        // Must be set before the four requests, because each one calls showProgressBar(true) at
        // once, which passes mContext to WaitingDialog.
        mContext = AllTemplateActivity.this;

        // The four calls are enqueued back to back and run asynchronously, so their callbacks can
        // arrive in any order. Each call reads the token from SaveSharedPreference again.
        GetAvailableTemplate(SaveSharedPreference.getToken());
        GetMyTemplates(SaveSharedPreference.getToken());
        GetPremiumTemplate(SaveSharedPreference.getToken());
        GetPaidTemplate(SaveSharedPreference.getToken());




        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnCreateTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens CreateCustomTemplateFields on top of this screen without asking for a
                // result.
                startActivity(new Intent(mContext,CreateCustomTemplateFields.class));
            }
        });
    }
    /**
     * Fetches the user's own templates into myTemplateRecycler. The dialog is shown before the
     * call and hidden again in every callback path. Retrofit on Android delivers onResponse and
     * onFailure on the main thread, which is why views are changed directly inside them.
     */
    private void GetMyTemplates(String token) {
        showProgressBar(true);
        retrofit2.Call<MyTemplatesResponse> call = RestClient.getRetrofit().create(API.class).GetMyTemplates(token);
        call.enqueue(new Callback<MyTemplatesResponse>() {
            @Override
            public void onResponse(retrofit2.Call<MyTemplatesResponse> call, Response<MyTemplatesResponse> response) {
                showProgressBar(false);
                try {
                    MyTemplatesResponse data = response.body();
                    // Only status 200 counts as success; any other code, including other 2xx
                    // codes, takes the error branch. A 200 with a missing body or data list throws
                    // on the next line and ends in the outer catch, which only logs.
                    if (response.code() == 200) {

                        if (data.getData().size() != 0) {
                            myTemplateList.clear();
                            myTemplateList.addAll(data.getData());
                            // A new three-column GridLayoutManager and a new adapter are installed
                            // on every success. With 7 templates, for example, the grid shows rows
                            // of 3, 3 and 1.
                            myTemplateRecycler.setLayoutManager(new GridLayoutManager(mContext,3));
                            myTemplateAdapter = new MyTemplateAdapter(myTemplateList,mContext);
                            myTemplateRecycler.setAdapter(myTemplateAdapter);

                        } else {
                            // An empty list only reveals the label; the recycler and
                            // myTemplateList are left as they were.
                            tvNoMyTemplateFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        try {
                            // For non-200 codes Retrofit leaves body() null and puts the payload
                            // in errorBody(). That payload is parsed as JSON and its "message"
                            // value is toasted. A non-JSON body or a missing key throws, and the
                            // exception's own message is toasted instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Reached when a 200 response cannot be read. The user sees nothing; the error
                    // is only logged and the dialog is hidden again.
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<MyTemplatesResponse> call, Throwable t) {
                // onFailure covers requests that produced no usable HTTP response, such as network
                // errors. Prefixing "" turns a null message into the text "null" instead of
                // passing null to the toast.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }
    /**
     * Same flow as GetMyTemplates, for paid templates: it fills paidTemplateList and
     * paidTemplateRecycler, or reveals tvNoPaidTemplateFound when the list is empty.
     */
    private void GetPaidTemplate(String token) {
        showProgressBar(true);
        retrofit2.Call<MyTemplatesResponse> call = RestClient.getRetrofit().create(API.class).GetPaidTemplate(token);
        call.enqueue(new Callback<MyTemplatesResponse>() {
            @Override
            public void onResponse(retrofit2.Call<MyTemplatesResponse> call, Response<MyTemplatesResponse> response) {
                showProgressBar(false);
                try {
                    MyTemplatesResponse data = response.body();
                    if (response.code() == 200) {

                        if (data.getData().size() != 0) {
                            paidTemplateList.clear();
                            paidTemplateList.addAll(data.getData());
                            paidTemplateRecycler.setLayoutManager(new GridLayoutManager(mContext,3));
                            paidTemplateAdapter = new PaidTemplateAdapter(paidTemplateList,mContext);
                            paidTemplateRecycler.setAdapter(paidTemplateAdapter);
                        } else {
                            tvNoPaidTemplateFound.setVisibility(View.VISIBLE);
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
            public void onFailure(retrofit2.Call<MyTemplatesResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }
    /**
     * Same flow as GetMyTemplates, for premium templates: it fills premiumTemplateList and
     * premiumTemplateRecycler, or reveals tvNoPremiumTemplateFound when the list is empty.
     */
    private void GetPremiumTemplate(String token) {
        showProgressBar(true);
        retrofit2.Call<MyTemplatesResponse> call = RestClient.getRetrofit().create(API.class).GetPremiumTemplate(token);
        call.enqueue(new Callback<MyTemplatesResponse>() {
            @Override
            public void onResponse(retrofit2.Call<MyTemplatesResponse> call, Response<MyTemplatesResponse> response) {
                showProgressBar(false);
                try {
                    MyTemplatesResponse data = response.body();
                    if (response.code() == 200) {

                        if (data.getData().size() != 0) {
                            premiumTemplateList.clear();
                            premiumTemplateList.addAll(data.getData());
                            premiumTemplateRecycler.setLayoutManager(new GridLayoutManager(mContext,3));
                            premiumTemplateAdapter = new PremiumTemplateAdapter(premiumTemplateList,mContext);
                            premiumTemplateRecycler.setAdapter(premiumTemplateAdapter);
                        } else {
                            tvNoPremiumTemplateFound.setVisibility(View.VISIBLE);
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
            public void onFailure(retrofit2.Call<MyTemplatesResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }
    /**
     * Same flow as GetMyTemplates, for available templates: it fills availableTemplateList and
     * availableTemplateRecycler, or reveals tvNoAvailableTemplateFound when the list is empty.
     */
    private void GetAvailableTemplate(String token) {
        showProgressBar(true);
        retrofit2.Call<MyTemplatesResponse> call = RestClient.getRetrofit().create(API.class).GetAvailableTemplate(token);
        call.enqueue(new Callback<MyTemplatesResponse>() {
            @Override
            public void onResponse(retrofit2.Call<MyTemplatesResponse> call, Response<MyTemplatesResponse> response) {
                showProgressBar(false);
                try {
                    MyTemplatesResponse data = response.body();
                    if (response.code() == 200) {

                        if (data.getData().size() != 0) {
                            availableTemplateList.clear();
                            availableTemplateList.addAll(data.getData());
                            availableTemplateRecycler.setLayoutManager(new GridLayoutManager(mContext,3));
                            availableTemplateAdapter = new AvailableTemplateAdapter(availableTemplateList,mContext);
                            availableTemplateRecycler.setAdapter(availableTemplateAdapter);
                        } else {
                            tvNoAvailableTemplateFound.setVisibility(View.VISIBLE);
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
            public void onFailure(retrofit2.Call<MyTemplatesResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Overrides BaseActivity so the dialog is tied to this activity: true shows WaitingDialog with
     * mContext, false dismisses it. All four requests call it on start and again on completion.
     */
    @Override
    public void showProgressBar(boolean show) {
        if (show) {
            WaitingDialog.show(mContext);
        } else {
            WaitingDialog.dismiss();
        }
    }
    /**
     * Builds a filter popup from popup_filter_view and anchors it to the given view. It is 500
     * pixels wide and as tall as its content, and showAsDropDown shifts it 300 pixels left of the
     * anchor's left edge.
     */
    private void setPopUpWindow(View view) {
        // Because the layout is inflated with a null parent, the root's XML layout params are
        // dropped, and the PopupWindow size set below decides the dimensions.
        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_filter_view, null);

        RelativeLayout btnAll = popupView.findViewById(R.id.btnAll);
        RelativeLayout btnFavourite = popupView.findViewById(R.id.btnFavourite);
        RelativeLayout btnCustom = popupView.findViewById(R.id.btnCustom);
        int width = 500;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        boolean focusable = true; // lets taps outside the popup also dismiss it
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);
        // show the popup window below the anchor view
        popupWindow.showAsDropDown(view, -300, 0);

    }

    /**
     * Caches the view references once. Each id must exist in activity_all_template, otherwise the
     * matching field stays null.
     */
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        view =  findViewById(R.id.view);
        btnFilter = findViewById(R.id.btnFilter);
        ivArrow = findViewById(R.id.ivArrow);
        myTemplateRecycler = findViewById(R.id.myTemplateRecycler);
        premiumTemplateRecycler = findViewById(R.id.premiumTemplateRecycler);
        btnCreateTemplate = findViewById(R.id.btnCreateTemplate);
        availableTemplateRecycler = findViewById(R.id.availableTemplateRecycler);
        tvNoPaidTemplateFound = findViewById(R.id.tvNoPaidTemplateFound);
        paidTemplateRecycler = findViewById(R.id.paidTemplateRecycler);
        tvNoAvailableTemplateFound = findViewById(R.id.tvNoAvailableTemplateFound);
        tvNoMyTemplateFound = findViewById(R.id.tvNoMyTemplateFound);
        tvNoPremiumTemplateFound = findViewById(R.id.tvNoPremiumTemplateFound);
    }
}
