/*
 * Binds the seven views of the activity_delete_account layout under a NestedScrollView root: a
 * delete button, a back button and five text views. Both inflate overloads end in bind, which
 * looks up each view by id from btnDelete to tvStartHeading. bind calls the private constructor
 * only when every lookup succeeds, so each public field is non-null. The first missing view raises
 * a NullPointerException whose message carries that id's resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * The root is private and handed out through getRoot; its NestedScrollView type comes from the
   * cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final TextView tvContactHeading;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDeleteHeading;

  @NonNull
  public final TextView tvDeleteSecondHeading;

  @NonNull
  public final TextView tvStartHeading;

  private ActivityDeleteAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnDelete, @NonNull ImageView btnGoBack,
      @NonNull TextView tvContactHeading, @NonNull TextView tvContactUs,
      @NonNull TextView tvDeleteHeading, @NonNull TextView tvDeleteSecondHeading,
      @NonNull TextView tvStartHeading) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnGoBack = btnGoBack;
    this.tvContactHeading = tvContactHeading;
    this.tvContactUs = tvContactUs;
    this.tvDeleteHeading = tvDeleteHeading;
    this.tvDeleteSecondHeading = tvDeleteSecondHeading;
    this.tvStartHeading = tvStartHeading;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the returned root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always the layout root that bind
    // expects to cast.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    // Attaching requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    // Lookups stop at the first gap. If tvContactUs and tvStartHeading are both absent, only
    // tvContactUs is reported, because it is checked first.
    missingId: {
      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.tvContactHeading;
      TextView tvContactHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvContactHeading == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvDeleteHeading;
      // The five TextView lookups use different ids, and each must resolve to a TextView, or its
      // assignment throws ClassCastException.
      TextView tvDeleteHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteHeading == null) {
        break missingId;
      }

      id = R.id.tvDeleteSecondHeading;
      TextView tvDeleteSecondHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSecondHeading == null) {
        break missingId;
      }

      id = R.id.tvStartHeading;
      TextView tvStartHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvStartHeading == null) {
        break missingId;
      }

      // This line is reached only once all seven views are found. The cast requires the bound root
      // to be a NestedScrollView.
      return new ActivityDeleteAccountBinding((NestedScrollView) rootView, btnDelete, btnGoBack,
          tvContactHeading, tvContactUs, tvDeleteHeading, tvDeleteSecondHeading, tvStartHeading);
    }
    // The numeric id still set from the failed lookup becomes its package:type/entry name, so the
    // error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
