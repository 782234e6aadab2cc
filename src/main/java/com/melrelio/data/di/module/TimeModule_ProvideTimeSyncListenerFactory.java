package com.melrelio.data.di.module;

import javax.inject.Provider;

public final class TimeModule_ProvideTimeSyncListenerFactory implements Provider {
  @Override
  public Object get() {
    // Returns a fresh listener object on each call, never a shared one.
    return new TimeModule$provideTimeSyncListener$1();
  }

  public static final class InstanceHolder {
    public static final TimeModule_ProvideTimeSyncListenerFactory INSTANCE = new TimeModule_ProvideTimeSyncListenerFactory();
  }
}
