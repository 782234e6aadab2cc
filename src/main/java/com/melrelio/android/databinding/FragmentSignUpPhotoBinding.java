/*
 * Binds the sign-up photo layout, whose only named content is an included avatar block. inflate
 * builds the tree from R.layout.fragment_sign_up_photo and calls bind. bind locates the include
 * and wraps it with LayoutAvatarBinding.bind, so the image and its wrapper are reached through
 * layoutAvatar. The root is cast to CoordinatorLayout.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class FragmentSignUpPhotoBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Nested binding whose rootView and avatarWrapper are the same FrameLayout; the image is
   * layoutAvatar.avatar.
   */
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

  @NonNull
  public static FragmentSignUpPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is found as a plain View; the nested bind then requires it to be a FrameLayout
      // that contains an avatar view.
      id = R.id.layout_avatar;
      View layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }
      LayoutAvatarBinding binding_layoutAvatar = LayoutAvatarBinding.bind(layoutAvatar);

      return new FragmentSignUpPhotoBinding((CoordinatorLayout) rootView, binding_layoutAvatar);
    }
    // Only layout_avatar can be reported here; a missing avatar inside the include throws from the
    // nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
