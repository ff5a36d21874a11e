/*
 * Wraps the layout_event_description_preview layout and exposes its two text views as final
 * fields. inflate creates the layout and hands the root to bind. bind finds both views among the
 * root's descendants or throws, naming the first one that is absent.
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

public final class LayoutEventDescriptionPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEventDescription;

  @NonNull
  public final TextView tvNoDescription;

  /**
   * Reached only from bind, once both views are known to be non-null.
   */
  private LayoutEventDescriptionPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEventDescription, @NonNull TextView tvNoDescription) {
    this.rootView = rootView;
    this.tvEventDescription = tvEventDescription;
    this.tvNoDescription = tvNoDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventDescriptionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventDescriptionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater. A true attachToParent with a
    // null parent fails here.
    View root = inflater.inflate(R.layout.layout_event_description_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventDescriptionPreviewBinding bind(@NonNull View rootView) {
    int id;
    // If tvEventDescription is absent, id still holds its ID at the break. The tvNoDescription
    // lookup is then skipped, and the message names tvEventDescription.
    missingId: {
      id = R.id.tvEventDescription;
      TextView tvEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescription == null) {
        break missingId;
      }

      id = R.id.tvNoDescription;
      TextView tvNoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDescription == null) {
        break missingId;
      }

      return new LayoutEventDescriptionPreviewBinding((LinearLayout) rootView, tvEventDescription,
          tvNoDescription);
    }
    // Converts the failing ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
