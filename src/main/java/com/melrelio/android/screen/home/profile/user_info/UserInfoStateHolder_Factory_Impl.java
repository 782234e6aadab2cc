/*
 * Implements UserInfoStateHolder.Factory by pairing a caller's CoroutineScope with a repository
 * and a mapper resolved from the wrapped UserInfoStateHolder_Factory. Each create() call builds a
 * new holder.
 */
package com.melrelio.android.screen.home.profile.user_info;

import com.melrelio.domain.repository.UserRepository;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class UserInfoStateHolder_Factory_Impl implements UserInfoStateHolder.Factory {
  public final UserInfoStateHolder_Factory delegateFactory;

  public UserInfoStateHolder_Factory_Impl(UserInfoStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserInfoStateHolder create(CoroutineScope scope) {
    // The two providers are queried on every create() call rather than once, so each holder gets
    // whatever instances they return at that time.
    UserRepository userRepository = delegateFactory.userRepositoryProvider.get();
    UserInfoStateMapper userMapper = delegateFactory.userMapperProvider.get();
    return new UserInfoStateHolder(scope, userRepository, userMapper);
  }

  public static Provider<UserInfoStateHolder.Factory> create(UserInfoStateHolder_Factory delegateFactory) {
    return InstanceFactory.create(new UserInfoStateHolder_Factory_Impl(delegateFactory));
  }
}
