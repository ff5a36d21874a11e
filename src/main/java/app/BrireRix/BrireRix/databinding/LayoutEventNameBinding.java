/*
 * Gives typed fields for the three views of the layout_event_name layout. The inflate overloads
 * produce the layout and route its root through bind. bind looks up each view by ID beneath that
 * root and either returns an instance with all three set, or throws for the first view it cannot
 * find.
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

public final class LayoutEventNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edEventName;

  @NonNull
  public final ImageView editEvent;

  @NonNull
  public final TextView tvEventTitle;

  /**
   * Private, so no instance exists without the checks in bind.
   */
  private LayoutEventNameBinding(@NonNull LinearLayout rootView, @NonNull EditText edEventName,
      @NonNull ImageView editEvent, @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.edEventName = edEventName;
    this.editEvent = editEvent;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventNameBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root without a parent or container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens with addView, not through the inflater. A null parent is only allowed when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_event_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventNameBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported. With both editEvent and tvEventTitle
    // absent, only editEvent appears in the message, because the break comes before the later
    // lookup.
    missingId: {
      id = R.id.edEventName;
      EditText edEventName = ViewBindings.findChildViewById(rootView, id);
      if (edEventName == null) {
        break missingId;
      }

      id = R.id.editEvent;
      ImageView editEvent = ViewBindings.findChildViewById(rootView, id);
      if (editEvent == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayoutEventNameBinding((LinearLayout) rootView, edEventName, editEvent,
          tvEventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
