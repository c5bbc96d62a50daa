/*
 * Declares the data operations for ancillary orders and products: fetching and creating orders by
 * booking token, fetching products by order token, updating, clearing and paying for them. It also
 * keeps a store for CyroviaData with an observable view.
 */
package cyrovia.flow

import app.ancillary3.CyroviaData
import app.ancillary3.AncillaryOrder
import ancillary2.AncillaryItem as AncillaryProduct
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.booking.model.payment.BasePaymentInfoJson
import ru.zenvinex.core.main.model.BookingToken

/**
 * AncillaryPresenter stores loaded data through saveCyrovia and renders what
 * observeCyrovia emits.
 */
interface AncillaryRepository {

    val currentOrder: AncillaryOrder?

    val orders: List<AncillaryOrder>?

    fun createOrder(bookingToken: BookingToken): Single<AncillaryOrder>

    fun clearOrder(orderToken: String): Completable

    /**
     * AncillaryPresenter calls this only for a formed order, passing the value of its order token.
     */
    fun getAncProducts(ancOrderToken: String): Single<List<AncillaryProduct>>

    fun fetchAncOrder(ancOrderToken: String): Single<AncillaryOrder>

    /**
     * AncillaryPresenter calls this first for each eligible booking, on the io scheduler.
     */
    fun fetchOrders(bookingToken: BookingToken): Single<List<AncillaryOrder>>

    fun updateProducts(current: AncillaryOrder, newCurrent: AncillaryOrder, products: List<AncillaryProduct>): Completable

    fun changeCompletedOrders(completed: List<AncillaryOrder>, clearProgress: Boolean = true): Completable

    fun reset()

    fun observeCyrovia(): Observable<CyroviaData>

    fun saveCyrovia(cyroviaData: CyroviaData)

    fun payOrders(payment: BasePaymentInfoJson, authToken: String?, products: List<AncillaryProduct>): Completable
}
