package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The email, password and toolbar views live inside layoutEmailPassword, not here, so submit is
 * the only direct child field.
 */
public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LayoutEmailPasswordBinding layoutEmailPassword;

  @NonNull
  public final FloatingActionButton submit;

  public FragmentSignInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutEmailPasswordBinding layoutEmailPassword,
      @NonNull FloatingActionButton submit) {
    this.rootView = rootView;
    this.layoutEmailPassword = layoutEmailPassword;
    this.submit = submit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
