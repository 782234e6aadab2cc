/*
 * Binds the goal-area layout: a GoalView framed by four guidelines and two Space areas inside a
 * ConstraintLayout wrapper. bind finds the eight children by id in a fixed order, and the
 * constructor keeps every one of them as a field together with the root. A missing id ends in a
 * NullPointerException naming it.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.widget.goal.GoalView;
import com.melrelio.android.game.R;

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

  @NonNull
  public static CompGoalAreaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out here with id holding the searched id, so the first
    // miss in the order below decides the message.
    missingId: {
      id = R.id.blue_area;
      Space blueArea = rootView.findViewById(id);
      if (blueArea == null) {
        break missingId;
      }

      id = R.id.bottom_constraint;
      Guideline bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.constraints_wrapper;
      ConstraintLayout constraintsWrapper = rootView.findViewById(id);
      if (constraintsWrapper == null) {
        break missingId;
      }

      id = R.id.goal_view;
      // A view with id goal_view that is not a GoalView makes the generic findViewById cast fail
      // with ClassCastException instead of the missing-view error.
      GoalView goalView = rootView.findViewById(id);
      if (goalView == null) {
        break missingId;
      }

      id = R.id.green_area;
      Space greenArea = rootView.findViewById(id);
      if (greenArea == null) {
        break missingId;
      }

      id = R.id.left_constraint;
      Guideline leftConstraint = rootView.findViewById(id);
      if (leftConstraint == null) {
        break missingId;
      }

      id = R.id.right_constraint;
      Guideline rightConstraint = rootView.findViewById(id);
      if (rightConstraint == null) {
        break missingId;
      }

      id = R.id.top_constraint;
      Guideline topConstraint = rootView.findViewById(id);
      if (topConstraint == null) {
        break missingId;
      }

      return new CompGoalAreaBinding(rootView, blueArea, bottomConstraint, constraintsWrapper,
          goalView, greenArea, leftConstraint, rightConstraint, topConstraint);
    }
    // For example, with left_constraint absent, the five lookups before it succeed, id equals
    // R.id.left_constraint, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
