/*
 * Converts skill game radius coordinates into the skill game view state, passing the player target
 * and player radius through.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.state.SkillGameViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.SkillGameRadiusCoordinatesModel

class SkillGameMapper(
) : Mapper<SkillGameRadiusCoordinatesModel, SkillGameViewState> {

    override fun map(from: SkillGameRadiusCoordinatesModel): SkillGameViewState {
        // The player radius is stored as radiusX with no scaling or conversion.
        return SkillGameViewState(
            targetCoordinates = from.playerTarget,
            radiusX = from.playerRadius
        )
    }
}
