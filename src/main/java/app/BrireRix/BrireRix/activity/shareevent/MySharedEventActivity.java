/*
 * Shows the events the signed-in user has shared, and reloads them from the server each time the
 * screen resumes. onCreate binds the views through initView and wires the back button. onResume
 * reads the stored token and calls GetSharedEvents. That call's asynchronous callback refills
 * eventList and switches between the recycler and the empty placeholder. A 401 reply clears the
 * session and returns to sign-in, while other error codes and network failures show the
 * placeholder with a toast.
 */
package app.BrireRix.BrireRix.activity.shareevent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.adapter.SharedEventListAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.events.AllEventsResponse;
import app.BrireRix.BrireRix.api.response.events.Datum;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySharedEventActivity extends BaseActivity {

    private ImageView btnGoBack;
    private View view;
    private LinearLayout linearNoEvent;
    private RecyclerView eventsRecycler;
    Context mContext;
    /**
     * The list handed to the adapter; each successful load clears and refills this same list
     * instead of replacing it.
     */
    List<Datum> eventList = new ArrayList<>();
    SharedEventListAdapter sharedEventListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shared_event);
        mContext = this;
        initView();

        //Set On Click Listener
        btnGoBack.setOnClickListener(v -> finish());
    }


    @Override
    protected void onResume() {
        super.onResume();
        String token = SaveSharedPreference.getToken();
        // Fetching here rather than in onCreate refreshes the list every time the user comes back
        // to this screen, not only on first launch.
        GetSharedEvents(token);
    }

    private void GetSharedEvents(String token) {
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        api.GetMySharedEvents(token).enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                showProgressBar(false);
                try {
                    AllEventsResponse event_response = response.body();
                    // body() is only dereferenced in the 200 branch; if the body or its data is
                    // null there, the exception falls to the outer catch, which shows the empty
                    // placeholder.
                    if(response.code() == 200){
                        eventList.clear();
                        eventList.addAll(event_response.getData());
                        // An empty but successful reply is not an error: the placeholder is shown,
                        // and the adapter is still rebuilt below so an earlier list is not left on
                        // screen.
                        if(eventList.size() == 0){
                            linearNoEvent.setVisibility(View.VISIBLE);
                            eventsRecycler.setVisibility(View.GONE);
                            Toast.makeText(MySharedEventActivity.this, "No Shared Event!", Toast.LENGTH_SHORT).show();
                        }else{
                            linearNoEvent.setVisibility(View.GONE);
                            eventsRecycler.setVisibility(View.VISIBLE);
                        }

                        //Init All Events
                        eventsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        // A fresh layout manager and adapter are set on every load, so the
                        // recycler is rebuilt from eventList rather than notified of changes.
                        sharedEventListAdapter = new SharedEventListAdapter(eventList, mContext, MySharedEventActivity.this);
                        eventsRecycler.setAdapter(sharedEventListAdapter);
                    }else if (response.code() == 401) {
                        // An expired or rejected token clears the stored session first, then opens
                        // sign-in and closes this activity along with the activities below it in
                        // the task that share its affinity.
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(mContext, SignInActivity.class));
                        finish();
                        finishAffinity();
                    }else{
                        try {
                            // The error body is expected to be JSON with a "message" key; a
                            // missing body, invalid JSON or a missing key raises an exception
                            // whose text is toasted instead.
                            String error_body = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(error_body);
                            Toast.makeText(mContext, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        linearNoEvent.setVisibility(View.VISIBLE);
                        eventsRecycler.setVisibility(View.GONE);
                    }
                }catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                    linearNoEvent.setVisibility(View.VISIBLE);
                    eventsRecycler.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<AllEventsResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                linearNoEvent.setVisibility(View.VISIBLE);
                eventsRecycler.setVisibility(View.GONE);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }


    /**
     * Must run after setContentView, because findViewById searches the inflated layout; onCreate's
     * click listener relies on btnGoBack being bound here.
     */
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        view = findViewById(R.id.view);
        linearNoEvent = findViewById(R.id.linearNoEvent);
        eventsRecycler = findViewById(R.id.eventsRecycler);
    }
}
