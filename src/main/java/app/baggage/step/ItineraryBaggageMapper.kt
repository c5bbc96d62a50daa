/*
 * Builds the display state for one itinerary record's flight card, together with the handler for
 * that card's user actions. buildState reads carrier and flight data from the record's first
 * segment, gets the tariffs grouped by cabin class from FareGroupsMapper, and has BaggageSelector
 * build the baggage block. The returned AviaState carries an actionDispatcher closure that
 * captures the indexes, tariffs, travel info and baggage state computed during that call, so later
 * clicks act on those snapshot values. Tariff and cabin-class actions read the payment summary and
 * post analytics events. A baggage click goes through openBaggageStep, which logs the request and
 * then navigates.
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
import itinerary2.ItineraryRecord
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

class ItineraryBaggageMapper(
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
     * The constructor's currencyTool is used only here and is not kept as a field.
     */
    private val moneyFormatter = BaggageSelector(currencyTool)

    /**
     * Joins the first segment's departure code, then every segment's arrival code, using a
     * non-breaking space and an em dash. For example, A→B then B→C gives "A — B — C". Departure
     * codes of later segments are ignored. An empty list throws NoSuchElementException from
     * first().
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
        itinerary: Itinerary,
        booking: Booking,
        record: ItineraryRecord,
        departureAirportCode: LocationCode,
        arrivalAirportCode: LocationCode,
        isEditable: Boolean,
        baggageProducts: Collection<BaggageOffer>,
        cart: ProductCart,
        aviaFares: RecordFares,
        zeroBaggageSelectedSet: Set<ZeroRalveNex>
    ): TravelState.AviaState {
        val recordIndex = record.recordIndex
        val fare = aviaFares.getSelectedFare(recordIndex)
        val isVisible = record.segments.first().fareTableExists
        // The cast throws ClassCastException if the record's first segment is not an AviaSegment.
        val segment = record.segments.first() as AviaSegment
        val travelInfo = BaggageStepParams.TravelInfo(
            routeTitle = buildRouteTitle(record.segments),
            departure = departureAirportCode,
            arrival = arrivalAirportCode
        )
        val operatingCarrierCode = segment.carrierInfo.operatingCarrier
        val airlineCode = segment.carrierInfo.marketingCarrier
        // Null when no fare is selected for the record, and createBaggageState then receives null.
        val selectedId = fare?.id?.normalize()
        // Keys are cabin-class groups, and values are the tariff lists for each group. This mapper
        // passes false as the first argument, while TripBaggageMapper passes true.
        val tariffs = aviaTariffMapper.buildFareGroups(false, recordIndex, operatingCarrierCode.value)
        // Chips need the tracked config flag and a key count other than one, so an empty map also
        // enables them.
        val isMultiCabin = configRepo.currentConfig.tracked && tariffs.keys.size != 1
        val isRoundTripEnabled = configRepo.currentConfig.online
        // Compares each key id with the selected fare's cabin-class name, or with "" when there is
        // no fare. With no match it falls back to the first key, and an empty map throws.
        val initialCabinClass = tariffs.keys.firstOrNull { it.id == fare?.cabinClass?.name.orEmpty() } ?: tariffs.keys.first()
        // True unless the fare's first luggage option is OtherLuggage; false without a fare
        val hasSelectedLuggage = fare?.let { it.options.firstOrNull { option -> option is LuggageOption } !is LuggageOption.OtherLuggage } ?: false
        val tripIndex = segment.tripIndex
        // The false and "" arguments fill the same-tariffs slots. They agree with the fixed empty
        // name and hidden same-tariffs info set on the state below.
        val selectedFareByTrip = moneyFormatter.createBaggageState(
            recordIndex,
            tripIndex,
            baggageProducts,
            cart,
            tariffs.values.size,
            false,
            "",
            isEditable,
            selectedId,
            hasSelectedLuggage,
            zeroBaggageSelectedSet
        )

        // Record index 2 gives index 102.
        return TravelState.AviaState(
            index = recordIndex.value + 100,
            title = travelInfo.routeTitle,
            flightDesignator = segment.flightDesignator,
            operatingCarrierCode = operatingCarrierCode,
            aboutTariffState = AirlineCodeInfo(isVisible, airlineCode.value),
            sameTariffsSegmentName = "",
            isSameTariffsRecordInfoVisible = false,
            isHorizontalScrollingEnable = isRoundTripEnabled,
            cabinClassTariffsMap = tariffs,
            isCabinClassChipsEnabled = isMultiCabin,
            preSelectedCabinClass = initialCabinClass,
            isRoundTripInfoVisible = false,
            baggageState = selectedFareByTrip,
            externalAssets = AirlineNames(localizationRepository.getResult().getOrThrow().airlines.mapValues { it.value.name }),
            actionDispatcher = { action ->
                when (action) {
                    // Flattens every cabin-class list so that openBaggageStep can find the
                    // selected tariff whichever class it belongs to.
                    AirSegmentAction.BaggageClick -> openBaggageStep(recordIndex, tripIndex, tariffs.values.flatten(), travelInfo, selectedFareByTrip)
                    is AirSegmentAction.CabinClassSelected -> {
                        // The event reports 0 as the order total when the summary is Unavailable.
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
                    is AirSegmentAction.TariffClick -> {
                        // The fare command runs before the summary is built, so the total in the
                        // event is read after the new fare was submitted.
                        selectAviaFareUseCase(recordIndex.value, action.tariffId.value)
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
                }
            }
        )
    }

    /**
     * Always posts the ADD analytics request first, with the baggage total from the snapshot
     * state. Navigation follows only when a selected tariff exists.
     */
    private fun openBaggageStep(
        recordIndex: RecordIndex,
        tripIndex: TripIndex,
        tariffs: List<TariffState>,
        travelInfo: BaggageStepParams.TravelInfo,
        selectedFareByTrip: BaggageState
    ) {
        step1BaggageAnalytics.onRequest(
            SelectBaggageAnalyticsParam(
                BaggageAction.ADD,
                recordIndex,
                tripIndex,
                selectedFareByTrip.totalBaggagePrice
            )
        )
        // If no tariff has isSelected set, nothing opens. The normalized id is what the baggage
        // step receives.
        tariffs.firstOrNull { it.isSelected }?.id?.let {
            step1Router.openBaggage(
                BaggageStepParams(
                    selectedFareId = it.normalize(),
                    recordIndex = recordIndex,
                    tripIndex = tripIndex,
                    travelInfo = travelInfo
                )
            )
        }
    }
}
