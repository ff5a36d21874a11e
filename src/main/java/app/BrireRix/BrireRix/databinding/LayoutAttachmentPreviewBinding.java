/*
 * Binds the attachment preview layout: a LinearLayout root with an upload FrameLayout, delete and
 * edit ImageViews, a files RecyclerView and three TextViews, one of them for the no-files case.
 * inflate builds the view tree and optionally adds it to a parent, then bind resolves the seven
 * children in a fixed order. The result exposes each child as a non-null public field, so callers
 * never check for missing views. A layout lacking any of them fails in bind with the first missing
 * id named.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutAttachmentPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnUploadIcon;

  @NonNull
  public final ImageView deleteAttachment;

  @NonNull
  public final ImageView editAttachment;

  @NonNull
  public final RecyclerView filesRecycler;

  @NonNull
  public final TextView tvAttachmentMeeting;

  /**
   * This is a separate TextView from filesRecycler; bind requires both to exist in the layout.
   */
  @NonNull
  public final TextView tvNoFilesAttachment;

  @NonNull
  public final TextView tvUploadText;

  private LayoutAttachmentPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnUploadIcon, @NonNull ImageView deleteAttachment,
      @NonNull ImageView editAttachment, @NonNull RecyclerView filesRecycler,
      @NonNull TextView tvAttachmentMeeting, @NonNull TextView tvNoFilesAttachment,
      @NonNull TextView tvUploadText) {
    this.rootView = rootView;
    this.btnUploadIcon = btnUploadIcon;
    this.deleteAttachment = deleteAttachment;
    this.editAttachment = editAttachment;
    this.filesRecycler = filesRecycler;
    this.tvAttachmentMeeting = tvAttachmentMeeting;
    this.tvNoFilesAttachment = tvNoFilesAttachment;
    this.tvUploadText = tvUploadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attachment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentPreviewBinding bind(@NonNull View rootView) {
    // Report the first required child view that is missing.
    int id;
    // Each step stores the id before looking it up, so a break from any of the seven checks lands
    // on the throw with that id still set. For example, a missing tvNoFilesAttachment after the
    // first five succeed reports tvNoFilesAttachment, not tvUploadText.
    missingId: {
      id = R.id.btnUploadIcon;
      FrameLayout btnUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadIcon == null) {
        break missingId;
      }

      id = R.id.deleteAttachment;
      ImageView deleteAttachment = ViewBindings.findChildViewById(rootView, id);
      if (deleteAttachment == null) {
        break missingId;
      }

      id = R.id.editAttachment;
      ImageView editAttachment = ViewBindings.findChildViewById(rootView, id);
      if (editAttachment == null) {
        break missingId;
      }

      id = R.id.filesRecycler;
      RecyclerView filesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filesRecycler == null) {
        break missingId;
      }

      id = R.id.tvAttachmentMeeting;
      TextView tvAttachmentMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentMeeting == null) {
        break missingId;
      }

      id = R.id.tvNoFilesAttachment;
      TextView tvNoFilesAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFilesAttachment == null) {
        break missingId;
      }

      id = R.id.tvUploadText;
      TextView tvUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new LayoutAttachmentPreviewBinding((LinearLayout) rootView, btnUploadIcon,
          deleteAttachment, editAttachment, filesRecycler, tvAttachmentMeeting, tvNoFilesAttachment,
          tvUploadText);
    }
    // The resource name replaces the bare int in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
