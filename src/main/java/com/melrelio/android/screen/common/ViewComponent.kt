/*
 * Component that draws a given state into its binding.
 */
package com.melrelio.android.screen.common

import androidx.viewbinding.ViewBinding

interface ViewComponent<S : Any, VB : ViewBinding> : StatelessViewComponent<VB> {

  fun render(state: S)
}
