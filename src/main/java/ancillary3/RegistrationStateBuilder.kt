/*
 * Builds and updates a caller-owned map of online-registration entries keyed by offer position,
 * then turns a list of such entries into one summary state. addProgressProducts and
 * putAncillaryRegistration write into the map in place; buildRegistrationState reads a list of
 * entries and returns them sorted by position with derived info. Counts, the cheapest available
 * product and the purchased product are all computed from that sorted list.
 */
package ancillary3

import ancillary2.AncillaryItem
import ancillary2.OnlineRegistrationAncillary
import app.ancillary3.AncillaryEntry
import app.ancillary3.AncillaryOnlineRegistrationInfo
import app.ancillary3.AncillaryOnlineRegistrationWithInfo
import app.ancillary3.AncillaryOrder
import app.ancillary3.OfferPosition
import app.ancillary3.OrderItem
import app.ancillary3.OrderItemStatus
import app.ancillary3.OrderStatus
import app.ancillary3.PaymentStatus
import app.ancillary4.DeliveryState

class RegistrationStateBuilder {

    /**
     * Positions with no entry get a new one, and existing entries are only replaced by a copy when
     * the condition below holds; otherwise they stay untouched.
     */
    fun addProgressProducts(
        products: List<OnlineRegistrationAncillary>,
        ancillaryOnlineRegistrations: MutableMap<OfferPosition, AncillaryEntry.OnlineRegistration>,
        progressProducts: List<AncillaryItem>
    ) {
        // Products are grouped so each position is written at most once, e.g. three products over
        // two positions give two groups and two map writes.
        val productsMap = products.groupBy { it.offerPosition }
        productsMap.forEach {
            val onlineRegistration = ancillaryOnlineRegistrations[it.key]
            // The progress product is matched by comparing key() values rather than the positions
            // themselves, and the first match wins; it is null when nothing matches.
            val productProgress = progressProducts.filterIsInstance<OnlineRegistrationAncillary>()
                .find { po -> po.offerPosition.key() == it.key.key() }

            if (onlineRegistration == null) {
                ancillaryOnlineRegistrations[it.key] =
                    AncillaryEntry.OnlineRegistration(
                        position = it.key,
                        availableProducts = it.value,
                        progressProduct = productProgress
                    )
            } else onlineRegistration.takeIf {
                // Entries with a specified item are only refreshed while their order is still being formed
                it.specifiedItem == null || it.orderStatus === OrderStatus.FORMED
            }?.let { online ->
                ancillaryOnlineRegistrations[it.key] =
                    online.copy(
                        availableProducts = it.value,
                        progressProduct = productProgress
                    )
            }
        }
    }

    fun buildRegistrationState(
        onlineRegistrations: List<AncillaryEntry.OnlineRegistration>,
        onlineRegistrationProgressProducts: List<OnlineRegistrationAncillary>,
        isBlocked: Boolean
    ): AncillaryOnlineRegistrationWithInfo {
        val values = onlineRegistrations.sortedWith(RegistrationComparator())

        // delivered counts entries whose specified item is Delivered, and progress counts entries
        // whose current order item has ADDED status.
        val delivered = values.count { it.specifiedItem is DeliveryState.Delivered }
        val progress = values.count { it.currentOrderItem?.status === OrderItemStatus.ADDED }
        // Takes the lowest-priced product across all entries, e.g. prices 300 and 150 give the 150
        // one; with no available products it falls back to the first sorted entry's current item,
        // if that item is an online registration.
        val available = values.flatMap { it.availableProducts }.minByOrNull {
            it.price.amount
        } ?: values.getOrNull(0)?.currentOrderItem?.ancillaryItem as? OnlineRegistrationAncillary

        // Only the first entry in position order whose order and payment are both COMPLETED is
        // inspected, and only its first online-registration order item is used.
        val purchased =
            values.filter { it.orderStatus === OrderStatus.COMPLETED && it.paymentStatus === PaymentStatus.COMPLETED }
                .getOrNull(0)
                ?.order
                ?.orderItems
                ?.find { it.ancillaryItem is OnlineRegistrationAncillary }
                ?.ancillaryItem as? OnlineRegistrationAncillary

        return AncillaryOnlineRegistrationWithInfo(
            data = values,
            info = AncillaryOnlineRegistrationInfo(
                isBlocked = isBlocked,
                error = if (onlineRegistrationProgressProducts.isEmpty()) resolveError(
                    values
                ) else null,
                availableProduct = available,
                purchasedProduct = purchased,
                progressCount = progress,
                quantity = delivered,
                availableProducts = onlineRegistrationProgressProducts
            )
        )
    }

    /**
     * Prefers currentOrderItem over the order item inside specifiedOrderItem and returns without
     * writing when both are null; any existing entry at that position is replaced by one built
     * from these arguments only.
     */
    fun putAncillaryRegistration(
        order: AncillaryOrder,
        specifiedOrderItem: DeliveryState? = null,
        currentOrderItem: OrderItem? = null,
        ancillaryOnlineRegistrations: MutableMap<OfferPosition, AncillaryEntry.OnlineRegistration>
    ) {
        val orderItem = currentOrderItem ?: specifiedOrderItem?.orderItem ?: return
        ancillaryOnlineRegistrations[orderItem.ancillaryItem.offerPosition] =
            AncillaryEntry.OnlineRegistration(
                order = order,
                position = orderItem.ancillaryItem.offerPosition,
                specifiedItem = specifiedOrderItem,
                currentOrderItem = currentOrderItem
            )
    }

    /**
     * Orders entries by position through compareValues, so OfferPosition must be Comparable.
     */
    class RegistrationComparator : Comparator<AncillaryEntry.OnlineRegistration> {
        override fun compare(
            p0: AncillaryEntry.OnlineRegistration,
            p1: AncillaryEntry.OnlineRegistration
        ): Int = compareValues(p0.position, p1.position)
    }
}
