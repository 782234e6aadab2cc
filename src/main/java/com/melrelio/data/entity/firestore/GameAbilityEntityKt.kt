/*
 * Firestore key names for abilities, exposed to Java through the class GameAbilityEntityKt.
 */
@file:JvmName("GameAbilityEntityKt")

package com.melrelio.data.entity.firestore

const val ID = "id"
const val PRICE = "price"
