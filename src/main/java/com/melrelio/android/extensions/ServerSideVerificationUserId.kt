/*
 * Writes the current user id into a server-side verification options builder, and
 * ServerSideVerificationSetup applies it before building.
 */
package com.melrelio.android.extensions

import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions

internal class ServerSideVerificationUserId(
  private val currentUserId: String
) : (ServerSideVerificationOptions.Builder) -> Unit {

  override fun invoke(builder: ServerSideVerificationOptions.Builder) {
    builder.setUserId(currentUserId)
  }
}
