package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * A toolbar and the howToPlay RecyclerView under a CoordinatorLayout root.
 */
public final class FragmentHowToPlayBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView howToPlay;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentHowToPlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView howToPlay, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.howToPlay = howToPlay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
