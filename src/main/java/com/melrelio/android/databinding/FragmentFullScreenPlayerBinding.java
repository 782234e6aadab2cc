package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * The YouTubePlayerView is the whole layout, so getRoot returns the player itself.
 */
public final class FragmentFullScreenPlayerBinding implements ViewBinding {
  @NonNull
  public final YouTubePlayerView rootView;

  public FragmentFullScreenPlayerBinding(@NonNull YouTubePlayerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
