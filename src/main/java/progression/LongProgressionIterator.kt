package progression

import kotlin.collections.LongIterator

/**
 * An iterator over a progression of values of type `Long`.
 * @property step the number by which the value is incremented on each step.
 */
internal class LongProgressionIterator(
    first: Long,
    last: Long,
    private val step: Long
) : LongIterator() {

    private val finalElement = last
    /**
     * The progression is empty if first is past last in the direction of step.
     */
    private var hasNext = if (step > 0) first <= last else first >= last
    /**
     * When empty, next holds last, so the first call throws.
     */
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // Equality, not passing last, ends iteration, so last must be first plus whole steps. 10
        // to 0 with step -5 gives 10, 5, 0.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
