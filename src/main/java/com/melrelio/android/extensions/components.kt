package com.melrelio.android.extensions

import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import kotlinx.coroutines.flow.Flow

/**
 * Binds a component of this owner to its state flow: it renders each state while started and
 * stops with the owner.
 */
fun <S> ComponentOwner.bindTo(component: UiComponent<S>, state: Flow<S>) = component.bindTo(state)
