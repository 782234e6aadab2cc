/*
 * Reads one document of the Firestore "venues" collection, either as a live stream of snapshots or
 * as a single fetch, and returns the results wrapped in Either. Both streams register a snapshot
 * listener inside callbackFlow and push each decoded entity into the channel. When the collector
 * stops, they remove that listener. Any failure while listening or decoding cancels the producer,
 * and the flow then passes through mapErrors with the ErrorMapper. The one-shot read turns the
 * Task callbacks into a suspending call and maps its own errors into Either.Error.
 */
package com.melrelio.data.dataSource.realTimeDataSource

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.util.Executors
import com.melrelio.data.entity.firestore.ActiveSubscriberCountEntity
import com.melrelio.data.entity.firestore.VenueEntity
import com.melrelio.data.entity.mapper.RealTimeVenueMapper
import com.melrelio.data.shared.FirestoreDeserializationException
import com.melrelio.data.shared.mapErrors
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.realTimeDataSource.VenueRealtimeDataSource
import com.melrelio.domain.model.VenueWithGameModel
import com.melrelio.domain.shared.ErrorMapper
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class VenueFirestoreDataSource(
    private val firestoreDb: FirebaseFirestore,
    private val errorHandler: ErrorMapper,
    private val realTimeVenueMapper: RealTimeVenueMapper
) : VenueRealtimeDataSource {

    /**
     * Every read here targets the same document, so the venue stream and the subscriber-count
     * stream each decode different fields from one document.
     */
    private fun venueDocRef(venueCode: String): DocumentReference =
        firestoreDb.collection("venues").document(venueCode)

    /**
     * Emits null when the document is missing or decodes to null, and the mapper is then skipped.
     * Otherwise the mapper's result is invoked with eventId. Because that map step comes after
     * flowOn, it runs on the collector's context rather than on Dispatchers.Default.
     */
    override fun venueFlow(venueCode: String, eventId: Long): Flow<Either<AppError, VenueWithGameModel?>> {
        val reference = venueDocRef(venueCode)
        return callbackFlow<VenueEntity?> {
            // DIRECT_EXECUTOR runs this callback on whichever thread delivers the event.
            // sendBlocking therefore blocks that thread until the channel accepts the value.
            val listenerRegistration = reference.addSnapshotListener(Executors.DIRECT_EXECUTOR) { snapshot, exception ->
                // Either exception or snapshot is set, never both
                if (exception != null) {
                    // Ends the producer scope with the Firestore exception as its cause.
                    // awaitClose then removes the listener.
                    cancel("Firestore error", exception)
                    return@addSnapshotListener
                }

                try {
                    // The `!!` depends on the rule above: snapshot is set whenever exception is
                    // null. The document id is copied onto the entity from the snapshot.
                    val mappedObject = snapshot!!.toObject(VenueEntity::class.java)
                        ?.also { it.documentId = snapshot.id }
                    sendBlocking(mappedObject)
                } catch (e: CancellationException) {
                    // let the cancellation reach the scope that launched this flow
                    cancel()
                } catch (e: RuntimeException) {
                    // Keeps the raw snapshot text alongside the cause, so a decoding failure can
                    // be traced to the data that produced it.
                    val mappedException = FirestoreDeserializationException(
                        "Error deserializing ${VenueEntity::class.java.name}",
                        snapshot.toString(),
                        e
                    )
                    cancel(mappedException.message, mappedException)
                } catch (e: Exception) {
                    cancel("Unknown error", e)
                }
            }
            // Suspends until the channel closes or the collector cancels, and only then detaches
            // the listener. callbackFlow requires this call and fails at runtime without it.
            awaitClose { listenerRegistration.remove() }
        }.flowOn(Dispatchers.Default)
            .map { it?.let(realTimeVenueMapper::mapWithException)?.invoke(eventId) }
            .mapErrors(errorHandler)
    }

    /**
     * The continuation must be resumed exactly once. A Task completes either successfully or with
     * a failure, so only one of the two listeners below resumes it.
     */
    override suspend fun venue(venueCode: String, eventId: Long): Either<AppError, VenueWithGameModel?> {
        val reference = venueDocRef(venueCode)
        val result = withContext(Dispatchers.Default) {
            suspendCoroutine<Either<AppError, VenueEntity?>> { cont ->
                val task = reference.get()
                task.addOnSuccessListener(Executors.DIRECT_EXECUTOR) { snapshot ->
                    try {
                        // A null snapshot, or a document that does not exist, yields
                        // Either.Value(null) instead of an error.
                        val mappedObject = snapshot?.toObject(VenueEntity::class.java)
                            ?.also { it.documentId = snapshot.id }
                        cont.resume(Either.Value(mappedObject))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: RuntimeException) {
                        val mappedException = FirestoreDeserializationException(
                            "Error deserializing ${VenueEntity::class.java.name}",
                            snapshot.toString(),
                            e
                        )
                        cont.resume(Either.Error(errorHandler.mapError(mappedException)))
                    } catch (e: Exception) {
                        cont.resume(Either.Error(errorHandler.mapError(e)))
                    }
                }
                // Transport or permission failures of the get call arrive here and are mapped
                // through the same ErrorMapper.
                task.addOnFailureListener(Executors.DIRECT_EXECUTOR) {
                    cont.resume(Either.Error(errorHandler.mapError(it)))
                }
            }
        }
        // The entity is mapped after withContext returns, on the caller's context. Exceptions
        // thrown by mapWithException are returned as an error result.
        return when (result) {
            is Either.Error -> result
            is Either.Value -> try {
                // If result.value is null, this returns Value(null) without calling the mapper.
                // Otherwise the mapper's result is invoked with eventId inside the try, so its
                // exceptions become Either.Error.
                Either.Value(result.value?.let(realTimeVenueMapper::mapWithException)?.invoke(eventId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Either.Error(errorHandler.mapError(e))
            }
        }
    }

    /**
     * Listens to the same venue document as venueFlow but decodes it into
     * ActiveSubscriberCountEntity and emits only its activeSubscriberCount. A missing document
     * emits null.
     */
    override fun activeSubscriberCount(venueCode: String): Flow<Either<AppError, Int?>> {
        val reference = venueDocRef(venueCode)
        return callbackFlow<ActiveSubscriberCountEntity?> {
            val listenerRegistration = reference.addSnapshotListener(Executors.DIRECT_EXECUTOR) { snapshot, exception ->
                // Either exception or snapshot is set, never both
                if (exception != null) {
                    cancel("Firestore error", exception)
                    return@addSnapshotListener
                }

                try {
                    val mappedObject = snapshot!!.toObject(ActiveSubscriberCountEntity::class.java)
                        ?.also { it.documentId = snapshot.id }
                    sendBlocking(mappedObject)
                } catch (e: CancellationException) {
                    // let the cancellation reach the scope that launched this flow
                    cancel()
                } catch (e: RuntimeException) {
                    val mappedException = FirestoreDeserializationException(
                        "Error deserializing ${ActiveSubscriberCountEntity::class.java.name}",
                        snapshot.toString(),
                        e
                    )
                    cancel(mappedException.message, mappedException)
                } catch (e: Exception) {
                    cancel("Unknown error", e)
                }
            }
            // Removing the registration here stops the snapshot listener once collection of this
            // count stream ends.
            awaitClose { listenerRegistration.remove() }
        }.flowOn(Dispatchers.Default)
            .map { it?.activeSubscriberCount }
            .mapErrors(errorHandler)
    }
}
