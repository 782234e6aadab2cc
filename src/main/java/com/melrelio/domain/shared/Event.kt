/*
 * Coroutine context element carrying an event id, readable from any context through
 * coroutineContext[Event].
 */
package com.melrelio.domain.shared

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class Event(val id: Long) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<Event>
}
