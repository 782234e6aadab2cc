/*
 * Binds a layout holding one ExoPlayer PlayerView; bind finds it by id under the root and throws a
 * NullPointerException naming the id when it is absent.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melrelio.android.game.R;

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

  @NonNull
  public static CompVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any view type can serve as root as long
      // as it contains the player view.
      return new CompVideoBinding(rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
