package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.domain.Either
import kotlinx.coroutines.flow.FlowCollector

// Forwards values only while no join request is in progress
internal class ContentLoadingFilterCollector<T : Either<*, *>>(
    private val collector: FlowCollector<T>,
    private val holder: ScoutingIntroStateHolder
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Because && short-circuits, a value that arrives mid-join is dropped rather than queued,
        // and it is never re-emitted later.
        holder._state.value.joinGameRequestStatus.isProgress() && return
        collector.emit(value)
    }
}
