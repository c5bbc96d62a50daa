/*
 * Works out a fare for each record of a booking, keyed by RecordIndex, and picks the source by
 * booking status. At FARE_FOUND or RESERVING_SEATS_FAULT it prices the resolved RecordFares per
 * passenger type and adds railway segment totals. Later statuses take each quote set's total for
 * the selected payment type. priceBooking is the entry point, and every other function here is a
 * private helper.
 */
package pricing

import app.booking.state.Booking
import app.booking.state.Booking.BookingStatus
import app.railway.epics.RailwayState
import fares.Fare as RecordFare
import fares.RecordFares
import payment2.PaymentSelection
import payment2.ProcessorType
import quote.details.QuoteDetails
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.sum
import travel.TravelGroup

/**
 * Multiplies each per-passenger price by its head count and adds the three results. For example, 2
 * adults, 1 child and 0 infants give 2×adult + 1×child + 0×infant.
 */
private fun RecordFare.calculatePrice(travelGroupSize: TravelGroup): Price {
    val adultPrice = prices.adultPrice.times(travelGroupSize.adults)
    val childPrice = prices.childPrice.times(travelGroupSize.childCount)
    val infantPrice = prices.infantPrice.times(travelGroupSize.infantCount)
    return (adultPrice + childPrice + infantPrice)
}

/**
 * Groups railway segments by their record's index and sums each group's segment prices, so two
 * segments of record 1 give a single entry for record 1.
 */
private fun RailwayState.railwayPrices(): Map<RecordIndex, Price> = segments
    .toList()
    .groupBy { it.first.recordIndex }
    .map { recordPrices ->
        recordPrices.key to recordPrices.value.map { getSegmentPrice(it.first) }.sum()
    }
    .toMap()

/**
 * Map plus lets a railway entry replace an avia entry with the same RecordIndex, turning its
 * BaseFare into an ExtraFare. A null railway adds nothing.
 */
private fun RecordFares.buildFareMap(
    travelGroupSize: TravelGroup,
    railway: RailwayState?,
): Map<RecordIndex, Fare> = getResolvedFares()
    .toList()
    .map { (recordIndex, fare) ->
        recordIndex to Fare.BaseFare(fare.calculatePrice(travelGroupSize))
    }
    .toMap() + (railway?.railwayPrices()
    ?.map { (k, v) -> k to Fare.ExtraFare(v) }
    ?.toMap().orEmpty())

/**
 * Every status maps to a branch. Both pricing branches end in a check that throws
 * IllegalStateException on an empty map, so an empty result never reaches the caller.
 */
internal fun priceBooking(
    booking: Booking,
    fares: RecordFares?,
    railwayState: RailwayState?,
    payment: PaymentSelection?,
    quoteDetails: QuoteDetails?,
): Map<RecordIndex, Fare> = when (booking.status) {
    // error() throws IllegalStateException, so pricing at these statuses always fails.
    BookingStatus.CREATED, BookingStatus.SEARCHING_FARE_FAULT ->
        error("Неизвестный статус ${booking.status} для рассчета тарифов")

    BookingStatus.FARE_FOUND,
    BookingStatus.RESERVING_SEATS_FAULT,
    -> fares.bookingPrices(booking, railwayState)

    BookingStatus.SEATS_RESERVED,
    BookingStatus.BOOKING_FAULT,
    BookingStatus.BOOKED,
    BookingStatus.PAYMENT_FAULT,
    BookingStatus.ISSUING,
    BookingStatus.ISSUING_FAULT,
    BookingStatus.ISSUED,
    BookingStatus.PAYMENT_COMPLETED,
    BookingStatus.CANCELLED,
    BookingStatus.POSTPROCESSING,
    -> quoteDetails.quotePrices(payment)
}.also { fares ->
    check(fares.isNotEmpty()) { "Стоимость тарифов не загружена" }
}

/**
 * The non-null assertions throw NullPointerException if either the quote details or the payment
 * selection is null.
 */
private fun QuoteDetails?.quotePrices(payment: PaymentSelection?): Map<RecordIndex, Fare> = this!!.itemPrices(payment!!.selectedPaymentType)

/**
 * Throws NullPointerException on null fares. Passenger counts come from the booking's search
 * request.
 */
private fun RecordFares?.bookingPrices(
    booking: Booking,
    railway: RailwayState?,
): Map<RecordIndex, Fare> = this!!.buildFareMap(booking.searchRequestInfo.travelGroupSize, railway)

/**
 * Keys come from position in getQuotes(), so the first quote set becomes RecordIndex(0). Avia sets
 * become BaseFare and railway sets become ExtraFare.
 */
private fun QuoteDetails.itemPrices(paymentType: ProcessorType): Map<RecordIndex, Fare> = getQuotes().mapIndexed { recordIndex, qs ->
    val fare = when (qs) {
        is QuoteDetails.QuoteSet.Avia -> Fare.BaseFare(qs.getTotalPrice(paymentType))
        is QuoteDetails.QuoteSet.Railway -> Fare.ExtraFare(qs.getTotalPrice(paymentType))
    }

    RecordIndex(recordIndex) to fare
}.toMap()
