/*
 * Binds the three required views of the activity_privacy_policy layout under a NestedScrollView
 * root. inflate builds R.layout.activity_privacy_policy, optionally adds it to a parent, then
 * calls bind, which looks up ivBackButton, tvHeading and view in that order and constructs the
 * binding only if all three are present.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final View view;

  private ActivityPrivacyPolicyBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivBackButton, @NonNull TextView tvHeading, @NonNull View view) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.tvHeading = tvHeading;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not parent; attaching, if requested, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming that view; for example, a missing tvHeading
    // skips the view lookup and reports tvHeading.
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Needs all three views found and rootView to be a NestedScrollView, otherwise the cast
      // throws ClassCastException.
      return new ActivityPrivacyPolicyBinding((NestedScrollView) rootView, ivBackButton, tvHeading,
          view);
    }
    // Uses the id left from the failed lookup, so only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
