/*
 * Turns fare data into flat rows of string keys and values for display. buildFareRows walks the
 * requested record indexes and fetches the fares for each one. It totals every fare's price over
 * the travel group's adults, children and infants, and emits one map per fare with a 1-based
 * ticket index. The fare at index 0 carries the record's minimum total, and each later fare
 * carries its own total minus that minimum, so totals 5000, 6200 and 7000 become 5000, 1200 and
 * 2000. Option values are picked from each fare's options list by type, and departure and seat
 * options become label keys through the extension functions here.
 */
package app.flights.fares

import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import fares.AvailabilityState
import fares.BaggageOption.PieceBaggage
import fares.DepartureState
import fares.DepartureState.FixedDepartureState
import fares.DepartureState.TimedDepartureState
import fares.Fare
import fares.LuggageOption.PieceLuggage
import fares.RecordFares
import fares.SeatSelection
import fares.SeatSelection.AnySeatSelection
import fares.SeatSelection.AutoSeatSelection
import fares.SeatSelection.NoSeatSelection
import fares.SeatSelection.SeatListSelection
import fares.SeatSelection.SeatTypeRowSelection
import travel.AgeGroup
import travel.TravelGroup
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * Supplies the label for fixed departure states and for both halves of the time-range text.
 */
fun AvailabilityState.priceTypeLabel(): String =
    when (this) {
        AvailabilityState.FREE -> "not_available"
        AvailabilityState.PAID -> "additional_cost"
        AvailabilityState.UNAVAILABLE -> "available"
    }

/**
 * Only the first DepartureState in options counts. A fixed state gives one label, a timed state
 * gives the two-part hour text, and a fare without such an option gives an empty string.
 */
fun Fare.changesLabel(): String {
    val departState = options.firstInstanceOrNull<DepartureState>()
    return when (departState) {
        is FixedDepartureState -> {
            departState.state.priceTypeLabel()
        }
        is TimedDepartureState -> {
            formatTimeRange(
                minutes = departState.minutes.minutes,
                moreThanState = departState.moreThanState,
                lessThanState = departState.lessThanState
            )
        }
        null -> ""
    }
}

/**
 * Gives the same result as changesLabel, since it reads the same first DepartureState option.
 */
fun Fare.returnableLabel(): String {
    val details = options.firstInstanceOrNull<DepartureState>()
    return when (details) {
        is FixedDepartureState -> {
            details.state.priceTypeLabel()
        }
        is TimedDepartureState -> {
            formatTimeRange(
                minutes = details.minutes.minutes,
                moreThanState = details.moreThanState,
                lessThanState = details.lessThanState
            )
        }
        null -> ""
    }
}

/**
 * Example: 150 minutes with PAID above and UNAVAILABLE below gives "additional_cost_more_than_2,
 * available_less_than_2".
 */
fun formatTimeRange(
    minutes: Duration,
    moreThanState: AvailabilityState,
    lessThanState: AvailabilityState,
): String {
    val moreThan = moreThanState.priceTypeLabel()
    val lessThan = lessThanState.priceTypeLabel()
    // %1$d appears twice, so one hour value fills both halves. inWholeHours truncates, so 150
    // minutes becomes 2.
    return "${moreThan}_more_than_%1\$d, ${lessThan}_less_than_%1\$d"
        .format(minutes.inWholeHours)
}


/**
 * Returns null for automatic seating, which leaves the row's seat_selection value null. List
 * selections and type-row selections share one label.
 */
fun SeatSelection.seatSelectionLabel(): String? = when (this) {
    NoSeatSelection -> "available_all"
    is SeatListSelection,
    is SeatTypeRowSelection -> "available_except"
    AnySeatSelection -> "add_cost"
    AutoSeatSelection -> null
}

/**
 * Example: adult 100, child 60 and infant 10 with 2 adults, 1 child and 1 infant gives 270. A
 * record with no fares makes the minOf call over these totals throw NoSuchElementException.
 */
private fun priceOf(fare: Fare, travelGroup: TravelGroup): Price =
    travelGroup.run {
        fare.priceFor(AgeGroup.ADULT) * adults +
            fare.priceFor(AgeGroup.CHILD) * childCount +
            fare.priceFor(AgeGroup.INFANT) * infantCount
    }

/**
 * reified lets the is check test T at run time. Returns null when no element matches.
 */
private inline fun <reified T> Iterable<Any?>.firstInstanceOrNull(): T? =
    firstOrNull { element -> element is T } as? T

/**
 * Формирует таблицу тарифов по записям с рассчётом доплаты.
 *
 * @param recordIndexes индексы записей, по которым будут выведены данные. Используется для фильтрации билетов
 */
fun buildFareRows(
    aviaFares: RecordFares,
    travelGroupSize: TravelGroup,
    recordIndexes: List<RecordIndex>,
): List<Map<String, Any?>> = recordIndexes
    .map { recordIndex ->
        // Записи
        val fares = aviaFares.getFaresFor(recordIndex)
        // Минимальная цена
        val minPrice = fares.minOf { priceOf(it, travelGroupSize) }

        // Цены всех тарифов в записи
        fares.mapIndexed { fareIndex, fare ->
            val luggageOption = fare.options.firstInstanceOrNull<PieceLuggage>()
            val baggageOption = fare.options.firstInstanceOrNull<PieceBaggage>()
            // The first SeatSelection of any kind drives the label. The next two lookups search
            // separately for the first row-based and list-based selections, so the exception
            // columns come from those even when another selection comes first.
            val seatSelectOption = fare.options.firstInstanceOrNull<SeatSelection>()
            val seatSelectionOptionRow = fare.options.firstInstanceOrNull<SeatTypeRowSelection>()
            val seatSelectionOptionSeat = fare.options.firstInstanceOrNull<SeatListSelection>()
            // Stays null when the fare has no SeatTypeRowSelection, like the other option columns.
            val seatSelectionRows = seatSelectionOptionRow?.rows
            // Таблица тарифов
            mapOf(
                "ticket_index" to recordIndex.value + 1,
                "additional_fare_id" to fare.id.value,
                "additional_fare_name" to fare.name,
                "additional_fare_cost" to when (fareIndex) {
                    // Первый тариф в записи - стоимость доплаты не выводим
                    0 -> minPrice
                    // Остальные тарифы - стоимость доплаты
                    else -> priceOf(fare, travelGroupSize) - minPrice
                },
                "baggage_stages" to luggageOption?.let(PieceLuggage::placeCount),
                "baggage_weight" to luggageOption?.weightForPlace,
                "hand_baggage_places" to baggageOption?.placeCount,
                "hand_baggage_weight" to baggageOption?.weightForPlace,
                "returnable" to fare.returnableLabel(),
                "changes" to fare.changesLabel(),
                "seat_selection" to seatSelectOption?.let(SeatSelection::seatSelectionLabel),
                "seat_selection_except_seat_types" to seatSelectionOptionRow?.seatTypes,
                "seat_selection_except_rows" to seatSelectionRows,
                "seat_selection_except_seats" to seatSelectionOptionSeat?.seats,
            )
        }
    }
    .flatten()
