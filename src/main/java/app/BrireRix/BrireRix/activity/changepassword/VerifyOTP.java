/*
 * Runs the one-time-code step of a password change: it shows the account email partly masked,
 * collects a four-digit code across four single-character fields and sends it to the
 * change-password verify endpoint through the shared Retrofit API. On a 200 reply it opens
 * ResetChangePassword with the code as the "otp" extra. A resend link re-posts the current
 * password held in the launching intent's "oldPass" extra, and it stays disabled for 15 seconds
 * after start and after each resend while a countdown label ticks. GenericTextWatcher moves focus
 * between the fields as digits are typed or deleted.
 */
package app.BrireRix.BrireRix.activity.changepassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.ChangePasswordRequestResponse;
import app.BrireRix.BrireRix.api.response.ChangePasswordVerifyResponse;
import app.BrireRix.BrireRix.extras.WaitingDialog;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyOTP extends BaseActivity {

    /**
     * temp is the digit string built up by GenericTextWatcher; oldPass is the "oldPass" extra, or
     * "" when none was passed; time is the seconds left, shared by whichever countdown is running.
     */
    Context mContext;
    private LinearLayout otplayout;
    private EditText edOTP1, edOTP2, edOTP3, edOTP4;
    private TextView tvWrongOTP, tvResendOTP, tvTime, tvOTPText;
    private Button btnVerify;
    String temp = "",oldPass = "";
    int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        mContext = this;
        // Constructed with this context before the static getEmail and getToken getters below are
        // called.
        new SaveSharedPreference(mContext);

        initView();
        // If the intent has no extras, the exception is swallowed and oldPass keeps its default
        // "", which a resend then posts as current_pwd.
        try{
            oldPass = getIntent().getExtras().getString("oldPass");
        }catch (Exception e){}

        String meremail = SaveSharedPreference.getEmail();
        // Keeps the first three characters before '@' and replaces each later one up to '@' with
        // '*'; \G chains each match to the end of the last, so masking stops at '@' and the domain
        // is untouched, e.g. "abcdefg@host" becomes "abc****@host"; a local part of three or fewer
        // characters has nothing to match and is shown unchanged.
        String email = meremail.replaceAll("(^[^@]{3}|(?!^)\\G)[^@]", "$1*");

        tvOTPText.setText(getString(R.string.emailOtpText)+email);
        tvWrongOTP.setVisibility(View.GONE);
        time = 15;
        tvResendOTP.setEnabled(false);
        // CountDownTimer calls onTick once at start, so the label first reads "in 0:15" and then
        // counts down once a second, with checkDigit padding single digits.
        new CountDownTimer(15 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                tvTime.setText("in 0:" + checkDigit(time));
                time--;
            }

            public void onFinish() {
                tvTime.setText("");
            }
        }.start();
        // Re-enabling runs on its own 15-second delay, separate from the CountDownTimer, which
        // only updates the label text.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvResendOTP.setEnabled(true);
            }
        }, 15000);

        tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new request is sent first; the counter and the disabled state are then reset
                // exactly as in onCreate.
                ChangePasswordRequest(SaveSharedPreference.getToken(),oldPass);
                time = 15;
                tvResendOTP.setEnabled(false);
                new CountDownTimer(15 * 1000, 1000) {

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

        edOTP1.addTextChangedListener(new GenericTextWatcher(edOTP1));
        edOTP2.addTextChangedListener(new GenericTextWatcher(edOTP2));
        edOTP3.addTextChangedListener(new GenericTextWatcher(edOTP3));
        edOTP4.addTextChangedListener(new GenericTextWatcher(edOTP4));

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order and the first empty one gets the error and focus, so
                // at most one error shows per tap.
                String otp1 = edOTP1.getText().toString();
                if (TextUtils.isEmpty(otp1)) {
                    edOTP1.setError(getString(R.string.fieldCanBeBlankText));
                    edOTP1.requestFocus();
                    return;
                }
                String otp2 = edOTP2.getText().toString();
                if (TextUtils.isEmpty(otp2)) {
                    edOTP2.setError(getString(R.string.fieldCanBeBlankText));
                    edOTP2.requestFocus();
                    return;
                }
                String otp3 = edOTP3.getText().toString();
                if (TextUtils.isEmpty(otp3)) {
                    edOTP3.setError(getString(R.string.fieldCanBeBlankText));
                    edOTP3.requestFocus();
                    return;
                }
                String otp4 = edOTP4.getText().toString();
                if (TextUtils.isEmpty(otp4)) {
                    edOTP4.setError(getString(R.string.fieldCanBeBlankText));
                    edOTP4.requestFocus();
                    return;
                }
                // Joins the four field values in order, e.g. "1", "2", "3", "4" gives "1234".
                String otp = otp1+otp2+otp3+otp4; //otp verification
                VerifyOTP(SaveSharedPreference.getToken(), otp);
            }
        });
    }

    /**
     * Zero-pads values of nine or less to two characters, e.g. 7 gives "07" and 12 gives "12".
     */
    public String checkDigit(int time) {
        return time <= 9 ? "0" + time : String.valueOf(time);
    }

    //api for verify otp change password
    private void VerifyOTP(String token, String otp) {
        // Builds the body with org.json and reparses its text into a Gson JsonObject for the API
        // call, e.g. {"otp":"1234"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("otp", otp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonParser jsonParser = new JsonParser();
        JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        Call<ChangePasswordVerifyResponse> call = api.ChangePasswordOTPVerify(token,gsonObject);
        call.enqueue(new Callback<ChangePasswordVerifyResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordVerifyResponse> call, Response<ChangePasswordVerifyResponse> response) {
                // Dismissed before the response is handled, so the dialog closes whatever the
                // status.
                showProgressBar(false);
                try {
                    ChangePasswordVerifyResponse successOtpResponse = response.body();
                    // Only status 200 counts as success; the code is passed on to
                    // ResetChangePassword, whose request then carries it.
                    if (response.code() == 200) {
                        Toast.makeText(mContext, successOtpResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, ResetChangePassword.class);
                        intent.putExtra("otp", otp);
                        startActivity(intent);
                    } else {
                        try {
                            // Non-200 replies are read as a JSON error body with a "message"
                            // field; if the body is not JSON or lacks that field, the exception's
                            // own message is shown.
                            JSONObject Obj = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, Obj.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ex) {
                    // Any other exception in handling, such as a null success body, is only logged
                    // and the dialog is dismissed again.
                    Log.d("exception", "" + ex.getMessage());
                    showProgressBar(false);
                }
            }
            @Override
            public void onFailure(Call<ChangePasswordVerifyResponse> call, Throwable t) {
                // Called for network or conversion failures with no HTTP reply; the throwable's
                // message is shown and logged.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    //api for resending the change password request
    private void ChangePasswordRequest(String token, String oldPass) {
        // Same JSON-to-Gson conversion as VerifyOTP, with the body {"current_pwd": oldPass}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current_pwd", oldPass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonParser jsonParser = new JsonParser();
        JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        Call<ChangePasswordRequestResponse> call = api.ChangePasswordRequest(token,gsonObject);
        call.enqueue(new Callback<ChangePasswordRequestResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordRequestResponse> call, Response<ChangePasswordRequestResponse> response) {
                showProgressBar(false);
                try {
                    ChangePasswordRequestResponse successOtpResponse = response.body();
                    if (response.code() == 200) {
                        // On 200, a message is shown only when getIsError() is false; otherwise
                        // the reply passes without any notice.
                        if (!successOtpResponse.getIsError()){
                            Toast.makeText(mContext, successOtpResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        try {
                            // Error handling matches VerifyOTP: the "message" field of the error
                            // body, or the parse exception's message.
                            JSONObject Obj = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, Obj.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ex) {
                    Log.d("exception", "" + ex.getMessage());
                    showProgressBar(false);
                }
            }
            @Override
            public void onFailure(Call<ChangePasswordRequestResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    @Override
    public void showProgressBar(boolean status) {
        // true shows WaitingDialog with this activity's context; false dismisses it.
        if (status) {
            WaitingDialog.show(mContext);
        } else {
            WaitingDialog.dismiss();
        }
    }

    //initView
    private void initView() {
        // Must run after setContentView, because every lookup reads from the inflated
        // activity_verify_otp layout.
        tvOTPText = findViewById(R.id.tvOTPText);
        otplayout = findViewById(R.id.otplayout);
        edOTP1 = findViewById(R.id.edOTP1);
        edOTP2 = findViewById(R.id.edOTP2);
        edOTP3 = findViewById(R.id.edOTP3);
        edOTP4 = findViewById(R.id.edOTP4);
        tvWrongOTP = findViewById(R.id.tvWrongOTP);
        tvResendOTP = findViewById(R.id.tvResendOTP);
        tvTime = findViewById(R.id.tvTime);
        btnVerify = findViewById(R.id.btnVerify);
    }

    //moves focus between the OTP fields and tracks the typed digits
    public class GenericTextWatcher implements TextWatcher {

        /**
         * The field this watcher is attached to; its id selects the branch in afterTextChanged.
         */
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // One character in a field moves focus forward and appends it to temp; an emptied
            // field removes temp's last character and moves focus back. For example, typing 1, 2,
            // 3 gives "123", and clearing the third field gives "12" with focus on the second.
            switch (view.getId()) {
                case R.id.edOTP1:
                    if (text.length() == 1) {
                        edOTP2.requestFocus();
                        // The first field assigns rather than appends, so a digit typed there
                        // restarts temp from that single character.
                        temp = edOTP1.getText().toString();
                    } else if (text.length() == 0) {
                        StringBuffer stringBuffer = new StringBuffer(temp);
                        // Guards the deletion so an empty temp stays empty instead of throwing on
                        // index -1.
                        if (stringBuffer.length() > 0) {
                            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                        }
                        temp = stringBuffer.toString();
                        edOTP1.requestFocus();
                    }
                    break;
                case R.id.edOTP2:
                    if (text.length() == 1) {
                        edOTP3.requestFocus();
                        temp = temp + edOTP2.getText().toString();
                    } else if (text.length() == 0) {
                        edOTP1.requestFocus();
                        StringBuffer stringBuffer = new StringBuffer(temp);
                        if (stringBuffer.length() > 0) {
                            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                        }
                        temp = stringBuffer.toString();
                    }
                    break;
                case R.id.edOTP3:
                    if (text.length() == 1) {
                        edOTP4.requestFocus();
                        temp = temp + edOTP3.getText().toString();
                    } else if (text.length() == 0) {
                        edOTP2.requestFocus();
                        StringBuffer stringBuffer = new StringBuffer(temp);
                        if (stringBuffer.length() > 0) {
                            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                        }
                        temp = stringBuffer.toString();
                    }
                    break;
                case R.id.edOTP4:
                    if (text.length() == 1) {
                        // The last field keeps focus when a digit is typed.
                        edOTP4.requestFocus();
                        temp = temp + edOTP4.getText().toString();
                    } else if (text.length() == 0) {
                        // Clearing the last field steps back to the third field, so repeated
                        // deletes walk focus back toward the first field.
                        edOTP3.requestFocus();
                        StringBuffer stringBuffer = new StringBuffer(temp);
                        if (stringBuffer.length() > 0) {
                            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                        }
                        temp = stringBuffer.toString();
                    }
                    break;
            }

        }
    }
}
