package app.booking.analytics

import booking.analytics.AnalyticsItemType
import booking.analytics.TransportMode
import insurance2.InsuranceAgreement
import insurance2.getInsuranceAlfastrahCoverage
import pricing.Addon
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.sumOrNull
import travel.TravellerInfo

/**
 * Joins the non-null name parts, last name first, each uppercased and separated by single spaces.
 * A null middle name is dropped entirely.
 */
fun TravellerInfo.getTravellerName() = listOfNotNull(lastName.value, firstName.value, middleName?.value)
    .joinToString(" ") { it.uppercase() }

/**
 * Placeholder entry, so offers with no analytics mapping still add one item to cross_sales with an
 * empty name and zero cost.
 */
private fun emptyVelmeTor(): Map<String, Any?> {
    return mapOf(
        "name" to "",
        "total_cost" to 0,
        "cross_sale_vehicle_type" to "",
    )
}

private fun velmeTorProperties(
    saleType: AnalyticsItemType,
    totalPrice: Price,
    analyticsTransportMode: TransportMode
): Map<String, Any?> {
    return mapOf(
        "name" to saleType.analyticsName,
        "total_cost" to totalPrice.amount,
        "cross_sale_vehicle_type" to analyticsTransportMode.transportName,
    )
}

/**
 * Maps one add-on to its cross_sales entries. Every item is reported with the avia transport mode.
 * Insurance yields two entries, and all other add-ons yield exactly one.
 */
fun extractVelmeTorItems(offer: Addon): List<Map<String, Any?>> {
    return when (offer) {
        is Addon.Baggage -> listOf(velmeTorProperties(AnalyticsItemType.BAGGAGE, offer.totalPrice, TransportMode.AVIA))
        is Addon.Guarantee -> listOf(velmeTorProperties(AnalyticsItemType.GUARANTEE, offer.totalPrice, TransportMode.AVIA))
        is Addon.Insurance -> {
            // Alfastrah coverage is reported on its own, all other selected insurances as one summed item
            val alfastrahInsurance = offer.prices[InsuranceAgreement.InsuranceCode(getInsuranceAlfastrahCoverage())]
            // This filter compares the codes' text, while the lookup above uses the map key.
            val otherInsurance = offer.prices.filterNot {
                it.key.value == getInsuranceAlfastrahCoverage()
            }
            // Always two elements in fixed positions, Alfastrah first and the other insurances
            // second. Either one is an empty map when absent.
            listOf(
                alfastrahInsurance?.let {
                    velmeTorProperties(
                        saleType = AnalyticsItemType.ALFA_COVERAGE,
                        totalPrice = it,
                        analyticsTransportMode = TransportMode.AVIA
                    )
                } ?: emptyMap(),
                otherInsurance.values.sumOrNull()?.let {
                    // Two other insurances priced 300 and 500 report one INSURANCE item with
                    // total_cost 800. When sumOrNull returns null, an empty map takes this slot.
                    velmeTorProperties(AnalyticsItemType.INSURANCE, it, TransportMode.AVIA)
                } ?: emptyMap()
            )
        }
        is Addon.InsurancePackets -> { listOf(emptyVelmeTor()) }
        is Addon.Meal -> listOf(velmeTorProperties(AnalyticsItemType.MEAL, offer.totalPrice, TransportMode.AVIA))
        is Addon.OnlineRegistration2 -> listOf(velmeTorProperties(AnalyticsItemType.ONLINE_REGISTRATION, offer.totalPrice, TransportMode.AVIA))
        is Addon.ZenreTro -> listOf(velmeTorProperties(AnalyticsItemType.PRIORITY_SUPPORT, offer.totalPrice, TransportMode.AVIA))
        is Addon.Refund2 -> listOf(velmeTorProperties(AnalyticsItemType.REFUND, offer.totalPrice, TransportMode.AVIA))
        is Addon.RzdBedding -> { listOf(emptyVelmeTor()) }
        is Addon.SeatSelection -> listOf(velmeTorProperties(AnalyticsItemType.SEAT_SELECTION, offer.totalPrice, TransportMode.AVIA))
        is Addon.Vip -> listOf(velmeTorProperties(AnalyticsItemType.VIP, offer.totalPrice, TransportMode.AVIA))
    }
}
