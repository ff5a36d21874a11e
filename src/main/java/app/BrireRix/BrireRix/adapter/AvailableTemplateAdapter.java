/*
 * Binds template records to RecyclerView rows, each showing a name and a favourite icon. Tapping a
 * row opens ShowAvailableTemplateActivity with the whole Datum item as the "TemplateItem" extra.
 * Tapping the favourite icon sends an add or remove request, chosen by the item's current flag. On
 * an HTTP 200 the callback swaps the icon on that holder and writes the new flag into the list. A
 * WaitingDialog covers each request from enqueue to callback.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.showTemplates.ShowAvailableTemplateActivity;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.FavouriteResponse;
import app.BrireRix.BrireRix.api.response.myTemplates.Datum;
import app.BrireRix.BrireRix.extras.WaitingDialog;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvailableTemplateAdapter extends RecyclerView.Adapter<AvailableTemplateAdapter.ItemViewHolder> {
    Context context;

    /**
     * Held by reference, so flags set in the callbacks change the caller's Datum objects, and
     * getItemCount reads the size live.
     */
    List<Datum> availableTemplateList;

    private LayoutInflater inflater = null;

    public AvailableTemplateAdapter(List<Datum> availableTemplateList, Context context) {
        this.context =context;
        this.availableTemplateList = availableTemplateList;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public AvailableTemplateAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_template, parent, false);
        return new ItemViewHolder(view);
    }


    /**
     * Only the name and the detail click sit inside the try, whose catch discards the exception.
     * The favourite binding after it runs outside the try, so an exception there, such as an
     * out-of-range position, propagates to RecyclerView.
     */
    @Override
    public void onBindViewHolder(AvailableTemplateAdapter.ItemViewHolder holder, int position) {
        try {
            holder.ivTemplateName.setText(availableTemplateList.get(position).getTemplateName());
            // Selecting the TextView lets marquee ellipsizing scroll, when the layout uses it.
            holder.ivTemplateName.setSelected(true);



            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShowAvailableTemplateActivity.class);
                    // The item goes as a Parcelable. The activity receives a parcelled copy, so
                    // its changes do not reach this list.
                    intent.putExtra("TemplateItem", availableTemplateList.get(position));
                    context.startActivity(intent);
                }
            });
        }catch (Exception e){
        }

        // The drawable is resolved from the current flag on each bind, so a flag changed by an
        // earlier callback shows once the row is rebound.
        if(availableTemplateList.get(position).isIs_favourite()) {
            holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_yes));
        }else {
            holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_no));
        }

        holder.ivFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read at tap time: a row confirmed as a favourite by the previous tap
                // now routes to RemoveFavourite.
                if(availableTemplateList.get(position).isIs_favourite()){
                    RemoveFavourite(availableTemplateList.get(position).getId(), holder, position);
                }else {
                    AddToFavourite(availableTemplateList.get(position).getId(), holder, position);
                }
            }
        });
    }

    /**
     * Each request below calls this with true right before enqueue and with false in its
     * callbacks.
     */
    public void showProgressBar(boolean isShow){
        if (isShow){
            WaitingDialog.show(context);
        }else{
            WaitingDialog.dismiss();
        }
    }

    @Override
    public int getItemCount() {
        return availableTemplateList.size();
    }

    /**
     * Holds the child views of item_view_template; unlike the premium holder, it has no badge
     * view.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder
    {
        private LinearLayout btnDetail;
        private ImageView ivFavourite,ivTemplateImage;
        private TextView ivTemplateName;
        private ProgressBar progressImage;

        public ItemViewHolder(View convertView)
        {
            super(convertView);
            btnDetail = convertView.findViewById(R.id.btnDetail);
            ivFavourite = convertView.findViewById(R.id.ivFavourite);
            ivTemplateImage = convertView.findViewById(R.id.ivTemplateImage);
            progressImage = convertView.findViewById(R.id.progressImage);
            ivTemplateName = convertView.findViewById(R.id.ivTemplateName);

        }
    }

    /**
     * Wraps the id as {"templateId": id} in org.json, then reparses the text into the Gson
     * JsonObject the API method accepts. A JSONException is only printed.
     */
    public void AddToFavourite(String templateId, ItemViewHolder holder, int position) {

        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("templateId",templateId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonParser jsonParser = new JsonParser();
        JsonObject gsonObject = (JsonObject)jsonParser.parse(mainObject.toString());


        // Auth is the token from SaveSharedPreference. Retrofit on Android posts enqueue callbacks
        // to the main thread, which the Toasts and view changes need.
        final Call<FavouriteResponse> favouriteResponseCall = RestClient.getRetrofit().create(API.class).MarkAsFavourite(SaveSharedPreference.getToken(), gsonObject);
        showProgressBar(true);
        favouriteResponseCall.enqueue(new Callback<FavouriteResponse>() {
            @Override
            public void onResponse(Call<FavouriteResponse> call, Response<FavouriteResponse> response) {
                showProgressBar(false);

                try {
                    final FavouriteResponse loginResponse = response.body();
                    // Success is exactly 200. Other statuses, including other 2xx codes, go to the
                    // error-body branch and leave the icon and flag unchanged.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        Toast.makeText(context, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_yes));
                        availableTemplateList.get(position).setIs_favourite(true);
                    } else {
                        try {
                            // The error body is parsed as JSON and its "message" is shown. A
                            // non-JSON body or a missing key throws, and that exception's message
                            // is toasted instead.
                            JSONObject errorObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(context, errorObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Reached, for example, on a 200 with no body, where loginResponse is null and
                    // getMessage throws.
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }
            @Override
            public void onFailure(Call<FavouriteResponse> call, Throwable t) {
                // Covers failures with no HTTP response; the ""+ yields "null" for a null message
                // rather than throwing.
                Toast.makeText(context, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Same flow as AddToFavourite, but against RemoveFromFavourite; a 200 shows favourite_no and
     * clears the item's flag.
     */
    public void RemoveFavourite(String templateId, ItemViewHolder holder, int position) {

        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("templateId",templateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonParser jsonParser = new JsonParser();
        JsonObject gsonObject = (JsonObject)jsonParser.parse(mainObject.toString());


        final Call<FavouriteResponse> favouriteResponseCall = RestClient.getRetrofit().create(API.class).RemoveFromFavourite(SaveSharedPreference.getToken(), gsonObject);
        showProgressBar(true);
        favouriteResponseCall.enqueue(new Callback<FavouriteResponse>() {
            @Override
            public void onResponse(Call<FavouriteResponse> call, Response<FavouriteResponse> response) {
                showProgressBar(false);

                try {
                    final FavouriteResponse loginResponse = response.body();
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        Toast.makeText(context, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_no));
                        availableTemplateList.get(position).setIs_favourite(false);
                    } else {
                        try {
                            JSONObject errorObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(context, errorObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }
            @Override
            public void onFailure(Call<FavouriteResponse> call, Throwable t) {
                Toast.makeText(context, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }
}
