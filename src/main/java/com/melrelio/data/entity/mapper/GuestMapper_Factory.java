/*
 * Creates a GuestMapper wired with an AvatarMapper. The provider is resolved on every get call, so
 * each returned GuestMapper receives whatever AvatarMapper the provider yields at that moment.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestMapper_Factory implements Factory<GuestMapper> {
  private final Provider<AvatarMapper> avatarMapperProvider;

  public GuestMapper_Factory(Provider<AvatarMapper> avatarMapperProvider) {
    this.avatarMapperProvider = avatarMapperProvider;
  }

  @Override
  public GuestMapper get() {
    return newInstance(avatarMapperProvider.get());
  }

  public static GuestMapper_Factory create(Provider<AvatarMapper> avatarMapperProvider) {
    return new GuestMapper_Factory(avatarMapperProvider);
  }

  public static GuestMapper newInstance(AvatarMapper avatarMapper) {
    return new GuestMapper(avatarMapper);
  }
}
