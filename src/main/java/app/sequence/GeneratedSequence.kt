/*
 * Lazily yields items by seeding with firstValue and passing each item to nextFunction until
 * either returns null, which ends the sequence. Every iterator call builds a fresh iterator with
 * its own state, so both functions run again on each iteration.
 */
package app.sequence

import java.util.NoSuchElementException

class GeneratedSequence<T : Any>(private val firstValue: () -> T?, private val nextFunction: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        // -2: not started, -1: next item still to be computed, 0: no more items, 1: next item ready
        var nextState: Int = -2
        var nextItem: T? = null

        // On the first computation only firstValue is called; after that the previous item is
        // passed on, and it is non-null because the state was 1.
        private fun calcNext() {
            nextItem = if (nextState == -2) firstValue() else nextFunction(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) {
                calcNext()
            }
            if (nextState == 0) {
                throw NoSuchElementException()
            }
            val result = nextItem
            nextState = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) {
                calcNext()
            }
            return nextState == 1
        }
    }
}
