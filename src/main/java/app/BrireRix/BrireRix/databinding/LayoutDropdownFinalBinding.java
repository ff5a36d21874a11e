/*
 * Gives typed access to the two children of R.layout.layout_dropdown_final: a Spinner and an
 * EditText stored as tvTitle. The inflate overloads create the tree and delegate to bind. bind
 * finds both children and returns a binding only if both exist, otherwise it throws with the
 * missing id.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutDropdownFinalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner dropDownListSpinner;

  @NonNull
  public final EditText tvTitle;

  private LayoutDropdownFinalBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner dropDownListSpinner, @NonNull EditText tvTitle) {
    this.rootView = rootView;
    this.dropDownListSpinner = dropDownListSpinner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropdownFinalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given a parent nor attached, so adding it to the screen is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropdownFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so inflate still returns this layout's own root.
    // attachToParent then decides whether addView runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dropdown_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropdownFinalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The spinner is checked before tvTitle. If both were absent, id would still name
      // dropDownListSpinner when the break runs.
      id = R.id.dropDownListSpinner;
      Spinner dropDownListSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dropDownListSpinner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      EditText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children exist here, and the top element must be a LinearLayout for the cast.
      return new LayoutDropdownFinalBinding((LinearLayout) rootView, dropDownListSpinner, tvTitle);
    }
    // id is the child that was not found. Its full resource name, such as package:id/tvTitle, is
    // put into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
