/*
 * Holds typed references to the root RelativeLayout and six named child views of the
 * dialog_create_notebook layout. Either inflate overload inflates the layout and passes its root
 * to bind, and bind can also be called on a view inflated elsewhere. bind resolves every child
 * before it calls the private constructor, so a returned instance never holds a null field.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class DialogCreateNotebookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnCreateNotebook;

  @NonNull
  public final EditText edNotebookName;

  @NonNull
  public final CardView viewCancel;

  @NonNull
  public final CardView viewDelete;

  @NonNull
  public final CardView viewMessage;

  private DialogCreateNotebookBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnCreateNotebook,
      @NonNull EditText edNotebookName, @NonNull CardView viewCancel,
      @NonNull CardView viewDelete, @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreateNotebook = btnCreateNotebook;
    this.edNotebookName = edNotebookName;
    this.viewCancel = viewCancel;
    this.viewDelete = viewDelete;
    this.viewMessage = viewMessage;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root as one
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateNotebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches with addView afterwards, because inflating with
   * attachToRoot true would return the parent rather than the layout's root. Passing parent still
   * lets the inflater build layout params of the parent's type for the root. parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogCreateNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_notebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and id always holds the last ID tried, so the message names the
   * first missing view. If btnCancel is found but btnCreateNotebook is not, the message reports
   * btnCreateNotebook. rootView must be a RelativeLayout, or the cast at the return throws.
   */
  @NonNull
  public static DialogCreateNotebookBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCreateNotebook;
      LinearLayout btnCreateNotebook = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNotebook == null) {
        break missingId;
      }

      id = R.id.edNotebookName;
      EditText edNotebookName = ViewBindings.findChildViewById(rootView, id);
      if (edNotebookName == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      CardView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      CardView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.viewMessage;
      CardView viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      return new DialogCreateNotebookBinding((RelativeLayout) rootView, btnCancel,
          btnCreateNotebook, edNotebookName, viewCancel, viewDelete, viewMessage);
    }
    // Converts the integer ID to its full resource name, such as package:id/btnCancel, and does so
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
