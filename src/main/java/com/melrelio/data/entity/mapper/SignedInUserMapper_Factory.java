/*
 * Builds SignedInUserMapper objects around a UserMapper taken from the held provider on each
 * get(). The UserMapper is itself constructed with an AvatarMapper.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class SignedInUserMapper_Factory implements Provider<SignedInUserMapper> {
  private final Provider<UserMapper> userMapperProvider;

  public SignedInUserMapper_Factory(Provider<UserMapper> userMapperProvider) {
    this.userMapperProvider = userMapperProvider;
  }

  @Override
  public SignedInUserMapper get() {
    return newInstance(userMapperProvider.get());
  }

  /**
   * Returns a new factory on each call.
   */
  public static SignedInUserMapper_Factory create(Provider<UserMapper> userMapperProvider) {
    return new SignedInUserMapper_Factory(userMapperProvider);
  }

  public static SignedInUserMapper newInstance(UserMapper userMapper) {
    return new SignedInUserMapper(userMapper);
  }
}
