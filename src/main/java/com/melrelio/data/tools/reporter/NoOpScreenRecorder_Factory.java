/*
 * Supplies NoOpScreenRecorder objects through the javax.inject Provider contract, creating a new
 * one on every get() call.
 */
package com.melrelio.data.tools.reporter;

import javax.inject.Provider;

public final class NoOpScreenRecorder_Factory implements Provider<NoOpScreenRecorder> {
  @Override
  public NoOpScreenRecorder get() {
    return new NoOpScreenRecorder();
  }

  public static final class InstanceHolder {
    public static final NoOpScreenRecorder_Factory INSTANCE = new NoOpScreenRecorder_Factory();
  }
}
