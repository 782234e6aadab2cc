/*
 * Constructs a new GameSoundsManager on each get() call from an Android Context and an
 * AudioPlayer, both fetched from their providers at that moment.
 */
package com.melrelio.android.screen.game.penalty;

import android.content.Context;

import com.melrelio.domain.media.AudioPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSoundsManager_Factory implements Factory {
  public final Provider<Context> appContextProvider;

  public final Provider<AudioPlayer> audioPlayerProvider;

  public GameSoundsManager_Factory(Provider<Context> appContextProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    this.appContextProvider = appContextProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public Object get() {
    // Arguments are passed context first, then audio player; both providers are called once for
    // each manager built.
    return new GameSoundsManager(appContextProvider.get(), audioPlayerProvider.get());
  }
}
