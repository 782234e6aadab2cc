/*
 * Makes a fresh ScoutingProgressMapper on each get(), while create() shares one factory instance
 * that holds no fields.
 */
package com.melrelio.data.entity.mapper.game.scouting.card;

import javax.inject.Provider;

public final class ScoutingProgressMapper_Factory implements Provider<ScoutingProgressMapper> {
  @Override
  public ScoutingProgressMapper get() {
    return newInstance();
  }

  public static ScoutingProgressMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScoutingProgressMapper newInstance() {
    return new ScoutingProgressMapper();
  }

  /**
   * INSTANCE is set once, when first reached through create(); the private constructor keeps this
   * holder from being instantiated.
   */
  public static final class InstanceHolder {
    private static final ScoutingProgressMapper_Factory INSTANCE = new ScoutingProgressMapper_Factory();

    private InstanceHolder() {}
  }
}
