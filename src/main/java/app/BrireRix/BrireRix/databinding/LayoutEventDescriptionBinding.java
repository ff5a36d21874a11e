/*
 * Gives typed access to the three views of the layout_event_description layout. The inflate
 * overloads build the layout, optionally attach it to a parent, and then pass the root to bind.
 * bind resolves each view among the root's descendants and fails on the first one it cannot find,
 * so a returned instance holds only non-null references. getRoot exposes the outer LinearLayout.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutEventDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edEventDescription;

  @NonNull
  public final ImageView editDescription;

  @NonNull
  public final TextView tvEventDescriptionTitle;

  /**
   * Private, so all instances pass through the null checks in bind.
   */
  private LayoutEventDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edEventDescription, @NonNull ImageView editDescription,
      @NonNull TextView tvEventDescriptionTitle) {
    this.rootView = rootView;
    this.edEventDescription = edEventDescription;
    this.editDescription = editDescription;
    this.tvEventDescriptionTitle = tvEventDescriptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_event_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id keeps the last ID tried. If editDescription is missing,
    // the jump below reports editDescription, and tvEventDescriptionTitle is never searched for.
    missingId: {
      id = R.id.edEventDescription;
      EditText edEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (edEventDescription == null) {
        break missingId;
      }

      id = R.id.editDescription;
      ImageView editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.tvEventDescriptionTitle;
      TextView tvEventDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescriptionTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws.
      return new LayoutEventDescriptionBinding((LinearLayout) rootView, edEventDescription,
          editDescription, tvEventDescriptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
