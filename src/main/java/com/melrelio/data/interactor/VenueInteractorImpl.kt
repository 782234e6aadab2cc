/*
 * Reads a Firestore venue document by its code and turns it into a domain model for one event,
 * either once or as a live stream. Both paths deserialize the snapshot into VenueEntity, copy the
 * document id onto it, and pass it to realTimeVenueMapper with eventId. A missing document becomes
 * a null value rather than an error. The one-shot path reports failures as Either.Error through
 * errorHandler. The stream instead cancels its channel and passes its output through mapErrors
 * with the same errorHandler.
 */
package com.melrelio.data.interactor

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.util.Executors
import com.melrelio.data.entity.firestore.VenueEntity
import com.melrelio.data.entity.mapper.RealTimeVenueMapper
import com.melrelio.data.shared.FirestoreDeserializationException
import com.melrelio.data.shared.mapErrors
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.interactor.VenueInteractor
import com.melrelio.domain.model.VenueWithGameModel
import com.melrelio.domain.shared.ErrorMapper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class VenueInteractorImpl(
    private val firestoreDb: FirebaseFirestore,
    private val errorHandler: ErrorMapper,
    private val realTimeVenueMapper: RealTimeVenueMapper
) : VenueInteractor {

    override suspend fun get(
        venueCode: String,
        eventId: Long
    ): Either<AppError, VenueWithGameModel?> {
        val docRef = firestoreDb.collection("venues").document(venueCode)
        // suspendCoroutine bridges the Firestore Task callbacks to a suspend call. DIRECT_EXECUTOR
        // runs each callback on the thread that completes the task, and each callback path resumes
        // exactly once.
        val result = withContext(Dispatchers.Default) {
            // One-shot read of the venue document, wrapped into an Either
            suspendCoroutine<Either<AppError, VenueEntity?>> { cont ->
                docRef.get()
                    .addOnSuccessListener(Executors.DIRECT_EXECUTOR) { snapShot ->
                        try {
                            // toObject returns null when the document does not exist. A conversion
                            // failure throws a RuntimeException, which the first catch below
                            // handles.
                            val entity = snapShot.toObject(VenueEntity::class.java)
                            if (entity != null) {
                                // The id comes from the snapshot, not from the converted fields. A
                                // null entity is resumed as Either.Value(null).
                                entity.documentId = snapShot.id
                            }
                            cont.resume(Either.Value(entity))
                        } catch (e: RuntimeException) {
                            // RuntimeException is caught before Exception, so deserialization
                            // failures carry the snapshot's text alongside the cause.
                            val exception = FirestoreDeserializationException(
                                "Error deserializing ${VenueEntity::class.java}",
                                snapShot.toString(),
                                e
                            )
                            cont.resume(Either.Error(errorHandler.mapError(exception)))
                        } catch (e: Exception) {
                            cont.resume(Either.Error(errorHandler.mapError(e)))
                        }
                    }
                    .addOnFailureListener(Executors.DIRECT_EXECUTOR) {
                        cont.resume(Either.Error(errorHandler.mapError(it)))
                    }
            }
        }
        // Mapping runs after withContext, back on the caller's context. mapWithException returns a
        // function that is then applied to eventId, and anything it throws is not wrapped in
        // Either.
        return when (result) {
            is Either.Error -> result
            is Either.Value -> Either.Value(result.value?.let { realTimeVenueMapper.mapWithException(it)(eventId) })
        }
    }

    @ExperimentalCoroutinesApi
    override fun flow(
        venueCode: String,
        eventId: Long
    ): Flow<Either<AppError, VenueWithGameModel?>> {
        // The map step comes after flowOn, so mapping runs in the collector's context, while the
        // callbackFlow producer runs on Dispatchers.Default.
        val docRef = firestoreDb.collection("venues").document(venueCode)
        // Emits the venue on every snapshot change, or null when the document is missing
        return callbackFlow<VenueEntity?> {
            // The listener fires first with the current document state, then again after each
            // change.
            val listenerRegistration = docRef.addSnapshotListener(Executors.DIRECT_EXECUTOR) { snapShot, e ->
                if (e != null) {
                    // Cancelling ends the flow with e as the cause, and nothing is sent for this
                    // event.
                    cancel("Firestore error", e)
                    return@addSnapshotListener
                }
                if (snapShot != null) {
                    try {
                        val entity = snapShot.toObject(VenueEntity::class.java)
                        // Only a non-null entity is sent here. A missing document falls through to
                        // send null below.
                        if (entity != null) {
                            entity.documentId = snapShot.id
                            sendBlocking(entity)
                            return@addSnapshotListener
                        }
                    } catch (e: RuntimeException) {
                        val exception = FirestoreDeserializationException(
                            "Error deserializing ${VenueEntity::class.java}",
                            snapShot.toString(),
                            e
                        )
                        cancel(exception.message, exception)
                        return@addSnapshotListener
                    } catch (e: Exception) {
                        cancel("Unknown error", e)
                        return@addSnapshotListener
                    }
                }
                // Reached when the snapshot is null or the document does not exist, so collectors
                // see null rather than an error.
                sendBlocking(null)
            }
            // awaitClose keeps the producer alive until the collector stops or the channel is
            // cancelled. It then removes the listener so no more callbacks arrive.
            awaitClose { listenerRegistration.remove() }
        }
            .flowOn(Dispatchers.Default)
            .map { venueEntity ->
                venueEntity?.let { realTimeVenueMapper.mapWithException(it)(eventId) }
            }
            .mapErrors(errorHandler)
    }

}
