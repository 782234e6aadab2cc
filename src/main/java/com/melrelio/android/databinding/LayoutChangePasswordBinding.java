package com.melrelio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * currentPassword and newPassword are TextInputLayout wrappers. Read text through getEditText()
 * and set errors on the wrappers.
 */
public final class LayoutChangePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout currentPassword;

  @NonNull
  public final TextInputLayout newPassword;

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
}
