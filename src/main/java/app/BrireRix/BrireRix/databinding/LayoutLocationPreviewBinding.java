/*
 * Holds typed references to the views of the layout_location_preview layout: a LinearLayout root
 * with two ImageViews, three EditTexts and one TextView. Callers either inflate the layout through
 * one of the two inflate overloads, which both end in bind, or call bind directly on a view tree
 * they already have. bind looks up every child by id before it builds the object, so an instance
 * exists only when all six views were found, and its fields never change after that.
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

public final class LayoutLocationPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteLocation;

  @NonNull
  public final EditText edCity;

  @NonNull
  public final EditText edCounty;

  @NonNull
  public final EditText edState;

  @NonNull
  public final ImageView editLocation;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private LayoutLocationPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteLocation, @NonNull EditText edCity, @NonNull EditText edCounty,
      @NonNull EditText edState, @NonNull ImageView editLocation, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.deleteLocation = deleteLocation;
    this.edCity = edCity;
    this.edCounty = edCounty;
    this.edState = edState;
    this.editLocation = editLocation;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a view itself.
   */
  @NonNull
  public static LayoutLocationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build the root's layout
    // params from it; attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_location_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in a fixed order; if both edCity and tvLocation are absent, the exception
    // names edCity, because the block exits at the first null.
    missingId: {
      id = R.id.deleteLocation;
      ImageView deleteLocation = ViewBindings.findChildViewById(rootView, id);
      if (deleteLocation == null) {
        break missingId;
      }

      id = R.id.edCity;
      EditText edCity = ViewBindings.findChildViewById(rootView, id);
      if (edCity == null) {
        break missingId;
      }

      id = R.id.edCounty;
      EditText edCounty = ViewBindings.findChildViewById(rootView, id);
      if (edCounty == null) {
        break missingId;
      }

      id = R.id.edState;
      EditText edState = ViewBindings.findChildViewById(rootView, id);
      if (edState == null) {
        break missingId;
      }

      id = R.id.editLocation;
      ImageView editLocation = ViewBindings.findChildViewById(rootView, id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all six
      // ids were found.
      return new LayoutLocationPreviewBinding((LinearLayout) rootView, deleteLocation, edCity,
          edCounty, edState, editLocation, tvLocation);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
