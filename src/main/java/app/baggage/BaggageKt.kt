/*
 * Builds display text for baggage offers from string and plural resources, picks price colours,
 * and sorts ancillary items by flow type. describeBags writes a count part and then a size or
 * weight part into one StringBuilder, both decided by the first bag only. joinBagValues lists each
 * bag's weight separated by plus signs.
 */
package app.baggage

import android.content.Context
import ancillary2.Ancillary
import ancillary2.AncillaryItem
import ancillary2.BaggageAncillary
import ancillary2.OnlineRegistrationAncillary
import app.ancillary3.Bag
import app.ancillary4.AncBaggage
import ru.zenvinex.core.main.model.Price
import x40.ColorRes
import x40.PluralRes
import app.resources.StringRes

/**
 * A multi-bag list counted by places gets a comma and three resource strings. Any other bag gets
 * one string chosen by byPlaces. Both paths then append length, width and height, in that order.
 */
private fun Context.appendBagDetails(bag: Bag, bags: List<Bag>, sb: StringBuilder) {
    if (bag.byPlaces && bags.size > 1) {
        sb.append(", ")
        sb.append(getString(StringRes.t))
        sb.append(" ")
        sb.append(getString(StringRes.l))
        sb.append(" ")
        sb.append(getString(StringRes.l))
    } else {
        sb.append(" ")
        if (bag.byPlaces.not()) {
            sb.append(getString(StringRes.l))
        } else {
            sb.append(getString(StringRes.d))
        }
    }
    sb.append(" ")
    sb.append(getString(StringRes.f, bag.length, bag.width, bag.height))
}

/**
 * A single bag counted by places gets no label before the formatted maxSumSize.
 */
private fun Context.appendBagWeight(bag: Bag, sb: StringBuilder, bags: List<Bag>) {
    if (bag.byPlaces.not()) {
        sb.append(" ")
        sb.append(getString(StringRes.e))
    } else if (bags.size > 1) {
        sb.append(", ")
        sb.append(getString(StringRes.g))
    }
    sb.append(" ")
    sb.append(getString(StringRes.n, bag.maxSumSize))
}

/**
 * Bags counted by places get a plural keyed by the list size, so three bags give quantity 3. Other
 * bags get a fixed string only when maxSumSize or width is set; otherwise nothing is written.
 */
private fun Context.appendBagCount(bags: List<Bag>, sb: StringBuilder) {
    val bag = bags.first()
    if (bag.byPlaces) {
        sb.append(resources.getQuantityString(PluralRes.a, bags.size, bags.size))
    } else if (bag.maxSumSize != null || bag.width != null) {
        sb.append(getString(StringRes.a))
    }
}

/**
 * A non-null maxSumSize takes precedence over length, and a bag with neither adds nothing.
 */
private fun Context.appendBagDescription(bags: List<Bag>, sb: StringBuilder) {
    bags.first().let {
        if (it.maxSumSize != null) {
            appendBagWeight(it, sb, bags)
        } else if (it.length != null) {
            appendBagDetails(it, bags, sb)
        }
    }
}

fun Context.describeBags(bags: List<Bag>): String {
    // Returning early keeps the helpers' first() calls from throwing on an empty list.
    if (bags.isEmpty()) return ""
    val sb = StringBuilder()
    appendBagCount(bags, sb)
    appendBagDescription(bags, sb)
    return sb.toString()
}

fun Price.colorRes(): Int = if (amount == 0L) ColorRes.f else ColorRes.b

fun Context.joinBagValues(bags: List<Bag>): String = if (bags.isEmpty()) {
    getString(StringRes.v)
} else {
    val stringBuilder = StringBuilder()
    bags.forEachIndexed { index, segmentBag ->
        stringBuilder.append(
            getString(
                StringRes.u, segmentBag.weight,
            ),
        )
        // add plus separator between bag values
        if (index != bags.size - 1) {
            stringBuilder.append(" + ")
        }
    }
    stringBuilder.toString()
}

// When extending AncillaryItem
fun AncillaryItem.isCrossale(): Boolean = flowType == Ancillary.AncillaryType.CROSS_SALE
fun AncillaryItem.isCrossaleOnlineRegistration(): Boolean = isCrossale() && this is OnlineRegistrationAncillary
fun AncillaryItem.isPostsale(): Boolean = flowType == Ancillary.AncillaryType.POST_SALE
fun AncillaryItem.isPostsaleBaggage(): Boolean = isPostsale() && this is BaggageAncillary
fun AncillaryItem.isPostsaleOnlineRegistration(): Boolean = isPostsale() && this is OnlineRegistrationAncillary

/**
 * An empty list gives null, and on a price tie the first offer wins.
 */
fun List<BaggageAncillary>.cheapestBaggage(): AncBaggage? = minByOrNull { it.price.amount }
    ?.let { AncBaggage(it.bags, it.price, it.token) }

/**
 * The same text for callers that hand the context in, such as a view.
 */
@JvmName("joinBagValuesOf")
fun joinBagValues(context: Context, bags: List<Bag>): String = context.joinBagValues(bags)
