/*
 * Creates a NoOpScreenRecorder with no dependencies, and InstanceHolder keeps one shared factory
 * instance.
 */
package com.melrelio.data.media;

import dagger.internal.Factory;

public final class NoOpScreenRecorder_Factory implements Factory {
  @Override
  public Object get() {
    return new NoOpScreenRecorder();
  }

  public static final class InstanceHolder {
    public static final NoOpScreenRecorder_Factory INSTANCE = new NoOpScreenRecorder_Factory();
  }
}
