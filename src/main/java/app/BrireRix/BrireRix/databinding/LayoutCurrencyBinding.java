/*
 * Binds the currency layout: a LinearLayout root with delete and edit ImageViews, a Spinner, an
 * EditText and a TextView. The inflate overloads inflate the layout, optionally add the root to a
 * parent, and pass it to bind. bind resolves the five children in a fixed order and returns a
 * binding with every field set, or throws naming the first missing child.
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

public final class LayoutCurrencyBinding implements ViewBinding {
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
  public final TextView tvCurrency;

  private LayoutCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteCurrency, @NonNull Spinner dropDownCurrency,
      @NonNull EditText edCurrency, @NonNull ImageView editCurrency,
      @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.deleteCurrency = deleteCurrency;
    this.dropDownCurrency = dropDownCurrency;
    this.edCurrency = edCurrency;
    this.editCurrency = editCurrency;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false, so the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrencyBinding bind(@NonNull View rootView) {
    // Report the first required child view that is missing.
    int id;
    // The order of these five checks decides which id the error names. For example, with only
    // edCurrency missing, the first two lookups pass and id is R.id.edCurrency at the break.
    missingId: {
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

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // Only reached once all five lookups have succeeded; the cast requires a LinearLayout root.
      return new LayoutCurrencyBinding((LinearLayout) rootView, deleteCurrency, dropDownCurrency,
          edCurrency, editCurrency, tvCurrency);
    }
    // The int id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
