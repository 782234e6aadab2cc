package com.melrelio.android.feature.game.screen.scouting.video;

import com.melrelio.android.feature.game.screen.scouting.video.player.impl.ConcatDoubleVideoPlayer;
import com.melrelio.domain.interactor.game.scouting.PlaylistForGameStatusInteractor;
import com.melrelio.tools.network.NetworkProvider;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Creates a VideoStateHolder from the caller's coroutine scope plus three dependencies drawn from
 * the delegate's providers. The static create method exposes one implementation as a provider of
 * the factory interface.
 */
public final class VideoStateHolder_Factory_Impl implements VideoStateHolder.Factory {
  public final VideoStateHolder_Factory delegateFactory;

  public VideoStateHolder_Factory_Impl(VideoStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VideoStateHolder create(CoroutineScope viewModelScope) {
    // All three providers are read again on each create call, in the order the constructor takes
    // them.
    ConcatDoubleVideoPlayer.Factory concatDoubleVideoPlayerFactory = delegateFactory.concatDoubleVideoPlayerFactoryProvider.get();
    PlaylistForGameStatusInteractor playlistForGameStatus = delegateFactory.playlistForGameStatusProvider.get();
    NetworkProvider networkProvider = delegateFactory.networkProvider.get();
    // The scope is the only argument the caller supplies, and it is passed first.
    return new VideoStateHolder(viewModelScope, concatDoubleVideoPlayerFactory, playlistForGameStatus, networkProvider);
  }

  /**
   * The InstanceFactory wrapper makes every lookup of VideoStateHolder.Factory return this one
   * implementation object.
   */
  public static Provider<VideoStateHolder.Factory> create(VideoStateHolder_Factory delegateFactory) {
    return InstanceFactory.create(new VideoStateHolder_Factory_Impl(delegateFactory));
  }
}
