/*
 * View model for the card-detail screen. It seeds its state with coins and fans and fetches the
 * card as soon as it is created. The body then moves from loading to either an error or mapped
 * content. The fragment reads state and sends actions back through onAction.
 */
package com.melrelio.android.feature.cards.screen.home.cardDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrelio.android.feature.cards.screen.home.cardDetail.view.CardDetailBodyViewStateMapper
import com.melrelio.android.feature.cards.screen.home.cardDetail.view.CardDetailViewState
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.domain.Either
import com.melrelio.domain.interactor.cards.GetCardDetailInteractor
import com.melrelio.tools.logger.Logger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CardDetailStateHolder(
    private val cardId: Long,
    private val coins: Int,
    private val fans: Int,
    private val getCardDetailInteractor: GetCardDetailInteractor,
    private val bodyMapper: CardDetailBodyViewStateMapper,
) : ViewModel(), StateHolder<CardDetailAction> {

    /**
     * Coins and fans come from the navigation arguments and are never changed here; only body is
     * replaced.
     */
    private val _state = MutableStateFlow(
        CardDetailViewState(
            liveCoins = coins,
            fans = fans,
        )
    )

    override val state = State(_state, viewModelScope)

    /**
     * Fetching in init starts the request as soon as the holder exists, without the view sending
     * an action.
     */
    init {
        onAction(CardDetailAction.FetchCardDetail(cardId))
    }

    override fun onAction(action: CardDetailAction) {
        Logger.v("Action: $action")
        when (action) {
            is CardDetailAction.FetchCardDetail -> {
                // Each fetch launches its own coroutine and earlier ones are not cancelled, so
                // when fetches overlap, the last one to finish sets the body.
                viewModelScope.launch {
                    // Loading is set before the call, so a refetch also replaces any earlier error
                    // or content.
                    _state.value = _state.value.copy(
                        body = CardDetailViewState.BodyViewState.Loading
                    )
                    when (val either = getCardDetailInteractor.getCardDetail(action.id)) {
                        is Either.Error -> {
                            _state.value = _state.value.copy(
                                body = CardDetailViewState.BodyViewState.Error(
                                    cardId = action.id,
                                    error = either.error,
                                )
                            )
                        }
                        is Either.Value -> {
                            // A null value ends the coroutine without updating state, which leaves
                            // the body at Loading.
                            _state.value = _state.value.copy(
                                body = bodyMapper.map(either.value ?: return@launch)
                            )
                        }
                    }
                }
            }
        }
    }

    interface Factory {
        fun create(cardId: Long, coins: Int, fans: Int): CardDetailStateHolder
    }
}
