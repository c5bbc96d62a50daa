package app.fare.options

import app.result.GeneratedMarker
import app.travel2.TariffOption
import fares.AvailabilityState
import fares.BaggageOption
import fares.DepartureState
import fares.Fare
import fares.FareOption
import fares.LuggageOption
import fares.ReservationState
import fares.SeatSelection
import fares.TitledInfo
import fares.Unspecified
import resources.OptionStringRes
import text.StringResource
import androidx.compose.ui.text.TextStyle
import text.UiText
import kotlin.time.DurationUnit

/**
 * Перерабатывает условия конкретного тарифа в список объектов для отображения на U.I.
 */
@GeneratedMarker
class FareOptionMapper {

    /**
     * Each option yields a list, so a timed rule can add two rows and a hidden option can add a
     * null. Nulls are dropped, and the stable sortedBy keeps rows with the same priority in the
     * order they were produced. A fare with no options gives an empty list.
     */
    fun mapOptions(aviaFare: Fare, carrierCode: String): List<TariffOption> =
        aviaFare.options.map { option ->
            when (option) {
                is BaggageOption -> handLuggageItems(option)
                is LuggageOption -> luggageItems(option)
                is SeatSelection -> seatSelectionItems(option)
                is DepartureState -> returnableItems(option, aviaFare.fareName, carrierCode)
                is ReservationState -> exchangeItems(option)
                is Unspecified -> extraSeatsItems(option)
                is TitledInfo -> shuttleItems(option)
            }
        }.flatten().filterNotNull().sortedBy { it.priority }

    /**
     * This always produces one row. When there is no weight per place, the row says hand luggage
     * is included without giving a number.
     */
    private fun handLuggageItems(handLuggage: BaggageOption): List<TariffOption> = listOf(
        when (handLuggage) {
            is BaggageOption.PieceBaggage -> {
                TariffOption(
                    priority = optionPriority(handLuggage),
                    value = handLuggage.weightForPlace?.let {
                        // toInt drops any fractional part of the weight.
                        UiText.fromRes(OptionStringRes.handLuggageWeight, StringResource.ofValue(it.toInt()))
                    } ?: UiText.fromRes(OptionStringRes.handLuggageIncluded),
                    state = TariffOption.OptionAvailability.FREE,
                    furtherDetails = handLuggage.placeCount,
                )
            }

            // Missing hand luggage is shown as unavailable, not as paid.
            BaggageOption.NoBaggage -> {
                TariffOption(
                    priority = optionPriority(handLuggage),
                    value = UiText.fromRes(OptionStringRes.handLuggageUnavailable),
                    state = TariffOption.OptionAvailability.UNAVAILABLE,
                    furtherDetails = null,
                )
            }
        }
    )

    /**
     * This always produces one row. When there is no weight per place, the row says luggage is
     * included without giving a number.
     */
    private fun luggageItems(luggage: LuggageOption): List<TariffOption> = listOf(
        when (luggage) {
            is LuggageOption.PieceLuggage -> {
                TariffOption(
                    priority = optionPriority(luggage),
                    value = luggage.weightForPlace?.let {
                        UiText.fromRes(OptionStringRes.luggageWeight, StringResource.ofValue(it.toInt()))
                    } ?: UiText.fromRes(OptionStringRes.luggageIncluded),
                    state = TariffOption.OptionAvailability.FREE,
                    furtherDetails = luggage.placeCount,
                )
            }

            // NoLuggage is shown as paid, while OtherLuggage below is shown as unavailable.
            LuggageOption.NoLuggage -> {
                TariffOption(
                    priority = optionPriority(luggage),
                    value = UiText.fromRes(OptionStringRes.luggagePaid),
                    state = TariffOption.OptionAvailability.PAID,
                    furtherDetails = null,
                )
            }

            LuggageOption.OtherLuggage -> {
                TariffOption(
                    priority = optionPriority(luggage),
                    value = UiText.fromRes(OptionStringRes.luggageUnavailable),
                    state = TariffOption.OptionAvailability.UNAVAILABLE,
                    furtherDetails = null,
                )
            }
        }
    )

    /**
     * A fixed rule gives one row. A timed rule gives two rows, one for more than the time limit
     * and one for less. Duration.toInt drops fractions of a minute, so 90.5 minutes become 90.
     */
    private fun returnableItems(
        returnableOption: DepartureState,
        aviaFareName: String,
        carrierCode: String,
    ): List<TariffOption> =
        when (returnableOption) {
            is DepartureState.FixedDepartureState -> {
                // Only this row carries the carrier fare label, which may be null.
                listOf(
                    TariffOption(
                        priority = optionPriority(returnableOption),
                        value = UiText.fromRes(
                            returnableOption.state.optionStateText(),
                            StringResource.ofRes(OptionStringRes.returnTitle),
                        ),
                        state = returnableOption.state.typeState(),
                        furtherDetails = null,
                        additionalText = carrierFareLabel(carrierCode, aviaFareName),
                    ),
                )
            }

            is DepartureState.TimedDepartureState ->
                comparisonItems(
                    minutes = returnableOption.minutes.toInt(DurationUnit.MINUTES),
                    priority = optionPriority(returnableOption),
                    optionNameRes = OptionStringRes.returnTitle,
                    moreThanState = returnableOption.moreThanState,
                    lessThanState = returnableOption.lessThanState,
                )
        }

    /**
     * A label is returned only for carrier code G9 with an exact, case-sensitive fare name of
     * Basic, Ultimate or Value. Any other pair gives null and no additional text.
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
     * This has the same shape as returnableItems but never carries a carrier fare label.
     */
    private fun exchangeItems(exchangeOption: ReservationState): List<TariffOption> =
        when (exchangeOption) {
            is ReservationState.FixedState ->
                listOf(
                    TariffOption(
                        priority = optionPriority(exchangeOption),
                        value = UiText.fromRes(
                            exchangeOption.state.optionStateText(),
                            StringResource.ofRes(OptionStringRes.exchangeTitle),
                        ),
                        state = exchangeOption.state.typeState(),
                        furtherDetails = null,
                    ),
                )

            is ReservationState.TimedState ->
                comparisonItems(
                    minutes = exchangeOption.minutes.toInt(DurationUnit.MINUTES),
                    priority = optionPriority(exchangeOption),
                    optionNameRes = OptionStringRes.exchangeTitle,
                    moreThanState = exchangeOption.moreThanState,
                    lessThanState = exchangeOption.lessThanState,
                )
        }

    /**
     * The list holds null for UnspecifiedSecond, and mapOptions filters it out, so that case adds
     * no row.
     */
    private fun extraSeatsItems(extraSeatsOption: Unspecified): List<TariffOption?> = listOf(
        when (extraSeatsOption) {
            Unspecified.UnspecifiedFirst -> {
                TariffOption(
                    priority = optionPriority(extraSeatsOption),
                    value = UiText.fromRes(OptionStringRes.extraSeatsFree),
                    state = TariffOption.OptionAvailability.FREE,
                    furtherDetails = null,
                )
            }

            Unspecified.UnspecifiedSecond -> null
        },
    )

    /**
     * Seat types, rows and seats are joined with ", ". An empty list leaves an empty string in the
     * text.
     */
    private fun seatSelectionItems(seatSelectionOption: SeatSelection): List<TariffOption?> = listOf(
        when (seatSelectionOption) {
            // Automatic selection adds no row, because the null is removed in mapOptions.
            SeatSelection.AutoSeatSelection -> null
            // NoSeatSelection is shown as free seat selection, and AnySeatSelection below is shown
            // as paid.
            SeatSelection.NoSeatSelection -> {
                TariffOption(
                    priority = optionPriority(seatSelectionOption),
                    value = UiText.fromRes(OptionStringRes.seatSelectionFree),
                    state = TariffOption.OptionAvailability.FREE,
                    furtherDetails = null,
                )
            }

            SeatSelection.AnySeatSelection -> {
                TariffOption(
                    priority = optionPriority(seatSelectionOption),
                    value = UiText.fromRes(OptionStringRes.seatSelectionPaid),
                    state = TariffOption.OptionAvailability.PAID,
                    furtherDetails = null,
                )
            }

            is SeatSelection.SeatTypeRowSelection ->
                TariffOption(
                    priority = optionPriority(seatSelectionOption),
                    value = UiText.fromRes(
                        OptionStringRes.seatSelectionTypesRows,
                        StringResource.ofString(seatSelectionOption.seatTypes.joinToString(", ")),
                        StringResource.ofString(seatSelectionOption.rows.joinToString(", ")),
                    ),
                    state = TariffOption.OptionAvailability.FREE,
                    furtherDetails = null,
                )

            is SeatSelection.SeatListSelection ->
                TariffOption(
                    priority = optionPriority(seatSelectionOption),
                    value = UiText.fromRes(
                        OptionStringRes.seatSelectionSeats,
                        StringResource.ofString(seatSelectionOption.seats.joinToString(", ")),
                    ),
                    state = TariffOption.OptionAvailability.FREE,
                    furtherDetails = null,
                )
        },
    )

    /**
     * The title is shown as given rather than through a resource. Availability maps only to FREE
     * or UNAVAILABLE, never PAID.
     */
    private fun shuttleItems(shuttle: TitledInfo): List<TariffOption> =
        listOf(
            TariffOption(
                priority = optionPriority(shuttle),
                value = UiText.fromString(shuttle.title),
                state =
                    if (shuttle.isAvailable) {
                        TariffOption.OptionAvailability.FREE
                    } else {
                        TariffOption.OptionAvailability.UNAVAILABLE
                    },
                furtherDetails = null,
                furtherInfo = shuttle.extraInfo,
            ),
        )

    /**
     * Both rows share the priority and the duration text. The more-than row is added first, and
     * because the sort in mapOptions is stable it stays above the less-than row.
     */
    private fun comparisonItems(
        minutes: Int,
        priority: Int,
        optionNameRes: Int,
        moreThanState: AvailabilityState,
        lessThanState: AvailabilityState,
    ): List<TariffOption> {
        val result = mutableListOf<TariffOption>()
        val duration = durationText(minutes)
        result += TariffOption(
            priority = priority,
            value = optionText(optionNameRes, moreThanState, OptionStringRes.moreThan, duration),
            state = moreThanState.typeState(),
            furtherDetails = null,
        )
        result += TariffOption(
            priority = priority,
            value = optionText(optionNameRes, lessThanState, OptionStringRes.lessThan, duration),
            state = lessThanState.typeState(),
            furtherDetails = null,
        )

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
     * The returned resource wraps the whole option text, so the state decides the outer wording.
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
     * Below 60 minutes the value is given in minutes. From 60 on it is given in whole hours,
     * truncated, so 90 gives 1 hour and 150 gives 2. Negative values stay in the minutes branch.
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
     * This maps each fare state one-to-one to the UI availability.
     */
    private fun AvailabilityState.typeState(): TariffOption.OptionAvailability =
        when (this) {
            AvailabilityState.FREE -> TariffOption.OptionAvailability.FREE
            AvailabilityState.PAID -> TariffOption.OptionAvailability.PAID
            AvailabilityState.UNAVAILABLE -> TariffOption.OptionAvailability.UNAVAILABLE
        }
}
