/*
 * Binds a FrameLayout whose only tracked child is a RoundCircleView with id round_points. bind
 * finds that child and throws a NullPointerException naming it if it is missing. The root is cast
 * to FrameLayout only after the child is found.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.widget.RoundCircleView;
import com.melrelio.android.game.R;

public final class CompRoundPointsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundCircleView roundPoints;

  public CompRoundPointsBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCircleView roundPoints) {
    this.rootView = rootView;
    this.roundPoints = roundPoints;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompRoundPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.round_points;
      RoundCircleView roundPoints = rootView.findViewById(id);
      if (roundPoints == null) {
        break missingId;
      }

      return new CompRoundPointsBinding((FrameLayout) rootView, roundPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
