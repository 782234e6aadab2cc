/*
 * Builds EventGuestMapper objects, passing each one an AvatarMapper fetched from the held provider
 * when get() runs. newInstance() lets callers skip the provider when they already hold a mapper.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class EventGuestMapper_Factory implements Provider {
  private final Provider<AvatarMapper> avatarMapperProvider;

  public EventGuestMapper_Factory(Provider<AvatarMapper> avatarMapperProvider) {
    this.avatarMapperProvider = avatarMapperProvider;
  }

  @Override
  public EventGuestMapper get() {
    return newInstance(avatarMapperProvider.get());
  }

  /**
   * Each call returns a new factory, and none is cached.
   */
  public static EventGuestMapper_Factory create(Provider<AvatarMapper> avatarMapperProvider) {
    return new EventGuestMapper_Factory(avatarMapperProvider);
  }

  public static EventGuestMapper newInstance(AvatarMapper avatarMapper) {
    return new EventGuestMapper(avatarMapper);
  }
}
