/*
 * Finds locally stored games that are no longer live and deletes them from local storage. Each
 * stored game's venue is looked up concurrently inside one coroutineScope. Each lookup yields the
 * game id if the game is inactive, or null if it is not. The ids are then collected and removed in
 * a single delete call.
 */
package com.melrelio.domain.interactor

import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.localDataSource.GameLocalDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.VenueRealtimeDataSource
import com.melrelio.domain.value
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class RemoveLocalInactiveGamesInteractorImpl(
    private val gameLocalDataSource: GameLocalDataSource,
    private val venueRealtimeDataSource: VenueRealtimeDataSource,
) : RemoveLocalInactiveGamesInteractor {
    override suspend fun removeInactiveGames() {
        coroutineScope {
            // A game is inactive when its venue can't be loaded or no longer runs it as the current game
            val inactiveGamesIdsDeferred = gameLocalDataSource.games().map { identifiers ->
                async {
                    val result = venueRealtimeDataSource.venue(identifiers.venueCode, identifiers.eventId)
                    when (result) {
                        is Either.Error -> {
                            // When the error has no cause, a Throwable is built from its message,
                            // so the crash report and the log still get a throwable.
                            CrashReporter.instance.reportNonFatal(result.error.cause ?: Throwable(result.error.message))
                            Logger.instance.e(
                                throwable = result.error.cause ?: Throwable(result.error.message),
                                message = result.error.message
                            )
                        }
                        is Either.Value -> Unit
                    }
                    val value = result.value()

                    // A null value, or a venue whose current game is missing or different, marks
                    // the id inactive. For example, stored game 7 at a venue whose current game is
                    // 9 returns 7.
                    if (value == null || value.currentGame?.id != identifiers.id) {
                        identifiers.id
                    } else {
                        null
                    }
                }
            }

            // awaitAll waits for every lookup. If one throws, the scope fails and nothing is
            // deleted.
            val inactiveGamesIds = inactiveGamesIdsDeferred.awaitAll().filterNotNull()

            // With no inactive ids, both the delete call and the log line are skipped.
            if (inactiveGamesIds.isEmpty()) {
                return@coroutineScope
            }

            gameLocalDataSource.deleteGames(inactiveGamesIds)
            Logger.instance.i("Games [${inactiveGamesIds.joinToString()}] were removed from the local storage.")
        }
    }
}
