/*
 * Builds a SignUpViewModel on each get() from factories rather than finished objects: the shown
 * implementations need a CoroutineScope for the state holder, and a SignUpStateHolder plus a scope
 * for the account-details emitter. Those objects are therefore created only when create is called
 * with them.
 */
package com.melrelio.android.screen.authentication.signUp;

import com.melrelio.android.screen.authentication.signUp.account_details.AccountDetailsSubmitStateEmitter;
import com.melrelio.android.screen.authentication.signUp.personal_details.PersonalDetailsSubmitStateEmitter;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Provider {
  public final Provider<SignUpStateHolder.Factory> signUpStateHolderFactoryProvider;

  public final Provider<AccountDetailsSubmitStateEmitter.Factory> accountDetailsSubmitStateEmitterFactoryProvider;

  public final Provider<PersonalDetailsSubmitStateEmitter.Factory> personalDetailsSubmitStateEmitterFactoryProvider;

  public SignUpViewModel_Factory(
      Provider<SignUpStateHolder.Factory> signUpStateHolderFactoryProvider,
      Provider<AccountDetailsSubmitStateEmitter.Factory> accountDetailsSubmitStateEmitterFactoryProvider,
      Provider<PersonalDetailsSubmitStateEmitter.Factory> personalDetailsSubmitStateEmitterFactoryProvider) {
    this.signUpStateHolderFactoryProvider = signUpStateHolderFactoryProvider;
    this.accountDetailsSubmitStateEmitterFactoryProvider = accountDetailsSubmitStateEmitterFactoryProvider;
    this.personalDetailsSubmitStateEmitterFactoryProvider = personalDetailsSubmitStateEmitterFactoryProvider;
  }

  @Override
  public Object get() {
    // Each provider is asked once per call, and the arguments follow the constructor's order:
    // state holder factory, account-details emitter factory, personal-details emitter factory.
    return new SignUpViewModel(signUpStateHolderFactoryProvider.get(), accountDetailsSubmitStateEmitterFactoryProvider.get(), personalDetailsSubmitStateEmitterFactoryProvider.get());
  }
}
