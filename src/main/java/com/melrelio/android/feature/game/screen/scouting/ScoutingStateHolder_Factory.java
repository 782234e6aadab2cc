/*
 * Provides ScoutingStateHolder objects, each built from a video state-holder factory and a game
 * sounds manager taken from the stored providers.
 */
package com.melrelio.android.feature.game.screen.scouting;

import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager;
import com.melrelio.android.feature.game.screen.scouting.video.VideoStateHolder;

import javax.inject.Provider;

public final class ScoutingStateHolder_Factory implements Provider {
  public final Provider<VideoStateHolder.Factory> videoStateHolderFactoryProvider;

  public final Provider<GameSoundsManager> gameSoundsManagerProvider;

  public ScoutingStateHolder_Factory(Provider<VideoStateHolder.Factory> videoStateHolderFactoryProvider,
      Provider<GameSoundsManager> gameSoundsManagerProvider) {
    this.videoStateHolderFactoryProvider = videoStateHolderFactoryProvider;
    this.gameSoundsManagerProvider = gameSoundsManagerProvider;
  }

  @Override
  public Object get() {
    // Each get builds a new holder. Whether the sounds manager is shared between holders depends
    // on how its provider is bound.
    return new ScoutingStateHolder(videoStateHolderFactoryProvider.get(), gameSoundsManagerProvider.get());
  }
}
