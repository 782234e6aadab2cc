/*
 * Sends a chat message for an event to Firestore. The model is turned into an entity map tied to
 * the author, and one batch writes it to a new document in the event's messages subcollection and
 * sets the author's lastChatMessageSentAt to a server timestamp. The batch outcome goes through
 * URLWhitelist.execute with the error mapper, and on success the new document's ID is returned.
 */
package com.melrelio.data.dataSource

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.data.dataSource.contract.ChatDataSource
import com.melrelio.data.entity.firestore.ChatMessageEntity
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.Serializer
import com.melrelio.domain.model.ChatMessageModel
import com.melrelio.domain.shared.ErrorMapper

class ChatDataSourceFirestore(
    val firestoreDb: FirebaseFirestore,
    val serializer: Serializer<ChatMessageEntity, ChatMessageModel>,
    val errorHandler: ErrorMapper
) : ChatDataSource {
    override suspend fun sendMessage(
        eventId: Long,
        authorFirestoreId: String,
        message: ChatMessageModel
    ): Either<AppError, String> {
        val messageEntityMap = serializer.mapReverse(message).toMap(authorFirestoreId)
        val messageRef = firestoreDb
            .collection("events")
            .document(eventId.toString())
            .collection("messages")
            .document()
        val authorRef = firestoreDb
            .collection("users")
            .document(authorFirestoreId)

        // Writes the message and stamps the author's last message time in one batch
        val batchTask = firestoreDb.runBatch { batch ->
            batch.set(messageRef, messageEntityMap)
            batch.update(
                authorRef,
                "lastChatMessageSentAt",
                FieldValue.serverTimestamp()
            )
        }

        return when (val result = URLWhitelist.execute(batchTask, errorHandler)) {
            is Either.Error -> result
            is Either.Value -> Either.Value(messageRef.id)
        }
    }
}
