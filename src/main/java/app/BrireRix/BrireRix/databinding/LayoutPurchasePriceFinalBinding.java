/*
 * Gives typed access to the two EditText fields of the layout_purchase_price_final layout. inflate
 * builds the tree and calls bind, which finds both by id. bind throws naming the first absent one,
 * and otherwise returns a holder rooted at the LinearLayout.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutPurchasePriceFinalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPurchasePrice;

  @NonNull
  public final EditText tvPurchasePrice;

  private LayoutPurchasePriceFinalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edPurchasePrice, @NonNull EditText tvPurchasePrice) {
    this.rootView = rootView;
    this.edPurchasePrice = edPurchasePrice;
    this.tvPurchasePrice = tvPurchasePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchasePriceFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchasePriceFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater set layout params from it. Attaching is
    // left to addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_purchase_price_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchasePriceFinalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Both lookups must succeed; a null from either breaks to the throw with id naming that view.
    missingId: {
      id = R.id.edPurchasePrice;
      EditText edPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (edPurchasePrice == null) {
        break missingId;
      }

      id = R.id.tvPurchasePrice;
      EditText tvPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout.
      return new LayoutPurchasePriceFinalBinding((LinearLayout) rootView, edPurchasePrice,
          tvPurchasePrice);
    }
    // getResourceName gives package:id/name, e.g. ending in id/tvPurchasePrice when only that
    // field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
