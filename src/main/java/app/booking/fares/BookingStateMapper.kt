/*
 * Converts a booking state from the network model into RecordFares. The state must implement the
 * fare, booking-info and itinerary interfaces; otherwise the result is null. Fare variants are
 * grouped per record by their list position, and every price is built in the booking currency.
 * Each itinerary segment supplies the currently selected additional fare for its record.
 */
package app.booking.fares

import app.avia.model.AviaFareId
import app.locale.codes.CurrencyCode
import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.api.booking.model.searchfare.FareVariantJson
import ru.zenvinex.booking.data.network.model.avia_fares.RequiredAncPositionJson
import ru.zenvinex.booking.data.network.model.avia_fares.WithAviaFaresJson
import ru.zenvinex.booking.data.network.model.booking.WithBookingInfoJson
import ru.zenvinex.booking.data.network.model.itinerary.ItinerarySegmentJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryJson
import ru.zenvinex.core.main.model.CabinClass
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import fares.Fare
import fares.RecordFares

fun BookingStateJson.toBookingFares() = buildBookingFares(this)

/**
 * Maps each segment's record index to its additional fare id, or to null when none is chosen; if
 * two segments share a record index, the later one wins.
 */
private fun mapAdditionalFares(itineraries: List<ItinerarySegmentJson>): Map<RecordIndex, AviaFareId?> {
    return itineraries.associateBy(
        keySelector = { RecordIndex(it.recordIndex) },
        valueTransform = { it.additionalFare?.let { fare -> AviaFareId(fare) } }
    )
}

private fun mapFareVariants(
    fareVariants: List<List<FareVariantJson>>,
    currency: CurrencyCode,
): Map<RecordIndex, List<Fare>> {
    // The outer list position becomes the record index, e.g. [[a, b], [c]] gives {0: [a, b], 1:
    // [c]}.
    return fareVariants.mapIndexed { index, fares ->
        RecordIndex(index) to fares.map {
            mapFareVariant(it, currency)
        }
    }.toMap()
}

private fun buildBookingFares(bookingState: BookingStateJson): RecordFares? {
    // Each safe cast yields null rather than throwing, so a state lacking any of the three
    // interfaces produces no fares at all.
    val withAviaFares = bookingState as? WithAviaFaresJson ?: return null
    val withBookingInfo = bookingState as? WithBookingInfoJson ?: return null
    val withItinerary = bookingState as? WithItineraryJson ?: return null

    val currencyCode = CurrencyCode(withBookingInfo.currency)
    val token = withBookingInfo.token
    return RecordFares.create(
        token = token,
        searchPriceDifference = withAviaFares.priceAtSearch?.let {
            RecordFares.SearchPriceDifference(
                searchPrice = Price(it.total, currencyCode),
                difference = Price(it.difference, currencyCode),
            )
        },
        fares = mapFareVariants(withAviaFares.fareVariants, currencyCode),
        selectedFares = mapAdditionalFares(withItinerary.itinerary),
    )
}

private fun mapFareVariant(
    fareVariant: FareVariantJson,
    currencyCode: CurrencyCode,
): Fare {
    return Fare(
        id = AviaFareId(fareVariant.key),
        name = fareVariant.name,
        prices = Fare.AgePrices(
            adultPrice = Price(fareVariant.farePrices.adultPriceAmount, currencyCode),
            childPrice = Price(fareVariant.farePrices.childPriceAmount, currencyCode),
            infantPrice = Price(fareVariant.farePrices.infantPriceAmount, currencyCode),
        ),
        cabinClass = fareVariant.cabinClass?.let { CabinClass.fromLetterCode(it) },
        cabinClassName = fareVariant.cabinClassName,
        options = FareOptionsMapper(fareVariant).getFareOptions(),
        requiredCyrovia =
        fareVariant.requiredCyrovia?.let {
            // Cyrovia are null without requiredCyrovia; missing meal or seat lists become
            // empty lists.
            Fare.Cyrovia(
                meals = it.meals.orEmpty().map { pos -> mapAncillaryPosition(pos) },
                aviaSeats = it.seats.orEmpty().map { pos -> mapAncillaryPosition(pos) },
            )
        }
    )
}

/**
 * Wraps the segment and record indices of one required ancillary position in their typed index
 * classes.
 */
private fun mapAncillaryPosition(
    position: RequiredAncPositionJson,
) = Fare.Cyrovia.AncillaryTarget(
    segmentIndex = SegmentIndex(position.segmentIndex),
    recordIndex = RecordIndex(position.recordIndex),
)
