/*
 * Binds the dropdown-list editor layout: a LinearLayout root with close, save and add-fields
 * controls, EditTexts for the label name and a new option, a RecyclerView for options, three
 * labels and one plain View. The inflate overloads build the tree and hand it to bind. bind
 * resolves all ten children in a fixed order and throws a NullPointerException naming the first
 * absent id, so a constructed instance always holds every child. Nothing here sets an adapter on
 * the RecyclerView; that is left to the code that owns the binding.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutUpdateDropdownListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddFields;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final EditText edLabelName;

  @NonNull
  public final EditText edOption;

  /**
   * No adapter is attached in this class, so the list shows no options until the owning code sets
   * one.
   */
  @NonNull
  public final RecyclerView optionsRecycler;

  @NonNull
  public final TextView tvAddOption;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvLabel;

  /**
   * Typed only as View, so whatever widget the layout places under this id passes the lookup
   * without a type mismatch.
   */
  @NonNull
  public final View view;

  private LayoutUpdateDropdownListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddFields, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnSave, @NonNull EditText edLabelName, @NonNull EditText edOption,
      @NonNull RecyclerView optionsRecycler, @NonNull TextView tvAddOption,
      @NonNull TextView tvFieldName, @NonNull TextView tvLabel, @NonNull View view) {
    this.rootView = rootView;
    this.btnAddFields = btnAddFields;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.edLabelName = edLabelName;
    this.edOption = edOption;
    this.optionsRecycler = optionsRecycler;
    this.tvAddOption = tvAddOption;
    this.tvFieldName = tvFieldName;
    this.tvLabel = tvLabel;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateDropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and never attaches, so the view
    // passed to bind is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_update_dropdown_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateDropdownListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAddFields;
      LinearLayout btnAddFields = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFields == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edLabelName;
      EditText edLabelName = ViewBindings.findChildViewById(rootView, id);
      if (edLabelName == null) {
        break missingId;
      }

      id = R.id.edOption;
      EditText edOption = ViewBindings.findChildViewById(rootView, id);
      if (edOption == null) {
        break missingId;
      }

      id = R.id.optionsRecycler;
      RecyclerView optionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecycler == null) {
        break missingId;
      }

      id = R.id.tvAddOption;
      TextView tvAddOption = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOption == null) {
        break missingId;
      }

      id = R.id.tvFieldName;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Checked last. If both optionsRecycler and view are absent, the message names
      // optionsRecycler, because the break happens at the first failure.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the root to be a
      // LinearLayout, or ClassCastException is thrown here.
      return new LayoutUpdateDropdownListBinding((LinearLayout) rootView, btnAddFields, btnClose,
          btnSave, edLabelName, edOption, optionsRecycler, tvAddOption, tvFieldName, tvLabel, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
