/*
 * Describes one video in a concatenated playback list and splits a signed offset into two
 * non-negative parts. A negative offset becomes startPosition and a positive one becomes
 * playOffset, so at most one of them is non-zero. Equality and hashing use only mediaId, isLooping
 * and uri, and toString prints both positions in milliseconds.
 */
package com.melrelio.domain.media.video

import java.time.Duration

class ConcatMediaSource(

    val mediaId: String,
    val uri: String,
    val isLooping: Boolean,

    videoOffset: Duration,
) {
    /**
     * For an offset of -3s, startPosition is 3s and playOffset is zero. For +2s, startPosition is
     * zero and playOffset is 2s.
     */
    val startPosition: Duration = videoOffset.negated().coerceAtLeast(Duration.ZERO)
    val playOffset: Duration = videoOffset.coerceAtLeast(Duration.ZERO)

    // Positions derived from the offset take no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConcatMediaSource

        if (mediaId != other.mediaId) return false
        if (isLooping != other.isLooping) return false
        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mediaId.hashCode()
        result = 31 * result + isLooping.hashCode()
        result = 31 * result + uri.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConcatMediaSource(mediaId='$mediaId', uri='$uri', isLooping=$isLooping, " +
            "startPosition=${startPosition.toMillis()}, playOffset=${playOffset.toMillis()})"
    }
}
