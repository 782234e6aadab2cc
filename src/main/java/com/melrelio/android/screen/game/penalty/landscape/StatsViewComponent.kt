/*
 * A scoped view component for the stats header that takes penalty view states and the stats header
 * binding and adds no members of its own.
 */
package com.melrelio.android.screen.game.penalty.landscape

import com.melrelio.android.databinding.CompGameStatsHeaderBinding
import com.melrelio.android.screen.common.ScopedViewComponent
import com.melrelio.android.screen.game.penalty.PenaltyViewState

class StatsViewComponent(
    binding: CompGameStatsHeaderBinding
) : ScopedViewComponent<PenaltyViewState, CompGameStatsHeaderBinding>(binding)
