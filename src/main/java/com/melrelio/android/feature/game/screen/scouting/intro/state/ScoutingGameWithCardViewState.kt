/*
 * Pairs an upcoming scouting game with its card and progress view states, forming one entry of the
 * intro screen's game list.
 */
package com.melrelio.android.feature.game.screen.scouting.intro.state

import com.melrelio.android.feature.game.screen.scouting.progress.ScoutingProgressViewState
import com.melrelio.domain.model.UpcomingScoutingGameModel

data class ScoutingGameWithCardViewState(
    val game: UpcomingScoutingGameModel,
    val card: ScoutingCardViewState,
    val progress: ScoutingProgressViewState
)
