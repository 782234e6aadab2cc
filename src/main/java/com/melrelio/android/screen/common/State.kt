package com.melrelio.android.screen.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * A StateFlow marked as screen state; it adds no members.
 */
interface State<S> : StateFlow<S>

/**
 * A holder's state: the flow as it is, with each value logged under the state's class name until
 * the scope ends.
 */
fun <S> State(flow: StateFlow<S>, scope: CoroutineScope): State<S> =
    StateImpl(flow, scope, flow.value?.let { it::class.java.simpleName } ?: "State")

/**
 * The same, logged under the owner's class name.
 */
fun <S> State(owner: Any, flow: StateFlow<S>, scope: CoroutineScope): State<S> =
    StateImpl(flow, scope, owner.javaClass.simpleName)

/**
 * The flow as a state, logged under logTag until the scope ends.
 */
fun <S> StateFlow<S>.toState(scope: CoroutineScope, logTag: String): State<S> = StateImpl(this, scope, logTag)
