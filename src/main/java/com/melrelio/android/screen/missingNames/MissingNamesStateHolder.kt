/*
 * Keeps the names form's state and turns each action into a new copy of it. A name change stores
 * the raw text together with its validation result. Submit marks the request in progress, then a
 * coroutine in the view model scope sends both names to the user repository and records either
 * success or the returned error. The state is exposed for the view to observe.
 */
package com.melrelio.android.screen.missingNames

import androidx.lifecycle.viewModelScope
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.android.shared.RequestStatus
import com.melrelio.android.shared.nameValidation
import com.melrelio.domain.Either
import com.melrelio.domain.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MissingNamesStateHolder(private val repository: UserRepository) : MelreLioViewModel(),
    ActionConsumer<MissingNamesAction> {

    /**
     * Only this class writes the flow, while outside code gets the read-only State wrapper bound
     * to viewModelScope.
     */
    private val _state = MutableStateFlow(MissingNamesState())
    val state: State<MissingNamesState> = State(_state, viewModelScope)

    override fun onAction(action: MissingNamesAction) {
        when (action) {
            is MissingNamesAction.FirstNameChanged -> {
                // Errors are recomputed from the new text on every change, and the text is stored
                // even when it is invalid.
                val validation = action.value.nameValidation()
                val personalDetailsState = this._state.value.personalDetailsState
                _state.value = this._state.value.copy(
                    personalDetailsState = personalDetailsState.copy(
                        firstName = action.value,
                        firstNameErrors = validation
                    )
                )
            }
            MissingNamesAction.Submit -> {
                // Progress is set synchronously before the launch, so the view sees it at once.
                _state.value = _state.value.copy(requestStatus = RequestStatus.Progress)
                viewModelScope.launch {
                    // The names are read when the coroutine runs rather than captured at submit,
                    // and validation errors do not block this call.
                    val result = repository.updateUserNames(
                        firstName = _state.value.personalDetailsState.firstName,
                        lastName = _state.value.personalDetailsState.lastName
                    )
                    when (result) {
                        is Either.Value -> {
                            _state.value =
                                _state.value.copy(requestStatus = RequestStatus.Success(Unit))
                        }
                        is Either.Error -> {
                            _state.value =
                                _state.value.copy(requestStatus = RequestStatus.Fail(result.error))
                        }
                    }
                }
            }
            is MissingNamesAction.LastNameChanged -> {
                val validation = action.value.nameValidation()
                val personalDetailsState = this._state.value.personalDetailsState
                _state.value = this._state.value.copy(
                    personalDetailsState = personalDetailsState.copy(
                        lastName = action.value,
                        lastNameErrors = validation
                    )
                )
            }
        }
    }
}
