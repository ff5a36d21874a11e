/*
 * Shows the signed-in user's notifications in a pull-to-refresh list and lets them delete or mark
 * as read the entries selected through NotificationsAdapter. Every server call goes through
 * Retrofit with the token from SaveSharedPreference, runs asynchronously, and shows the progress
 * bar until the callback arrives. GetNotifications runs on each onResume and after every
 * successful delete or mark-read (through UpdateData), rebuilding the adapter over the shared
 * notificationList. The delete and read-all buttons are hidden after each reload; ShowDelete shows
 * both only while the adapter reports a non-empty selection. A 401 on the list request logs the
 * user out and clears the task back to the sign-in screen.
 */
package app.BrireRix.BrireRix.activity.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.adapter.NotificationsAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.DeleteNotificationResponse;
import app.BrireRix.BrireRix.api.response.MarkNotificationResponse;
import app.BrireRix.BrireRix.api.response.notification.Datum;
import app.BrireRix.BrireRix.api.response.notification.NotificationsResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBackButton;
    Context mContext;
    private View view;
    private RecyclerView notificationRecycler;
    /**
     * Shared with every adapter built here; GetNotifications clears and refills this same list in
     * place instead of replacing it.
     */
    List<Datum> notificationList = new ArrayList<>();
    NotificationsAdapter notificationsAdapter;
    private Button btnReadAll;
    private SwipeRefreshLayout pullToRefresh;
    private ImageView ivErrorImage;
    private TextView tvNoNotification;
    /**
     * Written only by GetNotificationsCount, where it decides whether the read-all button is
     * visible.
     */
    int unreadNotificationCount = 0;
    private AppCompatButton btnDeleteAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifictions);
        mContext = NotificationsActivity.this;
        // Runs before initView and before the static SaveSharedPreference.getToken calls made
        // later; the created instance itself is not stored.
        new SaveSharedPreference(mContext);
        initView();
        ivBackButton.setOnClickListener(this);
        btnReadAll.setOnClickListener(this);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Starts an asynchronous reload, so the spinner is stopped straight away rather
                // than when the response arrives; the progress bar covers the wait instead.
                UpdateData();
                pullToRefresh.setRefreshing(false);
            }
        });
        tvNoNotification.setVisibility(View.GONE);
        ivErrorImage.setVisibility(View.GONE);
        btnDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing is sent when no entry is selected. The selection is copied first, then
                // reduced to its ids, e.g. two selected items with ids "a" and "b" give ["a",
                // "b"].
                if(notificationsAdapter.getSelected().size() > 0) {
                    ArrayList<Datum> selected = new ArrayList<>();
                    selected.addAll(notificationsAdapter.getSelected());

                    List<String> mainarray = new ArrayList<>();
                    for(int i=0; i<selected.size(); i++){
                        mainarray.add(selected.get(i).getId());
                    }

                    DeleteMultipleNotification(SaveSharedPreference.getToken(), mainarray);

                }
            }
        });
        notificationRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts over the still-empty list, and must exist before ShowDelete below,
        // which reads its selection.
        notificationsAdapter = new NotificationsAdapter(notificationList,mContext,NotificationsActivity.this);
        notificationRecycler.setAdapter(notificationsAdapter);
        ShowDelete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start too, since onResume follows onCreate, and again each time the screen
        // returns to the foreground, so the list is never shown stale after leaving it.
        GetNotifications();
    }

    /**
     * On a 200 it shows read-all only when the unread count is above zero and hides it at zero; a
     * negative count leaves the button as it was.
     */
    private void GetNotificationsCount() {

        showProgressBar(true);
        Call<NotificationsResponse> call = RestClient.getRetrofit().create(API.class).GetUnreadNotifications(SaveSharedPreference.getToken());
        call.enqueue(new Callback<NotificationsResponse>() {
            @Override
            public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                showProgressBar(false);
                try {
                    NotificationsResponse notificationResponse = response.body();
                    if (response.code() == 200) {

                        unreadNotificationCount = notificationResponse.getUnreadCount();
                        if (unreadNotificationCount == 0)
                        {
                            btnReadAll.setVisibility(View.GONE);
                        }
                        else if (unreadNotificationCount > 0)
                        {
                            btnReadAll.setVisibility(View.VISIBLE);
                        }
                    } else {
                        try {
                            // The error body is expected to be a JSON object with a "message"
                            // field; if it is missing or not JSON, the exception's own message is
                            // shown instead.
                            JSONObject error_msg = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, error_msg.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Reached, for example, when a 200 arrives with no body and getUnreadCount is
                    // called on null; the error is only logged.
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * On a 200 it replaces the list contents, toggles the empty-state text and image, hides both
     * action buttons and attaches a fresh adapter; a 401 signs out, and other codes show the
     * server's message.
     */
    private void GetNotifications() {

        showProgressBar(true);
        Call<NotificationsResponse> call = RestClient.getRetrofit().create(API.class).GetAllNotifications(SaveSharedPreference.getToken());
        call.enqueue(new Callback<NotificationsResponse>() {
            @Override
            public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                showProgressBar(false);
                try {
                    NotificationsResponse notificationResponse = response.body();
                    if (response.code() == 200) {

                        notificationList.clear();
                        notificationList.addAll(notificationResponse.getData());
                        // An empty result shows the empty-state text and image; any entries hide
                        // them again, so a reload after a delete can switch between the two
                        // states.
                        if (notificationList.size() == 0)
                        {
                            tvNoNotification.setVisibility(View.VISIBLE);
                            ivErrorImage.setVisibility(View.VISIBLE);
                        }
                        else {
                            tvNoNotification.setVisibility(View.GONE);
                            ivErrorImage.setVisibility(View.GONE);
                        }
                        // Hidden on every successful load; the new adapter starts here, and only
                        // ShowDelete turns the buttons back on when a selection exists.
                        btnDeleteAll.setVisibility(View.GONE);
                        btnReadAll.setVisibility(View.GONE);
                        // Replaces the layout manager set in onCreate along with the adapter, so
                        // the recycler is fully rebuilt on each load.
                        notificationRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        notificationsAdapter = new NotificationsAdapter(notificationList, mContext, NotificationsActivity.this);
                        notificationRecycler.setAdapter(notificationsAdapter);
                    } else if (response.code() == 401) {
                        // Clears the saved session, opens sign-in, and finishAffinity closes this
                        // activity and the ones beneath it in the task so Back cannot return here.
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(mContext, SignInActivity.class));
                        finish();
                        finishAffinity();
                    } else {
                        try {
                            JSONObject error_msg = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, error_msg.get("message").toString(), Toast.LENGTH_LONG).show();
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
            public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * The single entry point for reloads used by pull-to-refresh and by the delete and mark-read
     * callbacks.
     */
    public void UpdateData(){
        GetNotifications();
    }

    /**
     * Wraps the ids as {"notificationIds": [...]}, e.g. ["a", "b"] becomes
     * {"notificationIds":["a","b"]}, then parses that text into a Gson JsonObject, the type handed
     * to DeleteMultipleNotification on the API. On a 200 it shows the server's message and
     * reloads.
     */
    private void DeleteMultipleNotification(String token, List<String> mainarray) {

        JSONArray notificationIds = new JSONArray();
        for (int i = 0; i < mainarray.size(); i++) {
            notificationIds.put(mainarray.get(i));
        }

        JSONObject params = new JSONObject();
        // put with a non-null key and a JSONArray does not fail in practice; if it did, params
        // would stay empty and the request would be sent as {}.
        try {
            params.put("notificationIds", notificationIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonParser parser = new JsonParser(); // From com.google.gson
        JsonObject gsonObject = (JsonObject) parser.parse(params.toString());

        showProgressBar(true);
        Call<DeleteNotificationResponse> call = RestClient.getRetrofit().create(API.class).DeleteMultipleNotification(token, gsonObject);
        call.enqueue(new Callback<DeleteNotificationResponse>() {
            @Override
            public void onResponse(Call<DeleteNotificationResponse> call, Response<DeleteNotificationResponse> response) {
                showProgressBar(false);
                try {
                    DeleteNotificationResponse mAuthenticationResponse = response.body();
                    if (response.code() == 200) {
                        Toast.makeText(NotificationsActivity.this,mAuthenticationResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        UpdateData();
                        // Hidden at once rather than waiting for the reload, so the button cannot
                        // be pressed again for the ids just deleted.
                        btnDeleteAll.setVisibility(View.GONE);
                    } else {
                        try {
                            JSONObject error_msg = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, error_msg.get("message").toString(), Toast.LENGTH_LONG).show();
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
            public void onFailure(Call<DeleteNotificationResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Both buttons follow the same rule: visible when at least one entry is selected, gone
     * otherwise. It reads notificationsAdapter, so it must only run after an adapter has been set.
     */
    public void ShowDelete()
    {
        if (notificationsAdapter.getSelected().size() >0)
        {
            btnDeleteAll.setVisibility(View.VISIBLE);
            btnReadAll.setVisibility(View.VISIBLE);
        }
        else {
            btnDeleteAll.setVisibility(View.GONE);
            btnReadAll.setVisibility(View.GONE);
        }
    }

    private void initView() {
        ivBackButton = findViewById(R.id.ivBackButton);
        view = findViewById(R.id.view);
        notificationRecycler = findViewById(R.id.notificationRecycler);
        btnReadAll = findViewById(R.id.btnReadAll);
        pullToRefresh = findViewById(R.id.pullToRefresh);
        ivErrorImage = findViewById(R.id.ivErrorImage);
        tvNoNotification = findViewById(R.id.tvNoNotification);
        btnDeleteAll = findViewById(R.id.btnDeleteAll);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBackButton) {
            finish();
        } else if (id == R.id.btnReadAll) {

            OpenConfirmPopup(view);
        }
    }

    /**
     * Opens a full-screen, focusable confirmation popup; its btnNo only dismisses it, while
     * btnShare confirms, starting ReadAllNotification and then dismissing.
     */
    public void OpenConfirmPopup(View view) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_confirm_read_alll, null);
        // The final true makes the popup focusable, so it takes touch and key input while it is
        // shown.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        LinearLayout btnNo = popupView.findViewById(R.id.btnNo);
        LinearLayout btnShare = popupView.findViewById(R.id.btnShare);


        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ReadAllNotification();
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Done after showAtLocation because the parent container and its WindowManager params
        // exist only once the popup is on screen. Adding FLAG_DIM_BEHIND with dimAmount 0.7 and
        // applying it through updateViewLayout darkens the screen behind the dialog.
        View container = (View) popupWindow.getContentView().getParent();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.7f;
        wm.updateViewLayout(container, p);

    }

    /**
     * Collects the ids of the selected entries and sends them in the same {"notificationIds":
     * [...]} body used for deletion. If nothing is selected the list stays empty, so the body
     * becomes {"notificationIds":[]}, which is still sent. On a 200 it reloads and hides both
     * buttons.
     */
    public void ReadAllNotification() {

        List<String> mainarray = new ArrayList<>();
        // Copies the selection into a new list before reading ids, the same way the delete handler
        // does.
        if(notificationsAdapter.getSelected().size() > 0){
            ArrayList<Datum> selected = new ArrayList<>();
            selected.addAll(notificationsAdapter.getSelected());

            for (int i = 0; i < selected.size(); i++) {
                mainarray.add(selected.get(i).getId());
            }
        }

        JSONArray notificationIds = new JSONArray();
        for (int i = 0; i < mainarray.size(); i++) {
            notificationIds.put(mainarray.get(i));
        }

        JSONObject params = new JSONObject();
        try {
            params.put("notificationIds", notificationIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonParser parser = new JsonParser(); // From com.google.gson
        JsonObject gsonObject = (JsonObject) parser.parse(params.toString());

        showProgressBar(true);
        Call<MarkNotificationResponse> call = RestClient.getRetrofit().create(API.class).MarkReadNotification(SaveSharedPreference.getToken(), gsonObject);
        call.enqueue(new Callback<MarkNotificationResponse>() {
            @Override
            public void onResponse(Call<MarkNotificationResponse> call, Response<MarkNotificationResponse> response) {
                showProgressBar(false);
                try {
                    MarkNotificationResponse notificationResponse = response.body();
                    if (response.code() == 200) {

                        // The reload is asynchronous, so the buttons are hidden here at once
                        // instead of after the new data arrives.
                        UpdateData();
                        btnDeleteAll.setVisibility(View.GONE);
                        btnReadAll.setVisibility(View.GONE);

                    } else {
                        try {
                            JSONObject error_msg = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, error_msg.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Unlike the other callbacks, a failure while handling this response is also
                    // shown to the user, not only logged.
                    Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_LONG).show();
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<MarkNotificationResponse> call, Throwable t) {
                // Covers network failures where no HTTP response was received; the throwable's
                // message is shown and the progress bar is stopped.
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }
}
