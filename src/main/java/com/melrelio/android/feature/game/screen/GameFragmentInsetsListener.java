/*
 * Forwards each window-insets dispatch on a view to GameFragment.applyWindowInsets, along with the
 * fragment and the ViewState captured at construction.
 */
package com.melrelio.android.feature.game.screen;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import dev.chrisbanes.insetter.ViewState;

public final class GameFragmentInsetsListener implements OnApplyWindowInsetsListener {
  public final GameFragment fragment;

  public final ViewState state;

  public GameFragmentInsetsListener(GameFragment fragment, ViewState state) {
    this.fragment = fragment;
    this.state = state;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    GameFragment.applyWindowInsets(fragment, state, view, insets);
    // The same insets object goes back unchanged, so nothing is marked consumed here.
    return insets;
  }
}
