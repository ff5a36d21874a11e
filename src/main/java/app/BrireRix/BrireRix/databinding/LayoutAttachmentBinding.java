/*
 * Binds the attachment layout: a LinearLayout root with an upload FrameLayout, delete and edit
 * ImageViews, a files RecyclerView and two TextViews. Callers either inflate it, where the
 * one-argument overload delegates with no parent and no attaching, or bind an existing root. bind
 * resolves the six children in a fixed order and returns a binding with every field non-null, or
 * throws naming the first child that was absent.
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

public final class LayoutAttachmentBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvUploadText;

  private LayoutAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnUploadIcon, @NonNull ImageView deleteAttachment,
      @NonNull ImageView editAttachment, @NonNull RecyclerView filesRecycler,
      @NonNull TextView tvAttachmentMeeting, @NonNull TextView tvUploadText) {
    this.rootView = rootView;
    this.btnUploadIcon = btnUploadIcon;
    this.deleteAttachment = deleteAttachment;
    this.editAttachment = editAttachment;
    this.filesRecycler = filesRecycler;
    this.tvAttachmentMeeting = tvAttachmentMeeting;
    this.tvUploadText = tvUploadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, which bind
    // needs. Attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentBinding bind(@NonNull View rootView) {
    // Report the first required child view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss, so if several children are absent
    // only the earliest is reported. For example, with filesRecycler and tvUploadText both
    // missing, id is left at R.id.filesRecycler.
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

      id = R.id.tvUploadText;
      TextView tvUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadText == null) {
        break missingId;
      }

      // Only reached after all six lookups return non-null. The root is cast to LinearLayout, so a
      // different root type throws ClassCastException here.
      return new LayoutAttachmentBinding((LinearLayout) rootView, btnUploadIcon, deleteAttachment,
          editAttachment, filesRecycler, tvAttachmentMeeting, tvUploadText);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
