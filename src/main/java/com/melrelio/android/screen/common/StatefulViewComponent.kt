/*
 * Component that renders every distinct state emitted by its state holder.
 */
package com.melrelio.android.screen.common

import androidx.viewbinding.ViewBinding
import com.melrelio.domain.CrashReporter
import com.melrelio.domain.Logger
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

abstract class StatefulViewComponent<S : Any, VB : ViewBinding>(
  binding: VB,
  stateHolder: StateEmitter<out S>
) : ScopedViewComponent<S, VB>(binding) {

  init {
    // The collection runs in the inherited scope, so it stops when the root view is detached.
    scope.launch {
      // distinctUntilChanged skips a state that is equal to the previous one, so render is not
      // repeated for it. Each state that does pass is logged to both the crash reporter and the
      // logger before rendering.
      stateHolder.state
        .distinctUntilChanged()
        .collect { state ->
          CrashReporter.instance.log("${state.javaClass.simpleName}: $state")
          Logger.instance.v("${state.javaClass.simpleName}: $state", null)
          render(state)
        }
    }
  }
}
