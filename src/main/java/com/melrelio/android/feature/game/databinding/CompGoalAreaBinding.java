package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.widget.goal.GoalView;

/**
 * Binding for the goal area around goalView. The Space and Guideline fields draw nothing; they
 * only take part in layout, so changing their layout params moves whatever is constrained to them.
 */
public final class CompGoalAreaBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Space blueArea;

  @NonNull
  public final Guideline bottomConstraint;

  @NonNull
  public final ConstraintLayout constraintsWrapper;

  @NonNull
  public final GoalView goalView;

  @NonNull
  public final Space greenArea;

  @NonNull
  public final Guideline leftConstraint;

  @NonNull
  public final Guideline rightConstraint;

  @NonNull
  public final Guideline topConstraint;

  public CompGoalAreaBinding(@NonNull View rootView, @NonNull Space blueArea,
      @NonNull Guideline bottomConstraint, @NonNull ConstraintLayout constraintsWrapper,
      @NonNull GoalView goalView, @NonNull Space greenArea, @NonNull Guideline leftConstraint,
      @NonNull Guideline rightConstraint, @NonNull Guideline topConstraint) {
    this.rootView = rootView;
    this.blueArea = blueArea;
    this.bottomConstraint = bottomConstraint;
    this.constraintsWrapper = constraintsWrapper;
    this.goalView = goalView;
    this.greenArea = greenArea;
    this.leftConstraint = leftConstraint;
    this.rightConstraint = rightConstraint;
    this.topConstraint = topConstraint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
