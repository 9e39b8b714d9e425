/*
 * Wraps each value in an IndexedValue numbered from a shared IntRef counter, then forwards it
 * upstream.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class IndexedFlowCollector<T>(
    private val upstream: FlowCollector<IndexedValue<T>>,
    private val index: Ref.IntRef
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val currentIndex = index.element
        index.element = currentIndex + 1
        // The counter advances before this check. After the value at Int.MAX_VALUE the counter
        // wraps to a negative number, so the next emit throws.
        if (currentIndex < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        val indexedValue = IndexedValue(currentIndex, value)
        upstream.emit(indexedValue)
    }
}
