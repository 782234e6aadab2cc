package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Same shape as the change-password screen, but the input section is a nested LayoutEmailBinding.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The email input views are reached through this nested binding.
   */
  @NonNull
  public final LayoutEmailBinding layoutEmail;

  @NonNull
  public final FloatingActionButton submit;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentForgotPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutEmailBinding layoutEmail, @NonNull FloatingActionButton submit,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.layoutEmail = layoutEmail;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
