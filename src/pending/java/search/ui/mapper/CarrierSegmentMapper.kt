package search.ui.mapper

import place.AirlineCode
import airline.api.AirlinesRepo
import kotlinx.collections.immutable.ImmutableList as ReadOnlyList
import kotlinx.collections.immutable.toImmutableList as toReadOnlyList
import app.logo.AirlineLogoUiData
import app.logo.LogoUiData
import app.logo.RailwayLogoUiData
import rail.routing.CarrierCode
import app.model.TransportMode

class CarrierSegmentMapper(
    private val airlinesRepo: AirlinesRepo,
) {

    /**
     * Each Triple is (marketing, operating, transport mode). Gives one or two logos from the first
     * two elements in set iteration order; an empty set makes first() throw
     * NoSuchElementException.
     */
    fun mapSegments(
        marketingOperatingCarriers: Set<Triple<AirlineCode, AirlineCode, TransportMode>>,
        rzdCarriers: Set<AirlineCode>,
    ): ReadOnlyList<LogoUiData> =
        buildList {
            add(toSegment(marketingOperatingCarriers.first(), rzdCarriers))
            if (marketingOperatingCarriers.size >= 2) {
                add(toSegment(marketingOperatingCarriers.elementAt(1), rzdCarriers))
            }
        }
            .toReadOnlyList()

    /**
     * Passes the same code as both marketing and operating carrier.
     */
    fun createSingleCarrierSegment(carrier: AirlineCode, transportMode: TransportMode, isRzdCarrier: Boolean): LogoUiData =
        createSegment(Triple(carrier, carrier, transportMode), isRzdCarrier)

    /**
     * The RZD check uses the operating carrier, the Triple's second element.
     */
    private fun toSegment(
        marketingOperatingCarrier: Triple<AirlineCode, AirlineCode, TransportMode>,
        rzdCarriers: Set<AirlineCode>,
    ) = createSegment(
        marketingOperatingCarrier = marketingOperatingCarrier,
        isRzdCarrier = rzdCarriers.contains(marketingOperatingCarrier.second),
    )

    private fun createSegment(
        marketingOperatingCarrier: Triple<AirlineCode, AirlineCode, TransportMode>,
        isRzdCarrier: Boolean,
    ): LogoUiData {
        val marketingCarrier = marketingOperatingCarrier.first.value
        val operatingCarrier = marketingOperatingCarrier.second.value

        // RZD carriers all get the shared railway logo, whatever their codes or transport mode.
        return if (isRzdCarrier) {
            RailwayLogoUiData(airlinesRepo.count)
        } else {
            AirlineLogoUiData(
                CarrierCode(marketingCarrier),
                CarrierCode(operatingCarrier),
                airlinesRepo.getRank(marketingCarrier),
                airlinesRepo.getRank(operatingCarrier)
            )
        }
    }
}
