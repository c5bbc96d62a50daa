package app.search.mapping2

import airline.api.AirlinesRepo
import app.logo.AirlineLogoUiData
import app.logo.LogoUiData
import app.logo.RailwayLogoUiData
import app.tuple.Triplet
import place.AirlineCode
import rail.routing.CarrierCode
import rail.routing.TransportType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList

class CarrierInfoMapper(
    private val airlinesRepo: AirlinesRepo,
) {

    /**
     * Returns at most two logos, for the first and second triples in set iteration order; the rest
     * are dropped. An empty set throws from first().
     */
    fun buildCarrierInfos(
        marketingOperatingCarriers: Set<Triplet<CarrierCode, CarrierCode, TransportType>>,
        rzdCarriers: Set<CarrierCode>,
    ): ImmutableList<LogoUiData> {
        val mapping = mutableListOf<LogoUiData>()

        mapping.add(carrierInfoFor(marketingOperatingCarriers.first(), rzdCarriers))

        if (marketingOperatingCarriers.size >= 2) {
            val secondTriple = marketingOperatingCarriers.elementAt(1)
            mapping.add(carrierInfoFor(secondTriple, rzdCarriers))
        }

        return mapping.toImmutableList()
    }

    private fun carrierInfoFor(
        marketingOperatingCarrier: Triplet<CarrierCode, CarrierCode, TransportType>,
        rzdCarriers: Set<CarrierCode>,
    ): LogoUiData {
        // Only the operating carrier is checked against rzdCarriers; the marketing carrier is
        // ignored here.
        val isSingleRzdCarrier = marketingOperatingCarrier.second in rzdCarriers

        return buildCarrierInfo(marketingOperatingCarrier, isSingleRzdCarrier)
    }

    private fun buildCarrierInfo(
        marketingOperatingCarrier: Triplet<CarrierCode, CarrierCode, TransportType>,
        isRzdCarrier: Boolean,
    ): LogoUiData {
        val marketingCarrier = marketingOperatingCarrier.first
        val operatingCarrier = marketingOperatingCarrier.second

        return if (isRzdCarrier) {
            // A railway carrier skips both rank lookups and gets a single railway logo.
            RailwayLogoUiData(airlinesRepo.count)
        } else {
            // Each airline keeps its own rank, so marketing and operating logos can rank
            // differently.
            val marketingCarrierRank = airlinesRepo.getRank(marketingCarrier.value)
            val operatingCarrierRank = airlinesRepo.getRank(operatingCarrier.value)
            AirlineLogoUiData(
                marketingCarrier,
                operatingCarrier,
                marketingCarrierRank,
                operatingCarrierRank,
            )
        }
    }
}
