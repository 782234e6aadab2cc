/*
 * Supplies the GameAbilityEntity adapter, whose enum column is mapped through the GameAbilityType
 * constants.
 */
package com.melrelio.data.di.module;

import com.melrelio.data.GameAbilityEntity;
import com.melrelio.domain.model.game.abilities.GameAbilityType;
import com.squareup.sqldelight.EnumColumnAdapter;

import javax.inject.Provider;

public final class DatabaseModule_ProvideGameAbilityEntityAdapterFactory implements Provider<GameAbilityEntity.Adapter> {
  @Override
  public GameAbilityEntity.Adapter get() {
    // EnumColumnAdapter stores an enum by its name and reads it back by matching that name among
    // the given constants. Renaming a GameAbilityType constant therefore leaves rows saved under
    // the old name unreadable.
    return new GameAbilityEntity.Adapter(new EnumColumnAdapter<>(GameAbilityType.values()));
  }

  /**
   * One shared factory is enough because the factory has no fields, yet every get() still returns
   * a new adapter.
   */
  public static final class InstanceHolder {
    public static final DatabaseModule_ProvideGameAbilityEntityAdapterFactory INSTANCE = new DatabaseModule_ProvideGameAbilityEntityAdapterFactory();
  }
}
