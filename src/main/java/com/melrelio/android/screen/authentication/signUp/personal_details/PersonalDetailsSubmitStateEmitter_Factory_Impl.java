/*
 * Adapts the empty delegate factory to the PersonalDetailsSubmitStateEmitter.Factory interface.
 * Callers pass the state holder and the coroutine scope when they create an emitter, and the
 * static create wraps one adapter in a Provider.
 */
package com.melrelio.android.screen.authentication.signUp.personal_details;

import com.melrelio.android.screen.authentication.signUp.SignUpStateHolder;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class PersonalDetailsSubmitStateEmitter_Factory_Impl implements PersonalDetailsSubmitStateEmitter.Factory {
  public final PersonalDetailsSubmitStateEmitter_Factory delegateFactory;

  public PersonalDetailsSubmitStateEmitter_Factory_Impl(
      PersonalDetailsSubmitStateEmitter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PersonalDetailsSubmitStateEmitter create(SignUpStateHolder stateHolder,
      CoroutineScope scope) {
    // Both arguments come from the caller, and the stored delegate is never read here because it
    // supplies no dependencies.
    return new PersonalDetailsSubmitStateEmitter(stateHolder, scope);
  }

  public static Provider<PersonalDetailsSubmitStateEmitter.Factory> create(PersonalDetailsSubmitStateEmitter_Factory delegateFactory) {
    // InstanceFactory returns this same adapter on every get(), so all consumers share one
    // factory.
    return InstanceFactory.create(new PersonalDetailsSubmitStateEmitter_Factory_Impl(delegateFactory));
  }
}
