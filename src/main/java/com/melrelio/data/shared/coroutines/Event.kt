package com.melrelio.data.shared.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * This class represents an Event.
 * We use it as a simple implementation of a coroutine context where only single id value is needed.
 */

class Event(val id: Long) : AbstractCoroutineContextElement(Event) {
    /**
     * The companion object is also the context key, so coroutineContext[Event] returns this
     * element.
     */
    companion object Key : CoroutineContext.Key<Event>
}
