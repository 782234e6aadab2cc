/*
 * Implements AvatarStateHolder.Factory by pairing a caller-supplied CoroutineScope with an
 * AvatarUploader and a UserRepository fetched from the delegate's providers.
 */
package com.melrelio.android.screen.authentication.signUp.avatar;

import com.melrelio.android.shared.AvatarUploader;
import com.melrelio.domain.repository.UserRepository;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class AvatarStateHolder_Factory_Impl implements AvatarStateHolder.Factory {
  public final AvatarStateHolder_Factory delegateFactory;

  public AvatarStateHolder_Factory_Impl(AvatarStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AvatarStateHolder create(CoroutineScope coroutineScope) {
    // Both dependencies are requested fresh on every create() call, uploader first and then
    // repository, and are passed with the scope in constructor order.
    AvatarUploader avatarUploader = delegateFactory.avatarUploaderProvider.get();
    UserRepository userRepository = delegateFactory.userRepositoryProvider.get();
    return new AvatarStateHolder(coroutineScope, avatarUploader, userRepository);
  }

  /**
   * The InstanceFactory returns this single Impl from every get().
   */
  public static Provider<AvatarStateHolder.Factory> create(AvatarStateHolder_Factory delegateFactory) {
    return InstanceFactory.create(new AvatarStateHolder_Factory_Impl(delegateFactory));
  }
}
