package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

/**
 * Wraps an upstream flow. Subclasses supply flowCollect; collect decides whether it runs in the
 * caller's coroutine or behind a channel.
 */
public abstract class ChannelFlowOperator<S, T>(
    // upstream flow
    @JvmField public val flow: Flow<S>,
    // buffering/conflation configuration
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    // Changes collecting context upstream to the specified newContext, while collecting in the same coroutine
    public override suspend fun collect(collector: FlowCollector<T>) {
        // Fast-path for the optional-channel capacity (-3)
        if (capacity == -3) {
            // We can collect upstream in the very same coroutine and use the original collector
            val collectContext = currentCoroutineContext()
            // With an empty context, newContext equals collectContext, and path #1 collects
            // directly with no channel or context switch.
            val newContext = collectContext + context // compute resulting collect context
            // #1: If the resulting context happens to be the same as it was
            if (newContext == collectContext) {
                flowCollect(collector)
                return
            }
            // #2: Same dispatcher -> also collect in the same coroutine, but with an undispatched context switch
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val newCollector = if (collector is SendingCollector || collector is NopCollector) {
                    // SendingCollector does not care much about the context (it is used from producer)
                    // NopCollector just drops it on the floor
                    collector
                } else {
                    // Wrap into UndispatchedContextCollector for context preservation
                    UndispatchedContextCollector(collector, collectContext)
                }
                // Upstream runs in newContext without dispatching. The wrapper switches each emit
                // back to collectContext, so the downstream collector keeps its own context.
                withContextUndispatched(newContext, newCollector, threadContextElements(newContext)) {
                    flowCollect(it)
                }
                return
            }
        }
        /*
         * Slow path: when the specified context (wrapping collector) is different to current one (used by current .collect invocation)
         * and any concurrency is used (either channel buffer or context switch) we cannot reuse context and have to create collect-compatible
         * version of the collector with concurrent emit.
         */
        super.collect(collector)
    }

    /**
     * Used on the channel path. Each upstream value is sent into scope, whose channel applies
     * capacity and onBufferOverflow.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    public abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override fun toString(): String = "$flow -> ${super.toString()}"
}
