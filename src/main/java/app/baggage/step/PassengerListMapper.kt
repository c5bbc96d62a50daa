/*
 * Turns one segment's parameters, the traveller group and an optional railway state into that
 * segment's screen state: one row per passenger plus one seat-selection button.
 * buildPassengerItems chooses each passenger's PassengerState by checking, in order, whether
 * railway state exists, whether the passenger is indexed, whether a tariff is set, and what kind
 * of selection the segment holds. buildSegmentAction chooses the button from the checker's overall
 * validity, editability and segment status. Its click listeners report the new fill level to the
 * seat listener and then tell the step router that the segment changed.
 */
package app.baggage.step

import app.railway.epics.RailwayState
import app.passengers.form.TravellerErrorChecker
import app.passenger.railway.IndexedRailwayPassenger
import app.passenger.railway.RailwayPassenger
import app.segment.ParameterizedSegmentSelection
import app.segment.SegmentSelection
import app.seats2.SeatNumber
import app.carriage.Carriage
import app.passenger.tariff.HostedTariff
import app.passenger.tariff.ManualTariffSelections
import app.passenger.tariff.PassengerTariff
import seatselection2.FillLevel
import seatselection2.PassengerSeatListener
import app.travel2.ButtonState
import app.travel2.PassengerState
import app.travel2.TravelState
import app.travel3.TravelerGroup
import app.travel3.formatFullName
import app.ui.pairWith
import train.model.Train
import railway.tariff.RailwayTariffResolver
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId
import railway.PlaceInfo
import app.resources.R
import text.StringResource
import text.TextStyle
import text.UiText
import currency.CurrencyTool
import step1.Step1Router

/**
 * Holds only injected collaborators and no mutable state of its own, so each call rebuilds the
 * whole state from its arguments. Rows and button still depend on what seatSelectionChecker
 * reports at the moment of the call.
 */
internal class PassengerListMapper(
    private val currencyTool: CurrencyTool,
    private val step1Router: Step1Router,
    private val railwayResourcesMapper: RailwayTariffResolver,
    private val railwayAnalytics: PassengerSeatListener,
    private val seatSelectionChecker: TravellerErrorChecker,
) {
    /**
     * Passengers and button are built independently from the same inputs. isEditable affects only
     * the button, never the passenger rows.
     */
    fun buildScreenState(
        params: SegmentParams,
        travellersReadyState: TravelerGroup,
        railwayState: RailwayState?,
    ): TravelState.RailwayState =
        TravelState.RailwayState(
            index = params.index,
            title = params.title,
            transportName = params.transportName,
            passengers = buildPassengerItems(params.segmentId, railwayState, travellersReadyState),
            seatsState = buildSegmentAction(
                params.isEditable,
                params.segmentId,
                travellersReadyState,
                railwayState,
            ),
        )

    private fun buildPassengerItems(
        segmentId: SegmentId,
        state: RailwayState?,
        passengers: TravelerGroup,
    ): List<PassengerState> = when (state) {
        // With no railway state, rows come straight from the traveller group. Passengers with
        // empty input become EmptyPassenger; the rest become EmptyPlace, titled by full name or by
        // a numbered placeholder when the name is blank.
        null -> passengers.map {
            if (it.isEmptyInput())
                PassengerState.EmptyPassenger(it.index)
            else
                PassengerState.EmptyPlace(
                    passengerIndex = it.index,
                    title = it.formatFullName(true).passengerName(it.index),
                    description = seatSelectionChecker.isPassengerValid(it.index).validityStatus(),
                )
        }

        else -> state.passengers.map { passenger ->
            when {
                // Indexed passengers always show as EmptyPassenger, before any selection or tariff
                // lookup is made for them.
                passenger is IndexedRailwayPassenger -> PassengerState.EmptyPassenger(passenger.index.value)
                else -> {
                    // The segment's selection is fetched once by segmentId and reused for the seat
                    // mode, the tariff lookup and the branch on selection kind below.
                    val choice = state.selections[segmentId]
                    // Only manual tariff selections record whether a passenger was placed once.
                    // For any other mode the flag falls back to false, so buildUnplacedItem can
                    // never pick its blocked-error branch.
                    val seatMode = choice.tariffSelections as? ManualTariffSelections
                    val hasPlacementFailure = seatMode
                        ?.isOncePlaced(passenger.index)
                        ?: false
                    val tariff = choice
                        .tariffSelections
                        .seats[passenger.index]
                    // No tariff for this passenger means no seat yet. buildUnplacedItem then
                    // decides between an empty row and an error row.
                    if (tariff == null) {
                        buildUnplacedItem(
                            passenger = passenger,
                            wasPassengerOncePlaced = hasPlacementFailure,
                            isPassengerValid = seatSelectionChecker.isPassengerValid(passenger.index.value),
                        )
                    } else when {
                        // HostedTariff is checked before the selection kind, so a hosted passenger
                        // gets a ChildWithoutPlace row with tariff text whatever selection type
                        // the segment holds.
                        tariff is HostedTariff -> {
                            PassengerState.ChildWithoutPlace(
                                passengerIndex = passenger.index.value,
                                fullName = passenger.formattedName(),
                                tariffInfo = UiText.fromResource(
                                    res = R.string.railway_pd_tariff_format,
                                    StringResource.fromValue(
                                        railwayResourcesMapper.resolveTariffId(tariff),
                                    ),
                                ),
                            )
                        }

                        // A SegmentSelection carries concrete places per passenger, so
                        // buildSelectedItem can show the exact carriage, compartment and seat.
                        choice is SegmentSelection -> {
                            buildSelectedItem(
                                train = state.segments[segmentId] as Train,
                                segmentSelection = choice,
                                passenger = passenger,
                                tariff = tariff,
                            )
                        }

                        else -> {
                            // Any other selection is handled as a ParameterizedSegmentSelection,
                            // which supplies only a carriageId and no seat per passenger.
                            choice as ParameterizedSegmentSelection
                            // The check uses the total group size, not one passenger. For example,
                            // a group of three gets placed rows only if the chosen carriage can
                            // take all three; otherwise every tariffed passenger falls to
                            // EmptyPlace.
                            if (choice.hasEnoughSeats(
                                    passengersCount = passengers.travelGroupSize.totalSize,
                                    train = state.segments[segmentId] as Train,
                                )
                            ) {
                                buildPlacedItem(
                                    train = state.segments[segmentId] as Train,
                                    segmentSelection = choice,
                                    passenger = passenger,
                                    tariff = tariff,
                                )
                            } else {
                                // Too few seats yields the same EmptyPlace shape as the no-state
                                // path, with the description taken from this passenger's own
                                // validity.
                                PassengerState.EmptyPlace(
                                    passengerIndex = passenger.index.value,
                                    title = passenger
                                        .formattedName()
                                        .passengerName(passenger.index.value),
                                    description = seatSelectionChecker
                                        .isPassengerValid(passenger.index.value)
                                        .validityStatus(),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Branch order matters. A form with any invalid passenger wins over the once-placed flag, so
     * the choice-blocked error appears only once all passenger data is valid.
     */
    private fun buildUnplacedItem(
        passenger: RailwayPassenger,
        wasPassengerOncePlaced: Boolean,
        isPassengerValid: Boolean,
    ): PassengerState = when {
        // While any passenger is invalid, the description is forced to the false status text,
        // whatever this passenger's own validity is.
        seatSelectionChecker.isAllValid().not() -> PassengerState.EmptyPlace(
            passengerIndex = passenger.index.value,
            title = passenger.formattedName().passengerName(passenger.index.value),
            description = false.validityStatus(),
        )

        // A passenger who had a seat once under manual selection but now has none gets the
        // choice-blocked error instead of an empty row.
        wasPassengerOncePlaced -> PassengerState.ErrorPlace(
            passengerIndex = passenger.index.value,
            fullName = passenger.formattedName(),
            error = UiText.fromResource(res = R.string.railway_pd_status_text_total_choice_blocked),
        )

        else -> PassengerState.EmptyPlace(
            passengerIndex = passenger.index.value,
            title = passenger.formattedName().passengerName(passenger.index.value),
            description = isPassengerValid.validityStatus(),
        )
    }

    /**
     * Looks up the passenger's place and seat number in the segment's selection. Only when both
     * are present does it build a PassengerWithPlace; a missing place or a missing seat number
     * leads to the ErrorPlace at the end.
     */
    private fun buildSelectedItem(
        train: Train,
        segmentSelection: SegmentSelection,
        passenger: RailwayPassenger,
        tariff: PassengerTariff,
    ): PassengerState {
        // The lookup yields null when this passenger has no entry. The null then flows through
        // place and seat number, so no exception is thrown here.
        val selection = segmentSelection.tariffSelections.places[passenger.index]
        val place = selection?.place
        var seatNumber = selection?.seatNumberAt(passenger.index)
        // The seat number is wrapped in SeatNumber only when it is non-null. Destructuring the
        // pair gives placeInfo and seat for the null checks below.
        val (placeInfo, seat) = place to seatNumber?.let(::SeatNumber)
        return if (placeInfo != null && seat != null) {
            // The carriage is resolved from placeInfo.carriageId and feeds both the seat text and
            // the location text.
            val carriage = train.getCarriage(placeInfo.carriageId)
            PassengerState.PassengerWithPlace(
                passengerIndex = passenger.index.value,
                fullName = passenger.formattedName(),
                placeInfo = SeatTextFormatter.format(carriage, placeInfo, seat.value),
                transportInfo = placeInfo.seatLocation(carriage),
                tariffInfo = UiText.fromResource(
                    res = R.string.railway_pd_tariff_format,
                    StringResource.fromValue(
                        railwayResourcesMapper.resolveTariffId(tariff),
                    ),
                ),
            )
        } else if (placeInfo != null && seat != null) {
            // Same condition as the branch above, so this is never reached.
            error("Некорректное состояние выбора мест")
        } else {
            // With a tariff but no resolvable place or seat, the row asks to fill in the details
            // of all passengers.
            PassengerState.ErrorPlace(
                passengerIndex = passenger.index.value,
                fullName = passenger.formattedName(),
                error = UiText.fromResource(res = R.string.railway_pd_status_text_fill_in_details_of_all_passengers),
            )
        }
    }

    /**
     * Used when the selection fixes only a carriage. The place text is the car label followed by
     * the carriage number, the location text is a fixed resource with no seat-level detail, and
     * the tariff text matches the other branches.
     */
    private fun buildPlacedItem(
        train: Train,
        segmentSelection: ParameterizedSegmentSelection,
        passenger: RailwayPassenger,
        tariff: PassengerTariff,
    ) = PassengerState.PassengerWithPlace(
        passengerIndex = passenger.index.value,
        fullName = passenger.formattedName(),
        placeInfo = UiText.formatted(
            "%s %s",
            StringResource.resource(res = R.string.railway_pd_car, TextStyle.Regular),
            StringResource.text(train.getCarriage(segmentSelection.carriageId).carriageNumber),
        ),
        transportInfo = UiText.fromResource(
            R.string.railway_pd_any_seat_auto_welcome_to_international_sales_2138,
        ),
        tariffInfo = UiText.fromResource(
            res = R.string.railway_pd_tariff_format,
            StringResource.fromValue(
                railwayResourcesMapper.resolveTariffId(tariff),
            ),
        ),
    )

    /**
     * The seat listener gets the railway state captured when the button was built; the router is
     * told about the segment only after that.
     */
    private fun saveChoice(railwayState: RailwayState?, segmentId: SegmentId, newChoice: FillLevel) {
        railwayAnalytics.onChoiceChanged(railwayState, segmentId, newChoice)
        step1Router.onSegmentChanged(segmentId)
    }

    private fun buildSegmentAction(
        isEditable: Boolean,
        segmentId: SegmentId,
        passengers: TravelerGroup,
        state: RailwayState?,
    ): ButtonState {
        // Branch order decides the button. If any passenger is invalid, only the passenger-count
        // button is shown. Otherwise a non-editable segment with state shows the price button, an
        // overbooked segment a change button (FULL), a partially selected one a select button
        // (PARTIALLY), and anything else a select button (EMPTY). For example, a null state, even
        // when non-editable, reaches EMPTY and passes null to the listener.
        val buttonClicker: ButtonState = when {
            seatSelectionChecker.isAllValid() -> when {
                !isEditable && state != null -> ButtonState.PriceButtonState(state.segmentStatusText(segmentId))

                state != null && state.isSegmentOverbooked(segmentId) -> ButtonState.ChangeButtonState(
                    priceText = state.segmentStatusText(segmentId),
                    passengerCount = passengers.travelGroupSize.totalSize,
                    changeClickListener = {
                        this.saveChoice(
                            railwayState = state,
                            segmentId = segmentId,
                            newChoice = FillLevel.FULL,
                        )
                    },
                )

                state != null && state.isPartiallySelected(segmentId) -> ButtonState.SelectButtonState(
                    passengerCount = passengers.travelGroupSize.totalSize,
                    selectClickListener = {
                        this.saveChoice(
                            railwayState = state,
                            segmentId = segmentId,
                            newChoice = FillLevel.PARTIALLY,
                        )
                    },
                )

                else -> ButtonState.SelectButtonState(
                    passengerCount = passengers.travelGroupSize.totalSize,
                    selectClickListener = {
                        this.saveChoice(
                            railwayState = state,
                            segmentId = segmentId,
                            newChoice = FillLevel.EMPTY,
                        )
                    },
                )
            }

            else -> ButtonState.PassengerCountButtonState(passengers.travelGroupSize.totalSize)
        }
        return buttonClicker
    }

    /**
     * Builds "type class, carrier" from the carriage and appends the place-type text only when
     * findTypeLimit returns a resource for this place's type. For example, a null result gives
     * three parts instead of four.
     */
    private fun PlaceInfo.seatLocation(carriage: Carriage): UiText {
        val placeTypeResource = railwayResourcesMapper.findTypeLimit(type)
        if (placeTypeResource == null) {
            return UiText.formatted(
                "%s %s, %s",
                StringResource.fromValue(railwayResourcesMapper.resolveTypeCode(carriage.type)),
                StringResource.text(carriage.serviceClass),
                StringResource.text(carriage.carCarrier.name),
            )
        }
        return UiText.formatted(
            "%s %s, %s, %s",
            StringResource.fromValue(railwayResourcesMapper.resolveTypeCode(carriage.type)),
            StringResource.text(carriage.serviceClass),
            StringResource.text(carriage.carCarrier.name),
            StringResource.resource(res = placeTypeResource, TextStyle.Regular),
        )
    }

    /**
     * The price is formatted once. A reserved state shows the bare price; this check comes before
     * the partial-selection check, so a reserved and partially selected segment still shows only
     * the price.
     */
    private fun RailwayState.segmentStatusText(requester: SegmentId): UiText {
        val price = currencyTool.format(getSegmentPrice(requester))
        return when {
            isReserved -> UiText
                .plain(price)

            isPartiallySelected(requester) -> UiText.fromResource(
                res = R.string.railway_pd_status_text_price_for_choosing_seats_for_some_passengers,
                StringResource.text(text = price),
            )

            else -> UiText.fromResource(
                res = R.string.railway_pd_status_text_price_for_choosing_seats_for_all_passengers,
                StringResource.text(text = price),
            )
        }
    }

    /**
     * Blank names, including whitespace-only ones, become a placeholder numbered from one. For
     * example, position 0 is shown as passenger 1.
     */
    private fun String.passengerName(position: Int): UiText {
        if (isBlank()) return UiText.fromResource(
            res = R.string.railway_pd_display_name_choose_place_for_passenger,
            StringResource.fromNumber(position + 1),
        )
        return UiText.plain(this)
    }

    /**
     * true maps to the fill-in-details-of-all-passengers text; false maps to the plain
     * fill-in-details text.
     */
    private fun Boolean.validityStatus(): UiText = when {
        this -> UiText.fromResource(res = R.string.railway_pd_status_text_fill_in_details_of_all_passengers)
        else -> UiText.fromResource(res = R.string.railway_pd_status_text_fill_in_details)
    }
}
