/*
 * Holds the state shared by the sign-up steps. It has one state holder and two submit-state
 * emitters built from it. All of them run in the view model's coroutine scope, so their coroutines
 * are cancelled when the view model is cleared.
 */
package com.melrelio.android.screen.authentication.signUp

import androidx.lifecycle.viewModelScope

import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.authentication.signUp.account_details.AccountDetailsSubmitStateEmitter
import com.melrelio.android.screen.authentication.signUp.personal_details.PersonalDetailsSubmitStateEmitter

import dagger.assisted.AssistedInject

class SignUpViewModel @AssistedInject constructor(
    signUpStateHolderFactory: SignUpStateHolder.Factory,
    accountDetailsSubmitStateEmitterFactory: AccountDetailsSubmitStateEmitter.Factory,
    personalDetailsSubmitStateEmitterFactory: PersonalDetailsSubmitStateEmitter.Factory,
) : MelreLioViewModel() {
    val signUpStateHolder: SignUpStateHolder = signUpStateHolderFactory.create(viewModelScope)
    /**
     * Declared after signUpStateHolder on purpose. Property initializers run top to bottom, so
     * moving this line above it would pass an uninitialised (null) holder.
     */
    val accountDetailsSubmitStateEmitter = accountDetailsSubmitStateEmitterFactory.create(signUpStateHolder, viewModelScope)
    val personalDetailsSubmitStateEmitter = personalDetailsSubmitStateEmitterFactory.create(signUpStateHolder, viewModelScope)
}
