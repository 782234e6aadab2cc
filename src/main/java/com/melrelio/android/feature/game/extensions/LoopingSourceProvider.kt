/*
 * Defers source creation: each invoke calls hlsSource with the stored factory, id and uri.
 */
package com.melrelio.android.feature.game.extensions

import com.google.android.exoplayer2.upstream.DataSource

internal class LoopingSourceProvider(
  val factory: DataSource.Factory,
  val id: String,
  val uri: String?
) : () -> Any {
  override fun invoke() = hlsSource(factory, id, uri)
}
