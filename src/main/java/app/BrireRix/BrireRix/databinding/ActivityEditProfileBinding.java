/*
 * Holds typed references to the nine views of the activity_edit_profile layout, including a
 * CircleImageView and a ProgressBar, along with its NestedScrollView root. Both inflate overloads
 * inflate the layout and pass the root to bind, and bind can also wrap an already-inflated root.
 * bind checks the ids one by one in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Instances are made only through bind's call to the private constructor,
 * after all nine lookups succeed.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so a layout whose root is another type throws
   * ClassCastException there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnChangePicture;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edFirstName;

  @NonNull
  public final EditText edLastName;

  /**
   * The lookup assigns straight to CircleImageView, so a view with this id that is of another
   * class throws ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed only as View, so any widget with this id satisfies the check.
   */
  @NonNull
  public final View view;

  private ActivityEditProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnChangePicture, @NonNull ImageView btnGoBack,
      @NonNull LinearLayout btnSend, @NonNull EditText edEmail, @NonNull EditText edFirstName,
      @NonNull EditText edLastName, @NonNull CircleImageView ivUserAvatar,
      @NonNull ProgressBar progress, @NonNull View view) {
    this.rootView = rootView;
    this.btnChangePicture = btnChangePicture;
    this.btnGoBack = btnGoBack;
    this.btnSend = btnSend;
    this.edEmail = edEmail;
    this.edFirstName = edFirstName;
    this.edLastName = edLastName;
    this.ivUserAvatar = ivUserAvatar;
    this.progress = progress;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because then it would return the parent instead of the
    // root that bind expects; parent is used only for LayoutParams. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnChangePicture;
      // findChildViewById searches the root's descendants and returns null when the id is absent.
      TextView btnChangePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePicture == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnSend;
      LinearLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edEmail;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edFirstName;
      EditText edFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edFirstName == null) {
        break missingId;
      }

      id = R.id.edLastName;
      EditText edLastName = ViewBindings.findChildViewById(rootView, id);
      if (edLastName == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityEditProfileBinding((NestedScrollView) rootView, btnChangePicture,
          btnGoBack, btnSend, edEmail, edFirstName, edLastName, ivUserAvatar, progress, view);
    }
    // For example, if edFirstName and progress are both missing, the message reports only
    // edFirstName, because the break happens at the first failed lookup and getResourceName
    // formats that id as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
