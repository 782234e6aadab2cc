package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.LineView;

/**
 * Exposes coins and round as AppCompatTextViews. round shares its name and type with the blue
 * binding, so a value set through the wrong parent field lands on the other hexagon.
 */
public final class CompGameEndHexagonGoldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView coins;

  @NonNull
  public final AppCompatTextView round;

  public CompGameEndHexagonGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull AppCompatTextView coins,
      @NonNull AppCompatImageView coinsIcon, @NonNull Guideline guideLineBottom,
      @NonNull Guideline guideLineTop, @NonNull Guideline guideMiddle,
      @NonNull LineView lineBottom, @NonNull LineView lineTop, @NonNull AppCompatTextView rewards,
      @NonNull AppCompatTextView round) {
    this.rootView = rootView;
    this.coins = coins;
    this.round = round;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
