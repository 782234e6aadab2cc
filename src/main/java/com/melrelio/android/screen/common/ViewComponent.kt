package com.melrelio.android.screen.common

import androidx.viewbinding.ViewBinding

interface ViewComponent<S : State, VB : ViewBinding> : StatelessViewComponent<VB> {

  /**
   * Draws the given state into the binding.
   */
  fun render(state: S)
}
