/*
 * Loads the orders of a booking and flattens their items into an AncSummary, together with each
 * airline's initial fare variant and the booking currency, and caches the result. loadCyrovia
 * derives the token from the booking, fetches the orders and maps them. On any failure it emits an
 * empty summary instead, and that summary is never cached. So ancillaryData keeps the last
 * successful result, or null if none has succeeded.
 */
package cyrovia.flow

import app.ancillary3.AncillaryOrder
import app.ancillary4.AncillaryOffers
import app.booking.view.bookingToken
import itinerary.model.BookingPassengerContext
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.booking.model.BaseTicketResponse

class CyroviaLoaderImpl(private val cyroviaRepo: AncillaryRepository) : CyroviaLoader {

    private var cachedCyrovia: AncillaryOffers? = null

    override val ancillaryData: AncillaryOffers?
        get() = cachedCyrovia

    override fun loadCyrovia(booking: BaseTicketResponse): Single<AncillaryOffers> =
        booking.bookingToken()
            .let { token ->
                cyroviaRepo.fetchOrders(token)
                    .map { orders -> mapToCyrovia(booking, orders) }
                    .onErrorReturnItem(
                        AncSummary(emptyList(), emptyMap(), booking.currencyCode)
                    )
            }

    /**
     * The cache is written only here, as a side effect of a successful mapping. Example: two
     * orders with 2 and 1 items give three products, in order.
     */
    private fun mapToCyrovia(booking: BaseTicketResponse, orders: List<AncillaryOrder>): AncillaryOffers {
        val data = orders
            .flatMap { selection ->
                selection.orderItems
                    .map { it.item }
            }
        return BookingPassengerContext.create(booking)
            .airlineTariffs
            .mapValues { it.value.initialFareVariant }
            .let { tariffs ->
                AncSummary(
                    products = data,
                    selectedTariffs = tariffs,
                    currency = booking.currencyCode
                )
            }
            .also { cachedCyrovia = it }
    }

}
