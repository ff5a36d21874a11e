/*
 * Shows the users picked for sharing, one row per element of the shared list, with the full name,
 * the email and an avatar loaded through Glide. A delete button opens a full-screen confirmation
 * popup over a dimmed background. Cancel closes the popup. Delete removes the user from the list,
 * updates the rows, closes the popup and calls showPreview on the owning SearchUsersActivity so
 * that screen can react to the shorter list. Any exception during binding is dropped, leaving the
 * row partly filled.
 */
package app.BrireRix.BrireRix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class AddUserInListAdapter extends RecyclerView.Adapter<AddUserInListAdapter.ItemViewHolder> {
    Context context;
    /**
     * Receives showPreview after each confirmed removal.
     */
    SearchUsersActivity searchUsersActivity;
    List<Datum> usersList;
    private LayoutInflater inflater;

    public AddUserInListAdapter(List<Datum> usersList, Context context, SearchUsersActivity searchUsersActivity) {
        this.context = context;
        this.usersList = usersList;
        this.searchUsersActivity = searchUsersActivity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @NonNull
    @Override
    public AddUserInListAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_add_person, parent, false);
        return new AddUserInListAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddUserInListAdapter.ItemViewHolder holder, int position) {
        try {
            // Joins first and last name with one space. Selecting the text views is what lets a
            // marquee ellipsize scroll, if the layout uses one.
            holder.tvUserFirstName.setText(usersList.get(position).getFirstName() + " " + usersList.get(position).getLastName());
            holder.tvUserFirstName.setSelected(true);
            holder.tvEmail.setText(usersList.get(position).getEmail());
            holder.tvEmail.setSelected(true);

            // The profile image path is appended to the server URL.
            String url = RestClient.getServerUrl() + usersList.get(position).getProfileImage();
            // Both listener methods return false, so Glide goes on with its own handling: the
            // image is set on success, and the placeholder user icon stays on failure. Skipping
            // the memory cache and disabling the disk cache makes every bind fetch the avatar
            // again, so a changed picture at the same URL shows up.
            Glide.with(context)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            return false;
                        }


                    })
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.user_icon_image)
                    .dontAnimate()
                    .into(holder.ivUserAvatar);

            holder.btnDeleteUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A new popup is built for each tap. Passing true makes it focusable, so it
                    // takes key events and the back key closes it.
                    LayoutInflater inflaterPop = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popView = inflaterPop.inflate(R.layout.dialog_remove_user, null);
                    final PopupWindow popUp = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                    LinearLayout btnCancel = popView.findViewById(R.id.btnCancel);
                    LinearLayout btnDelete = popView.findViewById(R.id.btnDelete);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popUp.dismiss();
                        }
                    });
                    btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the position from this bind call. The range-changed call
                            // rebinds the shifted rows below so their listeners get current
                            // indexes.
                            usersList.remove(position);
                            notifyItemRemoved(position);
                            notifyItemRangeChanged(position, usersList.size());
                            popUp.dismiss();
                            searchUsersActivity.showPreview();
                        }
                    });
                    // The popup's container window exists only after showAtLocation. Its layout
                    // params are then updated to dim everything behind the popup to 0.7.
                    popUp.showAtLocation(view, Gravity.CENTER, 0, 0);
                    View container = (View) popUp.getContentView().getParent();
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
                    p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    p.dimAmount = 0.7f;
                    wm.updateViewLayout(container, p);

                }
            });

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return usersList.size();
    }

    /**
     * Looks up the row's views once per inflated layout.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvUserFirstName, tvEmail;
        private ProgressBar progress;
        private CircleImageView ivUserAvatar;
        private ImageView btnDeleteUser;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivUserAvatar = itemView.findViewById(R.id.ivUserAvatar);
            tvUserFirstName = itemView.findViewById(R.id.tvUserFirstName);
            tvEmail = itemView.findViewById(R.id.tvEmail);
            btnDeleteUser = itemView.findViewById(R.id.btnDeleteUser);
        }


    }
}
