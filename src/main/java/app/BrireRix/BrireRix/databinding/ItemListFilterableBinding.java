/*
 * Gives typed access to a LinearLayout row from item_list_filterable and its three required
 * children. These are a CircleImageView from the hdodenhof circleimageview library and two
 * TextViews, info and label. Both inflate overloads pass the inflated root to bind, which builds
 * the object only if all three IDs resolve and otherwise throws with the first missing ID.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemListFilterableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so the layout must use that class under R.id.avatar or the lookup's
   * implicit cast fails.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView label;

  private ItemListFilterableBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView info, @NonNull TextView label) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.info = info;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFilterableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFilterableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching is done with addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_filterable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFilterableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves id holding the ID that failed. If avatar
    // is found but info is missing, the message names info and label is never looked up.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemListFilterableBinding((LinearLayout) rootView, avatar, info, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
