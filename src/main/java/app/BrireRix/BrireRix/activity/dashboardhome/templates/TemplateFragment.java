/*
 * Shows a templates dashboard screen with four 3-column grids: available, my, paid and premium
 * templates. onCreateView inflates the layout, binds views through initView and hides every "see
 * all" button. It then sends four asynchronous Retrofit requests, each carrying the stored token.
 * Each callback fills only its own list, builds a fresh adapter and shows either the "see all"
 * button or the "none found" text. Each request shows the shared waiting dialog, and each callback
 * dismisses it. Only the available-templates request treats a 401 response as a logout.
 */
package app.BrireRix.BrireRix.activity.dashboardhome.templates;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.activity.template.AvailableTemplateActivity;
import app.BrireRix.BrireRix.activity.template.CreateCustomTemplateFields;
import app.BrireRix.BrireRix.activity.template.MyTemplateActivity;
import app.BrireRix.BrireRix.activity.template.PaidTemplateActivity;
import app.BrireRix.BrireRix.activity.template.PremiumTemplateActivity;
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

public class TemplateFragment extends Fragment {
    /**
     * initView assigns this field the child with id "view", not the inflated root; onCreateView
     * works on a local variable of the same name that shadows it.
     */
    private View view;
    private RelativeLayout btnCreateTemplate;
    private ImageView ivCreateNotebook;
    private LinearLayout btnSeeAllAvailable,btnSeeAllPaid,btnSeeAllMy,btnSeeAllPremium;
    private RecyclerView availableTemplateRecycler,myTemplateRecycler,premiumTemplateRecycler,paidTemplateRecycler;
    private TextView tvNoPremiumTemplateFound,tvNoPaidTemplateFound,tvNoAvailableTemplateFound,tvNoMyTemplateFound;
    /**
     * Each list is written only by its own request callback and is passed to the adapter that
     * callback creates, so the grid shows this list instance.
     */
    List<Datum> myTemplateList=new ArrayList<>();
    List<Datum> availableTemplateList=new ArrayList<>();
    List<Datum> premiumTemplateList=new ArrayList<>();
    List<Datum> paidTemplateList=new ArrayList<>();
    /**
     * These adapters are set only after a 200 response with a non-empty list; until then each grid
     * has no adapter at all.
     */
    MyTemplateAdapter myTemplateAdapter;
    AvailableTemplateAdapter availableTemplateAdapter;
    PremiumTemplateAdapter premiumTemplateAdapter;
    PaidTemplateAdapter paidTemplateAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View view=inflater.inflate(R.layout.fragment_template,container,false);
        // This must run before the visibility calls below, because the button fields are null
        // until initView looks them up.
        initView(view);
        SaveSharedPreference saveSharedPreference=new SaveSharedPreference(getActivity());
        // Every "see all" button starts hidden, so it is shown only after its section receives at
        // least one template.
        btnSeeAllPaid.setVisibility(View.GONE);
        btnSeeAllAvailable.setVisibility(View.GONE);
        btnSeeAllMy.setVisibility(View.GONE);
        btnSeeAllPremium.setVisibility(View.GONE);
        // The four calls are only enqueued here and do not wait for each other, so responses can
        // arrive in any order; each callback touches only its own list, grid and buttons.
        GetAvailableTemplate(saveSharedPreference.getToken());
        GetMyTemplates(saveSharedPreference.getToken());
        GetPaidTemplate(saveSharedPreference.getToken());
        GetPremiumTemplate(saveSharedPreference.getToken());
        // The "see all" handlers open full-list screens with a plain Intent and no extras, so
        // those screens get their data elsewhere.
        btnSeeAllAvailable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AvailableTemplateActivity.class));
            }
        });
        btnSeeAllPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PaidTemplateActivity.class));
            }
        });
        btnSeeAllMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyTemplateActivity.class));
            }
        });
        btnSeeAllPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PremiumTemplateActivity.class));
            }
        });
        // The create button opens the custom template field screen.
        btnCreateTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CreateCustomTemplateFields.class));
            }
        });

        return view;
    }

    /**
     * Loads paid templates into the paid grid; the steps are the same as for the my and premium
     * templates, apart from the endpoint and the views they touch.
     */
    private void GetPaidTemplate(String token) {
        showProgressBar(true);
        API api= RestClient.getRetrofit().create(API.class);
        api.GetPaidTemplate(token).enqueue(new Callback<MyTemplatesResponse>() {
            @Override
            public void onResponse(Call<MyTemplatesResponse> call, Response<MyTemplatesResponse> response) {
                // Dismissing first means the dialog is hidden on the success and error paths and
                // before any exception from the code below.
                showProgressBar(false);
                try {
                    // Retrofit gives a null body for non-2xx codes, so the body is read only in
                    // the 200 branch; a 200 with a null body throws a NullPointerException that
                    // the outer catch only logs.
                    MyTemplatesResponse myTemplatesResponse =  response.body();
                    if (response.code()==200){
                        // An empty list shows the "none found" text; the non-empty branch leaves
                        // that text at whatever visibility the layout gave it.
                        if (myTemplatesResponse.getData().size()!=0){
                            // Clearing before addAll keeps a repeated call from doubling entries;
                            // for example, two responses of 5 items leave 5, not 10.
                            paidTemplateList.clear();
                            paidTemplateList.addAll(myTemplatesResponse.getData());

                            // The layout manager and adapter are rebuilt on each successful
                            // response, so 7 items show as rows of 3, 3 and 1.
                            paidTemplateRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                            paidTemplateAdapter = new PaidTemplateAdapter(paidTemplateList, getActivity());
                            paidTemplateRecycler.setAdapter(paidTemplateAdapter);
                            btnSeeAllPaid.setVisibility(View.VISIBLE);

                        } else {
                            tvNoPaidTemplateFound.setVisibility(View.VISIBLE);
                            btnSeeAllPaid.setVisibility(View.GONE);
                        }
                    } else {
                        // The error body is expected to be JSON with a "message" key; a non-JSON
                        // body or a missing key throws, and that exception's message is toasted
                        // instead.
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            // Reading the error body with string() consumes it, so it can be
                            // parsed only once per response.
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
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    /**
     * Loads the user's own templates into the my-templates grid, using the same flow as the paid
     * request with the my-template list, adapter and views.
     */
    private void GetMyTemplates(String token) {
        showProgressBar(true);
        API api= RestClient.getRetrofit().create(API.class);
        api.GetMyTemplates(token).enqueue(new Callback<MyTemplatesResponse>() {
            @Override
            public void onResponse(Call<MyTemplatesResponse> call, Response<MyTemplatesResponse> response) {
                showProgressBar(false);
                try {
                    MyTemplatesResponse myTemplatesResponse =  response.body();
                    if (response.code()==200){
                        // With no items, the "no my templates" text is shown and "see all" stays
                        // hidden.
                        if (myTemplatesResponse.getData().size()!=0){
                            myTemplateList.clear();
                            myTemplateList.addAll(myTemplatesResponse.getData());

                            myTemplateRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                            myTemplateAdapter = new MyTemplateAdapter(myTemplateList, getActivity());
                            myTemplateRecycler.setAdapter(myTemplateAdapter);
                            btnSeeAllMy.setVisibility(View.VISIBLE);

                        } else {
                            tvNoMyTemplateFound.setVisibility(View.VISIBLE);
                            btnSeeAllMy.setVisibility(View.GONE);
                        }
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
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
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    /**
     * Loads premium templates into the premium grid, using the same flow as the paid request with
     * the premium list, adapter and views.
     */
    private void GetPremiumTemplate(String token) {
        showProgressBar(true);
        API api= RestClient.getRetrofit().create(API.class);
        api.GetPremiumTemplate(token).enqueue(new Callback<MyTemplatesResponse>() {
            @Override
            public void onResponse(Call<MyTemplatesResponse> call, Response<MyTemplatesResponse> response) {
                showProgressBar(false);
                try {
                    MyTemplatesResponse myTemplatesResponse =  response.body();
                    if (response.code()==200){
                        // With no items, the "no premium templates" text is shown and "see all"
                        // stays hidden.
                        if (myTemplatesResponse.getData().size()!=0){
                            premiumTemplateList.clear();
                            premiumTemplateList.addAll(myTemplatesResponse.getData());

                            premiumTemplateRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                            premiumTemplateAdapter = new PremiumTemplateAdapter(premiumTemplateList, getActivity());
                            premiumTemplateRecycler.setAdapter(premiumTemplateAdapter);
                            btnSeeAllPremium.setVisibility(View.VISIBLE);

                        } else {
                            tvNoPremiumTemplateFound.setVisibility(View.VISIBLE);
                            btnSeeAllPremium.setVisibility(View.GONE);
                        }
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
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
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    /**
     * Loads available templates and also handles a 401 response by signing the user out, which the
     * other three requests route to the generic error toast.
     */
    private void GetAvailableTemplate(String token) {
        showProgressBar(true);
        API api= RestClient.getRetrofit().create(API.class);
        api.GetAvailableTemplate(token).enqueue(new Callback<MyTemplatesResponse>() {
            @Override
            public void onResponse(Call<MyTemplatesResponse> call, Response<MyTemplatesResponse> response) {
                showProgressBar(false);
                try {
                    MyTemplatesResponse myTemplatesResponse =  response.body();
                    // A non-empty list goes to the available grid; an empty one shows its "none
                    // found" text.
                    if (response.code()==200){
                        if (myTemplatesResponse.getData().size()!=0){
                            availableTemplateList.clear();
                            availableTemplateList.addAll(myTemplatesResponse.getData());

                            availableTemplateRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                            availableTemplateAdapter = new AvailableTemplateAdapter(availableTemplateList, getActivity());
                            availableTemplateRecycler.setAdapter(availableTemplateAdapter);
                            btnSeeAllAvailable.setVisibility(View.VISIBLE);

                        } else {
                            tvNoAvailableTemplateFound.setVisibility(View.VISIBLE);
                            btnSeeAllAvailable.setVisibility(View.GONE);
                        }
                    } else if (response.code()==401){
                        SaveSharedPreference.Logout();
                        // The sign-in screen is started before the activity finishes, so it is
                        // launched from an activity that is still alive.
                        startActivity(new Intent(getActivity(), SignInActivity.class));
                        getActivity().finish();
                        // finishAffinity also closes the activities below this one that share its
                        // affinity, so Back from sign-in does not return into the old session.
                        getActivity().finishAffinity();
                    } else{
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    // Exceptions from the body, list or adapter work are logged only; the dialog
                    // dismiss is repeated here, though it already ran at the start of the
                    // callback.
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<MyTemplatesResponse> call, Throwable t) {
                // A toast and a log entry are the only feedback on failure; the section keeps its
                // hidden "see all" button and any earlier grid contents.
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    /**
     * The dialog is handled only through WaitingDialog's static show and dismiss; with four
     * requests in flight there are four show calls and four dismiss calls, made in the order the
     * callbacks return.
     */
    public void showProgressBar(boolean show) {
        if (show) {
            WaitingDialog.show(getActivity());
        } else {
            WaitingDialog.dismiss();
        }
    }
    /**
     * Every lookup uses the inflated root passed in, so it must be called with the view from
     * onCreateView before any field below is used.
     */
    private void initView(View view) {
        this.view=view.findViewById(R.id.view);
        btnCreateTemplate=view.findViewById(R.id.btnCreateTemplate);
        ivCreateNotebook=view.findViewById(R.id.ivCreateNotebook);
        // The four grids get their layout manager only inside their success callbacks, not here.
        availableTemplateRecycler=view.findViewById(R.id.availableTemplateRecycler);
        myTemplateRecycler=view.findViewById(R.id.myTemplateRecycler);
        premiumTemplateRecycler=view.findViewById(R.id.premiumTemplateRecycler);
        // The "none found" texts are only ever made visible by the callbacks, never hidden, so
        // their starting visibility comes from the layout.
        tvNoMyTemplateFound=view.findViewById(R.id.tvNoMyTemplateFound);
        tvNoPaidTemplateFound=view.findViewById(R.id.tvNoPaidTemplateFound);
        paidTemplateRecycler=view.findViewById(R.id.paidTemplateRecycler);
        tvNoAvailableTemplateFound=view.findViewById(R.id.tvNoAvailableTemplateFound);
        tvNoPremiumTemplateFound=view.findViewById(R.id.tvNoPremiumTemplateFound);
        btnSeeAllAvailable=view.findViewById(R.id.btnSeeAllAvailable);
        btnSeeAllPaid=view.findViewById(R.id.btnSeeAllPaid);
        btnSeeAllMy=view.findViewById(R.id.btnSeeAllMy);
        btnSeeAllPremium=view.findViewById(R.id.btnSeeAllPremium);
    }
}
