/*
 * Gives typed access to the views of the layout_priority layout: a delete icon, a Spinner and a
 * TextView. inflate creates the tree and passes it to bind, which finds the three children by id.
 * bind either throws for the first missing one or returns a holder rooted at the LinearLayout.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutPriorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deletePriority;

  /**
   * Typed as the framework Spinner, so any Spinner subclass under this id binds.
   */
  @NonNull
  public final Spinner dropdownPriority;

  @NonNull
  public final TextView tvPriority;

  private LayoutPriorityBinding(@NonNull LinearLayout rootView, @NonNull ImageView deletePriority,
      @NonNull Spinner dropdownPriority, @NonNull TextView tvPriority) {
    this.rootView = rootView;
    this.deletePriority = deletePriority;
    this.dropdownPriority = dropdownPriority;
    this.tvPriority = tvPriority;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true the
    // root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriorityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run deletePriority, dropdownPriority, tvPriority. If both of the last two are
    // missing, the message names dropdownPriority because the block exits at the first null.
    missingId: {
      id = R.id.deletePriority;
      ImageView deletePriority = ViewBindings.findChildViewById(rootView, id);
      if (deletePriority == null) {
        break missingId;
      }

      id = R.id.dropdownPriority;
      Spinner dropdownPriority = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPriority == null) {
        break missingId;
      }

      id = R.id.tvPriority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      return new LayoutPriorityBinding((LinearLayout) rootView, deletePriority, dropdownPriority,
          tvPriority);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
