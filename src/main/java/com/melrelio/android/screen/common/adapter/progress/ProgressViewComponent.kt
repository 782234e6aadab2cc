package com.melrelio.android.screen.common.adapter.progress

import com.melrelio.android.databinding.ViewProgressBinding
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

/**
 * The loading row of paged lists; the progress bar spins on its own, so there is nothing to
 * render.
 */
class ProgressViewComponent(
    componentOwner: ItemComponentOwner,
    override val binding: ViewProgressBinding
) : ItemUiComponent<Unit>(componentOwner) {

    override fun onRender(state: Unit, previousState: Unit?) {
    }
}
