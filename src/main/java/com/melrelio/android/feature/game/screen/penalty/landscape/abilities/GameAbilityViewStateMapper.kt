/*
 * Turns a domain ability and its active and enabled flags into a deferred builder. Given the
 * in-progress flag, the builder creates the view state subclass that matches the ability's type.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.abilities

import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.CaffeineViewState
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.GameAbilityItemViewState
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.NitrateViewState
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.PrePumpViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.domain.model.game.abilities.GameAbilityWithStateModel

/**
 * Produces a function instead of a view state because whether the ability is being activated is
 * supplied later by the caller.
 */
class GameAbilityViewStateMapper :
    Mapper<GameAbilityWithStateModel, (Boolean) -> GameAbilityItemViewState.Content> {

    /**
     * The returned lambda captures from and builds a new view state on each call. For example, a
     * NITRATE ability invoked with true gives a NitrateViewState whose inProgress is true, with
     * id, isActive, price and isEnabled copied from the model. The when is used as a value, so it
     * must cover every GameAbilityType, and any new type needs a branch here.
     */
    override fun map(from: GameAbilityWithStateModel): (Boolean) -> GameAbilityItemViewState.Content {
        return { inProgress ->
            with(from.ability) {
                when (type) {
                    GameAbilityType.PRE_PUMP -> PrePumpViewState(id, from.isActive, price, from.isEnabled, inProgress)
                    GameAbilityType.NITRATE -> NitrateViewState(id, from.isActive, price, from.isEnabled, inProgress)
                    GameAbilityType.CAFFEINE -> CaffeineViewState(id, from.isActive, price, from.isEnabled, inProgress)
                }
            }
        }
    }
}
