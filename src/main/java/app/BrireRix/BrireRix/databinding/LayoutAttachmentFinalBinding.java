/*
 * Binds the final attachment layout, a LinearLayout root with an upload FrameLayout, an EditText
 * and a TextView. Both inflate overloads funnel into bind, which fetches the three children in
 * order. It returns a binding only if all three exist and otherwise throws with the first missing
 * id.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutAttachmentFinalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnUploadIcon;

  /**
   * The view under this id must be an EditText; another type would fail with ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final EditText tvAttachmentMeeting;

  @NonNull
  public final TextView tvUploadText;

  private LayoutAttachmentFinalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnUploadIcon, @NonNull EditText tvAttachmentMeeting,
      @NonNull TextView tvUploadText) {
    this.rootView = rootView;
    this.btnUploadIcon = btnUploadIcon;
    this.tvAttachmentMeeting = tvAttachmentMeeting;
    this.tvUploadText = tvUploadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root while attachToRoot stays false.
    // Passing true for attachToParent then calls addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_attachment_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentFinalBinding bind(@NonNull View rootView) {
    // Report the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btnUploadIcon;
      FrameLayout btnUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadIcon == null) {
        break missingId;
      }

      id = R.id.tvAttachmentMeeting;
      // As with every lookup here, id is updated before the search so the throw below names this
      // child if it alone is missing.
      EditText tvAttachmentMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentMeeting == null) {
        break missingId;
      }

      id = R.id.tvUploadText;
      TextView tvUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadText == null) {
        break missingId;
      }

      return new LayoutAttachmentFinalBinding((LinearLayout) rootView, btnUploadIcon,
          tvAttachmentMeeting, tvUploadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
