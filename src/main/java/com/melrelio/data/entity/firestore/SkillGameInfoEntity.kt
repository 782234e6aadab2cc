/*
 * Firestore-mapped skill-game info holding one optional player entry.
 */
package com.melrelio.data.entity.firestore

import com.google.firebase.firestore.PropertyName

data class SkillGameInfoEntity(
    @JvmField @PropertyName(PLAYER) var player: SkillGamePlayerEntity? = null
)
