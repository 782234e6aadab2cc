package com.melrelio.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * newPassword is the TextInputLayout wrapper, not the text field. Read typed text through its
 * getEditText() and set errors on the wrapper itself.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout newPassword;

  @NonNull
  public final FloatingActionButton submit;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentResetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout newPassword, @NonNull TextInputEditText newPasswordInput,
      @NonNull ProgressBar progress, @NonNull FloatingActionButton submit,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.newPassword = newPassword;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
