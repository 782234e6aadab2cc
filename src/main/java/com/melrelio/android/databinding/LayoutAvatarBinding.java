/*
 * Binds an avatar layout: a FrameLayout root, also exposed as avatarWrapper, containing one image
 * view. Only bind is offered, so the class wraps an existing tree, such as the include found by
 * FragmentSignUpPhotoBinding.bind. One lookup is made, and its absence ends with a
 * NullPointerException naming avatar.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class LayoutAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final FrameLayout avatarWrapper;

  public LayoutAvatarBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull FrameLayout avatarWrapper) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarWrapper = avatarWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The wrapper is the root itself, so it needs no lookup and cannot be missing; a root that
      // is not a FrameLayout throws ClassCastException.
      FrameLayout avatarWrapper = (FrameLayout) rootView;

      return new LayoutAvatarBinding((FrameLayout) rootView, avatar, avatarWrapper);
    }
    // Only avatar can be reported, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
