/*
 * Stores the AvatarUploader and UserRepository providers without implementing Provider;
 * AvatarStateHolder_Factory_Impl calls both on every create(), so each holder gets whatever those
 * providers return at that time.
 */
package com.melrelio.android.screen.authentication.signUp.avatar;

import com.melrelio.android.shared.AvatarUploader;
import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class AvatarStateHolder_Factory {
  public final Provider<AvatarUploader> avatarUploaderProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public AvatarStateHolder_Factory(Provider<AvatarUploader> avatarUploaderProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.avatarUploaderProvider = avatarUploaderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }
}
