/*
 * Firestore-mapped player position data. Radius and target coordinates both use CoordinatesEntity,
 * and each stays null when its field is missing.
 */
package com.melrelio.data.entity.firestore

import com.google.firebase.firestore.PropertyName

data class SkillGamePlayerEntity(
    @JvmField @PropertyName(RADIUS_COORDINATES) var radiusCoordinates: CoordinatesEntity? = null,
    @JvmField @PropertyName(TARGET_COORDINATES) var targetCoordinates: CoordinatesEntity? = null
)
