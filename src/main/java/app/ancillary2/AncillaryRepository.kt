/*
 * Wraps an AncillaryApi and holds the latest CyroviaData, republishing every change through a
 * BehaviorSubject. Reads go straight to the data source, while state changes are wrapped in
 * Completable.fromAction so they run only on subscription. Payment stores the chosen products as
 * progress, pays the current order and, on failure, refetches the order, reloads its items,
 * refreshes current order and products, then re-emits the original error. saveCyrovia must run
 * first: most updates silently skip when no data is held, but replaceOrder and purchaseOrder
 * throw.
 */
package app.ancillary2

import ancillary2.AncillaryItem
import cyrovia.flow.AncillaryRepository as BaseRepository
import app.ancillary3.CyroviaData
import app.ancillary3.AncillaryOrder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.subjects.BehaviorSubject
import ru.zenvinex.api.booking.model.payment.BasePaymentInfoJson
import ru.zenvinex.core.main.model.BookingToken

class AncillaryRepository(private val dataSource: AncillaryApi) : BaseRepository {
    override val currentOrder: AncillaryOrder? get() = currentData?.currentOrder
    override val orders: List<AncillaryOrder>? get() = currentData?.completedOrders
    /**
     * Stays null until saveCyrovia; currentOrder and orders both read through it.
     */
    private var currentData: CyroviaData? = null

    /**
     * Replays only the latest value to new subscribers and has no initial value, so subscribers
     * see nothing before the first save.
     */
    private val stateRelay: BehaviorSubject<CyroviaData> = BehaviorSubject.create()

    override fun createOrder(bookingToken: BookingToken): Single<AncillaryOrder> {
        return dataSource.getBookingOrder(bookingToken.value)
    }

    /**
     * Zip needs both the order and its products; if either fails the Completable fails and state
     * is left as it was.
     */
    override fun clearOrder(orderToken: String): Completable {
        return Singles.zip(
                fetchAncOrder(orderToken),
                getAncProducts(orderToken)
        )
                .flatMapCompletable { (order, products) ->
                    Completable.fromAction {
                        updateOrderAndProducts(order, products)
                    }
                }
    }

    override fun saveCyrovia(cyroviaData: CyroviaData) {
        currentData = cyroviaData
        stateRelay.onNext(cyroviaData)
    }

    override fun reset() {
        updateProducts(emptyList())
    }

    /**
     * Moves current into the completed list and makes newCurrent current; with no data held, the
     * error thrown inside fromAction reaches the subscriber as onError.
     */
    override fun updateProducts(
            current: AncillaryOrder,
            newCurrent: AncillaryOrder,
            products: List<AncillaryItem>
    ): Completable {
        return Completable.fromAction {
            replaceOrder(current, newCurrent, products)
        }
    }

    override fun fetchAncOrder(ancOrderToken: String): Single<AncillaryOrder> {
        return dataSource.getAncillaryOrder(ancOrderToken)
    }

    /**
     * When clearProgress is true the progress list is emptied; otherwise it is set to the stored
     * products list.
     */
    override fun changeCompletedOrders(completed: List<AncillaryOrder>, clearProgress: Boolean): Completable {
        return Completable.fromAction {
            updateCompleted(completed, clearProgress)
        }
    }

    override fun getAncProducts(ancOrderToken: String): Single<List<AncillaryItem>> {
        return dataSource.getProducts(ancOrderToken)
    }

    override fun fetchOrders(bookingToken: BookingToken): Single<List<AncillaryOrder>> {
        return dataSource.getBookingOrders(bookingToken.value)
    }

    override fun observeCyrovia(): BehaviorSubject<CyroviaData> {
        return stateRelay
    }

    override fun payOrders(
            payment: BasePaymentInfoJson,
            authToken: String?,
            products: List<AncillaryItem>
    ): Completable {
        // Deferred so the current order token and progress update are read at subscription time,
        // and a missing order surfaces as onError.
        return Completable.defer {
            purchaseOrder(
                    products,
                    payment = payment,
                    authToken = authToken
            )
        }
    }

    /**
     * Ends with the original payment error when both refresh steps succeed; if either fails, that
     * newer error propagates instead.
     */
    private fun recoverOrder(orderToken: String, error: Throwable): Completable {
        return fetchAncOrder(orderToken)
                .flatMapCompletable { refreshOrderItems(it) }
                .andThen(clearOrder(orderToken).andThen(Completable.error(error)))
    }


    private fun refreshOrderItems(ancillaryOrder: AncillaryOrder): CompletableSource {
        // The returned items are discarded; only success or failure of the reload matters.
        return dataSource.getOrderItems(ancillaryOrder.orderToken.value, ancillaryOrder.orderItems.map { it.token }).ignoreElement()
    }

    private fun updateData(cyroviaData: CyroviaData) {
        currentData = cyroviaData
        stateRelay.onNext(cyroviaData)
    }

    /**
     * Does nothing until saveCyrovia has stored data, so reset is a no-op before then.
     */
    private fun updateProducts(products: List<AncillaryItem>) {
        currentData?.let {
            updateData(it.copy(progressProducts = products))
        }
    }

    private fun updateOrderAndProducts(order: AncillaryOrder, products: List<AncillaryItem>) {
        currentData?.let {
            updateData(it.copy(currentOrder = order, products = products, progressProducts = emptyList()))
        }
    }

    private fun updateCompleted(completed: List<AncillaryOrder>, allowYellow: Boolean) {
        // Example: stored products [A, B] with allowYellow false gives progress [A, B], with true
        // gives []. No data held means nothing is written.
        val progress = currentData?.products?.takeIf { !allowYellow }?: emptyList()
        currentData?.let {
            updateData(it.copy(completedOrders = completed, progressProducts = progress))
        }
    }

    private fun replaceOrder(
            current: AncillaryOrder,
            newCurrent: AncillaryOrder,
            products: List<AncillaryItem>
    ) {
        val data = currentData ?: error("current data is null")

        updateData(data.copy(
                completedOrders = data.completedOrders + current,
                currentOrder = newCurrent, products = products,
                progressProducts = emptyList()))
    }

    private fun purchaseOrder(
            products: List<AncillaryItem>,
            authToken: String?,
            payment: BasePaymentInfoJson
    ): Completable {
        val orderToken = currentOrder?.orderToken?.value ?: error("try to purchase with null current order")

        // Runs before the call; on failure clearOrder's update empties progress again.
        updateProducts(products)

        return dataSource.payOrder(authToken, orderToken, payment, products)
                .onErrorResumeNext { error -> recoverOrder(orderToken, error) }
    }
}
