/*
 * Summarises a route's segments into sets of carrier triples and transport types, each built once
 * on first access and then cached.
 */
package app.travel

import kotlin.Triple
import rail.routing.CarrierCode
import rail.routing.Route
import rail.routing.Segment
import rail.routing.TransportCode
import rail.routing.TransportType

data class TripImpl(
    override val segments: List<Segment>
) : Route {
    /**
     * Kotlin lazy defaults to synchronized initialization, so each set is computed at most once
     * even under concurrent reads, and later changes to a mutable segments list are not reflected.
     */
    private val carriers = lazy { collectOperatingCarriers() }
    private val carrierTriples = lazy { collectCarrierTriples() }
    private val types = lazy { collectTypes() }
    private val equipment = lazy { collectEquipment() }
    override val connections: Set<Triple<CarrierCode, CarrierCode, TransportType>>
        get() = carrierTriples.value
    override val legs: Set<TransportType>
        get() = types.value

    private fun collectOperatingCarriers(): Set<CarrierCode> {
        return segments.mapTo(LinkedHashSet()) { it.carrier.to }
    }

    private fun collectCarrierTriples(): Set<Triple<CarrierCode, CarrierCode, TransportType>> {
        // LinkedHashSet drops duplicates but keeps first-seen order, so segments (M1,O1,TRAIN),
        // (M2,O2,AIRPLANE), (M1,O1,TRAIN) give two triples with the M1 one first.
        return segments.mapTo(LinkedHashSet()) { Triple(it.carrier.from, it.carrier.to, it.transportType) }
    }

    private fun collectEquipment(): Set<TransportCode?> {
        return segments.mapTo(LinkedHashSet()) { it.carrier.tariff }
    }

    private fun collectTypes(): Set<TransportType> {
        return segments.mapTo(LinkedHashSet()) { it.transportType }
    }
}
