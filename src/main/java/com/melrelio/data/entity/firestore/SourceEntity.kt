/*
 * Gives entity classes a shared, settable and nullable document id.
 */
package com.melrelio.data.entity.firestore

interface SourceEntity {
    var documentId: String?
}
