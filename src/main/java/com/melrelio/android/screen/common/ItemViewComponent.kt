/*
 * Item view component that also gets a hook for when its view is recycled.
 */
package com.melrelio.android.screen.common

import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.melrelio.android.screen.common.adapter.TheSame

interface ItemViewComponent<S, VB : ViewBinding> : ViewComponent<S, VB> where S : TheSame {

  @CallSuper
  fun onViewRecycled()
}
