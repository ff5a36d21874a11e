/*
 * Gives typed access to the LinearLayout root of item_view_add_more_field and its three required
 * children: a nested LinearLayout named btnClick, an ImageView and a TextView. The inflate
 * overloads inflate the layout and pass it to bind, which resolves the three IDs in order. It
 * returns a binding only when all three exist and otherwise throws naming the first missing ID.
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

public final class ItemViewAddMoreFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout separate from rootView and found under R.id.btnClick; bind does not check
   * whether it sits directly under the root or deeper.
   */
  @NonNull
  public final LinearLayout btnClick;

  @NonNull
  public final ImageView ivFieldLogo;

  @NonNull
  public final TextView tvFieldName;

  private ItemViewAddMoreFieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnClick, @NonNull ImageView ivFieldLogo,
      @NonNull TextView tvFieldName) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.ivFieldLogo = ivFieldLogo;
    this.tvFieldName = tvFieldName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAddMoreFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAddMoreFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with attachToParent set, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_view_add_more_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID still leaves the root attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewAddMoreFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each search, a break leaves it set to the ID that failed. For
    // example, if btnClick resolves but ivFieldLogo does not, the message names ivFieldLogo and
    // tvFieldName is not checked.
    missingId: {
      id = R.id.btnClick;
      LinearLayout btnClick = ViewBindings.findChildViewById(rootView, id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.ivFieldLogo;
      ImageView ivFieldLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFieldLogo == null) {
        break missingId;
      }

      id = R.id.tvFieldName;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      // This line runs only when all three lookups returned views. The root must be a LinearLayout
      // for the cast to succeed.
      return new ItemViewAddMoreFieldBinding((LinearLayout) rootView, btnClick, ivFieldLogo,
          tvFieldName);
    }
    // Builds a readable resource name from the failing numeric ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
