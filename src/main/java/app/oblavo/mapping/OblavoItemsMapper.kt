/*
 * Turns one ticket response plus optional ancillary offers into a flat list of SeatParams items,
 * with one private mapper per item kind. mapToOblavo calls these mappers in a fixed order and
 * drops the nulls, so a kind with no offer or selection is simply absent. Most items take their
 * status from getState, which reads the response's completion flag. The two baggage items also
 * read the previous list, so an entry already purchased there survives a remap unchanged. The
 * hotel flag lookup blocks on the destination resolver.
 */
package app.oblavo.mapping

import app.ancillary4.AncillaryOffers
import app.locale.codes.CurrencyCode
import app.hotel.link.DestinationKind
import app.hotel.link.DestinationResolver
import app.mainflow.InsuranceMapper
import layout.size.SizeMode
import order.summary.findAdditionalService
import rail.routing.LocationCode
import oblavo.SeatParams
import oblavo.SeatParams.AdditionalService
import oblavo.SeatParams.BaggageLevel
import oblavo.SeatParams.CountedPrice
import oblavo.SeatParams.Exchange
import oblavo.SeatParams.Guarantee
import oblavo.SeatParams.HotelAggregatorFlag
import oblavo.SeatParams.PreservedItem
import oblavo.SeatParams.Refund
import oblavo.SeatParams.SeatSummaryParams
import oblavo.SeatParams.VipStatus
import oblavo.SeatState.PURCHASED
import oblavo.SeatState.SELECTED
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.zero
import ru.zenvinex.mainflow.data.network.model.getAllPassengers

/**
 * Builds the oblavo item list from a ticket response and its ancillary offers, keeping items
 * already purchased in the previous list.
 */
internal class OblavoItemsMapper(
    private val hotelAggregatorDistinguisher: DestinationResolver,
    private val insuranceAdditionalMapper: InsuranceMapper,
) {

    /**
     * Every mapper reads the same response and offers, so they do not depend on one another. The
     * hotel flag is the only item that is never null, and it is built first, so a missing arrival
     * code throws before any other item is mapped.
     */
    fun mapToOblavo(
        oldOblavo: List<SeatParams>?,
        response: BaseTicketResponse,
        ancSummary: AncillaryOffers?,
    ): List<SeatParams> {
        // The order of this list is the order of the returned items, and filterNotNull removes the
        // kinds that produced nothing.
        return listOf(
            mapHotelAggregatorFlag(LocationCode.parse(response.arrivalCityCode)),
            mapPreservedItem(oldOblavo, response, ancSummary),
            mapPreservedLevelItem(oldOblavo, response, ancSummary),
            mapExchange(response, ancSummary),
            mapPassengerCount(response, ancSummary),
            mapVipStatus(response),
            mapRefund(ancSummary, response),
            mapGuarantee(ancSummary, response),
            mapAdditionalService(response),
            mapInsurance(response),
            mapChangeFee(ancSummary, response),
        ).filterNotNull()
    }

    private fun mapHotelAggregatorFlag(
        portCode: LocationCode?,
    ): HotelAggregatorFlag {

        // A null parse result ends the whole mapping with the IllegalStateException raised by
        // error.
        portCode ?: error("Port code must not be null")

        // blockingGet waits on the calling thread for the resolver's answer. The flag is true only
        // when the resolved destination is the Ostrovok kind.
        return HotelAggregatorFlag(
            hotelAggregatorDistinguisher.observePortDestination(portCode).blockingGet() is DestinationKind.Ostrovok
        )
    }

    private fun mapPreservedItem(
        currentStatus: List<SeatParams>?,
        baseTicketResponse: BaseTicketResponse,
        ancillarySummary: AncillaryOffers?,
    ): PreservedItem? {

        // Only the first PreservedItem in the previous list is considered. A null list, or one
        // without such an item, leaves currentBaggage null.
        val currentBaggage = currentStatus?.firstOrNull { it is PreservedItem }
            ?.let { it as PreservedItem }

        // A purchased item is kept as is, whatever the new offers say. Otherwise the item is
        // rebuilt from the offers, and null is returned when the rebuilt item equals the previous
        // one, including when both are null. mapBaggageSummary may run twice: once for the
        // comparison and again for the result.
        return when (currentBaggage?.status) {
            PURCHASED -> currentBaggage

            else -> {
                when (currentBaggage) {
                    mapBaggageSummary(ancillarySummary, baseTicketResponse) -> null
                    else -> mapBaggageSummary(ancillarySummary, baseTicketResponse)
                }
            }
        }
    }

    /**
     * No offers or no baggage offer gives null. Otherwise the offered price is paired with the
     * status from getState.
     */
    private fun mapBaggageSummary(
        ancillarySummary: AncillaryOffers?,
        baseTicketResponse: BaseTicketResponse,
    ): PreservedItem? = ancillarySummary
        ?.baggage
        ?.let {
            PreservedItem(
                status = getState(baseTicketResponse),
                price = it.price,
            )
        }

    private fun mapPreservedLevelItem(
        currentStatus: List<SeatParams>?,
        baseTicketResponse: BaseTicketResponse,
        ancillarySummary: AncillaryOffers?,
    ): BaggageLevel? {

        // The selection works as for PreservedItem: the first BaggageLevel in the previous list,
        // or null.
        val currentBaggageLevel = currentStatus?.firstOrNull { it is BaggageLevel }
            ?.let { it as BaggageLevel }

        // A purchased level is kept. Otherwise it is rebuilt, and null is returned when the
        // rebuilt value equals the previous one.
        return when (currentBaggageLevel?.status) {
            PURCHASED -> currentBaggageLevel

            else -> {
                when (currentBaggageLevel) {
                    mapBaggageLevel(ancillarySummary, baseTicketResponse) -> null
                    else -> mapBaggageLevel(ancillarySummary, baseTicketResponse)
                }
            }
        }
    }

    /**
     * Built from the tariff offer: its tariffType string sets the level and its price is used
     * unchanged.
     */
    private fun mapBaggageLevel(
        ancillarySummary: AncillaryOffers?,
        baseTicketResponse: BaseTicketResponse,
    ): BaggageLevel? = ancillarySummary
        ?.tariff
        ?.let {
            BaggageLevel(
                status = getState(baseTicketResponse),
                level = parseLevel(it.tariffType),
                price = it.price,
            )
        }

    /**
     * Matching is exact and case-sensitive. Any other value, such as "Maximum" with a capital
     * letter, falls back to MINIMUM.
     */
    private fun parseLevel(s: String): SizeMode = when (s) {
        "maximum" -> SizeMode.MAXIMUM
        "standard" -> SizeMode.STANDARD
        else -> SizeMode.MINIMUM
    }

    /**
     * Present only when the offers contain a fare entry, and uses that entry's price.
     */
    private fun mapExchange(
        baseTicketResponse: BaseTicketResponse,
        ancillarySummary: AncillaryOffers?,
    ): Exchange? = ancillarySummary
        ?.fare
        ?.let { Exchange(getState(baseTicketResponse), it.price) }

    /**
     * Built from the meals offer. An itemsCount of 0 yields null, and a missing meal price becomes
     * a zero Price in the response's currencyCode; for example, 2 meals with no price give count 2
     * and a zero amount.
     */
    private fun mapPassengerCount(
        baseTicketResponse: BaseTicketResponse,
        ancillarySummary: AncillaryOffers?,
    ): SeatSummaryParams? = ancillarySummary
        ?.meals
        ?.takeIf { it.itemsCount != 0 }
        ?.let { meal ->
            SeatSummaryParams(
                status = getState(baseTicketResponse),
                count = meal.itemsCount,
                price = meal.price ?: Price.zero(baseTicketResponse.currencyCode)
            )
        }

    private fun mapVipStatus(
        baseTicketResponse: BaseTicketResponse,
    ): VipStatus? {
        // A missing vipStatus counts as not selected.
        val isVipSelected = baseTicketResponse.vipStatus?.isSelected == true

        // Works like getState, but only for a selected VIP status: completed gives PURCHASED,
        // otherwise SELECTED. An unselected status yields no item.
        return when {
            isVipSelected && baseTicketResponse.isCompleted -> VipStatus(status = PURCHASED)
            isVipSelected -> VipStatus(status = SELECTED)
            else -> null
        }
    }

    private fun mapRefund(
        ancillarySummary: AncillaryOffers?,
        baseTicketResponse: BaseTicketResponse,
    ): Refund? = ancillarySummary
        ?.refund
        ?.let {
            // count is the number of passengers returned by getAllPassengers, and the price is the
            // refund offer's price unchanged.
            Refund(
                status = getState(baseTicketResponse),
                count = baseTicketResponse.getAllPassengers().count(),
                price = it.price,
            )
        }

    private fun mapGuarantee(
        ancillarySummary: AncillaryOffers?,
        baseTicketResponse: BaseTicketResponse,
    ): Guarantee? = ancillarySummary
        ?.guarantee
        ?.let {
            // Same shape as Refund: the passenger count plus the guarantee offer's price.
            Guarantee(
                status = getState(baseTicketResponse),
                count = baseTicketResponse.getAllPassengers().count(),
                price = it.price,
            )
        }

    /**
     * Only an additional service that is found on the response and marked selected produces an
     * item.
     */
    private fun mapAdditionalService(
        baseTicketResponse: BaseTicketResponse,
    ): AdditionalService? = findAdditionalService(baseTicketResponse)
        ?.takeIf { it.isSelected }
        ?.let {
            // The price is built from priceAmount and the response's currency string, checked by
            // CurrencyCode.validate, rather than taken from an offer.
            AdditionalService(
                status = getState(baseTicketResponse),
                count = baseTicketResponse.getAllPassengers().count(),
                price = Price(it.priceAmount, CurrencyCode.validate(baseTicketResponse.currency)),
            )
        }

    private fun mapInsurance(
        baseTicketResponse: BaseTicketResponse,
    ): CountedPrice? {
        // A null insurance block returns null before the insurance mapper runs.
        val insuranceAdditional = insuranceAdditionalMapper.mapInsurance(baseTicketResponse.insurance ?: return null)
        val selectedProductCodes = baseTicketResponse.insurance?.selectedProductCodes
        // The filtered list serves only as a presence check. If no product code is in
        // selectedProductCodes, or that code list is null, the method returns null.
        insuranceAdditional
            .products
            .filter { selectedProductCodes?.contains(it.code) == true }
            .takeIf { it.isNotEmpty() }
            ?: return null
        val count = baseTicketResponse.getAllPassengers().count()

        // The price is per passenger: totalSelectedPriceAmount divided by the passenger count, so
        // 3000 for three passengers gives 1000 each.
        return CountedPrice(
            status = getState(baseTicketResponse),
            count = count,
            price = Price(
                amount = insuranceAdditional.totalSelectedPriceAmount / count,
                currency = CurrencyCode.validate(baseTicketResponse.currency),
            )
        )
    }

    private fun mapChangeFee(
        ancillarySummary: AncillaryOffers?,
        baseTicketResponse: BaseTicketResponse,
    ): CountedPrice? {
        // Built from the seats offer with the passenger count. No offers or no seats entry gives
        // null.
        return ancillarySummary
            ?.seats
            ?.let {
                CountedPrice(
                    status = getState(baseTicketResponse),
                    price = it.price,
                    count = baseTicketResponse.getAllPassengers().count(),
                )
            }
    }

    /**
     * Single source of status for most items: a completed response means PURCHASED, otherwise
     * SELECTED.
     */
    private fun getState(baseTicketResponse: BaseTicketResponse) =
        when (baseTicketResponse.isCompleted) {
            true -> PURCHASED
            false -> SELECTED
        }
}
