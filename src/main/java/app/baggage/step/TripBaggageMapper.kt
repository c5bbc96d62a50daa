/*
 * Builds the flight card state for one trip of a round-trip itinerary, along with the closure that
 * handles the card's actions. buildState takes carrier data from the trip's first segment and asks
 * FareGroupsMapper for cabin-class tariff groups for the given record. It hands the baggage block
 * to BaggageSelector, passing whether the trip shares tariffs with a named segment. The dispatcher
 * stored in the returned AviaState keeps the values computed in that call. Tariff selection runs
 * the add-fare command before reading the payment total for analytics. openBaggageStep logs the
 * baggage request, then opens the baggage step carrying the baggage state's single-record flag.
 */
package app.baggage.step

import cyrovia.BaggageOffer
import app.analytics.baggage.BaggageAction
import app.analytics.baggage.SelectBaggageAnalyticsParam
import analytics.booking.AdditionalFaresSelectEvent
import analytics.booking.TabCabinClassClickEvent
import app.analytics.events2.EventBus
import app.avia.model.AviaFareId
import app.booking.load.AddFareCommand
import app.booking.state.Booking
import app.cart.ProductCart
import app.callback2.Listener
import app.checkout.ResultSupplier
import app.config5.AppConfigRepo
import app.fare.options.FareGroupsMapper
import app.submit.errors.AdditionalFaresScrollEvent
import app.travel2.AirlineCodeInfo
import app.travel2.AirlineNames
import app.travel2.BaggageState
import app.travel2.AviaTariffState as TariffState
import app.travel2.TravelState
import baggage2.BaggageSelector
import currency.CurrencyTool
import fares.LuggageOption
import fares.RecordFares
import itinerary2.AviaSegment
import itinerary2.Itinerary
import itinerary2.ItineraryTrip
import itinerary2.Segment
import place.AirlineCode
import rail.routing.LocationCode
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import step1.Step1Router
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.TripIndex
import actions.AirSegmentAction
import stepparams.BaggageStepParams
import strings.normalize
import zeroselection.ZeroSelectionKey as ZeroRalveNex

class TripBaggageMapper(
    currencyTool: CurrencyTool,
    private val configRepo: AppConfigRepo,
    private val step1Router: Step1Router,
    private val step1BaggageAnalytics: Listener,
    private val localizationRepository: ResultSupplier,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
    private val analyticsEventBroker: EventBus,
    private val selectAviaFareUseCase: AddFareCommand,
    private val aviaTariffMapper: FareGroupsMapper
) {
    /**
     * BaggageSelector is built once per mapper around the injected currency tool.
     */
    private val moneyFormatter = BaggageSelector(currencyTool)

    /**
     * The title lists the first departure followed by each segment's arrival. For example, X→Y,
     * Y→Z gives "X — Y — Z" with non-breaking spaces before the dashes. This requires at least one
     * segment.
     */
    private fun buildRouteTitle(segments: List<Segment>): String {
        return buildList<List<String>> {
            add(
                listOf(
                    segments.first().departure.locationCode.code,
                    segments.first().arrival.locationCode.code
                )
            )
            addAll(
                segments
                    .drop(1)
                    .map {
                        listOf(it.arrival.locationCode.code)
                    }
            )
        }
            .flatten()
            .joinToString("\u00A0— ")
    }

    fun buildState(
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
        zeroBaggageSelectedSet: Set<ZeroRalveNex>
    ): TravelState.AviaState {
        val fare = aviaFares.getSelectedFare(recordIndex)
        // A first trip segment that is not an AviaSegment makes this cast throw. A trip with no
        // segments throws NoSuchElementException.
        val segment = trip.segments.first() as AviaSegment
        val isVisible = trip.segments.first().fareTableExists
        val travelInfo = BaggageStepParams.TravelInfo(
            routeTitle = buildRouteTitle(trip.segments),
            departure = departureAirportCode,
            arrival = arrivalAirportCode
        )
        val operatingCarrierCode = segment.carrierInfo.operatingCarrier
        val airlineCode = segment.carrierInfo.marketingCarrier
        // Normalized id of the record's selected fare, or null when the record has none.
        val selectedId = fare?.id?.normalize()
        // Passes true as the first argument, whereas ItineraryBaggageMapper passes false. The
        // result's key count drives the chips and its value count feeds the baggage state.
        val tariffs = aviaTariffMapper.buildFareGroups(true, recordIndex, operatingCarrierCode.value)
        // True only when the tracked flag is on and there are zero or at least two cabin-class
        // groups.
        val isMultiCabin = configRepo.currentConfig.tracked && tariffs.keys.size != 1
        val isRoundTripEnabled = configRepo.currentConfig.online
        // A fare whose cabin class is CLASS_B selects the key with id CLASS_B if present.
        // Otherwise, or without a fare, the first key is used. No keys throws.
        val initialCabinClass = tariffs.keys.firstOrNull { it.id == fare?.cabinClass?.name.orEmpty() } ?: tariffs.keys.first()
        // True unless the fare's first luggage option is OtherLuggage; false without a fare
        val hasSelectedLuggage = fare?.let { it.options.firstOrNull { option -> option is LuggageOption } !is LuggageOption.OtherLuggage } ?: false
        val tripIndex = trip.tripIndex
        // A non-null sameTariffsSegmentName turns on the same-tariffs mode and supplies its name.
        // Null passes false and "".
        val selectedFareByTrip = moneyFormatter.createBaggageState(
            recordIndex,
            tripIndex,
            baggageProducts,
            cart,
            tariffs.values.size,
            sameTariffsSegmentName != null,
            sameTariffsSegmentName ?: "",
            isEditable,
            selectedId,
            hasSelectedLuggage,
            zeroBaggageSelectedSet
        )
        // The index comes from the trip index here, so trip 1 gives 101. The state shows
        // round-trip info, and shows same-tariffs info only when a name was given.
        return TravelState.AviaState(
            index = tripIndex.value + 100,
            title = travelInfo.routeTitle,
            flightDesignator = segment.flightDesignator,
            operatingCarrierCode = operatingCarrierCode,
            aboutTariffState = AirlineCodeInfo(isVisible, airlineCode.value),
            sameTariffsSegmentName = sameTariffsSegmentName ?: "",
            isSameTariffsRecordInfoVisible = sameTariffsSegmentName != null,
            isHorizontalScrollingEnable = isRoundTripEnabled,
            cabinClassTariffsMap = tariffs,
            isCabinClassChipsEnabled = isMultiCabin,
            preSelectedCabinClass = initialCabinClass,
            isRoundTripInfoVisible = true,
            baggageState = selectedFareByTrip,
            externalAssets = AirlineNames(localizationRepository.getResult().getOrThrow().airlines.mapValues { it.value.name }),
            actionDispatcher = { action ->
                when (action) {
                    // All tariffs across cabin classes are passed so the selected one can be
                    // found. The argument order differs from ItineraryBaggageMapper's
                    // openBaggageStep.
                    AirSegmentAction.BaggageClick -> openBaggageStep(recordIndex, tripIndex, tariffs.values.flatten(), selectedFareByTrip, travelInfo)
                    is AirSegmentAction.TariffClick -> {
                        // Submitting the fare happens before the summary is read. Without it, the
                        // event's order total would be built before the command has run.
                        selectAviaFareUseCase(recordIndex.value, action.tariffId.value)
                        // 0L stands in for the total when no summary is available.
                        val totalPrice = when (val summaryState = getPaymentSummaryUseCase.buildSummary()) {
                            is CartSummaryState.Available -> summaryState.priceInfo.totalPrice.amount
                            CartSummaryState.Unavailable -> 0L
                        }
                        analyticsEventBroker.post(
                            AdditionalFaresSelectEvent(
                                itinerary = itinerary,
                                booking = booking,
                                previousCabinClass = fare?.cabinClass?.name.orEmpty(),
                                selectedAviaFare = aviaFares.getFaresFor(recordIndex).first { it.id.value == action.tariffId.value },
                                tripIndex = tripIndex,
                                orderTotal = totalPrice
                            )
                        )
                    }
                    is AirSegmentAction.ScrollChanged -> {
                        analyticsEventBroker.post(
                            AdditionalFaresScrollEvent(
                                itinerary = itinerary,
                                booking = booking,
                                tripIndex = tripIndex.value,
                                recordIndex = recordIndex,
                                position = action.lastVisibleItemNumber,
                                length = action.itemCount,
                                time = action.duration,
                                direction = action.direction
                            )
                        )
                    }
                    is AirSegmentAction.CabinClassSelected -> {
                        // This branch only reports analytics and does not change the selected
                        // fare.
                        val totalPrice = when (val summaryState = getPaymentSummaryUseCase.buildSummary()) {
                            is CartSummaryState.Available -> summaryState.priceInfo.totalPrice.amount
                            CartSummaryState.Unavailable -> 0L
                        }
                        analyticsEventBroker.post(
                            TabCabinClassClickEvent(
                                itinerary = itinerary,
                                booking = booking,
                                orderTotal = totalPrice,
                                cabinClass = action.cabinClassId,
                                minPrice = action.minPriceInCents
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Analytics is sent on every call, even when the navigation below is skipped.
     */
    private fun openBaggageStep(
        recordIndex: RecordIndex,
        tripIndex: TripIndex,
        tariffs: List<TariffState>,
        selectedFareByTrip: BaggageState,
        travelInfo: BaggageStepParams.TravelInfo
    ) {
        step1BaggageAnalytics.onRequest(
            SelectBaggageAnalyticsParam(
                BaggageAction.ADD,
                recordIndex,
                tripIndex,
                selectedFareByTrip.totalBaggagePrice
            )
        )
        // Opens the baggage step only if some tariff is marked selected. isSingle is copied from
        // the baggage state built with this card.
        tariffs.firstOrNull { it.isSelected }?.id?.let {
            step1Router.openBaggage(
                BaggageStepParams(
                    selectedFareId = it.normalize(),
                    recordIndex = recordIndex,
                    tripIndex = tripIndex,
                    travelInfo = travelInfo,
                    isSingle = selectedFareByTrip.isSingleRecordBaggage
                )
            )
        }
    }
}
