/*
 * Builds a GoalKeeperMapper that relies on an AvatarMapper, taken from a provider stored by the
 * constructor or by create. Each get call resolves the provider and constructs a new
 * GoalKeeperMapper through newInstance.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalKeeperMapper_Factory implements Factory<GoalKeeperMapper> {
  private final Provider<AvatarMapper> avatarMediaMapperProvider;

  public GoalKeeperMapper_Factory(Provider<AvatarMapper> avatarMediaMapperProvider) {
    this.avatarMediaMapperProvider = avatarMediaMapperProvider;
  }

  @Override
  public GoalKeeperMapper get() {
    return newInstance(avatarMediaMapperProvider.get());
  }

  public static GoalKeeperMapper_Factory create(
      Provider<AvatarMapper> avatarMediaMapperProvider) {
    return new GoalKeeperMapper_Factory(avatarMediaMapperProvider);
  }

  public static GoalKeeperMapper newInstance(AvatarMapper avatarMediaMapper) {
    return new GoalKeeperMapper(avatarMediaMapper);
  }
}
