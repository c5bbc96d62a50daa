/*
 * Turns itinerary view parameters into a flat list of display items for a search result, covering
 * flight, train and transfer rows. A call to build adds an optional flight type block first. Then,
 * for each direction that has both city names, it adds a divider (except before the first such
 * direction), a title, the segment and change rows from addFlightItems, and a footer. Every helper
 * draws item ids from the shared idCounter, so ids run 0, 1, 2… in list order within one build,
 * and build resets the counter to 0 at the end. The expanded state of flight rows from the
 * previous list is carried into the new one by full flight number.
 */
package app.flightlist

import airline.api.AirlinesRepo
import app.locale2.DateUtils
import app.model.TransportMode
import app.results.items.AirlineInfo
import app.results.items.SearchListItem
import app.util4.DateFormatter
import itinerary.model.Flight
import itinerary.model.ItineraryViewParams
import itinerary.model.Split
import place.AirlineCode
import ru.zenvinex.api.booking.model.AirlineJson
import ru.zenvinex.api.booking.model.City
import ru.zenvinex.api.booking.model.search.FlightType
import ru.zenvinex.core.main.model.TransportStation

/**
 * Создаёт список элементов для отображения вариантов перелётов (авиа и ЖД).
 *
 * Строит итоговый список из [SearchListItem], добавляя при необходимости блок
 * с типом рейса, заголовки направлений, элементы сегментов и трансферы.
 *
 * @property airlinesRepo репозиторий авиакомпаний для получения приоритета
 */
class FlightItemsBuilder(
    private val airlinesRepo: AirlinesRepo,
) : ItemsBuilder {

    /**
     * Shared by build and every item factory below; it is only consistent if items are created
     * strictly in list order during a single build call.
     */
    private var idCounter: Int = 0

    /**
     * Строит список элементов и сбрасывает [idCounter].
     *
     * @param previousItems текущий список элементов
     * @param params параметры для отображения элементов
     * @param isPrireRaShown показана ли информация о смарт-сплите
     * @return итоговый список [SearchListItem]
     */
    override fun build(
        previousItems: List<SearchListItem>,
        params: ItineraryViewParams,
        isPrireRaShown: Boolean,
    ): List<SearchListItem> {
        // A fresh list is built each time; previousItems is read only for expansion state.
        val newItems = mutableListOf<SearchListItem>()

        // A null flightType adds no block; otherwise shouldShowBlock decides, and the block takes
        // id 0 when shown.
        params.flightType?.let { flightType ->
            if (flightType.shouldShowBlock(isPrireRaShown)) {
                val block = SearchListItem.FlightTypeBlock(idCounter++, flightType)
                newItems.add(block)
            }
        }

        // Only the first direction and its first record are inspected; both stay null when the
        // lists are empty.
        val firstRecords = params.directions
            .firstOrNull()
            ?.records
        val firstSegments = firstRecords
            ?.firstOrNull()
            ?.segments

        // True only for exactly one direction holding exactly one record of exactly one segment,
        // e.g. 1 direction, 1 record, 2 segments gives false.
        val singleFlight = params.directions.size == 1 &&
            firstRecords != null && firstRecords.size == 1 &&
            firstSegments != null && firstSegments.size == 1

        // Пустой ключ хранит состояние раскрытия по умолчанию
        val expandMap = mutableMapOf<String?, Boolean?>(
            "" to singleFlight,
        )

        // Later items with the same full flight number overwrite earlier ones, and items whose
        // number is null all share the null key.
        previousItems
            .filterIsInstance<SearchListItem.FlightItem>()
            .forEach { flightItem ->
                expandMap[flightItem.fullFlightNumber] = flightItem.isExpanded
            }

        // Flips only after a direction is actually emitted, so a skipped first direction leaves
        // the next emitted one marked as first and without a divider.
        var isFirstDirection = true
        for (direction in params.directions) {
            val allFlights = getAllFlights(direction.records)

            // Counts segments across all records of the direction, e.g. records of 2 and 1
            // segments give 2; an empty direction gives -1.
            val lastFlightIndexInDirection = allFlights.size - 1
            val departureCityName = direction.departureStation.cityName
            val arrivalCityName = direction.arrivalStation.cityName
            val departureCityMetaName = departureCityName
            val arrivalCityMetaName = arrivalCityName

            // A direction missing either city name adds no title, rows or footer at all.
            if (departureCityMetaName != null && arrivalCityMetaName != null) {
                // Dividers therefore sit only between emitted directions, never before the first.
                if (!isFirstDirection) {
                    val divider = SearchListItem.DirectionDivider(idCounter++)
                    newItems.add(divider)
                }
                // The title id is taken after the divider's, keeping ids in list order.
                val directionTitle = SearchListItem.DirectionTitle(
                    idCounter++,
                    departureCityMetaName,
                    arrivalCityMetaName,
                    totalDuration(direction.records),
                    isFirstDirection,
                    isTrainOnly(params.transportModes),
                    lastFlightIndexInDirection,
                )
                newItems.add(directionTitle)
                addFlightItems(
                    newItems,
                    direction.records,
                    params.aircrafts,
                    params.transportStations,
                    expandMap,
                    params.transportModes,
                    params.transferCities,
                )
                // The footer takes its id after all rows of the direction, closing the group.
                val directionFooter = SearchListItem.DirectionFooter(idCounter++)
                newItems.add(directionFooter)
                isFirstDirection = false
            }
        }

        // Without this reset the next build would continue numbering from where this one stopped.
        idCounter = 0
        return newItems
    }

    /**
     * Flattens the segments of every record, keeping record order and segment order within each
     * record.
     */
    private fun getAllFlights(records: List<Split>): List<Flight> {
        val result = mutableListOf<Flight>()
        records.forEach { result.addAll(it.segments) }
        return result
    }

    /**
     * Any type other than SMART_SPLIT and REGULAR always shows the block; REGULAR never does;
     * SMART_SPLIT shows it only when the flag is true.
     */
    private fun FlightType.shouldShowBlock(showPrireRaDialog: Boolean): Boolean {
        if (this != FlightType.SMART_SPLIT && this != FlightType.REGULAR) {
            return true
        }

        return this == FlightType.SMART_SPLIT && showPrireRaDialog
    }

    /**
     * Sums each segment's flightTime plus minutesBetween between consecutive segments, including
     * across record boundaries; the first segment adds no gap. E.g. segments of 120 and 90 with a
     * gap value of 45 give 255.0. Empty input gives 0.0.
     */
    private fun totalDuration(allSegments: List<Split>): Double {
        var totalTime = 0.0
        var previousFlight: Flight? = null

        for (split in allSegments) {
            for (flight in split.segments) {
                if (previousFlight != null) {
                    val changeTime = DateUtils.minutesBetween(
                        flight.departureDate,
                        previousFlight.arrivalDate
                    )
                    totalTime += changeTime
                }
                totalTime += flight.flightTime
                previousFlight = flight
            }
        }

        return totalTime
    }

    /**
     * Null gives false, but an empty map gives true because the loop never runs; any non-TRAIN
     * mode gives false.
     */
    private fun isTrainOnly(transportModes: Map<Int, TransportMode>?): Boolean {
        if (transportModes == null) {
            return false
        }

        for ((_, value) in transportModes) {
            if (value != TransportMode.TRAIN) {
                return false
            }
        }
        return true
    }

    /**
     * Appends one row per segment with a known mode and, before every segment except the first of
     * the direction, a Change row describing the stop between it and the previous segment.
     */
    private fun addFlightItems(
        newItems: MutableList<SearchListItem>,
        allSegments: List<Split>,
        aircrafts: Map<String, String>,
        transportStations: Map<String, TransportStation>,
        expandMap: Map<String?, Boolean?>,
        transportModes: Map<Int, TransportMode>?,
        transferCities: Map<String, City>?,
    ) {
        // Both trackers persist across records, so the first segment of a later record still gets
        // a Change row linking it to the last segment of the previous record.
        var previousFlight: Flight? = null
        var previousSplitIndex: Int? = null

        for (split in allSegments) {

            for (currentFlight in split.segments) {

                // Skipped only for the very first segment of the direction.
                if (previousFlight != null) {
                    val changeTime = DateUtils.minutesBetween(
                        currentFlight.departureDate,
                        previousFlight.arrivalDate
                    )

                    // A code absent from transportStations yields a null type here.
                    val arrivalStationType: TransportStation.Type? =
                        transportStations[currentFlight.arrivalAirportCode]
                            ?.type
                    val prevDepartureStationType: TransportStation.Type? =
                        transportStations[previousFlight.departureAirportCode]
                            ?.type
                    val arrivalCityName = transportStations[currentFlight.arrivalAirportCode]
                        ?.cityName

                    // Picks the first transfer city whose cityName equals the station's city name
                    // and takes its meta.where; a null map, no match or null meta gives null.
                    val transferWhere: String? = transferCities
                        ?.values
                        ?.firstOrNull {
                            it.cityName == arrivalCityName
                        }
                        ?.meta
                        ?.where

                    // The flag passed after isNightTransfer is true only when the two airport
                    // codes differ and both station types are AVIA.
                    val changeItem = SearchListItem.Change(
                        idCounter++,
                        null,
                        changeTime,
                        previousFlight.isNightTransfer,
                        previousFlight.departureAirportCode != currentFlight.arrivalAirportCode &&
                            arrivalStationType == TransportStation.Type.AVIA &&
                            prevDepartureStationType == TransportStation.Type.AVIA,
                        previousSplitIndex?.let {
                            // True when this segment belongs to a different record than the
                            // previous one; previousSplitIndex is always set together with
                            // previousFlight, so it is non-null here.
                            split.recordIndex != previousSplitIndex
                        } ?: true,
                        hasTransitVisa = previousFlight.hasTransitVisa,
                        arrivalAirportCode = previousFlight.arrivalAirportCode,
                        departureAirportCode = previousFlight.departureAirportCode,
                        isChangeTransport = arrivalStationType != prevDepartureStationType,
                        isRzd = arrivalStationType == TransportStation.Type.RZD,
                        isRailwayStationChange =
                            previousFlight.departureAirportCode !=
                                currentFlight.arrivalAirportCode &&
                            arrivalStationType == TransportStation.Type.RZD &&
                            prevDepartureStationType == TransportStation.Type.RZD,
                        transferCityName = transferWhere,
                    )
                    newItems.add(changeItem)
                }

                val departureStation = transportStations[currentFlight.arrivalAirportCode]
                val arrivalStation = transportStations[currentFlight.departureAirportCode]

                // Each transit code maps to its station's city name, falling back to the raw code;
                // a null transitSegments list gives an empty list.
                val transitCities = currentFlight
                    .transitSegments
                    ?.map {
                        transportStations[it]?.cityName ?: it
                    }
                    ?: emptyList()

                // The mode is looked up by the flight's own recordIndex; a null map or a missing
                // entry adds no row for this segment, though its Change row has already been
                // added.
                val currentTransportMode = transportModes?.get(currentFlight.recordIndex)
                when (currentTransportMode) {
                    TransportMode.AIRPLANE -> {
                        newItems.add(
                            createFlightItem(
                                aircrafts,
                                departureStation,
                                arrivalStation,
                                expandMap,
                                currentFlight,
                                split,
                                transitCities,
                            )
                        )
                    }
                    TransportMode.TRAIN -> {
                        newItems.add(
                            createTrainItem(
                                aircrafts,
                                departureStation,
                                arrivalStation,
                                currentFlight,
                                transitCities,
                            )
                        )
                    }
                    else -> {}
                }

                // Updated for every segment, including ones that got no row, so the next Change
                // row refers to this segment.
                previousSplitIndex = split.recordIndex
                previousFlight = currentFlight
            }
        }
    }

    /**
     * Requires currentFlight.airline to be non-null; the !! throws a NullPointerException
     * otherwise.
     */
    private fun createFlightItem(
        aircrafts: Map<String, String>,
        departureStation: TransportStation?,
        arrivalStation: TransportStation?,
        expandMap: Map<String?, Boolean?>,
        currentFlight: Flight,
        split: Split,
        transitCities: List<String>,
    ): SearchListItem.FlightItem {
        // Takes the next id after any preceding Change row, so the row follows its transfer in id
        // order.
        val flightItem = SearchListItem.FlightItem(
            id = idCounter++,
            aircraftName = aircrafts[currentFlight.equipment],
            airline = AirlineCode.normalize(currentFlight.airline!!.code),
            operatedBy = currentFlight.operatingCarrier?.code?.let {
                AirlineCode.normalize(it)
            },
            flightNumber = currentFlight.transportNumber ?: "",
            fullFlightNumber = currentFlight.fullFlightNumber,
            flightTime = currentFlight.flightTime,
            depTime = currentFlight
                .departureDate
                ?.let { with(DateFormatter) { it.toLocalDateTime2() } },
            departureAirportCode = currentFlight.arrivalAirportCode,
            departureAirportName = departureStation?.name ?: "",
            arrTime = currentFlight
                .arrivalDate
                ?.let { with(DateFormatter) { it.toLocalDateTime2() } },
            arrivalAirportCode = currentFlight.departureAirportCode,
            arrivalAirportName = arrivalStation?.name ?: "",
            departureCityName = departureStation?.cityName,
            arrivalCityName = arrivalStation?.cityName,
            multiFareTable = split.fareTableExists,
            isExpanded = expandMap[currentFlight.fullFlightNumber]
                ?: expandMap[""]
                ?: false,
            transitCities = transitCities,
        )
        return flightItem
    }

    /**
     * The equipment name comes from the same aircrafts map that build passes for flights.
     */
    private fun createTrainItem(
        trains: Map<String, String>,
        departureStation: TransportStation?,
        arrivalStation: TransportStation?,
        currentFlight: Flight,
        transitCities: List<String>,
    ): SearchListItem.TrainItem {
        // Airline info and rating both come from operatingCarrier, not airline, so a missing
        // operating carrier gives null info and a rating looked up with a null code.
        val flightItem = SearchListItem.TrainItem(
            id = idCounter++,
            aircraftName = trains[currentFlight.equipment],
            airline = currentFlight.operatingCarrier?.let { toAirlineInfo(it) },
            flightNumber = currentFlight.transportNumber ?: "",
            flightTime = currentFlight.flightTime,
            depTime = currentFlight
                .departureDate
                ?.let { with(DateFormatter) { it.toLocalDateTime2() } },
            departureAirportName = departureStation?.name ?: "",
            arrTime = currentFlight
                .arrivalDate
                ?.let { with(DateFormatter) { it.toLocalDateTime2() } },
            arrivalAirportName = arrivalStation?.name ?: "",
            departureCityName = departureStation?.cityName,
            arrivalCityName = arrivalStation?.cityName,
            airlineRating = airlinesRepo
                .getPriority(
                    currentFlight.operatingCarrier?.code
                ),
            transitCities = transitCities,
            isExpanded = false,
        )
        return flightItem
    }

    /**
     * Copies only the carrier's code and name into the display model.
     */
    private fun toAirlineInfo(code: AirlineJson): AirlineInfo {
        return AirlineInfo(
            airlineCode = code.code,
            airlineName = code.name,
        )
    }
}
