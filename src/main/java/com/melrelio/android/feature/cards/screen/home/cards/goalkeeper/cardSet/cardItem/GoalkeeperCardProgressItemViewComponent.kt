/*
 * Binds one in-progress goalkeeper card item in a list. Rendering is handed to an
 * InProgressCardViewComponent built on the same binding, and taps on the card template report the
 * item's id through onCardClick. Each instance comes from the assisted Factory, which supplies the
 * owner, binding and callback for that item.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem

import com.melrelio.android.feature.cards.databinding.CompGoalkeeperCardProgressBinding
import com.melrelio.android.feature.cards.ui.viewComponent.InProgressCardViewComponent
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class GoalkeeperCardProgressItemViewComponent @AssistedInject constructor(
  @Assisted componentOwner: ItemComponentOwner,
  @Assisted override val binding: CompGoalkeeperCardProgressBinding,
  @Assisted val onCardClick: (Long) -> Unit
) : ItemUiComponent<GoalkeeperCardItemViewState>(componentOwner) {

  private val inProgressCardViewComponent = InProgressCardViewComponent(componentOwner, binding)

  init {
    // Reads state when the tap happens, so the id sent is the one last rendered; while state is
    // null the callback is skipped.
    binding.cardTemplate.setOnClickListener { (state as GoalkeeperCardItemViewState.Progress?)?.id?.let(onCardClick) }
  }

  override fun onRender(
    state: GoalkeeperCardItemViewState,
    previousState: GoalkeeperCardItemViewState?
  ) {
    (state as GoalkeeperCardItemViewState.Progress)
    previousState as GoalkeeperCardItemViewState.Progress?

    inProgressCardViewComponent.render(state.inProgressCardViewState)
  }

  @AssistedFactory
  interface Factory {
    fun create(
      componentOwner: ItemComponentOwner,
      binding: CompGoalkeeperCardProgressBinding,
      onCardClick: (Long) -> Unit
    ): GoalkeeperCardProgressItemViewComponent
  }
}
