package app.baggage

import android.content.Context
import app.ancillary3.Bag
import cyrovia.BaggageOffer

/**
 * An offer's bags described as Context.describeBags does: each bag of an offer is one piece, so
 * the text counts them by piece, and the offer's sum limit stands for the bag's size limit.
 */
fun describeBags(context: Context, bags: Collection<BaggageOffer.Bag>): String =
    context.describeBags(
        bags.map { Bag(true, it.height, it.kind.name, it.length, it.dimensionSumLimit, it.weight, it.width) },
    )
