/*
 * Firestore-mapped bounds for eliminations, read from the keys maximum and minimum.
 */
package com.melrelio.data.entity.firestore

import com.google.firebase.firestore.PropertyName

/**
 * A key absent from the document leaves its bound null.
 */
data class EliminationConfigurationEntity(
    @field:JvmField @PropertyName("maximum") var maximum: Int? = null,
    @field:JvmField @PropertyName("minimum") var minimum: Int? = null,
)
