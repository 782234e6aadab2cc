/*
 * Models a chat message in Firestore, with each field bound to a shared name constant. Firestore
 * reads it by calling the no-argument constructor and then setting fields. toMap builds the map
 * for a new write and needs every required field to be set first.
 */
package com.melrelio.data.entity.firestore

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.PropertyName

data class ChatMessageEntity(
    @get:PropertyName("document_id")
    @set:PropertyName("document_id")
    override var documentId: String? = null,
    @JvmField @PropertyName(BANNED) var banned: Boolean = false,
    @JvmField @PropertyName(AVATAR_URL) var avatarUrl: String? = null,
    @JvmField @PropertyName(CREATED_AT) var createdAt: Timestamp? = null,
    @JvmField @PropertyName(FIRST_NAME) var firstName: String? = null,
    @JvmField @PropertyName(LAST_NAME) var lastName: String? = null,
    @JvmField @PropertyName(TEXT) var text: String? = null,
    @JvmField @PropertyName(USER_ID) var userId: Long? = null,
) : SourceEntity {

    // Firestore creates an instance of your class with a zero-argument constructor,
    // then fills in the fields to deserialize your data.
    constructor() : this(null, false, null,null, null, null, null, null)

    /**
     * Throws IllegalArgumentException at the first null among avatarUrl, firstName, lastName, text
     * and userId, checked in that order. banned and documentId are not written, and createdAt is
     * set by the server.
     */
    fun toMap(firestoreId: String): HashMap<String, Any> {
        // The firestoreId argument is stored under userFirestoreId, which has no matching
        // property, so reading the document back does not restore it.
        return hashMapOf<String, Any>(
            AVATAR_URL to (avatarUrl ?: throw IllegalArgumentException("avatarUrl must be specified")),
            CREATED_AT to FieldValue.serverTimestamp(),
            FIRST_NAME to (firstName ?: throw IllegalArgumentException("firstName must be specified")),
            LAST_NAME to (lastName ?: throw IllegalArgumentException("lastName must be specified")),
            TEXT to (text ?: throw IllegalArgumentException("text must be specified")),
            USER_ID to (userId ?: throw IllegalArgumentException("userId must be specified")),
            USER_FIRESTORE_ID to firestoreId
        )
    }
}
