/*
 * Exposes the account-details submit status, taken out of the shared sign-up state, as a state of
 * its own. The account details screen binds its submit view to it. The view model creates it
 * through Factory, passing in its state holder and scope.
 */
package com.melrelio.android.screen.authentication.signUp.account_details

import com.melrelio.android.screen.authentication.signUp.SignUpStateHolder
import com.melrelio.android.screen.authentication.signUp.submit.SubmitState
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.toState

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AccountDetailsSubmitStateEmitter @AssistedInject constructor(
    @Assisted signUpStateHolder: SignUpStateHolder,
    @Assisted private val scope: CoroutineScope
) {
    /**
     * Starts eagerly with the holder's current submit state as the initial value, so state has a
     * value before anything collects it. Equal consecutive values are not emitted again.
     */
    val state: State<SubmitState> = signUpStateHolder.state
        .map { it.accountDetailsSubmitState }
        .stateIn(
            scope,
            started = SharingStarted.Eagerly,
            signUpStateHolder.state.value.accountDetailsSubmitState
        )
        .toState(scope, this::class.java.simpleName)

    @AssistedFactory
    interface Factory {
        fun create(
            signUpStateHolder: SignUpStateHolder,
            scope: CoroutineScope
        ): AccountDetailsSubmitStateEmitter
    }
}
