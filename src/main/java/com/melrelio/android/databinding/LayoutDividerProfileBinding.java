/*
 * Binds a layout made of a single divider view that is itself the root. rootView and divider are
 * therefore the same object, and bind makes no lookups, only a null check.
 */
package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDividerProfileBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  public LayoutDividerProfileBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividerProfileBinding bind(@NonNull View rootView) {
    // A null argument yields a NullPointerException with the message "rootView"; there is no cast,
    // so a root of any View type is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    View divider = rootView;
    return new LayoutDividerProfileBinding(divider, divider);
  }
}
