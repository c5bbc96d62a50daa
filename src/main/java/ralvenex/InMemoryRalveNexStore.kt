/*
 * Keeps baggage selections in memory, one AncBaggage per offer position target. putBaggage and
 * selectAll overwrite the entry for a target, and clear2 empties the map. getSelections returns
 * the backing map itself, so callers that change it change the store. findMatchingTickets maps the
 * stored selections back to offered BaggageAncillary products.
 */
package ralvenex

import app.ancillary3.AncillaryBaggageWithInfo
import app.ancillary3.OfferPosition
import app.ancillary4.AncBaggage
import ancillary2.BaggageAncillary

class InMemoryRalveNexStore : RalveNexStore {

    private val selections = mutableMapOf<OfferPosition.Target, AncBaggage>()

    /**
     * Selections with no bags or a zero price are skipped. Each remaining selection is matched to
     * the first available product with the same target, bags and price. Each unmatched selection
     * calls onError once, so three paid selections with one unmatched give two tickets and one
     * onError call.
     */
    override fun findMatchingTickets(
        baggage: AncillaryBaggageWithInfo,
        onError: (() -> Unit)?
    ): List<BaggageAncillary> {
        val available = mutableListOf<BaggageAncillary>()
        getSelections()
            .filterValues { ancBaggage -> ancBaggage.bags.isNotEmpty() && ancBaggage.price.amount != 0L }
            .forEach { (target, selected) ->
                val ancAvailable = baggage.data
                    .flatMap { it.availableProducts }
                    .find {
                        it.offerPosition.target == target
                                && it.bags == selected.bags
                                && it.price == selected.price
                    }
                if (ancAvailable != null) available.add(ancAvailable) else onError?.invoke()
            }
        return available
    }

    override fun clear2() {
        getSelections().clear()
    }

    /**
     * A later pair with the same target replaces an earlier one; entries for other targets are
     * kept.
     */
    override fun selectAll(selected: List<Pair<OfferPosition.Target, AncBaggage>>) {
        selected.forEach { (target, ancBaggage) ->
            getSelections()[target] = ancBaggage
        }
    }

    override fun putBaggage(target: OfferPosition.Target, baggage: AncBaggage) {
        getSelections()[target] = baggage
    }

    override fun getSelections() = selections

}
