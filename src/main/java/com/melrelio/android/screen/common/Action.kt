/*
 * Defines the action marker and adapts a consumer by mapping each incoming action first.
 */
package com.melrelio.android.screen.common

interface Action

fun <A : Action, B : Action> ActionConsumer<B>.from(func: (A) -> B): ActionConsumer<A> =
    object : ActionConsumer<A> {
        override fun onAction(action: A) {
            this@from.onAction(func(action))
        }
    }
