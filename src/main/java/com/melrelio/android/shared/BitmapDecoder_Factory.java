/*
 * Returns a new BitmapDecoder on each get call. The factory has no dependencies, so one instance
 * is kept as a singleton in InstanceHolder.
 */
package com.melrelio.android.shared;

import javax.inject.Provider;

public final class BitmapDecoder_Factory implements Provider {
  @Override
  public Object get() {
    return new BitmapDecoder();
  }

  public static final class InstanceHolder {
    public static final BitmapDecoder_Factory INSTANCE = new BitmapDecoder_Factory();
  }
}
