/*
 * Resumes the given coroutine with Unit whenever the runnable runs.
 */
package com.melrelio.android.extensions

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ResumeOnEndAction(
  private val continuation: CancellableContinuation<Unit>
) : Runnable {
  override fun run() {
    continuation.resume(Unit)
  }
}
