/*
 * Runs a card payment for one template through Stripe and then records it with the app backend.
 * onCreate reads the template id and amount from the Intent, and StripeCall asks the backend for a
 * PaymentIntent client secret. Only once that secret arrives does startCheckout wire the pay
 * button, which confirms the payment with the card entered in the widget. Stripe hands the outcome
 * back through onActivityResult to PaymentResultCallback. A succeeded intent is serialized to JSON
 * and posted by PaymentInfoSend, whose reply fills a receipt popup that returns to the dashboard
 * on close or after ten seconds.
 */
package app.BrireRix.BrireRix.activity.stipe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.PaymentTokenResponse;
import app.BrireRix.BrireRix.api.response.paymentresponse.Data;
import app.BrireRix.BrireRix.api.response.paymentresponse.PaymentInfoResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardInputWidget;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * State shared between steps: paymentIntentClientSecret links StripeCall to the pay click,
 * payButtonView links the pay click to the receipt popup, and amount links the extras to both the
 * request and the popup.
 */
public class StripeCheckout extends BaseActivity {

    Context mContext;
    private Stripe stripe;
    /**
     * Set from the backend's token response in StripeCall; confirmPayment in startCheckout reads
     * it.
     */
    private String paymentIntentClientSecret;
    private LinearLayout btnGoBack;
    private ImageView demo;
    String orderId = "";
    String templateId = "";
    /**
     * Kept in major units as read from the extras; it is scaled by 100 only for the request, and
     * OpenPopup shows the unscaled value.
     */
    double amount = 0;
    private CardInputWidget cardInputWidget;
    private Button payButton;
    /**
     * Captured when the pay button is clicked so OpenPopup can anchor the popup window to it.
     */
    View payButtonView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stripe_checkout);
        mContext = StripeCheckout.this;
        SaveSharedPreference saveSharedPreference = new SaveSharedPreference(mContext);
        initView();
        // If the Intent carries no extras, the resulting exception is swallowed and templateId
        // stays "" and amount stays 0.
        try {
            Bundle bundle = getIntent().getExtras();
            templateId = bundle.getString("templateId");
            amount = bundle.getDouble("amount");
        } catch (Exception e) {
        }

        // Created before the token request because both startCheckout and onActivityResult depend
        // on this instance.
        stripe = new Stripe(
                getApplicationContext(),
                "YOUR_STRIPE_PUBLISHABLE_KEY"
        );

        // the amount is sent in cents
        StripeCall(SaveSharedPreference.getToken(), templateId, amount * 100);

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Returns without calling super, so the system back key does nothing here and only btnGoBack
     * leaves the screen.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * The amount arrives already scaled; for example, 12.5 from the extras is sent as 1250.0. The
     * body is built with org.json and reparsed into a Gson JsonObject, which is the form the
     * Retrofit call takes.
     */
    private void StripeCall(String Token, String templateId, double amount) {
        showProgressBar(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("template_id", templateId);
            jsonObject.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
        RestClient.getRetrofit().create(API.class).GetPaymentToken(Token, gsonObject).enqueue(new Callback<PaymentTokenResponse>() {
            @Override
            public void onResponse(Call<PaymentTokenResponse> call, retrofit2.Response<PaymentTokenResponse> response) {
                try {
                    showProgressBar(false);
                    // Only status 200 counts as success. Any other code shows the "message" field
                    // from the error body and closes the screen, but closes it only if that body
                    // parses.
                    if (response.code() == 200) {
                        PaymentTokenResponse tokkenresponse = response.body();

                        paymentIntentClientSecret = tokkenresponse.getClientSecret();
                        // Until this runs, this class sets no click listener on the pay button, so
                        // payment cannot start without a client secret.
                        startCheckout();

                    } else {
                        try {
                            JSONObject errorasusername = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, errorasusername.get("message").toString(), Toast.LENGTH_LONG).show();
                            finish();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    showProgressBar(false);
                    Log.d("exception", "" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<PaymentTokenResponse> call, Throwable t) {
                showProgressBar(false);
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Posts the confirmed PaymentIntent JSON to the backend. Unlike StripeCall, a non-200 reply
     * shows the error message but keeps the screen open.
     */
    public void PaymentInfoSend(String Token, JsonObject gsonObject) {
        showProgressBar(true);
        RestClient.getRetrofit().create(API.class).SendPaymentInfo(Token, gsonObject).enqueue(new Callback<PaymentInfoResponse>() {
            @Override
            public void onResponse(Call<PaymentInfoResponse> call, retrofit2.Response<PaymentInfoResponse> response) {
                showProgressBar(false);
                try {
                    PaymentInfoResponse paymentInfoResponse = response.body();
                    if (response.code() == 200) {
                        Toast.makeText(mContext, paymentInfoResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        // payButtonView was set by the pay click that led to this call, so the
                        // popup anchors to that button.
                        OpenPopup(payButtonView,paymentInfoResponse.getData());

                    } else {

                        try {
                            JSONObject errorasusername = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, errorasusername.get("message").toString(), Toast.LENGTH_LONG).show();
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
            public void onFailure(Call<PaymentInfoResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Looks the button up again rather than using the field filled by initView.
     */
    private void startCheckout() {
        Button payButton = findViewById(R.id.payButton);
        payButton.setOnClickListener((view) -> {

            payButtonView = view;
            // The card widget gives null params when the entered card details are incomplete or
            // invalid, and in that case the click does nothing.
            PaymentMethodCreateParams params = ((CardInputWidget) findViewById(R.id.cardInputWidget)).getPaymentMethodCreateParams();

            if (params != null) {
                showProgressBar(true);

                ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                        params, paymentIntentClientSecret);
                // Stripe drives the confirmation and delivers its result through onActivityResult.
                // The progress bar stays visible until displayAlert or displayAlertError hides it.
                stripe.confirmPayment(StripeCheckout.this, confirmParams);
            }
        });
    }

    /**
     * Fills the receipt from the backend's data, reading card fields from
     * getGatewayResponse().getPaymentMethod().getCard(). The amount shown is the unscaled double
     * with a dollar sign; for example, 12.5 displays as "$12.5".
     */
    public void OpenPopup(View view, Data data) {
        // initialize a pop up window type
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // get the view to which layout you are going to add
        View popupView = layoutInflater.inflate(R.layout.layout_payment_success, null);
        PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);

        LinearLayout successLayout = popupView.findViewById(R.id.successLayout);
        LottieAnimationView logo = popupView.findViewById(R.id.logo);

        TextView tvAmount = popupView.findViewById(R.id.tvAmount);
        TextView tvCustomerName = popupView.findViewById(R.id.tvCustomerName);
        TextView tvTemplateName = popupView.findViewById(R.id.tvTemplateName);
        TextView tvTransactionId = popupView.findViewById(R.id.tvTransactionId);
        TextView tvTransactionDescription = popupView.findViewById(R.id.tvTransactionDescription);
        TextView tvPaymentStatus = popupView.findViewById(R.id.tvPaymentStatus);
        View view1 = popupView.findViewById(R.id.view);
        TextView tvExpiry = popupView.findViewById(R.id.tvExpiry);
        TextView tvCardNo = popupView.findViewById(R.id.tvCardNo);
        TextView tvCountry = popupView.findViewById(R.id.tvCountry);
        ImageView ivShowCard = popupView.findViewById(R.id.ivShowCard);


        tvTransactionId.setText(data.getTransactionId());
        tvTransactionDescription.setText(data.getTransactionDescription());
        tvPaymentStatus.setText(data.getPaymentStatus());
        tvCustomerName.setText(String.valueOf(data.getGatewayResponse().getShipping().getName()));
        // Month and year are joined with a slash; for example, 4 and 2030 give "4/2030".
        tvExpiry.setText(data.getGatewayResponse().getPaymentMethod().getCard().getExpiryMonth()+"/"+data.getGatewayResponse().getPaymentMethod().getCard().getExpiryYear());
        tvCardNo.setText(String.valueOf(data.getGatewayResponse().getPaymentMethod().getCard().getLast4()));
        tvCountry.setText(String.valueOf(data.getGatewayResponse().getPaymentMethod().getCard().getCountry()));
        tvAmount.setText("$" +String.valueOf(amount));

        LinearLayout btnClose = popupView.findViewById(R.id.btnClose);

        // Brand names are matched case-insensitively against five names. Any other brand leaves
        // ivShowCard with whatever image its layout defines.
        if (data.getGatewayResponse().getPaymentMethod().getCard().getBrand().equalsIgnoreCase("Visa")) {
            Glide.with(mContext).load(R.drawable.visa).into(ivShowCard);
        } else if (data.getGatewayResponse().getPaymentMethod().getCard().getBrand().equalsIgnoreCase("MasterCard")) {
            Glide.with(mContext).load(R.drawable.master_card).into(ivShowCard);
        } else if (data.getGatewayResponse().getPaymentMethod().getCard().getBrand().equalsIgnoreCase("Maestro")) {
            Glide.with(mContext).load(R.drawable.maestro).into(ivShowCard);
        } else if (data.getGatewayResponse().getPaymentMethod().getCard().getBrand().equalsIgnoreCase("AmericanExpress")) {
            Glide.with(mContext).load(R.drawable.american_express).into(ivShowCard);
        } else if (data.getGatewayResponse().getPaymentMethod().getCard().getBrand().equalsIgnoreCase("Discover")) {
            Glide.with(mContext).load(R.drawable.discover).into(ivShowCard);
        }
        // click on close button then close pop.
        Handler redirect = new Handler();
        // Both this handler and the delayed runnable dismiss the popup, open the dashboard and
        // call finishAffinity, which also finishes the activities below this one in its task.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the handler cancels the pending ten-second redirect, so the dashboard
                // is not started a second time.
                redirect.removeCallbacksAndMessages(null);
                popupWindow.dismiss();
                startActivity(new Intent(mContext, DashboardActivity.class));
                finish();
                finishAffinity();
            }
        });
        Toast.makeText(mContext, "Please click on close button or we redirect to the home page with in 10 Sec", Toast.LENGTH_SHORT).show();
        // redirect to the dashboard after 10 seconds
        redirect.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
                startActivity(new Intent(mContext, DashboardActivity.class));
                finish();
                finishAffinity();
            }
        }, 10000);
        // Finally, show the popup window on app
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Hides the progress bar and shows a dialog whose Ok button only dismisses it.
     */
    private void displayAlertError(@NonNull String title, @Nullable String message) {
        showProgressBar(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message);

        builder.setPositiveButton("Ok", null);
        builder.create().show();
    }

    /**
     * Shows no dialog; the title is not displayed. The message must be JSON text, and it is
     * forwarded to PaymentInfoSend.
     */
    private void displayAlert(@NonNull String title, @Nullable String message) {
        showProgressBar(false);

        try {
            JSONObject jsonObject = new JSONObject(message);
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
            message = gsonObject.toString();
            PaymentInfoSend(SaveSharedPreference.getToken(), gsonObject);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Stripe uses the request code to recognize results from its own confirmation flow and reports
     * them to PaymentResultCallback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        stripe.onPaymentResult(requestCode, data, new PaymentResultCallback(this));

    }

    /**
     * Reads the response body as a JSON object of string keys and values; Objects.requireNonNull
     * throws if the body is null. It is called from PayCallback on OkHttp's callback thread.
     */
    private void onPaymentSuccess(@NonNull final okhttp3.Response response) throws IOException {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> responseMap = gson.fromJson(
                Objects.requireNonNull(response.body()).string(),
                type
        );

    }

    /**
     * PayCallback shows a toast when the payment request fails and hands
     * a successful response to onPaymentSuccess.
     */
    private static final class PayCallback implements okhttp3.Callback {
        /**
         * A weak reference keeps the callback from holding the activity alive. Once the activity
         * is collected, each callback returns without doing anything.
         */
        @NonNull
        private final WeakReference<StripeCheckout> activityRef;

        PayCallback(@NonNull StripeCheckout activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
            StripeCheckout activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // OkHttp calls this off the main thread, so the toast is posted through runOnUiThread.
            activity.runOnUiThread(() ->
                    Toast.makeText(activity,
                            "Error: " + e.toString(), Toast.LENGTH_LONG)
                            .show()
            );
        }

        @Override
        public void onResponse(@NonNull okhttp3.Call call, @NonNull final okhttp3.Response response)
                throws IOException {
            StripeCheckout activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Any non-2xx response is reported by toasting the response's toString rather than its
            // body.
            if (!response.isSuccessful()) {
                activity.runOnUiThread(() ->
                        Toast.makeText(activity,
                                "Error: " + response.toString(), Toast.LENGTH_LONG)
                                .show()
                );
            } else {
                activity.onPaymentSuccess(response);
            }
        }
    }

    /**
     * PaymentResultCallback handles the result of confirming the payment intent.
     */
    private static final class PaymentResultCallback implements ApiResultCallback<PaymentIntentResult> {
        /**
         * Held weakly for the same reason as in PayCallback.
         */
        @NonNull
        private final WeakReference<StripeCheckout> activityRef;

        PaymentResultCallback(@NonNull StripeCheckout activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(@NonNull PaymentIntentResult result) {
            final StripeCheckout activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Only two statuses are handled. With any other status, such as one still needing
            // customer action, no branch runs and the progress bar shown on pay stays visible.
            PaymentIntent paymentIntent = result.getIntent();
            StripeIntent.Status status = paymentIntent.getStatus();
            if (status == StripeIntent.Status.Succeeded) {
                // Payment completed successfully
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                activity.displayAlert(
                        "Payment completed",
                        gson.toJson(paymentIntent)
                );

            } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                // Payment failed
                activity.displayAlertError("Payment failed", Objects.requireNonNull(paymentIntent.getLastPaymentError()).getMessage());
            }
        }

        @Override
        public void onError(@NonNull Exception e) {
            final StripeCheckout activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Shows the exception's message, which may be null, in an error dialog and hides the
            // progress bar.
            activity.displayAlertError("Payment Error", e.getMessage());
        }
    }

    /**
     * Must run after setContentView, because each lookup searches the inflated
     * activity_stripe_checkout layout.
     */
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        demo = findViewById(R.id.demo);
        cardInputWidget = findViewById(R.id.cardInputWidget);
        payButton = findViewById(R.id.payButton);

    }
}
