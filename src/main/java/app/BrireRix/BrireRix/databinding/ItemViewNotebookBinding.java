/*
 * Holds typed references to the LinearLayout root of the item_view_notebook layout and four of its
 * children, with the same view classes as ItemViewFolderBinding. Either inflate method produces
 * the tree and sends its root to bind. bind finds each child in turn and constructs the instance
 * only when all four lookups succeed. The ivArrow and tvNotebookName ids also appear in the folder
 * binding, but each lookup searches only this root, so the two bindings never read each other's
 * views.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ItemViewNotebookBinding implements ViewBinding {
  /**
   * Exposed only by getRoot, with the LinearLayout type fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnViewNotebook;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivNotebook;

  @NonNull
  public final TextView tvNotebookName;

  /**
   * Reachable only from bind, after all four views have been found.
   */
  private ItemViewNotebookBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnViewNotebook, @NonNull ImageView ivArrow,
      @NonNull ImageView ivNotebook, @NonNull TextView tvNotebookName) {
    this.rootView = rootView;
    this.btnViewNotebook = btnViewNotebook;
    this.ivArrow = ivArrow;
    this.ivNotebook = ivNotebook;
    this.tvNotebookName = tvNotebookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNotebookBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented and without container layout parameters; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the return value for bind while the parent's layout parameters
    // still apply; attaching on the next lines needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_notebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNotebookBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out and reports the id last looked up.
    int id;
    // Order matters for the message only: if ivNotebook and tvNotebookName are both missing,
    // btnViewNotebook and ivArrow are found first and the exception names ivNotebook.
    missingId: {
      id = R.id.btnViewNotebook;
      // The generic result is cast to RelativeLayout here, so a view with this id but another
      // class throws ClassCastException.
      RelativeLayout btnViewNotebook = ViewBindings.findChildViewById(rootView, id);
      if (btnViewNotebook == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivNotebook;
      ImageView ivNotebook = ViewBindings.findChildViewById(rootView, id);
      if (ivNotebook == null) {
        break missingId;
      }

      id = R.id.tvNotebookName;
      TextView tvNotebookName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotebookName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemViewNotebookBinding((LinearLayout) rootView, btnViewNotebook, ivArrow,
          ivNotebook, tvNotebookName);
    }
    // id is left at the lookup that returned null; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
