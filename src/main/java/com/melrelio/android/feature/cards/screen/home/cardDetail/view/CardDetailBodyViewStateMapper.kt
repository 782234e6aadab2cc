/*
 * Turns a scouting card model into the body state of the card detail screen. A claimed card
 * becomes a claimed body that holds the card id and its image URL. Any other claim status becomes
 * a locked body, which also carries a tint chosen from the goalkeeper level and the progress
 * computed by CardProgressMapper. Both branches format the goalkeeper's contract expiry as a
 * relative future date string.
 */
package com.melrelio.android.feature.cards.screen.home.cardDetail.view

import com.melrelio.android.feature.cards.screen.home.cardDetail.view.CardDetailViewState.BodyViewState
import com.melrelio.android.feature.cards.ui.viewState.ClaimedCardViewState
import com.melrelio.android.feature.cards.ui.viewState.GoalkeeperCardTint
import com.melrelio.android.feature.cards.ui.viewState.InProgressCardViewState
import com.melrelio.android.shared.DateTimeFormatter
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.scouting.card.ScoutingCardModel
import com.melrelio.domain.model.goalkeeper.ClaimStatus
import com.melrelio.domain.model.goalkeeper.GoalkeeperLevel

class CardDetailBodyViewStateMapper(
    private val dateTimeFormatter: DateTimeFormatter
) : Mapper<ScoutingCardModel, BodyViewState> {
    /**
     * Built here rather than injected, and used only on the locked branch.
     */
    private val cardProgressMapper = CardProgressMapper()

    /**
     * Only Claimed is tested by type, so every other ClaimStatus subtype falls into the locked
     * branch.
     */
    override fun map(from: ScoutingCardModel): BodyViewState = when {
        from.claimStatus is ClaimStatus.Claimed -> {
            val expiresIn = dateTimeFormatter.relativeFutureDateFormatter(
                from.goalkeeper.contractExpiresAt
            )
            val claimedCardViewState = ClaimedCardViewState(
                from.id,
                from.cardMedia.card.publicUrl
            )
            BodyViewState.ClaimedCardDetailViewState(claimedCardViewState, expiresIn)
        }
        else -> {
            val expiresIn = dateTimeFormatter.relativeFutureDateFormatter(
                from.goalkeeper.contractExpiresAt
            )
            val inProgressCardViewState = InProgressCardViewState(
                from.id,
                when (from.goalkeeper.level) {
                    GoalkeeperLevel.TALENT -> GoalkeeperCardTint.TALENT
                    GoalkeeperLevel.PRO -> GoalkeeperCardTint.PRO
                    GoalkeeperLevel.HERO -> GoalkeeperCardTint.HERO
                    GoalkeeperLevel.WORLD_CLASS -> GoalkeeperCardTint.WORLD_CLASS
                    GoalkeeperLevel.LEGEND -> GoalkeeperCardTint.LEGEND
                },
                cardProgressMapper.map(from),
                from.cardMedia.card.publicUrl
            )
            BodyViewState.LockedCardDetailViewState(inProgressCardViewState, expiresIn)
        }
    }
}
