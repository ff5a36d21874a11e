/*
 * Gives typed access to the views of the activity_settings layout, so callers do not have to look
 * them up by id again. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds the four switches, the back image and the plain view by id, then hands them with the root
 * to the private constructor. If any lookup fails, bind throws with that id's resource name, so an
 * instance exists only when every view was found. Its fields are final and never change
 * afterwards.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final SwitchCompat cbBiometric;

  @NonNull
  public final SwitchCompat cbConfirmDeleteEvent;

  @NonNull
  public final SwitchCompat cbSendAnonymous;

  @NonNull
  public final SwitchCompat cbThemeMode;

  @NonNull
  public final ImageView ivBackButton;

  /**
   * Private, and read only through getRoot, which returns the same NestedScrollView that bind was
   * given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View view;

  private ActivitySettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchCompat cbBiometric, @NonNull SwitchCompat cbConfirmDeleteEvent,
      @NonNull SwitchCompat cbSendAnonymous, @NonNull SwitchCompat cbThemeMode,
      @NonNull ImageView ivBackButton, @NonNull View view) {
    this.rootView = rootView;
    this.cbBiometric = cbBiometric;
    this.cbConfirmDeleteEvent = cbConfirmDeleteEvent;
    this.cbSendAnonymous = cbSendAnonymous;
    this.cbThemeMode = cbThemeMode;
    this.ivBackButton = ivBackButton;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root and not the
    // parent. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was missing.
    // The error below therefore names the first absent view in lookup order: if only
    // cbSendAnonymous is gone, the two earlier switches are found and the message names
    // cbSendAnonymous.
    missingId: {
      id = R.id.cbBiometric;
      SwitchCompat cbBiometric = ViewBindings.findChildViewById(rootView, id);
      if (cbBiometric == null) {
        break missingId;
      }

      id = R.id.cbConfirmDeleteEvent;
      SwitchCompat cbConfirmDeleteEvent = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmDeleteEvent == null) {
        break missingId;
      }

      id = R.id.cbSendAnonymous;
      SwitchCompat cbSendAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (cbSendAnonymous == null) {
        break missingId;
      }

      id = R.id.cbThemeMode;
      SwitchCompat cbThemeMode = ViewBindings.findChildViewById(rootView, id);
      if (cbThemeMode == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new ActivitySettingsBinding((NestedScrollView) rootView, cbBiometric,
          cbConfirmDeleteEvent, cbSendAnonymous, cbThemeMode, ivBackButton, view);
    }
    // getResourceName turns the numeric id back into its readable package:type/entry name, so the
    // message shows, for example, id/cbThemeMode rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
