/*
 * Wraps the dialog_sorting layout so callers get typed references to its two button rows, the
 * sorting RecyclerView, the button label and three CardViews without calling findViewById
 * themselves. Both inflate overloads build the view tree and pass it to bind, which resolves every
 * required child and returns a binding that holds them. bind can also be called directly on a tree
 * inflated elsewhere. The fields are final, so a binding keeps the same views for its whole life,
 * and getRoot returns the RelativeLayout at the top of the tree.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class DailogSortingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnSort;

  @NonNull
  public final RecyclerView sortsRecycler;

  @NonNull
  public final TextView tvButtonText;

  @NonNull
  public final CardView viewCancel;

  @NonNull
  public final CardView viewDelete;

  @NonNull
  public final CardView viewMessage;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private DailogSortingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnCancel,
      @NonNull LinearLayout btnSort, @NonNull RecyclerView sortsRecycler,
      @NonNull TextView tvButtonText, @NonNull CardView viewCancel, @NonNull CardView viewDelete,
      @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSort = btnSort;
    this.sortsRecycler = sortsRecycler;
    this.tvButtonText = tvButtonText;
    this.viewCancel = viewCancel;
    this.viewDelete = viewDelete;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // for that parent, while attachment is left to the explicit addView below; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dailog_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogSortingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is updated before each lookup, so after a break it holds exactly the first view that was
    // not found.
    missingId: {
      id = R.id.btnCancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSort;
      LinearLayout btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.sortsRecycler;
      RecyclerView sortsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sortsRecycler == null) {
        break missingId;
      }

      id = R.id.tvButtonText;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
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

      // The root is cast without a check, so a tree whose top view is not a RelativeLayout fails
      // here with ClassCastException, even after all seven children were found.
      return new DailogSortingBinding((RelativeLayout) rootView, btnCancel, btnSort, sortsRecycler,
          tvButtonText, viewCancel, viewDelete, viewMessage);
    }
    // Example: if the layout lacks sortsRecycler, btnCancel and btnSort are found, id stays at
    // R.id.sortsRecycler, and the message carries that ID's resource name rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
