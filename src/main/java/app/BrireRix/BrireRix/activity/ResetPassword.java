/*
 * Sets a new password for the address and code that ForgotPassOTPVerify checked, passed in the
 * "email" and "otp" extras. Two password fields each have an eye icon that toggles between masked
 * and plain text. The static helpers for toggling and for matching the two fields are public. A
 * submit that passes the check posts e-mail, code and password. On 200 the screen switches to a
 * success layout and, two seconds later, opens sign-in and closes the whole task.
 */
package app.BrireRix.BrireRix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.ResetPasswordResponse;
import app.BrireRix.BrireRix.databinding.ActivityResetPasswordBinding;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets a new password with the code that ForgotPassOTPVerify checked (extras "email", "otp"),
 * shows activity_reset_success, then goes back to sign in.
 */
public class ResetPassword extends BaseActivity {

    private ActivityResetPasswordBinding binding;
    Context mContext;
    /**
     * Overwritten from the intent extras in onCreate and sent unchanged with the new password.
     */
    String email = "", otp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        email = getIntent().getStringExtra("email");
        otp = getIntent().getStringExtra("otp");

        // Each eye toggles only its own field.
        binding.newPassViewHide.setOnClickListener(view -> togglePassword(binding.edNewPassword, binding.newPassViewHide));
        binding.confirmViewHide.setOnClickListener(view -> togglePassword(binding.edConfirmPassword, binding.confirmViewHide));

        binding.btnSignIn.setOnClickListener(view -> {
            // Nothing is sent unless the new password is non-empty and both fields are identical.
            if (checkNewPassword(mContext, binding.edNewPassword, binding.edConfirmPassword)) {
                // The password is sent exactly as typed, without trimming.
                ResetPassword(binding.edNewPassword.getText().toString());
            }
        });
    }

    // Shows or hides the typed password; the eye shows which.
    public static void togglePassword(EditText editText, ImageView eye) {
        // A field counts as hidden when it currently uses the password transformation; the toggle
        // picks the opposite method and the matching eye image.
        boolean hidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        eye.setImageResource(hidden ? R.drawable.ic_eye_visible : R.drawable.ic_eye_invisible);
        // Puts the cursor back at the end of the text after the transformation changes.
        editText.setSelection(editText.length());
    }

    // A new password must be given, and typed the same twice.
    public static boolean checkNewPassword(Context context, EditText edNewPassword, EditText edConfirmPassword) {
        // Only the first field is checked for emptiness; an empty confirmation then fails the
        // match test below.
        if (TextUtils.isEmpty(edNewPassword.getText())) {
            edNewPassword.setError(context.getString(R.string.fieldCanBeBlankText));
            edNewPassword.requestFocus();
            return false;
        }
        // Spaces count: "abc" and "abc " do not match.
        if (!edNewPassword.getText().toString().equals(edConfirmPassword.getText().toString())) {
            edConfirmPassword.setError("Passwords don't match");
            edConfirmPassword.requestFocus();
            return false;
        }
        return true;
    }

    private void ResetPassword(String password) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("otp", otp);
        // The server gets the address, the verified code and the new password in one JSON body.
        body.addProperty("password", password);

        showProgressBar(true);
        Call<ResetPasswordResponse> call = RestClient.getRetrofit().create(API.class).ResetPassword(body);
        call.enqueue(new Callback<ResetPasswordResponse>() {
            @Override
            public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                showProgressBar(false);
                if (response.code() == 200) {
                    // The success layout replaces the whole screen, so the form's views are no
                    // longer shown.
                    setContentView(R.layout.activity_reset_success);
                    // After 2000 ms sign-in opens, and finishAffinity removes every activity of
                    // the task, so back cannot return to the reset flow.
                    new Handler().postDelayed(() -> {
                        startActivity(new Intent(mContext, SignInActivity.class));
                        finishAffinity();
                    }, 2000);
                } else {
                    try {
                        // On failure the form stays, and the error body's "message" is shown, or
                        // the exception's message when the body cannot be parsed.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
            }
        });
    }
}
