/*
 * Holds providers for the Android Context, the frame-drop monitor and the ExoPlayer
 * DataSource.Factory. ConcatDoubleVideoPlayer_Factory_Impl reads them for each new player.
 */
package com.melrelio.android.feature.game.screen.scouting.video.player.impl;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.melrelio.domain.analytics.performance.VideoFramesDropMonitor;

import javax.inject.Provider;

public final class ConcatDoubleVideoPlayer_Factory {
  public final Provider<Context> contextProvider;

  /**
   * Supplies the VideoFramesDropMonitor that becomes the player's third constructor argument.
   */
  public final Provider<VideoFramesDropMonitor> traceProvider;

  public final Provider<DataSource.Factory> dataSourceFactoryProvider;

  public ConcatDoubleVideoPlayer_Factory(Provider<Context> contextProvider,
      Provider<VideoFramesDropMonitor> traceProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider) {
    this.contextProvider = contextProvider;
    this.traceProvider = traceProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }
}
