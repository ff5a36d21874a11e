/*
 * Gives typed access to the views of the layout_priority_preview layout: a CardView and two
 * TextViews. inflate builds the tree and calls bind, which looks up the three views by id. bind
 * throws naming the first one missing, and otherwise returns a holder rooted at the LinearLayout.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutPriorityPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView tvPName;

  @NonNull
  public final TextView tvPriority;

  private LayoutPriorityPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardLayout, @NonNull TextView tvPName, @NonNull TextView tvPriority) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.tvPName = tvPName;
    this.tvPriority = tvPriority;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriorityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriorityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater; it is done by addView below, so a true flag with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.layout_priority_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriorityPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The id variable is overwritten before each lookup, so after a break it identifies exactly
    // the view that was null.
    missingId: {
      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.tvPName;
      TextView tvPName = ViewBindings.findChildViewById(rootView, id);
      if (tvPName == null) {
        break missingId;
      }

      id = R.id.tvPriority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout for bind to succeed.
      return new LayoutPriorityPreviewBinding((LinearLayout) rootView, cardLayout, tvPName,
          tvPriority);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
