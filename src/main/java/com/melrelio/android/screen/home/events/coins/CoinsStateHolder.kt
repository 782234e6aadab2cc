package com.melrelio.android.screen.home.events.coins

import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.domain.Either
import com.melrelio.domain.repository.UserRepository
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class CoinsStateHolder @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    private val userRepository: UserRepository,
) : ActionConsumer<CoinsAction> {

    private val _state = MutableStateFlow(CoinsViewState())
    val state: State<CoinsViewState> = State(_state, scope)

    /**
     * Collection starts as soon as the holder is built, so the view never has to ask for it.
     */
    init {
        onAction(CoinsAction.FetchCoins)
    }

    override fun onAction(action: CoinsAction) {
        Logger.instance.v("Action: $action", null)
        CrashReporter.instance.log("Action: $action")
        // Each action gets its own coroutine. A second FetchCoins starts another collector and
        // does not cancel the first.
        scope.launch {
            when (action) {
                CoinsAction.FetchCoins -> {
                    userRepository.getUserFlow()
                        // Errors pass through; values without a user are skipped
                        .mapNotNull { either ->
                            when (either) {
                                is Either.Value -> {
                                    // A null value, user or coins count becomes null and is
                                    // dropped, so the last coins value stays.
                                    either.value?.user?.coins?.let { Either.Value(it) }
                                }

                                is Either.Error -> either
                            }
                        }
                        .collect { either ->
                            when (either) {
                                is Either.Value -> _state.value = _state.value.copy(coins = either.value)
                                // The flow's only error, missing names, is HomeFragment's to
                                // route as it comes. Kept in this state, it was shown only once
                                // the events tab started again, after the names were given, and
                                // sent the user back to the missing-names screen.
                                is Either.Error -> Unit
                            }
                        }
                }
                // Clearing the error after it is shown keeps later renders from showing it again.
                CoinsAction.ConsumeError -> _state.value = _state.value.copy(apiError = null)
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(scope: CoroutineScope): CoinsStateHolder
    }
}
