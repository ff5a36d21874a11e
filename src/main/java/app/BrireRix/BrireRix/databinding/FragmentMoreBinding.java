/*
 * Gives typed access to the root scroll view of the fragment_more layout and to eleven required
 * child views: ten LinearLayout rows plus one plain View. The inflate overloads inflate the layout
 * and pass its root to bind, and callers holding an already inflated tree can call bind directly.
 * bind looks up each child by ID and calls the private constructor only after every lookup
 * succeeds, so any instance holds all eleven references. Otherwise it throws, naming the first ID
 * it could not find.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as NestedScrollView because bind casts the root it is given to
   * that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnAboutUs;

  @NonNull
  public final LinearLayout btnContactUs;

  @NonNull
  public final LinearLayout btnDeleteAccount;

  @NonNull
  public final LinearLayout btnFAQ;

  @NonNull
  public final LinearLayout btnFeature;

  @NonNull
  public final LinearLayout btnHelp;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final LinearLayout btnPrivacyPolicy;

  @NonNull
  public final LinearLayout btnSendFeedback;

  @NonNull
  public final LinearLayout btnTermsCondition;

  /**
   * Found through R.id.view and required like the rows, so a layout without that ID makes bind
   * throw.
   */
  @NonNull
  public final View view;

  private FragmentMoreBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout btnAboutUs,
      @NonNull LinearLayout btnContactUs, @NonNull LinearLayout btnDeleteAccount,
      @NonNull LinearLayout btnFAQ, @NonNull LinearLayout btnFeature,
      @NonNull LinearLayout btnHelp, @NonNull LinearLayout btnLogout,
      @NonNull LinearLayout btnPrivacyPolicy, @NonNull LinearLayout btnSendFeedback,
      @NonNull LinearLayout btnTermsCondition, @NonNull View view) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnContactUs = btnContactUs;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnFAQ = btnFAQ;
    this.btnFeature = btnFeature;
    this.btnHelp = btnHelp;
    this.btnLogout = btnLogout;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSendFeedback = btnSendFeedback;
    this.btnTermsCondition = btnTermsCondition;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it. Attaching
    // happens in the explicit addView below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if an ID is missing the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. For
    // example, if btnAboutUs and btnContactUs resolve but btnDeleteAccount returns null, the
    // message names btnDeleteAccount and the later IDs are never checked.
    missingId: {
      id = R.id.btnAboutUs;
      // findChildViewById returns null when no view under rootView has the ID; the result type is
      // taken from the local variable, so a view of another class with that ID fails with a cast
      // error.
      LinearLayout btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      LinearLayout btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      LinearLayout btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnFAQ;
      LinearLayout btnFAQ = ViewBindings.findChildViewById(rootView, id);
      if (btnFAQ == null) {
        break missingId;
      }

      id = R.id.btnFeature;
      LinearLayout btnFeature = ViewBindings.findChildViewById(rootView, id);
      if (btnFeature == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      LinearLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      LinearLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      LinearLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnSendFeedback;
      LinearLayout btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.btnTermsCondition;
      LinearLayout btnTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsCondition == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This line runs only when all eleven lookups returned a view. The cast fails if the root
      // given to bind is not a NestedScrollView.
      return new FragmentMoreBinding((NestedScrollView) rootView, btnAboutUs, btnContactUs,
          btnDeleteAccount, btnFAQ, btnFeature, btnHelp, btnLogout, btnPrivacyPolicy,
          btnSendFeedback, btnTermsCondition, view);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
