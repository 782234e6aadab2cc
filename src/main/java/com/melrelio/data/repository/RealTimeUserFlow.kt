/*
 * Passes real-time user updates from an upstream flow through, writing each successful value's
 * coins and chat-ban flag into the cached user row on the IO dispatcher first. Upstream errors and
 * any error result from the store step both come out as AppError.LoginRequired, and nothing is
 * written until the flow is collected.
 */
package com.melrelio.data.repository

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.RealTimeUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RealTimeUserFlow(
    private val flow: Flow<Either<AppError.LoginRequired, RealTimeUserModel>>,
    private val repository: UserRepositoryImpl,
) : Flow<Either<AppError.LoginRequired, RealTimeUserModel>> by flow.map(
    transform = { realTimeEither ->
        val stored = when (realTimeEither) {
            is Either.Error -> realTimeEither
            is Either.Value -> { // Save real time user to the cache
                URLWhitelist.either {
                    // The update finishes before the value is emitted, so readers of the cache see
                    // it first.
                    withContext(Dispatchers.IO) {
                        repository.database.userQueries
                            .updateRealTime(
                                coins = realTimeEither.value.coins,
                                bannedFromChat = realTimeEither.value.bannedFromChat,
                            )
                    }
                    realTimeEither.value
                }
            }
        }
        // Any failure is reported as a required login
        when (stored) {
            is Either.Error -> Either.Error(AppError.LoginRequired)
            is Either.Value -> stored
        }
    },
)
