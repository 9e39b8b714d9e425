/*
 * Collects by wrapping the downstream collector in a SafeCollector bound to the caller's coroutine
 * context, then running the flow's block against it.
 */
package app.flow

import app.flow.internal.SafeCollector
import kotlinx.coroutines.currentCoroutineContext

abstract class AbstractFlow<T> : Flow<T> {
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, currentCoroutineContext())
        try {
            // The flow's block runs against the safe collector
            (this as SafeFlow<T>).block(safeCollector)
        } finally {
            // Runs even when the block throws or is cancelled, so the intercepted state is always
            // released.
            safeCollector.releaseIntercepted()
        }
    }
}
