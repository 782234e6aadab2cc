/*
 * Holds a Firestore document's activeSubscriberCount together with its id, which is stored under
 * document_id; both stay null until Firestore fills them.
 */
package com.melrelio.data.entity.firestore

import com.google.firebase.firestore.PropertyName

data class ActiveSubscriberCountEntity(
    @get:PropertyName("document_id")
    @set:PropertyName("document_id")
    override var documentId: String? = null,
    @JvmField
    @PropertyName("activeSubscriberCount")
    var activeSubscriberCount: Int? = null
) : SourceEntity {
    /**
     * Firestore uses this no-argument constructor before it sets the fields.
     */
    @Suppress("unused")
    constructor() : this(null, null)
}
