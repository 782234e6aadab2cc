/*
 * Builds the navigation action from the rivals screen to the game screen and packs the event and
 * stream inputs into a Bundle. Callers use the companion factory, which returns the private action
 * type as a plain NavDirections. The navigation component then reads its action id and its
 * arguments.
 */
package com.melrelio.android.feature.game.screen.rivals

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melrelio.android.feature.game.screen.EventInput
import com.melrelio.android.feature.game.screen.StreamInput
import com.melrelio.android.game.R
import java.io.Serializable

public class RivalsFragmentDirections private constructor() {
  private data class RivalsToGameFragment(
    public val eventInput: EventInput,
    public val streamInput: StreamInput
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.rivals_to_game_fragment

    /**
     * The casts below run only after the isAssignableFrom checks confirm the type, so the cast
     * warning is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is preferred over Serializable, and a type that is neither throws
      // UnsupportedOperationException when the arguments are requested, not when the action is
      // built.
      if (Parcelable::class.java.isAssignableFrom(EventInput::class.java)) {
        result.putParcelable("event_input", this.eventInput as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EventInput::class.java)) {
        result.putSerializable("event_input", this.eventInput as Serializable)
      } else {
        throw UnsupportedOperationException(EventInput::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(StreamInput::class.java)) {
        result.putParcelable("stream_input", this.streamInput as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StreamInput::class.java)) {
        result.putSerializable("stream_input", this.streamInput as Serializable)
      } else {
        throw UnsupportedOperationException(StreamInput::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun rivalsToGameFragment(eventInput: EventInput, streamInput: StreamInput): NavDirections
        = RivalsToGameFragment(eventInput, streamInput)
  }
}
