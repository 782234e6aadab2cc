/*
 * Implements ProfileMenuStateHolder.Factory so a caller supplies the CoroutineScope at runtime,
 * while the repository and ads manager come from the providers held by the wrapped
 * ProfileMenuStateHolder_Factory. Each create() call builds a new holder.
 */
package com.melrelio.android.screen.home.profile.menu;

import com.melrelio.android.shared.ads.AdsManager;
import com.melrelio.domain.repository.UserRepository;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileMenuStateHolder_Factory_Impl implements ProfileMenuStateHolder.Factory {
  public final ProfileMenuStateHolder_Factory delegateFactory;

  public ProfileMenuStateHolder_Factory_Impl(ProfileMenuStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileMenuStateHolder create(CoroutineScope scope) {
    // Both providers are queried again on every create() call. Two holders therefore share a
    // repository or ads manager only if the provider itself returns a shared instance.
    UserRepository userRepository = delegateFactory.userRepositoryProvider.get();
    AdsManager adsManager = delegateFactory.adsManagerProvider.get();
    return new ProfileMenuStateHolder(scope, userRepository, adsManager);
  }

  public static Provider<ProfileMenuStateHolder.Factory> create(ProfileMenuStateHolder_Factory delegateFactory) {
    // InstanceFactory wraps this one Impl, so every get() on the returned provider yields the same
    // factory object.
    return InstanceFactory.create(new ProfileMenuStateHolder_Factory_Impl(delegateFactory));
  }
}
