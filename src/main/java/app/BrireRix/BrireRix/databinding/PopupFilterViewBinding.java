/*
 * Binds a filter popup whose LinearLayout root holds three RelativeLayout entries: btnAll,
 * btnCustom and btnFavourite. inflate produces the tree and routes it through bind, which resolves
 * the three ids in that order. The first id not found ends the search and becomes the resource
 * name in the thrown message.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class PopupFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnAll;

  @NonNull
  public final RelativeLayout btnCustom;

  @NonNull
  public final RelativeLayout btnFavourite;

  private PopupFilterViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnAll,
      @NonNull RelativeLayout btnCustom, @NonNull RelativeLayout btnFavourite) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnCustom = btnCustom;
    this.btnFavourite = btnFavourite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent and must be placed
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopupFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. For example, if both btnCustom and btnFavourite are
    // missing, only btnCustom is reported.
    missingId: {
      id = R.id.btnAll;
      RelativeLayout btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnCustom;
      RelativeLayout btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btnFavourite;
      RelativeLayout btnFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourite == null) {
        break missingId;
      }

      // All three entries share the RelativeLayout type, so swapping btnCustom and btnFavourite
      // here would still compile; the argument order must match the constructor's parameters.
      return new PopupFilterViewBinding((LinearLayout) rootView, btnAll, btnCustom, btnFavourite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
