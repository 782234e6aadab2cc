/*
 * Binds the gold hexagon layout, a ConstraintLayout holding a background image, coins and rewards
 * text, a coins icon, two LineViews, three Guidelines and a round text. bind requires all ten
 * children in a fixed order and throws on the first one it cannot find.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.LineView;
import com.melrelio.android.game.R;

public final class CompGameEndHexagonGoldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView coins;

  @NonNull
  public final AppCompatTextView round;

  public CompGameEndHexagonGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull AppCompatTextView coins,
      @NonNull AppCompatImageView coinsIcon, @NonNull Guideline guideLineBottom,
      @NonNull Guideline guideLineTop, @NonNull Guideline guideMiddle,
      @NonNull LineView lineBottom, @NonNull LineView lineTop, @NonNull AppCompatTextView rewards,
      @NonNull AppCompatTextView round) {
    this.rootView = rootView;
    this.coins = coins;
    this.round = round;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGameEndHexagonGoldBinding bind(@NonNull View rootView) {
    // After any break, id still holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.coins;
      AppCompatTextView coins = rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coins_icon;
      AppCompatImageView coinsIcon = rootView.findViewById(id);
      if (coinsIcon == null) {
        break missingId;
      }

      // The three Guidelines are required. Removing any of them from the layout makes bind throw
      // with that guideline's name.
      id = R.id.guide_line_bottom;
      Guideline guideLineBottom = rootView.findViewById(id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.guide_line_top;
      Guideline guideLineTop = rootView.findViewById(id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.guide_middle;
      Guideline guideMiddle = rootView.findViewById(id);
      if (guideMiddle == null) {
        break missingId;
      }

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

      // The type must match too. The result is cast to AppCompatTextView on assignment, so a
      // rewards view of an unrelated type throws ClassCastException rather than breaking.
      id = R.id.rewards;
      AppCompatTextView rewards = rootView.findViewById(id);
      if (rewards == null) {
        break missingId;
      }

      // round has the same id as in the blue hexagon. Each bind searches only the subtree of the
      // root it is given, which when called from CompGameEndHexagonBinding is the gold layout
      // alone.
      id = R.id.round;
      AppCompatTextView round = rootView.findViewById(id);
      if (round == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, throwing ClassCastException when it is another type.
      return new CompGameEndHexagonGoldBinding((ConstraintLayout) rootView, background, coins,
          coinsIcon, guideLineBottom, guideLineTop, guideMiddle, lineBottom, lineTop, rewards,
          round);
    }
    // For example, with coins_icon absent, id holds coins_icon at the break, so the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
