/*
 * Gives typed access to the views of the layout_purchase_price layout: two EditText fields and two
 * image views. inflate creates the tree and passes it to bind, which finds all four views by id in
 * field order. bind throws naming the first missing one, or returns a holder rooted at the
 * LinearLayout.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutPurchasePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteCurrency;

  @NonNull
  public final EditText edPurchasePrice;

  @NonNull
  public final ImageView editCurrency;

  /**
   * Typed EditText, like edPurchasePrice, so the view under this id must be an EditText or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText tvPurchasePrice;

  private LayoutPurchasePriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteCurrency, @NonNull EditText edPurchasePrice,
      @NonNull ImageView editCurrency, @NonNull EditText tvPurchasePrice) {
    this.rootView = rootView;
    this.deleteCurrency = deleteCurrency;
    this.edPurchasePrice = edPurchasePrice;
    this.editCurrency = editCurrency;
    this.tvPurchasePrice = tvPurchasePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchasePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchasePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_purchase_price, parent, false);
    // The root is attached here rather than by the inflater; attachToParent true with a null
    // parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchasePriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this block skips construction and lands on the throw, carrying the id of the
    // first lookup that returned null.
    missingId: {
      id = R.id.deleteCurrency;
      ImageView deleteCurrency = ViewBindings.findChildViewById(rootView, id);
      if (deleteCurrency == null) {
        break missingId;
      }

      id = R.id.edPurchasePrice;
      EditText edPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (edPurchasePrice == null) {
        break missingId;
      }

      id = R.id.editCurrency;
      ImageView editCurrency = ViewBindings.findChildViewById(rootView, id);
      if (editCurrency == null) {
        break missingId;
      }

      id = R.id.tvPurchasePrice;
      EditText tvPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      return new LayoutPurchasePriceBinding((LinearLayout) rootView, deleteCurrency,
          edPurchasePrice, editCurrency, tvPurchasePrice);
    }
    // For example, if only editCurrency is absent, the first two lookups pass and the message ends
    // in id/editCurrency.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
