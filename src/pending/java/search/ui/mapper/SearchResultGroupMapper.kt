package search.ui.mapper

import place.AirlineCode
import app.config5.AppConfigRepo as AppConfigurationRepo
import currency.CurrencyTool
import app.util4.DateFormatter
import app.search.model.SearchPage as SearchResult
import app.search.model.SearchVariantGroup as VariantGroup
import app.search.query.LocationTarget
import searchresources.R
import text.UiText
import app.search.model4.DirectFlightUiData as CarrierGroupUiData
import app.search.model4.DirectFlightsItem as CarrierGroupsUiData

class SearchResultGroupMapper(
    private val appConfigurationRepo: AppConfigurationRepo,
    private val logoUiDataMapper: CarrierSegmentMapper,
    private val currencyTool: CurrencyTool,
) {
    /**
     * Only direct groups are grouped by carrier. Returns null when grouping is hidden or no direct
     * group remains.
     */
    fun toGroupedResults(searchResult: SearchResult): CarrierGroupsUiData? {
        if (shouldHideGroups(searchResult)) return null
        // Sorting by price before groupBy matters: groupBy keeps first-appearance order, so
        // carrier groups come out ordered by their cheapest variant.
        return searchResult.primaryOptions.fareDetails
            .filter(VariantGroupUtils::isDirect)
            .sortedBy(VariantGroupUtils::groupPrice)
            .groupBy { resolveCarrierCode(searchResult, it) }
            .map { buildGroup(searchResult, it) }
            .takeIf { it.isNotEmpty() }
            ?.let(::CarrierGroupsUiData)
    }

    private fun buildGroup(
        searchResult: SearchResult,
        entry: Map.Entry<AirlineCode, List<VariantGroup>>,
    ): CarrierGroupUiData {
        val carrierCode = entry.key
        // minBy returns the first of equal minimum prices, which after this sort is the earliest
        // departure. groupBy never yields an empty list, so minBy cannot throw here.
        val variantGroups = entry.value.sortedBy { VariantGroupUtils.firstSegment(it.firstVariant).departureTime }
        val minVariantGroup = variantGroups.minBy { it.firstVariant.price }

        val firstVariant = VariantGroupUtils.firstSegment(minVariantGroup.firstVariant)

        val (humanDuration, isRzdCarrier) = if (carrierCode == VariantGroupUtils.rzdGroupCode()) {
            UiText.resource(R.string.rzd_carrier_group_name) to true
        } else {
            // resolveCarrierCode already required this code for non-RZD groups, so this lookup
            // does not fail after it.
            val carrier = requireNotNull(searchResult.extras.airlines[carrierCode])
            UiText.raw(carrier.name) to false
        }

        val price = currencyTool.format(minVariantGroup.firstVariant.price)
        val logoData = logoUiDataMapper.createSingleCarrierSegment(carrierCode, firstVariant.segmentId, isRzdCarrier)
        val label = minVariantGroup.groupId
        // Times are formatted as HH:mm and deduplicated, so variants leaving in the same minute
        // show one time, in departure order.
        val departures =
            variantGroups.map {
                with(DateFormatter) {
                    VariantGroupUtils.firstSegment(it.firstVariant).departureTime.formatDateTime(VariantGroupUtils.TIME_FORMAT)
                }
            }
                .distinct()

        return CarrierGroupUiData(
            logoData,
            humanDuration,
            departures,
            price,
            label,
            variantGroups.map { it.groupId }
        )
    }

    /**
     * Groups show only when the config flag is on, there is a single route, and every route point
     * arrives at a single location (LocationTarget).
     */
    private fun shouldHideGroups(searchResult: SearchResult): Boolean {
        val isGroupByCarrierEnabled = appConfigurationRepo.getConfig().isCarrierGroupingEnabled
        val searchParams = searchResult.extras.searchParams
        val hasSeveralRoutes = searchParams.trips.size > 1
        val hasNonStationPoint = searchParams.trips.any { it.arrival !is LocationTarget }
        return !(isGroupByCarrierEnabled && !hasSeveralRoutes && !hasNonStationPoint)
    }

    /**
     * Every carrier flagged isRzd collapses into the single RZD group code. Throws if the
     * marketing carrier is missing from extras.carriers.
     */
    private fun resolveCarrierCode(searchResult: SearchResult, variantGroup: VariantGroup): AirlineCode {
        val carrier = VariantGroupUtils.firstSegment(variantGroup.firstVariant).cabinClass.carrierCode()
        return requireNotNull(searchResult.extras.airlines[carrier])
            .takeIf { it.isRzd }?.let { VariantGroupUtils.rzdGroupCode() } ?: carrier
    }
}
