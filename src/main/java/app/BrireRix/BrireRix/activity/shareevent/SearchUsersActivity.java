/*
 * Lets the user find registered users by email and share one event with them, on top of the users
 * it is already shared with. onCreate reads the event id from the intent, wires the search, done
 * and clear controls, and loads the event's current share list into sharedUserList through
 * GetEventDetail. A search fills usersList for SearchUserAdapter. addPerson puts a search result
 * into selectedUsersList unless its email is already in either list. Done opens a confirmation
 * popup, and confirming sends the ids from both lists through ShareEvent and SendData, closing the
 * screen on success.
 */
package app.BrireRix.BrireRix.activity.shareevent;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.adapter.AddUserInListAdapter;
import app.BrireRix.BrireRix.adapter.SearchUserAdapter;
import app.BrireRix.BrireRix.adapter.SharedPersonAdapter;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.ShareEventResponse;
import app.BrireRix.BrireRix.api.response.eventdetail.EventDetailResponse;
import app.BrireRix.BrireRix.api.response.searchUser.Datum;
import app.BrireRix.BrireRix.api.response.searchUser.SearchUserResponse;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchUsersActivity extends BaseActivity {

    private ImageView btnGoBack;
    private LinearLayout viewTop;
    private TextView tvContactUs;
    private RecyclerView addPersonRecycler, sharedPersonsRecycler, searchRecycler;
    private LinearLayout viewSearch, btnSearch, btnDone;
    private EditText edSearch;
    private TextView tvShareWith, tvEventShareWith, tvClearList;
    private CardView viewDone;
    SearchUserAdapter searchUserAdapter;
    AddUserInListAdapter addUserInListAdapter;
    SharedPersonAdapter sharedPersonAdapter;
    /**
     * Current search results, backing SearchUserAdapter; cleared on each successful search and by
     * the clear-list action.
     */
    List<Datum> usersList = new ArrayList<>();
    /**
     * Users picked on this screen and not yet sent. AddUserInListAdapter is built once over this
     * list in onCreate, so the list must be changed in place and the adapter notified, never
     * reassigned.
     */
    List<Datum> selectedUsersList = new ArrayList<>();
    /**
     * Stays an empty string when the intent carries no extras, because the exception below is
     * swallowed; if extras exist without an "eventId" key, Bundle.getString returns null and
     * eventId becomes null.
     */
    String eventId = "";
    /**
     * Users the event is already shared with, parsed from the event detail response; they are
     * merged into the share request so they are sent along with the new picks.
     */
    List<Datum> sharedUserList = new ArrayList<>();
    String emailPattern = "^([a-zA-Z0-9._+-]+)(@[a-zA-Z0-9-]+)(.[a-zA-Z]{2,4}){2,}$";
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_event);
        mContext = this;
        initView();
        try{
            //Get Event Id if it was passed
            eventId = getIntent().getExtras().getString("eventId");
        }catch(Exception e){};

        // Both lists are still empty at this point, so both headers start hidden until selections
        // or the detail response fill them.
        showPreview();
        tvClearList.setVisibility(View.GONE);
        //Set On Click Listener
        btnGoBack.setOnClickListener(v -> finish());
        btnSearch.setOnClickListener(v -> {
            String email = edSearch.getText().toString().trim();
            // Input is trimmed first, so a blank or whitespace-only field sends no request.
            if(!email.equalsIgnoreCase("")){
                SearchUser(email);
            }

        });

        //Init Selected User List Adapter
        addPersonRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Created before any selection exists, so addPerson always has an adapter to notify.
        addUserInListAdapter = new AddUserInListAdapter(selectedUsersList, mContext, SearchUsersActivity.this);
        addPersonRecycler.setAdapter(addUserInListAdapter);

        btnDone.setOnClickListener(v -> {
            // The confirmation opens only when at least one new user was picked; users the event
            // is already shared with do not count.
            if(selectedUsersList.size() > 0){
                OpenCreatePopup(v);
            }

        });

        //Get Event Details
        GetEventDetail(SaveSharedPreference.getToken(), eventId);

        // The clear-list label is only made visible just before searchUserAdapter is assigned, so
        // the adapter exists whenever this click can happen.
        tvClearList.setOnClickListener(v->{
            usersList.clear();
            searchUserAdapter.notifyDataSetChanged();
            tvClearList.setVisibility(View.GONE);

        });

    }

    /**
     * Shows the "share with" header only while new picks exist, and the "already shared with"
     * header only while the event has existing shares. It is called again after each pick and
     * after the share list loads.
     */
    public  void showPreview(){
        if(selectedUsersList.size() > 0){
            tvShareWith.setVisibility(View.VISIBLE);
        }else{
            tvShareWith.setVisibility(View.GONE);
        }
        if(sharedUserList.size() > 0){
            tvEventShareWith.setVisibility(View.VISIBLE);
         }else if(sharedUserList.size() == 0){
            tvEventShareWith.setVisibility(View.GONE);
        }
    }


    /**
     * Posts {"email": email} to the search endpoint with the stored token. On a non-empty 200
     * reply it replaces usersList and rebuilds the search recycler; other codes toast the server's
     * "message".
     */
    private void SearchUser(String email){
        JSONObject sendJsonObject = new JSONObject();
        try {
            sendJsonObject.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built with org.json and then re-parsed into a Gson JsonObject, the type the
        // API method takes.
        JsonObject sendingObject = (JsonObject) new JsonParser().parse(sendJsonObject.toString());
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        api.SearchUserByEmail(SaveSharedPreference.getToken(),sendingObject).enqueue(new Callback<SearchUserResponse>() {
            @Override
            public void onResponse(Call<SearchUserResponse> call, Response<SearchUserResponse> response) {
                showProgressBar(false);
                try{
                    SearchUserResponse searchUserResponse = response.body();
                    if(response.code() == HttpURLConnection.HTTP_OK){
                        usersList.clear();
                        usersList.addAll(searchUserResponse.getData());
                        // With no match, any adapter still showing results is told the list is now
                        // empty. The early return skips showing the clear-list label and
                        // rebuilding the adapter.
                        if(usersList.size() == 0){
                            Toast.makeText(SearchUsersActivity.this, "Looks like there is no user registered with this email!",
                                    Toast.LENGTH_SHORT).show();
                            // searchUserAdapter stays null until the first search that returns at
                            // least one user.
                            if (searchUserAdapter != null) searchUserAdapter.notifyDataSetChanged();
                            return;
                        }

                        tvClearList.setVisibility(View.VISIBLE);
                        searchRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        searchUserAdapter = new SearchUserAdapter(usersList, mContext, SearchUsersActivity.this);
                        searchRecycler.setAdapter(searchUserAdapter);
                    }else {
                        // On an error code usersList is left untouched, so earlier results stay on
                        // screen.
                        try {
                            String error_body = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(error_body);
                            Toast.makeText(mContext, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }catch(Exception e){
                    Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_LONG).show();
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<SearchUserResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    /**
     * Builds the request from the new picks followed by the existing shares. For example, a new
     * pick with id a and existing shares b and c give {"id": eventId, "sharedList": [a, b, c]}.
     * addPerson rejects emails already in either list, so the same email is not sent twice.
     */
    private void ShareEvent(){
        List<Datum> resultList = new ArrayList<>();
        resultList.addAll(selectedUsersList);
        resultList.addAll(sharedUserList);
        JSONArray jsonArray = new JSONArray();
        for(int i=0; i<resultList.size(); i++){
            jsonArray.put(resultList.get(i).getId());
        }
        JSONObject sendJsonObject = new JSONObject();
        try {
            sendJsonObject.put("id", eventId);
            sendJsonObject.put("sharedList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject sendingObj = (JsonObject) new JsonParser().parse(sendJsonObject.toString());
        SendData(sendingObj);
    }

    /**
     * On 200 it toasts the server's message and closes the screen. Any other code or failure keeps
     * the screen and the selections so the user can try again.
     */
    public void SendData(JsonObject sendingObject) {
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        api.SharedEventWithUsers(SaveSharedPreference.getToken(), sendingObject).enqueue(new Callback<ShareEventResponse>() {
            @Override
            public void onResponse(Call<ShareEventResponse> call, Response<ShareEventResponse> response) {
                showProgressBar(false);
                try{
                    ShareEventResponse shareEventResponse = response.body();
                    if(response.code() == HttpURLConnection.HTTP_OK){
                        Toast.makeText(SearchUsersActivity.this, shareEventResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                     }else {
                        try {
                            String error_body = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(error_body);
                            Toast.makeText(mContext, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }catch(Exception e){
                    Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_LONG).show();
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<ShareEventResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }

    /**
     * Loads the event with the given id and fills sharedUserList from its shared list. An empty
     * share list leaves the preview header and the shared-persons recycler unchanged.
     */
    private void GetEventDetail(String token,String id ){
        showProgressBar(true);
        API api = RestClient.getRetrofit().create(API.class);
        api.GetEventDetail(token,id).enqueue(new Callback<EventDetailResponse>() {
            @Override
            public void onResponse(Call<EventDetailResponse> call, Response<EventDetailResponse> response) {
                showProgressBar(false);
                try{
                    EventDetailResponse eventDetailResponse = response.body();
                    if(response.code() == HttpURLConnection.HTTP_OK){
                        sharedUserList.clear();
                        // The shared list arrives as untyped objects. It is turned into a JSON
                        // string and parsed by Gson into the search-result Datum type, so
                        // contains() and the adapters can treat these users like search results.
                        List<Object> sharedEntries = eventDetailResponse.getData().getSharedList();
                        JSONArray jsonArray = new JSONArray(sharedEntries);
                        Type listType = new TypeToken<ArrayList<app.BrireRix.BrireRix.api.response.searchUser.Datum>>(){}.getType();
                        List<app.BrireRix.BrireRix.api.response.searchUser.Datum> list = new Gson().fromJson(String.valueOf(jsonArray), listType);
                        sharedUserList.addAll(list);
                        if(sharedUserList.size() > 0){
                            showPreview();
                            sharedPersonsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                            // Created only when at least one share exists; this adapter also
                            // receives eventId.
                            sharedPersonAdapter = new SharedPersonAdapter(sharedUserList, mContext, SearchUsersActivity.this, eventId);
                            sharedPersonsRecycler.setAdapter(sharedPersonAdapter);
                        }

                     }else {
                        try {
                            String error_body = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(error_body);
                            Toast.makeText(mContext, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }catch(Exception e){
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Call<EventDetailResponse> call, Throwable t) {
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());

            }
        });
    }


    /**
     * Opens a full-screen, focusable confirmation popup over the given view. Share calls
     * ShareEvent and then dismisses; No only dismisses.
     */
    public void OpenCreatePopup(View view){
        //Get the Layout Inflater Service from Android - sets the LayoutInflater
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //Inflate the Layout - Sets the view to be displayed in a PopupWindow
        View layout = inflater.inflate(R.layout.dialog_confirm_share,null);

        //Create the PopupWindow from our inflated layout
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,true);

        LinearLayout btnNo = layout.findViewById(R.id.btnNo);
        LinearLayout btnShare = layout.findViewById(R.id.btnShare);

        btnNo.setOnClickListener(v -> popupWindow.dismiss());
        btnShare.setOnClickListener(v -> {
            ShareEvent();
            popupWindow.dismiss();
        });

        //Display the created popup at the specified location - popupView
        popupWindow.showAtLocation(view, Gravity.CENTER,0,0);

        //Get the View that we want to dim then find actively displayed one from current layout view instead of creating new view.
        View container = (View) popupWindow.getContentView().getParent();

        //Get the WindowManager Service
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        //Set Layout Params - gets the current LayoutParams for the View
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) container.getLayoutParams();

        //Set The Dim Amount
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND; // Dim can only be applied to the frame.
        layoutParams.dimAmount = 0.7f; // Darken the created background by 70%

        // Applies the dim flag and amount to the popup's window. This has to run after
        // showAtLocation, because before that the content view has no parent container to take
        // these layout params from.
        windowManager.updateViewLayout(container,layoutParams);
    }

    /**
     * A user is rejected if their email is already among the new picks or the existing shares. For
     * example, picking an email that GetEventDetail already loaded shows the toast and leaves
     * selectedUsersList unchanged. Otherwise the user is appended, the list adapter is notified
     * and the headers are refreshed.
     */
    public void addPerson(app.BrireRix.BrireRix.api.response.searchUser.Datum data) {
        tvClearList.setVisibility(View.GONE);
        if(contains(selectedUsersList, data.getEmail())){
            System.out.println("Data Exist(s)");
            Toast.makeText(mContext, "User is already added in the Share List", Toast.LENGTH_SHORT).show();
        }else if (contains(sharedUserList, data.getEmail())){
            System.out.println("Data Exist(s)");
            Toast.makeText(mContext, "User is already added in the Share List", Toast.LENGTH_SHORT).show();
        }
        else{
            System.out.println("Not Exist(s)");
            selectedUsersList.add(data);
            addUserInListAdapter.notifyDataSetChanged();
            showPreview();
        }
    }

     /**
      * Compares by email, despite the parameter name, using exact case-sensitive equals, so emails
      * that differ only in letter case count as different users.
      */
     boolean contains(List<app.BrireRix.BrireRix.api.response.searchUser.Datum> list, String id) {
        for (app.BrireRix.BrireRix.api.response.searchUser.Datum item : list) {
            if (item.getEmail().equals(id)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Must run after setContentView; every view used in onCreate and in the callbacks is bound
     * here.
     */
    private void initView() {
        viewTop = findViewById(R.id.viewTop);
        btnGoBack = findViewById(R.id.btnGoBack);
        tvContactUs = findViewById(R.id.tvContactUs);
        viewSearch = findViewById(R.id.viewSearch);
        edSearch = findViewById(R.id.edSearch);
        btnSearch = findViewById(R.id.btnSearch);
        searchRecycler = findViewById(R.id.searchRecycler);
        viewDone = findViewById(R.id.viewDone);
        btnDone = findViewById(R.id.btnDone);
        tvShareWith = findViewById(R.id.tvShareWith);
        addPersonRecycler = findViewById(R.id.addPersonRecycler);
        tvEventShareWith = findViewById(R.id.tvEventShareWith);
        sharedPersonsRecycler = findViewById(R.id.sharedPersonsRecycler);
        tvClearList = findViewById(R.id.tvClearList);
    }
}
