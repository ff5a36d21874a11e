/*
 * Binds the weblink preview layout, which uses the same four child ids as the weblink row but
 * exposes edWeblink as a TextView rather than an EditText. inflate creates the LinearLayout tree
 * and passes it to bind. bind finds deleteWeblink, edWeblink, editWeblink and tvWeblink in that
 * order and builds the binding only when all four are present.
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

public final class LayoutWeblinkPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteWeblink;

  /**
   * Shares its id name with the EditText field of the weblink row binding, but it is held as a
   * TextView here, so methods specific to EditText are not reachable through this field.
   */
  @NonNull
  public final TextView edWeblink;

  @NonNull
  public final ImageView editWeblink;

  @NonNull
  public final TextView tvWeblink;

  private LayoutWeblinkPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteWeblink, @NonNull TextView edWeblink,
      @NonNull ImageView editWeblink, @NonNull TextView tvWeblink) {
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
  public static LayoutWeblinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeblinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weblink_preview, parent, false);
    // A true flag appends the root to parent before bind runs, so a later failed lookup throws
    // while the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeblinkPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteWeblink;
      ImageView deleteWeblink = ViewBindings.findChildViewById(rootView, id);
      if (deleteWeblink == null) {
        break missingId;
      }

      id = R.id.edWeblink;
      // The generic lookup is inferred as TextView. If the view under this id were not a TextView,
      // this assignment would throw ClassCastException rather than take the missing-id path.
      TextView edWeblink = ViewBindings.findChildViewById(rootView, id);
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

      return new LayoutWeblinkPreviewBinding((LinearLayout) rootView, deleteWeblink, edWeblink,
          editWeblink, tvWeblink);
    }
    // If only editWeblink is absent, the deleteWeblink and edWeblink lookups succeed, id is left
    // at editWeblink, and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
