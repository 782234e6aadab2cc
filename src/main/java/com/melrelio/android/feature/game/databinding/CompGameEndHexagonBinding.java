package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Both nested hexagon bindings are always present. Which one is visible is not decided here.
 */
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
  public View getRoot() {
    return rootView;
  }
}
