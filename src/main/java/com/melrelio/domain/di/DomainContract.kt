/*
 * Declares everything the domain layer offers to the rest of the app: repositories for events,
 * users, stream, chat, games, leaderboard and purchases, and interactors for single use cases such
 * as joining a game, scoring, abilities, scouting and billing. It extends SharedContract, so an
 * implementation must supply those members as well. DomainComponent is the abstract class that
 * implements it. All entries but one are read-only properties; isExtraLifeEnabledInteractor is a
 * function, which leaves an implementation free to build a new instance on each call.
 */
package com.melrelio.domain.di

import com.melrelio.domain.interactor.EventDetailInteractor
import com.melrelio.domain.interactor.GameStateOfEventInteractor
import com.melrelio.domain.interactor.GoogleSignInInteractor
import com.melrelio.domain.interactor.IsExtraLifeEnabledInteractor
import com.melrelio.domain.interactor.RemoveLocalInactiveGamesInteractor
import com.melrelio.domain.interactor.UseExtraLifeInteractor
import com.melrelio.domain.interactor.billing.AdProductsInteractor
import com.melrelio.domain.interactor.billing.InAppProductsInteractor
import com.melrelio.domain.interactor.cards.GetCardDetailInteractor
import com.melrelio.domain.interactor.game.CurrentGameInteractor
import com.melrelio.domain.interactor.game.GameEndInteractor
import com.melrelio.domain.interactor.game.GameEndUpdateWasShownInteractor
import com.melrelio.domain.interactor.game.GameProcessingInteractor
import com.melrelio.domain.interactor.game.JoinGameInteractor
import com.melrelio.domain.interactor.game.PointsFromMatrixInteractor
import com.melrelio.domain.interactor.game.abilities.ActivateGameAbilityInteractor
import com.melrelio.domain.interactor.game.abilities.DisplayGameAbilitiesInteractor
import com.melrelio.domain.interactor.game.abilities.GameAbilitiesAvailabilityInteractor
import com.melrelio.domain.interactor.game.abilities.SkillGameConfigInteractor
import com.melrelio.domain.interactor.game.rivals.JoinTeamInteractor
import com.melrelio.domain.interactor.game.score.GameScoreInteractor
import com.melrelio.domain.interactor.game.scouting.PlaylistForGameStatusInteractor
import com.melrelio.domain.interactor.game.scouting.ScoutingRoomsInteractor
import com.melrelio.domain.interactor.game.scouting.ScoutingUpcomingGamesWithCardInteractor
import com.melrelio.domain.interactor.game.targets.GameTargetsInteractor
import com.melrelio.domain.interactor.goalkeepers.GoalkeepersInteractor
import com.melrelio.domain.interactor.user.FansOfUserInteractor
import com.melrelio.domain.interactor.user.LiveCoinsOfUserInteractor
import com.melrelio.domain.repository.ChatRepository
import com.melrelio.domain.repository.EventsRepository
import com.melrelio.domain.repository.LeaderboardRepository
import com.melrelio.domain.repository.StreamRepository
import com.melrelio.domain.repository.UserRepository
import com.melrelio.domain.repository.billing.PurchasesRepository
import com.melrelio.domain.repository.game.GameRepository
import com.melrelio.tools.di.SharedContract

/** Domain component API contract. */
interface DomainContract : SharedContract {
    val eventsRepository: EventsRepository
    val userRepository: UserRepository
    val streamRepository: StreamRepository
    val chatRepository: ChatRepository
    val gameRepository: GameRepository
    val leaderboardRepository: LeaderboardRepository
    val purchasesRepository: PurchasesRepository
    val googleSignInInteractor: GoogleSignInInteractor
    val eventDetailInteractor: EventDetailInteractor
    /**
     * Game lifecycle interactors: joining, ending, recording whether the game end was shown, and
     * the current game.
     */
    val joinGameInteractor: JoinGameInteractor
    val gameEndInteractor: GameEndInteractor
    val gameEndUpdateWasShownInteractor : GameEndUpdateWasShownInteractor
    val currentGameInteractor: CurrentGameInteractor
    val gameStateOfEventInteractor: GameStateOfEventInteractor
    val pointsFromMatrixInteractor: PointsFromMatrixInteractor
    /**
     * Billing interactors for in-app and ad products sit beside purchasesRepository rather than
     * replacing it.
     */
    val inAppProductsInteractor: InAppProductsInteractor
    val adProductsInteractor: AdProductsInteractor
    val gameScoreInteractor: GameScoreInteractor
    /**
     * Extra-life entries: using one, and checking whether the feature is enabled.
     */
    val useExtraLifeInteractor: UseExtraLifeInteractor
    /**
     * Declared as a function, unlike its neighbours, so callers must invoke it rather than read it
     * as a property.
     */
    fun isExtraLifeEnabledInteractor() : IsExtraLifeEnabledInteractor
    val removeLocalInactiveGamesInteractor: RemoveLocalInactiveGamesInteractor
    val liveCoinsOfUserInteractor: LiveCoinsOfUserInteractor
    /**
     * Ability interactors cover activation, skill game configuration, display and availability.
     */
    val activateGameAbilityInteractor: ActivateGameAbilityInteractor
    val skillGameConfigInteractor: SkillGameConfigInteractor
    val displayGameAbilitiesInteractor: DisplayGameAbilitiesInteractor
    val gameAbilitiesAvailabilityInteractor: GameAbilitiesAvailabilityInteractor
    val gameProcessingInteractor: GameProcessingInteractor
    val gameTargetsInteractor: GameTargetsInteractor
    /**
     * User counters are exposed as interactors: fans here, and live coins above.
     */
    val fansOfUserInteractor : FansOfUserInteractor
    val joinTeamInteractor : JoinTeamInteractor
    val cardDetailInteractor : GetCardDetailInteractor
    val goalkeepersInteractor : GoalkeepersInteractor
    /**
     * Scouting interactors: rooms, upcoming games with their cards, and the playlist for a game
     * status.
     */
    val scoutingRoomsInteractor : ScoutingRoomsInteractor
    val scoutingGamesWithCardsInteractor : ScoutingUpcomingGamesWithCardInteractor
    val playlistForGameStatusInteractor : PlaylistForGameStatusInteractor
}
