/*
 * Typed navigation arguments for the game's full-screen player. fromBundle builds them from a
 * Bundle and requires a non-null videoId string, throwing otherwise.
 */
package com.melrelio.android.feature.game.screen.videoPlayer

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameFullScreenPlayerFragmentArgs(
    val videoId: String
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameFullScreenPlayerFragmentArgs {
            bundle.classLoader = GameFullScreenPlayerFragmentArgs::class.java.classLoader
            val __videoId : String?
            if (bundle.containsKey("videoId")) {
                __videoId = bundle.getString("videoId")
                // A key that is present but holds null fails here. A missing key fails in the else
                // branch.
                if (__videoId == null) {
                    throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            // __videoId is non-null at this point, because both failing paths throw.
            return GameFullScreenPlayerFragmentArgs(__videoId)
        }
    }
}
