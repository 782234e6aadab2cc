/*
 * Implements ConcatDoubleVideoPlayer.Factory. Each create call takes the caller's event listener
 * and adds a context, a frame-drop monitor and a data source factory pulled from the delegate's
 * providers.
 */
package com.melrelio.android.feature.game.screen.scouting.video.player.impl;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.melrelio.android.feature.game.screen.scouting.video.player.ConcatVideoPlayer;
import com.melrelio.domain.analytics.performance.VideoFramesDropMonitor;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ConcatDoubleVideoPlayer_Factory_Impl implements ConcatDoubleVideoPlayer.Factory {
  public final ConcatDoubleVideoPlayer_Factory delegateFactory;

  public ConcatDoubleVideoPlayer_Factory_Impl(ConcatDoubleVideoPlayer_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConcatDoubleVideoPlayer create(ConcatVideoPlayer.EventListener eventListener) {
    // All three dependencies are fetched per call. The listener is the first constructor argument
    // and the only one chosen by the caller.
    Context context = delegateFactory.contextProvider.get();
    VideoFramesDropMonitor trace = delegateFactory.traceProvider.get();
    DataSource.Factory dataSourceFactory = delegateFactory.dataSourceFactoryProvider.get();
    return new ConcatDoubleVideoPlayer(eventListener, context, trace, dataSourceFactory);
  }

  /**
   * Exposes one implementation as an InstanceFactory provider, so the graph reuses the same
   * factory object.
   */
  public static Provider<ConcatDoubleVideoPlayer.Factory> create(ConcatDoubleVideoPlayer_Factory delegateFactory) {
    return InstanceFactory.create(new ConcatDoubleVideoPlayer_Factory_Impl(delegateFactory));
  }
}
