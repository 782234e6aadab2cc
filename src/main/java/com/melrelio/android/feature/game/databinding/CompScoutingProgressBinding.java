package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of one scouting progress layout, so callers skip repeated
 * findViewById lookups. Every field is final and is set once, in the constructor.
 */
public final class CompScoutingProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView scoutingProgressExpires;

  @NonNull
  public final ProgressBar scoutingProgressGoals;

  @NonNull
  public final TextView scoutingProgressGoalsAchieved;

  @NonNull
  public final ImageView scoutingProgressGoalsIcon;

  @NonNull
  public final TextView scoutingProgressGoalsNeeded;

  @NonNull
  public final TextView scoutingProgressLabel;

  @NonNull
  public final ProgressBar scoutingProgressPoints;

  @NonNull
  public final TextView scoutingProgressPointsAchieved;

  @NonNull
  public final TextView scoutingProgressPointsAchievedLp;

  @NonNull
  public final TextView scoutingProgressPointsNeeded;

  /**
   * Parameters come in alphabetical order of field name, not layout order. Swapping two TextView
   * arguments still compiles but binds the wrong labels.
   */
  public CompScoutingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scoutingProgressExpires, @NonNull ProgressBar scoutingProgressGoals,
      @NonNull TextView scoutingProgressGoalsAchieved, @NonNull ImageView scoutingProgressGoalsIcon,
      @NonNull TextView scoutingProgressGoalsNeeded, @NonNull TextView scoutingProgressLabel,
      @NonNull ProgressBar scoutingProgressPoints, @NonNull TextView scoutingProgressPointsAchieved,
      @NonNull TextView scoutingProgressPointsAchievedLp,
      @NonNull TextView scoutingProgressPointsNeeded) {
    this.rootView = rootView;
    this.scoutingProgressExpires = scoutingProgressExpires;
    this.scoutingProgressGoals = scoutingProgressGoals;
    this.scoutingProgressGoalsAchieved = scoutingProgressGoalsAchieved;
    this.scoutingProgressGoalsIcon = scoutingProgressGoalsIcon;
    this.scoutingProgressGoalsNeeded = scoutingProgressGoalsNeeded;
    this.scoutingProgressLabel = scoutingProgressLabel;
    this.scoutingProgressPoints = scoutingProgressPoints;
    this.scoutingProgressPointsAchieved = scoutingProgressPointsAchieved;
    this.scoutingProgressPointsAchievedLp = scoutingProgressPointsAchievedLp;
    this.scoutingProgressPointsNeeded = scoutingProgressPointsNeeded;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed in, the view to attach to a parent.
    return rootView;
  }
}
