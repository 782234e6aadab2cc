package com.melrelio.android.screen.common

/**
 * Only consumes actions of type A; no member here uses S.
 */
interface StateHolder<A : Action, S> : ActionConsumer<A>
