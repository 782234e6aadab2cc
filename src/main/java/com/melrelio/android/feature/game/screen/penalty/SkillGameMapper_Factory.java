/*
 * Creates a new SkillGameMapper per get. The stateless factory is exposed through a single shared
 * instance.
 */
package com.melrelio.android.feature.game.screen.penalty;

import javax.inject.Provider;

public final class SkillGameMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new SkillGameMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialised lazily by the JVM on the first access to InstanceHolder.
     */
    public static final SkillGameMapper_Factory INSTANCE = new SkillGameMapper_Factory();
  }
}
