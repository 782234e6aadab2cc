/*
 * Provides RivalsContentViewMapper objects, which need no dependencies, and keeps one shared
 * instance of this provider in InstanceHolder.
 */
package com.melrelio.android.feature.game.screen.rivals;

import javax.inject.Provider;

public final class RivalsContentViewMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new RivalsContentViewMapper();
  }

  public static final class InstanceHolder {
    /**
     * Java creates this when InstanceHolder is first loaded, so every caller that reads INSTANCE
     * gets the same provider object.
     */
    public static final RivalsContentViewMapper_Factory INSTANCE = new RivalsContentViewMapper_Factory();
  }
}
