/*
 * Builds a new AvatarUploader on every get call, giving it the UserRepository that the stored
 * provider returns at that moment.
 */
package com.melrelio.android.shared;

import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class AvatarUploader_Factory implements Provider {
  public final Provider<UserRepository> userRepositoryProvider;

  public AvatarUploader_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public Object get() {
    return new AvatarUploader(userRepositoryProvider.get());
  }
}
