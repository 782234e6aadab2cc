/*
 * Gathers every data source the domain layer reads from into one dependency holder: network API
 * sources, local database sources and realtime subscription sources. Implementations supply each
 * instance as a property, so code that needs a source asks the contract for it rather than
 * building it. The properties are read-only vals, so the contract exposes no way to replace a
 * source once it is supplied.
 */
package com.melrelio.domain.di

import com.melrelio.domain.dataSource.apiDataSource.AuthApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.EventsApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.GameApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.GameScoreApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.GoalkeepersApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.LeaderboardApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.MediaApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.PenaltyPointsLocalDataSource
import com.melrelio.domain.dataSource.apiDataSource.ProductsApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.PurchasesApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.RivalsApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.ScoutingApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.StreamApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.UserApiDataSource
import com.melrelio.domain.dataSource.localDataSource.GameLocalDataSource
import com.melrelio.domain.dataSource.localDataSource.GameScoreLocalDataSource
import com.melrelio.domain.dataSource.localDataSource.GameTargetLocalDataSource
import com.melrelio.domain.dataSource.localDataSource.UserLocalDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.ChatRealtimeDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.PlaylistRealtimeDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.ScoutingRealtimeDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.UserRealtimeDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.VenueRealtimeDataSource

/** Contract holder for datasources. */
interface DataSourceContract {
    /**
     * Remote API sources for sign-in and user data; userDbDataSource below is the local cache for
     * the signed-in user.
     */
    val authDataSource: AuthApiDataSource
    val userDataSource: UserApiDataSource
    val eventsDataSourceApi: EventsApiDataSource
    /**
     * Local user store whose writes return Either, and whose fans and extra lives Flows emit zero
     * while no user is stored.
     */
    val userDbDataSource: UserLocalDataSource
    /**
     * Chat messages arrive as Flow emissions of the latest limit messages of an event.
     */
    val chatDataSource: ChatRealtimeDataSource
    val mediaDataSource: MediaApiDataSource
    /**
     * Realtime venue state is keyed by venue code and event id, while subscriber count uses the
     * venue code alone.
     */
    val venueRealtimeDataSource: VenueRealtimeDataSource
    val gameDataSource: GameApiDataSource
    /**
     * Game data comes from one API source and two local ones, one for games and one for per-round
     * targets.
     */
    val gameDbDataSource : GameLocalDataSource
    val gameTargetDbDataSource : GameTargetLocalDataSource
    val purchasesSource : PurchasesApiDataSource
    val penaltyPointsSource : PenaltyPointsLocalDataSource
    val leaderboardSource : LeaderboardApiDataSource
    val streamDataSource : StreamApiDataSource
    /**
     * Scores likewise have an API source and a local source.
     */
    val gameScoreApiDataSource : GameScoreApiDataSource
    val gameScoreDbDataSource : GameScoreLocalDataSource
    val productApiDataSource : ProductsApiDataSource
    val rivalsApiDataSource : RivalsApiDataSource
    val goalkeepersApiDataSource : GoalkeepersApiDataSource
    val scoutingApiDataSource : ScoutingApiDataSource
    /**
     * The realtime user source is looked up by Firestore id, unlike the local user store, which
     * holds only the current user.
     */
    val userRealtimeDataSource : UserRealtimeDataSource
    val scoutingRealtimeDataSource : ScoutingRealtimeDataSource
    /**
     * The playlist source returns once per call rather than as a Flow.
     */
    val playlistRealtimeDataSource : PlaylistRealtimeDataSource
}
