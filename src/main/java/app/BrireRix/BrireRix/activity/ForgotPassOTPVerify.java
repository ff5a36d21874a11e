/*
 * Checks the 6-digit code mailed to the address in the "email" extra. The address is shown with
 * most of its local part masked. Six single-digit boxes move focus forward and back as digits are
 * typed and cleared. Verify joins the boxes in order and posts the e-mail and code. On success it
 * opens ResetPassword with both values and closes, and on failure it marks every box as wrong.
 * Resending calls ForgotPassword's static request, and a 15-second countdown keeps the resend link
 * disabled in between.
 */
package app.BrireRix.BrireRix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.ValidateOTPResponse;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The 6-digit code mailed by ForgotPassword (extra "email"); a valid one opens ResetPassword.
 */
public class ForgotPassOTPVerify extends BaseActivity {

    /**
     * The array order is the digit order used when the code is assembled.
     */
    private EditText[] edOTP;
    private TextView tvWrongOTP, tvResendOTP, tvTime, tvOTPText;
    private Button btnVerify;
    Context mContext;
    /**
     * Replaced in onCreate by the "email" extra; it is sent with the code and handed on to
     * ResetPassword.
     */
    String email = "";
    /**
     * Seconds left on the resend countdown, shown by onTick and lowered after each display.
     */
    int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass_otpverify);
        mContext = this;
        initView();

        email = getIntent().getStringExtra("email");
        // The first three characters of the local part stay and each later character before "@"
        // becomes "*". For example, "abcdefg@" shows as "abc****@", and everything from "@" on is
        // unchanged. A local part of three characters or fewer is shown unmasked, because the
        // first alternative needs a fourth character to match.
        tvOTPText.setText(getString(R.string.emailOtpText) + email.replaceAll("(^[^@]{3}|(?!^)\\G)[^@]", "$1*"));
        tvWrongOTP.setVisibility(View.GONE);
        StartResendTimer();

        findViewById(R.id.btnGoBack).setOnClickListener(view -> finish());
        tvResendOTP.setOnClickListener(view -> {
            // Passing false keeps this screen in place instead of opening another code screen; the
            // countdown restarts at once.
            ForgotPassword.ForgotPassword(mContext, email, false);
            StartResendTimer();
        });

        // Typing a digit moves to the next box, clearing one moves back.
        for (int i = 0; i < edOTP.length; i++) {
            final int index = i;
            edOTP[i].addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable editable) {
                    // The last box does not advance and the first box does not move back, so focus
                    // never leaves the six boxes.
                    if (editable.length() == 1 && index < edOTP.length - 1) {
                        edOTP[index + 1].requestFocus();
                    } else if (editable.length() == 0 && index > 0) {
                        edOTP[index - 1].requestFocus();
                    }
                }
            });
        }

        btnVerify.setOnClickListener(view -> {
            // The boxes are checked in order and the first empty one gets the error and focus;
            // otherwise digits 1 to 6 in the boxes give "123456".
            StringBuilder otp = new StringBuilder();
            for (EditText editText : edOTP) {
                if (TextUtils.isEmpty(editText.getText())) {
                    editText.setError(getString(R.string.fieldCanBeBlankText));
                    editText.requestFocus();
                    return;
                }
                otp.append(editText.getText());
            }
            ValidateOTP(otp.toString());
        });
    }

    private void StartResendTimer() {
        // Both the counter and the timer restart at 15, so each resend waits the full period
        // again.
        time = 15;
        tvResendOTP.setEnabled(false);
        new CountDownTimer(15000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Pads to two digits: 15 shows "in 0:15", 9 shows "in 0:09".
                tvTime.setText("in 0:" + (time <= 9 ? "0" + time : String.valueOf(time)));
                time--;
            }

            public void onFinish() {
                tvTime.setText("");
                // The link is enabled again only when the countdown ends.
                tvResendOTP.setEnabled(true);
            }
        }.start();
    }

    private void ValidateOTP(String otp) {
        JsonObject body = new JsonObject();
        // The code is sent with the address it was mailed to.
        body.addProperty("email", email);
        body.addProperty("otp", otp);

        showProgressBar(true);
        Call<ValidateOTPResponse> call = RestClient.getRetrofit().create(API.class).ValidateOTP(body);
        call.enqueue(new Callback<ValidateOTPResponse>() {
            @Override
            public void onResponse(Call<ValidateOTPResponse> call, Response<ValidateOTPResponse> response) {
                showProgressBar(false);
                // Any code other than 200 counts as a wrong code.
                if (response.code() == 200) {
                    Intent intent = new Intent(mContext, ResetPassword.class);
                    intent.putExtra("email", email);
                    // ResetPassword sends this same e-mail and code together with the new
                    // password.
                    intent.putExtra("otp", otp);
                    startActivity(intent);
                    // Finishing means back from ResetPassword does not return to code entry.
                    finish();
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    // The wrong-code background stays on all six boxes; this class never sets it
                    // back.
                    for (EditText editText : edOTP) {
                        editText.setBackgroundResource(R.drawable.edittext_otp_wrong);
                    }
                    tvWrongOTP.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ValidateOTPResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
            }
        });
    }

    private void initView() {
        // The six box ids are read in order once, before onCreate uses any of these views.
        edOTP = new EditText[]{findViewById(R.id.edOTP1), findViewById(R.id.edOTP2), findViewById(R.id.edOTP3),
                findViewById(R.id.edOTP4), findViewById(R.id.edOTP5), findViewById(R.id.edOTP6)};
        tvWrongOTP = findViewById(R.id.tvWrongOTP);
        tvResendOTP = findViewById(R.id.tvResendOTP);
        tvTime = findViewById(R.id.tvTime);
        tvOTPText = findViewById(R.id.tvOTPText);
        btnVerify = findViewById(R.id.btnVerify);
    }
}
