/*
 * Storage contract for per-target baggage selections used by RalveNexPresenter. It exposes the
 * mutable map and a lookup that turns selections into offered tickets.
 */
package ralvenex

import app.ancillary3.AncillaryBaggageWithInfo
import app.ancillary3.OfferPosition
import app.ancillary4.AncBaggage
import ancillary2.BaggageAncillary

interface RalveNexStore {
    fun findMatchingTickets(
        baggage: AncillaryBaggageWithInfo,
        onError: (() -> Unit)?
    ): List<BaggageAncillary>?

    fun clear2()

    fun selectAll(selected: List<Pair<OfferPosition.Target, AncBaggage>>)

    fun putBaggage(target: OfferPosition.Target, baggage: AncBaggage)

    fun getSelections(): MutableMap<OfferPosition.Target, AncBaggage>
}
