/*
 * Bridges a Firestore query's snapshot listener into a coroutine producer. Each snapshot becomes
 * one list of ChatMessageEntity objects that carry their document IDs. A listener error or a
 * failed read cancels the producer scope instead. subscribe is meant to run inside a producer such
 * as callbackFlow, and it stays suspended until that scope closes.
 */
package com.melrelio.data.dataSource

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.util.Executors
import com.melrelio.data.entity.firestore.ChatMessageEntity
import com.melrelio.data.entity.firestore.SourceEntity
import com.melrelio.data.shared.FirestoreDeserializationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking

class MessagesSubscription(private val query: Query) {
    @ExperimentalCoroutinesApi
    suspend fun subscribe(scope: ProducerScope<List<SourceEntity>>) {
        // DIRECT_EXECUTOR runs this callback on the thread that delivers the snapshot, so
        // sendBlocking below can block that thread while the channel is full.
        val registration = query.addSnapshotListener(Executors.DIRECT_EXECUTOR) { querySnapshot, error ->
            if (error != null) {
                scope.cancel("Firestore error", error)
            } else {
                val entities = mutableListOf<SourceEntity>()
                // Set before each toObject call, so a failure reports the document that could not
                // be read.
                var currentDocument: QueryDocumentSnapshot? = null
                try {
                    querySnapshot?.forEach { document ->
                        currentDocument = document
                        val entity = document.toObject(ChatMessageEntity::class.java)
                        entity.documentId = document.id
                        entities.add(entity)
                    }
                } catch (exception: RuntimeException) {
                    val mappedException = FirestoreDeserializationException(
                        "Error deserializing ${ChatMessageEntity::class.java.simpleName}",
                        currentDocument.toString(),
                        exception
                    )
                    scope.cancel(mappedException.message, mappedException)
                    return@addSnapshotListener
                } catch (exception: Exception) {
                    scope.cancel("Unknown error", exception)
                    return@addSnapshotListener
                }
                // The entities are sent only when every document was read
                scope.sendBlocking(entities)
            }
        }
        // Suspends until the scope closes, including through the cancel calls above, and then
        // removes the listener so no more snapshots arrive.
        awaitClose { registration.remove() }
    }
}
