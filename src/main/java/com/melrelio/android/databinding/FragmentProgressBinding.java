package com.melrelio.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only the root FrameLayout; there are no child fields, so getRoot is the whole surface.
 */
public final class FragmentProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
