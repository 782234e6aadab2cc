/*
 * Creates a new BitmapDecoder on each get() call; it takes no injected dependencies.
 */
package com.melrelio.data.shared;

import dagger.internal.Factory;

public final class BitmapDecoder_Factory implements Factory {
  @Override
  public Object get() {
    return new BitmapDecoder();
  }

  public static final class InstanceHolder {
    /**
     * One shared factory instance, which holds no state.
     */
    public static final BitmapDecoder_Factory INSTANCE = new BitmapDecoder_Factory();
  }
}
