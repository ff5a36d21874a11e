/*
 * Gives typed access to the seven views of the activity_contact_us layout under a NestedScrollView
 * root. Both inflate overloads build the view tree and pass its root to bind. bind looks up every
 * required child by id and calls the private constructor only once all of them are found, so a
 * binding never holds a missing view. The first failed lookup stops the chain and throws a
 * NullPointerException that names the absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * This field is private and reached through getRoot, typed as the layout's root container; bind
   * gets this type by casting the view it is given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final EditText edUserQuery;

  @NonNull
  public final ImageView ivSMS;

  @NonNull
  public final TextView tvContactHeading;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvEmailSupport;

  private ActivityContactUsBinding(@NonNull NestedScrollView rootView, @NonNull ImageView btnGoBack,
      @NonNull LinearLayout btnSend, @NonNull EditText edUserQuery, @NonNull ImageView ivSMS,
      @NonNull TextView tvContactHeading, @NonNull TextView tvContactUs,
      @NonNull TextView tvEmailSupport) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnSend = btnSend;
    this.edUserQuery = edUserQuery;
    this.ivSMS = ivSMS;
    this.tvContactHeading = tvContactHeading;
    this.tvContactUs = tvContactUs;
    this.tvEmailSupport = tvEmailSupport;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once some container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflate returns the layout root rather
    // than the parent. Passing parent still lets layout params be built for that parent before
    // addView.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // Attaching needs a non-null parent; true with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    // Breaking out of this labelled block goes straight to the error path with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.btnGoBack;
      // The result type is inferred from the assignment, so a view of another class under this id
      // fails here with a ClassCastException rather than a null.
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnSend;
      LinearLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edUserQuery;
      EditText edUserQuery = ViewBindings.findChildViewById(rootView, id);
      if (edUserQuery == null) {
        break missingId;
      }

      id = R.id.ivSMS;
      ImageView ivSMS = ViewBindings.findChildViewById(rootView, id);
      if (ivSMS == null) {
        break missingId;
      }

      id = R.id.tvContactHeading;
      TextView tvContactHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvContactHeading == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvEmailSupport;
      TextView tvEmailSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSupport == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed. The cast throws
      // ClassCastException if rootView is not a NestedScrollView.
      return new ActivityContactUsBinding((NestedScrollView) rootView, btnGoBack, btnSend,
          edUserQuery, ivSMS, tvContactHeading, tvContactUs, tvEmailSupport);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view that failed, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
