/*
 * Binds the views of the layout_location layout to typed fields. The root LinearLayout holds three
 * EditTexts, two ImageViews and a TextView. inflate creates the tree and passes it to bind. Code
 * that already has the tree can call bind directly. bind looks up the six children by ID in a set
 * order. It either returns a binding holding all of them or throws with the name of the first ID
 * it could not find. The fields are final and hold only view references.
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

public final class LayoutLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the root view given to bind, narrowed to LinearLayout.
   */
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

  private LayoutLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteLocation, @NonNull EditText edCity, @NonNull EditText edCounty,
      @NonNull EditText edState, @NonNull ImageView editLocation,
      @NonNull TextView tvLocation) {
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

  @NonNull
  public static LayoutLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's layout_* attributes have no parent to
    // produce layout params until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which always gets false. The root is added to
    // parent only when attachToParent is true, and in that case parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The first check sets the reporting order. If both deleteLocation and edState are absent,
      // only deleteLocation is reported, because the break comes before edState is tried.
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

      // All six children were found. A root that is not a LinearLayout throws ClassCastException
      // here.
      return new LayoutLocationBinding((LinearLayout) rootView, deleteLocation, edCity, edCounty,
          edState, editLocation, tvLocation);
    }
    // id is left at the failing ID, so the message gives its resource name, such as one ending in
    // id/edCounty, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
