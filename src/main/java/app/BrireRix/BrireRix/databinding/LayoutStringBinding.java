/*
 * Gives typed access to the string field layout: a label, an EditText, and edit and delete icons
 * inside a LinearLayout root. The inflate overloads create the tree and pass it to bind. bind
 * resolves the four children in a fixed order and throws on the first one it cannot find,
 * reporting it by resource name. bind alone can wrap a tree inflated elsewhere.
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

public final class LayoutStringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteString;

  @NonNull
  public final EditText edString;

  @NonNull
  public final ImageView editString;

  @NonNull
  public final TextView tvString;

  private LayoutStringBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteString,
      @NonNull EditText edString, @NonNull ImageView editString, @NonNull TextView tvString) {
    this.rootView = rootView;
    this.deleteString = deleteString;
    this.edString = edString;
    this.editString = editString;
    this.tvString = tvString;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStringBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Otherwise it would return the parent, and bind
    // would search the wrong view; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.layout_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStringBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteString;
      ImageView deleteString = ViewBindings.findChildViewById(rootView, id);
      if (deleteString == null) {
        break missingId;
      }

      id = R.id.edString;
      EditText edString = ViewBindings.findChildViewById(rootView, id);
      if (edString == null) {
        break missingId;
      }

      id = R.id.editString;
      ImageView editString = ViewBindings.findChildViewById(rootView, id);
      if (editString == null) {
        break missingId;
      }

      id = R.id.tvString;
      TextView tvString = ViewBindings.findChildViewById(rootView, id);
      if (tvString == null) {
        break missingId;
      }

      return new LayoutStringBinding((LinearLayout) rootView, deleteString, edString, editString,
          tvString);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/edString when the EditText is absent. If deleteString is also absent, that id is
    // reported instead, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
