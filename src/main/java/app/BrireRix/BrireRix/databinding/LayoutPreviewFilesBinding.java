/*
 * Gives typed access to the views of the layout_preview_files layout: a back button, a progress
 * bar, a VideoEnabledWebView, a FrameLayout, a RelativeLayout and a view typed only as View.
 * inflate builds the tree and calls bind, which finds all six children by id in field order. bind
 * throws naming the first absent one, and otherwise wraps them with the LinearLayout root.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.videoenabledwebview.VideoEnabledWebView;

public final class LayoutPreviewFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final FrameLayout nonVideoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup and callers get no subtype
   * methods without their own cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final VideoEnabledWebView webView;

  private LayoutPreviewFilesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackButton, @NonNull FrameLayout nonVideoLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout videoLayout, @NonNull View view,
      @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.nonVideoLayout = nonVideoLayout;
    this.progressBar = progressBar;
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
  public static LayoutPreviewFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens afterwards via addView
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_preview_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewFilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null result at any step breaks to the throw after this block, with id left pointing at the
    // view that was not found.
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
      // The view under this id must be a VideoEnabledWebView or a subclass, or the assignment
      // throws ClassCastException.
      VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LayoutPreviewFilesBinding((LinearLayout) rootView, ivBackButton, nonVideoLayout,
          progressBar, videoLayout, view, webView);
    }
    // Resolves the id to its resource name for the message, e.g. ending in id/webView when only
    // the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
