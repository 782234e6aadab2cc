/*
 * Builds ModeratorMapper objects for Dagger, passing each one the AvatarMapper taken from the
 * stored provider.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModeratorMapper_Factory implements Factory<ModeratorMapper> {
  private final Provider<AvatarMapper> avatarMediaMapperProvider;

  public ModeratorMapper_Factory(Provider<AvatarMapper> avatarMediaMapperProvider) {
    this.avatarMediaMapperProvider = avatarMediaMapperProvider;
  }

  @Override
  public ModeratorMapper get() {
    // The provider is asked on every get() call, so whether moderators share one AvatarMapper
    // depends on that provider, not on this factory.
    return newInstance(avatarMediaMapperProvider.get());
  }

  public static ModeratorMapper_Factory create(Provider<AvatarMapper> avatarMediaMapperProvider) {
    return new ModeratorMapper_Factory(avatarMediaMapperProvider);
  }

  public static ModeratorMapper newInstance(AvatarMapper avatarMediaMapper) {
    return new ModeratorMapper(avatarMediaMapper);
  }
}
