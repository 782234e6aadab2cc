/*
 * Exposes the upstream GameModel stream as view states by passing each emitted model through
 * holder.gameMapper's map.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.model.GameModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CurrentGameViewStateFlow(
    private val upstream: Flow<GameModel>,
    private val holder: PenaltyStateHolder
) : Flow<CurrentGameViewState> by upstream.map(holder.gameMapper::map)
