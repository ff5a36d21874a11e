/*
 * Lists the user's templates in a RecyclerView, each row with a name, a detail button and a
 * favourite star. The detail button opens ShowMyTemplateActivity with the whole template item as
 * an extra. The star reflects the item's favourite flag, and tapping it sends an add or remove
 * request chosen by that flag. When the server answers 200, both the star image and the flag in
 * the list are updated, so later binds and taps agree with the server. Each request shows the
 * shared WaitingDialog until its reply or failure arrives.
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
import app.BrireRix.BrireRix.activity.showTemplates.ShowMyTemplateActivity;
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

public class MyTemplateAdapter extends RecyclerView.Adapter<MyTemplateAdapter.ItemViewHolder> {
    Context context;
    /**
     * Backing list; each item's favourite flag is read on bind and on tap, and is written after a
     * successful request.
     */
    List<Datum> myTemplateList;
    private LayoutInflater inflater;

    public MyTemplateAdapter(List<Datum> myTemplateList, Context context) {
        this.context = context;
        this.myTemplateList = myTemplateList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated unattached because the RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_template, parent,
                false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        try {
            holder.ivTemplateName.setText(myTemplateList.get(position).getTemplateName());
            holder.ivTemplateName.setSelected(true);

            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShowMyTemplateActivity.class);
                    // Passing the item object as an extra requires Datum to be Parcelable or
                    // Serializable.
                    intent.putExtra("TemplateItem", myTemplateList.get(position));
                    context.startActivity(intent);
                }
            });

            // The star image is set in both branches so that a recycled holder never keeps the
            // previous row's star.
            if (myTemplateList.get(position).isIs_favourite()) {
                holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_yes));
            } else {
                holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_no));
            }

            holder.ivFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current flag picks the request: a favourite is removed, anything else is
                    // added.
                    if (myTemplateList.get(position).isIs_favourite())
                        RemoveFavourite(myTemplateList.get(position).getId(), holder, position);
                    else
                        AddToFavourite(myTemplateList.get(position).getId(), holder, position);
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Marks a template as favourite by sending {"templateId": id} with the saved token; the holder
     * and position let the reply update the matching row.
     */
    public void AddToFavourite(String templateId, ItemViewHolder holder, int position) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("templateId", templateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonParser jsonParser = new JsonParser();
        // Reparsed into a Gson JsonObject, the body type passed to MarkAsFavourite.
        JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonBody.toString());

        showProgressBar(true);
        retrofit2.Call<FavouriteResponse> saveCall = RestClient.getRetrofit().create(API.class).MarkAsFavourite(SaveSharedPreference.getToken(), gsonObject);
        saveCall.enqueue(new Callback<FavouriteResponse>() {
            @Override
            public void onResponse(retrofit2.Call<FavouriteResponse> call, retrofit2.Response<FavouriteResponse> response) {
                showProgressBar(false);
                try {
                    FavouriteResponse signUpResponse = response.body();
                    // Any 200 counts as success here: the server's message is toasted, then the
                    // star and the list flag both switch to favourite.
                    if (response.code() == 200) {
                        Toast.makeText(context, signUpResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_yes));
                        myTemplateList.get(position).setIs_favourite(true);
                    } else {
                        // For non-200 replies, the message field of the JSON error body is shown,
                        // or the exception's message if reading or parsing fails.
                        try {
                            JSONObject errorObj = new JSONObject(response.errorBody().string());
                            Toast.makeText(context, errorObj.get("message").toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions raised while handling a reply, for example a null body on a 200,
                    // show a generic toast and are logged.
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                    Log.d("exception", "" + e.getMessage());
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<FavouriteResponse> call, Throwable t) {
                // Network and conversion failures arrive here and leave both the star and the flag
                // unchanged.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Works like AddToFavourite but calls the remove endpoint; on a 200 the star and the flag
     * switch back to not favourite.
     */
    public void RemoveFavourite(String templateId, ItemViewHolder holder, int position) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("templateId", templateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonParser jsonParser = new JsonParser();
        JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonBody.toString());

        showProgressBar(true);
        retrofit2.Call<FavouriteResponse> saveCall = RestClient.getRetrofit().create(API.class).RemoveFromFavourite(SaveSharedPreference.getToken(), gsonObject);
        saveCall.enqueue(new Callback<FavouriteResponse>() {
            @Override
            public void onResponse(retrofit2.Call<FavouriteResponse> call, retrofit2.Response<FavouriteResponse> response) {
                showProgressBar(false);
                try {
                    FavouriteResponse signUpResponse = response.body();
                    if (response.code() == 200) {
                        Toast.makeText(context, signUpResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        // The image and the flag are changed together so that the next bind and
                        // the next tap both see the removal.
                        holder.ivFavourite.setImageDrawable(context.getResources().getDrawable(R.drawable.favourite_no));
                        myTemplateList.get(position).setIs_favourite(false);
                    } else {
                        try {
                            JSONObject errorObj = new JSONObject(response.errorBody().string());
                            Toast.makeText(context, errorObj.get("message").toString(), Toast.LENGTH_LONG).show();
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
            public void onFailure(retrofit2.Call<FavouriteResponse> call, Throwable t) {
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                showProgressBar(false);
                Log.d("error_response", "" + t.getMessage());
            }
        });
    }

    /**
     * Toggles the shared WaitingDialog around each favourite request.
     */
    public void showProgressBar(boolean isShow) {
        if (isShow)
            WaitingDialog.show(context);
        else
            WaitingDialog.dismiss();
    }

    @Override
    public int getItemCount() {
        // Row count is the backing list's size, so the list must not be null.
        return myTemplateList.size();
    }

    /**
     * Looks up each row's views once per holder, so binding does not repeat the lookups.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView ivTemplateName;
        private ImageView ivTemplateImage, ivFavourite;
        private ProgressBar progressImage;
        private LinearLayout btnDetail;

        public ItemViewHolder(View itemView) {
            super(itemView);
            btnDetail = itemView.findViewById(R.id.btnDetail);
            ivFavourite = itemView.findViewById(R.id.ivFavourite);
            ivTemplateImage = itemView.findViewById(R.id.ivTemplateImage);
            progressImage = itemView.findViewById(R.id.progressImage);
            ivTemplateName = itemView.findViewById(R.id.ivTemplateName);
        }
    }
}
