/*
 * Lists, as read-only properties, the objects a data component hands out: audio playback, remote
 * config, analytics and logging, the network provider, repositories for users, events,
 * leaderboards, penalty points, time, products, purchases, stream, chat and game, and interactors
 * for venue, extra life, Google sign-in and game flow, targets, processing and scoring.
 * DataComponent implements it abstractly, so a concrete component must provide each value. The
 * interface has no methods and so sets no order of calls; consumers only read properties.
 */
package com.melrelio.data.di.component

import com.melrelio.domain.Analytics
import com.melrelio.domain.Logger
import com.melrelio.domain.interactor.ExtraLifeInteractor
import com.melrelio.domain.interactor.GoogleSignInInteractor
import com.melrelio.domain.interactor.VenueInteractor
import com.melrelio.domain.interactor.game.GameFinalTargetInteractor
import com.melrelio.domain.interactor.game.GameFlowInteractor
import com.melrelio.domain.interactor.game.GameProcessingInteractor
import com.melrelio.domain.interactor.game.GameUserTargetInteractor
import com.melrelio.domain.interactor.game.score.GameScoreInteractor
import com.melrelio.domain.media.AudioPlayer
import com.melrelio.domain.repository.ChatRepository
import com.melrelio.domain.repository.EventsRepository
import com.melrelio.domain.repository.LeaderboardRepository
import com.melrelio.domain.repository.PenaltyPointsRepository
import com.melrelio.domain.repository.ProductsRepository
import com.melrelio.domain.repository.PurchasesRepository
import com.melrelio.domain.repository.StreamRepository
import com.melrelio.domain.repository.TimeRepository
import com.melrelio.domain.repository.UserRepository
import com.melrelio.domain.repository.game.GameRepository
import com.melrelio.domain.shared.NetworkProvider
import com.melrelio.domain.shared.RemoteConfig

interface DataComponentContract {
    /**
     * The AudioPlayer type is the one ProvidesAudioPlayerFactory returns, with either the Lollipop
     * or the O implementation chosen by SDK level.
     */
    val audioPlayer: AudioPlayer

    val remoteConfig: RemoteConfig

    val analytics: Analytics

    /**
     * This is typed as the plain domain Logger; provideRemoteLogger shows how such a Logger is
     * picked from remoteLoggingEnabled, returning BugFenderLogger or the local logger.
     */
    val remoteLogger: Logger

    val userRepository: UserRepository

    val networkProvider: NetworkProvider

    val eventsRepository: EventsRepository

    val leaderboardRepository: LeaderboardRepository

    val penaltyPointsRepository: PenaltyPointsRepository

    val timeRepository: TimeRepository

    val productsRepository: ProductsRepository

    val purchasesRepository: PurchasesRepository

    val venueInteractor: VenueInteractor

    val streamRepository: StreamRepository

    val chatRepository: ChatRepository

    val extraLifeInteractor: ExtraLifeInteractor

    val googleSignInInteractor: GoogleSignInInteractor

    val gameFinalTargetInteractor: GameFinalTargetInteractor

    val gameFlowInteractor: GameFlowInteractor

    val gameUserTargetInteractor: GameUserTargetInteractor

    val gameProcessingInteractor: GameProcessingInteractor

    val gameScoreInteractor: GameScoreInteractor

    val gameRepository: GameRepository
}
