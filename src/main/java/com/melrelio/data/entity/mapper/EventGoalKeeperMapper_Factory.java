/*
 * Builds EventGoalKeeperMapper objects around an AvatarMapper that is pulled from the stored
 * provider at each get() call. create() makes a new factory every time rather than sharing one.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class EventGoalKeeperMapper_Factory implements Provider {
  private final Provider<AvatarMapper> avatarMediaMapperProvider;

  public EventGoalKeeperMapper_Factory(Provider<AvatarMapper> avatarMediaMapperProvider) {
    this.avatarMediaMapperProvider = avatarMediaMapperProvider;
  }

  @Override
  public EventGoalKeeperMapper get() {
    // A provider that returns fresh instances gives each goalkeeper mapper its own AvatarMapper.
    return newInstance(avatarMediaMapperProvider.get());
  }

  public static EventGoalKeeperMapper_Factory create(
      Provider<AvatarMapper> avatarMediaMapperProvider) {
    return new EventGoalKeeperMapper_Factory(avatarMediaMapperProvider);
  }

  public static EventGoalKeeperMapper newInstance(AvatarMapper avatarMediaMapper) {
    return new EventGoalKeeperMapper(avatarMediaMapper);
  }
}
