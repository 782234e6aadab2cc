/*
 * Maps an upcoming scouting game Firestore document onto a data class, with each stored key held
 * in the constants above.
 */
package com.melrelio.data.entity.firestore.scouting

import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName
import com.melrelio.data.entity.firestore.SourceEntity

const val CARD_ID: String = "cardId"
const val EVENT_ID: String = "eventId"
const val GAME_ID: String = "gameId"
const val GAME_STARTS_AT: String = "gameStartsAt"
const val VENUE_CODE: String = "venueCode"
const val WAITING_FOR_PLAYERS_TO_JOIN_DURATION: String =
    "waitingForPlayersToJoinDuration"

/**
 * Null defaults give the no-argument constructor Firestore needs and leave absent keys null;
 * documentId overrides a SourceEntity property, so its name is set on getter and setter rather
 * than as a JvmField.
 */
data class UpcomingScoutingGameEntity(
    @get:PropertyName("document_id")
    @set:PropertyName("document_id")
    override var documentId: String? = null,

    @JvmField
    @field:PropertyName(CARD_ID)
    var cardId: Long? = null,

    @JvmField
    @field:PropertyName(EVENT_ID)
    var eventId: Long? = null,

    @JvmField
    @field:PropertyName(GAME_ID)
    var gameId: Long? = null,

    @JvmField
    @field:PropertyName(GAME_STARTS_AT)
    var gameStartsAt: Timestamp? = null,

    @JvmField
    @field:PropertyName(VENUE_CODE)
    var venueCode: String? = null,

    @JvmField
    @field:PropertyName(WAITING_FOR_PLAYERS_TO_JOIN_DURATION)
    var waitingForPlayersToJoinDuration: Long? = null
) : SourceEntity
