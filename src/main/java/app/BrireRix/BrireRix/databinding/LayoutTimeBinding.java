/*
 * Binds the time field layout: a LinearLayout root with a clock icon, a label, an EditText, and
 * edit and delete icons. The inflate overloads create the tree and hand it to bind, which resolves
 * the five children in a fixed order. The first child that cannot be found ends the lookup and is
 * reported by resource name. A full set produces an instance whose fields never change.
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

public final class LayoutTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteTime;

  @NonNull
  public final EditText edTime;

  @NonNull
  public final ImageView editTime;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvTime;

  private LayoutTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteTime,
      @NonNull EditText edTime, @NonNull ImageView editTime, @NonNull ImageView ivTime,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.deleteTime = deleteTime;
    this.edTime = edTime;
    this.editTime = editTime;
    this.ivTime = ivTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given. Otherwise it would return
    // the parent, and bind would search from the wrong root.
    View root = inflater.inflate(R.layout.layout_time, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteTime;
      ImageView deleteTime = ViewBindings.findChildViewById(rootView, id);
      if (deleteTime == null) {
        break missingId;
      }

      id = R.id.edTime;
      EditText edTime = ViewBindings.findChildViewById(rootView, id);
      if (edTime == null) {
        break missingId;
      }

      id = R.id.editTime;
      ImageView editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutTimeBinding((LinearLayout) rootView, deleteTime, edTime, editTime, ivTime,
          tvTime);
    }
    // Example: if only edTime is missing, deleteTime resolves, id becomes R.id.edTime, and the
    // break jumps here, so the message names edTime. editTime, ivTime and tvTime are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
