/*
 * Turns a booking's baggage ancillary entries into one list of display items for a baggage screen.
 * createOptions first adds one passenger header per passenger index. It then asks buildOption for
 * at most one item per entry, choosing among an in-progress status, a delivery status, an added
 * item or a product chooser. addSelectableItems then adds unavailable items for passenger targets
 * that have no entry. The selected-product map is passed down to buildProductOptions to mark
 * choices, and a final sort by id sets the order.
 */
package ancillary

import ancillary2.BaggageAncillary
import app.ancillary3.AncillaryBaggageWithInfo
import app.ancillary3.AncillaryEntry
import app.ancillary3.OfferPosition
import app.ancillary3.OrderItemStatus
import app.ancillary3.OrderStatus
import app.ancillary3.PaymentStatus
import app.ancillary4.AncBaggage
import app.ancillary4.DeliveryState
import app.baggage.isCrossale
import app.locale2.Identifiable
import ancillary3.TripFlightUtils
import itinerary.model.BookingPassengerContext
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.zero
import ui.baggage2.AddedBaggageListViewItem
import ui.baggage2.BaggageItemStatus
import ui.baggage2.NotSpecifiedBaggageListViewItem
import ui.baggage2.PassengerBaggageListViewItem
import ui.baggage2.SelectableBaggage
import ui.baggage2.UnavailableBaggageListViewItem

/**
 * Does nothing without a booking or when no passenger context can be built from it. The passengers
 * are only the indices that have at least one entry, so a passenger with no entries gets no
 * unavailable items.
 */
private fun addSelectableItems(
    e: AncillaryBaggageWithInfo,
    entities: MutableList<Identifiable<String>>,
    currentBooking: BaseTicketResponse?,
    passengers: Collection<Int>,
    isSmartRoute: Boolean
) {
    if (currentBooking == null)
        return
    val tripData = BookingPassengerContext.create(currentBooking) ?: return

    val bagsTargets = e.data.map { it.position.target }

    // Targets of passengers that have no baggage offer of their own
    e.data.flatMap { baggage ->
        collectPassengerTargets(
            baggage,
            tripData,
            passengers,
            bagsTargets
        )
    }.let { passengerTargets ->
        passengerTargets.distinct().subtract(bagsTargets).forEach {
            val route = TripFlightUtils.buildRouteInfo(
                currentBooking.transportStations,
                TripFlightUtils.selectFlights(tripData, it, isSmartRoute)
            )

            entities.add(
                UnavailableBaggageListViewItem(
                    it,
                    route
                )
            )
        }
    }
}

/**
 * Builds one target per direction, record and passenger, shaped by this entry's target schema. The
 * trip index is copied from an existing target for the same passenger and record; otherwise it is
 * the direction index when the schema uses trips. For example, take a schema with both indices,
 * passengers 0 and 1, an existing target (passenger 0, record 3, trip 0) and direction 0 holding
 * record 3. This yields (0, 3, 0) and (1, 3, 0), and the caller keeps only the second.
 */
private fun collectPassengerTargets(
    baggage: AncillaryEntry.Baggage,
    tripData: BookingPassengerContext,
    passengersList: Collection<Int>,
    operationTargets: List<OfferPosition.OfferPositionTarget>
): List<OfferPosition.OfferPositionTarget> {
    return tripData.directions.flatMapIndexed { dirIndex, direction ->
        direction.records.flatMap { segment ->
            return@flatMap passengersList.map { passIndex ->
                val targetForSelectedPassenger = operationTargets.find {
                    // The record index is compared only when the schema uses records. Otherwise
                    // both sides must have a null record index.
                    it.recordIndex == (if (baggage.position.targetSchema.recordIndex) segment.recordIndex else null)
                            && it.passengerIndex == passIndex
                }
                OfferPosition.OfferPositionTarget(
                    passengerIndex = passIndex,
                    recordIndex = if (baggage.position.targetSchema.recordIndex) segment.recordIndex else null,
                    tripIndex = targetForSelectedPassenger?.tripIndex ?: if (baggage.position.targetSchema.tripIndex) dirIndex else null,
                )
            }
        }
    }
}

/**
 * The first entry seen for a passenger index supplies the header name, and later entries for that
 * index are skipped.
 */
private fun buildPassengerMap(
    e: AncillaryBaggageWithInfo
): Map<Int, PassengerBaggageListViewItem> {
    return e.data.fold(mutableMapOf()) { entries, baggage ->
        if (entries[baggage.passengerIndex] == null)
            entries[baggage.passengerIndex] = PassengerBaggageListViewItem(
                baggage.passengerIndex,
                baggage.passengerName.fullName
            )
        entries
    }
}

/**
 * The first product supplies the currency and the target used to look up the current choice, so
 * all products should share one target. An empty list makes first() throw. Options are ordered
 * from lightest to heaviest total bag weight.
 */
private fun buildProductOptions(
    availableProducts: List<BaggageAncillary>,
    baggage: AncillaryEntry.Baggage,
    allSelected: Map<OfferPosition.Target, AncBaggage>
): Identifiable<String> {
    val firstProduct = availableProducts.first()
    val currency = firstProduct.price.currency

    val selected = allSelected[firstProduct.offerPosition.target]
    val baggagesList = (availableProducts.map { product ->
        SelectableBaggage(
            baggage = AncBaggage(product.bags, product.price, product.token),
            isSelected = selected?.productToken == product.token
        )
    })
        .sortedBy { option -> option.baggage.bags.sumOf { bag -> bag.weight } }

    val anySelected = baggagesList.any { it.isSelected }
    // A no-baggage option goes first, with no bags, zero price and no token, and it is selected
    // only when no product matched. For example, products of 23 and 10 kg with the 23 kg token
    // selected give [none, 10 kg, 23 kg selected].
    val selectableBaggages = listOf(
        SelectableBaggage(
            baggage = AncBaggage(emptyList(), Price.zero(currency), null),
            isSelected = !anySelected
        )
    ) + baggagesList

    return NotSpecifiedBaggageListViewItem(
        target = baggage.position.target,
        direction = baggage.direction,
        selectableBaggages = selectableBaggages,
        withError = baggage.paymentStatus == PaymentStatus.PAYMENT_FAILED
    )
}

private fun buildSpecifiedOption(
    specifiedItem: DeliveryState,
    baggages: AncillaryEntry.Baggage,
    allSelected: Map<OfferPosition.Target, AncBaggage>
): Identifiable<String>? {
    val bags = (specifiedItem.orderItem.item as? BaggageAncillary)?.bags ?: return null
    val availableProducts = baggages.availableProducts

    val isShowOptions = baggages.orderStatus == OrderStatus.FORMED

    // Because && binds tighter than ||, a formed order shows options when products exist and
    // payment or delivery failed, or when the specified item is still only added.
    if (isShowOptions
        &&
        availableProducts.isNotEmpty()
        && baggages.isPaymentOrDeliveryFailed
        || isShowOptions && specifiedItem.orderItem.status == OrderItemStatus.ADDED
    ) {
        return buildProductOptions(availableProducts, baggages, allSelected)
    }

    // Otherwise the delivery state picks the status item, and any other state gives no item.
    return when (specifiedItem) {
        is DeliveryState.Delivered -> {
            BaggageItemStatus.Completed(
                direction = baggages.direction.title,
                bags = bags,
                target = baggages.position.target,
                pdfFile = specifiedItem.pdfFile
            )
        }

        is DeliveryState.Progress -> {
            BaggageItemStatus.Progress(
                direction = baggages.direction.title,
                bags = bags,
                target = baggages.position.target,
                price = specifiedItem.orderItem.price
            )
        }

        is DeliveryState.Error -> {
            BaggageItemStatus.Error(
                direction = baggages.direction.title,
                bags = bags,
                target = baggages.position.target
            )
        }

        else -> null
    }
}

/**
 * Target and token come from the ordered product and the price from the order item. The result is
 * null when there is no order item or the item is not baggage.
 */
private fun buildBaggageOption(baggage: AncillaryEntry.Baggage): Identifiable<String>? {
    val currentItem = baggage.currentOrderItem ?: return null
    val currentBaggage = currentItem.item as? BaggageAncillary ?: return null
    return AddedBaggageListViewItem(
        target = currentBaggage.offerPosition.target,
        direction = baggage.direction,
        selectedBaggage = AncBaggage(
            bags = currentBaggage.bags,
            price = currentItem.price,
            productToken = currentBaggage.token
        )
    )
}

private fun buildOption(
    baggage: AncillaryEntry.Baggage,
    selected: Map<OfferPosition.Target, AncBaggage>,
    isVelmeTor: Boolean
): Identifiable<String>? {
    // Check various states in order of priority
    return when {
        baggage.progressProduct != null -> BaggageItemStatus.Progress(
            direction = baggage.direction.title,
            bags = baggage.progressProduct.bags,
            target = baggage.position.target,
            price = baggage.progressProduct.price
        )

        // Once a specified item exists, its result is final: if buildSpecifiedOption returns null,
        // the entry shows nothing and later branches are not tried.
        baggage.specifiedItem != null -> buildSpecifiedOption(
            specifiedItem = baggage.specifiedItem,
            baggages = baggage,
            allSelected = selected
        )

        // An added item is shown as such only for isVelmeTor or a cross-sale item. Otherwise the
        // entry falls through to the product chooser.
        baggage.currentOrderItem != null
                && (isVelmeTor || baggage.currentOrderItem.item.isCrossale())
                && baggage.currentOrderItem.status == OrderItemStatus.ADDED -> buildBaggageOption(baggage)

        baggage.availableProducts.isNotEmpty() -> buildProductOptions(
            availableProducts = baggage.availableProducts,
            baggage = baggage,
            allSelected = selected
        )

        else -> null
    }
}

fun AncillaryBaggageWithInfo.createOptions(
    selected: Map<OfferPosition.Target, AncBaggage>,
    currentBooking: BaseTicketResponse? = null,
    isVelmeTor: Boolean = false
): List<Identifiable<String>> {
    val entities = mutableListOf<Identifiable<String>>()
    val passengersMap = buildPassengerMap(this)
    entities.addAll(passengersMap.values)

    data.forEach { baggage ->
        buildOption(baggage, selected, isVelmeTor)?.let { entities.add(it) }
    }

    addSelectableItems(
        entities = entities,
        e = this,
        currentBooking = currentBooking,
        passengers = passengersMap.keys,
        isSmartRoute = currentBooking?.isSmartSplit() ?: false
    )

    // Ids alone decide the final order, so headers, options and unavailable items interleave by id
    // rather than by insertion order.
    return entities.sortedBy { it.id }
}
