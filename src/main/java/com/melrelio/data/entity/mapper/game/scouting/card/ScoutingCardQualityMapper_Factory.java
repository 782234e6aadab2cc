/*
 * Returns a new ScoutingCardQualityMapper from every get(), while create() always returns the
 * single factory held in InstanceHolder.
 */
package com.melrelio.data.entity.mapper.game.scouting.card;

import javax.inject.Provider;

public final class ScoutingCardQualityMapper_Factory implements Provider<ScoutingCardQualityMapper> {
  @Override
  public ScoutingCardQualityMapper get() {
    return newInstance();
  }

  public static ScoutingCardQualityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScoutingCardQualityMapper newInstance() {
    return new ScoutingCardQualityMapper();
  }

  /**
   * The JVM initialises this nested class, and so INSTANCE, once, on first use from create().
   */
  public static final class InstanceHolder {
    private static final ScoutingCardQualityMapper_Factory INSTANCE = new ScoutingCardQualityMapper_Factory();

    private InstanceHolder() {}
  }
}
