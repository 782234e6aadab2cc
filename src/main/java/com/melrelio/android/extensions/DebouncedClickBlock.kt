package com.melrelio.android.extensions

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs the click action, waits for the given delay and then enables the clicked view again.
 */
internal class DebouncedClickBlock(
  private val clickListener: suspend View.() -> Unit,
  private val view: View,
  private val delayBeforeEnabled: Long,
  private val clickedView: View
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    view.clickListener()
    // clickedView, not view, is re-enabled only after the action finishes and delayBeforeEnabled
    // milliseconds pass.
    delay(delayBeforeEnabled)
    clickedView.isEnabled = true
  }
}
