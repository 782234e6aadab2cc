/*
 * Builds an HLS media source for one id and URI. It turns on chunkless preparation on the given
 * factory, builds a media item through MediaItemInit, then assembles the source by hand from the
 * factory's own settings. Stream keys decide whether playlists are filtered, the item's DRM
 * configuration picks the session manager, and a new DefaultHlsPlaylistTracker parses playlists
 * with the chosen parser factory.
 */
package com.melrelio.android.feature.game.extensions

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker
import com.google.android.exoplayer2.source.hls.playlist.FilteringHlsPlaylistParserFactory
import com.google.android.exoplayer2.util.Util
import java.util.Objects

internal class HlsMediaSourceInit(val id: String, val uri: String?) :
  (HlsMediaSource.Factory) -> HlsMediaSource {
  override fun invoke(factory: HlsMediaSource.Factory): HlsMediaSource {
    factory.apply {
      // This is set before the factory is read, so the allowChunklessPreparation passed to the
      // constructor at the end is true.
      setAllowChunklessPreparation(true)
    }
    // With a null uri the built item has no playbackProperties, so the requireNonNull below
    // throws.
    val mediaItem = MediaItem.Builder()
      .apply(MediaItemInit(id, uri))
      .build()

    // Same steps as HlsMediaSource.Factory.createMediaSource(mediaItem)
    factory.let { hlsFactory ->
      Objects.requireNonNull(mediaItem.playbackProperties)
      var playlistParserFactory = hlsFactory.playlistParserFactory
      // Keys on the item take priority over keys on the factory. For example, empty item keys and
      // factory keys [k1] give [k1].
      val streamKeys =
        if (mediaItem.playbackProperties!!.streamKeys.isNotEmpty()) mediaItem.playbackProperties!!.streamKeys else hlsFactory.streamKeys
      if (streamKeys.isNotEmpty()) {
        playlistParserFactory =
          FilteringHlsPlaylistParserFactory(playlistParserFactory, streamKeys)
      }
      var mediaItem = mediaItem
      val tag = mediaItem.playbackProperties!!.tag
      // Factory keys are copied onto the item only when it had none, so the item reports the keys
      // the parser filters by.
      if (mediaItem.playbackProperties!!.streamKeys.isEmpty() && streamKeys.isNotEmpty()) {
        mediaItem = mediaItem.buildUpon().setStreamKeys(streamKeys).build()
      }
      val dataSourceFactory = hlsFactory.hlsDataSourceFactory
      val extractorFactory = hlsFactory.extractorFactory
      val compositeSequenceableLoaderFactory = hlsFactory.compositeSequenceableLoaderFactory
      val drmSessionManagerProvider =
        hlsFactory.drmSessionManagerProvider as DefaultDrmSessionManagerProvider
      Objects.requireNonNull(drmSessionManagerProvider)
      Objects.requireNonNull(mediaItem.playbackProperties)
      val drmConfiguration = mediaItem.playbackProperties!!.drmConfiguration
      // Below API 18, or with no DRM configuration, the source gets an unsupported DRM manager.
      val drmSessionManager =
        if (drmConfiguration == null || Util.SDK_INT < 18)
          DrmSessionManager.DRM_UNSUPPORTED
        else
          synchronized(drmSessionManagerProvider.lock) {
            if (!Util.areEqual(drmConfiguration, drmSessionManagerProvider.drmConfiguration)) {
              drmSessionManagerProvider.drmConfiguration = drmConfiguration
              drmSessionManagerProvider.manager =
                drmSessionManagerProvider.createManager(drmConfiguration)
            }
            val drmSessionManager = drmSessionManagerProvider.manager!!
            drmSessionManager
          }

      val loadErrorHandlingPolicy = hlsFactory.loadErrorHandlingPolicy
      val playlistTrackerFactory = hlsFactory.playlistTrackerFactory
      val dataSourceFactory2 = hlsFactory.hlsDataSourceFactory
      Objects.requireNonNull(playlistTrackerFactory)
      val playlistTracker =
        DefaultHlsPlaylistTracker(
          dataSourceFactory2,
          loadErrorHandlingPolicy,
          playlistParserFactory
        )
      return HlsMediaSource(
        mediaItem,
        dataSourceFactory,
        extractorFactory,
        compositeSequenceableLoaderFactory,
        drmSessionManager,
        loadErrorHandlingPolicy,
        playlistTracker,
        hlsFactory.elapsedRealTimeOffsetMs,
        hlsFactory.allowChunklessPreparation,
        hlsFactory.metadataType, false, null
      )
    }
  }
}
