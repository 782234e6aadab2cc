/*
 * Stores three injected providers: the double video player factory, the playlist interactor and
 * the network provider. VideoStateHolder_Factory_Impl reads them to build a VideoStateHolder; this
 * class builds nothing itself.
 */
package com.melrelio.android.feature.game.screen.scouting.video;

import com.melrelio.android.feature.game.screen.scouting.video.player.impl.ConcatDoubleVideoPlayer;
import com.melrelio.domain.interactor.game.scouting.PlaylistForGameStatusInteractor;
import com.melrelio.tools.network.NetworkProvider;

import javax.inject.Provider;

public final class VideoStateHolder_Factory {
  public final Provider<ConcatDoubleVideoPlayer.Factory> concatDoubleVideoPlayerFactoryProvider;

  public final Provider<PlaylistForGameStatusInteractor> playlistForGameStatusProvider;

  public final Provider<NetworkProvider> networkProvider;

  public VideoStateHolder_Factory(
      Provider<ConcatDoubleVideoPlayer.Factory> concatDoubleVideoPlayerFactoryProvider,
      Provider<PlaylistForGameStatusInteractor> playlistForGameStatusProvider,
      Provider<NetworkProvider> networkProvider) {
    this.concatDoubleVideoPlayerFactoryProvider = concatDoubleVideoPlayerFactoryProvider;
    this.playlistForGameStatusProvider = playlistForGameStatusProvider;
    this.networkProvider = networkProvider;
  }
}
