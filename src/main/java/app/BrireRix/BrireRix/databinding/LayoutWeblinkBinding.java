/*
 * Binds the weblink row layout, exposing a delete ImageView, an edit ImageView, an EditText and a
 * TextView as final fields alongside the LinearLayout root. Views come either from inflate, which
 * builds the tree and can add it to a parent, or from bind on an existing root. bind checks the
 * four ids in a fixed order and stops at the first absent one, throwing instead of returning a
 * partly filled binding.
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

public final class LayoutWeblinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteWeblink;

  @NonNull
  public final EditText edWeblink;

  @NonNull
  public final ImageView editWeblink;

  @NonNull
  public final TextView tvWeblink;

  private LayoutWeblinkBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteWeblink,
      @NonNull EditText edWeblink, @NonNull ImageView editWeblink, @NonNull TextView tvWeblink) {
    this.rootView = rootView;
    this.deleteWeblink = deleteWeblink;
    this.edWeblink = edWeblink;
    this.editWeblink = editWeblink;
    this.tvWeblink = tvWeblink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeblinkBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeblinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree; attachment happens only below. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_weblink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeblinkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.deleteWeblink;
      ImageView deleteWeblink = ViewBindings.findChildViewById(rootView, id);
      if (deleteWeblink == null) {
        break missingId;
      }

      id = R.id.edWeblink;
      EditText edWeblink = ViewBindings.findChildViewById(rootView, id);
      if (edWeblink == null) {
        break missingId;
      }

      id = R.id.editWeblink;
      ImageView editWeblink = ViewBindings.findChildViewById(rootView, id);
      if (editWeblink == null) {
        break missingId;
      }

      id = R.id.tvWeblink;
      TextView tvWeblink = ViewBindings.findChildViewById(rootView, id);
      if (tvWeblink == null) {
        break missingId;
      }

      return new LayoutWeblinkBinding((LinearLayout) rootView, deleteWeblink, edWeblink,
          editWeblink, tvWeblink);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and the error is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
