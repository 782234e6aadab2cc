package com.melrelio.android.screen.common

/**
 * Consumes actions of type A and exposes the state they change.
 */
interface StateHolder<A : Action> : ActionConsumer<A> {
    val state: State<*>
}
