/*
 * Returns a new GameMapper on every get(), since the mapper needs no dependencies.
 */
package com.melrelio.android.screen.common.view.event.mapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new GameMapper();
  }

  public static final class InstanceHolder {
    /**
     * One shared factory is enough because it holds no fields.
     */
    public static final GameMapper_Factory INSTANCE = new GameMapper_Factory();
  }
}
