/*
 * Shows user search results with full name, email and profile picture, and lets the user add
 * people to a selection kept by SearchUsersActivity. Tapping Add passes the user to the activity's
 * addPerson, then removes them from this list and notifies RecyclerView, so the same row cannot be
 * added twice. The adapter stores the caller's list itself, not a copy, so these removals are
 * visible to the code that created it.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.shareevent.SearchUsersActivity;
import app.BrireRix.BrireRix.api.RestClient;
import app.BrireRix.BrireRix.api.response.searchUser.Datum;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.ItemViewHolder> {

    Context context;
    List<Datum> usersList;
    SearchUsersActivity  searchUsersActivity;
    private LayoutInflater inflater = null;

    public SearchUserAdapter(List<Datum> usersList, Context c, SearchUsersActivity searchUsersActivity) {
        this.context = c;
        this.usersList = usersList;
        this.searchUsersActivity = searchUsersActivity;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_search_result, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        try {

            // The name is first and last name joined by one space. setSelected(true) is what lets
            // a TextView scroll its text when marquee ellipsizing is in use.
            holder.tvUserFirstName.setText(usersList.get(position).getFirstName()+" "+usersList.get(position).getLastName());
            holder.tvUserFirstName.setSelected(true);
            holder.tvCGLocation.setText(usersList.get(position).getEmail());
            holder.tvCGLocation.setSelected(true);


            // The picture is loaded from the server URL followed by the user's profile image path.
            String base64 = RestClient.getServerUrl() + usersList.get(position).getProfileImage();
            Glide.with(context)
                    .load(base64)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            holder.progress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progress.setVisibility(View.GONE);

                            return false;
                        }
                    })
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.user_icon_image)
                    .dontAnimate()
                    .into(holder.ivUserAvatar);



            holder.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The user is handed to the activity before removal. notifyItemRangeChanged
                    // then rebinds the rows that moved up, so their handlers capture their new
                    // positions. With five users and a tap on row 1, that row is removed and the
                    // former rows 2 to 4 rebind as rows 1 to 3.
                    searchUsersActivity.addPerson(usersList.get(position));
                    usersList.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, usersList.size());
                }
            });
        }catch (Exception e){

        }

    }

    @Override
    public int getItemCount() {
        return usersList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout btnAdd;
        private TextView tvCGLocation,tvUserFirstName;
        private CircleImageView ivUserAvatar;
        private ProgressBar progress;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ivUserAvatar=itemView.findViewById(R.id.ivUserAvatar);
            progress=itemView.findViewById(R.id.progress);
            tvUserFirstName=itemView.findViewById(R.id.tvUserFirstName);
            tvCGLocation=itemView.findViewById(R.id.tvCGLocation);
            btnAdd=itemView.findViewById(R.id.btnAdd);
        }
    }

}
