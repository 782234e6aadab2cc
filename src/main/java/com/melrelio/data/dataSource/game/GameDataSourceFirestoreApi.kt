/*
 * Gives the domain layer game operations: a live count of active subscribers read from a Firestore
 * venue document, and three HTTP calls made through the API service. The Firestore path turns
 * snapshot-listener callbacks into a flow that ends on a listener or deserialization error. Each
 * HTTP path wraps its call in apiCallDispatcher.performHttp and turns the result into the domain's
 * Either type.
 */
package com.melrelio.data.dataSource.game

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.util.Executors
import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.dataSource.contract.game.GameDataSource
import com.melrelio.data.entity.mapper.CoordinatesMapper
import com.melrelio.data.entity.mapper.FinalTargetMapper
import com.melrelio.data.entity.mapper.UserTargetMapper
import com.melrelio.data.entity.firestore.ActiveSubscriberCountEntity
import com.melrelio.data.shared.FirestoreDeserializationException
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.shared.ErrorMapper
import com.melrelio.domain.values.NormalizedCoordinates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class GameDataSourceFirestoreApi(
    private val api: MelreLioApi,
    private val firestoreDb: FirebaseFirestore,
    private val apiCallDispatcher: ApiCallDispatcher,
    private val coordinatesMapper: CoordinatesMapper,
    private val userTargetMapper: UserTargetMapper,
    private val finalTargetMapper: FinalTargetMapper,
    private val errorHandler: ErrorMapper,
) : GameDataSource {

    /**
     * Emits the count from each snapshot of venues/{venueCode}; a snapshot whose document is
     * missing, fails to map, or has a null count emits nothing.
     */
    override fun activeSubscriberCount(venueCode: String): Flow<Either<AppError, Int>> {
        val reference = firestoreDb
            .collection("venues")
            .document(venueCode)

        val entityFlow = callbackFlow<ActiveSubscriberCountEntity?> {
            // The direct executor runs the callback on whichever thread delivers the snapshot, so
            // sendBlocking is called there with no hop to another executor.
            val listenerRegistration = reference.addSnapshotListener(Executors.DIRECT_EXECUTOR) { snapShot, error ->
                if (error != null) {
                    // A listener error closes the flow with the error as its cause, so collectors
                    // receive a failure instead of a value.
                    cancel("Firestore error", error)
                } else {
                    // A missing document or an empty deserialization result is emitted as null
                    snapShot?.let {
                        try {
                            snapShot.toObject(ActiveSubscriberCountEntity::class.java)?.let { entity ->
                                entity.documentId = snapShot.id
                                sendBlocking(entity)
                                // Returning the entity keeps the let result non-null, so the elvis
                                // branch below does not send a second, null value after a
                                // successful send.
                                entity
                            }
                        } catch (e: RuntimeException) {
                            val exception = FirestoreDeserializationException(
                                "Error deserializing ${ActiveSubscriberCountEntity::class.java.simpleName}",
                                snapShot.toString(),
                                e
                            )
                            cancel(exception.message, exception)
                        } catch (e: Exception) {
                            cancel("Unknown error", e)
                        }
                    } ?: sendBlocking(null)
                }
            }
            // Removing the registration when the collector stops keeps the Firestore listener from
            // outliving the flow.
            awaitClose { listenerRegistration.remove() }
        }.flowOn(Dispatchers.Default)

        // mapNotNull drops null entities and null counts before the flow is passed to
        // URLWhitelist.mapErrors with errorHandler.
        return URLWhitelist.mapErrors(
            entityFlow.mapNotNull { it?.activeSubscriberCount },
            errorHandler
        )
    }

    override suspend fun displayNameOnLED(
        gameId: Long,
        coordinates: NormalizedCoordinates,
    ): Either<AppError, Unit> {
        return apiCallDispatcher.performHttp {
            val coordinatesDto = coordinatesMapper.map(coordinates)
            api.postNameOnLED(gameId, coordinatesDto)
        }
    }

    override suspend fun joinGame(gameId: Long): Either<AppError, Unit> {
        // The response body is discarded, so the caller gets only success or the dispatcher's
        // error.
        return when (val result = apiCallDispatcher.performHttp {
            api.postJoinGame(gameId)
        }) {
            is Either.Error -> result
            is Either.Value -> Either.Value(Unit)
        }
    }

    override suspend fun sendChosenTarget(userTargetModel: UserTargetModel): Either<AppError, FinalTargetModel> {
        return when (val result = apiCallDispatcher.performHttp {
            api.postTarget(userTargetModel.gameId, userTargetMapper.map(userTargetModel))
        }) {
            is Either.Error -> result
            is Either.Value -> Either.Value(
                finalTargetMapper.map(result.value)(
                    userTargetModel.gameId,
                    userTargetModel.roundNumber
                )
            )
        }
    }
}
