/*
 * Copies a user target model's coordinates and skill game radius into the user target view state.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.state.UserTargetViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.UserTargetModel

class UserTargetMapper(
) : Mapper<UserTargetModel, UserTargetViewState> {

    override fun map(from: UserTargetModel): UserTargetViewState {
        // The model's coordinates are assigned directly, with no conversion to another type.
        return UserTargetViewState(
            coordinatesViewState = from.coordinates,
            skillGameRadiusX = from.skillGameRadiusX
        )
    }
}
