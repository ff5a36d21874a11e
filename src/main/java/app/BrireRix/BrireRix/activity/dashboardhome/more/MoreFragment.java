/*
 * Builds the "More" tab, where each row opens an information screen and the logout row leads
 * through a confirmation popup to a server logout. The about, terms, help and privacy rows start
 * AboutUS with a title resource and a page address as extras, while the contact, delete-account,
 * FAQ and feature rows start their own activities. onCreateView also builds a Google sign-in
 * client that requests email and keeps it in the static mGoogleSignInClient for signOutFromGoogle.
 * On any server response to logout, the stored session is cleared and the app restarts at sign-in.
 * A network failure only shows a toast.
 */
package app.BrireRix.BrireRix.activity.dashboardhome.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.AboutUS;
import app.BrireRix.BrireRix.activity.ContactUs;
import app.BrireRix.BrireRix.activity.DeleteAccountActivity;
import app.BrireRix.BrireRix.activity.FAQActivity;
import app.BrireRix.BrireRix.activity.FeaturesActivity;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.LogoutResponse;
import app.BrireRix.BrireRix.extras.WaitingDialog;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreFragment extends Fragment {
    /**
     * Scratch fields overwritten by each info-row click just before its intent is built; only
     * those listeners read them.
     */
    private String url, tittle;
    private View view;
    private LinearLayout btnAboutUs, btnHelp, btnSendFeedback, btnTermsCondition, btnContactUs, btnPrivacyPolicy,
            btnFeature, btnLogout, btnDeleteAccount, btnFAQ;
    /**
     * Static, so it holds the client built by the most recent onCreateView; signOutFromGoogle
     * reads it from here.
     */
    public static GoogleSignInClient mGoogleSignInClient;

    public MoreFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_more, container, false);
        initView(root);
        SaveSharedPreference pref = new SaveSharedPreference(getActivity());
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Rebuilt each time the view is created, replacing the previous static client.
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        btnAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                url = "https://vendor-site.example";
                tittle = getString(R.string.aboutUs);
                Intent aboutUs = new Intent(getActivity(), AboutUS.class);
                // The extras are keyed "titleName" and "url"; the terms, help and privacy rows use
                // the same keys, so all four open one activity that differs only in title and
                // page.
                aboutUs.putExtra("titleName", tittle);
                aboutUs.putExtra("url", url);
                startActivity(aboutUs);
            }
        });
        btnTermsCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                url = "https://vendor-site.example/terms-of-service/";
                tittle = getString(R.string.termsCondition);
                Intent terms = new Intent(getActivity(), AboutUS.class);
                terms.putExtra("titleName", tittle);
                terms.putExtra("url", url);
                startActivity(terms);
            }
        });
        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tittle = getString(R.string.helpSupport);
                url = "https://vendor-site.example/support/";
                Intent help = new Intent(getActivity(), AboutUS.class);
                help.putExtra("titleName", tittle);
                help.putExtra("url", url);
                startActivity(help);
            }
        });
        btnContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), ContactUs.class);
                startActivity(intent);

            }
        });
        btnDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), DeleteAccountActivity.class));
            }
        });
        btnPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tittle = getString(R.string.PrivacyPolicy);
                url = "https://vendor-site.example/privacy-policy/";
                Intent help = new Intent(getActivity(), AboutUS.class);
                help.putExtra("titleName", tittle);
                help.putExtra("url", url);
                startActivity(help);
            }
        });
        btnFAQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FAQActivity.class));
            }
        });
        btnFeature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FeaturesActivity.class));
            }
        });
        btnSendFeedback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is read at click time, so the popup carries whatever session token is
                // current then.
                OpenPopup(view, SaveSharedPreference.getToken());
            }
        });
        return root;
    }

    /**
     * Inflates the logout confirmation into a full-screen PopupWindow centred on baseLayout.
     * Cancel only dismisses it, and Logout starts UserLogout with the given token and then
     * dismisses it. The last constructor argument makes the popup focusable, so it takes touches
     * and the Back key.
     */
    public void OpenPopup(View baseLayout, String token) {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the popup supplies its own container, so layout
        // params on the XML root are not applied.
        View mView = inflater.inflate(R.layout.dialog_logout, null);

        PopupWindow popupWindow = new PopupWindow(mView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        final LinearLayout btnCancel = mView.findViewById(R.id.btnCancel);
        final LinearLayout btnLogout = mView.findViewById(R.id.btnLogout);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is queued before dismiss; its callbacks run later and do not touch
                // the popup.
                UserLogout(token);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(baseLayout, Gravity.CENTER, 0, 0);
        // Dim the activity behind the popup
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // The dim scale runs from 0 (none) to 1 (fully dark); 0.7 darkens the screen behind most
        // of the way.
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);

    }

    /**
     * Calls the logout endpoint with the Firebase device token first and the session token second;
     * every onResponse path ends the local session.
     */
    private void UserLogout(String token) {
        showProgressBar(true);
        Call<LogoutResponse> call = RestClient.getRetrofit().create(API.class)
                .UserLogout(SaveSharedPreference.getFirebaseDeviceToken(), token);
        call.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                showProgressBar(false);
                try {
                    LogoutResponse reponse = response.body();
                    if (response.code() == 200) {
                        // A null body throws here, and the outer catch still logs the user out
                        // locally.
                        Toast.makeText(getActivity(), reponse.getMessage().toString(), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getActivity(), SignInActivity.class));
                        // finishAffinity closes this activity and those below it in the task,
                        // leaving the newly started sign-in screen on top.
                        getActivity().finishAffinity();
                        getActivity().finish();
                        // The login type is read before SaveSharedPreference.Logout() runs at the
                        // end of this branch. A type other than "Google" or "Facebook"
                        // (case-insensitive) skips provider sign-out. A null type throws, and the
                        // outer catch then clears the session.
                        String loginType = SaveSharedPreference.getLoginType();
                        if (loginType.equalsIgnoreCase("Google")){
                            signOutFromGoogle();
                        }
                        else if (loginType.equalsIgnoreCase("Facebook")){
                            LoginManager.getInstance().logOut();
                        }
                        SaveSharedPreference.Logout();

                    } else {

                        try {
                            // Non-200 responses still end the local session; the JSON "message" is
                            // shown, or the exception text if parsing fails.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(),jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(getActivity(), SignInActivity.class));
                        getActivity().finishAffinity();
                        getActivity().finish();

                    }
                } catch (Exception e) {
                    // Any exception while handling the response also clears the session and
                    // returns to sign-in, so the user never stays signed in locally after a server
                    // reply.
                    SaveSharedPreference.Logout();
                    startActivity(new Intent(getActivity(), SignInActivity.class));
                    getActivity().finishAffinity();
                    getActivity().finish();
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                // A transport failure leaves the stored session intact, and the user stays on this
                // screen with the error text.
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);

                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    private void signOutFromGoogle() {
        // The completion listener is tied to the activity and is empty, so the outcome of the
        // Google sign-out is not checked.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {

                    }
                });
    }

    /**
     * Wraps the shared WaitingDialog: showing it needs the host activity, while dismissing it
     * takes no argument.
     */
    public void showProgressBar(boolean isShow) {
        if (isShow)
            WaitingDialog.show(getActivity());
        else
            WaitingDialog.dismiss();
    }

    /**
     * Binds every row from the inflated root; onCreateView calls it before attaching the
     * listeners, which would otherwise hit null fields.
     */
    private void initView(View root) {

        view = root.findViewById(R.id.view);
        btnAboutUs = root.findViewById(R.id.btnAboutUs);
        btnHelp = root.findViewById(R.id.btnHelp);
        btnSendFeedback = root.findViewById(R.id.btnSendFeedback);
        btnTermsCondition = root.findViewById(R.id.btnTermsCondition);
        btnContactUs = root.findViewById(R.id.btnContactUs);
        btnPrivacyPolicy = root.findViewById(R.id.btnPrivacyPolicy);
        btnFeature = root.findViewById(R.id.btnFeature);
        btnFAQ = root.findViewById(R.id.btnFAQ);
        btnLogout = root.findViewById(R.id.btnLogout);
        btnDeleteAccount = root.findViewById(R.id.btnDeleteAccount);

    }
}
