/*
 * Maps the booked railway passengers of one order record and segment into RailwayPassengerState
 * rows, and provides price helpers. buildPassengerItems forwards to buildPassengers, which looks
 * up each passenger's applied place in the SeatMap. It then builds the row with buildSeatPassenger
 * for a RailwayAppliedPlace, or with buildRailPassenger for a placing tied to an adult. Shared
 * private helpers format prices with the currency symbol and build the tariff title, the
 * birth-date and document line, the car description and the bedding info. The internal functions
 * only delegate to private ones.
 */
package pelmetix

import cyrovia.BeddingOffer
import app.locale.codes.CurrencyCode
import app.locale2.DateUtils
import app.mainflow.LargeResIds
import app.passenger.tariff.PassengerType
import app.payment.details.RailwayPassengerState
import app.railway.booking.RailwayAppliedPlace
import app.railway.booking.RailwayAppliedPlacingWithAdult
import app.railway.booking.SeatMap
import mapper.compartmentTypeLabel
import mapper.documentTypeLabel
import mapper.seatPlaceLabel
import currency.CurrencyTool
import passenger.Passenger2
import passenger.PassengerDocument
import payment2.PaymentSelection
import quote.details.QuoteDetails
import railway.booking.OrderStep
import railway.tariff.RailwayTariffResolver
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.core.main.model.zero
import text.StringResource
import text.TextStyle
import text.UiText

internal fun formatPriceText(
    currencyTool: CurrencyTool,
    price: Price,
): String = formatPrice(currencyTool, price)

/**
 * Returns null for any offer that is neither PassengerBedding nor IndexedBedding. A
 * PassengerBedding price is split per passenger as in productPriceOrNull.
 */
internal fun productPrice(product: BeddingOffer): Price? = productPriceOrNull(product)

/**
 * Returns an empty list when the seat map has no entry for this segment or when any passenger
 * lacks a place.
 */
internal fun buildPassengerItems(
    recordIndex: Int,
    segmentIndex: Int,
    passengers: List<Passenger2>,
    appliedRzdSeats: SeatMap?,
    brandName: String,
    rzdBeddingForPassenger: BeddingOffer?,
    currency: CurrencyCode,
    quoteDetails: QuoteDetails?,
    payment: PaymentSelection,
    railwayResourcesMapper: RailwayTariffResolver,
    currencyTool: CurrencyTool,
): List<RailwayPassengerState> = buildPassengers(
    recordIndex = recordIndex,
    segmentIndex = segmentIndex,
    passengers = passengers,
    appliedRzdSeats = appliedRzdSeats,
    brandName = brandName,
    rzdBeddingForPassenger = rzdBeddingForPassenger,
    currency = currency,
    quoteDetails = quoteDetails,
    payment = payment,
    railwayResourcesMapper = railwayResourcesMapper,
    currencyTool = currencyTool,
)

/**
 * Takes the quote at recordIndex and asks it for its total under the currently selected payment
 * type.
 */
internal fun quotePrice(
    recordIndex: Int,
    quoteDetails: QuoteDetails,
    payment: PaymentSelection,
): Price? = quotePriceFor(recordIndex, quoteDetails, payment)

private fun formatPrice(
    currencyTool: CurrencyTool,
    price: Price,
): String = currencyTool.format(price, withCurrencySymbol = true)

/**
 * Builds the bedding line for a seated passenger. It returns null when there is no tariff bedding
 * data or no ticket currency. Bedding included in the tariff shows a zero price in the ticket
 * currency. Paid bedding is shown only when it can be bought, is selected and an offer exists.
 */
private fun seatPriceInfo(
    seat: RailwayAppliedPlace,
    product: BeddingOffer?,
    ticketCurrency: CurrencyCode?,
    currencyTool: CurrencyTool,
): RailwayPassengerState.BeddingInfo? {
    val tariffBedding = seat.tariffBedding ?: return null
    val currency = ticketCurrency ?: return null
    return when {
        tariffBedding.isIncludedInTariff -> {
            RailwayPassengerState.BeddingInfo(
                isIncluded = true,
                priceText = formatPrice(currencyTool, Price.zero(currency)),
            )
        }

        // Order matters here: included bedding is shown even without an offer, but paid bedding
        // needs one.
        product == null -> null

        // An offer whose price resolves to null is shown as zero in the ticket currency.
        tariffBedding.canBePurchased && tariffBedding.isBeddingSelected -> {
            RailwayPassengerState.BeddingInfo(
                isIncluded = false,
                priceText = formatPrice(
                    currencyTool,
                    productPrice(product) ?: Price.zero(currency),
                ),
            )
        }

        else -> null
    }
}

/**
 * Returns the birth date as dd.MM.yyyy. When both the document number and type are present, it
 * appends the lowercase document type label and the number after a comma. Otherwise the text is
 * the date alone.
 */
private fun passengerName(
    passenger: PassengerDocument,
): UiText {
    return if (passenger.number != null && passenger.documentType != null) {
        UiText.format(
            "%s, %s %s",
            StringResource.of(DateUtils.formatDate(passenger.travellerInfo.birthdate, "dd.MM.yyyy")),
            StringResource.ofRes(passenger.documentType!!.documentTypeLabel(), TextStyle.Lowercase),
            StringResource.of(passenger.number!!.value),
        )
    } else {
        UiText.format(
            "%s",
            StringResource.of(DateUtils.formatDate(passenger.travellerInfo.birthdate, "dd.MM.yyyy")),
        )
    }
}

/**
 * Produces text of the form "<car type label> <service class value>, <carrier name>".
 */
private fun seatDescription(
    seat: RailwayAppliedPlace,
): UiText {
    return UiText.format(
        "%s %s, %s",
        StringResource.ofRes(seat.carType.compartmentTypeLabel()),
        StringResource.of(seat.serviceClass.value),
        StringResource.of(seat.carrierName),
    )
}

private fun tariffDescription(
    tariffBedding: RailwayAppliedPlace.TariffBedding?,
    tariffType: PassengerType,
    railwayResourcesMapper: RailwayTariffResolver,
): UiText {
    // Picks the title template. A null bedding gives the no-bedding title. Bedding that is
    // included, or bought and selected, gives the with-bedding title. Purchasable but unselected
    // bedding gives the bedding-available title. Any other case gives the no-bedding title. The
    // second-step tariff name always fills the chosen template.
    val resId = when {
        tariffBedding == null -> LargeResIds.tariffTitleNoBedding

        tariffBedding.isIncludedInTariff || (tariffBedding.canBePurchased && tariffBedding.isBeddingSelected) -> LargeResIds.tariffTitleWithBedding

        tariffBedding.canBePurchased -> LargeResIds.tariffTitleBeddingAvailable

        else -> LargeResIds.tariffTitleNoBedding
    }
    return UiText.ofRes(
        resId,
        StringResource.ofRes(
            railwayResourcesMapper.resolveScreenTariff(
                OrderStep.SECOND_STEP,
                tariffType,
            ),
        ),
    )
}

/**
 * For a PassengerBedding, the amount is divided by the number of its passenger indices using
 * integer division. For example, 1000 over 3 passengers gives 333, and the remainder is dropped.
 */
private fun productPriceOrNull(product: BeddingOffer): Price? {
    return when {
        product is BeddingOffer.PassengerBedding -> product.price.map { amount ->
            amount.perPassengerAmount(product)
        }

        product is BeddingOffer.IndexedBedding -> product.price
        else -> null
    }
}

/**
 * Casts to PassengerBedding, so it must be called only from that branch. An empty passengerIndices
 * list would make the division throw ArithmeticException.
 */
private fun Long.perPassengerAmount(product: BeddingOffer): Long = this / (product as BeddingOffer.PassengerBedding).passengerIndices.size

/**
 * Builds the row for a passenger with a real place. The tariff title, the change flag, the seat
 * labels keyed as in the place's seat map, the car number, the bedding and the refundability all
 * come from the applied place.
 */
private fun buildSeatPassenger(
    passenger: Passenger2,
    definedPlace: RailwayAppliedPlace,
    brandName: String,
    discountText: String,
    currencyTool: CurrencyTool,
    currency: CurrencyCode,
    rzdBeddingForPassenger: BeddingOffer?,
    railwayResourcesMapper: RailwayTariffResolver,
): RailwayPassengerState = RailwayPassengerState(
    passengerFullName = passenger.document.travellerInfo.formatName(true),
    tariffTitleText = tariffDescription(
        tariffBedding = definedPlace.tariffBedding,
        tariffType = definedPlace.tariffType,
        railwayResourcesMapper = railwayResourcesMapper,
    ),
    isTariffChanged = definedPlace.isTariffChanged,
    tariffPriceText = formatPrice(currencyTool, definedPlace.quoteDetails.tariffPrice),
    documentInfoText = passengerName(passenger.document),
    railwayTicketTitleText = seatDescription(definedPlace),
    seats = definedPlace.seats
        .mapValues { (_, placeType) ->
            placeType.seatPlaceLabel()
        },
    carriageNumber = definedPlace.carNumber,
    isChildWithoutPlace = false,
    passengerIndex = PassengerIndex(passenger.index),
    adultPassengerIndex = null,
    serviceTaxesPriceText = formatPrice(currencyTool, definedPlace.quoteDetails.agencyTaxesPrice),
    discountText = discountText,
    brandName = brandName,
    beddingState = seatPriceInfo(definedPlace, rzdBeddingForPassenger, currency, currencyTool),
    contactInfo = buildList {
        // The contact text is the email, then the displayed phone, each added only if present and
        // joined with ", ". With neither present the text is empty.
        passenger.emailAddress?.value?.also(::add)
        passenger.phoneNumber?.also { add(it.toDisplay()) }
    }.joinToString(", "),
    isRefundable = definedPlace.isRefundable,
)

/**
 * Builds the row for a child placed with an adult. It has no seats, car number, tariff title or
 * bedding, is always refundable and marked as without a place, and carries the adult's passenger
 * index.
 */
private fun buildRailPassenger(
    passenger: Passenger2,
    definedPlace: RailwayAppliedPlacingWithAdult,
    brandName: String,
    discountText: String,
    currencyTool: CurrencyTool,
    railwayResourcesMapper: RailwayTariffResolver,
): RailwayPassengerState = RailwayPassengerState(
    passengerFullName = passenger.document.travellerInfo.formatName(true),
    railwayTicketTitleText = when (definedPlace.tariffType) {
        // A null or UNKNOWN tariff type falls back to the unspecified title. Otherwise the
        // second-step tariff name becomes the ticket title.
        null, PassengerType.UNKNOWN -> UiText.ofRes(LargeResIds.tariffTitleUnspecified)
        else ->
            UiText.ofRes(railwayResourcesMapper.resolveScreenTariff(OrderStep.SECOND_STEP, definedPlace.tariffType!!))
    },
    tariffTitleText = null,
    isTariffChanged = false,
    tariffPriceText = formatPrice(currencyTool, definedPlace.quoteDetails.tariffPrice),
    documentInfoText = passengerName(passenger.document),
    carriageNumber = null,
    passengerIndex = PassengerIndex(passenger.index),
    adultPassengerIndex = definedPlace.adultPassengerIndex,
    serviceTaxesPriceText = formatPrice(currencyTool, definedPlace.quoteDetails.agencyTaxesPrice),
    seats = emptyMap(),
    isChildWithoutPlace = true,
    discountText = discountText,
    brandName = brandName,
    contactInfo = buildList {
        passenger.emailAddress?.value?.also(::add)
        passenger.phoneNumber?.also { add(it.toDisplay()) }
    }.joinToString(", "),
    beddingState = null,
    isRefundable = true,
)

private fun buildPassengers(
    recordIndex: Int,
    segmentIndex: Int,
    passengers: List<Passenger2>,
    appliedRzdSeats: SeatMap?,
    brandName: String,
    rzdBeddingForPassenger: BeddingOffer?,
    currency: CurrencyCode,
    quoteDetails: QuoteDetails?,
    payment: PaymentSelection,
    railwayResourcesMapper: RailwayTariffResolver,
    currencyTool: CurrencyTool,
): List<RailwayPassengerState> {
    // If the seat map or this segment is missing, no rows are produced at all.
    val definedPlaces = appliedRzdSeats?.segments?.get(SegmentIndex(segmentIndex))
        ?: return emptyList()
    val seatPassengers = ArrayList<RailwayPassengerState>(passengers.size)
    for (passenger in passengers) {
        // The discount text stays empty unless the quote exists for this record, passenger and
        // payment type and its discount amount is non-zero.
        val discount = quoteDetails
            ?.getQuote(recordIndex)
            ?.getPassengerQuote(passenger.index)
            ?.findQuote(payment.selectedPaymentType)
            ?.discount
            ?.takeIf { it.amount != 0L }
            ?.let { formatPrice(currencyTool, it) }
            .orEmpty()
        // A single passenger without a place discards every row built so far and returns an empty
        // list.
        val seatPassenger = definedPlaces[PassengerIndex(passenger.index)] ?: return emptyList()
        // This is a when expression without else, so the compiler requires these two branches to
        // cover every possible place type.
        val item = when (seatPassenger) {
            is RailwayAppliedPlace -> buildSeatPassenger(
                passenger = passenger,
                definedPlace = seatPassenger,
                brandName = brandName,
                discountText = discount,
                currencyTool = currencyTool,
                currency = currency,
                rzdBeddingForPassenger = rzdBeddingForPassenger,
                railwayResourcesMapper = railwayResourcesMapper,
            )

            is RailwayAppliedPlacingWithAdult -> buildRailPassenger(
                passenger = passenger,
                definedPlace = seatPassenger,
                brandName = brandName,
                discountText = discount,
                currencyTool = currencyTool,
                railwayResourcesMapper = railwayResourcesMapper,
            )
        }
        seatPassengers.add(item)
    }
    return seatPassengers
}

private fun quotePriceFor(
    recordIndex: Int,
    quoteDetails: QuoteDetails,
    payment: PaymentSelection,
): Price? = quoteDetails.quotes[recordIndex].getTotalPrice(payment.selectedPaymentType)
