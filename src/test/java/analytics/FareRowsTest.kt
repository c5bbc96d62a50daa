/*
 * Checks that buildFareRows gives one row per fare, in fare order. Seat-list exceptions go under
 * seat_selection_except_seats and row exceptions under seat_selection_except_rows. A field holds
 * null when the fare has nothing of that kind.
 */
package analytics

import app.avia.model.AviaFareId
import app.flights.fares.buildFareRows
import app.locale.codes.CurrencyCode
import fares.Fare
import fares.RecordFares
import fares.SeatSelection
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import travel.TravelGroup

/** The fare table that the booking analytics send reports each fare's seat exceptions in their own fields. */
class FareRowsTest {

    @Test
    fun exceptedSeatsAndExceptedRowsAreReportedApart() {
        val rub = CurrencyCode("RUB")
        // Every fare has one seat selection and age prices of 900, 700 and 0 RUB, so only the seat
        // selection differs between the two fares.
        fun fare(id: String, seats: SeatSelection) = Fare(
            AviaFareId(id), id, Fare.AgePrices(Price(900, rub), Price(700, rub), Price(0, rub)),
            null, null, listOf(seats), null
        )
        val record = RecordIndex(0)
        val fares = RecordFares.create(
            BookingToken("token-5"), null,
            mapOf(record to listOf(
                fare("BASIC", SeatSelection.SeatListSelection(listOf("1A", "1F"))),
                fare("FLEX", SeatSelection.SeatTypeRowSelection(listOf("exit"), listOf("12")))
            )),
            emptyMap()
        )

        val rows = buildFareRows(fares, TravelGroup(1, emptyList()), listOf(record))

        // BASIC has a seat list and so no rows. FLEX has a type-and-row selection and reports only
        // its rows; its "exit" type appears in neither field.
        assertEquals(listOf(null, listOf("12")), rows.map { it["seat_selection_except_rows"] })
        assertEquals(listOf(listOf("1A", "1F"), null), rows.map { it["seat_selection_except_seats"] })
    }
}
