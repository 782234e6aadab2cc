package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Screen with a toolbar, a submit button and the password inputs held as a nested
 * LayoutChangePasswordBinding.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Nested binding: the password inputs are reached through this object, not as direct fields
   * here.
   */
  @NonNull
  public final LayoutChangePasswordBinding layoutChangePassword;

  @NonNull
  public final FloatingActionButton submit;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutChangePasswordBinding layoutChangePassword,
      @NonNull FloatingActionButton submit, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.layoutChangePassword = layoutChangePassword;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
