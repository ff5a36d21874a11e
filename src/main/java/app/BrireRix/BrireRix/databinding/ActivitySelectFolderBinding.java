/*
 * Gives typed access to nine child views of R.layout.activity_select_folder, whose root is a
 * LinearLayout, including a RecyclerView and three TextViews. Both inflate overloads finish in
 * bind, and bind can also wrap a root inflated elsewhere. bind resolves the ids in declaration
 * order and builds the object only when all exist; otherwise it throws with the first missing id's
 * name.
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

public final class ActivitySelectFolderBinding implements ViewBinding {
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

  /**
   * Declared ImageView, so bind requires an ImageView under R.id.tvChooseFolder; any other view
   * type there throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView tvChooseFolder;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvNoFolder;

  @NonNull
  public final TextView tvNotebookName;

  private ActivitySelectFolderBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySelectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only shapes layout parameters, and addView
    // below attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFolderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    // Breaking out of this block skips the return and leaves id on the view that failed. For
    // example, with btnNext absent, id is R.id.btnNext and the six later lookups never run.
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

      // Reached only after all nine lookups return non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivitySelectFolderBinding((LinearLayout) rootView, btnChooseFolder, btnGoBack,
          btnNext, folderRecycler, ivErrorImage, tvChooseFolder, tvFolderName, tvNoFolder,
          tvNotebookName);
    }
    // Converts the failing int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
