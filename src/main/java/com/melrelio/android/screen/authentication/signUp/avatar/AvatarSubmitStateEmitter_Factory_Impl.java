/*
 * Implements AvatarSubmitStateEmitter.Factory, turning a caller-provided AvatarStateHolder and
 * CoroutineScope into a new emitter on each create(); nothing comes from the delegate.
 */
package com.melrelio.android.screen.authentication.signUp.avatar;

import dagger.internal.InstanceFactory;
import java.util.Objects;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class AvatarSubmitStateEmitter_Factory_Impl implements AvatarSubmitStateEmitter.Factory {
  public final AvatarSubmitStateEmitter_Factory delegateFactory;

  public AvatarSubmitStateEmitter_Factory_Impl(AvatarSubmitStateEmitter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AvatarSubmitStateEmitter create(AvatarStateHolder avatarStateHolder, CoroutineScope scope) {
    // Fails with NullPointerException when the Impl holds a null delegate; the holder and scope
    // pass through unchecked.
    Objects.requireNonNull(delegateFactory);
    return new AvatarSubmitStateEmitter(avatarStateHolder, scope);
  }

  /**
   * Each get() on the result returns the same Impl.
   */
  public static Provider<AvatarSubmitStateEmitter.Factory> create(AvatarSubmitStateEmitter_Factory delegateFactory) {
    return InstanceFactory.create(new AvatarSubmitStateEmitter_Factory_Impl(delegateFactory));
  }
}
