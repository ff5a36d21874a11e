/*
 * Holds references to the three children of R.layout.layout_date_final: two EditText fields and
 * one ImageView. The inflate overloads build the tree and delegate to bind, which also works on an
 * existing tree. bind either returns a binding with all three references filled or throws, naming
 * the first id it could not find.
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

public final class LayoutDateFinalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edDate;

  @NonNull
  public final ImageView ivOpenCalender;

  @NonNull
  public final EditText tvDate;

  private LayoutDateFinalBinding(@NonNull LinearLayout rootView, @NonNull EditText edDate,
      @NonNull ImageView ivOpenCalender, @NonNull EditText tvDate) {
    this.rootView = rootView;
    this.edDate = edDate;
    this.ivOpenCalender = ivOpenCalender;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets inflation size the root for that container while
    // still returning the root itself. addView then attaches it only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_date_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateFinalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order is edDate, ivOpenCalender, tvDate, and id is set before each one, so a
      // failed lookup leaves id on the view that was not found.
      id = R.id.edDate;
      EditText edDate = ViewBindings.findChildViewById(rootView, id);
      if (edDate == null) {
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

      // All three children were found. The cast requires this layout's top element to be a
      // LinearLayout.
      return new LayoutDateFinalBinding((LinearLayout) rootView, edDate, ivOpenCalender, tvDate);
    }
    // Reached only by a break, so id is the missing child. Its resource name, of the form
    // package:id/tvDate, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
