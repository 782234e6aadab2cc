package com.melrelio.android.screen.authentication.signUp.personal_details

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

class PersonalDetailsSubmitStateEmitter @AssistedInject constructor(
    @Assisted stateHolder: SignUpStateHolder,
    @Assisted scope: CoroutineScope
) {
    /**
     * The personal details step's submit state, kept while the scope lasts.
     */
    val state: State<SubmitState> = stateHolder.state
        .map { it.personalDetailsSubmitState }
        .stateIn(scope, SharingStarted.Eagerly, stateHolder.state.value.personalDetailsSubmitState)
        .toState(scope, PersonalDetailsSubmitStateEmitter::class.java.simpleName)

    @AssistedFactory
    interface Factory {
        fun create(stateHolder: SignUpStateHolder, scope: CoroutineScope): PersonalDetailsSubmitStateEmitter
    }
}
