/*
 * Returns a new GuestMapper on each get call. The factory holds no state, so InstanceHolder keeps
 * one shared factory.
 */
package com.melrelio.android.screen.common.view.event.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuestMapper_Factory implements Factory {
  @Override
  public Object get() {
    return new GuestMapper();
  }

  public static final class InstanceHolder {
    public static final GuestMapper_Factory INSTANCE = new GuestMapper_Factory();
  }
}
