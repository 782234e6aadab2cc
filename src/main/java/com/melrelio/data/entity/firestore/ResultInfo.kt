/*
 * Firestore-mapped result holding one optional radius coordinates entry.
 */
package com.melrelio.data.entity.firestore

import com.google.firebase.firestore.PropertyName

data class ResultInfo(
    @JvmField @PropertyName(RADIUS_COORDINATES) var radiusCoordinates: CoordinatesEntity? = null
)
