/*
 * Narrows a mixed ancillary list to post-sale baggage offers that include a luggage bag and hold
 * either one bag or two bags of identical size. The size test is done by isIdenticalPair.
 */
package app.baggage

import ancillary2.AncillaryItem
import ancillary2.BaggageAncillary
import app.ancillary3.Bag
import ru.zenvinex.core.main.utils.anyMatches

fun List<AncillaryItem>.filterSingleLuggageServices(): List<BaggageAncillary> {
    return asSequence()
        // Filter out the baggage from Postsale
        .filter { it.isPostsaleBaggage() }
        .filterIsInstance<BaggageAncillary>()
        // Filter out bags that doesn't have any luggage bag
        .filter { it.bags.anyMatches { bag -> bag.isLuggage() } && (it.bags.size == 1 || isIdenticalPair(it.bags)) }
        .toList()
}

private fun Bag.isLuggage(): Boolean = this.kind == "luggage"

fun isIdenticalPair(bags: List<Bag>): Boolean {
    if (bags.size != 2) {
        return false
    }
    val firstBag = bags[0]
    val secondBag = bags[1]
    // Only these four size fields are compared, so bags differing in any other field still count
    // as a pair.
    return firstBag.width == secondBag.width &&
        firstBag.height == secondBag.height &&
        firstBag.length == secondBag.length &&
        firstBag.maxSumSize == secondBag.maxSumSize
}
