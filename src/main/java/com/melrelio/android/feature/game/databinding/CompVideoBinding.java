package com.melrelio.android.feature.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The root is typed as a plain View, so callers needing a layout type must cast it. playerView is
 * an ExoPlayer PlayerView.
 */
public final class CompVideoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PlayerView playerView;

  public CompVideoBinding(@NonNull View rootView, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
