/*
 * Stateless raw Provider whose get returns a fresh GameEndViewMapper on every call, while
 * InstanceHolder keeps one shared instance of this provider.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd;

import javax.inject.Provider;

public final class GameEndViewMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new GameEndViewMapper();
  }

  public static final class InstanceHolder {
    public static final GameEndViewMapper_Factory INSTANCE = new GameEndViewMapper_Factory();
  }
}
