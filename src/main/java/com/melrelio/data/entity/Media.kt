/*
 * Builds a MediaRequestEntity whose type is fixed to "avatars", with JPEG as the default MIME
 * type.
 */
package com.melrelio.data.entity

fun AvatarMediaRequestEntity(
    mimeType: String = "image/jpeg",
) = MediaRequestEntity(
    mimeType = mimeType,
    type = "avatars",
)
