/*
 * Exposes the chat messages of an event, stored in Firestore under events/{eventId}/messages, as a
 * live stream and as a one-shot send. messages turns each snapshot listener callback into a list
 * of entities inside a callbackFlow, then maps every entity to a domain model with the shared
 * serializer. sendMessage reverses the serializer to get a field map and writes it in a batch
 * together with the sender's user document. It then returns the new document id. Both paths hand
 * back failures as AppError values, using the injected ErrorMapper.
 */
package com.melrelio.data.dataSource.realTimeDataSource

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.util.Executors
import com.melrelio.data.entity.firestore.ChatMessageEntity
import com.melrelio.data.extensions.execute
import com.melrelio.data.shared.FirestoreDeserializationException
import com.melrelio.data.shared.mapErrors
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.Serializer
import com.melrelio.domain.dataSource.realTimeDataSource.ChatRealtimeDataSource
import com.melrelio.domain.model.ChatMessageModel
import com.melrelio.domain.shared.ErrorMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ChatFirestoreDataSource(
    private val firestoreDb: FirebaseFirestore,
    private val serializer: Serializer<ChatMessageEntity, ChatMessageModel>,
    private val errorHandler: ErrorMapper
): ChatRealtimeDataSource {
    override fun messages(
        eventId: Long,
        limit: Long
    ): Flow<Either<AppError, List<ChatMessageModel>>> {
        // Descending order plus the limit keeps only the newest messages, newest first: with limit
        // 20 and 50 stored messages, each emission holds the 20 most recent, starting with the
        // latest.
        val query = firestoreDb
            .collection("events")
            .document(eventId.toString())
            .collection("messages")
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(limit)

        return callbackFlow<List<ChatMessageEntity>> {
            val listenerRegistration: ListenerRegistration =
                query.addSnapshotListener(Executors.DIRECT_EXECUTOR) { snapshot, exception ->
                    // either the exception or the snapshot is set, never both
                    if (exception != null) {
                        // Cancelling the producer with the Firestore exception as its cause ends
                        // the flow with that failure, so nothing further is emitted.
                        cancel("Firestore error", exception)
                        return@addSnapshotListener
                    }

                    // kept so the failing document can be reported
                    var currentSnapshot: QueryDocumentSnapshot? = null
                    try {
                        // A null from toObject hits the !! and throws a NullPointerException,
                        // which falls into the RuntimeException branch below and is reported with
                        // the offending document.
                        val list = snapshot!!.map { documentSnapshot ->
                            currentSnapshot = documentSnapshot
                            documentSnapshot.toObject(ChatMessageEntity::class.java)?.apply {
                                documentId = documentSnapshot.id
                            }!!
                        }

                        // sendBlocking blocks the listener's thread until the channel accepts the
                        // list.
                        sendBlocking(list)
                    } catch (e: CancellationException) {
                        // This catch must stay ahead of the RuntimeException one, because
                        // CancellationException is itself a RuntimeException; a cancelled flow
                        // then ends quietly instead of being reported as a deserialization error.
                        cancel()
                    } catch (e: RuntimeException) {
                        // currentSnapshot.toString() shows the last document read before the
                        // failure, or null if no document was reached.
                        val mappedException = FirestoreDeserializationException(
                            "Error deserializing ${ChatMessageEntity::class.java.name}",
                            currentSnapshot.toString(),
                            e
                        )
                        cancel(mappedException.message, mappedException)
                    } catch (e: Exception) {
                        cancel("Unknown error", e)
                    }
                }
            // Removing the registration stops Firestore callbacks once the collector stops or the
            // producer cancels itself above.
            awaitClose { listenerRegistration.remove() }
        }
            .flowOn(Dispatchers.Default)
            .map { entities ->
                entities.map { chatMessage ->
                    serializer.mapWithException(chatMessage)
                }
            }.mapErrors(errorHandler)
    }

    override suspend fun sendMessage(
        eventId: Long,
        firestoreId: String,
        model: ChatMessageModel
    ): Either<AppError, String> {
        val messageMap = serializer.mapReverse(model).toMap(firestoreId)
        val messageRef = firestoreDb
            .collection("events")
            .document(eventId.toString())
            .collection("messages")
            .document()

        // message is written and the user's last message time updated in one batch
        val result = firestoreDb.runBatch { batch ->
            batch.set(messageRef, messageMap)

            // Unlike set, update needs the user document to exist; if it is missing, the whole
            // batch fails and the message is not written either.
            batch.update(firestoreDb.collection("users").document(firestoreId),
                "lastChatMessageSentAt",
                FieldValue.serverTimestamp())
        }.execute(errorHandler)

        // On success only the generated message id is returned; an error result is passed through
        // unchanged.
        return when (result) {
            is Either.Error -> result
            is Either.Value -> Either.Value(messageRef.id)
        }
    }
}
