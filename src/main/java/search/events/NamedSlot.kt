/*
 * Pairs a result position with the name shown there.
 */
package search.events

class NamedSlot(
    val index: Int,
    val name: String
)
