/*
 * Component that only exposes its view binding.
 */
package com.melrelio.android.screen.common

import androidx.viewbinding.ViewBinding

interface StatelessViewComponent<VB : ViewBinding> {
  val binding: VB
}
