/*
 * Binds the final string layout, a LinearLayout root holding two EditText children, edString and
 * tvString, so callers can read and change both as editable text. inflate builds the tree and
 * defers to bind, which resolves edString before tvString and stops at the first one that is
 * missing.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutStringFinalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edString;

  /**
   * Typed as EditText here, while the preview binding holds a TextView under the same id, so only
   * this binding exposes editing calls on it.
   */
  @NonNull
  public final EditText tvString;

  private LayoutStringFinalBinding(@NonNull LinearLayout rootView, @NonNull EditText edString,
      @NonNull EditText tvString) {
    this.rootView = rootView;
    this.edString = edString;
    this.tvString = tvString;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStringFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStringFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_string_final, parent, false);
    // A null parent is accepted by the inflater call only; combining it with attachToParent true
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStringFinalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edString;
      EditText edString = ViewBindings.findChildViewById(rootView, id);
      if (edString == null) {
        break missingId;
      }

      id = R.id.tvString;
      EditText tvString = ViewBindings.findChildViewById(rootView, id);
      if (tvString == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the root to be a LinearLayout.
      return new LayoutStringFinalBinding((LinearLayout) rootView, edString, tvString);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
