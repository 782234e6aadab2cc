/*
 * Converts a user-target domain model into its view state by copying its coordinates and radius
 * unchanged.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.UserTargetModel

class UserTargetMapper : Mapper<UserTargetModel, UserTargetViewState> {

  override fun map(from: UserTargetModel): UserTargetViewState =
    UserTargetViewState(from.coordinates, from.skillGameRadiusX)
}
