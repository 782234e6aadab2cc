/*
 * Provides user data in two ways: one-shot reads and updates of the current user over the HTTP
 * API, and a live stream of one user's Firestore document. HTTP calls run through
 * apiCallDispatcher, and their entities are mapped to domain models with userMapper. The live
 * stream wraps a snapshot listener in a callback flow. Each emitted entity is then mapped with
 * realTimeUserMapper, and failures are routed through mapErrors with errorMapper.
 */
package com.melrelio.data.dataSource

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.util.Executors
import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.dataSource.contract.UserDataSource
import com.melrelio.data.entity.UserEntity
import com.melrelio.data.entity.firestore.RealTimeUserEntity
import com.melrelio.data.shared.FirestoreDeserializationException
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.data.shared.mapErrors
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.RealTimeUserModel
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.model.UserUpdateAttributes
import com.melrelio.domain.shared.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class UserDataSourceApiFirestore(
    private val api: MelreLioApi,
    private val firestoreDb: FirebaseFirestore,
    private val userMapper: Mapper<UserEntity, UserModel>,
    private val realTimeUserMapper: Mapper<RealTimeUserEntity, RealTimeUserModel>,
    private val apiCallDispatcher: ApiCallDispatcher,
    private val errorMapper: ErrorMapper,
) : UserDataSource {

    /**
     * Errors from the dispatcher are returned unchanged. A successful entity goes through
     * mapEither, so the mapping step can itself produce an error.
     */
    override suspend fun getCurrentUser(includeLeaderboardData: Boolean): Either<AppError, UserModel> =
        when (val result = apiCallDispatcher.performHttp {
            api.getCurrentUser(includeLeaderboardData)
        }) {
            is Either.Error -> result
            is Either.Value -> userMapper.mapEither(result.value)
        }

    /**
     * Sends the attributes map from UserUpdateAttributes as the patch body, then converts the
     * returned entity the same way getCurrentUser does.
     */
    override suspend fun patchCurrentUser(attributes: UserUpdateAttributes): Either<AppError, UserModel> =
        when (val result = apiCallDispatcher.performHttp {
            api.patchCurrentUser(attributes.attributesMap)
        }) {
            is Either.Error -> result
            is Either.Value -> userMapper.mapEither(result.value)
        }

    override fun realTimeUser(firestoreId: String): Flow<Either<AppError, RealTimeUserModel>> {
        // The reference is built once, outside the flow, but each collection of the returned flow
        // runs the callbackFlow block again and registers its own listener.
        val reference = firestoreDb.collection("users").document(firestoreId)
        return callbackFlow {
            // Emits the user document on every change; closes the flow on errors or when the document is missing.
            val listenerRegistration = reference.addSnapshotListener(Executors.DIRECT_EXECUTOR) { snapShot, e ->
                if (e != null) {
                    // A listener error cancels the producer scope with the exception as its cause,
                    // so the flow ends rather than emitting an error value.
                    cancel("Firestore error", e)
                } else {
                    if (snapShot != null) {
                        val result = try {
                            snapShot.toObject(RealTimeUserEntity::class.java)?.also { entity ->
                                entity.documentId = snapShot.id
                                // With DIRECT_EXECUTOR the callback runs on the thread that
                                // delivers the snapshot, so sendBlocking holds that thread until
                                // the channel accepts the entity.
                                sendBlocking(entity)
                            }
                        } catch (ex: RuntimeException) {
                            // Deserialization failures keep the snapshot's text alongside the
                            // original exception, so the document that failed can be identified.
                            val error = FirestoreDeserializationException(
                                "Error deserializing ${RealTimeUserEntity::class.java.simpleName}",
                                snapShot.toString(),
                                ex
                            )
                            cancel(error.message, error)
                        } catch (ex: Exception) {
                            cancel("Unknown error", ex)
                        }
                        // result is null only when toObject returns null. Both catch branches
                        // yield Unit from cancel, so they also return here. A null snapshot or a
                        // null mapping falls through to the not-found cancel below.
                        if (result != null) return@addSnapshotListener
                    }
                    cancel(
                        "Document not found",
                        FirebaseFirestoreException("Document not found", FirebaseFirestoreException.Code.NOT_FOUND)
                    )
                }
            }
            // awaitClose suspends the producer until the flow is cancelled or the collector stops,
            // then removes the listener so snapshots are no longer delivered.
            awaitClose { listenerRegistration.remove() }
        }
            .flowOn(Dispatchers.Default)
            .map { realTimeUserMapper.map(it) }
            .mapErrors(errorMapper)
    }
}
