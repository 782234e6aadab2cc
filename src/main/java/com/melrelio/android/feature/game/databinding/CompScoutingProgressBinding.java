/*
 * Holds typed references to the views of a scouting-progress layout whose root is a
 * ConstraintLayout: two progress bars, an icon and several text views. The static bind method
 * looks up each child by resource id inside a given root and hands them to the constructor. It
 * fails fast with a NullPointerException naming the first id it cannot find. Callers then reach
 * the views through the public final fields, and getRoot returns the root passed in. There is no
 * inflate method, so the layout must already be inflated before bind is called.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.game.R;

/**
 * Every field is set once in the constructor and never reassigned, so a binding stays tied to the
 * view tree it was built from; bind again for a new tree.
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
   * Stores the references as given without checking them; bind is the path that guarantees each
   * one is non-null.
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompScoutingProgressBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when a check breaks out of the block
    // below it names the view that was not found.
    int id;
    // Labelled block: each null check jumps past the return to the error path, so lookups stop at
    // the first absent view and later ones are never tried.
    missingId: {
      id = R.id.scouting_progress_expires;
      // findViewById searches rootView and its descendants; the result is cast to the local's type
      // on assignment, so a view of the wrong type raises ClassCastException instead of the
      // missing-id error.
      TextView scoutingProgressExpires = rootView.findViewById(id);
      if (scoutingProgressExpires == null) {
        break missingId;
      }

      id = R.id.scouting_progress_goals;
      ProgressBar scoutingProgressGoals = rootView.findViewById(id);
      if (scoutingProgressGoals == null) {
        break missingId;
      }

      id = R.id.scouting_progress_goals_achieved;
      TextView scoutingProgressGoalsAchieved = rootView.findViewById(id);
      if (scoutingProgressGoalsAchieved == null) {
        break missingId;
      }

      id = R.id.scouting_progress_goals_icon;
      ImageView scoutingProgressGoalsIcon = rootView.findViewById(id);
      if (scoutingProgressGoalsIcon == null) {
        break missingId;
      }

      id = R.id.scouting_progress_goals_needed;
      TextView scoutingProgressGoalsNeeded = rootView.findViewById(id);
      if (scoutingProgressGoalsNeeded == null) {
        break missingId;
      }

      id = R.id.scouting_progress_label;
      TextView scoutingProgressLabel = rootView.findViewById(id);
      if (scoutingProgressLabel == null) {
        break missingId;
      }

      id = R.id.scouting_progress_points;
      ProgressBar scoutingProgressPoints = rootView.findViewById(id);
      if (scoutingProgressPoints == null) {
        break missingId;
      }

      id = R.id.scouting_progress_points_achieved;
      TextView scoutingProgressPointsAchieved = rootView.findViewById(id);
      if (scoutingProgressPointsAchieved == null) {
        break missingId;
      }

      id = R.id.scouting_progress_points_achieved_lp;
      TextView scoutingProgressPointsAchievedLp = rootView.findViewById(id);
      if (scoutingProgressPointsAchievedLp == null) {
        break missingId;
      }

      id = R.id.scouting_progress_points_needed;
      TextView scoutingProgressPointsNeeded = rootView.findViewById(id);
      if (scoutingProgressPointsNeeded == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child was found, so a root of
      // another type passes all lookups and then fails with ClassCastException.
      return new CompScoutingProgressBinding((ConstraintLayout) rootView, scoutingProgressExpires,
          scoutingProgressGoals, scoutingProgressGoalsAchieved, scoutingProgressGoalsIcon,
          scoutingProgressGoalsNeeded, scoutingProgressLabel, scoutingProgressPoints,
          scoutingProgressPointsAchieved, scoutingProgressPointsAchievedLp,
          scoutingProgressPointsNeeded);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // example, an absent label view reports an entry ending in id/scouting_progress_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
