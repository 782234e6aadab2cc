/*
 * Wraps one nested video URL map, reading its hevcNoAlpha key into url.
 */
package com.melrelio.data.entity.firestore.scouting

import com.google.firebase.firestore.PropertyName

const val HEVC_NO_ALPHA: String = "hevcNoAlpha"

data class VideoUrlEntity(
    @JvmField
    @field:PropertyName(HEVC_NO_ALPHA)
    var url: String? = null
)
