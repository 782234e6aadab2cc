package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.CurveView;

public final class FragmentScoutingIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * actionButton is a nested binding for an included component, so its views are reached through
   * it.
   */
  @NonNull
  public final CompPenaltyActionButtonBinding actionButton;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView coinsOverlay;

  @NonNull
  public final TextView gameStartsIn;

  @NonNull
  public final ImageView hexagon;

  /**
   * scoutingProgress is a ViewStub, not a progress binding. Its bars and labels exist only after
   * inflate(), which also removes the stub from the hierarchy.
   */
  @NonNull
  public final ViewStub scoutingProgress;

  /**
   * The background, bottomPanel, talentImage, the guidelines and the barriers are taken as
   * arguments but get no field here.
   */
  public FragmentScoutingIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompPenaltyActionButtonBinding actionButton, @NonNull AppCompatImageView background,
      @NonNull CurveView bottomPanel, @NonNull ImageView cardImage, @NonNull ImageView closeIcon,
      @NonNull TextView coinsOverlay, @NonNull TextView gameStartsIn,
      @NonNull Guideline guideCardBottom, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull Barrier headerStatsBarrier,
      @NonNull Barrier headerStatsGuideEnd, @NonNull ImageView hexagon,
      @NonNull ViewStub scoutingProgress, @NonNull ImageView talentImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardImage = cardImage;
    this.closeIcon = closeIcon;
    this.coinsOverlay = coinsOverlay;
    this.gameStartsIn = gameStartsIn;
    this.hexagon = hexagon;
    this.scoutingProgress = scoutingProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
