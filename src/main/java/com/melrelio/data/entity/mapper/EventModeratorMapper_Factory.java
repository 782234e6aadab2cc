/*
 * Builds EventModeratorMapper objects around an AvatarMapper. get() fetches that dependency from
 * the stored provider each time, and create() and the constructor both just keep the provider.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class EventModeratorMapper_Factory implements Provider {
  private final Provider<AvatarMapper> avatarMediaMapperProvider;

  public EventModeratorMapper_Factory(Provider<AvatarMapper> avatarMediaMapperProvider) {
    this.avatarMediaMapperProvider = avatarMediaMapperProvider;
  }

  @Override
  public EventModeratorMapper get() {
    return newInstance(avatarMediaMapperProvider.get());
  }

  public static EventModeratorMapper_Factory create(
      Provider<AvatarMapper> avatarMediaMapperProvider) {
    return new EventModeratorMapper_Factory(avatarMediaMapperProvider);
  }

  /**
   * get() calls this construction path once the AvatarMapper is resolved.
   */
  public static EventModeratorMapper newInstance(AvatarMapper avatarMediaMapper) {
    return new EventModeratorMapper(avatarMediaMapper);
  }
}
