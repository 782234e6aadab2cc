/*
 * Builds an AvatarViewModel per get() from an AvatarStateHolder.Factory and an
 * AvatarSubmitStateEmitter.Factory, so the view model receives factories that need a scope rather
 * than ready holders or emitters.
 */
package com.melrelio.android.screen.authentication.signUp.avatar;

import javax.inject.Provider;

public final class AvatarViewModel_Factory implements Provider {
  public final Provider<AvatarStateHolder.Factory> avatarStateHolderFactoryProvider;

  public final Provider<AvatarSubmitStateEmitter.Factory> avatarSubmitStateEmitterFactoryProvider;

  public AvatarViewModel_Factory(
      Provider<AvatarStateHolder.Factory> avatarStateHolderFactoryProvider,
      Provider<AvatarSubmitStateEmitter.Factory> avatarSubmitStateEmitterFactoryProvider) {
    this.avatarStateHolderFactoryProvider = avatarStateHolderFactoryProvider;
    this.avatarSubmitStateEmitterFactoryProvider = avatarSubmitStateEmitterFactoryProvider;
  }

  @Override
  public Object get() {
    // Arguments follow constructor order, state holder factory before emitter factory, and both
    // providers are queried on every call.
    return new AvatarViewModel(avatarStateHolderFactoryProvider.get(), avatarSubmitStateEmitterFactoryProvider.get());
  }
}
