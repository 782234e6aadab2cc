/*
 * Holds the three providers from which StreamStateHolder_Factory_Impl draws a stream repository, a
 * user repository and a stream player each time it builds a StreamStateHolder. It builds nothing
 * itself.
 */
package com.melrelio.android.feature.game.screen.stream;

import com.melrelio.android.feature.game.screen.stream.player.LiveStreamPlayer;
import com.melrelio.domain.repository.StreamRepository;
import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class StreamStateHolder_Factory {
  public final Provider<StreamRepository> streamRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  /**
   * StreamStateHolder_Factory_Impl asks this provider once per create call, so whether holders
   * share a player depends on how this provider is bound.
   */
  public final Provider<LiveStreamPlayer> streamPlayerProvider;

  public StreamStateHolder_Factory(Provider<StreamRepository> streamRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LiveStreamPlayer> streamPlayerProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.streamPlayerProvider = streamPlayerProvider;
  }
}
