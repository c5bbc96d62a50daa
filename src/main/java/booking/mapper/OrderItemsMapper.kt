/*
 * Builds the flat list of payment-details rows for a booking order. Flights are grouped by record
 * index, and each record becomes either an air block or a train block, depending on its transport
 * mode. An air block has a route header, tariff rows, then baggage, seat and meal rows for that
 * record. A train block has, per segment, a route header and one price row per passenger placing.
 * Every row builder takes a start index and returns its rows with the next free index, and callers
 * pass that counter on in order. After all records, additional services are appended under group
 * 1000.
 */
package booking.mapper

import app.ancillary4.AncillaryGroup
import app.ancillary4.AncillaryOffers
import app.passenger.tariff.PassengerType
import app.payment2.PaymentDetails
import app.railway.booking.RailwayAppliedPlace
import app.railway.booking.RailwayAppliedPlacingWithAdult
import app.railway.booking.RailwayPlacing
import app.model.TransportMode
import ancillary2.AirplaneSeatAncillary
import ancillary2.BaggageAncillary
import ancillary2.MealAncillary
import currency.CurrencyTool
import resources.RailwayStrings
import resources.RouteIcons
import paymentdetails.PaymentDetailsRow as OrderItem
import itinerary.model.BookingPassengerContext
import itinerary.model.Flight
import text.StringResource
import text.TextStyle
import text.UiText
import app.carriage2.AppliedSeatsMapper as SeatMapMapper
import railway.booking.OrderStep
import railway.tariff.RailwayTariffResolver
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.api.booking.model.searchfare.FareVariantJson
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.core.main.model.sum

/**
 * Holds no mutable state of its own, so each buildOrderItems call depends only on its arguments
 * and the injected mappers.
 */
class OrderItemsMapper(
    private val tariffsUiMapper: RailwayItemMapper,
    private val baggageUiMapper: BaggageItemMapper,
    private val seatsUiMapper: SeatItemMapper,
    private val mealUiMapper: MealItemMapper,
    private val currencyTool: CurrencyTool,
    private val railwayResourcesMapper: RailwayTariffResolver,
    private val orderRailwayAppliedSeatMapper: SeatMapMapper,
    private val commonAdditionalServicesUIMapper: AdditionalServiceMapper,
    private val groupedCommonAdditionalServicesUIMapper: AncillaryServicesMapper,
) {
    /**
     * Formats through the currency tool with medium set to true, so every price row in this list
     * shares one format.
     */
    private fun priceText(price: Price): UiText =
        UiText.ofText(currencyTool.formatPrice(price = price, medium = true))

    /**
     * Builds a format string with one "%s" per collected part and passes the parts as arguments.
     * For example, tariff, bedding note and non-refundable give "%s, %s, %s" with the three
     * resources in that order. The tariff part is always added, so the format is never empty. A
     * segment whose bedding neither branch matches gets no bedding note.
     */
    private fun seatDescription(seat: RailwayAppliedPlace, isBeddingBought: Boolean): UiText {
        val items = buildList {
            add(StringResource.of(railwayResourcesMapper.resolveScreenTariff(OrderStep.ORDER, seat.tariffType)))
            when {
                // Branch order matters. Bedding that can be purchased but was already bought fails
                // this test and falls through to the next one, where isBeddingBought makes it show
                // as included.
                seat.tariffBedding?.canBePurchased == true && !isBeddingBought -> {
                    add(StringResource.of(RailwayStrings.beddingPurchasable))
                }

                seat.tariffBedding?.isIncludedInTariff == true || isBeddingBought -> {
                    add(StringResource.of(RailwayStrings.beddingIncluded))
                }
            }
            if (!seat.refundable) {
                // Only the non-refundable part gets the secondary text style; the other parts use
                // the default style.
                add(StringResource.of(RailwayStrings.notRefundable, TextStyle.Secondary))
            }
        }
        return UiText.ofFormat(
            items.joinToString(", ") { "%s" },
            *items.toTypedArray()
        )
    }

    /**
     * A placing without its own tariff type is described with the FREE_CHILD tariff.
     */
    private fun freeSeatDescription(seat: RailwayAppliedPlacingWithAdult) = UiText.ofResource(
        railwayResourcesMapper.resolveScreenTariff(OrderStep.ORDER, seat.tariffType ?: PassengerType.FREE_CHILD)
    )

    /**
     * The when is used as a value with no else branch, so a new RailwayPlacing subtype stops this
     * from compiling until it gets its own case.
     */
    private fun seatDescriptionFor(seat: RailwayPlacing, isBeddingBought: Boolean): UiText =
        when (seat) {
            is RailwayAppliedPlace -> seatDescription(seat, isBeddingBought)
            is RailwayAppliedPlacingWithAdult -> freeSeatDescription(seat)
        }

    /**
     * One-way layout: the title rows keep their indexes from 0, and the tariff mapper starts at
     * 100. Baggage, seat and meal rows for this record follow, with no direction filtering and no
     * section titles.
     */
    private fun buildSingleRecordItems(
        recordIndex: Int, title: List<OrderItem>,
        ancSummary: AncillaryOffers,
        selectedTariffs: FareVariantJson, details: PaymentDetails,
    ): List<OrderItem> = buildList {
        addAll(title)
        var index = 100
        val (tariffItems, tariffsEndIndex) = tariffsUiMapper.buildTariffItems(
            recordIndex = recordIndex, startIndex = 100,
            tariffsData = selectedTariffs, details = details,
        )
        // Tariff items keep the indexes the mapper gave them, and their spacing rows continue from
        // tariffsEndIndex. For example, two items with an end index of 102 get spacing rows 102
        // and 103, and the next builder starts at 104.
        index = tariffsEndIndex
        tariffItems.forEach { item ->
            add(OrderItem.SpacingRow(recordIndex, index, OrderItem.SpacingRow.SpacingSize.SPACING_8))
            add(item)
            index++
        }
        // Each ancillary list is filtered only by record index here, so offers for every direction
        // of the record land in one block.
        val baggages = ancSummary.extras.filter { it.offerPosition.location.recordIndex == recordIndex }
        val (baggagesItems, baggagesEndIndex) =
            buildBaggageItems(groupIndex = recordIndex, startIndex = index, baggages = baggages)
        index = baggagesEndIndex
        addAll(baggagesItems)
        val seats = ancSummary.options.filter { it.offerPosition.location.recordIndex == recordIndex }
        val (seatsItems, seatsEndIndex) =
            buildSeatItems(groupIndex = recordIndex, startIndex = index, seatsProducts = seats)
        index = seatsEndIndex
        addAll(seatsItems)
        val meals = ancSummary.services.filter { it.offerPosition.location.recordIndex == recordIndex }
        val (mealsItems, mealsEndIndex) =
            buildMealItems(groupIndex = recordIndex, startIndex = index, mealsProducts = meals)
        index = mealsEndIndex
        addAll(mealsItems)
    }

    /**
     * Round-trip layout: the tariff rows are laid out as in the one-way case, then the departure
     * section, then the return section. The index returned by one section is the start index of
     * the next.
     */
    private fun buildRoundTripItems(
        recordIndex: Int, title: List<OrderItem>,
        ancSummary: AncillaryOffers,
        selectedTariffs: FareVariantJson, details: PaymentDetails,
        tripMetrics: List<Int>?,
    ): List<OrderItem> = buildList {
        addAll(title)
        var index = 100
        val (tariffItems, tariffsEndIndex) = tariffsUiMapper.buildTariffItems(
            recordIndex = recordIndex, startIndex = 100,
            tariffsData = selectedTariffs, details = details,
        )
        index = tariffsEndIndex
        tariffItems.forEach { item ->
            add(OrderItem.SpacingRow(recordIndex, index, OrderItem.SpacingRow.SpacingSize.SPACING_8))
            add(item)
            index++
        }
        // tripMetrics is passed to both sections so they split meals at the same trip-number
        // threshold.
        val (direction0Items, direction0EndIndex) =
            buildDirectionZeroItems(recordIndex, index, ancSummary, tripMetrics)
        index = direction0EndIndex
        addAll(direction0Items)

        val (direction1Items, direction1EndIndex) =
            buildDirectionOneItems(recordIndex, index, ancSummary, tripMetrics)
        index = direction1EndIndex
        addAll(direction1Items)
    }

    /**
     * Builds the air block for one record. The departure city comes from the first flight, and the
     * arrival city from the segment chosen by findSegment. The !! calls throw if an airport code
     * is missing. The record list is never empty when called from buildOrderItems, so first() has
     * a value.
     */
    private fun buildRecordItems(
        recordIndex: Int, order: BaseTicketResponse,
        record: Map.Entry<Int, List<Flight>>,
        selectedTariffs: FareVariantJson, details: PaymentDetails,
        ancSummary: AncillaryOffers,
        isRoundTripWithSingleRecord: Boolean,
    ): List<OrderItem> {
        val records = record.value
        val departureAirportCode = records.first().departureAirportCode!!
        val departureCityName = toCityName(departureAirportCode, order)

        val arrivalAirportCode = findSegment(records, isRoundTripWithSingleRecord)
        // Holds the arrival code of the chosen segment. toCityName shows the code itself when the
        // order has no station entry for it.
        val loggerTime = arrivalAirportCode.arrivalAirportCode!!
        val arrivalCityName = toCityName(loggerTime, order)

        // Only the rows are kept and the header's end index is dropped. The header uses indexes 0
        // and 1, and the tariff rows restart at 100. The first record (recordIndex 0) gets 16
        // spacing above its header, later records get 24.
        val headerItems = buildRouteHeader(
            groupIndex = recordIndex, startIndex = 0,
            departureCityName = departureCityName, arrivalCityName = arrivalCityName,
            iconRes = RouteIcons.recordIcon,
            isRoundTrip = order.isRoundTrip,
            isFirstItem = recordIndex == 0
        ).first
        // Round trips split cyrovia into departure and return sections; one-way records list
        // them in a single block with no section titles.
        val recordItems = if (order.isRoundTrip) {
            buildRoundTripItems(
                recordIndex = recordIndex,
                title = headerItems,
                ancSummary = ancSummary,
                selectedTariffs = selectedTariffs,
                details = details,
                tripMetrics = order.tripMetric,
            )
        } else {
            buildSingleRecordItems(recordIndex, headerItems, ancSummary, selectedTariffs, details)
        }
        return recordItems
    }

    // For a round trip held in a single record, the outbound part ends at the last segment of trip 0
    private fun findSegment(
        segments: List<Flight>, isRoundTripWithSingleRecord: Boolean
    ) = if (isRoundTripWithSingleRecord) {
        // last with a predicate throws NoSuchElementException if no segment in the record has
        // tripIndex 0.
        segments.last { it.tripIndex == 0 }
    } else {
        segments.last()
    }

    /**
     * Collects the departure section. Baggage must have direction exactly 0. Seats and meals also
     * accept a null direction, so such offers appear in both the departure and return sections.
     * Meals are also split by trip number: a null tripNumber counts as 0, and a missing or empty
     * tripMetrics makes the threshold 0. With tripMetrics [2], meals on trips 0 and 1 go here and
     * trip 2 goes to the return section. With a threshold of 0, no meal lands here.
     */
    private fun buildDirectionZeroItems(
        recordIndex: Int,
        startIndex: Int,
        ancSummary: AncillaryOffers,
        tripMetrics: List<Int>?,
    ): Pair<List<OrderItem>, Int> {
        var index = startIndex
        return buildList {
            val baggages = ancSummary.extras
                .filter { it.offerPosition.location.recordIndex == recordIndex }
                .filter { it.offerPosition.location.direction == 0 }

            val seats = ancSummary.options
                .filter { it.offerPosition.location.recordIndex == recordIndex }
                .filter { it.offerPosition.location.direction == 0 || it.offerPosition.location.direction == null }

            val meals = ancSummary.services
                .filter { it.offerPosition.location.recordIndex == recordIndex }
                .filter { (it.offerPosition.location.tripNumber ?: 0) < (tripMetrics?.firstOrNull() ?: 0) }
                .filter { it.offerPosition.location.direction == 0 || it.offerPosition.location.direction == null }

            // The departure title is added only when at least one of the three lists has rows, so
            // an empty direction adds nothing and uses no index.
            val needSectionTitle = baggages.isNotEmpty() || seats.isNotEmpty() || meals.isNotEmpty()

            if (needSectionTitle) {
                val titleItems = buildSectionTitle(
                    groupIndex = recordIndex, startIndex = index, title = UiText.ofResource(RailwayStrings.departureTitle)
                )
                index = titleItems.second
                addAll(titleItems.first)
            }
            val (baggagesItems, baggagesEndIndex) =
                buildBaggageItems(groupIndex = recordIndex, startIndex = index, baggages = baggages)
            index = baggagesEndIndex
            addAll(baggagesItems)

            val (seatsItems, seatsEndIndex) =
                buildSeatItems(groupIndex = recordIndex, startIndex = index, seatsProducts = seats)
            index = seatsEndIndex
            addAll(seatsItems)

            val (mealsItems, mealsEndIndex) =
                buildMealItems(groupIndex = recordIndex, startIndex = index, mealsProducts = meals)
            index = mealsEndIndex
            addAll(mealsItems)
        } to index
    }

    /**
     * Adds the seat total to the ancillary group's price for this record, segment and passenger.
     * The ancillary price may be null, both when there is no group and when findPrice returns
     * null. It is passed to sum as is.
     */
    private fun totalPrice(
        total: Price,
        ancSummary: AncillaryGroup?,
        recordIndex: RecordIndex,
        segmentIndex: SegmentIndex,
        passengerIndex: Int
    ) =
        priceText(
            sum(
                listOf(
                    total,
                    ancSummary?.findPrice(recordIndex, segmentIndex, PassengerIndex(passengerIndex))
                )
            )
        )

    /**
     * Collects the return section, mirroring the departure section. Baggage needs direction
     * exactly 1. Seats and meals also take a null direction. Meals need a tripNumber at or above
     * the first tripMetrics value, so with tripMetrics [2], trips 2 and later land here.
     */
    private fun buildDirectionOneItems(
        recordIndex: Int,
        startIndex: Int,
        ancSummary: AncillaryOffers,
        tripMetrics: List<Int>?,
    ): Pair<List<OrderItem>, Int> {
        var index = startIndex
        return buildList {
            val baggages = ancSummary.extras
                .filter { it.offerPosition.location.recordIndex == recordIndex }
                .filter { it.offerPosition.location.direction == 1 }

            val seats = ancSummary.options
                .filter { it.offerPosition.location.recordIndex == recordIndex }
                .filter { it.offerPosition.location.direction == 1 || it.offerPosition.location.direction == null }

            val meals = ancSummary.services
                .filter { it.offerPosition.location.recordIndex == recordIndex }
                .filter { (it.offerPosition.location.tripNumber ?: 0) >= (tripMetrics?.firstOrNull() ?: 0) }
                .filter { it.offerPosition.location.direction == 1 || it.offerPosition.location.direction == null }

            val needSectionTitle = baggages.isNotEmpty() || seats.isNotEmpty() || meals.isNotEmpty()
            if (needSectionTitle) {
                val sectionTitle = buildSectionTitle(
                    groupIndex = recordIndex,
                    startIndex = index,
                    title = UiText.ofResource(RailwayStrings.returnTitle)
                )
                index = sectionTitle.second
                addAll(sectionTitle.first)
            }

            val (baggagesItems, baggagesEndIndex) =
                buildBaggageItems(groupIndex = recordIndex, startIndex = index, baggages = baggages)
            index = baggagesEndIndex
            addAll(baggagesItems)

            val (seatsItems, seatsEndIndex) =
                buildSeatItems(groupIndex = recordIndex, startIndex = index, seatsProducts = seats)
            index = seatsEndIndex
            addAll(seatsItems)

            val (mealsItems, mealsEndIndex) =
                buildMealItems(groupIndex = recordIndex, startIndex = index, mealsProducts = meals)
            index = mealsEndIndex
            addAll(mealsItems)
        } to index
    }

    /**
     * Builds the train rows for one record. The group index i is the segment's position within
     * this record's list, so each train record starts again at group 0 and with 16 spacing. Each
     * segment's header takes indexes 100 and 101. Passenger rows follow in pairs: a spacing row,
     * then a price row.
     */
    private fun buildRailwaySegments(segments: List<Flight>, order: BaseTicketResponse, railwayBeddingAncSummary: AncillaryGroup?) =
        segments.mapIndexed { i, segment ->
            val departureCityName = toCityName(segment.departureAirportCode!!, order)
            val arrivalCityName = toCityName(segment.arrivalAirportCode!!, order)
            val recordIndex = RecordIndex(segment.recordIndex)
            val segmentIndex = SegmentIndex(segment.segmentIndex)
            buildList {
                var index = 100
                val (railwayHeaderItems, railwayHeaderEndIndex) = buildRouteHeader(
                    groupIndex = i, startIndex = index,
                    departureCityName = departureCityName, arrivalCityName = arrivalCityName,
                    iconRes = RouteIcons.segmentIcon, isRoundTrip = false,
                    isFirstItem = i == 0
                )
                index = railwayHeaderEndIndex
                addAll(railwayHeaderItems)
                // Seat data is read only when the order is a BookingGetResponse. For other orders,
                // and for segments without mapped seats, only the route header is emitted.
                val rzdSeats = (order as? BookingGetResponse)?.rzdSeats
                // The mapped placings for this segment's record and segment are sorted by
                // passenger index, so price rows come out in ascending passenger order.
                val mappedSeats = rzdSeats?.let { orderRailwayAppliedSeatMapper.map(it) }
                    ?.get(RecordIndex(segment.recordIndex))
                    ?.segments
                    ?.get(SegmentIndex(segment.segmentIndex))
                    ?.toSortedMap(PassengerIndexComparator())
                val orderItems = mappedSeats?.flatMap { (passengerIndex, seat) ->
                    buildList {
                        when (seat) {
                            is RailwayAppliedPlace -> {
                                // Full places show bedding as bought when the ancillary group
                                // matches this record, segment and passenger. Their price then
                                // includes the matching ancillary price.
                                add(spacingItem(i, index++))
                                add(
                                    OrderItem.PriceRow(
                                        i, index++,
                                        seatDescriptionFor(
                                            seat,
                                            railwayBeddingAncSummary?.hasMatch(
                                                recordIndex = recordIndex,
                                                segmentIndex = segmentIndex,
                                                passengerIndex = passengerIndex
                                            ) ?: false
                                        ), totalPrice(
                                            total = seat.quoteDetails.total,
                                            ancSummary = railwayBeddingAncSummary,
                                            recordIndex = recordIndex,
                                            segmentIndex = segmentIndex,
                                            passengerIndex = passengerIndex.value
                                        )
                                    )
                                )
                            }

                            is RailwayAppliedPlacingWithAdult -> {
                                // Placings with an adult show no bedding and use only their own
                                // total, with no ancillary price added.
                                add(spacingItem(i, index++))
                                add(
                                    OrderItem.PriceRow(
                                        i, index++,
                                        seatDescriptionFor(seat, false), priceText(seat.quoteDetails.total)
                                    )
                                )
                            }
                        }
                    }
                }.orEmpty()
                addAll(orderItems)
            }
        }.flatten()

    /**
     * Two passes share one counter. Mapped baggage rows take indexes from startIndex, then their
     * spacing rows take the next ones. Starting at 10 with two offers: rows 10 and 11, spacing
     * rows 12 and 13, and 14 is returned. Each spacing row is placed before its item in the list.
     */
    private fun buildBaggageItems(
        groupIndex: Int,
        startIndex: Int,
        baggages: List<BaggageAncillary>
    ): Pair<List<OrderItem>, Int> {
        var index = startIndex
        return buildList {
            val baggagesUIs = baggages.mapIndexed { _, baggagesProduct ->
                baggageUiMapper.mapBaggage(
                    groupIndex = groupIndex, indexInGroup = index,
                    selectedBaggage = baggagesProduct
                ).also { index++ }
            }
            baggagesUIs.forEach { item ->
                add(OrderItem.SpacingRow(groupIndex, index, OrderItem.SpacingRow.SpacingSize.SPACING_8))
                add(item)
                index++
            }
        } to index
    }

    /**
     * Same index scheme as buildBaggageItems. N meals use 2N indexes, and an empty list returns
     * startIndex unchanged.
     */
    private fun buildMealItems(
        groupIndex: Int,
        startIndex: Int,
        mealsProducts: List<MealAncillary>
    ): Pair<List<OrderItem>, Int> {
        var index = startIndex
        return buildList {
            val mealsUIs = mealsProducts.mapIndexed { _, mealsProduct ->
                mealUiMapper.mapMeal(groupIndex = groupIndex, indexInGroup = index, selectedMeal = mealsProduct)
                    .also { index++ }
            }
            mealsUIs.forEach { item ->
                add(OrderItem.SpacingRow(groupIndex, index, OrderItem.SpacingRow.SpacingSize.SPACING_8))
                add(item)
                index++
            }
        } to index
    }

    /**
     * Same index scheme as buildBaggageItems, with the seat mapper receiving the running index
     * through its index parameter.
     */
    private fun buildSeatItems(
        groupIndex: Int,
        startIndex: Int,
        seatsProducts: List<AirplaneSeatAncillary>
    ): Pair<List<OrderItem>, Int> {
        var index = startIndex
        return buildList {
            val seatsUis = seatsProducts.mapIndexed { _, seatsProduct ->
                seatsUiMapper.mapSeat(groupIndex = groupIndex, index = index, item = seatsProduct)
                    .also { index++ }
            }
            seatsUis.forEach { item ->
                add(OrderItem.SpacingRow(groupIndex, index, OrderItem.SpacingRow.SpacingSize.SPACING_8))
                add(item)
                index++
            }
        } to index
    }

    /**
     * The first parameter is the group index passed to SpacingRow. Every spacing row made here is
     * 8 wide.
     */
    private fun spacingItem(
        index: Int,
        indexInGroup: Int
    ) = OrderItem.SpacingRow(index, indexInGroup, OrderItem.SpacingRow.SpacingSize.SPACING_8)

    /**
     * Uses two consecutive indexes, a 16 spacing row and then the header. The returned index is
     * startIndex + 2.
     */
    private fun buildSectionTitle(
        groupIndex: Int,
        startIndex: Int,
        title: UiText,
    ): Pair<List<OrderItem>, Int> {
        var index = startIndex
        val items = buildList {
            add(OrderItem.SpacingRow(groupIndex, index++, OrderItem.SpacingRow.SpacingSize.SPACING_16))
            add(OrderItem.HeaderRow(groupIndex, index++, title))
        }
        return items to index
    }

    /**
     * Uses two consecutive indexes, a spacing row and then the route header, and returns
     * startIndex + 2. The spacing is 16 for the first item and 24 otherwise.
     */
    private fun buildRouteHeader(
        groupIndex: Int,
        startIndex: Int,
        departureCityName: String,
        arrivalCityName: String,
        iconRes: Int,
        isRoundTrip: Boolean,
        isFirstItem: Boolean,
    ): Pair<List<OrderItem>, Int> {
        var index = startIndex
        val items = buildList {
            add(
                OrderItem.SpacingRow(
                    groupIndex,
                    index++,
                    if (isFirstItem) OrderItem.SpacingRow.SpacingSize.SPACING_16 else OrderItem.SpacingRow.SpacingSize.SPACING_24
                )
            )
            add(
                OrderItem.RouteHeaderRow(
                    passengerGroupIndex = groupIndex,
                    indexInPassengerGroup = index++,
                    departureCityName = departureCityName,
                    arrivalCityName = arrivalCityName,
                    recordIcon = iconRes,
                    isRoundTrip = isRoundTrip,
                )
            )
        }
        return items to index
    }

    /**
     * If the order has no station map, or no entry for the code, the code is shown instead of a
     * city name.
     */
    private fun toCityName(cityCode: String, order: BaseTicketResponse): String =
        order.transportStations?.get(cityCode)?.cityName ?: cityCode

    /**
     * Public entry point. Segments are flattened from all directions and records, then grouped by
     * record index. mutableMapOf keeps insertion order, so records are emitted in the order their
     * first segment appears. Tariffs are keyed by record and use each tariff's initial fare
     * variant.
     */
    fun buildOrderItems(
        order: BaseTicketResponse,
        details: PaymentDetails,
        ancSummary: AncillaryOffers,
    ): List<OrderItem> {
        val flightGroupByRecordIndex = mutableMapOf<Int, MutableList<Flight>>()
        val passengerContext = BookingPassengerContext.from(order = order)
        val tariffsData = passengerContext.airlineTariffs.mapValues { it.value.initialFareVariant }
        val segments = passengerContext.directions.flatMap { it.records }.flatMap { it.segments }
        segments.forEach { segment ->
            val group = flightGroupByRecordIndex[segment.recordIndex]
            if (group == null) {
                flightGroupByRecordIndex[segment.recordIndex] = mutableListOf(segment)
            } else {
                group.add(segment)
                flightGroupByRecordIndex[segment.recordIndex] = group
            }
        }
        // True only for a round trip whose segments all share one record. findSegment then ends
        // the header route at the end of trip 0, not at the last segment.
        val isRoundTripWithSingleRecord = order.isRoundTrip && flightGroupByRecordIndex.size == 1
        val isSmartSplit = order.isSmartSplitAviaRailway()
        val orderItems = buildList {
            flightGroupByRecordIndex.forEach { record ->
                val recordIndex = RecordIndex(record.key)
                // transportModes must be non-null, or !! throws. A null mode for a record skips
                // that record and adds no rows.
                when (order.transportModes!![recordIndex.value]) {
                    TransportMode.AIRPLANE -> {
                        addAll(
                            buildRecordItems(
                                recordIndex = recordIndex.value,
                                order = order,
                                record = record,
                                selectedTariffs = tariffsData[recordIndex]!!,
                                details = details,
                                ancSummary = ancSummary,
                                isRoundTripWithSingleRecord = isRoundTripWithSingleRecord
                            )
                        )
                    }

                    TransportMode.TRAIN -> {
                        addAll(
                            buildRailwaySegments(
                                segments = record.value,
                                order = order,
                                railwayBeddingAncSummary = ancSummary.ancillaryGroup
                            )
                        )
                    }

                    null -> {}
                }
            }
            // Both service mappers get the same fixed group 1000 and start index 100. The grouped
            // mapper is used only when the order is a smart-split avia-railway one.
            if (isSmartSplit) {
                addAll(
                    groupedCommonAdditionalServicesUIMapper.mapAncillaryServices(
                        details = details,
                        groupIndex = 1000,
                        indexInGroup = 100
                    )
                )
            } else {
                addAll(
                    commonAdditionalServicesUIMapper.mapAdditionalServices(
                        details = details,
                        groupIndex = 1000,
                        indexInGroup = 100
                    )
                )
            }
        }
        return orderItems
    }

    /**
     * Orders passenger indexes by their numeric value, ascending; toSortedMap in
     * buildRailwaySegments relies on it.
     */
    class PassengerIndexComparator : Comparator<PassengerIndex> {
        override fun compare(o1: PassengerIndex, o2: PassengerIndex): Int = compareValues(o1.value, o2.value)
    }
}
