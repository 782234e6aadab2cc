/*
 * Binds a block of two password fields, current and new, each a text-input layout around its own
 * edit text, under a LinearLayout root. Only bind is offered, so the class wraps a tree that
 * already exists. Four IDs are checked in order, and the first missing one ends with a
 * NullPointerException naming it.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrelio.android.R;

public final class LayoutChangePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout currentPassword;

  @NonNull
  public final TextInputLayout newPassword;

  /**
   * Both edit texts are required by bind and passed in here, but only the two outer layouts are
   * stored.
   */
  public LayoutChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout currentPassword, @NonNull TextInputEditText currentPasswordInput,
      @NonNull TextInputLayout newPassword, @NonNull TextInputEditText newPasswordInput) {
    this.rootView = rootView;
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangePasswordBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so the failure path can name it.
    int id;
    missingId: {
      id = R.id.current_password;
      TextInputLayout currentPassword = rootView.findViewById(id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.current_password_input;
      TextInputEditText currentPasswordInput = rootView.findViewById(id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      // The ID name new_password also appears in FragmentResetPasswordBinding; each search covers
      // only this rootView and its descendants, so the two layouts do not interfere.
      id = R.id.new_password;
      TextInputLayout newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      TextInputEditText newPasswordInput = rootView.findViewById(id);
      if (newPasswordInput == null) {
        break missingId;
      }

      // Cast after all four lookups succeed; a non-LinearLayout root throws ClassCastException.
      return new LayoutChangePasswordBinding((LinearLayout) rootView, currentPassword,
          currentPasswordInput, newPassword, newPasswordInput);
    }
    // A missing current_password_input, for example, produces a message ending in
    // ":id/current_password_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
