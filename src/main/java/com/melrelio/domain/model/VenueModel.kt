/*
 * Immutable venue record joining its identifying text fields with its stream details.
 */
package com.melrelio.domain.model

data class VenueModel(
    val id: Long,
    val name: String,
    val description: String,
    val code: String,
    val streamInfo: StreamInfoModel,
)
