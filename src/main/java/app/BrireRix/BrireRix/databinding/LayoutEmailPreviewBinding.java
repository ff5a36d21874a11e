/*
 * Gives typed access to the four children of R.layout.layout_email_preview. The field names match
 * LayoutEmailFinalBinding, but edEmail is declared here as a plain TextView, so code written
 * against one binding does not compile unchanged against the other. inflate builds the tree and
 * delegates to bind, which finds each child once. bind builds the binding only when all four are
 * present and otherwise throws.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutEmailPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteEmail;

  @NonNull
  public final TextView edEmail;

  @NonNull
  public final ImageView editEmail;

  @NonNull
  public final TextView tvEmail;

  private LayoutEmailPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteEmail,
      @NonNull TextView edEmail, @NonNull ImageView editEmail, @NonNull TextView tvEmail) {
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
  public static LayoutEmailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing attaches the root and it gets no container layout params; adding
    // getRoot() is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the preview's own root is returned, not the parent. The parent
    // only supplies layout params, and addView requires it to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_email_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so on a null result the break leaves id naming that child.
      // With deleteEmail and tvEmail both absent, deleteEmail would be reported.
      id = R.id.deleteEmail;
      ImageView deleteEmail = ViewBindings.findChildViewById(rootView, id);
      if (deleteEmail == null) {
        break missingId;
      }

      id = R.id.edEmail;
      TextView edEmail = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all four lookups succeeded. The cast requires a LinearLayout top
      // element.
      return new LayoutEmailPreviewBinding((LinearLayout) rootView, deleteEmail, edEmail, editEmail,
          tvEmail);
    }
    // Control arrives only by a break. The failing id becomes a full name like package:id/tvEmail
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
