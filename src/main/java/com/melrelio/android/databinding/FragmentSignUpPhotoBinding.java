package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The avatar image and its wrapper are reached through layoutAvatar, whose bind requires a
 * FrameLayout root.
 */
public final class FragmentSignUpPhotoBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LayoutAvatarBinding layoutAvatar;

  public FragmentSignUpPhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAvatarBinding layoutAvatar) {
    this.rootView = rootView;
    this.layoutAvatar = layoutAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
