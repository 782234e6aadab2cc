package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.SkillGameRadiusCoordinatesModel

class SkillGameMapper: Mapper<SkillGameRadiusCoordinatesModel, SkillGameViewState> {
    override fun map(from: SkillGameRadiusCoordinatesModel): SkillGameViewState {
        // The coordinates carry over unchanged, and the third value is always null here.
        return SkillGameViewState(
            from.playerTarget,
            from.playerRadius,
            null
        )
    }
}
