/*
 * Returns a new MelreLioNavHostFragment on each get with no dependencies. InstanceHolder lazily
 * creates one shared factory when that class is first initialized.
 */
package com.melrelio.android.screen.home;

import javax.inject.Provider;

public final class MelreLioNavHostFragment_Factory implements Provider {
  @Override
  public Object get() {
    return new MelreLioNavHostFragment();
  }

  public static final class InstanceHolder {
    public static final MelreLioNavHostFragment_Factory INSTANCE = new MelreLioNavHostFragment_Factory();
  }
}
