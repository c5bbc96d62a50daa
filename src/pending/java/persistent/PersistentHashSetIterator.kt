/*
 * Walks the chain from a starting element, looking up each element's links to find its successor.
 * It stops after map.size steps, not at any end marker.
 */
package persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal open class PersistentHashSetIterator<E>(
    private var nextElement: Any?,
    private val map: Map<E, Links>,
) : Iterator<E> {

    private var index = 0

    private fun ensureHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        ensureHasNext()
        val currentElement = nextElement
        // If an element's hash code changed, the lookup fails and iteration stops with an
        // exception.
        index++
        nextElement = (
            map[currentElement as E]
                ?: throw ConcurrentModificationException(
                    "Hash code of an element ($currentElement) has changed after it was added to the persistent set.",
                )
            ).next
        return currentElement
    }
}
