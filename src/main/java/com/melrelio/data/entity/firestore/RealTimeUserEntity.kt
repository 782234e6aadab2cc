/*
 * Maps a Firestore user document to a mutable object, using the keys from User.kt and Source.kt.
 * Every property has a default, so the mapper can use the no-argument constructor.
 */
package com.melrelio.data.entity.firestore

import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName

data class RealTimeUserEntity(
    @get:PropertyName(DOCUMENT_ID) @set:PropertyName(DOCUMENT_ID) override var documentId: String? = null,
    @JvmField @PropertyName(PLAYER_ID) var id: Long? = null,
    @JvmField @PropertyName(COINS_BALANCE) var coinsBalance: Int = 0,
    @JvmField @PropertyName(FIRESTORE_ID) var firestoreId: String? = null,
    @JvmField @PropertyName(BANNED_FROM_CHAT) var bannedFromChat: Boolean = false,
    @JvmField @PropertyName(LAST_CHAT_MESSAGE_SENT_AT) var lastChatMessageSentAt: Timestamp? = null,
    @JvmField @PropertyName(EXTRA_LIVES_BALANCE) var extraLivesBalance: Int = 0
) : SourceEntity
