package com.melrelio.android.screen.common.viewComponent

import androidx.viewbinding.ViewBinding

/**
 * Draws states of type S into its binding; adapters and holders see every component through this
 * type.
 */
interface ViewComponent<S, VB : ViewBinding> {
    val binding: VB

    fun render(state: S)
}
