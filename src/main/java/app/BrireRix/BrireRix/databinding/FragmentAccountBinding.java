/*
 * Binds the account screen's layout to typed references, so callers reach its buttons, avatar,
 * payment list, progress bar and text fields without looking them up by ID. Callers use one of the
 * two inflate methods, which both end in bind, or call bind directly on a view tree they already
 * have. bind finds each required child in a fixed order and hands all 19 of them to the private
 * constructor at once. If any child is absent, no binding is built; bind throws a
 * NullPointerException that names the first missing ID.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Has no mutable state: every reference is final and is set once in the constructor, so one
 * binding instance always points at the same view tree it was bound to.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnChangePassword;

  @NonNull
  public final LinearLayout btnEditProfile;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final LinearLayout btnPaymentHistory;

  @NonNull
  public final LinearLayout btnPurchasedTemplate;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final LinearLayout btnSharedEvent;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final RecyclerView paymentHistoryRecycler;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCGLocation;

  @NonNull
  public final TextView tvChildEventsCount;

  @NonNull
  public final TextView tvEventCreated;

  @NonNull
  public final TextView tvPurchaseTemplate;

  @NonNull
  public final TextView tvTemplateCount;

  @NonNull
  public final TextView tvTotalEvent;

  @NonNull
  public final TextView tvTotalPurchaseTemplate;

  @NonNull
  public final TextView tvUserFirstName;

  /**
   * Typed as plain View, so the lookup for R.id.view accepts any widget type carrying that ID.
   */
  @NonNull
  public final View view;

  private FragmentAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnChangePassword, @NonNull LinearLayout btnEditProfile,
      @NonNull LinearLayout btnLogout, @NonNull LinearLayout btnPaymentHistory,
      @NonNull LinearLayout btnPurchasedTemplate, @NonNull LinearLayout btnSettings,
      @NonNull LinearLayout btnSharedEvent, @NonNull CircleImageView ivUserAvatar,
      @NonNull RecyclerView paymentHistoryRecycler, @NonNull ProgressBar progress,
      @NonNull TextView tvCGLocation, @NonNull TextView tvChildEventsCount,
      @NonNull TextView tvEventCreated, @NonNull TextView tvPurchaseTemplate,
      @NonNull TextView tvTemplateCount, @NonNull TextView tvTotalEvent,
      @NonNull TextView tvTotalPurchaseTemplate, @NonNull TextView tvUserFirstName,
      @NonNull View view) {
    // The constructor is private and only reached from bind, after all 19 lookups have returned
    // non-null views, so the @NonNull contract on the public fields holds.
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnEditProfile = btnEditProfile;
    this.btnLogout = btnLogout;
    this.btnPaymentHistory = btnPaymentHistory;
    this.btnPurchasedTemplate = btnPurchasedTemplate;
    this.btnSettings = btnSettings;
    this.btnSharedEvent = btnSharedEvent;
    this.ivUserAvatar = ivUserAvatar;
    this.paymentHistoryRecycler = paymentHistoryRecycler;
    this.progress = progress;
    this.tvCGLocation = tvCGLocation;
    this.tvChildEventsCount = tvChildEventsCount;
    this.tvEventCreated = tvEventCreated;
    this.tvPurchaseTemplate = tvPurchaseTemplate;
    this.tvTemplateCount = tvTemplateCount;
    this.tvTotalEvent = tvTotalEvent;
    this.tvTotalPurchaseTemplate = tvTotalPurchaseTemplate;
    this.tvUserFirstName = tvUserFirstName;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is returned detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when a parent is given, so the parent is only used to build
    // layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the failed lookup is still readable after
    // the break.
    int id;
    // Any break leaves the block before the return. Control then falls through to the error path,
    // so the constructor runs only when every view has been found.
    missingId: {
      // id is assigned before each lookup so that, on a break, it holds exactly the ID that came
      // back null. ViewBindings.findChildViewById searches the views beneath rootView, not
      // rootView itself.
      id = R.id.btnChangePassword;
      LinearLayout btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      LinearLayout btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      LinearLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnPaymentHistory;
      LinearLayout btnPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentHistory == null) {
        break missingId;
      }

      id = R.id.btnPurchasedTemplate;
      LinearLayout btnPurchasedTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchasedTemplate == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnSharedEvent;
      LinearLayout btnSharedEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnSharedEvent == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.paymentHistoryRecycler;
      RecyclerView paymentHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCGLocation;
      TextView tvCGLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCGLocation == null) {
        break missingId;
      }

      id = R.id.tvChildEventsCount;
      TextView tvChildEventsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildEventsCount == null) {
        break missingId;
      }

      id = R.id.tvEventCreated;
      TextView tvEventCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCreated == null) {
        break missingId;
      }

      id = R.id.tvPurchaseTemplate;
      TextView tvPurchaseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTemplate == null) {
        break missingId;
      }

      id = R.id.tvTemplateCount;
      TextView tvTemplateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateCount == null) {
        break missingId;
      }

      id = R.id.tvTotalEvent;
      TextView tvTotalEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEvent == null) {
        break missingId;
      }

      id = R.id.tvTotalPurchaseTemplate;
      TextView tvTotalPurchaseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPurchaseTemplate == null) {
        break missingId;
      }

      id = R.id.tvUserFirstName;
      TextView tvUserFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFirstName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a NestedScrollView; any other root type fails
      // here with a ClassCastException rather than the missing-ID error.
      return new FragmentAccountBinding((NestedScrollView) rootView, btnChangePassword,
          btnEditProfile, btnLogout, btnPaymentHistory, btnPurchasedTemplate, btnSettings,
          btnSharedEvent, ivUserAvatar, paymentHistoryRecycler, progress, tvCGLocation,
          tvChildEventsCount, tvEventCreated, tvPurchaseTemplate, tvTemplateCount, tvTotalEvent,
          tvTotalPurchaseTemplate, tvUserFirstName, view);
    }
    // Only the first missing view is reported. For example, if btnChangePassword is found but
    // btnEditProfile is not, id still equals R.id.btnEditProfile. The message then ends with a
    // name of the form package:id/btnEditProfile, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
