/*
 * A single-method action sink whose invoke operator only forwards to onAction.
 */
package com.melrelio.android.screen.common

fun interface ActionConsumer<in A : Action> {
    operator fun invoke(action: A) {
        onAction(action)
    }

    fun onAction(action: A)
}
