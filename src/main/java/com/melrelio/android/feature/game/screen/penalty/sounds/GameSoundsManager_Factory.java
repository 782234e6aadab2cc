/*
 * Raw Provider whose get pulls a Context and an AudioPlayer from its two providers and builds a
 * new GameSoundsManager from them each time it is called.
 */
package com.melrelio.android.feature.game.screen.penalty.sounds;

import android.content.Context;

import com.melrelio.android.shared.media.AudioPlayer;

import javax.inject.Provider;

public final class GameSoundsManager_Factory implements Provider {
  public final Provider<Context> appContextProvider;

  public final Provider<AudioPlayer> audioPlayerProvider;

  public GameSoundsManager_Factory(Provider<Context> appContextProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    this.appContextProvider = appContextProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public Object get() {
    // Both dependencies are fetched on every call, the context first and then the audio player,
    // and neither is cached here.
    Context appContext = appContextProvider.get();
    AudioPlayer audioPlayer = audioPlayerProvider.get();
    return new GameSoundsManager(appContext, audioPlayer);
  }
}
