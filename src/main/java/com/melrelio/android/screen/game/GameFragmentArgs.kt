/*
 * Rebuilds the game screen's arguments from a Bundle and rejects bad input with
 * IllegalArgumentException. It throws when host, streamName or eventId is absent, or when either
 * string is null, and it defaults startStreaming to true. Each key is checked with containsKey
 * before it is read, so a stored value is always kept and only an absent key takes the default.
 */
package com.melrelio.android.screen.game

import android.os.Bundle

import androidx.navigation.NavArgs

data class GameFragmentArgs(
        val host: String,
        val streamName: String,
        val eventId: Long,
        val startStreaming: Boolean = true
) : NavArgs {
    @Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameFragmentArgs {
            bundle.setClassLoader(GameFragmentArgs::class.java.classLoader)
            val __host : String?
            if (bundle.containsKey("host")) {
                __host = bundle.getString("host")
                // getString returns null both for an explicit null entry and for a value of
                // another type, so this check rejects either case before the non-null constructor
                // parameter is reached.
                if (__host == null) {
                    throw IllegalArgumentException("Argument \"host\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"host\" is missing and does not have an android:defaultValue")
            }
            val __streamName : String?
            if (bundle.containsKey("streamName")) {
                __streamName = bundle.getString("streamName")
                if (__streamName == null) {
                    throw IllegalArgumentException("Argument \"streamName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"streamName\" is missing and does not have an android:defaultValue")
            }
            val __eventId : Long
            // eventId has no default, so a bundle without it fails here even if both strings are
            // present.
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getLong("eventId")
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val __startStreaming : Boolean
            // Example: a bundle that holds only host, streamName and eventId gives startStreaming
            // = true.
            if (bundle.containsKey("startStreaming")) {
                __startStreaming = bundle.getBoolean("startStreaming")
            } else {
                __startStreaming = true
            }
            return GameFragmentArgs(__host, __streamName, __eventId, __startStreaming)
        }
    }
}
