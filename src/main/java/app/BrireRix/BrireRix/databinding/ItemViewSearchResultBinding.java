/*
 * Holds typed references to an inflated item_view_search_result row: its root LinearLayout, a
 * CircleImageView avatar, a progress bar, text fields and an add control. inflate builds the
 * layout and gives its root to bind, which is also the entry point for a tree inflated elsewhere.
 * bind looks up each child by id, stopping at the first absent one with a NullPointerException
 * that names it, and otherwise passes all of them to the private constructor. The references are
 * final, so one binding always points at the same views.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemViewSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCGLocation;

  @NonNull
  public final TextView tvUserFirstName;

  /**
   * Reached only from bind once every child has been found, so each field holds a non-null view.
   */
  private ItemViewSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAdd, @NonNull CircleImageView ivUserAvatar,
      @NonNull ProgressBar progress, @NonNull TextView tvCGLocation,
      @NonNull TextView tvUserFirstName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivUserAvatar = ivUserAvatar;
    this.progress = progress;
    this.tvCGLocation = tvCGLocation;
    this.tvUserFirstName = tvUserFirstName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root, not the parent, comes back here because attachToRoot is false; the
    // optional addView below attaches it.
    View root = inflater.inflate(R.layout.item_view_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnAdd, ivUserAvatar, progress, tvCGLocation, tvUserFirstName in that order and reports
   * the first one missing.
   */
  @NonNull
  public static ItemViewSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnAdd;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      // The lookup's generic result is cast to the declared type at this assignment, so a view
      // with this id that is not a CircleImageView throws ClassCastException here rather than
      // returning null.
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCGLocation;
      TextView tvCGLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCGLocation == null) {
        break missingId;
      }

      id = R.id.tvUserFirstName;
      TextView tvUserFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFirstName == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ItemViewSearchResultBinding((LinearLayout) rootView, btnAdd, ivUserAvatar,
          progress, tvCGLocation, tvUserFirstName);
    }
    // id holds whichever id was set just before the failing lookup, e.g. R.id.progress if only the
    // progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
