/*
 * Binds a layout whose root is itself a YouTubePlayerView, so the player is the only view exposed;
 * inflate creates it from R.layout.fragment_full_screen_player and delegates to bind.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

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

  @NonNull
  public static FragmentFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the player view itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_full_screen_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenPlayerBinding bind(@NonNull View rootView) {
    // A null argument throws a NullPointerException with message rootView; a root of another type
    // throws a ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentFullScreenPlayerBinding((YouTubePlayerView) rootView);
  }
}
