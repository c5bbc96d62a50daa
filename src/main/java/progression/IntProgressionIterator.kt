package progression

import kotlin.collections.IntIterator

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
internal class IntProgressionIterator(
    first: Int,
    last: Int,
    private val step: Int
) : IntIterator() {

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

    override fun nextInt(): Int {
        val value = next
        // Stopping on equality means next never steps beyond last, even at Int.MAX_VALUE. 1 to 7
        // with step 3 gives 1, 4, 7.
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
