/*
 * Copies a goalkeeper model's flag URL and names one-to-one into the info view state, with no
 * formatting or defaults.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.goalkeeper.GoalkeeperModel

class GoalkeeperInfoViewStateMapper: Mapper<GoalkeeperModel, MyGoalkeepersItemViewState.GoalkeeperInfoViewState> {

    override fun map(from: GoalkeeperModel): MyGoalkeepersItemViewState.GoalkeeperInfoViewState = from.run {
        MyGoalkeepersItemViewState.GoalkeeperInfoViewState(
            flagUrl =  flagUrl,
            firstName =  firstName,
            lastName = lastName
        )
    }

}
