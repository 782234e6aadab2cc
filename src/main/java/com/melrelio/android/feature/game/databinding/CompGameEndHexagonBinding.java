/*
 * Binds a FrameLayout that contains two nested hexagon layouts, a blue one and a gold one, each
 * bound through its own binding class. The outer binding exposes those two nested bindings.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.game.R;

public final class CompGameEndHexagonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CompGameEndHexagonBlueBinding gameEndHexagonBlue;

  @NonNull
  public final CompGameEndHexagonGoldBinding gameEndHexagonGold;

  public CompGameEndHexagonBinding(@NonNull FrameLayout rootView,
      @NonNull CompGameEndHexagonBlueBinding gameEndHexagonBlue,
      @NonNull CompGameEndHexagonGoldBinding gameEndHexagonGold) {
    this.rootView = rootView;
    this.gameEndHexagonBlue = gameEndHexagonBlue;
    this.gameEndHexagonGold = gameEndHexagonGold;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGameEndHexagonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_end_hexagon_blue;
      View gameEndHexagonBlue = rootView.findViewById(id);
      if (gameEndHexagonBlue == null) {
        break missingId;
      }
      // The blue hexagon is fully bound before the gold one is searched. An error inside the blue
      // layout is therefore reported even if the gold child is missing too.
      CompGameEndHexagonBlueBinding binding_gameEndHexagonBlue = CompGameEndHexagonBlueBinding.bind(gameEndHexagonBlue);

      id = R.id.game_end_hexagon_gold;
      View gameEndHexagonGold = rootView.findViewById(id);
      if (gameEndHexagonGold == null) {
        break missingId;
      }
      CompGameEndHexagonGoldBinding binding_gameEndHexagonGold = CompGameEndHexagonGoldBinding.bind(gameEndHexagonGold);

      // Casting the root to FrameLayout throws ClassCastException for any other root type.
      return new CompGameEndHexagonBinding((FrameLayout) rootView, binding_gameEndHexagonBlue,
          binding_gameEndHexagonGold);
    }
    // Only a missing nested root is named here. Views missing inside either hexagon throw from the
    // nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
