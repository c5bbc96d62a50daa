package search.ui.mapper

import currency.CurrencyTool
import app.itinerary.ItineraryPromoFinder
import app.model.TransportMode
import app.search.model.PromoType
import app.search.model.SearchExtras
import app.search.model.SearchPage
import app.search.model.SearchVariantGroup
import app.search.model4.DirectFlightsItem
import app.search.model4.LocalTimeBannerItem
import app.search.model4.BraraRiaListItem
import app.search.model4.BraraRiaState
import app.search.model4.QuickFilterItem
import app.search.model4.RzdFeesAboutDescriptionItem as RzdFeesDescriptionItem
import app.search.model4.RzdTicketBannerItem
import app.search.model4.SearchResultItem
import app.search.model4.SearchVariantGroupItem
import kotlinx.collections.immutable.ImmutableList as SectionList
import kotlinx.collections.immutable.toImmutableList

class SearchResultItemsBuilder(
  private val currencyTool: CurrencyTool,
  private val baggageUiDataMapper: SearchVariantDiffMapper,
  private val logoUiDataMapper: CarrierSegmentMapper,
  private val tripUiDataMapper: TripUiDataMapper,
  private val findPromoSearchVariantUseCase: ItineraryPromoFinder,
) {
    fun buildResultItems(
        searchResult: SearchPage,
        filtersItem: QuickFilterItem,
        directFlightsItem: DirectFlightsItem?,
        braraRiaState: BraraRiaState,
        isRzdBannerEnabled: Boolean,
        isItineraryPromoEnabled: Boolean,
        isRzdEnabled: Boolean,
    ): SectionList<SearchResultItem> {
        val hasRzdAirline = searchResult.extras.airlines.values.any { it.isRzd }
        val groupsCount = searchResult.primaryOptions.fareDetails.size
        // Initial capacity only; the list grows past it if more extra items are added.
        val resultList = ArrayList<SearchResultItem>(groupsCount + 4)
        // Header order is fixed: the optional RZD banner, then filters, then the local time
        // banner. The index-based inserts below rely on this.
        if (isRzdBannerEnabled) {
            resultList.add(RzdTicketBannerItem)
        }
        resultList.add(filtersItem)
        resultList.add(LocalTimeBannerItem)

        val promoSearchVariantGroup: SearchVariantGroup? = findPromoSearchVariantUseCase.findItineraryPromo(
            searchResult = searchResult,
            isItineraryPromoEnabled = isItineraryPromoEnabled,
        )
        // Both helpers append to resultList and return that same list, so filteredVariants is
        // resultList itself.
        val filteredVariants = promoSearchVariantGroup?.let { promoGroup ->
            addPromoItems(searchResult, resultList, promoGroup, isRzdEnabled)
        } ?: addVariantItems(searchResult, resultList, isRzdEnabled)

        directFlightsItem?.let {
            // Inserts at index min(lastIndex, 3). With 7 items it goes at index 3. With only
            // filters and the time banner, it goes at index 1, before the banner.
            val index = resultList.lastIndex.coerceAtMost(3)
            resultList.add(index, it)
        }

        resolveBraraRiaItem(
            groupsCount = groupsCount,
            braraRiaState = braraRiaState,
        )?.let {
            // Computed after the direct-flights insert, so the index counts that item too. It is
            // capped at 5, or placed before the current last item in shorter lists.
            val index = resultList.lastIndex.coerceAtMost(5)
            resultList.add(index, it)
        }

        if (hasRzdAirline) {
            // filteredVariants is resultList, so this index equals resultList.size and the fees
            // description is appended after every other item, including the inserted ones.
            resultList.add(filteredVariants.lastIndex + 1, RzdFeesDescriptionItem)
        }
        return resultList.toImmutableList()
    }



    private fun addVariantItems(
        searchResult: SearchPage,
        resultList: ArrayList<SearchResultItem>,
        isRzdEnabled: Boolean,
    ): ArrayList<SearchResultItem> {
        searchResult.primaryOptions.fareDetails.forEach { searchVariantGroup ->
            resultList.add(
                buildVariantGroupItem(
                    searchVariantGroup,
                    searchResult.extras,
                    boosters = emptyList(),
                    isRzdEnabled = isRzdEnabled,
                )
            )
        }
        return resultList
    }

    private fun addPromoItems(
        searchResult: SearchPage,
        resultList: ArrayList<SearchResultItem>,
        promoSearchVariantGroup: SearchVariantGroup,
        isRzdEnabled: Boolean,
    ): ArrayList<SearchResultItem> {
        resultList.add(
            buildVariantGroupItem(
                searchVariantGroup = promoSearchVariantGroup,
                searchExtras = searchResult.extras,
                boosters = listOf(PromoType.PROMO),
                isRzdEnabled = isRzdEnabled,
            )
        )
        searchResult.primaryOptions.fareDetails
            .asSequence()
            .filter { !isSamePromoGroup(promoSearchVariantGroup, it) }
            .map { mapVariantGroupItem(searchResult, isRzdEnabled, it) }
            .toCollection(resultList)
        return resultList
    }

    private fun isSamePromoGroup(
        promoGroup: SearchVariantGroup,
        item: SearchVariantGroup,
    ): Boolean {
        return promoGroup == item
    }

    private fun mapVariantGroupItem(
        searchResult: SearchPage,
        isRzdEnabled: Boolean,
        searchVariantGroup: SearchVariantGroup,
    ): SearchVariantGroupItem {
        return buildVariantGroupItem(
            searchVariantGroup,
            searchResult.extras,
            boosters = emptyList(),
            isRzdEnabled = isRzdEnabled,
        )
    }

    private fun buildVariantGroupItem(
        searchVariantGroup: SearchVariantGroup,
        searchExtras: SearchExtras,
        boosters: List<PromoType>,
        isRzdEnabled: Boolean,
    ): SearchVariantGroupItem {
        val variant = searchVariantGroup.firstVariant
        // The second variant may be absent; the baggage diff then gets null as otherVariant.
        val variant1 = searchVariantGroup.variants.getOrNull(1)
        val trips = variant.trips
            .mapNotNull { t -> tripUiDataMapper.mapTrip(t, searchExtras, isRzdEnabled) }
            .toImmutableList()
        val transferPairs =
            variant.trips.flatMap { trip -> trip.transferPairs }.toSet()
        val hasRzdTrains = variant.trips.any { trip ->
            trip.fareClasses.contains(TransportMode.TRAIN)
        }

        val groupId = searchVariantGroup.groupId
        val hasPromo = boosters.contains(PromoType.PROMO)
        val currencyValue = currencyTool.format(variant.price)
        val segmentCount = transferPairs.size
        val rzdAirlines = searchExtras.airlines
            .filter { it.value.isRzd }
        val airlineLogosUiData = logoUiDataMapper.mapSegments(
            marketingOperatingCarriers = transferPairs,
            rzdCarriers = rzdAirlines.keys,
        )
        val baggageData = baggageUiDataMapper.buildVariantDiff(
            baseVariant = variant,
            secondVariant = variant1,
        )
        return SearchVariantGroupItem(
            groupId = groupId,
            hasPromo = hasPromo,
            hasRzd = hasRzdTrains,
            price = currencyValue,
            marketingOperatingCarriersCount = segmentCount,
            airlineLogos = airlineLogosUiData,
            trips = trips,
            baggageData = baggageData,
        )
    }

    private fun resolveBraraRiaItem(
        groupsCount: Int,
        braraRiaState: BraraRiaState,
    ): BraraRiaListItem? =
        if (groupsCount == 0 || braraRiaState != BraraRiaState.AVAILABLE) {
            null
        } else {
            BraraRiaListItem
        }

}
