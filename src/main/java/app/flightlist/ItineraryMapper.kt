/*
 * Turns one selected search variant group into the flat, ordered list of rows for an itinerary
 * screen. The list holds an optional flight-type block, then for each trip a divider (not before
 * the first trip), a title, an optional direct-flight selector, rows for each segment and
 * transfer, and a footer. buildItems is the only public entry point. It resets the shared id
 * counter and trip flag, captures expansion state from the previous list, and then concatenates
 * sequences from the private builders. Segments whose carrier is flagged isRzd become train rows
 * with carriage choices, and all other segments become flight rows.
 */
package app.flightlist

import app.avia.model.FlightKey
import app.model.TransportMode
import app.results.items.AirlineInfo
import app.results.items.CarType
import app.results.items.SearchListItem
import ru.zenvinex.itinerary.android.presentation.model.CarriageSelection as SelectedCar
import app.search.model.Itinerary
import app.search.model.SearchExtras as SearchSession
import app.search.model.SearchVariant
import app.search.model.SearchVariantGroup
import app.search.model.SegmentSubvariants
import app.search.model.SegmentUid
import app.search.model.Segment
import app.search.model.Subvariant
import app.search.model.TransitSegment
import app.util4.MoscowOffsetResolver
import app.util4.TimeOffset
import text.UiText
import text.StringResource
import airline.api.AirlinesRepo
import place.AirlineCode
import place.FlightNumbers
import rail.routing.LocationCode
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams
import app.resources.CarriageLabels
import app.resources.CarriagePlurals
import ru.zenvinex.api.booking.model.search.FlightType
import ru.zenvinex.core.main.model.ItinerarySegmentIndex
import ru.zenvinex.core.main.utils.IdCounter
import currency.CurrencyTool
import org.joda.time.DateTime

/**
 * Implements SearchSession by delegating to params.details, so airlines, ports, cities and
 * transportInfos used below are not declared here and are read from that delegate.
 */
class ItineraryMapper(
    private val airlinesRepo: AirlinesRepo,
    private val currencyTool: CurrencyTool,
    params: ItineraryScreenParams.Search,
) : SearchSession by params.details {
    /**
     * Every variant group from the screen params; only its size is checked here, to decide whether
     * each trip gets a direct-flight selector row.
     */
    private val variantGroups = params.variantGroups

    /**
     * Expansion flags keyed by full flight number, rebuilt on every build from the previous list
     * so a flight row keeps its expanded state; a missing key falls back to the default passed
     * into segmentItems.
     */
    private var expandedStates: Map<String?, Boolean> = emptyMap()

    /**
     * Shared source of row ids; every builder takes the next value, so the ids depend on the order
     * in which builders actually run.
     */
    private val idCounter = IdCounter()
    /**
     * Set once a trip's footer has been built; later trips then get a divider and are not marked
     * as the first direction.
     */
    private var hasPreviousTrip = false

    /**
     * Must run before any id is taken, so each build numbers its rows from a fresh counter and
     * starts as if no trip had been seen.
     */
    private fun reset() {
        idCounter.reset()
        hasPreviousTrip = false
        expandedStates = emptyMap()
    }

    fun buildItems(
        selectedVariantGroup: SearchVariantGroup,
        isPrireRaShown: Boolean,
        previousItems: List<SearchListItem>,
        selectedCarriages: List<SelectedCar>,
        isBaggageSelected: Boolean,
    ): List<SearchListItem> {
        // Only the first variant of the group is turned into rows; the whole group is still passed
        // on for the selector row.
        val singleVariant = selectedVariantGroup.firstVariant
        reset()

        // Assigned after reset has cleared the old map; associate keeps the last value when two
        // flight rows share a full flight number.
        expandedStates = previousItems
            .filterIsInstance<SearchListItem.FlightItem>()
            .associate { item -> item.fullFlightNumber to item.isExpanded }

        // Segment uids of all trips in trip order; carriageItems uses a segment's position in this
        // list as its ItinerarySegmentIndex.
        val segmentsUid = singleVariant.trips.flatMap { trip ->
            trip.segments.map { segment ->
                SegmentUid(segment.flightNumber)
            }
        }

        // The flight-type block is built eagerly here and takes its id first, while variantItems
        // returns a lazy sequence whose rows and ids appear only when toList walks it;
        // filterNotNull drops the rows that builders left out.
        return sequenceOf(
            smartSplitItems(singleVariant, isPrireRaShown),
            variantItems(selectedVariantGroup, selectedCarriages, segmentsUid, isBaggageSelected),
        ).flatten().filterNotNull().toList()
    }

    private fun smartSplitItems(
        selectedVariant: SearchVariant,
        isPrireRaShown: Boolean,
    ): Sequence<SearchListItem?> = sequenceOf(
        if (selectedVariant.isSmartSplit && isPrireRaShown) {
            SearchListItem.FlightTypeBlock(
                id = idCounter.next(),
                flightType = FlightType.SMART_SPLIT,
            )
        } else {
            null
        },
    )

    private fun variantItems(
        selectedVariantGroup: SearchVariantGroup,
        carTypes: List<SelectedCar>,
        segmentsUid: List<SegmentUid>,
        isBaggageSelected: Boolean,
    ): Sequence<SearchListItem?> = run {
        val singleVariant = selectedVariantGroup.firstVariant
        // A single-flight variant shows its flight rows expanded unless the previous list says
        // otherwise; the flag reaches segmentItems as isExpandedByDefault.
        val isCombinedDirection = SingleFlightCheck.isSingleFlight(singleVariant)
        singleVariant.trips
            .asSequence()
            .flatMap { trip ->
                val segmentItems = singleVariant.subvariantBySegments
                // These arguments are evaluated in order when a trip is reached, so the divider,
                // title, selector and footer take their ids and hasPreviousTrip is set before the
                // lazy segment sequence is walked; segment and transfer ids therefore come after
                // this trip's footer id, although those rows come before the footer in the list.
                sequenceOf(
                    firstTripItems(),
                    tripSummaryItems(trip),
                    baggageItems(selectedVariantGroup, isBaggageSelected),
                    segmentPairItems(trip, segmentItems, segmentsUid, carTypes, isCombinedDirection),
                    resetItems(),
                ).flatten()
            }
    }

    private fun firstTripItems(): Sequence<SearchListItem?> = sequenceOf(
        if (hasPreviousTrip) {
            SearchListItem.DirectionDivider(
                id = idCounter.next(),
            )
        } else {
            null
        },
    )

    /**
     * apply runs as soon as resetItems is called, not when the sequence is iterated, so the flag
     * flips when the footer is built.
     */
    private fun resetItems(): Sequence<SearchListItem?> = sequenceOf(
        SearchListItem.DirectionFooter(
            id = idCounter.next(),
        ),
    ).apply {
        hasPreviousTrip = true
    }

    /**
     * Each city name falls back to the raw location code when the port or its city is not found;
     * isFirstDirection reads hasPreviousTrip before this trip's footer sets it.
     */
    private fun tripSummaryItems(trip: Itinerary): Sequence<SearchListItem?> = sequenceOf(
        SearchListItem.DirectionTitle(
            id = idCounter.next(),
            departureCityName = findCity(trip.departure)?.name ?: trip.departure.code,
            arrivalCityName = findCity(trip.arrival)?.name ?: trip.arrival.code,
            tripDuration = trip.durationMinutes.toDouble(),
            isFirstDirection = !hasPreviousTrip,
            isOnlyRailwayTrip = isAllTrainTrip(trip),
            transfersCount = trip.finalIndex,
        ),
    )

    /**
     * Each segment is followed by its transfer row; for segments A, B, C the windows give (A, B),
     * (B, C), (C, null), so the last segment never gets a transfer, and an empty trip yields no
     * rows.
     */
    private fun segmentPairItems(
        trip: Itinerary,
        trainCarriagesBySegments: List<SegmentSubvariants>,
        segmentsUid: List<SegmentUid>,
        carTypes: List<SelectedCar>,
        isExpandedByDefault: Boolean,
    ): Sequence<SearchListItem?> = trip.segments
        .asSequence()
        // pairs each segment with the following one (null for the last segment)
        .windowed(size = 2, step = 1, partialWindows = true)
        .map { window ->
            Pair(window.first(), window.getOrNull(1))
        }
        .flatMap { (current, next) ->
            sequenceOf(
                chooseSegmentItems(
                    segment = current,
                    segmentsUid = segmentsUid,
                    selectedCarriages = carTypes,
                    trainCarriagesBySegments = trainCarriagesBySegments,
                    isExpandedByDefault = isExpandedByDefault,
                ),
                transferItems(current, next),
            ).flatten()
        }

    private fun chooseSegmentItems(
        segment: Segment,
        segmentsUid: List<SegmentUid>,
        selectedCarriages: List<SelectedCar>,
        trainCarriagesBySegments: List<SegmentSubvariants>,
        isExpandedByDefault: Boolean,
    ): Sequence<SearchListItem?> {
        // A carrier code missing from airlines gives null, and such a segment is built as a flight
        // row.
        val airline = airlines[segment.cabinClass.carrierCode()]
        return if (airline?.isRzd == true) {
            buildSegmentItems(
                current = segment,
                segmentsUid = segmentsUid,
                trainCarriagesBySegments = trainCarriagesBySegments,
                selectedCarriages = selectedCarriages,
            )
        } else {
            segmentItems(
                current = segment,
                isExpandedByDefault = isExpandedByDefault,
            )
        }
    }

    /**
     * Builds the train row for a segment and, when carriage choices exist, a carriage-type row
     * after it.
     */
    private fun buildSegmentItems(
        current: Segment,
        segmentsUid: List<SegmentUid>,
        trainCarriagesBySegments: List<SegmentSubvariants>,
        selectedCarriages: List<SelectedCar>,
    ): Sequence<SearchListItem?> {
        val departurePort = ports[current.originCode]
        val arrivalPort = ports[current.destinationCode]
        // Only a TransitSegment supplies transfer and change ports; for any other segment
        // changePlace and changeCity stay null.
        val transitPort = when (current) {
            is TransitSegment -> current.transitCode?.let { code -> ports[code] }
            else -> null
        }
        val changePort = when (current) {
            is TransitSegment -> current.layoverCityCode?.let { code -> ports[code] }
            else -> null
        }
        val departureCity = departurePort?.cityCode?.let { code ->
            cities[code]
        }
        val arrivalCity = arrivalPort?.cityCode?.let { code ->
            cities[code]
        }

        // Each stop becomes the name of its port's city, or the raw stop code when the port or
        // city is unknown.
        val segmentIds = current.stopCodes.map { portCode ->
            ports[portCode]
                ?.cityCode
                ?.let { cityCode ->
                    cities[cityCode]?.name
                }
                ?: portCode.code
        }
        val carrier = airlines[current.cabinClass.carrierCode()]
        // With an unknown carrier the row gets no airline info; otherwise the name comes from
        // getSegmentNames, which prefers operating carriers.
        val info = carrier?.let {
            AirlineInfo(
                code = it.carrierCode,
                name = getSegmentNames(
                    carrierCode = it.carrierCode,
                    operatingCarriers = current.cabinClass.operatingCarriers,
                ),
            )
        }
        val number = current.cabinClass.transportNumber
        // True only for a transit segment whose layover is not overnight.
        val shouldChange = current is TransitSegment && !current.isOvernightLayover
        val widget = carriageItems(current, segmentsUid, trainCarriagesBySegments, selectedCarriages)
        return sequenceOf(
            SearchListItem.TrainItem(
                id = idCounter.next(),
                airline = info,
                trainNumber = number,
                trainName = current.fareClass,
                durationMinutes = current.durationMinutes,
                departureTime = current.departureTime.toLocalDateTime(),
                departureStationCode = departurePort?.name ?: current.originCode.code,
                arrivalTime = current.arrivalTime.toLocalDateTime(),
                arrivalStationCode = arrivalPort?.name ?: current.destinationCode.code,
                departureCity = departureCity?.name,
                arrivalCity = arrivalCity?.name,
                logoRes = airlinesRepo.getLogoRes(current.cabinClass.carrierCode()),
                intervals = segmentIds,
                shouldChange = shouldChange,
                changePlace = transitPort?.name,
                changeCity = changePort?.name,
                dateOffset = dayOffsetLabel((current as? TransitSegment)?.localDepartureTime),
                arrivalDateOffset = dayOffsetLabel((current as? TransitSegment)?.localArrivalTime),
            ),
            // the id is taken even when the item is not shown
            SearchListItem.TrainCarriageTypeItem(
                id = idCounter.next(),
                carTypes = widget,
            ).takeIf { widget.isNotEmpty() },
        )
    }

    /**
     * Builds one flight row; isExpanded uses the state captured from the previous list under the
     * same display name and falls back to isExpandedByDefault, and each stop code becomes a city
     * name or the raw code.
     */
    private fun segmentItems(
        current: Segment,
        isExpandedByDefault: Boolean,
    ): Sequence<SearchListItem?> {
        val carrier = current.cabinClass.carrierCode()
        return sequenceOf(
            SearchListItem.FlightItem(
                id = idCounter.next(),
                departureCarrierCode = carrier,
                arrivalCarrierCode = current.cabinClass.arrivalCarrierCode,
                carrierName = current.cabinClass.transportNumber?.let { number ->
                    transportInfos[number]?.name
                },
                fullFlightNumber = current.displayName,
                number = FlightKey(carrier, FlightNumbers(current.fareClass)),
                durationMinutes = current.durationMinutes,
                departureTime = current.departureTime.toLocalDateTime(),
                departureAirportCode = current.originCode.code,
                departureAirportName = ports[current.originCode]?.name
                    ?: current.originCode.code,
                arrivalTime = current.arrivalTime.toLocalDateTime(),
                arrivalAirportCode = current.destinationCode.code,
                arrivalAirportName = ports[current.destinationCode]?.name
                    ?: current.destinationCode.code,
                departureCity = ports[current.originCode]?.cityCode?.let { cityCode ->
                    cities[cityCode]?.name
                },
                arrivalCity = ports[current.destinationCode]?.cityCode?.let { cityCode ->
                    cities[cityCode]?.name
                },
                isExclusiveFare = false,
                isExpanded = expandedStates[current.displayName] ?: isExpandedByDefault,
                intervals = current.stopCodes.map { stop ->
                    ports[stop]?.cityCode?.let { code ->
                        cities[code]?.name
                    } ?: stop.code
                }
            )
        )
    }

    private fun transferItems(
        current: Segment,
        next: Segment?,
    ): Sequence<SearchListItem?> {
        // A transfer row is made only when the current segment is direct and another segment
        // follows it in the same trip.
        val transfer = when {
            !current.isDirect -> {
                null
            }

            next == null -> {
                null
            }

            else -> {
                transferItem(
                    current = current,
                    next = next,
                )
            }
        }
        return sequenceOf(transfer)
    }

    /**
     * isAirportChange compares the code strings and needs both segments to be airplanes, while
     * isRailwayStationChange compares the codes themselves and needs both to be trains;
     * isSmartSplit is set when the two transport modes differ, and isChangeTransport takes the
     * current carrier's flag, false when the carrier is unknown.
     */
    private fun transferItem(
        current: Segment,
        next: Segment
    ) = SearchListItem.Change(
        id = idCounter.next(),
        airport = ports[next.originCode],
        cityNameForm = cities[ports[next.originCode]?.cityCode]?.namecases?.dative,
        durationInHours = current.transferCount,
        isNight = current.isNightTransfer,
        isAirportChange = current.destinationCode.code != next.originCode.code &&
            current.segmentId == TransportMode.AIRPLANE &&
            next.segmentId == TransportMode.AIRPLANE,
        isChangeCompany = current.isCodeShare,
        isTransFer = current.hasTransitVisa,
        departAirportCode = current.destinationCode.code,
        arriveAirportCode = next.originCode.code,
        isSmartSplit = current.segmentId != next.segmentId,
        isChangeTransport = airlines[current.cabinClass.carrierCode()]?.isRzd
            ?: false,
        isRailwayStationChange = current.destinationCode != next.originCode &&
            current.segmentId == TransportMode.TRAIN &&
            next.segmentId == TransportMode.TRAIN,
    )

    /**
     * Null when the port is unknown, because the city lookup then uses a null key, or when the
     * city itself is missing.
     */
    private fun findCity(portCode: LocationCode) = cities[ports[portCode]?.cityCode]

    /**
     * Also true for a trip with no segments, since all holds for an empty list.
     */
    private fun isAllTrainTrip(trip: Itinerary) = trip.segments.all {
        it.segmentId == TransportMode.TRAIN
    }
    /**
     * The selector row appears only when there are at least two variant groups; with zero or one
     * it is skipped and takes no id.
     */
    private fun baggageItems(
        selectedVariantGroup: SearchVariantGroup,
        isBaggageSelected: Boolean
    ): Sequence<SearchListItem?> = sequenceOf(
        if (variantGroups.size < 2) {
            null
        } else {
            // The package-qualified name calls the top-level buildItems in app.flightlist, not
            // this class's member of the same name.
            SearchListItem.DirectFlightSelectorItem(
                id = idCounter.next(),
                directFlightUiStates = app.flightlist.buildItems(
                    currencyTool = currencyTool,
                    selectedVariant = selectedVariantGroup,
                    alternativeGroups = variantGroups,
                    isBaggageSelected = isBaggageSelected,
                ),
            )
        }
    )

    /**
     * Lists the carriage choices for one train segment, cheapest first, each marked selected or
     * not.
     */
    private fun carriageItems(
        current: Segment,
        segmentsUid: List<SegmentUid>,
        trainCarriagesBySegments: List<SegmentSubvariants>,
        selectedCarriages: List<SelectedCar>
    ) : List<CarType> {
        val segmentId = SegmentUid(current.flightNumber)
        // indexOf gives -1 when the segment is not in the build's uid list, and that value becomes
        // the segment index stored in each choice.
        val currentSegmentIndex = ItinerarySegmentIndex(segmentsUid.indexOf(segmentId))
        val cars = mutableListOf<CarType>()
        // Uses the first subvariant group whose first trip's first segment has this segment's
        // flight number; with no match, the result is an empty list and the carriage row is
        // dropped.
        trainCarriagesBySegments
            .firstOrNull { carriage -> carriage.trips.first().segments.first().flightNumber == segmentId.value }
            ?.subvariants
            ?.sortedWith(compareBy(Subvariant::price))
            ?.forEachIndexed { index, subvariant ->
                val carriageType = subvariant.type
                // A stored selection applies only when both its segment index and its carriage
                // type match this choice.
                val selectedCarriage = selectedCarriages.find { selected ->
                    selected.segmentIndex == currentSegmentIndex && selected.subvariantType == carriageType
                }
                cars += CarType(
                    trainIndex = index,
                    title = when (carriageType) {
                        Subvariant.SubvariantType.SHARED -> CarriageLabels.SHARED
                        Subvariant.SubvariantType.SOFT -> CarriageLabels.SOFT
                        Subvariant.SubvariantType.LUXURY -> CarriageLabels.LUXURY
                        Subvariant.SubvariantType.COMPARTMENT -> CarriageLabels.COMPARTMENT
                        Subvariant.SubvariantType.RESERVED_SEAT -> CarriageLabels.RESERVED_SEAT
                        Subvariant.SubvariantType.SEDENTARY -> CarriageLabels.SEDENTARY
                        Subvariant.SubvariantType.BAGGAGE -> CarriageLabels.BAGGAGE
                    },
                    segmentIndex = currentSegmentIndex,
                    subvariantType = carriageType,
                    availableTickets = subvariant.totalSeats.value?.let { tickets ->
                        UiText.plural(
                            CarriagePlurals.COUNT,
                            tickets,
                            StringResource.number(tickets),
                        )
                    },
                    price = UiText.resource(
                        CarriageLabels.PRICE,
                        StringResource.text(
                            currencyTool.format(subvariant.price),
                        ),
                    ),
                    isSelected = when {
                        // With no selections anywhere, the cheapest choice is selected: prices
                        // 3000, 1500, 2000 sort to 1500 at index 0, which is marked. If selections
                        // exist only for other segments, nothing here is selected.
                        selectedCarriage == null && selectedCarriages.isEmpty() -> index == 0
                        selectedCarriage != null -> true
                        else -> false
                    },
                )
            }
        return cars
    }


    // shown only when every known carrier is a railway one
    private fun dayOffsetLabel(dateTime: DateTime?) = dateTime?.let { offset ->
        dayOffsetText(dateTime = offset).takeIf {
            airlines.all { it.value.isRzd }
        }
    }

    private fun dayOffsetText(dateTime: DateTime) = run {
        // The sign shows the direction of the offset resolved for this time, for example Ahead
        // with 2 hours gives " +2".
        val label = when (val result = MoscowOffsetResolver.resolveOffset(dateTime)) {
            is TimeOffset.Ahead -> StringResource.text(" +${result.offsetHours}")
            is TimeOffset.Behind -> StringResource.text(" -${result.offsetHours}")
            TimeOffset.Same -> StringResource.text("")
        }

        // Joins the day label and the offset label inside parentheses with a leading space, such
        // as " (<day label> +2)".
        UiText.format(
            " (%s%s)",
            StringResource.resource(CarriageLabels.DAY),
            label,
        )
    }


    /**
     * Uses the operating carriers when any are given, joining their codes with the default ", "
     * separator into one code (A1 and B2 give "A1, B2"); otherwise it uses the marketing carrier
     * code.
     */
    private fun getSegmentNames(
        carrierCode: AirlineCode,
        operatingCarriers: List<AirlineCode>?
    ) = if (!operatingCarriers.isNullOrEmpty()) {
        AirlineCode(
            operatingCarriers
                .joinToString {
                    it.code
                },
        )
    } else {
        carrierCode
    }
}
