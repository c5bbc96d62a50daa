/*
 * Turns one fare variant from the network model into a list of tariff options. Hand baggage is
 * always built first from the first baggage entry, and then each listed option is mapped by its
 * type. When the variant lists no options, a default checked-luggage option takes their place.
 * Exchange and return rules become fixed states or, with a departure-time restriction, timed
 * states that switch between two availability states at a minute threshold.
 */
package app.booking.fares

import ru.zenvinex.api.booking.model.searchfare.BaggageOptionJson
import ru.zenvinex.api.booking.model.searchfare.ExchangeOptionJson
import ru.zenvinex.api.booking.model.searchfare.ExtraSeatsOptionJson
import ru.zenvinex.api.booking.model.searchfare.FareVariantJson
import ru.zenvinex.api.booking.model.searchfare.ReturnableOptionJson
import ru.zenvinex.api.booking.model.searchfare.SeatSelectionOptionJson
import ru.zenvinex.api.booking.model.searchfare.ShuttleJson
import fares.AvailabilityState
import fares.BaggageOption
import fares.DepartureState
import fares.Unspecified
import fares.LuggageOption
import fares.ReservationState
import fares.SeatSelection
import fares.TariffOption
import fares.TitledInfo
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class FareOptionsMapper(private val fareVariantJson: FareVariantJson) {

    /**
     * Only the first baggage entry is read; both baggage builders ignore any later entries.
     */
    private val baggage = fareVariantJson.baggages.firstOrNull()

    private fun defaultBaggageOption(): LuggageOption {
        return baggage?.let {
            // Zero weight with zero places maps to OtherLuggage; otherwise a place count below 1
            // becomes 1, e.g. weight 23 with 0 places gives one piece of 23. A missing baggage
            // entry also yields OtherLuggage.
            if (it.weight == 0 && it.places == 0) LuggageOption.OtherLuggage
            else LuggageOption.PieceLuggage(
                placeCount = it.places.takeIf { n -> n > 0 } ?: 1,
                weightForPlace = it.weight,
            )
        } ?: LuggageOption.OtherLuggage
    }

    private fun exchangeOption(exchangeOption: ExchangeOptionJson): ReservationState {
        // Availability inside the departure-time window comes from violationChanges; a null
        // enabled or paid flag does not equal false or true, so it falls through to FREE.
        val timeRestriction =
            exchangeOption.restrictions?.departureTime?.let {
                val availabilityState = when {
                    it.violationChanges.enabled == false -> AvailabilityState.UNAVAILABLE
                    it.violationChanges.paid == true -> AvailabilityState.PAID
                    else -> AvailabilityState.FREE
                }

                availabilityState to it.minutes.toDuration(DurationUnit.MINUTES)
            }

        // Base availability outside the window; a disabled option is UNAVAILABLE even when it is
        // also marked paid.
        val state = when {
            exchangeOption.isEnabled.not() -> AvailabilityState.UNAVAILABLE
            exchangeOption.isPaid -> AvailabilityState.PAID
            else -> AvailabilityState.FREE
        }

        // e.g. an enabled, paid exchange with a 1440-minute restriction whose violation changes
        // are disabled gives TimedState(1440, moreThan PAID, lessThan UNAVAILABLE).
        return when (timeRestriction) {
            null -> ReservationState.FixedState(state)
            else -> ReservationState.TimedState(
                minutes = timeRestriction.second.inWholeMinutes,
                moreThanState = state,
                lessThanState = timeRestriction.first,
            )
        }
    }

    private fun extraSeatsOption(extraSeatsOptionJson: ExtraSeatsOptionJson): Unspecified {
        return if (extraSeatsOptionJson.isEnabled) Unspecified.UnspecifiedFirst
        else Unspecified.UnspecifiedSecond
    }

    private fun handBaggageOption(): BaggageOption {
        return baggage?.let {
            // A null handPlaces also differs from 0, so it still produces a piece of the given
            // hand weight, counted as one place.
            if (it.handWeight != 0 || it.handPlaces != 0) {
                BaggageOption.PieceBaggage(
                    placeCount = it.handPlaces ?: 1,
                    weightForPlace = it.handWeight
                )
            } else {
                BaggageOption.NoBaggage
            }
        } ?: BaggageOption.NoBaggage
    }

    private fun mapBaggageOption(baggageOption: BaggageOptionJson): LuggageOption {
        // Disabled is checked before paid, so a disabled paid option maps to OtherLuggage; only an
        // enabled, unpaid option falls back to the baggage entry.
        return when {
            !baggageOption.isEnabled -> LuggageOption.OtherLuggage
            baggageOption.isPaid -> LuggageOption.NoLuggage
            else -> defaultBaggageOption()
        }
    }

    private fun mapOptions(): List<TariffOption> {
        // An empty options list is replaced by a single default luggage option, so this result is
        // never empty.
        return fareVariantJson.options.map {
            // The when has no else branch and is used as a value, so it must cover every option
            // subtype; a new subtype needs a branch here.
            when (it) {
                is BaggageOptionJson -> mapBaggageOption(it)
                is ReturnableOptionJson -> returnableOption(it)
                is ExchangeOptionJson -> exchangeOption(it)
                is SeatSelectionOptionJson -> seatSelectionOption(it)

                is ShuttleJson -> shuttleOption(it)
                is ExtraSeatsOptionJson -> extraSeatsOption(it)
            }
        }.ifEmpty { listOf(defaultBaggageOption()) }
    }

    /**
     * Applies the same availability rules as exchangeOption, producing departure states for the
     * return condition.
     */
    private fun returnableOption(returnableOption: ReturnableOptionJson): DepartureState {
        val timeRestriction =
            returnableOption.restrictions?.departureTime?.let {
                val availabilityState = when {
                    it.violationChanges.enabled == false -> AvailabilityState.UNAVAILABLE
                    it.violationChanges.paid == true -> AvailabilityState.PAID
                    else -> AvailabilityState.FREE
                }

                availabilityState to it.minutes.toDuration(DurationUnit.MINUTES)
            }

        val state = when {
            returnableOption.isEnabled.not() -> AvailabilityState.UNAVAILABLE
            returnableOption.isPaid -> AvailabilityState.PAID
            else -> AvailabilityState.FREE
        }

        return when (timeRestriction) {
            null -> DepartureState.FixedDepartureState(state)
            else -> DepartureState.TimedDepartureState(
                minutes = timeRestriction.second.inWholeMinutes,
                moreThanState = state,
                lessThanState = timeRestriction.first,
            )
        }
    }

    private fun seatSelectionOption(seatSelectionOption: SeatSelectionOptionJson): SeatSelection {
        val seatException = seatSelectionOption.restrictions?.exceptions

        // Checks run in this order: disabled gives automatic seating, paid gives any seat, missing
        // exceptions give automatic seating, then seat types with rows, then explicit seats;
        // exceptions with none of these give NoSeatSelection.
        return when {
            !seatSelectionOption.isEnabled -> SeatSelection.AutoSeatSelection
            seatSelectionOption.isPaid -> SeatSelection.AnySeatSelection
            seatException == null -> SeatSelection.AutoSeatSelection
            // Seat types and rows must both be non-empty; seat types without rows fall through to
            // the seat-list check.
            seatException.seatTypes.isNotEmpty() && seatException.rows.isNotEmpty() -> {
                SeatSelection.SeatTypeRowSelection(
                    seatTypes = seatException.seatTypes,
                    rows = seatException.rows
                )
            }
            seatException.seats.isNotEmpty() -> SeatSelection.SeatListSelection(
                seats = seatException.seats
            )
            else -> SeatSelection.NoSeatSelection
        }
    }

    private fun shuttleOption(shuttleJson: ShuttleJson): TitledInfo {
        return TitledInfo(
            title = shuttleJson.title,
            extraInfo = shuttleJson.extraInfo,
            isAvailable = shuttleJson.isEnabled,
        )
    }

    /**
     * The result always starts with the hand baggage option, followed by at least one more entry,
     * so it holds two or more items.
     */
    fun getFareOptions(): List<TariffOption> {
        val baggageOption = listOf(handBaggageOption())
        val otherOptions = mapOptions()
        val options = (baggageOption + otherOptions).toList()

        return options
    }
}
