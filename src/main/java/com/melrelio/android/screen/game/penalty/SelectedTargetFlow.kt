/*
 * Maps each emitted target selection to its last selected target, giving collectors nullable
 * normalized coordinates.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.android.screen.game.widget.goal.TargetSelectionCoordinates
import com.melrelio.domain.values.NormalizedCoordinates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SelectedTargetFlow(
    private val upstream: Flow<TargetSelectionCoordinates>
) : Flow<NormalizedCoordinates?> by upstream.map({
    it.lastSelectedTarget
})
