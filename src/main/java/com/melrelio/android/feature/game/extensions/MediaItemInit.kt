/*
 * Fills a MediaItem.Builder with the id as media id and the URI string parsed to a Uri, passing
 * null when the string is null.
 */
package com.melrelio.android.feature.game.extensions

import android.net.Uri
import com.google.android.exoplayer2.MediaItem

internal class MediaItemInit(val id: String, val uri: String?) : (MediaItem.Builder) -> Unit {
  override fun invoke(builder: MediaItem.Builder) {
    builder.apply {
      setMediaId(id)
      setUri(uri?.let { uri -> Uri.parse(uri) })
    }
  }
}
