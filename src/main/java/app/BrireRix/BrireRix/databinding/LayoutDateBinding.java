/*
 * Binds the five children of R.layout.layout_date under a LinearLayout root into final fields that
 * are resolved once. The inflate overloads create the tree, add it to a parent if asked, and then
 * delegate to bind. bind looks each child up in turn and only builds the binding when all of them
 * exist. Both edDate and tvDate are declared as EditText here, and the result of each lookup is
 * assigned to its declared type, so the elements in the layout must match these types.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteDate;

  @NonNull
  public final EditText edDate;

  @NonNull
  public final ImageView editDate;

  @NonNull
  public final ImageView ivOpenCalender;

  @NonNull
  public final EditText tvDate;

  private LayoutDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteDate,
      @NonNull EditText edDate, @NonNull ImageView editDate, @NonNull ImageView ivOpenCalender,
      @NonNull EditText tvDate) {
    this.rootView = rootView;
    this.deleteDate = deleteDate;
    this.edDate = edDate;
    this.editDate = editDate;
    this.ivOpenCalender = ivOpenCalender;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflated root, not the parent, comes back. The parent
    // is still passed so the root gets layout params that fit it, and a true attachToParent needs
    // a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the child that failed. For example,
      // with edDate and tvDate both absent, edDate would be the one reported.
      id = R.id.deleteDate;
      ImageView deleteDate = ViewBindings.findChildViewById(rootView, id);
      if (deleteDate == null) {
        break missingId;
      }

      id = R.id.edDate;
      EditText edDate = ViewBindings.findChildViewById(rootView, id);
      if (edDate == null) {
        break missingId;
      }

      id = R.id.editDate;
      ImageView editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.ivOpenCalender;
      ImageView ivOpenCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCalender == null) {
        break missingId;
      }

      id = R.id.tvDate;
      EditText tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Every child was found, and the root is cast to LinearLayout, the type this layout's top
      // element must have.
      return new LayoutDateBinding((LinearLayout) rootView, deleteDate, edDate, editDate,
          ivOpenCalender, tvDate);
    }
    // Converts the failing id into a readable resource name, such as package:id/ivOpenCalender, so
    // the exception says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
