/*
 * Gives typed access to the seven child views of the currency preview layout, so callers do not
 * have to look each view up by id again. Both inflate overloads build the tree from
 * R.layout.layout_currency_preview and pass it to bind, and bind can also be called on a tree that
 * already exists. bind looks up every child once and hands the results to the private constructor.
 * A binding is therefore returned only when every reference is non-null, and a layout missing any
 * of these ids makes bind throw instead.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutCurrencyPreviewBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the given view to LinearLayout, so a layout whose top
   * element is a different type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteCurrency;

  @NonNull
  public final Spinner dropDownCurrency;

  @NonNull
  public final EditText edCurrency;

  @NonNull
  public final ImageView editCurrency;

  @NonNull
  public final ImageView ivDropArrow;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final LinearLayout viewCurrency;

  private LayoutCurrencyPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteCurrency, @NonNull Spinner dropDownCurrency,
      @NonNull EditText edCurrency, @NonNull ImageView editCurrency,
      @NonNull ImageView ivDropArrow, @NonNull TextView tvCurrency,
      @NonNull LinearLayout viewCurrency) {
    this.rootView = rootView;
    this.deleteCurrency = deleteCurrency;
    this.dropDownCurrency = dropDownCurrency;
    this.edCurrency = edCurrency;
    this.editCurrency = editCurrency;
    this.ivDropArrow = ivDropArrow;
    this.tvCurrency = tvCurrency;
    this.viewCurrency = viewCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrencyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root gets no layout params from a parent and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrencyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params that fit it. attachToRoot
    // stays false because LayoutInflater would otherwise return the parent instead of this
    // layout's own top view. Attaching is done by addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_currency_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrencyPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a lookup fails it still names the child that
      // was not found. The checks run in this fixed order: if deleteCurrency and tvCurrency were
      // both absent, only deleteCurrency would be reported.
      id = R.id.deleteCurrency;
      ImageView deleteCurrency = ViewBindings.findChildViewById(rootView, id);
      if (deleteCurrency == null) {
        break missingId;
      }

      id = R.id.dropDownCurrency;
      Spinner dropDownCurrency = ViewBindings.findChildViewById(rootView, id);
      if (dropDownCurrency == null) {
        break missingId;
      }

      id = R.id.edCurrency;
      EditText edCurrency = ViewBindings.findChildViewById(rootView, id);
      if (edCurrency == null) {
        break missingId;
      }

      id = R.id.editCurrency;
      ImageView editCurrency = ViewBindings.findChildViewById(rootView, id);
      if (editCurrency == null) {
        break missingId;
      }

      id = R.id.ivDropArrow;
      ImageView ivDropArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropArrow == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.viewCurrency;
      LinearLayout viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned a view.
      return new LayoutCurrencyPreviewBinding((LinearLayout) rootView, deleteCurrency,
          dropDownCurrency, edCurrency, editCurrency, ivDropArrow, tvCurrency, viewCurrency);
    }
    // Control gets here only through a break, so id holds the first missing child. getResourceName
    // turns it into a full name of the form package:id/edCurrency for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
