/*
 * Turns a booking's itinerary into the ordered list of baggage-step screen items: city-pair title
 * rows followed by one baggage item per record or trip. buildItems is the only public entry point;
 * it picks one of three layouts from the itinerary's shape and computes editability once from the
 * booking status. Each layout calls buildRecordItem or buildTripItem, which send air transport to
 * one of two air mappers and rail transport through SegmentParams to a passenger-list mapper. The
 * class keeps no state between calls beyond the three mappers built in its constructor, so calls
 * can be made in any order.
 */
package app.baggage.step

import accountlink.di.AccountLinkDependencies
import app.analytics.events2.EventBus
import app.booking.load.AddFareCommand
import app.booking.state.Booking
import app.callback2.Listener
import app.cart.ProductCart
import app.checkout.ResultSupplier
import app.config5.AppConfigRepo
import app.fare.options.FareGroupsMapper
import app.passengers.form.TravellerErrorChecker
import app.railway.epics.RailwayState
import app.travel2.TravelState
import app.travel3.TravelerGroup
import cyrovia.BaggageOffer
import zeroselection.ZeroSelectionKey as ZeroRalveNex
import currency.CurrencyTool
import fares.RecordFares
import itinerary2.Itinerary
import itinerary2.ItineraryRecord
import itinerary2.ItineraryTrip
import itinerary2.Segment
import itinerary2.TransportType
import rail.routing.LocationCode
import pricing.PaymentSummaryUseCase
import resources.OptionStringRes
import step1.Step1Router
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.core.main.model.TripIndex
import ru.zenvinex.core.main.utils.toTitleCase
import seatselection2.PassengerSeatListener
import text.StringResource
import text.UiText

/**
 * Constructor arguments are used only to build the three mappers below; the factory keeps no other
 * reference to them.
 */
class Step1ItemFactory(
    localizationRepository: ResultSupplier,
    appConfigurationRepo: AppConfigRepo,
    aviaTariffMapper: FareGroupsMapper,
    selectAviaFareUseCase: AddFareCommand,
    currencyTool: CurrencyTool,
    step1BaggageAnalytics: Listener,
    step1Router: Step1Router,
    analyticsEventBroker: EventBus,
    getPaymentSummaryUseCase: PaymentSummaryUseCase,
    railwayComponent: AccountLinkDependencies,
    railwayAnalytics: PassengerSeatListener,
    seatAvailabilityChecker: TravellerErrorChecker,
) {
    /**
     * Handles air items built per trip: this mapper is used only by buildTripItem, which receives
     * a trip and a record index.
     */
    private val aviaRecordMapper = TripBaggageMapper(
        currencyTool = currencyTool,
        configRepo = appConfigurationRepo,
        step1Router = step1Router,
        step1BaggageAnalytics = step1BaggageAnalytics,
        localizationRepository = localizationRepository,
        getPaymentSummaryUseCase = getPaymentSummaryUseCase,
        analyticsEventBroker = analyticsEventBroker,
        selectAviaFareUseCase = selectAviaFareUseCase,
        aviaTariffMapper = aviaTariffMapper,
    )

    /**
     * Handles air items built per record: this mapper is used only by buildRecordItem. It gets the
     * same dependencies as aviaRecordMapper.
     */
    private val aviaTripMapper = ItineraryBaggageMapper(
        currencyTool = currencyTool,
        configRepo = appConfigurationRepo,
        step1Router = step1Router,
        step1BaggageAnalytics = step1BaggageAnalytics,
        localizationRepository = localizationRepository,
        getPaymentSummaryUseCase = getPaymentSummaryUseCase,
        analyticsEventBroker = analyticsEventBroker,
        selectAviaFareUseCase = selectAviaFareUseCase,
        aviaTariffMapper = aviaTariffMapper,
    )

    /**
     * Builds rail items from SegmentParams; it is the only mapper that receives
     * travellersReadyState and railwayState.
     */
    private val railwayItemMapper = PassengerListMapper(
        currencyTool = currencyTool,
        step1Router = step1Router,
        railwayResourcesMapper = railwayComponent.viewDependency,
        railwayAnalytics = railwayAnalytics,
        seatSelectionChecker = seatAvailabilityChecker,
    )

    /**
     * Layout for a round-trip itinerary with more than one record: it emits a header before the
     * first record of each trip and then an item for every record, in the iteration order of
     * itinerary.records. For example, with records 0 and 1 in trip 0 and record 2 in trip 1, the
     * output is header(0), item 0, item 1, header(2), item 2. A header is emitted each time a
     * record's trip differs from the trip of the last header, so records of one trip should be
     * contiguous to get a single header per trip.
     */
    private fun buildMultiTripItems(
        itinerary: Itinerary.RoundTripItinerary,
        booking: Booking,
        baggageOffers: Collection<BaggageOffer>,
        cart: ProductCart,
        isEditable: Boolean,
        aviaFares: RecordFares,
        zeroBaggageSelectedSet: Set<ZeroRalveNex>,
        travellersReadyState: TravelerGroup,
        railwayState: RailwayState?,
    ): List<TravelState> = buildList {
        // Maps each trip index to its first and last segment, which give the header's departure
        // and arrival cities. first() and last() throw on an empty list, so every trip must have
        // at least one segment.
        val ends = itinerary.trips.map { (tripIndex, trip) ->
            Pair(tripIndex, Pair(trip.segments.first(), trip.segments.last()))
        }.toMap()

        // Remembers the trip of the last header added; null before the first record, so the first
        // record always gets a header if its trip is known.
        var addedTripIndex: TripIndex? = null

        itinerary.records.forEach { (recordIndex, record) ->
            val tripIndex = record.segments.first().tripIndex
            // A city pair header goes before the first record of each trip
            if (addedTripIndex != tripIndex) {
                // A record whose trip index is missing from the trips map gets no header, and
                // addedTripIndex is left unchanged.
                if (ends.containsKey(
                        tripIndex,
                    )
                ) {
                    addedTripIndex = tripIndex
                    // Shadows the outer map with the (first segment, last segment) pair for this
                    // trip.
                    val ends = ends[tripIndex]!!
                    // The header's index is the index of the first record in that trip, not the
                    // trip index.
                    add(
                        buildCityPair(
                            index = recordIndex.value,
                            fromCityName = ends.first.departure.locationInfo.cityName,
                            toCityName = ends.second.arrival.locationInfo.cityName,
                        ),
                    )
                }
            }

            // Every record receives the whole itinerary's departure and arrival codes, not the
            // codes of its own trip.
            add(
                buildRecordItem(
                    itinerary = itinerary,
                    booking = booking,
                    record = record,
                    departureAirportCode = itinerary.departure.locationCode,
                    arrivalAirportCode = itinerary.arrival.locationCode,
                    isEditable = isEditable,
                    baggageProducts = baggageOffers,
                    cart = cart,
                    aviaFares = aviaFares,
                    zeroBaggageSelectedSet = zeroBaggageSelectedSet,
                    travellersReadyState = travellersReadyState,
                    railwayState = railwayState,
                ),
            )
        }
    }

    /**
     * Packs a rail record or trip into SegmentParams for railwayItemMapper. The trip index is also
     * used as the segment index inside SegmentId.
     */
    private fun buildRailwayItem(
        recordIndex: RecordIndex,
        tripIndex: TripIndex,
        segments: List<Segment>,
        isEditable: Boolean,
    ) = SegmentParams(
        segmentId =
            SegmentId(
                recordIndex = recordIndex,
                segmentIndex =
                    SegmentIndex(
                        tripIndex.value,
                    ),
            ),
        index = recordIndex.value + tripIndex.value * 100,
        title =
            buildList {
                // The first segment's names and each later segment's arrival name are used,
                // joined by a non-breaking space and a dash.
                add(
                    listOf(
                        segments.first().departure.locationInfo.locationName,
                        segments.first().arrival.locationInfo.locationName,
                    ),
                )
                // For segments A→B and B→C this yields the names A, B and C. The result is
                // title-cased after joining, unlike buildRouteTitle.
                addAll(segments.drop(1).map { listOf(it.arrival.locationInfo.locationName) })
            }.flatten().joinToString(separator = "\u00a0— ").toTitleCase(),
        transportName =
            segments.first().carrierInfo.transportModelCode?.value?.toTitleCase()
                ?: "",
        isEditable = isEditable,
    )

    /**
     * Layout for every itinerary that is not a round trip: a single header from the itinerary's
     * departure city to its arrival city with index 0, then one item per record in iteration
     * order.
     */
    private fun buildDefaultItems(
        itinerary: Itinerary,
        booking: Booking,
        baggageOffers: Collection<BaggageOffer>,
        cart: ProductCart,
        isEditable: Boolean,
        aviaFares: RecordFares,
        zeroBaggageSelectedSet: Set<ZeroRalveNex>,
        travellersReadyState: TravelerGroup,
        railwayState: RailwayState?,
    ): List<TravelState> = buildList {
        add(
            buildCityPair(
                index = 0,
                fromCityName = itinerary.departure.locationInfo.cityName,
                toCityName = itinerary.arrival.locationInfo.cityName,
            ),
        )

        val records =
            itinerary.records.map { (_, record) ->
                buildRecordItem(
                    itinerary = itinerary,
                    booking = booking,
                    record = record,
                    departureAirportCode = itinerary.departure.locationCode,
                    arrivalAirportCode = itinerary.arrival.locationCode,
                    isEditable = isEditable,
                    baggageProducts = baggageOffers,
                    cart = cart,
                    aviaFares = aviaFares,
                    zeroBaggageSelectedSet = zeroBaggageSelectedSet,
                    travellersReadyState = travellersReadyState,
                    railwayState = railwayState,
                )
            }
        addAll(records)
    }

    /**
     * Builds a title row whose text is the CITY_PAIR string resource formatted with the two city
     * names as arguments. The index is passed through unchanged and is set by the caller.
     */
    private fun buildCityPair(
        index: Int,
        fromCityName: String,
        toCityName: String,
    ) = TravelState.TitleState(
        index = index,
        title =
            UiText.format(
                OptionStringRes.CITY_PAIR,
                StringResource.of(fromCityName),
                StringResource.of(toCityName),
            ),
    )

    /**
     * Layout for a round trip held in a single record: an outbound header and item, then a return
     * header and item. Both trip items use record index 0, because buildItems takes this path only
     * when there is exactly one record.
     */
    private fun buildRoundTripItems(
        itinerary: Itinerary.RoundTripItinerary,
        booking: Booking,
        baggageOffers: Collection<BaggageOffer>,
        cart: ProductCart,
        isEditable: Boolean,
        aviaFares: RecordFares,
        zeroBaggageSelectedSet: Set<ZeroRalveNex>,
        travellersReadyState: TravelerGroup,
        railwayState: RailwayState?,
    ): List<TravelState> = buildList {
        // Fixed at 0 to match the single record that selects this layout in buildItems.
        val recordIndex = RecordIndex(0)
        add(
            buildCityPair(
                index = 0,
                fromCityName = itinerary.departure.locationInfo.cityName,
                toCityName = itinerary.arrival.locationInfo.cityName,
            ),
        )

        add(
            buildTripItem(
                itinerary = itinerary,
                booking = booking,
                recordIndex = recordIndex,
                trip = itinerary.firstTrip,
                departureAirportCode = itinerary.departure.locationCode,
                arrivalAirportCode = itinerary.arrival.locationCode,
                sameTariffsSegmentName = null,
                isEditable = isEditable,
                baggageProducts = baggageOffers,
                cart = cart,
                aviaFares = aviaFares,
                zeroBaggageSelectedSet = zeroBaggageSelectedSet,
                travellersReadyState = travellersReadyState,
                railwayState = railwayState,
            ),
        )

        // The return header swaps the cities, so a Moscow→Sochi round trip shows Moscow→Sochi and
        // then Sochi→Moscow, with indexes 0 and 1.
        add(
            buildCityPair(
                index = 1,
                fromCityName = itinerary.arrival.locationInfo.cityName,
                toCityName = itinerary.departure.locationInfo.cityName,
            ),
        )

        // The return trip swaps the airport codes and receives the outbound route title as
        // sameTariffsSegmentName; the outbound trip gets null. The rail branch of buildTripItem
        // does not pass this name on.
        add(
            buildTripItem(
                itinerary = itinerary,
                booking = booking,
                recordIndex = recordIndex,
                trip = itinerary.lastTrip,
                departureAirportCode = itinerary.arrival.locationCode,
                arrivalAirportCode = itinerary.departure.locationCode,
                sameTariffsSegmentName = buildRouteTitle(itinerary.firstTrip.segments),
                isEditable = isEditable,
                baggageProducts = baggageOffers,
                cart = cart,
                aviaFares = aviaFares,
                zeroBaggageSelectedSet = zeroBaggageSelectedSet,
                travellersReadyState = travellersReadyState,
                railwayState = railwayState,
            ),
        )
    }

    /**
     * Joins the first segment's departure and arrival names and each later segment's arrival name
     * with a non-breaking space and a dash. For segments X→Y and Y→Z the result is "X — Y — Z",
     * without title-casing. first() throws on an empty list.
     */
    private fun buildRouteTitle(segments: List<Segment>) =
        buildList {
            add(
                listOf(
                    segments.first().departure.locationInfo.locationName,
                    segments.first().arrival.locationInfo.locationName,
                ),
            )
            addAll(segments.drop(1).map { listOf(it.arrival.locationInfo.locationName) })
        }.flatten().joinToString(separator = "\u00a0— ")

    /**
     * Chooses the mapper from the record's own transportType. The when is used as an expression,
     * so it must cover every TransportType value, and a new value needs a branch here.
     * travellersReadyState and railwayState are used only on the rail branch; aviaFares and
     * zeroBaggageSelectedSet are used only on the air branch.
     */
    private fun buildRecordItem(
        itinerary: Itinerary,
        booking: Booking,
        record: ItineraryRecord,
        departureAirportCode: LocationCode,
        arrivalAirportCode: LocationCode,
        isEditable: Boolean,
        baggageProducts: Collection<BaggageOffer>,
        cart: ProductCart,
        aviaFares: RecordFares,
        zeroBaggageSelectedSet: Set<ZeroRalveNex>,
        travellersReadyState: TravelerGroup,
        railwayState: RailwayState?,
    ): TravelState =
        when (record.transportType) {
            TransportType.AIRPLANE ->
                aviaTripMapper.buildState(
                    itinerary = itinerary,
                    booking = booking,
                    record = record,
                    departureAirportCode = departureAirportCode,
                    arrivalAirportCode = arrivalAirportCode,
                    isEditable = isEditable,
                    baggageProducts = baggageProducts,
                    cart = cart,
                    aviaFares = aviaFares,
                    zeroBaggageSelectedSet = zeroBaggageSelectedSet,
                )
            // The trip index for the rail item comes from the record's first segment, which throws
            // if the record has no segments.
            TransportType.RZD -> {
                val railwayItem =
                    buildRailwayItem(
                        recordIndex = record.recordIndex,
                        tripIndex = record.segments.first().tripIndex,
                        segments = record.segments,
                        isEditable = isEditable,
                    )

                railwayItemMapper.buildScreenState(
                    params = railwayItem,
                    travellersReadyState = travellersReadyState,
                    railwayState = railwayState,
                )
            }
        }

    /**
     * Same dispatch as buildRecordItem, but for one trip of a single-record round trip. The
     * transport type is read from the trip's first segment rather than from a record.
     */
    private fun buildTripItem(
        itinerary: Itinerary.RoundTripItinerary,
        booking: Booking,
        recordIndex: RecordIndex,
        trip: ItineraryTrip,
        departureAirportCode: LocationCode,
        arrivalAirportCode: LocationCode,
        sameTariffsSegmentName: String?,
        isEditable: Boolean,
        baggageProducts: Collection<BaggageOffer>,
        cart: ProductCart,
        aviaFares: RecordFares,
        zeroBaggageSelectedSet: Set<ZeroRalveNex>,
        travellersReadyState: TravelerGroup,
        railwayState: RailwayState?,
    ): TravelState =
        when (trip.segments.first().type) {
            // sameTariffsSegmentName is passed only to the air mapper.
            TransportType.AIRPLANE ->
                aviaRecordMapper.buildState(
                    itinerary = itinerary,
                    booking = booking,
                    recordIndex = recordIndex,
                    trip = trip,
                    departureAirportCode = departureAirportCode,
                    arrivalAirportCode = arrivalAirportCode,
                    sameTariffsSegmentName = sameTariffsSegmentName,
                    isEditable = isEditable,
                    baggageProducts = baggageProducts,
                    cart = cart,
                    aviaFares = aviaFares,
                    zeroBaggageSelectedSet = zeroBaggageSelectedSet,
                )

            // Uses the trip's own index and segments, together with the caller's shared record
            // index.
            TransportType.RZD -> {
                val railwayItem =
                    buildRailwayItem(
                        recordIndex = recordIndex,
                        tripIndex = trip.tripIndex,
                        segments = trip.segments,
                        isEditable = isEditable,
                    )

                railwayItemMapper.buildScreenState(
                    params = railwayItem,
                    travellersReadyState = travellersReadyState,
                    railwayState = railwayState,
                )
            }
        }

    /**
     * Picks the layout by shape: a round trip with exactly one record uses buildRoundTripItems, a
     * round trip with any other record count uses buildMultiTripItems, and every other itinerary
     * uses buildDefaultItems. Items are editable only when the booking status is FARE_FOUND, and
     * the same flag is passed to every item in the list.
     */
    fun buildItems(
        booking: Booking,
        itinerary: Itinerary,
        aviaFares: RecordFares,
        baggageOffers: Collection<BaggageOffer>,
        cart: ProductCart,
        zeroBaggageSelectedSet: Set<ZeroRalveNex>,
        travellersReadyState: TravelerGroup,
        railwayState: RailwayState?,
    ): List<TravelState> =
        if (itinerary is Itinerary.RoundTripItinerary && itinerary.records.size == 1) {
            // The smart cast to RoundTripItinerary from the is check lets the round-trip builders
            // receive their narrower type.
            buildRoundTripItems(
                itinerary = itinerary,
                booking = booking,
                baggageOffers = baggageOffers,
                cart = cart,
                isEditable = booking.status == Booking.BookingStatus.FARE_FOUND,
                aviaFares = aviaFares,
                zeroBaggageSelectedSet = zeroBaggageSelectedSet,
                travellersReadyState = travellersReadyState,
                railwayState = railwayState,
            )
        } else if (itinerary is Itinerary.RoundTripItinerary) {
            buildMultiTripItems(
                itinerary = itinerary,
                booking = booking,
                baggageOffers = baggageOffers,
                cart = cart,
                isEditable = booking.status == Booking.BookingStatus.FARE_FOUND,
                aviaFares = aviaFares,
                zeroBaggageSelectedSet = zeroBaggageSelectedSet,
                travellersReadyState = travellersReadyState,
                railwayState = railwayState,
            )
        } else {
            // Also reached by a round trip with zero records? No: a zero-record round trip goes to
            // buildMultiTripItems; only non-round-trip itineraries land here, producing one header
            // even when there are no records.
            buildDefaultItems(
                itinerary = itinerary,
                booking = booking,
                baggageOffers = baggageOffers,
                cart = cart,
                isEditable = booking.status == Booking.BookingStatus.FARE_FOUND,
                aviaFares = aviaFares,
                zeroBaggageSelectedSet = zeroBaggageSelectedSet,
                travellersReadyState = travellersReadyState,
                railwayState = railwayState,
            )
        }
}
