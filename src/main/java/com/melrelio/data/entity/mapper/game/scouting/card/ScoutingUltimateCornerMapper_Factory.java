/*
 * Yields a new ScoutingUltimateCornerMapper per get() or newInstance() call, with create()
 * returning one shared factory.
 */
package com.melrelio.data.entity.mapper.game.scouting.card;

import javax.inject.Provider;

public final class ScoutingUltimateCornerMapper_Factory implements Provider<ScoutingUltimateCornerMapper> {
  @Override
  public ScoutingUltimateCornerMapper get() {
    return newInstance();
  }

  public static ScoutingUltimateCornerMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScoutingUltimateCornerMapper newInstance() {
    return new ScoutingUltimateCornerMapper();
  }

  /**
   * INSTANCE is made once, lazily, on the first create() call, so concurrent first calls see the
   * same factory.
   */
  public static final class InstanceHolder {
    private static final ScoutingUltimateCornerMapper_Factory INSTANCE = new ScoutingUltimateCornerMapper_Factory();

    private InstanceHolder() {}
  }
}
