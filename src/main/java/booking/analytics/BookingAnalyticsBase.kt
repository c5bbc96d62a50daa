/*
 * Base for booking analytics events: subclasses call the protected add helpers, and each helper
 * writes keyed values through putParameter from the data in Booking, Itinerary, RailwayState or
 * PaymentSelection. The reported name resolves from analyticsName to name to eventName to the
 * class simple name, so overriding name or eventName changes it. The train helpers cast entries of
 * railwayState.segments and selections to PassengerSegment and SegmentSelection2, so the segment
 * id must already be present in those maps with those types. Some helpers share keys:
 * addOrderTotal and addOrderTotalPrice both write "order_total".
 */
package booking.analytics

import app.analytics.events2.AnalyticsEvent
import app.booking.state.Booking
import app.locale2.DateUtils
import itinerary2.Itinerary
import passenger.Passenger2.PassengerField
import payment2.PaymentSelection
import place.AirlineCode
import app.railway.epics.RailwayState
import app.segment.PassengerSegment
import app.segment.SegmentSelection2
import ru.zenvinex.booking.domain.BookingException
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.core.main.model.key
import app.train.tickets.EvteToEventMapper
import app.train.tickets.TrainTicketRows

/**
 * Helper class to make input data for booking analytics events.
 */
abstract class BookingAnalyticsBase : AnalyticsEvent() {
    /**
     * Booking events give their name as name, eventName or analyticsName; analyticsName reads through to the one
     * that the event gives.
     */
    open val name: String get() = eventName
    /**
     * Default name is the runtime subclass's simple name.
     */
    open val eventName: String get() = javaClass.simpleName
    override val analyticsName: String get() = name

    /**
     * Adds booking parameters: token, order number, passenger counts, language, country, currency and search options.
     * @param booking provides the booking info
     */
    protected fun addBookingFields(booking: Booking) {
        putParameter("token", booking.bookingToken)
        // Order number is only written when present; with no order number the key is not put at
        // all.
        booking.orderNumber?.let { putParameter("order_number", it) }
        putParameter("passengers", booking.searchRequestInfo.travelGroupSize.totalSize)
        putParameter("adults", booking.searchRequestInfo.travelGroupSize.adults)
        putParameter("childs", booking.searchRequestInfo.travelGroupSize.childCount)
        putParameter("infants", booking.searchRequestInfo.travelGroupSize.infantCount)
        putParameter("language", booking.language)
        putParameter("country", booking.country)
        putParameter("currency", booking.currency)
        putParameter("currency_to_rub", booking.currencyRateToRUB)
        // Cabin class is reported by its key, not by the enum name.
        putParameter("cabin_class", booking.searchRequestInfo.options.cabinClass.key)
        putParameter("booking_agent", booking.searchRequestInfo.options.bookingAgent)
        putParameter("booking_tag", booking.searchRequestInfo.options.bookingTag)
    }

    protected fun addItineraryFields(itinerary: Itinerary) {
        putParameter("departure_iata_code", itinerary.departure.locationCode.code)
        putParameter("arrival_iata_code", itinerary.arrival.locationCode.code)
        putParameter("departure_date", itinerary.departure.date.formatDate())
        // Only round trips have a return date; one-way and multi-city itineraries put null for
        // "return_date", and every Itinerary subtype must be listed here.
        val returnDate = when (itinerary) {
            is Itinerary.MultiCityItinerary,
            is Itinerary.OneWayItinerary -> null
            is Itinerary.RoundTripItinerary -> itinerary.returnDate.formatDate()
        }
        putParameter("return_date", returnDate)
    }

    /**
     * Unlike the other helpers this one is public; a missing price is reported as cost 0.
     */
    fun addVelmeTorFields(type: AnalyticsItemType, price: Price?, transportMode: TransportMode) {

        putParameter("cross_sale_name", type.analyticsName)
        putParameter("cross_sale_cost", price?.amount ?: 0L)
        putParameter("cross_sale_vehicle_type", transportMode.value)
    }

    protected fun addRequiredFields(booking: Booking) {
        // Writes a list of one-entry maps, for example BIRTHDAY and DOCUMENT give
        // [{"name":"birthday"},{"name":"document"}]; ISSUING_COUNTRY is reported as "country" and
        // PASSENGER_CONTACT_INFO as "passengers_contacts".
        putParameter(
            "required_fields",
            booking.documentInputRestrictions.requiredParams.map {
                val key = when (it) {
                    PassengerField.BIRTHDAY -> "birthday"
                    PassengerField.MIDDLE_NAME -> "middle_name"
                    PassengerField.ISSUING_COUNTRY -> "country"
                    PassengerField.DOCUMENT -> "document"
                    PassengerField.PASSENGER_CONTACT_INFO -> "passengers_contacts"
                }
                mapOf("name" to key)
            },
        )
    }

    protected fun addErrorFields(error: BookingException) {
        putParameter("error_status", error.code)
        putParameter("error_message", error.message)
    }

    protected fun addFlightType(itinerary: Itinerary) {
        // isSmart is checked first, so a smart itinerary of any type reports "split"; any
        // itinerary matching no branch throws NoWhenBranchMatchedException.
        val value = when {
            itinerary.isSmart -> "split"
            itinerary is Itinerary.OneWayItinerary || itinerary is Itinerary.RoundTripItinerary -> "regular"
            itinerary is Itinerary.MultiCityItinerary -> "complex"
            else -> throw NoWhenBranchMatchedException()
        }
        putParameter("flight_type", value)
    }

    protected fun addOrderTotal(orderTotal: Long) {
        putParameter("order_total", orderTotal)
    }

    protected fun addOrderTotalPrice(orderTotal: Price?) {
        // A null price is reported as total 0, under the same key as addOrderTotal.
        putParameter("order_total", orderTotal?.amount ?: 0L)
    }

    protected fun addTrainSegmentFields(
        itinerary: Itinerary,
        railwayState: RailwayState,
        segmentId: SegmentId,
    ) {
        // Throws if the segment is missing or of another type.
        val segment = railwayState.segments[segmentId] as PassengerSegment

        // Trip index is only reported for round-trip segments
        val tripIndex = itinerary.segments
            .find { SegmentId(it.recordIndex, it.segmentIndex) == segmentId }
            .takeIf { itinerary is Itinerary.RoundTripItinerary }
            ?.let { it.tripIndex + 1 }

        // The null-safe chain above also leaves the trip index null when no itinerary segment
        // matches the id; otherwise it is the segment's trip index plus one.
        putParameter("departure_code", segment.getTravelVector().from.code)
        putParameter("arrival_code", segment.getTravelVector().to.code)
        // One-based position of the id among the railway segment keys in their iteration order,
        // for example keys [A, B, C] and id B give 2; an absent id gives 0.
        putParameter("train_segment", railwayState.segments.keys.indexOf(segmentId) + 1)
        // One-based position of the first itinerary segment with this record index, for example
        // record indexes [0, 0, 1] and record 1 give 3, so it counts segments, not records.
        putParameter(
            "ticket_index",
            itinerary.segments.map { it.recordIndex }.indexOf(segmentId.recordIndex) + 1,
        )
        putParameter("trip_index", tripIndex)
    }

    protected fun addPassengerFields(
        railwayState: RailwayState,
        passengerIndex: PassengerIndex,
        element: Pair<String, Any?>,
    ) {
        // A passenger not found by index leaves the name, birthday and gender values null.
        val passenger = railwayState.passengers.find { it.index == passengerIndex }
        // Passenger index is reported one-based.
        putParameter("passenger_index", passengerIndex.value + 1)
        putParameter("first_name", passenger?.name)
        putParameter("last_name", passenger?.surname)
        putParameter("middle_name", passenger?.middleName)
        // The birthdate is split into day, month and year strings with separate format patterns.
        putParameter("birthday_day", passenger?.birthdate?.let { DateUtils.format2(it.value, "dd") })
        putParameter("birthday_month", passenger?.birthdate?.let { DateUtils.format2(it.value, "MM") })
        putParameter("birthday_year", passenger?.birthdate?.let { DateUtils.format2(it.value, "yyyy") })
        putParameter("gender", passenger?.gender?.key)
        // The pair is reported as the field name and its current value.
        putParameter("element", element.first)
        putParameter("value", element.second)
    }

    protected fun addCarFields(
        railwayState: RailwayState,
        segmentId: SegmentId,
    ) {
        val segment = railwayState.segments[segmentId] as PassengerSegment
        val selection = railwayState.selections[segmentId] as SegmentSelection2
        // The storey lookup can yield null, which later reports the seat map as unavailable.
        val storeySeatMap = segment.getCarriage(selection.carriageId).storeys[selection.storey]
        putParameter("car_number_string", selection.carriageId.number)
        putParameter(
            "car_storey",
            selection.storey.name.lowercase().takeIf { segment.getCarriage(selection.carriageId).storeys.size != 1 },
        )
        putParameter("car_type", selection.carriageType.name.lowercase())
        // True only when the selected storey exists and has a seat map.
        putParameter("is_map_available", storeySeatMap?.map != null)
    }

    protected fun addSeatSelectionFields(
        railwayState: RailwayState,
        segmentId: SegmentId,
        itinerary: Itinerary,
    ) {
        val eventMapper = EvteToEventMapper(railwayState, itinerary)
        // Uses all events, falling back to pending events when that list is empty, then appends
        // the accompanied child rows for this segment.
        val allEvents = eventMapper.buildAllEvents().takeIf { it.isNotEmpty() }
            ?: eventMapper.buildPendingEvents()
        val childRows = TrainTicketRows.accompaniedChildRows(railwayState, segmentId, itinerary)
        putParameter("seat_selection_details", allEvents + childRows)
    }

    protected fun addEvteToFields(itinerary: Itinerary, state: RailwayState?) {
        // Does nothing when there is no railway state.
        val railwayState = state ?: return
        putParameter(
            "train_seats",
            railwayState.selections.map { (segmentId, _) ->
                val eventMapper = EvteToEventMapper(railwayState, itinerary)
                // The event list comes from the whole railway state and itinerary, while only the
                // child rows depend on the segment id; each selected segment contributes one list
                // and the lists are flattened into "train_seats".
                val allEvents = eventMapper.buildAllEvents().takeIf { it.isNotEmpty() }
                    ?: eventMapper.buildPendingEvents()
                val childRows = TrainTicketRows.accompaniedChildRows(railwayState, segmentId, itinerary)
                (allEvents + childRows)
            }.flatten(),
        )
    }

    protected fun addSegmentsFields(itinerary: Itinerary) {
        // Segments from all records are flattened in record order, so segment_index runs across
        // tickets, for example records with two and one segments give 1, 2, 3.
        val segments = itinerary.records.flatMap { (_, ticket) ->
            ticket.segments
        }
        // Ticket and part indexes are converted to one-based, and flight time is truncated to
        // whole minutes.
        putParameter(
            "segments",
            segments.mapIndexed { index, segment ->
                mapOf(
                    "segment_index" to index + 1,
                    "ticket_index" to (segment.recordIndex.value + 1),
                    "part_index" to (segment.tripIndex.value + 1),
                    "departure_code" to segment.departure.locationCode.code,
                    "arrival_code" to segment.arrival.locationCode.code,
                    "departure_time" to segment.departure.date.formatDate(),
                    "arrival_time" to segment.arrival.date.formatDate(),
                    "flight_time_mins" to segment.travelDuration.inWholeMinutes,
                    "operating_carrier" to AirlineCode.codeOf(segment.carrierInfo.operatingCarrier),
                    "marketing_carrier" to AirlineCode.codeOf(segment.carrierInfo.marketingCarrier),
                    "marketing_flight_number" to segment.transportNumber,
                )
            },
        )
    }

    protected fun addPaymentGateFields(bookingPayment: PaymentSelection) {
        // Writes the same label as addPaymentTypeFields, only under the "payment_gate" key.
        putParameter(
            "payment_gate",
            paymentTypeName(
                bookingPayment.selectedPaymentType,
                bookingPayment.selectedPaymentMethod,
            ),
        )
    }

    protected fun addPaymentTypeFields(bookingPayment: PaymentSelection) {
        // Same label as addPaymentGateFields, under "payment_type".
        putParameter(
            "payment_type",
            paymentTypeName(
                bookingPayment.selectedPaymentType,
                bookingPayment.selectedPaymentMethod,
            ),
        )
    }
}
