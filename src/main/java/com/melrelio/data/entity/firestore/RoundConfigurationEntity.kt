/*
 * Firestore-mapped round settings; eliminationConfig stays null when the document lacks that
 * field.
 */
package com.melrelio.data.entity.firestore

import com.google.firebase.firestore.PropertyName

data class RoundConfigurationEntity(
    @JvmField @PropertyName(ELIMINATION_CONFIG) var eliminationConfig: EliminationConfigurationEntity? = null
)
