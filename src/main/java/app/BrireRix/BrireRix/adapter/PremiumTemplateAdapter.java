/*
 * Shows premium templates in a RecyclerView, one row each with a name, a details button and a
 * favourite icon. Each bind reads the list by position. Tapping details opens
 * ShowAvailableTemplateActivity with that template under the "TemplateItem" extra. Tapping the
 * icon sends a MarkAsFavourite or RemoveFromFavourite request, picked by the row's current flag
 * and sent with the saved token, while WaitingDialog is shown. Only a 200 reply updates both the
 * icon and the item's flag, so the flag and the server agree on the next tap.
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PremiumTemplateAdapter extends RecyclerView.Adapter<PremiumTemplateAdapter.ItemViewHolder> {
    Context context;
    /**
     * The caller's list object itself: the favourite callbacks change is_favourite on its items in
     * place.
     */
    List<Datum> premiumTemplateList;
    private LayoutInflater inflater = null;

    public PremiumTemplateAdapter(List<Datum> premiumTemplateList, Context context) {
        this.context = context;
        this.premiumTemplateList = premiumTemplateList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ItemViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_premium_template, parent, false);
        ItemViewHolder vh = new ItemViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        try {

            holder.ivTemplateName.setText(premiumTemplateList.get(position).getTemplateName());
            // setSelected(true) is what lets a marquee TextView scroll a long name.
            holder.ivTemplateName.setSelected(true);

            // The click keeps the position given at bind time and sends the template at that index
            // as the "TemplateItem" extra.
            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShowAvailableTemplateActivity.class);
                    intent.putExtra("TemplateItem", premiumTemplateList.get(position));
                    context.startActivity(intent);
                }
            });


            // The icon is reset on every bind because a recycled holder would otherwise keep the
            // previous row's drawable.
            if (premiumTemplateList.get(position).isIs_favourite()) {
                holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_yes));
            } else {
                holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_no));
            }

            holder.ivFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A favourite row sends a remove on tap; any other row sends an add.
                    if (premiumTemplateList.get(position).isIs_favourite())
                        RemoveFavourite(premiumTemplateList.get(position).getId(), holder, position);
                    else AddToFavourite(premiumTemplateList.get(position).getId(), holder, position);
                }
            });


        }
        catch (Exception e){

        }
    }


    /**
     * Posts {"templateId": id} to MarkAsFavourite. The reply comes back later on a callback, which
     * uses the holder and position captured when the icon was tapped.
     */
    public void AddToFavourite(final String templateId, final ItemViewHolder holder, final int position) {

        JSONObject jsonTemplate = new JSONObject();
        try {
            jsonTemplate.put("templateId", templateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The API method takes a Gson JsonObject, so the org.json text is parsed again. The cast
        // holds because that text is always an object.
        JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonTemplate.toString());

        showProgressBar(true);
        API service = RestClient.getRetrofit().create(API.class);
        Call<FavouriteResponse> call = service.MarkAsFavourite(SaveSharedPreference.getToken(),gsonObject);
        call.enqueue(new Callback<FavouriteResponse>() {
            @Override
            public void onResponse(Call<FavouriteResponse> call, Response<FavouriteResponse> response) {
                showProgressBar(false);
                try {
                    FavouriteResponse obj = response.body();
                    // Only status 200 is success. Any other code, other 2xx included, is handled
                    // as an error.
                    if (response.code() == 200) {
                        Toast.makeText(context, obj.getMessage(), Toast.LENGTH_SHORT).show();
                        holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_yes));
                        // Storing the flag makes later binds draw the yes icon and the next tap
                        // send a remove.
                        premiumTemplateList.get(position).setIs_favourite(true);
                    }
                    else {

                        try {


                            // The error body is read as JSON with a "message" field. If it can't
                            // be read or parsed, the thrown exception's message is shown.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());


                            String meessageText = jsonObject.get("message").toString();
                            Toast.makeText(context, meessageText, Toast.LENGTH_LONG).show();

                        } catch (Exception error) {
                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();

                        }

                    }


                } catch (Exception e) {

                    // Reached when the success path throws, e.g. a 200 with no body leaves obj
                    // null.
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }
            @Override
            public void onFailure(Call<FavouriteResponse> call, Throwable t) {
                // A network or conversion failure: no status came back, so the icon and the flag
                // are unchanged.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }


    /**
     * Works like AddToFavourite but calls RemoveFromFavourite. On a 200 it shows the no icon and
     * clears the flag.
     */
    public void RemoveFavourite(final String templateId, final ItemViewHolder holder, final int position){

        JSONObject jsonTemplate = new JSONObject();
        try {
            jsonTemplate.put("templateId", templateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonTemplate.toString());

        showProgressBar(true);
        API service = RestClient.getRetrofit().create(API.class);
        Call<FavouriteResponse> call = service.RemoveFromFavourite(SaveSharedPreference.getToken(),gsonObject);
        call.enqueue(new Callback<FavouriteResponse>() {
            @Override
            public void onResponse(Call<FavouriteResponse> call, Response<FavouriteResponse> response) {
                showProgressBar(false);
                try {
                    FavouriteResponse obj = response.body();
                    if (response.code() == 200) {
                        Toast.makeText(context, obj.getMessage(), Toast.LENGTH_SHORT).show();
                        holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_no));
                        // Clearing the flag makes the next tap on this row send an add.
                        premiumTemplateList.get(position).setIs_favourite(false);

                    }
                    else {

                        try {


                            JSONObject jsonObject = new JSONObject(response.errorBody().string());


                            String meessageText = jsonObject.get("message").toString();
                            Toast.makeText(context, meessageText, Toast.LENGTH_LONG).show();

                        } catch (Exception error) {
                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();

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
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }



    /**
     * true shows WaitingDialog before a request; false dismisses it when a callback runs.
     */
    public void showProgressBar(boolean loading) {
        if (loading) WaitingDialog.show(context);
        else WaitingDialog.dismiss();
    }


    @Override
    public int getItemCount() {
        // Row count follows the list size; an empty list shows no rows.
        return premiumTemplateList.size();
    }

    /**
     * Looks up a row's views once when its layout is inflated, so each bind reuses them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView ivTemplateName;
        private LinearLayout btnDetail;
        private ProgressBar progressImage;
        private ImageView ivTemplateImage,ivFavourite;

        public ItemViewHolder(final View v) {
            super(v);
            btnDetail=v.findViewById(R.id.btnDetail);
            ivFavourite=v.findViewById(R.id.ivFavourite);
            ivTemplateImage=v.findViewById(R.id.ivTemplateImage);
            progressImage=v.findViewById(R.id.progressImage);
            ivTemplateName = v.findViewById(R.id.ivTemplateName);
        }
    }
}
