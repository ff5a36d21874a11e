/*
 * Shows the signed-in user's profile screen. On each resume it fetches the profile with the stored
 * token and user id, then fills the name, email, avatar, summary counts and a payment-history
 * list; a 401 clears the session and returns to sign-in. Buttons open the edit-profile, password,
 * settings, purchased-template, purchase-history and shared-event screens. Logout goes through a
 * dimmed confirmation popup and then a server logout call: a 200, an error reply or a handling
 * exception all clear the local session, while a network failure leaves it in place. A static
 * Google sign-in client built in onCreateView is reused when a Google-type login signs out.
 */
package app.BrireRix.BrireRix.activity.dashboardhome.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.EditProfileActivity;
import app.BrireRix.BrireRix.activity.SettingsActivity;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.activity.changepassword.ChangePassword;
import app.BrireRix.BrireRix.activity.shareevent.MySharedEventActivity;
import app.BrireRix.BrireRix.adapter.PaymentHistoryAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.LogoutResponse;
import app.BrireRix.BrireRix.api.response.UserProfileResponse;
import app.BrireRix.BrireRix.api.response.paymentresponse.PaymentHistory;
import app.BrireRix.BrireRix.extras.WaitingDialog;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonSyntaxException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountFragment extends Fragment {

    private LinearLayout btnSettings;
    private LinearLayout btnChangePassword;
    private LinearLayout btnLogout;
    private LinearLayout btnEditProfile;
    CircleImageView userAvatar;
    PaymentHistoryAdapter paymentHistoryAdapter;
    private View view;
    private CardView viewCancel;
    private CardView viewDelete;
    private CardView viewMessage;
    private LinearLayout btnCancel;
    private TextView tvUserFirstName;
    private TextView tvCGLocation;
    private CircleImageView ivUserAvatar;
    private TextView tvTotalEvent;
    private TextView tvEventCreated;
    private TextView tvTotalPurchaseTemplate;
    private TextView tvPurchaseTemplate;
    private RecyclerView paymentHistoryRecycler;
    private LinearLayout btnPurchasedTemplate;
    private LinearLayout btnPaymentHistory;
    private LinearLayout btnSharedEvent;
    private ProgressBar progress;

    /**
     * Reused across profile fetches: it is cleared and refilled on each successful response, then
     * handed to a fresh adapter.
     */
    private List<PaymentHistory> paymentHistoryList = new ArrayList<>();
    private TextView tvChildEventsCount;
    private TextView tvTemplateCount;
    /**
     * Static, so signOutFromGoogle uses the client built by the latest onCreateView; it stays null
     * until a view of this fragment has been created.
     */
    public static GoogleSignInClient mGoogleSignInClient;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_account, container, false);
        // Views must be bound before the click listeners below are attached, because every
        // listener target comes from initView.
        initView(inflate);
        SaveSharedPreference SaveSharedPreference = new SaveSharedPreference(getActivity());
        // Read once here and captured by the logout listener, so logout sends the token that was
        // stored when the view was made, not one saved later.
        String token = SaveSharedPreference.getToken();
        // Default sign-in with the email scope; the resulting client is used here for signing out
        // when a Google-type login logs out.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenPopup(v, token);
            }
        });


        btnEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EditProfileActivity.class));
            }
        });

        btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ChangePassword.class));
            }
        });

        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingsActivity.class));
            }
        });

        btnPurchasedTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PurchasedTemplateActivity.class));
            }
        });

        btnPaymentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PurchaseHistory.class));
            }
        });

        btnSharedEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MySharedEventActivity.class));
            }
        });

        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the edit-profile or any other launched screen
        // fetches and redraws the profile again. Here the token and id are read through the class,
        // not through the instance made in onCreateView.
        String token = SaveSharedPreference.getToken();
        String userID = SaveSharedPreference.getId();
        GetUserProfile(token, userID);

    }

    /**
     * Shows the waiting dialog, sends the request asynchronously and dismisses the dialog first
     * thing in either callback. On a 200 the name is the first and last name joined by a space, so
     * "Ana" and "Ruiz" give "Ana Ruiz", and the second text view gets the email. A 401 logs the
     * user out, and any other code shows the server's "message" field.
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
                        tvUserFirstName.setText(profileResponse.getData().getFirstName() + " " + profileResponse.getData().getLastName());
                        tvCGLocation.setText(profileResponse.getData().getEmail());
                        String profileImage = profileResponse.getData().getProfileImage();
                        // The profile image value is appended directly to the server base URL with
                        // no separator added, so "uploads/a.png" becomes base + "uploads/a.png".
                        String url = RestClient.getServerUrl() + profileImage;
                        int purchasedTemplateCount = profileResponse.getSummary().getPurchasedTemplateCount();
                        tvTotalPurchaseTemplate.setText(String.valueOf(purchasedTemplateCount));
                        int eventCount = profileResponse.getSummary().getEventCount();
                        tvTotalEvent.setText(String.valueOf(eventCount));
                        int childEventCount = profileResponse.getSummary().getChildEventsCount();
                        tvChildEventsCount.setText(String.valueOf(childEventCount));
                        int customTemplates = profileResponse.getSummary().getCustomTemplates();
                        tvTemplateCount.setText(String.valueOf(customTemplates));
                        try {
                            // Cleared before adding, so repeated resumes don't append duplicate
                            // rows. A new layout manager and a new adapter are set on each call.
                            paymentHistoryList.clear();
                            paymentHistoryList.addAll(profileResponse.getPaymentHistory());
                            paymentHistoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                            paymentHistoryAdapter = new PaymentHistoryAdapter(paymentHistoryList, getActivity());
                            paymentHistoryRecycler.setAdapter(paymentHistoryAdapter);
                        } catch (JsonSyntaxException jsonSyntaxException) {
                            jsonSyntaxException.printStackTrace();
                        }
                        // Both listener methods hide the progress spinner and return false, which
                        // lets Glide apply its own result to the target. Memory and disk caching
                        // are both turned off, so an avatar replaced at the same path is fetched
                        // fresh on every resume.
                        Glide.with(getActivity()).load(url).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                progress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progress.setVisibility(View.GONE);
                                return false;
                            }
                        })
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.user_icon_image).dontAnimate().into(userAvatar);
                    } else if (response.code() == 401) {
                        // An unauthorized reply means the stored session is no longer accepted.
                        // Local data is cleared and sign-in is started, and finishAffinity also
                        // closes the activities below this one in the task.
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(getActivity(), SignInActivity.class));
                        getActivity().finish();
                        getActivity().finishAffinity();

                    } else {
                        try {
                            // Error replies are expected to be JSON with a "message" key. If the
                            // body is missing or has another shape, the exception text is shown
                            // instead.
                            JSONObject errors = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), errors.get("message").toString(), Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ex) {
                    // Any exception from the handling above, such as a null body on a 200 reply or
                    // a detached fragment, is only logged, and the views keep their earlier
                    // values.
                    Log.d("exception", "" + ex.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                // Network or conversion failures only show a toast, and the screen keeps whatever
                // it showed before.
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * The popup fills the parent, and the final true makes it focusable, so it takes input until
     * one of its two buttons dismisses it. Confirming starts the server logout before the popup is
     * dismissed.
     */
    public void OpenPopup(final View v, final String token) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View container = inflater.inflate(R.layout.dialog_logout, null);

        final PopupWindow popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);


        LinearLayout btnCancel =
                container.findViewById(R.id.btnCancel);
        LinearLayout btnLogout =
                container.findViewById(R.id.btnLogout);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserLogout(token);
                popupWindow.dismiss();
            }
        });


        // The popup must be shown before dimming, because only then does its content view have the
        // window's root view as parent, and that parent's params are WindowManager.LayoutParams.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);


        // Dim the window behind the popup
        View container1 = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container1.getLayoutParams();
        // FLAG_DIM_BEHIND with a dimAmount of 0.7 darkens what lies behind the popup on a scale
        // where 0 means no dim and 1 means fully dark. updateViewLayout applies the changed params
        // to the live window.
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container1, p);
    }

    /**
     * Signs out the static Google client set in onCreateView. The result is not waited on before
     * the local session is cleared.
     */
    private void signOutFromGoogle() {
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });
    }

    /**
     * Sends the stored Firebase device token together with the auth token. A 200, another code or
     * an exception thrown while handling the reply each end with SaveSharedPreference.Logout() and
     * a new sign-in screen. Only onFailure leaves the user signed in.
     */
    private void UserLogout(String token) {
        showProgressBar(true);
        API apiService = RestClient.getRetrofit()
                .create(API.class);
        Call<LogoutResponse> call = apiService.UserLogout(SaveSharedPreference.getFirebaseDeviceToken(), token);
        call.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                showProgressBar(false);
                try {
                    LogoutResponse logoutResponse = response.body();
                    if (response.code() == 200) {
                        Toast.makeText(getActivity(), logoutResponse.getMessage().toString(), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getActivity(), SignInActivity.class));
                        // The sign-in activity was started just above, so finishAffinity and
                        // finish close this activity and those below it while leaving sign-in on
                        // screen.
                        getActivity().finishAffinity();
                        getActivity().finish();
                        // The provider sign-out is picked by the stored login type, compared
                        // ignoring case. "Google" signs out the Google client, "Facebook" ends the
                        // Facebook SDK session, and any other value signs out neither; local
                        // preferences are cleared afterwards in every case.
                        String loginType = SaveSharedPreference.getLoginType();
                        if (loginType.equalsIgnoreCase("Google")) {
                            signOutFromGoogle();
                        } else if (loginType.equalsIgnoreCase("Facebook")) {
                            LoginManager.getInstance().logOut();
                        }
                        SaveSharedPreference.Logout();

                    } else {

                        try {
                            JSONObject errors = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), errors.get("message").toString(), Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();

                        }
                        // A refused server logout still signs the user out on this device.
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(getActivity(), SignInActivity.class));
                        getActivity().finishAffinity();
                        getActivity().finish();
                    }
                } catch (Exception ex) {
                    // Reached, for example, when a 200 reply has a null body. It ends the session
                    // the same way as the branches above.
                    SaveSharedPreference.Logout();
                    startActivity(new Intent(getActivity(), SignInActivity.class));
                    getActivity().finishAffinity();
                    getActivity().finish();
                    Log.d("exception", "" + ex.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                // On a network failure the session and the screen stay as they are, and the popup
                // has already been dismissed.
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());


            }
        });
    }

    /**
     * Each request in this class that passes true here passes false again in both of its
     * callbacks. The dialog is shown against the hosting activity.
     */
    public void showProgressBar(final boolean show) {
        if (show) {
            WaitingDialog.show(getActivity());
        } else {
            WaitingDialog.dismiss();
        }
    }

    private void initView(View inflate) {
       view = inflate.findViewById(R.id.view);
       // userAvatar and ivUserAvatar both take R.id.ivUserAvatar, so they refer to the same view,
       // and the avatar is loaded through userAvatar.
       userAvatar = inflate.findViewById(R.id.ivUserAvatar);
        progress = inflate.findViewById(R.id.progress);
        tvUserFirstName = inflate.findViewById(R.id.tvUserFirstName);
        tvCGLocation = inflate.findViewById(R.id.tvCGLocation);
        btnSettings = inflate.findViewById(R.id.btnSettings);
        btnChangePassword = inflate.findViewById(R.id.btnChangePassword);
        btnLogout=inflate.findViewById(R.id.btnLogout);
        btnEditProfile=inflate.findViewById(R.id.btnEditProfile);
        ivUserAvatar=inflate.findViewById(R.id.ivUserAvatar);
        tvTotalEvent=inflate.findViewById(R.id.tvTotalEvent);
        tvEventCreated=inflate.findViewById(R.id.tvEventCreated);
        tvTotalPurchaseTemplate=inflate.findViewById(R.id.tvTotalPurchaseTemplate);
        tvPurchaseTemplate=inflate.findViewById(R.id.tvPurchaseTemplate);
        paymentHistoryRecycler=inflate.findViewById(R.id.paymentHistoryRecycler);
        btnPurchasedTemplate=inflate.findViewById(R.id.btnPurchasedTemplate);
        btnPaymentHistory=inflate.findViewById(R.id.btnPaymentHistory);
        btnSharedEvent=inflate.findViewById(R.id.btnSharedEvent);
        tvChildEventsCount=inflate.findViewById(R.id.tvChildEventsCount);
        tvTemplateCount=inflate.findViewById(R.id.tvTemplateCount);
    }
}
