/*
 * Binds the blue hexagon layout, a ConstraintLayout with a background image, two LineViews, a
 * goals icon, and text views for goals, live points, round and a label. bind needs all eight
 * children, resolves them in a fixed order and throws on the first one absent.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.LineView;
import com.melrelio.android.game.R;

public final class CompGameEndHexagonBlueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goals;

  @NonNull
  public final AppCompatTextView livePoints;

  @NonNull
  public final AppCompatTextView round;

  public CompGameEndHexagonBlueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull AppCompatTextView goals,
      @NonNull AppCompatImageView goalsIcon, @NonNull LineView lineBottom,
      @NonNull LineView lineTop, @NonNull AppCompatTextView livePoints,
      @NonNull AppCompatTextView lpLabel, @NonNull AppCompatTextView round) {
    this.rootView = rootView;
    this.goals = goals;
    this.livePoints = livePoints;
    this.round = round;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGameEndHexagonBlueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the child that was not found.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.goals;
      AppCompatTextView goals = rootView.findViewById(id);
      if (goals == null) {
        break missingId;
      }

      id = R.id.goals_icon;
      AppCompatImageView goalsIcon = rootView.findViewById(id);
      if (goalsIcon == null) {
        break missingId;
      }

      // findViewById's generic result is cast to LineView on assignment. A line_bottom that exists
      // but is another view type fails with ClassCastException instead of breaking.
      id = R.id.line_bottom;
      LineView lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      LineView lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      // If both live_points and round were missing, the break happens here, so live_points is the
      // id named.
      id = R.id.live_points;
      AppCompatTextView livePoints = rootView.findViewById(id);
      if (livePoints == null) {
        break missingId;
      }

      id = R.id.lp_label;
      AppCompatTextView lpLabel = rootView.findViewById(id);
      if (lpLabel == null) {
        break missingId;
      }

      id = R.id.round;
      AppCompatTextView round = rootView.findViewById(id);
      if (round == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new CompGameEndHexagonBlueBinding((ConstraintLayout) rootView, background, goals,
          goalsIcon, lineBottom, lineTop, livePoints, lpLabel, round);
    }
    // The failing id is expanded to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
