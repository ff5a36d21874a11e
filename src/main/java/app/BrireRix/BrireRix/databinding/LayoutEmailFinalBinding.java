/*
 * Binds the four children of R.layout.layout_email_final, two ImageViews, an EditText and a
 * TextView, to final fields under a LinearLayout root. The inflate overloads create the tree and
 * delegate to bind, which also accepts an existing tree. bind returns a binding only when every id
 * is found and otherwise throws, naming the first id that is absent. Here edEmail is an EditText,
 * while LayoutEmailPreviewBinding declares a field of the same name as a TextView.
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

public final class LayoutEmailFinalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteEmail;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final ImageView editEmail;

  @NonNull
  public final TextView tvEmail;

  private LayoutEmailFinalBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteEmail,
      @NonNull EditText edEmail, @NonNull ImageView editEmail, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.deleteEmail = deleteEmail;
    this.edEmail = edEmail;
    this.editEmail = editEmail;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailFinalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent or layout params from one, and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching layout params but returns
    // the root itself. addView attaches it only if attachToParent is true, and then the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_email_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailFinalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order deleteEmail, edEmail, editEmail, tvEmail, and id is reset before
      // each one. If edEmail and tvEmail were both absent, edEmail would be named.
      id = R.id.deleteEmail;
      ImageView deleteEmail = ViewBindings.findChildViewById(rootView, id);
      if (deleteEmail == null) {
        break missingId;
      }

      id = R.id.edEmail;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.editEmail;
      ImageView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // All four children were found. The top element has to be a LinearLayout for the cast to
      // succeed.
      return new LayoutEmailFinalBinding((LinearLayout) rootView, deleteEmail, edEmail, editEmail,
          tvEmail);
    }
    // id holds the first child not found. getResourceName turns it into text such as
    // package:id/editEmail for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
