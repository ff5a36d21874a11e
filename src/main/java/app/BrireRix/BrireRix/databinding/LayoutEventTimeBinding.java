/*
 * Binds the views of the layout_event_time layout: a LinearLayout root holding an EditText, two
 * ImageViews and a TextView. inflate builds the view tree and passes it to bind. Code that already
 * has the tree can call bind directly. bind either returns a binding that holds all four children
 * or throws. The instance keeps only final view references, so it has no state of its own.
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

public final class LayoutEventTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edEventTime;

  @NonNull
  public final ImageView editEventTime;

  @NonNull
  public final ImageView ivPickTime;

  @NonNull
  public final TextView tvEventTime;

  private LayoutEventTimeBinding(@NonNull LinearLayout rootView, @NonNull EditText edEventTime,
      @NonNull ImageView editEventTime, @NonNull ImageView ivPickTime,
      @NonNull TextView tvEventTime) {
    this.rootView = rootView;
    this.edEventTime = edEventTime;
    this.editEventTime = editEventTime;
    this.ivPickTime = ivPickTime;
    this.tvEventTime = tvEventTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching is done by hand below. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_event_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.edEventTime;
      EditText edEventTime = ViewBindings.findChildViewById(rootView, id);
      if (edEventTime == null) {
        break missingId;
      }

      id = R.id.editEventTime;
      ImageView editEventTime = ViewBindings.findChildViewById(rootView, id);
      if (editEventTime == null) {
        break missingId;
      }

      id = R.id.ivPickTime;
      ImageView ivPickTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPickTime == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      return new LayoutEventTimeBinding((LinearLayout) rootView, edEventTime, editEventTime,
          ivPickTime, tvEventTime);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null. For example,
    // if ivPickTime is absent, getResourceName yields a name ending in id/ivPickTime, and the
    // exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
