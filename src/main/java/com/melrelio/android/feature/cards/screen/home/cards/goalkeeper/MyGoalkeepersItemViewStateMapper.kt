/*
 * Turns a domain goalkeeper into its row view state. The level picks one tint, which is passed to
 * every card's view state and also stored on the row. The flag and name fields are copied into the
 * nested info.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper

import com.melrelio.android.feature.cards.ui.viewState.GoalkeeperCardTint
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.goalkeeper.GoalkeeperLevel
import com.melrelio.domain.model.goalkeeper.GoalkeeperModel

class MyGoalkeepersItemViewStateMapper : Mapper<GoalkeeperModel, MyGoalkeepersItemViewState> {

    private val goalkeeperViewStateMapper = GoalkeeperInfoViewStateMapper()
    private val goalkeeperCardViewStateMapper = GoalkeeperCardViewStateMapper()

    override fun map(from: GoalkeeperModel): MyGoalkeepersItemViewState {
        // This when is an expression with no else branch, so a new GoalkeeperLevel entry will not
        // compile until it gets a tint here.
        val tint = when (from.level) {
            GoalkeeperLevel.TALENT -> GoalkeeperCardTint.TALENT
            GoalkeeperLevel.PRO -> GoalkeeperCardTint.PRO
            GoalkeeperLevel.HERO -> GoalkeeperCardTint.HERO
            GoalkeeperLevel.WORLD_CLASS -> GoalkeeperCardTint.WORLD_CLASS
            GoalkeeperLevel.LEGEND -> GoalkeeperCardTint.LEGEND
        }
        // The card mapper's result is invoked at once with the row's tint, so every card shares it
        // and keeps the model's order; no cards gives an empty list.
        val cards = from.cards.map { goalkeeperCardViewStateMapper.map(it).invoke(tint) }

        return MyGoalkeepersItemViewState(
            goalkeeperId = from.id,
            cards = cards,
            goalkeeperInfo = MyGoalkeepersItemViewState.GoalkeeperInfoViewState(
                flagUrl = from.flagUrl,
                firstName = from.firstName,
                lastName = from.lastName
            ),
            cardTint = tint,
            backgroundUrl = from.backgroundUrl
        )
    }
}
