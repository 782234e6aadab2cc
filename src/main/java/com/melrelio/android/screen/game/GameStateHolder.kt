/*
 * View model for the game screen. It creates a scoped component on viewModelScope and exposes the
 * stream, chat, event detail and penalty holders from it, both directly and as action consumers.
 * Screen properties asking for full-sensor orientation are published through a conflated channel,
 * so a late subscriber still gets the latest value. It also derives a flow of live-tagged event
 * details, and once the first one arrives it initialises the penalty holder with that event.
 */
package com.melrelio.android.screen.game

import android.content.pm.ActivityInfo

import androidx.lifecycle.viewModelScope

import com.melrelio.android.di.component.GameStateHolderComponent
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.view.event.EventDetailViewState
import com.melrelio.android.screen.game.chat.ChatAction
import com.melrelio.android.screen.game.chat.ChatStateHolder
import com.melrelio.android.screen.game.eventDetail.EventDetailAction
import com.melrelio.android.screen.game.eventDetail.EventDetailStateHolder
import com.melrelio.android.screen.game.penalty.PenaltyAction
import com.melrelio.android.screen.game.penalty.PenaltyStateHolder
import com.melrelio.android.screen.game.stream.StreamAction
import com.melrelio.android.screen.game.stream.StreamStateHolder
import com.melrelio.android.screen.main.ScreenProperties

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GameStateHolder(
    factory: GameStateHolderComponent.Factory
) : MelreLioViewModel() {
    val screenState: ConflatedBroadcastChannel<ScreenProperties>
    /**
     * The four holder properties below read from this component, so they must stay after this line
     * because Kotlin runs property initializers in declaration order.
     */
    val viewModelComponent: GameStateHolderComponent = factory.create(viewModelScope)
    val streamStateHolder: StreamStateHolder = viewModelComponent.streamStateHolder
    val chatStateHolder: ChatStateHolder = viewModelComponent.chatStateHolder
    val eventDetailStateHolder: EventDetailStateHolder = viewModelComponent.eventDetailStateHolder
    val penaltyStateHolder: PenaltyStateHolder = viewModelComponent.penaltyStateHolder

    /**
     * Each holder is exposed again with the narrower ActionConsumer type, so callers can send it
     * actions without getting the rest of its API.
     */
    val streamActionConsumer: ActionConsumer<StreamAction> = streamStateHolder
    val chatActionConsumer: ActionConsumer<ChatAction> = chatStateHolder
    val penaltyActionConsumer: ActionConsumer<PenaltyAction> = penaltyStateHolder
    val eventDetailActionConsumer: ActionConsumer<EventDetailAction> = eventDetailStateHolder

    val liveEventStateFlow: Flow<EventDetailViewState>

    init {
        screenState = ConflatedBroadcastChannel(
            ScreenProperties(screenOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
        )
        // Null details and details without the live tag are dropped, so the flow emits only live
        // events.
        liveEventStateFlow =
            eventDetailStateHolder.state
                .map { it.detail }
                .filterNotNull()
                .filter { it.hasLiveTag() }

        // The penalty game starts from the first event that carries the live tag
        viewModelScope.launch {
            // first() suspends until a live detail appears and then stops collecting, so
            // InitPenalty is sent at most once, and not at all if the scope is cancelled before
            // that.
            val event = liveEventStateFlow.first()
            penaltyActionConsumer.onAction(PenaltyAction.InitPenalty(event))
        }
    }
}
