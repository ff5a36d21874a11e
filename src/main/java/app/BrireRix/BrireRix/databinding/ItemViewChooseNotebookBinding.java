/*
 * Wraps one row whose root is a LinearLayout holding a nested LinearLayout, an ImageView, a
 * ProgressBar and a TextView, each reachable as a final field. Rows come from
 * item_view_choose_notebook through inflate, or from an already built view through bind. Either
 * way the four children are checked in order, and the first one absent aborts with an exception
 * naming it.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ItemViewChooseNotebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other children, assigned once in the constructor and never null, since bind refuses
   * to construct without it.
   */
  @NonNull
  public final LinearLayout btnDetail;

  @NonNull
  public final ImageView ivNotebook;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final TextView tvNotebookName;

  private ItemViewChooseNotebookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDetail, @NonNull ImageView ivNotebook,
      @NonNull ProgressBar progressImage, @NonNull TextView tvNotebookName) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.ivNotebook = ivNotebook;
    this.progressImage = progressImage;
    this.tvNotebookName = tvNotebookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChooseNotebookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChooseNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_choose_notebook, parent, false);
    // The row is added to parent only when asked, and this requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChooseNotebookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup, so when a break exits the block it still holds the id
      // of the child that was missing.
      id = R.id.btnDetail;
      LinearLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.ivNotebook;
      ImageView ivNotebook = ViewBindings.findChildViewById(rootView, id);
      if (ivNotebook == null) {
        break missingId;
      }

      id = R.id.progressImage;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.tvNotebookName;
      TextView tvNotebookName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotebookName == null) {
        break missingId;
      }

      return new ItemViewChooseNotebookBinding((LinearLayout) rootView, btnDetail, ivNotebook,
          progressImage, tvNotebookName);
    }
    // Example: with ivNotebook absent, btnDetail is found first, the break follows the ivNotebook
    // lookup, and the message gives its name in package:id/ivNotebook form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
