package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.LineView;

/**
 * Exposes goals, livePoints and round. round also exists on the gold binding with the same type,
 * so updates must go through the intended nested binding to avoid writing to the wrong hexagon.
 */
public final class CompGameEndHexagonBlueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goals;

  @NonNull
  public final AppCompatTextView livePoints;

  @NonNull
  public final AppCompatTextView round;

  public CompGameEndHexagonBlueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull AppCompatTextView goals,
      @NonNull AppCompatImageView goalsIcon, @NonNull LineView lineBottom,
      @NonNull LineView lineTop, @NonNull AppCompatTextView livePoints,
      @NonNull AppCompatTextView lpLabel, @NonNull AppCompatTextView round) {
    this.rootView = rootView;
    this.goals = goals;
    this.livePoints = livePoints;
    this.round = round;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
