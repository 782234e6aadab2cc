/*
 * Returns a new PastEventItemMapper on every get() call, since the mapper takes no dependencies.
 */
package com.melrelio.android.screen.common.view.event.mapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PastEventItemMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new PastEventItemMapper();
  }

  public static final class InstanceHolder {
    /**
     * A single shared factory instance works because the factory has no fields.
     */
    public static final PastEventItemMapper_Factory INSTANCE = new PastEventItemMapper_Factory();
  }
}
