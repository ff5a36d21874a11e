/*
 * Gives typed access to ten child views of R.layout.activity_select_notebook, whose root is a
 * LinearLayout, including a RecyclerView, three TextViews and several images. Callers go through
 * either inflate overload, both ending in bind, or call bind on a root they already have. bind
 * looks the ids up in a fixed order and returns an instance with every field set, or throws naming
 * the first id that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivitySelectNotebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnCreateNotebook;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final LinearLayout btnSkip;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final RecyclerView notebookRecycler;

  /**
   * Typed ImageView, so bind needs an ImageView under R.id.tvCreateNotebook.
   */
  @NonNull
  public final ImageView tvCreateNotebook;

  @NonNull
  public final TextView tvMyNotebookName;

  @NonNull
  public final TextView tvNoNotebook;

  @NonNull
  public final TextView tvNotebookName;

  private ActivitySelectNotebookBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnCreateNotebook, @NonNull ImageView btnGoBack,
      @NonNull LinearLayout btnNext, @NonNull LinearLayout btnSkip,
      @NonNull ImageView ivErrorImage, @NonNull RecyclerView notebookRecycler,
      @NonNull ImageView tvCreateNotebook, @NonNull TextView tvMyNotebookName,
      @NonNull TextView tvNoNotebook, @NonNull TextView tvNotebookName) {
    this.rootView = rootView;
    this.btnCreateNotebook = btnCreateNotebook;
    this.btnGoBack = btnGoBack;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.ivErrorImage = ivErrorImage;
    this.notebookRecycler = notebookRecycler;
    this.tvCreateNotebook = tvCreateNotebook;
    this.tvMyNotebookName = tvMyNotebookName;
    this.tvNoNotebook = tvNoNotebook;
    this.tvNotebookName = tvNotebookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectNotebookBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, because attaching is done by
    // addView below. parent only supplies layout parameters, and a true flag with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.activity_select_notebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectNotebookBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    // Lookups run in this order, so with both btnSkip and tvNoNotebook missing, id is R.id.btnSkip
    // when control leaves the block and the message names btnSkip.
    missingId: {
      id = R.id.btnCreateNotebook;
      RelativeLayout btnCreateNotebook = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNotebook == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      LinearLayout btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ivErrorImage;
      ImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.notebookRecycler;
      RecyclerView notebookRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notebookRecycler == null) {
        break missingId;
      }

      id = R.id.tvCreateNotebook;
      // Assigning to ImageView means a view of another type under this id throws
      // ClassCastException here instead of being reported as missing.
      ImageView tvCreateNotebook = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNotebook == null) {
        break missingId;
      }

      id = R.id.tvMyNotebookName;
      TextView tvMyNotebookName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNotebookName == null) {
        break missingId;
      }

      id = R.id.tvNoNotebook;
      TextView tvNoNotebook = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotebook == null) {
        break missingId;
      }

      id = R.id.tvNotebookName;
      TextView tvNotebookName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotebookName == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast requires a LinearLayout root.
      return new ActivitySelectNotebookBinding((LinearLayout) rootView, btnCreateNotebook, btnGoBack,
          btnNext, btnSkip, ivErrorImage, notebookRecycler, tvCreateNotebook, tvMyNotebookName,
          tvNoNotebook, tvNotebookName);
    }
    // Resource name of the first missing id, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
