/*
 * Binds the activity_choose_folder layout, whose LinearLayout root holds a RecyclerView, three
 * TextViews, three ImageViews, a RelativeLayout and a LinearLayout. inflate produces the view tree
 * and routes it through bind. bind resolves nine children in a fixed order and only then calls the
 * private constructor. Because the fields are final and public, callers read the views directly
 * but cannot replace them after binding.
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

public final class ActivityChooseFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnChooseFolder;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final RecyclerView folderRecycler;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final ImageView tvChooseFolder;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvNoFolder;

  @NonNull
  public final TextView tvNotebookName;

  private ActivityChooseFolderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnChooseFolder, @NonNull ImageView btnGoBack,
      @NonNull LinearLayout btnNext, @NonNull RecyclerView folderRecycler,
      @NonNull ImageView ivErrorImage, @NonNull ImageView tvChooseFolder,
      @NonNull TextView tvFolderName, @NonNull TextView tvNoFolder,
      @NonNull TextView tvNotebookName) {
    this.rootView = rootView;
    this.btnChooseFolder = btnChooseFolder;
    this.btnGoBack = btnGoBack;
    this.btnNext = btnNext;
    this.folderRecycler = folderRecycler;
    this.ivErrorImage = ivErrorImage;
    this.tvChooseFolder = tvChooseFolder;
    this.tvFolderName = tvFolderName;
    this.tvNoFolder = tvNoFolder;
    this.tvNotebookName = tvNotebookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_folder, parent, false);
    // The root is added to parent only when requested; with attachToParent true, parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseFolderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set.
    // Only a run that finds all nine views reaches the return.
    missingId: {
      id = R.id.btnChooseFolder;
      RelativeLayout btnChooseFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFolder == null) {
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

      id = R.id.folderRecycler;
      RecyclerView folderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (folderRecycler == null) {
        break missingId;
      }

      id = R.id.ivErrorImage;
      ImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.tvChooseFolder;
      // Bound as an ImageView, so the layout element with this ID must be an ImageView or a
      // subclass of it; otherwise the assignment throws ClassCastException.
      ImageView tvChooseFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFolder == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tvNoFolder;
      TextView tvNoFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFolder == null) {
        break missingId;
      }

      id = R.id.tvNotebookName;
      TextView tvNotebookName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotebookName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type,
      // such as tvFolderName and tvNoFolder, would still compile but would bind the wrong widgets.
      return new ActivityChooseFolderBinding((LinearLayout) rootView, btnChooseFolder, btnGoBack,
          btnNext, folderRecycler, ivErrorImage, tvChooseFolder, tvFolderName, tvNoFolder,
          tvNotebookName);
    }
    // Example: with btnChooseFolder, btnGoBack and btnNext present but folderRecycler absent, id
    // ends as R.id.folderRecycler and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
