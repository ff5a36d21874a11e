/*
 * Lets the user search events by keyword and offers recent searches from the server as shortcuts.
 * SearchHistoryEvent loads the history into the history panel (linearSearch) and SearchEvent loads
 * matching events into the results list. Both send the stored token and handle responses the same
 * way: 200 fills the list, 401 logs out to the sign-in screen, and any other code shows the
 * server's error message. Each finished or failed search reloads the history, and the isSearch
 * flag, set by the first search response, keeps the history panel hidden on those reloads.
 */
package app.BrireRix.BrireRix.activity.searchevent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.SignInActivity;
import app.BrireRix.BrireRix.adapter.SearchEventListAdapter;
import app.BrireRix.BrireRix.adapter.SearchHistoryAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.SearchHistoryResponse;
import app.BrireRix.BrireRix.api.response.events.AllEventsResponse;
import app.BrireRix.BrireRix.api.response.events.Datum;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SearchEventActivity extends BaseActivity {
    //findById
    private ImageView btnGoBack;
    private ImageView ivClose;
    private View view;
    private CardView viewSearch;
    private EditText edSearch;
    private RecyclerView eventsRecycler;
    private RecyclerView historyRecycler;
    LinearLayout linearSearch;

    /**
     * Backing lists for the two adapters; each response clears and refills them in place.
     */
    List<Datum> eventList = new ArrayList<>();
    List<SearchHistoryResponse.SearchHistory> searchHistoryList = new ArrayList<>();

    SearchEventListAdapter eventListAdapter;
    SearchHistoryAdapter searchHistoryAdapter;
    Context mContext;
    /**
     * Set by the first search response of any status and never cleared here; once true, history
     * reloads hide the history panel instead of showing it.
     */
    boolean isSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_event);
        // Called before mContext and the views are set; the request is asynchronous, so its
        // callback runs on the main thread only after onCreate has returned.
        SearchHistoryEvent();
        mContext = this;
        //sharedPref obj
        new SaveSharedPreference(this);
        //initView
        initView();
        edSearch.requestFocus();
        // The keyboard's search action hides the history panel and searches the trimmed text,
        // skipping blank input; returning true marks the action as handled.
        edSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                linearSearch.setVisibility(View.GONE);
                String text = edSearch.getText().toString().trim();
                if(!text.equalsIgnoreCase(""))
                         SearchEvent(text);

                return true;
            }
            return false;
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text shows the history panel; empty text also hides the results, so clearing
                // the field goes back to the history view.
                int textLength = edSearch.getText().toString().length();
                if (textLength > 0) {
                    linearSearch.setVisibility(View.VISIBLE);
                } else {
                    linearSearch.setVisibility(View.VISIBLE);
                    eventsRecycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // Clearing the text fires onTextChanged with length 0, which brings back the history panel
        // and hides the results.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
                edSearch.getText().clear();
            }
        });
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edSearch, InputMethodManager.SHOW_IMPLICIT);
    }

    private void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void SearchHistoryEvent() {
        Retrofit retrofit = RestClient.getRetrofit();
        API API = retrofit.create(API.class);

        Call<SearchHistoryResponse> call = API.getLastSearchItem(SaveSharedPreference.getToken());
        call.enqueue(new Callback<SearchHistoryResponse>() {
            @Override
            public void onResponse(Call<SearchHistoryResponse> call, Response<SearchHistoryResponse> response) {
                try {
                    SearchHistoryResponse userMessage = response.body();
                    // A null body makes getData throw here, which lands in the outer catch and is
                    // only logged.
                    if (response.code() == 200) {
                        searchHistoryList.clear();
                        searchHistoryList.addAll(userMessage.getData());
                        // An empty list hides the panel, but the isSearch check right after sets
                        // the final visibility: before any search the panel shows even when empty,
                        // after one it stays hidden.
                        if (searchHistoryList.size() == 0) {
                            linearSearch.setVisibility(View.GONE);
                            System.out.println("Not found search history list");
                        }
                        if (isSearch) {
                            linearSearch.setVisibility(View.GONE);
                        } else {
                            linearSearch.setVisibility(View.VISIBLE);
                        }
                        System.out.println(" Found search history list :" + new Gson().toJson(searchHistoryList));
                        historyRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        // A new adapter is built on every reload. Tapping a keyword hides the
                        // history, puts the keyword in the field with the cursor at its end and
                        // searches for it.
                        searchHistoryAdapter = new SearchHistoryAdapter(searchHistoryList, keyword -> {

                            linearSearch.setVisibility(View.GONE);
                            edSearch.setText(keyword);
                            edSearch.setSelection(edSearch.getText().toString().length());
                            SearchEvent(keyword);

                        });
                        historyRecycler.setAdapter(searchHistoryAdapter);

                    } else if (response.code() == 401) {
                        //removing login status from shared preference
                        SaveSharedPreference.Logout();
                        startActivity(new Intent(mContext, SignInActivity.class));
                        finish();
                        finishAffinity();
                    } else {
                        try {
                            // Error bodies are read as JSON with a "message" field; if the body is
                            // not such JSON, the exception's own message is shown instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SearchHistoryResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    private void SearchEvent(String searchText) {
        // The progress bar shown here is turned off on every response and failure path below.
        hideKeyboard();
        showProgressBar(true);
        Retrofit retrofit = RestClient.getRetrofit();
        API API = retrofit.create(API.class);
        Call<AllEventsResponse> call = API.SearchEvent(SaveSharedPreference.getToken(), searchText);
        call.enqueue(new Callback<AllEventsResponse>() {
            @Override
            public void onResponse(Call<AllEventsResponse> call, Response<AllEventsResponse> response) {
                isSearch = true;
                showProgressBar(false);
                try {
                    AllEventsResponse userMessage = response.body();
                    if (response.code() == 200) {
                        eventList.clear();
                        eventList.addAll(userMessage.getData());
                        // An empty result still shows the results list with an empty adapter,
                        // after a toast that nothing was found.
                        if (eventList.size() == 0) {
                            Toast.makeText(SearchEventActivity.this, "No Event Found!", Toast.LENGTH_SHORT).show();
                        }
                        linearSearch.setVisibility(View.GONE);
                        eventsRecycler.setVisibility(View.VISIBLE);
                        eventsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        eventListAdapter = new SearchEventListAdapter(eventList, mContext, SearchEventActivity.this);
                        eventsRecycler.setAdapter(eventListAdapter);
                    } else if (response.code() == 401) {
                        //removing login status from shared preference
                        SaveSharedPreference.Logout();
                        //start sign in activity
                        startActivity(new Intent(mContext, SignInActivity.class));
                        finish();
                        finishAffinity();
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(mContext, jObjError.get("message").toString(), Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
                // Runs after every response whatever its code, so the history list is fetched
                // again after each search.
                SearchHistoryEvent();
            }

            @Override
            public void onFailure(Call<AllEventsResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                SearchHistoryEvent();
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /* method to hide keyboard */
    void hideKeyboard() {
        // Hides the keyboard through the focused view's window token; with no focused view nothing
        // happens.
        if (mContext != null) {
            View b = getCurrentFocus();
            if (b != null) {
                InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(b.getWindowToken(), 0);
            }
        }
    }

    /**
     * Reruns the search for the field's current trimmed text with the history panel hidden; unlike
     * the keyboard action, it does not skip blank text.
     */
    public void RefreshData() {
        linearSearch.setVisibility(View.GONE);
        String text = edSearch.getText().toString().trim();
        SearchEvent(text);
    }

    //findById
    private void initView() {
        btnGoBack = findViewById(R.id.btnGoBack);
        ivClose = findViewById(R.id.ivClose);
        view = findViewById(R.id.view);
        viewSearch = findViewById(R.id.viewSearch);
        edSearch = findViewById(R.id.edSearch);
        eventsRecycler = findViewById(R.id.eventsRecycler);
        historyRecycler = findViewById(R.id.historyRecycler);
        linearSearch = findViewById(R.id.linearSearch);
    }
}
