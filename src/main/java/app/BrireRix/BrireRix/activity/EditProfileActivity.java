/*
 * Lets the signed-in user view and change their first name, last name, e-mail and avatar. On
 * creation the profile is fetched with the saved token and id, and it fills the three fields and
 * the avatar image. Saving checks the fields, sends them as JSON, and on success stores the same
 * values in SaveSharedPreference and closes. A picked image is resolved to a file path, uploaded
 * as multipart through a separate image client, and the returned path is displayed. Profile calls
 * use the shared waiting dialog and the upload uses the inline progress view; every failed reply
 * goes through onError.
 */
package app.BrireRix.BrireRix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.RestClientImage;
import app.BrireRix.BrireRix.api.response.ChangeAvatarResponse;
import app.BrireRix.BrireRix.api.response.UpdateProfileResponse;
import app.BrireRix.BrireRix.api.response.UserProfileResponse;
import app.BrireRix.BrireRix.databinding.ActivityEditProfileBinding;
import app.BrireRix.BrireRix.extras.FileUtilsNew;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's name, e-mail and avatar.
 */
public class EditProfileActivity extends BaseActivity {

    /**
     * Ties the image picker launched by btnChangePicture to the check in onActivityResult.
     */
    private static final int RC_PICK_IMAGE = 101;

    private ActivityEditProfileBinding binding;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        new SaveSharedPreference(mContext);
        // The inline progress view is used only during avatar uploads, so it starts hidden.
        binding.progress.setVisibility(View.GONE);

        // Fields stay empty until this request answers; a save pressed earlier would check the
        // empty fields.
        GetUserProfile(SaveSharedPreference.getToken(), SaveSharedPreference.getId());

        binding.btnGoBack.setOnClickListener(view -> finish());

        binding.btnChangePicture.setOnClickListener(view ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RC_PICK_IMAGE));

        binding.btnSend.setOnClickListener(view -> {
            // The checks short-circuit: with the first name blank only that field is flagged and
            // the others are not checked.
            if (isBlank(binding.edFirstName) || isBlank(binding.edLastName) || isBlank(binding.edEmail)) {
                return;
            }
            UpdateProfile(SaveSharedPreference.getToken());
        });
    }

    private boolean isBlank(EditText editText) {
        // Trimming makes a value of spaces only count as blank.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            editText.setError(getString(R.string.fieldCanBeBlankText));
            editText.requestFocus();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, is ignored.
        if (requestCode == RC_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = FileUtilsNew.getPathFromUri(mContext, data.getData());
            // If FileUtilsNew cannot turn the URI into a path, nothing is uploaded and nothing is
            // shown.
            if (path != null) {
                ChangeUserAvatar(SaveSharedPreference.getToken(), new File(path));
            }
        }
    }

    private void showAvatar(String profileImage) {
        // The avatar URL is the server URL followed by the path the server returned. Both caches
        // are skipped, so a new image stored under the same path is fetched again rather than
        // served stale. The placeholder shows until the load completes.
        Glide.with(mContext).load(RestClient.getServerUrl() + profileImage)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.user_icon_image).dontAnimate().into(binding.ivUserAvatar);
    }

    private void GetUserProfile(String token, String id) {
        showProgressBar(true);
        Call<UserProfileResponse> call = RestClient.getRetrofit().create(API.class).GetUserProfile(token, id);
        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                showProgressBar(false);
                if (response.code() == 200 && response.body() != null) {
                    // Shows what the server holds, replacing anything already typed into the
                    // fields.
                    UserProfileResponse.Data data = response.body().getData();
                    binding.edFirstName.setText(data.getFirstName());
                    binding.edLastName.setText(data.getLastName());
                    binding.edEmail.setText(data.getEmail());
                    showAvatar(data.getProfileImage());
                } else {
                    onError(response);
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
            }
        });
    }

    private void UpdateProfile(String token) {
        // The trimmed values are captured here, so the callback stores exactly what was sent even
        // if the fields change meanwhile.
        String firstName = binding.edFirstName.getText().toString().trim();
        String lastName = binding.edLastName.getText().toString().trim();
        String email = binding.edEmail.getText().toString().trim();
        // JSON keys are first_name, last_name and email.
        JsonObject body = new JsonObject();
        body.addProperty("first_name", firstName);
        body.addProperty("last_name", lastName);
        body.addProperty("email", email);

        showProgressBar(true);
        Call<UpdateProfileResponse> call = RestClient.getRetrofit().create(API.class).UpdateProfile(token, body);
        call.enqueue(new Callback<UpdateProfileResponse>() {
            @Override
            public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                showProgressBar(false);
                // Only the status code is checked; the response body is not read on success.
                if (response.code() == 200) {
                    // Updates the locally stored copy of the profile to match the values the
                    // server accepted.
                    SaveSharedPreference.setFirstName(firstName);
                    SaveSharedPreference.setLastName(lastName);
                    SaveSharedPreference.setEmail(email);
                    Toast.makeText(mContext, getString(R.string.updateProfileSuccess), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    onError(response);
                }
            }

            @Override
            public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
            }
        });
    }

    private void ChangeUserAvatar(String token, File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("profile_image", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));

        binding.progress.setVisibility(View.VISIBLE);
        // Uploads go through RestClientImage rather than RestClient, which the JSON profile calls
        // use.
        Call<ChangeAvatarResponse> call = RestClientImage.getRetrofit().create(API.class).ChangeUserAvatar(token, part);
        call.enqueue(new Callback<ChangeAvatarResponse>() {
            @Override
            public void onResponse(Call<ChangeAvatarResponse> call, Response<ChangeAvatarResponse> response) {
                binding.progress.setVisibility(View.GONE);
                if (response.code() == 200 && response.body() != null) {
                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // The server replies with the new image path, which is loaded at once using
                    // the same uncached URL scheme.
                    showAvatar(response.body().getData().getProfileImage());
                } else {
                    onError(response);
                }
            }

            @Override
            public void onFailure(Call<ChangeAvatarResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                binding.progress.setVisibility(View.GONE);
            }
        });
    }

    // A 401 ends the session; any other failure shows the server's message.
    private void onError(Response<?> response) {
        if (response.code() == 401) {
            SaveSharedPreference.Logout();
            startActivity(new Intent(mContext, SignInActivity.class));
            finishAffinity();
            return;
        }
        try {
            // Falls back to the exception's message when the error body is not JSON or has no
            // "message" key.
            JSONObject jObjError = new JSONObject(response.errorBody().string());
            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
