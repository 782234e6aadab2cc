/*
 * A venue code with the auth and Firestore tokens, kept in state as the LED URL.
 */
package com.melrelio.android.feature.game.screen.scouting.led

import com.melrelio.android.shared.Token

data class LedUrl(
    val venueCode: String,
    val authToken: Token,
    val firestoreToken: Token,
)
