/*
 * Converts a booking state received from the network into the domain Booking model. toBookingModel
 * is the entry point, and mapBooking finds the status first. It then rebuilds the search request,
 * the document-input restrictions, the locale codes and the alliance airline codes. All of these
 * go to Booking.create, together with the bonus flag from BookingConfiguration. buildRequirements
 * turns raw requirement strings and document flags into typed sets, and toStatus maps each
 * concrete state subtype to a BookingStatus, failing on three in-progress states.
 */
package app.booking

import app.booking.state.Booking
import app.booking.state.Booking.BookingStatus
import app.booking.state.BookingRequest
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale.codes.LanguageCode
import app.locale2.DateUtils
import booking.app.BookingConfiguration
import passenger.Passenger2
import place.AirlineCode
import rail.routing.LocationCode
import ru.zenvinex.booking.data.network.model.BookingCreatedStateJson
import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.data.network.model.BookingTicketFaultStateJson
import ru.zenvinex.booking.data.network.model.BookingTicketStateJson
import ru.zenvinex.booking.data.network.model.FareFoundStateJson
import ru.zenvinex.booking.data.network.model.IssuingTicketFaultStateJson
import ru.zenvinex.booking.data.network.model.IssuingTicketStateJson
import ru.zenvinex.booking.data.network.model.PaymentCompletedStateJson
import ru.zenvinex.booking.data.network.model.ReservingSeatsFaultStateJson
import ru.zenvinex.booking.data.network.model.ReservingSeatsStateJson
import ru.zenvinex.booking.data.network.model.SearchingFareFaultStateJson
import ru.zenvinex.booking.data.network.model.SearchingFareStateJson
import ru.zenvinex.booking.data.network.model.SeatsReservedStateJson
import ru.zenvinex.booking.data.network.model.TicketBookedStateJson
import ru.zenvinex.booking.data.network.model.TicketCancelledStateJson
import ru.zenvinex.booking.data.network.model.TicketIssuedStateJson
import ru.zenvinex.booking.data.network.model.TicketPaymentFaultStateJson
import ru.zenvinex.booking.data.network.model.TicketPostprocessingStateJson
import ru.zenvinex.booking.data.network.model.booking.AcceptableDocumentsJson
import ru.zenvinex.api.booking.model.stepone.RequirementsJson
import ru.zenvinex.core.main.model.AncOrderToken
import ru.zenvinex.core.main.model.CabinClass
import travel.DocumentType
import travel.TravelGroup

/**
 * Public entry point that only delegates to mapBooking, so the helpers stay private to this file.
 */
fun toBookingModel(
    json: BookingStateJson,
    config: BookingConfiguration,
): Booking = mapBooking(json, config)

private fun mapBooking(
    responseJson: BookingStateJson,
    appConfig: BookingConfiguration,
): Booking {
    // Resolved before anything else, so a searching-fare, reserving-seats or booking-ticket state
    // throws IllegalStateException before the rest of the payload is read.
    val status = responseJson.toStatus()
    val searchParams = responseJson.search
    val token = responseJson.token
    val orderToken = AncOrderToken(responseJson.ancOrderToken)
    // A missing childrenAges list becomes an empty list, so a search for 2 adults and no children
    // gives adults = 2 and childrenAges = [].
    val travelGroupSize = TravelGroup(
        adults = searchParams.travelGroupSize.adult,
        childrenAges = searchParams.travelGroupSize.childrenAges ?: listOf(),
    )
    // An absent tag or agent is replaced by an empty string, so BookingOptions never receives null
    // for them. Each trip in the JSON becomes one TripSegment of departure code, arrival code and
    // parsed departure date, in the same order.
    val bookingRequest = BookingRequest(
        options = BookingRequest.BookingOptions(
            cabinClass = CabinClass.fromLetterCode(searchParams.options.cabinClass),
            bookingTag = searchParams.options.tag ?: "",
            bookingAgent = searchParams.options.agent ?: "",
        ),
        tripsParams = searchParams.trips.map { tripJson ->
            BookingRequest.TripSegment(
                LocationCode.parse(tripJson.departureCode),
                LocationCode.parse(tripJson.arrivalCode),
                DateUtils.parseStandardDateOrThrow(tripJson.departureDate),
            )
        },
        travelGroupSize = travelGroupSize,
    )
    // availableDocumentTypes may be null, and buildRequirements then allows no optional document
    // type.
    val docRestrictions = buildRequirements(
        requirements = responseJson.requirements,
        acceptableDocuments = responseJson.availableDocumentTypes,
    )
    val currency = CurrencyCode(responseJson.currency)
    val lang = LanguageCode(responseJson.lang)
    val country = CountryCode(responseJson.country)
    val firstOrder = responseJson.firstOrder
    val currencyRate = responseJson.currencyRate
    val bonusUsageAllowed = responseJson.bonusUsageAllowed
    val bonusTicketRewardAllowed = responseJson.bonusTicketRewardAllowed
    val bookingExpiresAt = responseJson.bookingExpiresAt
    // The raw airline codes are wrapped and collected into a HashSet, so the result carries no
    // order.
    val alliance = responseJson.allianceAirlines.mapTo(hashSetOf()) {
        AirlineCode(it)
    }
    // Only isBonusesAvailable is taken from the app configuration, and every other argument comes
    // from the response.
    return Booking.create(
        bookingToken = token,
        bookingStatus = status,
        ancOrderToken = orderToken,
        searchRequestInfo = bookingRequest,
        documentInputRestrictions = docRestrictions,
        currency = currency,
        language = lang,
        country = country,
        isFirstOrderForAccount = firstOrder,
        currencyRateToRUB = currencyRate,
        isSpendingBonusAvailable = bonusUsageAllowed,
        isEarningBonusAvailable = bonusTicketRewardAllowed,
        expirationDate = bookingExpiresAt,
        mileageCardAlliance = alliance,
        platingCarrier = responseJson.platingCarrier,
        orderNumber = responseJson.orderNumber,
        isBonusesAvailableByConfig = appConfig.isBonusesAvailable,
    )
}

private fun buildRequirements(
    requirements: RequirementsJson,
    acceptableDocuments: AcceptableDocumentsJson?,
): Booking.DocumentInputRestrictions {
    // Known field names map to PassengerField values and any other string is dropped. The hash set
    // collapses repeats, so ["birthday", "birthday", "unknown"] gives {BIRTHDAY}.
    val additionalReservingFields = requirements.additionalReservingFields
        .mapNotNullTo(hashSetOf()) { field ->
            when (field) {
                "birthday" -> Passenger2.PassengerField.BIRTHDAY
                "middle_name" -> Passenger2.PassengerField.MIDDLE_NAME
                "country" -> Passenger2.PassengerField.ISSUING_COUNTRY
                "document" -> Passenger2.PassengerField.DOCUMENT
                "passengers_contacts" -> Passenger2.PassengerField.PASSENGER_CONTACT_INFO
                else -> null
            }
        }
    val isMileageCardAvailable = requirements.mileageCardAvailable
    // Each optional type is added only when its flag is exactly true, so a null
    // acceptableDocuments or a null flag counts as false. buildSet keeps insertion order.
    val acceptableDocumentTypes = buildSet {
        if (acceptableDocuments?.ruPassport == true) {
            add(DocumentType.PASSPORT_RU_DOMESTIC)
        }
        if (acceptableDocuments?.intPassport == true) {
            add(DocumentType.PASSPORT_RU_INTERNATIONAL)
        }
        if (acceptableDocuments?.birthCertificate == true) {
            add(DocumentType.BIRTH_CERTIFICATE_RU)
        }
        // PASSPORT is always added last, so the set is never empty: a null acceptableDocuments
        // gives {PASSPORT}, and ruPassport = true alone gives {PASSPORT_RU_DOMESTIC, PASSPORT}.
        add(DocumentType.PASSPORT)
    }
    return Booking.DocumentInputRestrictions(
        additionalReservingFields,
        isMileageCardAvailable,
        acceptableDocumentTypes,
    )
}

/**
 * The when has no else branch, so BookingStateJson must be a sealed type, and a new subtype fails
 * compilation here until it is mapped. The three in-progress states call error(), which throws
 * IllegalStateException naming the runtime class.
 */
private fun BookingStateJson.toStatus(): Booking.BookingStatus {
    return when (this) {
        is BookingCreatedStateJson -> BookingStatus.CREATED
        is SearchingFareStateJson -> error("Статус ${javaClass} должен пропускаться при загрузке заказа")
        is SearchingFareFaultStateJson -> BookingStatus.SEARCHING_FARE_FAULT
        is FareFoundStateJson -> BookingStatus.FARE_FOUND
        is ReservingSeatsStateJson -> error("Статус ${javaClass} должен пропускаться при загрузке заказа")
        is ReservingSeatsFaultStateJson -> BookingStatus.RESERVING_SEATS_FAULT
        is SeatsReservedStateJson -> BookingStatus.SEATS_RESERVED
        is BookingTicketStateJson -> error("Статус ${javaClass} должен пропускаться при загрузке заказа")
        is BookingTicketFaultStateJson -> BookingStatus.BOOKING_FAULT
        is TicketBookedStateJson -> BookingStatus.BOOKED
        is TicketPaymentFaultStateJson -> BookingStatus.PAYMENT_FAULT
        is IssuingTicketStateJson -> BookingStatus.ISSUING
        is IssuingTicketFaultStateJson -> BookingStatus.ISSUING_FAULT
        is TicketIssuedStateJson -> BookingStatus.ISSUED
        is TicketCancelledStateJson -> BookingStatus.CANCELLED
        is PaymentCompletedStateJson -> BookingStatus.PAYMENT_COMPLETED
        is TicketPostprocessingStateJson -> BookingStatus.POSTPROCESSING
    }
}
