/*
 * Firestore field names for chat message documents, shared by the entity's property mappings and
 * by the map it builds for writing.
 */
package com.melrelio.data.entity.firestore

const val BANNED = "banned"

const val AVATAR_URL = "avatarUrl"

const val CREATED_AT = "createdAt"

const val FIRST_NAME = "firstName"

const val LAST_NAME = "lastName"

const val TEXT = "text"

const val USER_ID = "userId"

const val USER_FIRESTORE_ID = "userFirestoreId"
