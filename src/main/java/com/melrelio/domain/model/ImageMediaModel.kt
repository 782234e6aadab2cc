/*
 * Holds an image as the public URL of its media.
 */
package com.melrelio.domain.model

data class ImageMediaModel(
    val publicUrl: String
)
