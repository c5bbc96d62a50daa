/*
 * Turns a collection of bags into display text and orders baggage offers by a numeric key. The key
 * ranks offers first by bag count, then by whether the offer is a pair of identical bags, then by
 * price.
 */
package baggage

import cyrovia.BaggageOffer
import cyrovia.BaggageOffer.Bag
import android.content.Context
import options.OptionStringRes

/**
 * An empty collection shows the no-baggage string. Otherwise each bag gives a quantity string
 * built from its weight, joined with " + ".
 */
fun Context.formatBags(bags: Collection<Bag>): String = if (bags.isEmpty()) {
    getString(OptionStringRes.noBaggage)
} else {
    bags.joinToString(" + ") { bag -> getString(OptionStringRes.bagQuantity, bag.weight) }
}

// The bag count weighs most, then a pair of identical bags ranks before other sets, then the price
private fun BaggageOffer.sortIndex(): Long = bags.size * 10_000_000 +
    (if (bags.toList().isPairOfSameBags()) 0 else 1_000_000) +
    price.amount

/**
 * Only exactly two bags can qualify. They must have equal dimensions, an equal dimension limit and
 * an equal weight.
 */
private fun List<Bag>.isPairOfSameBags(): Boolean = size == 2 && this[0].isSameBagKind(this[1]) && this[0].isSameQuantity(this[1])

private fun Bag.isSameBagKind(bag: Bag): Boolean = width == bag.width &&
    height == bag.height &&
    length == bag.length &&
    dimensionSumLimit == bag.dimensionSumLimit

private fun Bag.isSameQuantity(bag: Bag): Boolean = weight == bag.weight

/**
 * For example, one bag at price 500 gets 10,000,000 + 1,000,000 + 500 = 11,000,500, and two
 * identical bags at 300 get 20,000,300, so the single bag comes first.
 */
fun List<BaggageOffer>.sortBySortIndex(): List<BaggageOffer> = sortedBy { it.sortIndex() }
