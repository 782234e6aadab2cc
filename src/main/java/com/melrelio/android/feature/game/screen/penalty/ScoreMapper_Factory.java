/*
 * Returns a new ScoreMapper on every get. The factory is stateless, so one shared copy is kept.
 */
package com.melrelio.android.feature.game.screen.penalty;

import javax.inject.Provider;

public final class ScoreMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new ScoreMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created by the JVM when InstanceHolder is first referenced, not when the outer class loads.
     */
    public static final ScoreMapper_Factory INSTANCE = new ScoreMapper_Factory();
  }
}
