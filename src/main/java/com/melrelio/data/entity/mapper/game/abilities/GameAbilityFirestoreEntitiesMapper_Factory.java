/*
 * Provides GameAbilityFirestoreEntitiesMapper objects as a javax.inject Provider; get delegates to
 * the static newInstance, so each call yields a distinct mapper that needs no dependencies.
 */
package com.melrelio.data.entity.mapper.game.abilities;

import javax.inject.Provider;

public final class GameAbilityFirestoreEntitiesMapper_Factory implements Provider<GameAbilityFirestoreEntitiesMapper> {
  @Override
  public GameAbilityFirestoreEntitiesMapper get() {
    return newInstance();
  }

  /**
   * Every call returns the same factory, held lazily in InstanceHolder rather than allocated here.
   */
  public static GameAbilityFirestoreEntitiesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameAbilityFirestoreEntitiesMapper newInstance() {
    return new GameAbilityFirestoreEntitiesMapper();
  }

  public static final class InstanceHolder {
    private static final GameAbilityFirestoreEntitiesMapper_Factory INSTANCE = new GameAbilityFirestoreEntitiesMapper_Factory();

    private InstanceHolder() {}
  }
}
