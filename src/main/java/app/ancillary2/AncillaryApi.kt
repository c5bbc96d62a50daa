/*
 * Declares the asynchronous ancillary operations as RxJava types. Booking orders are looked up by
 * a booking token, while products, a single order and its items are looked up by an ancillary
 * order token. Payment yields only completion or an error, never a value.
 */
package app.ancillary2

import ancillary2.AncillaryItem
import app.ancillary3.AncillaryOrder
import app.ancillary3.OrderItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.booking.model.payment.BasePaymentInfoJson

interface AncillaryApi {
    fun getBookingOrder(bookingToken: String): Single<AncillaryOrder>

    fun getProducts(ancOrderToken: String): Single<List<AncillaryItem>>

    fun getAncillaryOrder(ancOrderToken: String): Single<AncillaryOrder>

    fun getOrderItems(
            ancOrderToken: String,
            ancOrderItemTokens: List<String>
    ): Single<List<OrderItem>>

    fun payOrder(
            authToken: String?,
            orderToken: String,
            payment: BasePaymentInfoJson,
            products: List<AncillaryItem>
    ): Completable

    fun getBookingOrders(bookingToken: String): Single<List<AncillaryOrder>>
}
