/*
 * Rebuilds the game screen's two required arguments, "event_input" and "stream_input", from a
 * Bundle. Each key must be present and non-null, or the call throws before any GameFragmentArgs is
 * built.
 */
package com.melrelio.android.feature.game.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class GameFragmentArgs(
    val eventInput: EventInput,
    val streamInput: StreamInput
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameFragmentArgs {
            // Points the bundle at this class's loader so that parcelled values can be
            // unmarshalled into the app's own classes when they are read.
            bundle.classLoader = GameFragmentArgs::class.java.classLoader
            val __eventInput : EventInput?
            if (bundle.containsKey("event_input")) {
                // The check is on the declared class, not on the stored value, so a type that is
                // neither Parcelable nor Serializable fails with UnsupportedOperationException
                // whatever the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(EventInput::class.java) ||
                    Serializable::class.java.isAssignableFrom(EventInput::class.java)) {
                    __eventInput = bundle.get("event_input") as EventInput?
                } else {
                    throw UnsupportedOperationException(EventInput::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key.
                // Both throw IllegalArgumentException, with different messages.
                if (__eventInput == null) {
                    throw IllegalArgumentException("Argument \"event_input\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"event_input\" is missing and does not have an android:defaultValue")
            }
            // stream_input goes through the same three checks as event_input, and is read only
            // after event_input has passed them.
            val __streamInput : StreamInput?
            if (bundle.containsKey("stream_input")) {
                if (Parcelable::class.java.isAssignableFrom(StreamInput::class.java) ||
                    Serializable::class.java.isAssignableFrom(StreamInput::class.java)) {
                    __streamInput = bundle.get("stream_input") as StreamInput?
                } else {
                    throw UnsupportedOperationException(StreamInput::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__streamInput == null) {
                    throw IllegalArgumentException("Argument \"stream_input\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stream_input\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values passed every check, so the non-null constructor
            // parameters are satisfied.
            return GameFragmentArgs(__eventInput, __streamInput)
        }
    }
}
