package com.melrelio.data.entity.firestore

import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName

/**
 * radiusCoordinates nests another CoordinatesEntity, so it is stored as a map inside the document.
 * Every field is nullable and may be missing.
 */
data class CoordinatesEntity(
    @JvmField @PropertyName("x") var x: Double? = null,
    @JvmField @PropertyName("y") var y: Double? = null,
    @JvmField @PropertyName("roundNumber") var roundNumber: Int? = null,
    @JvmField @PropertyName("radiusCoordinates") var radiusCoordinates: CoordinatesEntity? = null,
    @JvmField @PropertyName(CREATED_AT) var createdAt: Timestamp? = null,
) {
    // Firestore creates an instance of your class with a zero-argument constructor,
    // then fills in the fields to deserialize your data.
    constructor() : this(null, null, null, null, null)

}
