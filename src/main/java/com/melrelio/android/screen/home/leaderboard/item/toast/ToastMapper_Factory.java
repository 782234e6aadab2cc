/*
 * Provides a new ToastMapper on every get(). InstanceHolder holds one shared, dependency-free
 * factory.
 */
package com.melrelio.android.screen.home.leaderboard.item.toast;

import javax.inject.Provider;

public final class ToastMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new ToastMapper();
  }

  public static final class InstanceHolder {
    public static final ToastMapper_Factory INSTANCE = new ToastMapper_Factory();
  }
}
