/*
 * Holds an avatar as the public URL of its media.
 */
package com.melrelio.domain.model

data class AvatarModel(

    val publicUrl: String
)
