/*
 * Builds UserMapper objects around an AvatarMapper that get() pulls from the stored provider on
 * each call. create() wraps the provider in a new factory rather than reusing one.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class UserMapper_Factory implements Provider<UserMapper> {
  private final Provider<AvatarMapper> avatarMapperProvider;

  public UserMapper_Factory(Provider<AvatarMapper> avatarMapperProvider) {
    this.avatarMapperProvider = avatarMapperProvider;
  }

  @Override
  public UserMapper get() {
    return newInstance(avatarMapperProvider.get());
  }

  public static UserMapper_Factory create(Provider<AvatarMapper> avatarMapperProvider) {
    return new UserMapper_Factory(avatarMapperProvider);
  }

  /**
   * get() uses this once the AvatarMapper is resolved.
   */
  public static UserMapper newInstance(AvatarMapper avatarMapper) {
    return new UserMapper(avatarMapper);
  }
}
