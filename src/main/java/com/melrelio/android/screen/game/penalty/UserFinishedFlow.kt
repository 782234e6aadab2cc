/*
 * Maps each emitted target selection to its userFinishedSelectingTarget flag, giving a flow of
 * booleans.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.android.screen.game.widget.goal.TargetSelectionCoordinates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserFinishedFlow(
    private val upstream: Flow<TargetSelectionCoordinates>
) : Flow<Boolean> by upstream.map({
    it.userFinishedSelectingTarget
})
