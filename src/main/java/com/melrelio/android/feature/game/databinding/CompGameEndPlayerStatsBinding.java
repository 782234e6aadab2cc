package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the end-of-game player stats. All fields are final and non-null, so callers can set
 * the goals and LP texts without null checks.
 */
public final class CompGameEndPlayerStatsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView gameEndPanelGoals;

  @NonNull
  public final TextView gameEndPanelLp;

  /**
   * rootView is typed as a plain View, so callers cannot assume any layout type for it.
   */
  public CompGameEndPlayerStatsBinding(@NonNull View rootView,
      @NonNull Space gameEndPanelActionButtonSpace,
      @NonNull AppCompatTextView gameEndPanelGoals,
      @NonNull AppCompatImageView gameEndPanelGoalsIcon, @NonNull TextView gameEndPanelLp,
      @NonNull TextView gameEndPanelLpLabel) {
    this.rootView = rootView;
    this.gameEndPanelGoals = gameEndPanelGoals;
    this.gameEndPanelLp = gameEndPanelLp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
