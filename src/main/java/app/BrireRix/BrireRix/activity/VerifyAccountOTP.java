/*
 * Verifies a new account by a six-digit one-time code typed into six single-character boxes.
 * onCreate takes the registration details from the launching intent and starts a 15-second
 * countdown that keeps the resend link disabled. It also attaches a shared watcher to the boxes
 * that moves focus between them. Resend posts the registration again with the same details and
 * restarts the countdown. Verify checks that every box is filled, joins the boxes into one code
 * and sends it with the email. A 201 reply stores the returned profile and session flags in shared
 * preferences and moves on to biometric setup, while any other reply marks the boxes as wrong.
 */
package app.BrireRix.BrireRix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.RegistrationResponse;
import app.BrireRix.BrireRix.api.response.VerifyAccountOTPResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyAccountOTP extends BaseActivity {

    private LinearLayout otplayout;
    private EditText edOTP1;
    private EditText edOTP2;
    private EditText edOTP3;
    private EditText edOTP4;
    private EditText edOTP5;
    private EditText edOTP6;
    private Button btnVerify;
    private TextView tvWrongOTP;
    private TextView tvResendOTP;
    private TextView tvTime;
    /**
     * These registration details are copied from the intent extras and reused unchanged by resend;
     * they stay empty strings if reading the extras throws.
     */
    String first_name = "";
    String last_name = "";
    String email = "";
    String password = "";
    /**
     * Running copy of the typed digits, kept by GenericTextWatcher: each filled box appends its
     * character and each cleared box drops the last one. The verify button reads the six boxes
     * directly, not this string.
     */
    String temp = "";
    Context mContext;
    private TextView tvOTPText;

    /**
     * Firebase token from the "token" extra, sent with every resend of the registration request.
     */
    String firebaseToken ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_account_otp);

        mContext = this;

        initView();

        try {
            // Any exception here, for example from a missing extras bundle, is swallowed and
            // leaves the fields at their defaults.
            Bundle extras = getIntent().getExtras();
            first_name = extras.getString("first_name");
            last_name = extras.getString("last_name");
            email = extras.getString("email");
            password = extras.getString("password");
            firebaseToken = extras.getString("token");
        } catch (Exception e) {}

        // Mask the email, keeping the first three characters and the domain
        tvOTPText.setText("Please enter OTP sent on your email " + email.replaceAll("(^[^@]{3}|(?!^)\\G)[^@]","$1*"));

        tvWrongOTP.setVisibility(View.GONE);

        // Seconds left, shown by the countdown below. The timer and the resend handler both run
        // for 15000 ms, so the label clears and the link re-enables at about the same moment.
        time = 15;

        tvResendOTP.setEnabled(false);

        // Ticks about once a second for 15 seconds. Each tick prints the current value before
        // decrementing, so the label reads "in 0:15", then "in 0:14", and so on.
        new CountDownTimer(15000, 1000) {

            public void onTick(long millisUntilFinished) {
                tvTime.setText("in 0:" + checkDigit(time));
                time--;
            }

            public void onFinish() {
                tvTime.setText("");
            }

        }.start();

        // Re-enables resend after the same 15 seconds; this runs on its own delay, independent of
        // the countdown's onFinish.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvResendOTP.setEnabled(true);
            }
        }, 15000);

        tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the registration request again with the stored details; the countdown and
                // the disabled state below start at once, without waiting for the reply.
                UserRegistration(first_name, last_name, email, password);

                // Reset so the new countdown's label starts at 15 again.
                time = 15;

                tvResendOTP.setEnabled(false);

                new CountDownTimer(15000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        tvTime.setText("in 0:" + checkDigit(time));
                        time--;
                    }

                    public void onFinish() {
                        tvTime.setText("");
                    }

                }.start();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvResendOTP.setEnabled(true);
                    }
                }, 15000);
            }
        });

        // Each box gets its own watcher bound to that EditText, so afterTextChanged can tell by
        // view id which box changed.
        edOTP1.addTextChangedListener(new GenericTextWatcher(edOTP1));
        edOTP2.addTextChangedListener(new GenericTextWatcher(edOTP2));
        edOTP3.addTextChangedListener(new GenericTextWatcher(edOTP3));
        edOTP4.addTextChangedListener(new GenericTextWatcher(edOTP4));
        edOTP5.addTextChangedListener(new GenericTextWatcher(edOTP5));
        edOTP6.addTextChangedListener(new GenericTextWatcher(edOTP6));

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Boxes are checked in order from 1 to 6; the first empty one gets an error and
                // focus, and the click returns without sending anything.
                String otp1 = edOTP1.getText().toString();

                if (TextUtils.isEmpty(otp1)) {
                    edOTP1.setError("Field Can't be blank.");
                    edOTP1.requestFocus();
                    return;
                }

                String otp2 = edOTP2.getText().toString();

                if (TextUtils.isEmpty(otp2)) {
                    edOTP2.setError("Field Can't be blank.");
                    edOTP2.requestFocus();
                    return;
                }

                String otp3 = edOTP3.getText().toString();

                if (TextUtils.isEmpty(otp3)) {
                    edOTP3.setError("Field Can't be blank.");
                    edOTP3.requestFocus();
                    return;
                }

                String otp4 = edOTP4.getText().toString();

                if (TextUtils.isEmpty(otp4)) {
                    edOTP4.setError("Field Can't be blank.");
                    edOTP4.requestFocus();
                    return;
                }

                String otp5 = edOTP5.getText().toString();

                if (TextUtils.isEmpty(otp5)) {
                    edOTP5.setError("Field Can't be blank.");
                    edOTP5.requestFocus();
                    return;
                }

                String otp6 = edOTP6.getText().toString();

                if (TextUtils.isEmpty(otp6)) {
                    edOTP6.setError("Field Can't be blank.");
                    edOTP6.requestFocus();
                    return;
                }

                // Joins the six characters in box order, e.g. "4","8","1","0","2","7" gives
                // "481027".
                String OTP = otp1+otp2+otp3+otp4+otp5+otp6;
                VerifyOTP(email, OTP, view);
            }
        });
    }

    /**
     * Shared by both countdowns in this activity; each start sets it back to 15.
     */
    int time;

    /**
     * Pads the seconds label to two digits: 5 gives "05" and 12 gives "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    private void UserRegistration(String first_name, String last_name, String email, String password) {
        // The body is built as an org.json object, then its text is parsed again into the Gson
        // JsonObject that the API method takes. A JSONException here is only printed, and the body
        // keeps whatever keys were already added.
        JSONObject obj = new JSONObject();
        try {
            obj.put("first_name", first_name);
            obj.put("last_name", last_name);
            obj.put("email", email);
            obj.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObject gsonObject = (JsonObject) new JsonParser().parse(obj.toString());

        showProgressBar(true);

        final API service = RestClient.getRetrofit().create(API.class);

        // The Firebase token and the literal "android" are passed to the API alongside the JSON
        // body.
        Call<RegistrationResponse> call = service.UserRegistration(firebaseToken,"android", gsonObject);

        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                showProgressBar(false);
                try {

                    RegistrationResponse registrationResponse = response.body();

                    // Only status 200 counts as success and shows the server's message. Other
                    // statuses toast the "message" field of the JSON error body, or the parse
                    // exception's text if reading it fails.
                    if (response.code() == 200) {

                        Toast.makeText(mContext, registrationResponse.getMessage().toString(), Toast.LENGTH_SHORT).show();

                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions while reading the reply, such as a missing body, are only logged,
                    // so no toast is shown.
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Moves focus between the six OTP boxes as characters are entered or deleted, and keeps temp
     * in step with them.
     */
    public class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();

            // Picks the box by view id. A box that now holds one character sends focus forward and
            // appends that character to temp; a box that becomes empty sends focus back and drops
            // temp's last character. Typing 1, 2, 3 leaves temp as "123"; clearing box 3 then
            // makes it "12" with focus on box 2.
            switch (view.getId()) {

                case R.id.edOTP1:
                    if (text.length() == 1) {
                        edOTP2.requestFocus();
                        // The first box sets temp to its own character instead of appending, so
                        // starting again from box 1 restarts the string.
                        temp = edOTP1.getText().toString();
                    } else if (text.length() == 0) {
                        StringBuffer myName = new StringBuffer(temp);
                        // The length check keeps deleteCharAt from running on an empty string.
                        if (myName.length() > 0)
                            myName.deleteCharAt(myName.length()-1);
                        temp = myName.toString();
                        edOTP1.requestFocus();
                    }
                    break;

                case R.id.edOTP2:
                    if (text.length() == 1) {
                        edOTP3.requestFocus();
                        temp = temp + edOTP2.getText().toString();
                    } else if (text.length() == 0) {
                        edOTP1.requestFocus();
                        StringBuffer myName = new StringBuffer(temp);
                        if (myName.length() > 0)
                            myName.deleteCharAt(myName.length()-1);
                        temp = myName.toString();
                    }
                    break;

                case R.id.edOTP3:
                    if (text.length() == 1) {
                        edOTP4.requestFocus();
                        temp = temp + edOTP3.getText().toString();
                    } else if (text.length() == 0) {
                        edOTP2.requestFocus();
                        StringBuffer myName = new StringBuffer(temp);
                        if (myName.length() > 0)
                            myName.deleteCharAt(myName.length()-1);
                        temp = myName.toString();
                    }
                    break;

                case R.id.edOTP4:
                    if (text.length() == 1) {
                        temp = temp + edOTP4.getText().toString();
                        edOTP5.requestFocus();
                    } else if (text.length() == 0) {
                        edOTP3.requestFocus();
                        StringBuffer myName = new StringBuffer(temp);
                        if (myName.length() > 0)
                            myName.deleteCharAt(myName.length()-1);
                        temp = myName.toString();
                    }
                    break;

                case R.id.edOTP5:
                    if (text.length() == 1) {
                        edOTP6.requestFocus();
                        temp = temp + edOTP5.getText().toString();
                    } else if (text.length() == 0) {
                        edOTP4.requestFocus();
                        StringBuffer myName = new StringBuffer(temp);
                        if (myName.length() > 0)
                            myName.deleteCharAt(myName.length()-1);
                        temp = myName.toString();
                    }
                    break;

                case R.id.edOTP6:
                    if (text.length() == 1) {
                        // The last box has no next box, so focus stays on it.
                        edOTP6.requestFocus();
                        temp = temp + edOTP6.getText().toString();
                    } else if (text.length() == 0) {
                        edOTP5.requestFocus();
                        StringBuffer myName = new StringBuffer(temp);
                        if (myName.length() > 0)
                            myName.deleteCharAt(myName.length()-1);
                        temp = myName.toString();
                    }
                    break;
            }
        }
    }

    private void VerifyOTP(String email, String OTP, View v) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("email", email);
            obj.put("otp", OTP);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses the same org.json-to-Gson conversion as registration, with only the email and the
        // code.
        JsonObject gsonObject = (JsonObject) new JsonParser().parse(obj.toString());

        showProgressBar(true);

        final API service = RestClient.getRetrofit().create(API.class);

        // The stored app id is sent with the request alongside the JSON body.
        String AppID = SaveSharedPreference.getAppID();
        Call<VerifyAccountOTPResponse> call = service.VerifyAccountOTP(AppID, gsonObject);

        call.enqueue(new Callback<VerifyAccountOTPResponse>() {
            @Override
            public void onResponse(Call<VerifyAccountOTPResponse> call, Response<VerifyAccountOTPResponse> response) {
                showProgressBar(false);
                try {

                    VerifyAccountOTPResponse verifyAccountOTPResponse = response.body();

                    // Success here is status 201, unlike the 200 used by registration.
                    if (response.code() == 201) {

                        Toast.makeText(mContext, "User Registered Successfully!", Toast.LENGTH_SHORT).show();

                        // Saves the returned profile and token and marks the user as logged in
                        // with login type "Normal". It then starts SetBiometric and finishes, so
                        // pressing back does not return to this screen.
                        SaveSharedPreference.setFirstName(verifyAccountOTPResponse.getFirstName());
                        SaveSharedPreference.setLastName(verifyAccountOTPResponse.getLastName());
                        SaveSharedPreference.setEmail(verifyAccountOTPResponse.getEmail());
                        SaveSharedPreference.setId(verifyAccountOTPResponse.getId());
                        SaveSharedPreference.setToken(verifyAccountOTPResponse.getToken());
                        SaveSharedPreference.setLoginStatus("True");
                        SaveSharedPreference.setWelcomePageStatus("True");
                        SaveSharedPreference.setLoginType("Normal");

                        startActivity(new Intent(mContext,SetBiometric.class));
                        finish();

                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        // After the error toast, every box gets the wrong-code background and the
                        // wrong-code text is shown; what the user typed stays in the boxes.
                        edOTP1.setBackground(getResources().getDrawable(R.drawable.edittext_otp_wrong));
                        edOTP2.setBackground(getResources().getDrawable(R.drawable.edittext_otp_wrong));
                        edOTP3.setBackground(getResources().getDrawable(R.drawable.edittext_otp_wrong));
                        edOTP4.setBackground(getResources().getDrawable(R.drawable.edittext_otp_wrong));
                        edOTP5.setBackground(getResources().getDrawable(R.drawable.edittext_otp_wrong));
                        edOTP6.setBackground(getResources().getDrawable(R.drawable.edittext_otp_wrong));
                        tvWrongOTP.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Exceptions while handling the reply, such as a missing body on a 201, are
                    // only logged.
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<VerifyAccountOTPResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Shows the biometric setup dialog as a full-screen, focusable popup over view v. Either
     * button dismisses it, saves the choice as "True" or "False" and opens DashboardActivity.
     */
    public void OpenPopup(View v) {
        //Open popup window
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.dialog_biometric_setup, null);

        final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        LinearLayout btnSkip = popupView.findViewById(R.id.btnSkip);
        LinearLayout btnYes = popupView.findViewById(R.id.btnYes);

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                SaveSharedPreference.setUseBiometric("False");
                startActivity(new Intent(mContext, DashboardActivity.class));
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                SaveSharedPreference.setUseBiometric("True");
                startActivity(new Intent(mContext, DashboardActivity.class));
            }
        });

        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

        // The popup's content view gets a window parent only after it is shown, so dimming is
        // applied after showAtLocation. The window's parameters get FLAG_DIM_BEHIND with a 0.7 dim
        // and are pushed back through the WindowManager.
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);

        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Binds every view field; it must run after setContentView and before onCreate sets any
     * listener or text.
     */
    private void initView() {
        otplayout = findViewById(R.id.otplayout);
        edOTP1 = findViewById(R.id.edOTP1);
        edOTP2 = findViewById(R.id.edOTP2);
        edOTP3 = findViewById(R.id.edOTP3);
        edOTP4 = findViewById(R.id.edOTP4);
        edOTP5 = findViewById(R.id.edOTP5);
        edOTP6 = findViewById(R.id.edOTP6);
        tvWrongOTP = findViewById(R.id.tvWrongOTP);
        tvResendOTP = findViewById(R.id.tvResendOTP);
        btnVerify = findViewById(R.id.btnVerify);
        tvTime = findViewById(R.id.tvTime);
        tvOTPText = findViewById(R.id.tvOTPText);
    }
}
