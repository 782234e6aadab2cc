package com.melrelio.android.screen.common.viewComponent

import androidx.viewbinding.ViewBinding

/**
 * Draws states of type S into its binding; adapters and holders see every component through this
 * type. A component of a state type draws its subtypes too.
 */
interface ViewComponent<in S, out VB : ViewBinding> {
    val binding: VB

    fun render(state: S)
}
