/*
 * Binds the views of the activity_about_us layout to typed final fields, so callers need no
 * repeated lookups. inflate builds the view tree from the layout and passes the root to bind. bind
 * looks up seven child views by id, in field order, and then either builds the binding or throws,
 * naming the first id it could not find. getRoot returns the LinearLayout root that bind cast.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.videoenabledwebview.VideoEnabledWebView;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so binding a view of any other type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final FrameLayout nonVideoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final View view;

  @NonNull
  public final VideoEnabledWebView webView;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackButton,
      @NonNull FrameLayout nonVideoLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView titleName, @NonNull RelativeLayout videoLayout, @NonNull View view,
      @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.nonVideoLayout = nonVideoLayout;
    this.progressBar = progressBar;
    this.titleName = titleName;
    this.videoLayout = videoLayout;
    this.view = view;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's own layout attributes get no
    // parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand when asked. Here
    // parent only shapes the layout params, and passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id of the
    // missing view. Reaching the return means all seven views were found.
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.nonVideoLayout;
      FrameLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.webView;
      VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, ivBackButton, nonVideoLayout,
          progressBar, titleName, videoLayout, view, webView);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
