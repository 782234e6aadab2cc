/*
 * Binds the player statistics part of the end-of-game panel. bind looks up five children of the
 * given root in order and, once all are found, passes them to the constructor, which keeps the
 * goals and lp text views as fields. The first absent id is reported by resource name in a
 * NullPointerException.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.game.R;

/**
 * The root is typed as a plain View, so bind accepts any view whose subtree contains the five ids.
 */
public final class CompGameEndPlayerStatsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView gameEndPanelGoals;

  @NonNull
  public final TextView gameEndPanelLp;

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

  @NonNull
  public static CompGameEndPlayerStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_end_panel_action_button_space;
      Space gameEndPanelActionButtonSpace = rootView.findViewById(id);
      if (gameEndPanelActionButtonSpace == null) {
        break missingId;
      }

      id = R.id.game_end_panel_goals;
      AppCompatTextView gameEndPanelGoals = rootView.findViewById(id);
      if (gameEndPanelGoals == null) {
        break missingId;
      }

      id = R.id.game_end_panel_goals_icon;
      AppCompatImageView gameEndPanelGoalsIcon = rootView.findViewById(id);
      if (gameEndPanelGoalsIcon == null) {
        break missingId;
      }

      id = R.id.game_end_panel_lp;
      TextView gameEndPanelLp = rootView.findViewById(id);
      if (gameEndPanelLp == null) {
        break missingId;
      }

      id = R.id.game_end_panel_lp_label;
      TextView gameEndPanelLpLabel = rootView.findViewById(id);
      if (gameEndPanelLpLabel == null) {
        break missingId;
      }

      return new CompGameEndPlayerStatsBinding(rootView, gameEndPanelActionButtonSpace,
          gameEndPanelGoals, gameEndPanelGoalsIcon, gameEndPanelLp, gameEndPanelLpLabel);
    }
    // Example: a layout without game_end_panel_goals_icon gets here after the goals lookup
    // succeeded, with id equal to R.id.game_end_panel_goals_icon, so that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
