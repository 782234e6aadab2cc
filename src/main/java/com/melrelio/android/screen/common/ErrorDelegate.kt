/*
 * Contract for handling an app error against a view, with an optional callback.
 */
package com.melrelio.android.screen.common

import android.view.View
import com.melrelio.domain.AppError

interface ErrorDelegate {
    fun resolveError(view: View, error: AppError, block: ((AppError) -> Unit)? = null)
}
