/*
 * Exposes a resettable item count and an emptiness flag to implementers.
 */
package app.contract

interface Countable {
    fun reset()
    val count: Int
    val isEmpty: Boolean
}
