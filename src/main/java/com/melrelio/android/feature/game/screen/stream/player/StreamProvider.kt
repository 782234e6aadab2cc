/*
 * Gives whatever holds this provider access to a live stream player.
 */
package com.melrelio.android.feature.game.screen.stream.player

interface StreamProvider {
  val streamPlayer: LiveStreamPlayer
}
