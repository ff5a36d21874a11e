/*
 * Wraps one row whose root is a LinearLayout holding an ImageView, a CircleImageView and two
 * TextViews, and exposes each child as a typed final field. Both inflate overloads end in bind.
 * Bind is the only caller of the private constructor, so an instance exists only after all four
 * children were found under the root. getRoot returns the same LinearLayout that bind received.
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

public final class ItemViewAddPersonBinding implements ViewBinding {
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

  private ItemViewAddPersonBinding(@NonNull LinearLayout rootView,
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
  public static ItemViewAddPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the row stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAddPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root as the row itself, because
    // inflating with attach true would return the parent instead. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_view_add_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAddPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id keeps the last id tried, so a break leaves it naming the first child not found, in this
      // fixed lookup order.
      id = R.id.btnDeleteUser;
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

      return new ItemViewAddPersonBinding((LinearLayout) rootView, btnDeleteUser, ivUserAvatar,
          tvEmail, tvUserFirstName);
    }
    // For example, if only tvEmail is absent, the message ends with its full resource name in
    // package:id/tvEmail form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
