/*
 * Turns the conditions of one fare into a flat, display-ordered list of TariffOption rows.
 * mapOptions sends each condition, by its kind, to a builder for that kind. Each builder returns a
 * list, so a timed condition can expand into two rows and a condition with nothing to show can
 * contribute a null. The lists are then flattened, the nulls dropped, and the rows sorted by the
 * fixed rank from optionPriority. Texts are resource-based UiText values with nested arguments,
 * and the domain availability enum is translated through typeState and optionStateText.
 */
package app.fare.options

import app.result.GeneratedMarker
import app.travel2.TariffOption
import fares.AvailabilityState
import fares.BaggageOption
import fares.DepartureState
import fares.Fare
import fares.TariffOption as FareOption
import fares.LuggageOption
import fares.ReservationState
import fares.SeatSelection
import fares.TitledInfo
import fares.Unspecified
import resources.OptionStringRes
import text.StringResource
import text.TextStyle
import text.UiText
import kotlin.time.DurationUnit

/**
 * Перерабатывает условия конкретного тарифа в список объектов для отображения на U.I.
 */
@GeneratedMarker
class FareOptionMapper {

    /**
     * This when and the one in optionPriority are both exhaustive expressions without an else
     * branch, so a new kind of fare condition will not compile until both handle it. carrierCode
     * is used only for return conditions. sortedBy is stable, so rows with equal priority, such as
     * the two rows of a timed condition, keep the order their builder produced.
     */
    fun mapOptions(aviaFare: Fare, carrierCode: String): List<TariffOption> =
        aviaFare.options.map { option ->
            when (option) {
                is BaggageOption -> handLuggageItems(option)
                is LuggageOption -> luggageItems(option)
                is SeatSelection -> seatSelectionItems(option)
                is DepartureState -> returnableItems(option, aviaFare.name, carrierCode)
                is ReservationState -> exchangeItems(option)
                is Unspecified -> extraSeatsItems(option)
                is TitledInfo -> shuttleItems(option)
            }
        }.flatten().filterNotNull().sortedBy { it.priority }

    /**
     * Piece baggage is always FREE and carries its place count. When weightForPlace is present it
     * is converted with toInt and inserted into the weight text; otherwise the generic included
     * text is used. NoBaggage gives an UNAVAILABLE row with no count.
     */
    private fun handLuggageItems(handLuggage: BaggageOption): List<TariffOption> = listOf(
        when (handLuggage) {
            is BaggageOption.PieceBaggage -> {
                TariffOption(
                    priority = optionPriority(handLuggage),
                    optionName = handLuggage.weightForPlace?.let {
                        UiText.fromRes(OptionStringRes.handLuggageWeight, StringResource.ofValue(it.toInt()))
                    } ?: UiText.fromRes(OptionStringRes.handLuggageIncluded),
                    optionState = TariffOption.OptionAvailability.FREE,
                    count = handLuggage.placeCount,
                )
            }

            BaggageOption.NoBaggage -> {
                TariffOption(
                    priority = optionPriority(handLuggage),
                    optionName = UiText.fromRes(OptionStringRes.handLuggageUnavailable),
                    optionState = TariffOption.OptionAvailability.UNAVAILABLE,
                    count = null,
                )
            }
        }
    )

    /**
     * Follows the hand luggage builder but has three outcomes: a FREE piece row, a PAID row for
     * NoLuggage and an UNAVAILABLE row for OtherLuggage. Only the piece row carries a count.
     */
    private fun luggageItems(luggage: LuggageOption): List<TariffOption> = listOf(
        when (luggage) {
            is LuggageOption.PieceLuggage -> {
                TariffOption(
                    priority = optionPriority(luggage),
                    optionName = luggage.weightForPlace?.let {
                        UiText.fromRes(OptionStringRes.luggageWeight, StringResource.ofValue(it.toInt()))
                    } ?: UiText.fromRes(OptionStringRes.luggageIncluded),
                    optionState = TariffOption.OptionAvailability.FREE,
                    count = luggage.placeCount,
                )
            }

            LuggageOption.NoLuggage -> {
                TariffOption(
                    priority = optionPriority(luggage),
                    optionName = UiText.fromRes(OptionStringRes.luggagePaid),
                    optionState = TariffOption.OptionAvailability.PAID,
                    count = null,
                )
            }

            LuggageOption.OtherLuggage -> {
                TariffOption(
                    priority = optionPriority(luggage),
                    optionName = UiText.fromRes(OptionStringRes.luggageUnavailable),
                    optionState = TariffOption.OptionAvailability.UNAVAILABLE,
                    count = null,
                )
            }
        }
    )

    /**
     * A fixed return condition gives one row whose text is the state template wrapped around the
     * return title. Its extra info is the carrier fare label, which is null for non-matching
     * carrier/fare pairs. A timed condition expands into the two threshold rows of
     * comparisonItems, with no extra info.
     */
    private fun returnableItems(
        returnableOption: DepartureState,
        aviaFareName: String,
        carrierCode: String,
    ): List<TariffOption> =
        when (returnableOption) {
            is DepartureState.FixedDepartureState -> {
                listOf(
                    TariffOption(
                        priority = optionPriority(returnableOption),
                        optionName = UiText.fromRes(
                            returnableOption.state.optionStateText(),
                            StringResource.ofRes(OptionStringRes.returnTitle),
                        ),
                        optionState = returnableOption.state.typeState(),
                        count = null,
                        extraInfoText = carrierFareLabel(carrierCode, aviaFareName),
                    ),
                )
            }

            is DepartureState.TimedDepartureState ->
                comparisonItems(
                    minutes = returnableOption.minutes.toInt(),
                    priority = optionPriority(returnableOption),
                    optionNameRes = OptionStringRes.returnTitle,
                    moreThanState = returnableOption.moreThanState,
                    lessThanState = returnableOption.lessThanState,
                )
        }

    /**
     * Returns a label only when carrierCode equals the literal "G9" and the fare name exactly
     * matches, case-sensitively, one of the three listed names. Any other pair, including an
     * unlisted name for that carrier, falls through to null.
     */
    private fun carrierFareLabel(
        carrierCode: String,
        aviaFareName: String,
    ): UiText? {
        if (carrierCode == "G9") {
            when (aviaFareName) {
                "Basic" -> return UiText.fromRes(OptionStringRes.fareBasic)
                "Ultimate" -> return UiText.fromRes(OptionStringRes.fareUltimate)
                "Value" -> return UiText.fromRes(OptionStringRes.fareValue)
            }
        }
        return null
    }

    /**
     * Mirrors returnableItems for exchange conditions, except that the fixed row never carries
     * extra info text.
     */
    private fun exchangeItems(exchangeOption: ReservationState): List<TariffOption> =
        when (exchangeOption) {
            is ReservationState.FixedState ->
                listOf(
                    TariffOption(
                        priority = optionPriority(exchangeOption),
                        optionName = UiText.fromRes(
                            exchangeOption.state.optionStateText(),
                            StringResource.ofRes(OptionStringRes.exchangeTitle),
                        ),
                        optionState = exchangeOption.state.typeState(),
                        count = null,
                    ),
                )

            is ReservationState.TimedState ->
                comparisonItems(
                    minutes = exchangeOption.minutes.toInt(),
                    priority = optionPriority(exchangeOption),
                    optionNameRes = OptionStringRes.exchangeTitle,
                    moreThanState = exchangeOption.moreThanState,
                    lessThanState = exchangeOption.lessThanState,
                )
        }

    /**
     * UnspecifiedFirst gives a FREE extra-seats row. UnspecifiedSecond yields null, which
     * mapOptions filters out, so that case shows nothing.
     */
    private fun extraSeatsItems(extraSeatsOption: Unspecified): List<TariffOption?> = listOf(
        when (extraSeatsOption) {
            Unspecified.UnspecifiedFirst -> {
                TariffOption(
                    priority = optionPriority(extraSeatsOption),
                    optionName = UiText.fromRes(OptionStringRes.extraSeatsFree),
                    optionState = TariffOption.OptionAvailability.FREE,
                    count = null,
                )
            }

            Unspecified.UnspecifiedSecond -> null
        },
    )

    /**
     * AutoSeatSelection contributes no row, because its null is filtered out later.
     * AnySeatSelection is PAID, and every other case is FREE. Seat type, row and seat lists are
     * joined with ", " into plain string arguments, so rows 3 and 4 become "3, 4". An empty list
     * yields an empty argument.
     */
    private fun seatSelectionItems(seatSelectionOption: SeatSelection): List<TariffOption?> = listOf(
        when (seatSelectionOption) {
            SeatSelection.AutoSeatSelection -> null
            SeatSelection.NoSeatSelection -> {
                TariffOption(
                    priority = optionPriority(seatSelectionOption),
                    optionName = UiText.fromRes(OptionStringRes.seatSelectionFree),
                    optionState = TariffOption.OptionAvailability.FREE,
                    count = null,
                )
            }

            SeatSelection.AnySeatSelection -> {
                TariffOption(
                    priority = optionPriority(seatSelectionOption),
                    optionName = UiText.fromRes(OptionStringRes.seatSelectionPaid),
                    optionState = TariffOption.OptionAvailability.PAID,
                    count = null,
                )
            }

            is SeatSelection.SeatTypeRowSelection ->
                TariffOption(
                    priority = optionPriority(seatSelectionOption),
                    optionName = UiText.fromRes(
                        OptionStringRes.seatSelectionTypesRows,
                        StringResource.ofString(seatSelectionOption.seatTypes.joinToString(", ")),
                        StringResource.ofString(seatSelectionOption.rows.joinToString(", ")),
                    ),
                    optionState = TariffOption.OptionAvailability.FREE,
                    count = null,
                )

            is SeatSelection.SeatListSelection ->
                TariffOption(
                    priority = optionPriority(seatSelectionOption),
                    optionName = UiText.fromRes(
                        OptionStringRes.seatSelectionSeats,
                        StringResource.ofString(seatSelectionOption.seats.joinToString(", ")),
                    ),
                    optionState = TariffOption.OptionAvailability.FREE,
                    count = null,
                )
        },
    )

    /**
     * The title is shown as a raw string rather than a resource. Availability is two-valued here,
     * so the row is FREE or UNAVAILABLE and never PAID. extraInfo is passed through unchanged.
     */
    private fun shuttleItems(shuttle: TitledInfo): List<TariffOption> =
        listOf(
            TariffOption(
                priority = optionPriority(shuttle),
                optionName = UiText.fromString(shuttle.title),
                optionState =
                    if (shuttle.isAvailable) {
                        TariffOption.OptionAvailability.FREE
                    } else {
                        TariffOption.OptionAvailability.UNAVAILABLE
                    },
                count = null,
                extraInfo = shuttle.extraInfo,
            ),
        )

    /**
     * Always builds exactly two rows that share one priority: first the more-than threshold with
     * its state, then the less-than threshold with its state. Both texts come from optionText. For
     * example, an exchange rule of 180 minutes gives a more-than row whose state template is
     * filled with the exchange title, the more-than word and a 3-hour duration.
     */
    private fun comparisonItems(
        minutes: Int,
        priority: Int,
        optionNameRes: Int,
        moreThanState: AvailabilityState,
        lessThanState: AvailabilityState,
    ): List<TariffOption> {
        val result = mutableListOf<TariffOption>()
        // Computed once and reused in both rows, so the two thresholds always show the same
        // duration.
        val duration = durationText(minutes)
        result += TariffOption(
            priority = priority,
            optionName = optionText(optionNameRes, moreThanState, OptionStringRes.moreThan, duration),
            optionState = moreThanState.typeState(),
            count = null,
        )
        result += TariffOption(
            priority = priority,
            optionName = optionText(optionNameRes, lessThanState, OptionStringRes.lessThan, duration),
            optionState = lessThanState.typeState(),
            count = null,
        )

        // toList hands back a read-only list rather than the mutable builder.
        return result.toList()
    }

    // State text wrapping "option name + comparison + time"
    private fun optionText(
        optionNameRes: Int,
        optionState: AvailabilityState,
        timeComparisonRes: Int,
        time: UiText,
    ): UiText = UiText.fromRes(
        optionState.optionStateText(),
        StringResource.ofText(
            UiText.fromRes(
                OptionStringRes.optionTemplate,
                StringResource.ofRes(optionNameRes),
                StringResource.ofRes(timeComparisonRes),
                StringResource.ofText(time, TextStyle.Plain),
            ),
            TextStyle.Plain,
        ),
    )

    /**
     * Chooses the outer state template resource that receives the option text as its argument.
     * Fixed and timed conditions both use it.
     */
    private fun AvailabilityState.optionStateText(): Int =
        when (this) {
            AvailabilityState.FREE -> OptionStringRes.stateFree
            AvailabilityState.PAID -> OptionStringRes.statePaid
            AvailabilityState.UNAVAILABLE -> OptionStringRes.stateUnavailable
        }

    // Display order of the option kinds
    private fun optionPriority(tariffOption: FareOption): Int =
        when (tariffOption) {
            is BaggageOption -> 1
            is LuggageOption -> 2
            is SeatSelection -> 3
            is TitledInfo -> 4
            is DepartureState -> 5
            is ReservationState -> 6
            is Unspecified -> 7
        }

    /**
     * Below 60 the count is shown in minutes; from 60 up it is converted to whole hours with
     * truncation. So 59 shows as 59 minutes, both 60 and 119 show as 1 hour, and 150 shows as 2.
     */
    private fun durationText(minutes: Int): UiText =
        if (minutes < 60) {
            UiText.fromRes(
                OptionStringRes.durationMinutes,
                StringResource.ofValue(minutes),
            )
        } else {
            UiText.fromRes(
                OptionStringRes.durationHours,
                StringResource.ofValue(minutes.minutesToHours()),
            )
        }

    /**
     * Translates the domain availability enum to the row's availability enum one-to-one, by
     * matching names.
     */
    private fun AvailabilityState.typeState(): TariffOption.OptionAvailability =
        when (this) {
            AvailabilityState.FREE -> TariffOption.OptionAvailability.FREE
            AvailabilityState.PAID -> TariffOption.OptionAvailability.PAID
            AvailabilityState.UNAVAILABLE -> TariffOption.OptionAvailability.UNAVAILABLE
        }
}
