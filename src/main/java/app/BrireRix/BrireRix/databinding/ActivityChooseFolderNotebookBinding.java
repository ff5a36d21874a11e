/*
 * Gives typed access to the activity_choose_folder_notebook layout: a RecyclerView, three
 * TextViews, three ImageViews, one RelativeLayout and two LinearLayouts. inflate builds the views
 * and passes the root to bind. bind looks up ten children by ID, stops at the first absent one,
 * and otherwise hands them all to the private constructor. The binding keeps no state beyond these
 * references and the LinearLayout root returned by getRoot.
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

public final class ActivityChooseFolderNotebookBinding implements ViewBinding {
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

  @NonNull
  public final ImageView tvCreateNotebook;

  @NonNull
  public final TextView tvMyNotebookName;

  @NonNull
  public final TextView tvNoNotebook;

  @NonNull
  public final TextView tvNotebookName;

  /**
   * Takes every child already resolved. Code outside this class cannot reach it, so a half-filled
   * binding cannot be built.
   */
  private ActivityChooseFolderNotebookBinding(@NonNull LinearLayout rootView,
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
    // Returns the same view bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityChooseFolderNotebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseFolderNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it. false keeps
    // the root detached and makes the call return the root rather than parent.
    View root = inflater.inflate(R.layout.activity_choose_folder_notebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these IDs under rootView, not only one produced by
   * inflate above.
   */
  @NonNull
  public static ActivityChooseFolderNotebookBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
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

      // btnNext and btnSkip have the same LinearLayout type, so only their IDs tell them apart.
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
      // Typed as ImageView; an element of another type with this ID throws ClassCastException here
      // rather than reaching the missing-view path.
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

      return new ActivityChooseFolderNotebookBinding((LinearLayout) rootView, btnCreateNotebook,
          btnGoBack, btnNext, btnSkip, ivErrorImage, notebookRecycler, tvCreateNotebook,
          tvMyNotebookName, tvNoNotebook, tvNotebookName);
    }
    // If the first nine lookups succeed and only tvNotebookName is absent, id is
    // R.id.tvNotebookName and the exception names it. An earlier miss reports that earlier ID
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
