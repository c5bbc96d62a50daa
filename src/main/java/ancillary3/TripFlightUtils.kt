package ancillary3

import app.ancillary3.DirectionDescription
import app.ancillary3.OfferPosition
import app.booking.view.TripSegments
import booking.seats.TravelDirection
import itinerary.model.BookingPassengerContext
import itinerary.model.Flight
import itinerary.model.Split
import ru.zenvinex.core.main.model.TransportStation

object TripFlightUtils {

/**
 * Строит описание направления на основе списка перелётов.
 *
 * @param transportStations Map для замены кодов аэропортов на названия городов
 * @param flights Список перелётов маршрута (туда или обратно)
 * @return [DirectionDescription] со сводкой маршрута и кодами аэропортов отправления и прибытия
 */
internal fun buildRouteInfo(
    transportStations: Map<String, TransportStation?>?,
    flights: List<Flight>
): DirectionDescription {
    // One entry per flight: the city name if the station map has it, otherwise the raw code.
    val translatedFlightList: MutableList<String?> =
        flights.mapNotNullTo(ArrayList<String?>()) { flight ->
            val iata = flight.departureAirportCode
            transportStations?.get(iata)?.cityName ?: iata
        }

    // находим аэропорт отправления
    val airportFrom = flights.firstOrNull()?.departureAirportCode.orEmpty()

    // находим и добавляем название города прибытия
    val airportTo = flights.lastOrNull()?.arrivalAirportCode
    val cityTo: String? = transportStations?.get(airportTo)?.cityName ?: airportTo
    // Appending the final entry always leaves at least one element, so index 0 and lastIndex below
    // are valid even for an empty flight list.
    translatedFlightList.add(cityTo)

    val startCity = translatedFlightList[0]
    val endCity = translatedFlightList[translatedFlightList.lastIndex]
    // Example: entries A, B, C give "A — C" with a non-breaking space before the dash; A, B, A
    // gives "A - B - A", so a loop keeps its middle stop.
    val summary = if (startCity != endCity)
        "$startCity\u00a0\u2014 $endCity"
    else
        translatedFlightList.joinToString(" - ")

    return DirectionDescription(
        title = summary,
        departureCode = airportFrom,
        arrivalCode = airportTo.orEmpty(),
    )
}

/**
 * Определяет тип сегмента перелёта по его позиции в маршруте.
 *
 * @param ticketData данные о поездке (туда/обратно)
 * @param directionIndex индекс текущего направления (0 - туда, 1 - обратно)
 * @param segmentIndex индекс сэгмента внутри направления
 * @return [TravelDirection.THERE] для первого сэгмента первого направления,
 *         [TravelDirection.BACK] для первого сэгмента второго направления поездки туда-обратно,
 *         [TravelDirection.CHANGE] для всех остальных случаев
 */
internal fun getSegmentType(
    ticketData: TripSegments,
    directionIndex: Int,
    segmentIndex: Int
): TravelDirection {
    return when {
        directionIndex == 0 && segmentIndex == 0 ->
            TravelDirection.THERE

        // A second direction that is not a round trip falls through to CHANGE.
        ticketData.isRoundTrip
                && directionIndex == 1
                && segmentIndex == 0 ->
            TravelDirection.BACK

        else -> TravelDirection.CHANGE
    }
}

/**
 * Выбирает перелёты, к которым относится таргет оффера.
 *
 * Если в таргете нет recordIndex, возвращает перелёты направления tripIndex,
 * а если нет и tripIndex — перелёты всех направлений.
 * Если recordIndex есть, то:
 * - при заданном tripIndex и не smart route ищем запись по recordIndex в этом направлении;
 * - если там ничего нет (или в остальных случаях) возвращаем перелёты по recordIndex во всех направлениях.
 *
 * @param tripData данные о направлениях поездки
 * @param target таргет оффера
 * @param isSmartRoute флаг smart route
 * @return список перелётов, входящих в оффер
 */
@Suppress("NestedBlockDepth")
internal fun selectFlights(
    tripData: BookingPassengerContext,
    target: OfferPosition.Target,
    isSmartRoute: Boolean,
): List<Flight> {
    val recordIdxToOperator = target.recordIndex
    val tripIdxToOperator = target.tripIndex
    return when {
        recordIdxToOperator == null -> {
            val transportStationList = if (tripIdxToOperator != null) {
                // Directions are indexed directly; a tripIndex outside the list throws
                // IndexOutOfBoundsException.
                val trip = tripData.directions[tripIdxToOperator]
                trip.records.flatMap { it.segments }
            } else tripData.directions.flatMap { direction ->
                direction.records.flatMap { it.segments }
            }
            transportStationList
        }

        tripIdxToOperator != null && !isSmartRoute -> {
            val trip = tripData.directions[tripIdxToOperator]
            val recordFlights = findFlightsInRecord(trip.records, recordIdxToOperator)
            // Nothing found in the given direction falls back to searching the record index across
            // all directions.
            if (recordFlights.isNotEmpty()) {
                recordFlights
            } else {
                collectFlightsForRecord(tripData, recordIdxToOperator)
            }
        }

        else -> {
            collectFlightsForRecord(tripData, recordIdxToOperator)
        }
    }
}

/**
 * Собирает перелёты для конкретного индекса записи (recordIndex)
 * во всех направлениях маршрута.
 */
private fun collectFlightsForRecord(
    tripData: BookingPassengerContext,
    recordIndex: Int,
): List<Flight> {
    // Results keep direction order; directions without a matching record add nothing.
    return tripData.directions.flatMap { trip ->
        findFlightsInRecord(trip.records, recordIndex)
    }
}

/**
 * Находит перелёты для конкретной записи (recordIndex) внутри направления.
 */
private fun findFlightsInRecord(records: List<Split>, recordIndex: Int): List<Flight> {
    // Only the first record with this index counts; no match gives an empty list.
    return records.firstOrNull { record ->
        record.recordIndex == recordIndex
    }?.segments.orEmpty()
}
}
