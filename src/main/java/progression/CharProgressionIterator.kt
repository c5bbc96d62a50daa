package progression

import kotlin.collections.CharIterator

/**
 * An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
internal class CharProgressionIterator(
    first: Char,
    last: Char,
    private val step: Int
) : CharIterator() {

    private val finalElement = last.code
    /**
     * With a positive step, the progression is empty when first > last. With a negative step, it
     * is empty when first < last.
     */
    private var hasNext = if (step > 0) first <= last else first >= last
    /**
     * When empty, next holds last, so the first call throws.
     */
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Stopping on equality keeps next from stepping past last, so last must be reachable from
        // first in whole steps. 'a' to 'e' with step 2 gives a, c, e.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
