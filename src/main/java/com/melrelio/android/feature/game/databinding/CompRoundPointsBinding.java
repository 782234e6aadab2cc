package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.widget.RoundCircleView;

/**
 * Wraps a single RoundCircleView in a FrameLayout root. getRoot returns the FrameLayout, not the
 * circle view.
 */
public final class CompRoundPointsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundCircleView roundPoints;

  public CompRoundPointsBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCircleView roundPoints) {
    this.rootView = rootView;
    this.roundPoints = roundPoints;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
