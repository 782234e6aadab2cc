package com.melrelio.android.feature.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityGameFeatureBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityGameFeatureBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView gameFeatureNavHost) {
    this.rootView = rootView;
  }

  /**
   * Returns the exact container passed to the constructor. The binding holds references, not
   * copies, so changes apply to the live layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
