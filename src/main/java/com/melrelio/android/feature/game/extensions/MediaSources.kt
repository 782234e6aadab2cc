package com.melrelio.android.feature.game.extensions

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.melrelio.domain.media.video.ConcatMediaSource

/**
 * An HLS source of one playlist video, identified by [id]; chunkless preparation reads the
 * stream's formats from the playlist alone.
 */
internal fun hlsSource(factory: DataSource.Factory, id: String, uri: String?): HlsMediaSource =
    HlsMediaSource.Factory(factory)
        .setAllowChunklessPreparation(true)
        .createMediaSource(MediaItem.Builder().apply(MediaItemInit(id, uri)).build())

/**
 * The player's source for this playlist entry: a looping video repeats without end, any other one
 * starts at [ConcatMediaSource.startPosition].
 */
fun ConcatMediaSource.mediaSource(factory: DataSource.Factory): MediaSource {
    val source = hlsSource(factory, mediaId, uri)
    return when {
        isLooping -> LoopingMediaSource(source)
        startPosition.isZero -> source
        else -> ClippingMediaSource(source, C.msToUs(startPosition.toMillis()), C.TIME_END_OF_SOURCE)
    }
}
