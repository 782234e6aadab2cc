/*
 * Creates a new AdsEnabledStatusViewStateMapper on every get call. It needs no dependencies, so
 * one shared factory instance sits in InstanceHolder.
 */
package com.melrelio.android.screen.store.mapper;

import javax.inject.Provider;

public final class AdsEnabledStatusViewStateMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new AdsEnabledStatusViewStateMapper();
  }

  public static final class InstanceHolder {
    public static final AdsEnabledStatusViewStateMapper_Factory INSTANCE = new AdsEnabledStatusViewStateMapper_Factory();
  }
}
