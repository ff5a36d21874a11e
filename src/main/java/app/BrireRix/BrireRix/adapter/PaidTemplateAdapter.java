/*
 * Shows paid templates in a RecyclerView, one row each with a name, a dollar price, a details
 * button and a favourite icon. Each bind reads the list by position. Tapping details opens
 * ShowAvailableTemplateActivity with that template under the "TemplateItem" extra. Tapping the
 * icon sends an add or remove favourite request, picked by the row's current flag and sent with
 * the saved token, and shows WaitingDialog until Retrofit calls back. Only a 200 reply changes the
 * icon and the flag in the list, so the next tap sends the opposite request.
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

public class PaidTemplateAdapter extends RecyclerView.Adapter<PaidTemplateAdapter.ItemViewHolder> {
    Context context;
    /**
     * The caller's list object itself, not a copy: the favourite callbacks write the is_favourite
     * flag straight into its items, so the caller sees the change too.
     */
    List<Datum> paidTemplateList;
    private LayoutInflater inflater = null;

    public PaidTemplateAdapter(List<Datum> paidTemplateList, Context context) {
        this.context = context;
        this.paidTemplateList = paidTemplateList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ItemViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_paid_template, parent, false);
        ItemViewHolder vh = new ItemViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        try {

            // setSelected(true) is what lets a marquee-ellipsized TextView scroll a long name.
            holder.ivTemplateName.setText(paidTemplateList.get(position).getTemplateName());
            holder.ivTemplateName.setSelected(true);
            // The price is appended as stored after a "$" sign, so a price of 4.99 reads "$4.99";
            // unlike payment history, no cents conversion is done.
            holder.tvPrice.setText("$"+paidTemplateList.get(position).getPrice());

            // The listener keeps the position given at bind time and opens whatever template sits
            // at that index when tapped.
            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShowAvailableTemplateActivity.class);
                    intent.putExtra("TemplateItem", paidTemplateList.get(position));
                    context.startActivity(intent);
                }
            });


            // The icon is set on every bind because a recycled holder still shows the drawable of
            // the row it last held.
            if (paidTemplateList.get(position).isIs_favourite()) {
                holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_yes));
            } else {
                holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_no));
            }

            holder.ivFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cached flag picks the request: a favourite row sends a remove, any other
                    // row sends an add.
                    if (paidTemplateList.get(position).isIs_favourite())
                        RemoveFavourite(paidTemplateList.get(position).getId(), holder, position);
                    else AddToFavourite(paidTemplateList.get(position).getId(), holder, position);
                }
            });



        }
        catch (Exception e){

        }
    }

    /**
     * true shows WaitingDialog before a request is enqueued; false dismisses it from the
     * callbacks.
     */
    public void showProgressBar(boolean loading) {
        if (loading) WaitingDialog.show(context);
        else WaitingDialog.dismiss();
    }

    /**
     * Sends {"templateId": id} to RemoveFromFavourite with the saved token. The reply arrives
     * later on a callback, so holder and position are the ones captured when the icon was tapped.
     */
    public void RemoveFavourite(final String templateId, final ItemViewHolder holder, final int position){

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
        Call<FavouriteResponse> call = service.RemoveFromFavourite(SaveSharedPreference.getToken(),gsonObject);
        call.enqueue(new Callback<FavouriteResponse>() {
            @Override
            public void onResponse(Call<FavouriteResponse> call, Response<FavouriteResponse> response) {
                showProgressBar(false);
                try {
                    FavouriteResponse obj = response.body();
                    // Only status 200 counts as success. Any other code, including other 2xx
                    // codes, goes to the error branch.
                    if (response.code() == 200) {
                        Toast.makeText(context, obj.getMessage(), Toast.LENGTH_SHORT).show();
                        holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_no));
                        // Writing the flag back keeps later binds and the next tap in step with
                        // the server.
                        paidTemplateList.get(position).setIs_favourite(false);
                    }
                    else {

                        try {


                            // An error reply is read as JSON with a "message" field. If the body
                            // can't be read or parsed, the thrown exception's own message is shown
                            // instead.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());


                            String meessageText = jsonObject.get("message").toString();
                            Toast.makeText(context, meessageText, Toast.LENGTH_LONG).show();

                        } catch (Exception error) {
                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();

                        }

                    }


                } catch (Exception e) {

                    // Reached when the success branch throws, e.g. a 200 with no body leaves obj
                    // null and getMessage fails.
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }
            @Override
            public void onFailure(Call<FavouriteResponse> call, Throwable t) {
                // No status came back (network or conversion failure), so the icon and the flag
                // stay as they were.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Works like RemoveFavourite but calls MarkAsFavourite. On a 200 it shows the yes icon and
     * sets the flag to true.
     */
    public void AddToFavourite(final String templateId, final ItemViewHolder holder, final int position) {

        JSONObject jsonTemplate = new JSONObject();
        try {
            jsonTemplate.put("templateId", templateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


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
                    if (response.code() == 200) {
                        Toast.makeText(context, obj.getMessage(), Toast.LENGTH_SHORT).show();
                        holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_yes));
                        paidTemplateList.get(position).setIs_favourite(true);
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

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return paidTemplateList.size();
    }

    /**
     * Looks up a row's views once per inflated layout, so binds reuse them without calling
     * findViewById again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView ivTemplateName, tvPrice;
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
            tvPrice = v.findViewById(R.id.tvPrice);
        }
    }
}
