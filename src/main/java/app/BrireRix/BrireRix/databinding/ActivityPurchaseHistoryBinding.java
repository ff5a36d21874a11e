/*
 * Binds the required views of the activity_purchase_history layout so callers get typed references
 * under a LinearLayout root. inflate builds R.layout.activity_purchase_history, attaches it to
 * parent only when asked, and passes the root to bind. bind checks btnGoBack, ivErrorImage,
 * paymentHistoryRecycler, tvNoHistory and view in order; the first one not found ends the search
 * and is reported by name in a NullPointerException.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityPurchaseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final RecyclerView paymentHistoryRecycler;

  @NonNull
  public final TextView tvNoHistory;

  @NonNull
  public final View view;

  private ActivityPurchaseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnGoBack, @NonNull ImageView ivErrorImage,
      @NonNull RecyclerView paymentHistoryRecycler, @NonNull TextView tvNoHistory,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.ivErrorImage = ivErrorImage;
    this.paymentHistoryRecycler = paymentHistoryRecycler;
    this.tvNoHistory = tvNoHistory;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns this layout's root and uses parent only for layout params;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on break it holds exactly the id that returned null.
    missingId: {
      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.ivErrorImage;
      ImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.paymentHistoryRecycler;
      RecyclerView paymentHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.tvNoHistory;
      TextView tvNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistory == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed; rootView must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ActivityPurchaseHistoryBinding((LinearLayout) rootView, btnGoBack, ivErrorImage,
          paymentHistoryRecycler, tvNoHistory, view);
    }
    // The failing id is translated to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
