/*
 * Binds the landscape penalty screen: a ConstraintLayout root holding a nested action-button
 * binding, a rounds RecyclerView, overlay and toast text, a hexagon overlay and a stub for the
 * end-of-game content. bind first resolves the action_button view and passes it to
 * CompPenaltyActionButtonBinding.bind, then looks up the remaining ids. The first absent id is
 * reported by name in a NullPointerException. The returned object only stores references.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.HexagonOverlayView;
import com.melrelio.android.game.R;

public final class CompPenaltyLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding whose root is the view with id action_button in this layout.
   */
  @NonNull
  public final CompPenaltyActionButtonBinding actionButton;

  @NonNull
  public final TextView coinsOverlay;

  /**
   * The stub itself. Inflating it is left to callers, who get the inflated view from the stub's
   * inflate call.
   */
  @NonNull
  public final ViewStub gameEnd;

  @NonNull
  public final HexagonOverlayView hexagonOverlay;

  @NonNull
  public final RecyclerView rounds;

  @NonNull
  public final TextView tvGameToast;

  public CompPenaltyLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompPenaltyActionButtonBinding actionButton,
      @NonNull ConstraintLayout clPenalty, @NonNull TextView coinsOverlay,
      @NonNull ViewStub gameEnd, @NonNull Barrier gameStatsBarrier,
      @NonNull Guideline headerStatsGuideEnd, @NonNull HexagonOverlayView hexagonOverlay,
      @NonNull RecyclerView rounds, @NonNull TextView tvGameToast) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.coinsOverlay = coinsOverlay;
    this.gameEnd = gameEnd;
    this.hexagonOverlay = hexagonOverlay;
    this.rounds = rounds;
    this.tvGameToast = tvGameToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompPenaltyLandscapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      View actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      // Runs before the rest. If the nested bind throws, this method stops there and none of the
      // later ids are checked.
      CompPenaltyActionButtonBinding binding_actionButton = CompPenaltyActionButtonBinding.bind(actionButton);

      // clPenalty is the root itself. The cast comes after the action_button lookup, so a missing
      // action_button is reported before a wrong root type.
      ConstraintLayout clPenalty = (ConstraintLayout) rootView;

      id = R.id.coins_overlay;
      TextView coinsOverlay = rootView.findViewById(id);
      if (coinsOverlay == null) {
        break missingId;
      }

      id = R.id.game_end;
      ViewStub gameEnd = rootView.findViewById(id);
      if (gameEnd == null) {
        break missingId;
      }

      id = R.id.game_stats_barrier;
      Barrier gameStatsBarrier = rootView.findViewById(id);
      if (gameStatsBarrier == null) {
        break missingId;
      }

      id = R.id.header_stats_guide_end;
      Guideline headerStatsGuideEnd = rootView.findViewById(id);
      if (headerStatsGuideEnd == null) {
        break missingId;
      }

      id = R.id.hexagon_overlay;
      HexagonOverlayView hexagonOverlay = rootView.findViewById(id);
      if (hexagonOverlay == null) {
        break missingId;
      }

      id = R.id.rounds;
      RecyclerView rounds = rootView.findViewById(id);
      if (rounds == null) {
        break missingId;
      }

      id = R.id.tv_game_toast;
      TextView tvGameToast = rootView.findViewById(id);
      if (tvGameToast == null) {
        break missingId;
      }

      return new CompPenaltyLandscapeBinding((ConstraintLayout) rootView, binding_actionButton, clPenalty,
          coinsOverlay, gameEnd, gameStatsBarrier, headerStatsGuideEnd, hexagonOverlay, rounds,
          tvGameToast);
    }
    // For example, a layout lacking game_stats_barrier gets here with id equal to
    // R.id.game_stats_barrier, after the nested binding was already built and then dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
