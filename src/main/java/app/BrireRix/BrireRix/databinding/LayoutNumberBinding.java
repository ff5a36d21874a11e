/*
 * Binds the layout_number layout: a LinearLayout root with two ImageViews, an EditText and a
 * TextView. Both inflate overloads inflate without attaching, optionally add the root to the given
 * parent, then call bind, which resolves all four children by id and throws as soon as one is
 * absent.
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

public final class LayoutNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteNumber;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final ImageView editNumber;

  @NonNull
  public final TextView tvNumber;

  /**
   * Reached only from bind once all four views are known to be non-null.
   */
  private LayoutNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteNumber,
      @NonNull EditText edNumber, @NonNull ImageView editNumber, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.deleteNumber = deleteNumber;
    this.edNumber = edNumber;
    this.editNumber = editNumber;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller owns placing getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static LayoutNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is deleteNumber, edNumber, editNumber, tvNumber; with both edNumber and
    // tvNumber missing, the error names edNumber.
    missingId: {
      id = R.id.deleteNumber;
      ImageView deleteNumber = ViewBindings.findChildViewById(rootView, id);
      if (deleteNumber == null) {
        break missingId;
      }

      id = R.id.edNumber;
      EditText edNumber = ViewBindings.findChildViewById(rootView, id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.editNumber;
      ImageView editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // A non-LinearLayout root makes this cast throw even when every child was found.
      return new LayoutNumberBinding((LinearLayout) rootView, deleteNumber, edNumber, editNumber,
          tvNumber);
    }
    // id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
