/*
 * Binds template records (Datum) to RecyclerView rows, showing each name, a premium badge when the
 * type is "PREMIUM", and a favourite icon. Tapping a row opens ShowSelectedTemplate with the
 * template id plus notebook and folder extras copied from the hosting activity's intent. Tapping
 * the favourite icon sends an add or remove request through the Retrofit API, chosen by the item's
 * current flag. On an HTTP 200 the callback swaps the icon on the bound holder and writes the new
 * flag back into the list, so later binds and taps see the confirmed state. A WaitingDialog is
 * shown for each request's duration.
 */
package app.BrireRix.BrireRix.adapter;

import android.app.Activity;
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
import app.BrireRix.BrireRix.activity.createevent.ShowSelectedTemplate;
import app.BrireRix.BrireRix.api.API;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.FavouriteResponse;
import app.BrireRix.BrireRix.api.response.myTemplates.Datum;
import app.BrireRix.BrireRix.extras.WaitingDialog;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllTemplateAdapter extends RecyclerView.Adapter<AllTemplateAdapter.ItemViewHolder> {
    Context context;
    /**
     * Both positions start at -1, and getCurrentAdapterPosition reports selectedItemPos.
     */
    int selectedItemPos = -1;
    int lastItemSelectedPos = -1;
    /**
     * The list is held by reference, not copied, so favourite flags set in the callbacks change
     * the caller's Datum objects, and getItemCount reads its size live.
     */
    List<Datum> templateList;

    private LayoutInflater inflater = null;

    public AllTemplateAdapter(List<Datum> templateList, Context context) {
        this.context =context;
        this.templateList = templateList;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public AllTemplateAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_premium_template, parent, false);
        return new ItemViewHolder(view);
    }


    /**
     * All binding sits in one try whose catch discards the exception, so a failure partway leaves
     * the rest of the row as the recycled view last had it; for example, a null getType() throws
     * on equalsIgnoreCase. Both click listeners capture `position` and use it to index
     * templateList when they fire.
     */
    @Override
    public void onBindViewHolder(AllTemplateAdapter.ItemViewHolder holder, int position) {
        try {
            holder.ivTemplateName.setText(templateList.get(position).getTemplateName());
            // Selecting the TextView is what lets marquee ellipsizing scroll, when the layout uses
            // it.
            holder.ivTemplateName.setSelected(true);

            holder.ivPremium.setVisibility(View.GONE);
            // The match ignores case, so "premium" also shows the badge; any other value,
            // including an empty one, hides it.
            if(templateList.get(position).getType().equalsIgnoreCase("PREMIUM")) {
                holder.ivPremium.setVisibility(View.VISIBLE);
            }else {
                holder.ivPremium.setVisibility(View.GONE);
            }
            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShowSelectedTemplate.class);
                    // The cast requires context to be an Activity. It runs at click time, outside
                    // the bind try, so any other context throws from onClick. If the hosting
                    // intent lacks one of these four extras, getStringExtra yields null and that
                    // null is forwarded.
                    intent.putExtra("notebookName",((Activity) context).getIntent().getStringExtra("notebookName"));
                    intent.putExtra("notebookId",((Activity) context).getIntent().getStringExtra("notebookId"));
                    intent.putExtra("folderName",((Activity) context).getIntent().getStringExtra("folderName"));
                    intent.putExtra("folderId",((Activity) context).getIntent().getStringExtra("folderId"));
                    // The next screen receives the template only as its id string under
                    // "TemplateId".
                    intent.putExtra("TemplateId",templateList.get(position).getId());
                    context.startActivity(intent);
                }
            });

            if(templateList.get(position).isIs_favourite()) {
                holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_yes));
            }else {
                holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_no));
            }

            holder.ivFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is read at tap time, not bind time, so after a confirmed add the
                    // next tap on the same row sends a remove.
                    if(templateList.get(position).isIs_favourite()){
                        RemoveFavourite(templateList.get(position).getId(), holder, position);
                    }else {
                        AddToFavourite(templateList.get(position).getId(), holder, position);
                    }
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * defaultBg gives a white detail area with black name text; selectedBg gives the primary
     * colour with white text.
     */
    public void defaultBg(AllTemplateAdapter.ItemViewHolder holder ){
        holder.btnDetail.setBackgroundColor(context.getResources().getColor(R.color.app_white));
        holder.ivTemplateName.setTextColor(context.getResources().getColor(R.color.app_black));
    }

    public void selectedBg(AllTemplateAdapter.ItemViewHolder holder ){
        holder.btnDetail.setBackgroundColor(context.getResources().getColor(R.color.app_primary));
        holder.ivTemplateName.setTextColor(context.getResources().getColor(R.color.white));
    }
    public int getCurrentAdapterPosition(){

        return selectedItemPos;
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
        return templateList.size();
    }

    /**
     * Caches the child views of item_view_premium_template once per created view, so binding needs
     * no repeated findViewById.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder
    {
        private LinearLayout btnDetail;
        private ImageView ivFavourite,ivTemplateImage, ivPremium;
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
            ivPremium = convertView.findViewById(R.id.ivPremium);
        }
    }

    /**
     * Builds the body {"templateId": id} with org.json, then reparses its text into the Gson
     * JsonObject that the API method takes. A JSONException is only printed, not rethrown.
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


        // The request carries the token stored in SaveSharedPreference. enqueue runs the call
        // asynchronously, and Retrofit on Android delivers callbacks on the main thread, which the
        // Toasts and view updates rely on.
        final Call<FavouriteResponse> favouriteResponseCall = RestClient.getRetrofit().create(API.class).MarkAsFavourite(SaveSharedPreference.getToken(), gsonObject);
        showProgressBar(true);
        favouriteResponseCall.enqueue(new Callback<FavouriteResponse>() {
            @Override
            public void onResponse(Call<FavouriteResponse> call, Response<FavouriteResponse> response) {
                showProgressBar(false);

                try {
                    final FavouriteResponse loginResponse = response.body();
                    // Only exactly 200 counts as success; any other status, even 201, takes the
                    // error-body path and leaves the icon and flag unchanged.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        Toast.makeText(context, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_yes));
                        templateList.get(position).setIs_favourite(true);
                    } else {
                        try {
                            // The error body is read as a JSON object with a "message" key. A
                            // non-JSON body or a missing key throws, and that exception's message
                            // is toasted instead.
                            JSONObject errorObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(context, errorObject.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Reached, for example, when a 200 arrives with no body, so loginResponse is
                    // null and getMessage throws.
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }
            @Override
            public void onFailure(Call<FavouriteResponse> call, Throwable t) {
                // Runs when no HTTP response came back, such as on a network error; the ""+ turns
                // a null message into the text "null" instead of failing.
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
                        templateList.get(position).setIs_favourite(false);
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
