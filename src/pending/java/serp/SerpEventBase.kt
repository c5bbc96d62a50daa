package serp

import app.model.TransportMode
import app.params.ReturnParams
import app.search.model.Itinerary
import app.search.model.SearchVariant
import app.search.model.SearchVariantGroup

abstract class SerpEventBase(
    private val variantGroups: List<SearchVariantGroup>,
    private val isOneWayTrip: Boolean,
    private val advertisements: List<String>,
) : ReturnParams() {
    /**
     * These sections are built during construction, before any subclass field is set, so they rely
     * only on the constructor arguments.
     */
    init {
        buildTowardSection()
        buildReturnTrips()
        buildTicketSection()
    }

    private fun buildReturnTrips() {
        // One-way trips send an empty return list. Otherwise the last trip of each group's first
        // variant is used, so every group needs at least one variant.
        val returnData = if (isOneWayTrip) {
            emptyList()
        } else {
            variantGroups.mapIndexed { groupIndex, group ->
                buildTripParams(
                    groupIndex = groupIndex,
                    trip = group.variants.first().trips.last(),
                )
            }
        }
        put("return", returnData)
    }

    private fun buildTicketSection() {
        val ticketData = variantGroups.mapIndexed { groupIndex, group ->
            val advertisement = findAdvertisement(group.variants, advertisements)
            buildMap {
                // Indexes are 1-based, matching the toward and return entries.
                put("index", groupIndex + 1)
                put("is_smart", group.firstVariant.isSmartSplit)
                // toInt drops any fractional part of the amount.
                put("price", group.firstVariant.price.amount.toInt())
                // The group is marked when any of its variant ids appears in advertisements.
                put("sales_boosters", if (advertisement != null) "advertisement" else null)
                put("baggage_total", baggageDifference(group))
            }
        }
        put("ticket", ticketData)
    }

    private fun buildTowardSection() {
        val towardData = variantGroups.mapIndexed { groupIndex, group ->
            val firstTrip = group.variants.first().trips.first()
            buildTripParams(groupIndex, firstTrip)
        }
        put("toward", towardData)
    }

    private fun buildTripParams(groupIndex: Int, trip: Itinerary): Map<String, Any?> =
        buildMap {
            put("index", groupIndex + 1)
            put("departures", trip.originCode.code)
            put("arrivals", trip.destinationCode.code)
            put("travel_time", trip.durationMinutes)
            // This is zero when the trip has no layovers.
            put("transfer_time", trip.layoverDurations.sum())
            put("transfer_amount", trip.finalIndex)
            // Each pair is (marketing carrier, operating carrier, transport mode).
            put("plating_carriers", trip.transferPairs.toList().first().second.code)
            put("marketing_carriers", trip.transferPairs.toList().first().first.code)
            put("operating_carriers", trip.transferPairs.toList().first().second.code)
            put(
                "vendors",
                trip.segments.joinToString("_") { it.segmentId.modeName() },
            )
        }

    private fun TransportMode.modeName(): String =
        when (this) {
            TransportMode.AIRPLANE -> "avia"
            TransportMode.TRAIN -> "train"
        }

    private fun findAdvertisement(
        variants: List<SearchVariant>,
        advertisements: List<String>,
    ): String? = advertisements.find { it in variants.map(SearchVariant::id) }

    // Price difference between the second and the first variant of the group.
    private fun baggageDifference(group: SearchVariantGroup): String? {
        // This is null when the group has only one variant, and a negative difference also gives
        // null. For example, prices of 5000 and 6200 give "1200".
        val baggageIncreasePrice = group.variants.getOrNull(1)?.price?.minus(group.firstVariant.price)?.amount
        return when {
            baggageIncreasePrice != null && baggageIncreasePrice > 0L -> "${baggageIncreasePrice}"
            baggageIncreasePrice != null && baggageIncreasePrice == 0L -> "0"
            else -> null
        }
    }
}
