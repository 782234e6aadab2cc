/*
 * Renders one scouting room card. On each render it loads the room image with Glide into both the
 * background and its copy, and rebinds the card click so it passes the current state to viewEvent.
 * The ribbon blur is scheduled once, at construction, for the next layout. The Factory builds
 * instances from an owner, a binding and a callback.
 */
package com.melrelio.android.screen.home.events.scouting

import com.bumptech.glide.Glide
import com.melrelio.android.databinding.CompScoutingRoomBinding
import com.melrelio.android.extensions.into
import com.melrelio.android.screen.home.events.items.blurRibbonOnNextLayout
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class ScoutingRoomViewComponent(
  componentOwner: ComponentOwner,
  override val binding: CompScoutingRoomBinding,
  val viewEvent: (ScoutingRoomItemViewState) -> Unit,
) : UiComponent<ScoutingRoomItemViewState>(componentOwner) {

  init {
    // Placed in init so the blur is set up once per component rather than on every render.
    blurRibbonOnNextLayout(binding.eventItemWrapper, binding.ribbon)
  }

  override fun onRender(state: ScoutingRoomItemViewState, oldState: ScoutingRoomItemViewState?) {
    // The image is loaded into both the background and its blurred copy
    Glide.with(context)
      .load(state.imageUrl)
      .into(binding.background, binding.backgroundCopy)

    // The listener is replaced on each render, so a click reports the latest rendered state rather
    // than the first one.
    binding.card.setOnClickListener { viewEvent(state) }
  }

  interface Factory {
    fun create(
      componentOwner: ComponentOwner,
      binding: CompScoutingRoomBinding,
      viewEvent: (ScoutingRoomItemViewState) -> Unit,
    ): ScoutingRoomViewComponent
  }
}
