/*
 * Builds and updates the per-position baggage entries of a booking and condenses them into one
 * summary. The three add methods write into a map the caller owns, keyed by offer position:
 * addBaggages and addMissingBaggages turn offered products into entries, and addOrderItemBaggage
 * turns an order item into one. Results depend on call order, because addOrderItemBaggage never
 * replaces an existing key and addBaggages overwrites only entries that have no specified item or
 * whose order is FORMED. summarizeBaggages then reads the finished entries to count items, pick
 * the cheapest offer and find an error.
 */
package ancillary3

import app.ancillary3.AncillaryBaggageWithInfo
import app.ancillary3.AncillaryEntry
import app.ancillary3.AncillaryOrder
import app.ancillary3.BaggagesInfo
import app.ancillary3.OfferPosition
import app.ancillary3.OrderItem
import app.ancillary3.OrderItemStatus
import app.ancillary3.OrderStatus
import app.ancillary3.PassengerName
import app.ancillary4.DeliveryState
import app.baggage.cheapestBaggage
import app.booking.view.FullBooking
import ru.zenvinex.api.booking.model.steptwo.PassengerStepTwoRequest as StepOnePassenger
import ancillary2.AncillaryItem
import itinerary.model.BookingPassengerContext

internal class BaggageAssembler {

    /**
     * Returns null when the position has no passenger index or the index is past the end of the
     * list, and callers then skip that position. Missing first or last names become empty strings.
     */
    private fun createPassengerName(
        offerPosition: OfferPosition,
        passengers: List<StepOnePassenger>
    ): PassengerName? {
        val index = offerPosition.passenger.index?.toInt() ?: return null
        return if (index < passengers.size) {
            val passenger = passengers[index]
            PassengerName(passenger.firstName ?: "", passenger.lastName ?: "")
        } else {
            null
        }
    }

    fun addBaggages(
        products: List<ancillary2.BaggageAncillary>,
        data: FullBooking,
        passengers: List<StepOnePassenger>,
        tripData: BookingPassengerContext,
        ancillaryBaggages: MutableMap<OfferPosition, AncillaryEntry.Baggage>,
        progressProducts: List<AncillaryItem>,
        isSmartRoute: Boolean
    ) {
        // groupBy keeps the order in which positions first appear, so each distinct position
        // yields one entry holding all of its products.
        val groups = products.groupBy(ancillary2.BaggageAncillary::offerPosition)
        for ((offerPosition, baggages) in groups) {
            val passengerName = createPassengerName(offerPosition, passengers) ?: continue
            val flights = TripFlightUtils.selectFlights(tripData, offerPosition.passenger, isSmartRoute)
            val direction = TripFlightUtils.buildRouteInfo(data.transportStations, flights)
            val existingBaggage = ancillaryBaggages[offerPosition]
            // The progress product is matched by passenger alone, so any in-progress baggage of
            // that passenger is attached even if its position differs.
            val progressProduct = progressProducts.filterIsInstance<ancillary2.BaggageAncillary>()
                .firstOrNull { it.offerPosition.passenger == offerPosition.passenger }
            if (existingBaggage == null) {
                ancillaryBaggages[offerPosition] = AncillaryEntry.Baggage(
                    position = offerPosition,
                    availableProducts = baggages,
                    progressProduct = progressProduct,
                    passengerName = passengerName,
                    direction = direction
                )
            } else if (existingBaggage.specifiedItem == null || existingBaggage.orderStatus == OrderStatus.FORMED) {
                // copy keeps the stored passenger name and route and replaces only the product
                // list and the progress product.
                ancillaryBaggages[offerPosition] = existingBaggage.copy(
                    availableProducts = baggages,
                    progressProduct = progressProduct
                )
            }
        }
    }

    /**
     * Only adds entries and never updates them.
     */
    fun addMissingBaggages(
        products: List<ancillary2.BaggageAncillary>,
        data: FullBooking,
        passengers: List<StepOnePassenger>,
        tripData: BookingPassengerContext,
        ancillaryBaggages: MutableMap<OfferPosition, AncillaryEntry.Baggage>,
        progressProducts: List<AncillaryItem>,
        isSmartRoute: Boolean
    ) {
        val groups = products.groupBy(ancillary2.BaggageAncillary::offerPosition)
        for ((offerPosition, baggages) in groups) {
            val passengerName = createPassengerName(offerPosition, passengers) ?: continue
            val flights = TripFlightUtils.selectFlights(tripData, offerPosition.passenger, isSmartRoute)
            val direction = TripFlightUtils.buildRouteInfo(data.transportStations, flights)
            // An entry counts as existing when it belongs to the same passenger, whatever its exact position
            val existingBaggage = ancillaryBaggages.entries.firstOrNull { 
                it.key.passenger == offerPosition.passenger 
            }?.value
            val progressProduct = progressProducts.filterIsInstance<ancillary2.BaggageAncillary>()
                .firstOrNull { it.offerPosition.passenger == offerPosition.passenger }
            if (existingBaggage == null) {
                ancillaryBaggages[offerPosition] = AncillaryEntry.Baggage(
                    position = offerPosition,
                    availableProducts = baggages,
                    progressProduct = progressProduct,
                    passengerName = passengerName,
                    direction = direction
                )
            }
        }
    }

    fun summarizeBaggages(
        baggages: List<AncillaryEntry.Baggage>,
        baggageProgressProducts: List<ancillary2.BaggageAncillary>,
        isBlocked: Boolean
    ): AncillaryBaggageWithInfo {
        // Sorting by position gives a stable display order, and it is also the order in which
        // resolveError meets the entries.
        val sortedBaggages = baggages.sortedWith(BaggageComparator())
        val completedCount = sortedBaggages.count { it.specifiedItem is DeliveryState.Delivered }
        // Counts bags rather than entries. For example, two ADDED entries whose products hold 2
        // bags and 1 bag give addedCount 3. An entry whose product is not a BaggageAncillary adds
        // 0.
        val addedBaggages = sortedBaggages.filter { 
            it.currentOrderItem?.status == OrderItemStatus.ADDED 
        }
        val addedBaggageCount = addedBaggages.sumOf {
            (it.currentOrderItem?.product as? ancillary2.BaggageAncillary)?.bags?.size ?: 0
        }
        val availableBaggages = sortedBaggages.flatMap { it.availableProducts }
        val minBaggageToPurchase = availableBaggages.cheapestBaggage()
        // No error is reported while any baggage is still in progress, even if an entry has
        // already failed.
        val processError = if (baggageProgressProducts.isEmpty()) {
            resolveError(sortedBaggages)
        } else {
            null
        }
        return AncillaryBaggageWithInfo(
            data = sortedBaggages,
            info = BaggagesInfo(
                isBlocked = isBlocked,
                error = processError,
                minBaggageToPurchase = minBaggageToPurchase,
                addedCount = addedBaggageCount,
                completedCount = completedCount,
                processProducts = baggageProgressProducts
            )
        )
    }

    fun addOrderItemBaggage(
        order: AncillaryOrder,
        specifiedOrderItem: DeliveryState? = null,
        currentOrderItem: OrderItem? = null,
        data: FullBooking,
        passengers: List<StepOnePassenger>,
        tripData: BookingPassengerContext,
        ancillaryBaggages: MutableMap<OfferPosition, AncillaryEntry.Baggage>,
        isSmartRoute: Boolean
    ) {
        // The current order item takes precedence over the specified one. With neither, nothing is
        // added.
        val item = currentOrderItem ?: specifiedOrderItem?.orderItem ?: return
        val offerPosition = item.product.offerPosition
        // An entry already at this position is never replaced, whether it came from offers or from
        // an earlier order item.
        if (ancillaryBaggages.containsKey(offerPosition)) {
            return
        }
        val passengerName = createPassengerName(offerPosition, passengers) ?: return
        val flights = TripFlightUtils.selectFlights(tripData, offerPosition.passenger, isSmartRoute)
        val direction = TripFlightUtils.buildRouteInfo(data.transportStations, flights)
        // The entry gets no product list here. addBaggages can add one later only if specifiedItem
        // is null or the order is FORMED.
        ancillaryBaggages[offerPosition] = AncillaryEntry.Baggage(
            order = order,
            position = offerPosition,
            specifiedItem = specifiedOrderItem,
            currentOrderItem = currentOrderItem,
            passengerName = passengerName,
            direction = direction
        )
    }

    /**
     * Orders entries by the natural order of their positions through compareValues, which places a
     * null position first.
     */
    private class BaggageComparator : Comparator<AncillaryEntry.Baggage> {
        override fun compare(first: AncillaryEntry.Baggage, second: AncillaryEntry.Baggage): Int =
            compareValues(first.position, second.position)
    }
}
