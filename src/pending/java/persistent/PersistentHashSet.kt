/*
 * Keeps a persistent set in insertion order. A persistent hash map holds a Links value for each
 * element that names its neighbours, and firstElement and lastElement mark the ends of that chain.
 * Every change builds a new set, and size and membership come from the map alone.
 */
package persistent

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import kotlinx.collections.immutable.internal.EndOfChain

internal class PersistentHashSet<E>(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val hashMap: PersistentHashMap<E, Links>,
) : AbstractSet<E>(), PersistentSet<E> {

    override val size: Int
        get() = hashMap.size

    /**
     * An element already present returns this same set, so it keeps its old place in the order. In
     * an empty set the new element becomes both first and last.
     */
    override fun add(element: E): PersistentSet<E> = if (hashMap.containsKey(element)) {
        this
    } else if (isEmpty()) {
        PersistentHashSet(
            firstElement = element,
            lastElement = element,
            hashMap = hashMap.t(element, Links()),
        )
    } else {
        // The set is not empty here, so lastElement is a real element and a key of the map. The !!
        // lookup depends on that.
        val lastElement = lastElement as E
        val lastReference = hashMap[lastElement]!!
        PersistentHashSet(
            firstElement = firstElement,
            lastElement = element,
            hashMap = hashMap
                .t(lastElement, lastReference.withNext(element))
                .t(element, Links(lastElement)),
        )
    }

    override fun contains(element: E) = hashMap.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentHashSetIterator(firstElement, hashMap)

    override fun remove(element: E): PersistentSet<E> {
        val references = hashMap[element] ?: return this

        var newHashMap = hashMap.u(element)

        // The removed element's neighbours are relinked to each other. The prev element takes its
        // next, and the next element takes its prev.
        if (references.hasPrev()) {
            val prevReferences = newHashMap[references.prev as E]!!
            newHashMap = newHashMap.t(references.prev as E, prevReferences.withNext(references.next))
        }
        if (references.hasNext()) {
            val nextReferences = newHashMap[references.next as E]!!
            newHashMap = newHashMap.t(references.next as E, nextReferences.withPrev(references.prev))
        }

        // A removed first element hands its next on as the new first. A removed last element hands
        // its prev on as the new last.
        val newFirstElement = if (!references.hasPrev()) references.next else firstElement
        val newLastElement = if (!references.hasNext()) references.prev else lastElement
        return PersistentHashSet(
            firstElement = newFirstElement,
            lastElement = newLastElement,
            hashMap = newHashMap,
        )
    }

    companion object {
        /**
         * A single shared empty instance, with both ends at EndOfChain, serves every element type
         * through empty().
         */
        private val EMPTY = PersistentHashSet<Nothing>(
            firstElement = EndOfChain,
            lastElement = EndOfChain,
            hashMap = PersistentHashMap.f.a(),
        )

        internal fun<E> empty(): PersistentSet<E> = EMPTY
    }
}
