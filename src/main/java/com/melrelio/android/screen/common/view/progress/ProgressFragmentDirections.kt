/*
 * Builds navigation directions out of the progress screen. Each nested data class pairs an action
 * id with a Bundle of its arguments. The companion functions are the entry points, and they return
 * these classes typed as NavDirections.
 */
package com.melrelio.android.screen.common.view.progress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melrelio.android.feature.game.screen.EventInput
import com.melrelio.android.feature.game.screen.StreamInput
import com.melrelio.android.game.R
import java.io.Serializable

class ProgressFragmentDirections private constructor() {
  data class ActionProgressFragmentToEventDetailFragment(
    val isHighlighted: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_progressFragment_to_event_detail_fragment

    /**
     * A new Bundle is made on each call, holding only the isHighlighted flag under that exact key.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isHighlighted", this.isHighlighted)
      return result
    }
  }

  data class ActionProgressFragmentToGameFragment(
    val eventInput: EventInput,
    val streamInput: StreamInput
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_progressFragment_to_gameFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Picks the Bundle storage by checking the declared class at run time. Parcelable is tried
      // before Serializable, and a type that is neither makes every call throw.
      if (Parcelable::class.java.isAssignableFrom(EventInput::class.java)) {
          result.putParcelable("event_input", this.eventInput as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EventInput::class.java)) {
          result.putSerializable("event_input", this.eventInput as Serializable)
      } else {
          throw UnsupportedOperationException(EventInput::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The stream input follows the same rule and is stored under the key stream_input.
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

  companion object {
    /**
     * isHighlighted falls back to false when callers leave it out.
     */
    fun actionProgressFragmentToEventDetailFragment(isHighlighted: Boolean = false): NavDirections
        =
        ActionProgressFragmentToEventDetailFragment(isHighlighted)

    fun actionProgressFragmentToGameFragment(
      eventInput: EventInput,
      streamInput: StreamInput
    ): NavDirections = ActionProgressFragmentToGameFragment(eventInput, streamInput)
  }
}
