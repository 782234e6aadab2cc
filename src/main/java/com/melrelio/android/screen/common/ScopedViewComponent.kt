/*
 * Base component that owns a main-thread coroutine scope tied to the binding root's window
 * attachment.
 */
package com.melrelio.android.screen.common

import android.view.View
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class ScopedViewComponent<S : Any, VB : ViewBinding>(final override val binding: VB) : ViewComponent<S, VB> {

  val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  init {
    val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        // unused
      }

      // The subclass hook runs before the scope is cancelled. The listener then removes itself, so
      // this runs only on the first detach.
      override fun onViewDetachedFromWindow(v: View) {
        onDetachedFromWindow()
        scope.cancel()
        binding.root.removeOnAttachStateChangeListener(this)
      }
    }

    binding.root.addOnAttachStateChangeListener(onAttachStateChangeListener)
  }

  @CallSuper
  open fun onDetachedFromWindow() {
  }
}
