/*
 * Turns one SearchPage into the ordered row list a search results screen renders. The public
 * buildItems puts header rows first, then one SearchVariantGroupViewState per fare group. A group
 * that matches a promo message moves to the front and is tagged PROMO, and a ViewTypeKey row may
 * follow at the end. The constructor flags control the promo lookup, the banner rows and the
 * baggage filter. No other state is kept, so each call rebuilds the list.
 */
package app.inject

import app.search.filter3.TransfersCountFilter
import app.search.model.CarrierInfo as AirlinesWrapper
import app.search.model.PromoType
import app.search.model.SearchPage
import app.search.model.SearchVariant
import app.search.model.SearchVariantGroup
import app.search.variant.QuickFilter
import app.search.variant.SearchVariantGroupViewState
import app.social.ui.PlaceholderViewType
import objectitem.ObjectHolder
import ui.view.ViewTypeKey

internal class SearchScreenStateBuilder(
  private val searchResult: SearchPage,
  private val isItineraryPromoEnabled: Boolean,
  private val isRzdBannerEnabled: Boolean,
  private val shouldShowBaggageFilter: Boolean,
) {

  /**
   * Direct is checked only when every fareBreakdown filter has a ZERO transfer count, so an empty
   * fareBreakdown counts as checked.
   */
  private fun buildFilterInfo(searchResult: SearchPage): QuickFilter {
    val baggageIncluded =
      searchResult.secondaryOptions.currencyInfo.onlyWithBaggage.enabled
    val directChecked = searchResult.secondaryOptions.fareBreakdown.all { filter ->
      filter.transfersCount.count == TransfersCountFilter.TransferCount.ZERO
    }
    return QuickFilter(directChecked, baggageIncluded, shouldShowBaggageFilter)
  }

  /**
   * Returns null when promo is off or the page is loading; otherwise it returns the first group
   * whose variant id appears in messages.
   */
  private fun findPromoGroup(): SearchVariantGroup? {
    return searchResult.primaryOptions.fareDetails
      .takeIf { isItineraryPromoEnabled && !searchResult.isLoading }?.firstOrNull { group ->
        val promoAdvertisementByVariantId =
          findMatchingAdvertisement(group.variants, searchResult.messages)

        promoAdvertisementByVariantId != null
      }
  }

  private fun findMatchingAdvertisement(
    variants: List<SearchVariant>,
    advertisements: List<String>,
  ) = advertisements.firstOrNull { advertisement ->
    variants.map { it.id }.contains(advertisement)
  }

  fun buildItems(): List<Any> {
    val filterInfo = buildFilterInfo(searchResult)

    val size = searchResult.primaryOptions.fareDetails.size + 1
    val resultList = ArrayList<Any>(size)

    val flags = searchResult.extras.airlines
    // Needs at least one carrier in extras.airlines flagged as RZD, as well as the flag.
    val showRzdBanner =
      isRzdBannerEnabled && flags.isNotEmpty() && flags.values.any(AirlinesWrapper::isRzd)

    // The placeholder row depends on the flag alone, even with no RZD carrier.
    if (isRzdBannerEnabled) {
      resultList.add(PlaceholderViewType)
    }
    resultList.add(filterInfo)
    resultList.add(ObjectHolder)

    val promoSearchVariantGroup = findPromoGroup()
    val items = if (promoSearchVariantGroup != null) {
      resultList.appendPromoVariants(promoSearchVariantGroup)
    } else {
      resultList.appendVariants()
    }

    // items is resultList itself, so the key goes last: with the flag on, one RZD carrier, two
    // groups and no promo, the rows are placeholder, filter, ObjectHolder, group1, group2,
    // ViewTypeKey.
    if (showRzdBanner) {
      resultList.add(items.lastIndex + 1, ViewTypeKey)
    }
    return items
  }

  private fun ArrayList<Any>.appendVariants(): List<Any> {
    searchResult.primaryOptions.fareDetails.forEach { searchVariantGroup ->
      add(SearchVariantGroupViewState(searchVariantGroup, searchResult.extras, emptyList()))
    }
    return this
  }

  private fun ArrayList<Any>.appendPromoVariants(
    promoSearchVariantGroup: SearchVariantGroup,
  ): List<Any> {
    add(
      SearchVariantGroupViewState(
        promoSearchVariantGroup,
        searchResult.extras,
        listOf(PromoType.PROMO),
      )
    )

    // The remaining groups keep their order, any group equal to the promo group is skipped, and
    // toCollection appends into this same list and returns it.
    return searchResult.primaryOptions.fareDetails
      .asSequence()
      .filterNot { group ->
        group == promoSearchVariantGroup
      }
      .map { group ->
        SearchVariantGroupViewState(
          group,
          searchResult.extras,
          emptyList(),
        )
      }
      .toCollection(this)
  }
}
