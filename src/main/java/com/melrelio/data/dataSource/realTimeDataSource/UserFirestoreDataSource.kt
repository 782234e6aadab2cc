/*
 * Streams one Firestore user document as a flow of domain models wrapped in Either. A snapshot
 * listener pushes each deserialized entity into a callbackFlow. Listener errors and
 * deserialization failures cancel the flow with a cause, and mapErrors then handles them with the
 * error mapper. Null entities are dropped before mapping, and the listener is removed once
 * collection stops.
 */
package com.melrelio.data.dataSource.realTimeDataSource

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.util.Executors
import com.melrelio.data.entity.firestore.RealTimeUserEntity
import com.melrelio.data.shared.FirestoreDeserializationException
import com.melrelio.data.shared.mapErrors
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.Mapper
import com.melrelio.domain.dataSource.realTimeDataSource.UserRealtimeDataSource
import com.melrelio.domain.model.RealTimeUserModel
import com.melrelio.domain.shared.ErrorMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class UserFirestoreDataSource(
    private val firestoreDb: FirebaseFirestore,
    private val realTimeUserMapper: Mapper<RealTimeUserEntity, RealTimeUserModel>,
    private val errorMapper: ErrorMapper
) : UserRealtimeDataSource {
    override fun realTimeUser(firestoreId: String): Flow<Either<AppError, RealTimeUserModel>> {
        // The document path is users/{firestoreId}.
        val documentRef = firestoreDb.collection("users").document(firestoreId)
        val flow = callbackFlow<RealTimeUserEntity?> {
            // With the direct executor the callback runs on the delivering thread, so sendBlocking
            // holds that thread until the channel accepts the entity.
            val listenerRegistration = documentRef.addSnapshotListener(Executors.DIRECT_EXECUTOR) { snapshot, exception ->
                // Either the exception or the snapshot is set, never both
                if (exception != null) {
                    // Cancelling with the exception as cause ends the flow with that error.
                    cancel("Firestore error", exception)
                    return@addSnapshotListener
                }

                try {
                    val entity = snapshot!!.toObject(RealTimeUserEntity::class.java)
                    // toObject is null for a missing document. That null is still sent and later
                    // removed by filterNotNull.
                    entity?.documentId = snapshot.id
                    sendBlocking(entity)
                } catch (e: CancellationException) {
                    // Cancellation is the normal coroutine signal, so just cancel the flow
                    cancel()
                } catch (e: RuntimeException) {
                    // Wraps a failure from toObject together with the snapshot text.
                    val mappedException = FirestoreDeserializationException(
                        "Error deserializing ${RealTimeUserEntity::class.java.name}",
                        snapshot.toString(),
                        e
                    )
                    cancel(mappedException.message, mappedException)
                } catch (e: Exception) {
                    cancel("Unknown error", e)
                }
            }
            // Keeps the producer open until cancellation, then removes the listener so no further
            // snapshots arrive.
            awaitClose { listenerRegistration.remove() }
        }
            .flowOn(Dispatchers.Default)
            .filterNotNull()
            .map {
                realTimeUserMapper.map(it)
            }
        // Errors from the upstream cancellations reach mapErrors here.
        return flow.mapErrors(errorMapper)
    }
}
