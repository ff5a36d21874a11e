/*
 * Wraps an inflated item_view_stop_person row with its root LinearLayout, a delete image, a
 * CircleImageView avatar and text fields. inflate creates the layout and forwards its root to
 * bind, and bind may be used alone on a tree that already exists. bind finds each child by id and
 * passes them to the private constructor. If any is missing it throws a NullPointerException
 * naming the first absent id rather than building a partial binding.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemViewStopPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDeleteUser;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUserFirstName;

  /**
   * Only bind calls this, once every child is found, so no field is null.
   */
  private ItemViewStopPersonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDeleteUser, @NonNull CircleImageView ivUserAvatar,
      @NonNull TextView tvEmail, @NonNull TextView tvUserFirstName) {
    this.rootView = rootView;
    this.btnDeleteUser = btnDeleteUser;
    this.ivUserAvatar = ivUserAvatar;
    this.tvEmail = tvEmail;
    this.tvUserFirstName = tvUserFirstName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewStopPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation while false keeps the layout's own root as the
   * result; attachToParent then decides whether addView joins it to parent.
   */
  @NonNull
  public static ItemViewStopPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_stop_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btnDeleteUser, ivUserAvatar, tvEmail, tvUserFirstName, and the first missing
   * one in that order is reported.
   */
  @NonNull
  public static ItemViewStopPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnDeleteUser;
      // The result is cast to ImageView at assignment, so a view with this id of another class
      // throws ClassCastException instead of yielding null.
      ImageView btnDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteUser == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvUserFirstName;
      TextView tvUserFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFirstName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemViewStopPersonBinding((LinearLayout) rootView, btnDeleteUser, ivUserAvatar,
          tvEmail, tvUserFirstName);
    }
    // id is the one set just before the failing lookup, e.g. R.id.tvEmail when only the email text
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
