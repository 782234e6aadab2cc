/*
 * Creates a new HomeStateHolder on each get call, and InstanceHolder keeps one shared instance of
 * this stateless factory.
 */
package com.melrelio.android.screen.home;

import dagger.internal.Factory;

public final class HomeStateHolder_Factory implements Factory {
  @Override
  public Object get() {
    return new HomeStateHolder();
  }

  public static final class InstanceHolder {
    public static final HomeStateHolder_Factory INSTANCE = new HomeStateHolder_Factory();
  }
}
