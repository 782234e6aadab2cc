package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melrelio.android.widget.ProgressButton;

/**
 * indicator and pager are separate views. The TabLayout follows page changes only after it is
 * connected to the ViewPager, for example with setupWithViewPager.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CompFullScreenVideoBinding compFullScreenVideo;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressButton start;

  public FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompFullScreenVideoBinding compFullScreenVideo, @NonNull TabLayout indicator,
      @NonNull ViewPager pager, @NonNull ProgressButton start) {
    this.rootView = rootView;
    this.compFullScreenVideo = compFullScreenVideo;
    this.indicator = indicator;
    this.pager = pager;
    this.start = start;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
