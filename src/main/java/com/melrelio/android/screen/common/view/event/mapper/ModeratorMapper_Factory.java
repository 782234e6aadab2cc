/*
 * Returns a new ModeratorMapper on each get call. The factory holds no state, so InstanceHolder
 * keeps one shared factory.
 */
package com.melrelio.android.screen.common.view.event.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModeratorMapper_Factory implements Factory {
  @Override
  public Object get() {
    return new ModeratorMapper();
  }

  public static final class InstanceHolder {
    public static final ModeratorMapper_Factory INSTANCE = new ModeratorMapper_Factory();
  }
}
