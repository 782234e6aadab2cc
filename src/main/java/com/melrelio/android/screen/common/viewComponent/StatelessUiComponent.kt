package com.melrelio.android.screen.common.viewComponent

import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

/**
 * A UiComponent with nothing to render: it only wires its views, and follows its owner's
 * lifecycle.
 */
abstract class StatelessUiComponent(componentOwner: ComponentOwner) : UiComponent<Unit>(componentOwner) {

    final override fun onRender(state: Unit, previousState: Unit?) {
    }
}
