/*
 * Renders a store header item by copying the header text from HeaderItemViewState into the
 * binding's header view on every render, without looking at the previous state.
 */
package com.melrelio.android.screen.store

import com.melrelio.android.databinding.CompStoreHeaderBinding
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner
import com.melrelio.android.screen.store.items.HeaderItemViewState

class StoreHeaderItemViewComponent(
  componentOwner: ItemComponentOwner,
  override val binding: CompStoreHeaderBinding,
) : ItemUiComponent<HeaderItemViewState>(componentOwner) {

  override fun onRender(state: HeaderItemViewState, previousState: HeaderItemViewState?) {
    binding.header.text = state.header
  }
}
