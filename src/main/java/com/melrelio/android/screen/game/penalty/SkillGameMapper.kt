/*
 * Maps a skill game's coordinates model into its view state by passing the player's target and
 * then the radius as positional arguments.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.SkillGameRadiusCoordinatesModel

class SkillGameMapper: Mapper<SkillGameRadiusCoordinatesModel, SkillGameViewState> {
    override fun map(from: SkillGameRadiusCoordinatesModel): SkillGameViewState {
        // The coordinates carry over unchanged.
        return SkillGameViewState(
            from.playerTarget,
            from.playerRadius
        )
    }
}
