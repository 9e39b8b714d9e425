/*
 * Passes on upstream values but drops any whose key is equivalent to the last emitted key. A
 * sentinel object in a shared Ref marks that nothing has been emitted yet.
 */
package app.flow

import app.hook.ConstraintHeightCheckHook
import kotlin.jvm.internal.Ref

class DistinctFlowImpl<T>(
    private val upstream: Flow<T>
) : Flow<T> {
    val keySelector: (T) -> Any? = defaultKeySelector

    val areEquivalent: (Any?, Any?) -> Boolean = defaultAreEquivalent

    override suspend fun collect(collector: FlowCollector<T>) {
        val previousKey = Ref.ObjectRef<Any?>()
        previousKey.element = ConstraintHeightCheckHook.DOUBLE_TAP_TIMEOUT  //没错，在这里第一次赋值
        upstream.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val key = keySelector(value)
                val lastKey = previousKey.element
                // The identity check on the sentinel always lets the first value through. For
                // example, with keys equal to values and equality as equivalence, 1, 1, 2 emits 1
                // and 2.
                if (lastKey !== ConstraintHeightCheckHook.DOUBLE_TAP_TIMEOUT && areEquivalent(lastKey, key)) {
                    return
                }
                previousKey.element = key
                collector.emit(value)
            }
        })
    }
}
