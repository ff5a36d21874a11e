/*
 * Gives typed access to the sixteen child views of layout_payment_success under a RelativeLayout
 * root: two LinearLayouts, two CardViews, an ImageView, a LottieAnimationView, nine TextViews and
 * one plain View. Callers get an instance through either inflate overload, both of which end in
 * bind, or by calling bind on an existing tree. bind resolves every child by id in field order
 * before it constructs the binding, so a returned binding always has all sixteen views; a single
 * absent id makes it throw a NullPointerException naming that id instead.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutPaymentSuccessBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root is a RelativeLayout, and bind casts to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final CardView detailLayout;

  @NonNull
  public final ImageView ivShowCard;

  /**
   * An animation view from the Lottie library; its view under the logo id must be a
   * LottieAnimationView or a subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView logo;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTransactionDescription;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * Typed as plain View, so any view class under the view id satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final CardView viewCancel;

  /**
   * Private; every argument has already passed bind's null check, and the order here matches the
   * order of lookups in bind.
   */
  private LayoutPaymentSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnClose, @NonNull CardView detailLayout, @NonNull ImageView ivShowCard,
      @NonNull LottieAnimationView logo, @NonNull LinearLayout successLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvCardNo, @NonNull TextView tvCountry,
      @NonNull TextView tvCustomerName, @NonNull TextView tvExpiry,
      @NonNull TextView tvPaymentStatus, @NonNull TextView tvTemplateName,
      @NonNull TextView tvTransactionDescription, @NonNull TextView tvTransactionId,
      @NonNull View view, @NonNull CardView viewCancel) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.detailLayout = detailLayout;
    this.ivShowCard = ivShowCard;
    this.logo = logo;
    this.successLayout = successLayout;
    this.tvAmount = tvAmount;
    this.tvCardNo = tvCardNo;
    this.tvCountry = tvCountry;
    this.tvCustomerName = tvCustomerName;
    this.tvExpiry = tvExpiry;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvTemplateName = tvTemplateName;
    this.tvTransactionDescription = tvTransactionDescription;
    this.tvTransactionId = tvTransactionId;
    this.view = view;
    this.viewCancel = viewCancel;
  }

  /**
   * Returns RelativeLayout, narrower than the View declared by ViewBinding, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither given a parent nor attached.
   */
  @NonNull
  public static LayoutPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // returning the layout's own root; if attachToParent is true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.layout_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, btnClose through viewCancel; if tvCountry and viewCancel were
    // both absent, the error would name tvCountry, since the block exits at the first null.
    missingId: {
      id = R.id.btnClose;
      LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      CardView detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.ivShowCard;
      ImageView ivShowCard = ViewBindings.findChildViewById(rootView, id);
      if (ivShowCard == null) {
        break missingId;
      }

      id = R.id.logo;
      // Besides a null result, a view of another type under this id fails here with
      // ClassCastException rather than the NullPointerException below.
      LottieAnimationView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.successLayout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCardNo;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvExpiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tvTransactionDescription;
      TextView tvTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDescription == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.view;
      // Only a null result can fail this lookup, since every view is a View.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      CardView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when all sixteen
      // children were found.
      return new LayoutPaymentSuccessBinding((RelativeLayout) rootView, btnClose, detailLayout,
          ivShowCard, logo, successLayout, tvAmount, tvCardNo, tvCountry, tvCustomerName, tvExpiry,
          tvPaymentStatus, tvTemplateName, tvTransactionDescription, tvTransactionId, view,
          viewCancel);
    }
    // id still holds the id of the lookup that returned null; getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
