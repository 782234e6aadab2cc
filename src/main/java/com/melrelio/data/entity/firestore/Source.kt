/*
 * Key under which SourceEntity implementations store their document id.
 */
package com.melrelio.data.entity.firestore

const val DOCUMENT_ID = "document_id"
