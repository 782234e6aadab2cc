/*
 * Maps a venue document to its id, optional current game and optional subscriber count. Because
 * every property has a default, the Firestore mapper can construct it without arguments.
 */
package com.melrelio.data.entity.firestore

import com.google.firebase.firestore.PropertyName

data class VenueEntity(
    @get:PropertyName(DOCUMENT_ID) @set:PropertyName(DOCUMENT_ID) override var documentId: String? = null,
    @JvmField @PropertyName(CURRENT_GAME) var currentGame: CurrentGameEntity? = null,
    @JvmField @PropertyName(ACTIVE_SUBSCRIBER_COUNT) var activeSubscriberCount: Int? = null
) : SourceEntity
