/*
 * Works out which InsuranceStatus to show from three inputs: the selected insurance items, whether
 * any InsuranceOffer products exist, and whether the baggage's transport types include RZD. The
 * status property gathers these inputs on every read, and resolveStatus maps them through a fixed
 * precedence.
 */
package app.itinerary.insurance

import cyrovia.InsuranceOffer
import app.checkout.BaggageHolder
import app.checkout.InsuranceHolder
import booking.core.ProductCategoryRepository
import insurance2.InsuranceAgreement
import insurance2.InsuranceAgreement.InsuranceItem
import insurance2.covidCode
import insurance2.delayCancelKbp175
import insurance2.delayCancelKbp240
import insurance2.delayCancelKbp360
import insurance2.healthAbroad
import insurance2.healthAndBaggage285
import insurance2.healthAndBaggage445
import insurance2.healthRussia
import insurancestatus.InsuranceStatus
import itinerary2.TransportType

internal class InsuranceStatusResolver(
    private val itineraryRepository: BaggageHolder,
    private val insurancesRepository: InsuranceHolder,
    private val productsRepository: ProductCategoryRepository
) {

    /**
     * Recomputed on each read. Baggage must already be set, because the !! throws on null.
     */
    val status: InsuranceStatus
        get() = resolveStatus(
            selectedInsurances = insurancesRepository.insurances,
            hasInsurancePackets = !productsRepository.productsOf(InsuranceOffer::class.java).all.isNullOrEmpty(),
            hasRailwayTickets = itineraryRepository.baggage!!.transportTypes.any { it == TransportType.RZD }
        )

    private val supportedProductTypes = setOf(
        delayCancelKbp175,
        delayCancelKbp240,
        delayCancelKbp360,
        healthAndBaggage285,
        healthAndBaggage445,
        healthRussia,
        healthAbroad
    )

    private fun resolveStatus(
        selectedInsurances: InsuranceAgreement?,
        hasInsurancePackets: Boolean,
        hasRailwayTickets: Boolean
    ): InsuranceStatus {
        // Keeps only the entries whose InsuranceItem is selected. A null agreement or map gives an
        // empty map.
        val selected = selectedInsurances
            ?.insurances
            ?.filterValues(InsuranceItem::isSelected)
            .orEmpty()
        val hasOtherInsurance = selected.keys.any { it != covidCode }
        val hasCovidInsurance = selected.keys.any { it == covidCode }
        val hasSupportedInsurance = selected.keys.any(supportedProductTypes::contains)

        return when {
            // Railway tickets decide first. hasOtherInsurance or hasCovidInsurance together mean
            // any selection at all, so with RZD the result is always one of these two statuses.
            hasRailwayTickets && (hasOtherInsurance || hasCovidInsurance) -> InsuranceStatus.RailwayInsuranceSelected
            hasRailwayTickets && selected.isEmpty() -> InsuranceStatus.RailwayNoInsurance
            // Without railway, selecting healthRussia gives Unknown. With no offers, nothing
            // selected gives NotAvailable, and only unsupported codes give Available.
            !hasSupportedInsurance && !hasInsurancePackets ->
                if (selected.isEmpty()) InsuranceStatus.NotAvailable else InsuranceStatus.Available
            else -> InsuranceStatus.Unknown
        }
    }
}
