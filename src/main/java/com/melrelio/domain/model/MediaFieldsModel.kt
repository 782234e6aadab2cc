/*
 * Groups seven non-null string fields, such as bucket, policy and signature.
 */
package com.melrelio.domain.model

data class MediaFieldsModel(
    val key: String,
    val bucket: String,
    val algorithm: String,
    val credentials: String,
    val date: String,
    val policy: String,
    val signature: String,
)
