/*
 * Supplies an ExoPlayer DataSource.Factory that reads media over HTTP. Each get call builds a new
 * DefaultHttpDataSourceFactory, and InstanceHolder keeps the one stateless provider instance for
 * sharing.
 */
package com.melrelio.android.feature.game.di.modules;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidesDataSourceFactory implements Provider<DataSource.Factory> {
  @Override
  public DataSource.Factory get() {
    return new DefaultHttpDataSourceFactory();
  }

  public static final class InstanceHolder {
    public static final ExoPlayerModule_ProvidesDataSourceFactory INSTANCE = new ExoPlayerModule_ProvidesDataSourceFactory();
  }
}
