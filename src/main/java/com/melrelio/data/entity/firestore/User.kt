/*
 * Firestore field keys for user documents, consumed by RealTimeUserEntity. PLAYER_ID's value is
 * id, so the entity's id property maps to that field.
 */
package com.melrelio.data.entity.firestore

const val PLAYER_ID = "id"

const val COINS_BALANCE = "coinsBalance"

const val FIRESTORE_ID = "firestoreId"

const val BANNED_FROM_CHAT = "bannedFromChat"

const val LAST_CHAT_MESSAGE_SENT_AT = "lastChatMessageSentAt"

const val EXTRA_LIVES_BALANCE = "extraLivesBalance"
