/*
 * Holds typed references to the views of the layout_event_date layout, so callers do not have to
 * look each one up by ID. An instance comes from inflate, which builds the layout and passes its
 * root to bind, or from bind called directly on a root that is already inflated. bind looks up the
 * five child views in a fixed order and throws on the first one that is absent, so every public
 * field of a returned instance is non-null. getRoot returns the outer LinearLayout, which the
 * caller places on screen when inflate did not attach it.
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

public final class LayoutEventDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edEventDate;

  @NonNull
  public final ImageView editEventDate;

  @NonNull
  public final ImageView ivPickDate;

  @NonNull
  public final LinearLayout layoutEventDate;

  @NonNull
  public final TextView tvEventDate;

  /**
   * The constructor is private, so an instance can only come from bind, after bind has checked
   * each view for null.
   */
  private LayoutEventDateBinding(@NonNull LinearLayout rootView, @NonNull EditText edEventDate,
      @NonNull ImageView editEventDate, @NonNull ImageView ivPickDate,
      @NonNull LinearLayout layoutEventDate, @NonNull TextView tvEventDate) {
    this.rootView = rootView;
    this.edEventDate = edEventDate;
    this.editEventDate = editEventDate;
    this.ivPickDate = ivPickDate;
    this.layoutEventDate = layoutEventDate;
    this.tvEventDate = tvEventDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // while this method decides on attaching. attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_event_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventDateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the last lookup tried, so after a break it names the first missing
    // view. For example, if ivPickDate is absent, the message carries its resource name and the
    // last two lookups never run.
    missingId: {
      id = R.id.edEventDate;
      EditText edEventDate = ViewBindings.findChildViewById(rootView, id);
      if (edEventDate == null) {
        break missingId;
      }

      id = R.id.editEventDate;
      ImageView editEventDate = ViewBindings.findChildViewById(rootView, id);
      if (editEventDate == null) {
        break missingId;
      }

      id = R.id.ivPickDate;
      ImageView ivPickDate = ViewBindings.findChildViewById(rootView, id);
      if (ivPickDate == null) {
        break missingId;
      }

      id = R.id.layoutEventDate;
      LinearLayout layoutEventDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new LayoutEventDateBinding((LinearLayout) rootView, edEventDate, editEventDate,
          ivPickDate, layoutEventDate, tvEventDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
