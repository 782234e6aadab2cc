package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Uses the same shared email/password layout as sign-in but has no submit button; reach the inputs
 * through layoutEmailPassword.
 */
public final class FragmentSignUpEmailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LayoutEmailPasswordBinding layoutEmailPassword;

  public FragmentSignUpEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutEmailPasswordBinding layoutEmailPassword) {
    this.rootView = rootView;
    this.layoutEmailPassword = layoutEmailPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
