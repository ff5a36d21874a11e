/*
 * Lists the signed-in user's payment history on its own screen. When the activity is created it
 * requests the full user profile with the stored token and id, keeps only the payment-history part
 * and shows it in a RecyclerView. An empty-state image and text appear when the list comes back
 * empty, when the server returns a non-200 code, or when handling the reply throws. The request
 * runs once per creation, not on each resume, and the back button just finishes the activity.
 */
package app.BrireRix.BrireRix.activity.dashboardhome.account;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.adapter.PaymentHistoryAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.UserProfileResponse;
import app.BrireRix.BrireRix.api.response.paymentresponse.PaymentHistory;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseHistory extends BaseActivity {
    Context mContext;
    private View view;
    private TextView tvNoHistory;
    private ImageView ivErrorImage;
    private ImageView btnGoBack;
    private RecyclerView paymentHistoryRecycler;
    PaymentHistoryAdapter paymentHistoryAdapter;
    private List<PaymentHistory> paymentHistoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_history);
        // Set before anything else uses it, because the preference helper, the toasts and the
        // adapter all take this context.
        mContext = this;
        SaveSharedPreference SaveSharedPreference = new SaveSharedPreference(mContext);
        // Views must be bound before the back listener is attached and before the request, whose
        // callback writes to them.
        initView();
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String token = SaveSharedPreference.getToken();
        String userID = SaveSharedPreference.getId();
        GetUserProfile(token, userID);
    }

    /**
     * Uses the same profile request as the account screen, but only getPaymentHistory() is read
     * from the reply. The waiting dialog is dismissed first in either callback.
     */
    private void GetUserProfile(String token, String userID) {
        showProgressBar(true);
        API apiService = RestClient.getRetrofit()
                .create(API.class);

        Call<UserProfileResponse> call = apiService.GetUserProfile(token, userID);
        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                showProgressBar(false);
                try {
                    UserProfileResponse profileResponse = response.body();
                    if (response.code() == 200) {

                        // Cleared and then refilled so the list mirrors the latest reply. With
                        // zero entries the empty-state views are shown, while one or more entries
                        // hide both.
                        paymentHistoryList.clear();
                        paymentHistoryList.addAll(profileResponse.getPaymentHistory());
                        if (paymentHistoryList.size() == 0) {
                            ivErrorImage.setVisibility(View.VISIBLE);
                            tvNoHistory.setVisibility(View.VISIBLE);
                        } else {
                            ivErrorImage.setVisibility(View.GONE);
                            tvNoHistory.setVisibility(View.GONE);
                        }
                        // A new layout manager and adapter are set on each success, even when the
                        // list is empty, so the recycler never keeps older rows.
                        paymentHistoryRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        paymentHistoryAdapter = new PaymentHistoryAdapter(paymentHistoryList, mContext);
                        paymentHistoryRecycler.setAdapter(paymentHistoryAdapter);


                    } else {
                        // Any non-200 code, including 401, is treated as having no history. The
                        // empty state appears and the server's message, or the parse exception's
                        // text, is shown as a toast; the session is left as it is.
                        ivErrorImage.setVisibility(View.VISIBLE);
                        tvNoHistory.setVisibility(View.VISIBLE);

                        try {
                            JSONObject errors = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, errors.get("message").toString(), Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ex) {
                    // A null body or null payment history ends here. It is logged and the empty
                    // state is shown.
                    ivErrorImage.setVisibility(View.VISIBLE);
                    tvNoHistory.setVisibility(View.VISIBLE);
                    Log.d("exception", "" + ex.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                // On a network failure only a toast is shown, and the empty-state views keep their
                // layout visibility.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }// close get user profile method


    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        view = findViewById(R.id.view);
        paymentHistoryRecycler =findViewById(R.id.paymentHistoryRecycler);
        ivErrorImage=findViewById(R.id.ivErrorImage);
        tvNoHistory=findViewById(R.id.tvNoHistory);
    }
}// close activity
