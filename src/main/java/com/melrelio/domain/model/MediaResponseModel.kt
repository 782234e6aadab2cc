/*
 * Pairs a media record with a URL and its accompanying field set.
 */
package com.melrelio.domain.model

data class MediaResponseModel(
    val media: MediaBodyModel,
    val url: String,
    val fields: MediaFieldsModel,
)
