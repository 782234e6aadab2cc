/*
 * Binds a penalty action button whose root FrameLayout also serves as the actionButton field and
 * holds a progress ring, a countdown, a score view and a button. bind casts the root first, then
 * finds the four children by id and throws a NullPointerException naming the first missing one.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melrelio.android.feature.game.screen.widget.fab.GameScoreView;
import com.melrelio.android.game.R;
import com.melrelio.android.widget.CountDownTextView;

public final class CompPenaltyActionButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns both from one cast.
   */
  @NonNull
  public final FrameLayout actionButton;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final CountDownTextView countDown;

  @NonNull
  public final GameScoreView fabStats;

  @NonNull
  public final MaterialButton gameButton;

  public CompPenaltyActionButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionButton, @NonNull ProgressBar circularProgress,
      @NonNull CountDownTextView countDown, @NonNull GameScoreView fabStats,
      @NonNull MaterialButton gameButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.circularProgress = circularProgress;
    this.countDown = countDown;
    this.fabStats = fabStats;
    this.gameButton = gameButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompPenaltyActionButtonBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even if every child id is present.
    FrameLayout actionButton = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.circular_progress;
      ProgressBar circularProgress = rootView.findViewById(id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.count_down;
      CountDownTextView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.fab_stats;
      GameScoreView fabStats = rootView.findViewById(id);
      if (fabStats == null) {
        break missingId;
      }

      id = R.id.game_button;
      MaterialButton gameButton = rootView.findViewById(id);
      if (gameButton == null) {
        break missingId;
      }

      return new CompPenaltyActionButtonBinding((FrameLayout) rootView, actionButton,
          circularProgress, countDown, fabStats, gameButton);
    }
    // With count_down missing, id is R.id.count_down after the circular_progress lookup succeeded,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
