/*
 * Polls the repository for the current ancillary order and reacts once the order leaves its
 * in-progress state or reaches a terminal one. The results go out on two subjects: booking tokens
 * on bookingToken and failures on errors. Both release and retry start from pollOrders, which
 * fetches the order on the io scheduler, passes failures through retryWithDelay with a count of 5,
 * and repeats the fetch five seconds after each success. release rebuilds the first non-pending
 * snapshot through updateCurrentOrder. retry sends the first finalized or payment-failed snapshot
 * either to the completed list or to the current order. Every subscription is added to one
 * CompositeDisposable, which refresh disposes.
 */
package cyrovia.flow

import account.AccountView
import android.annotation.SuppressLint
import ancillary2.AncillaryItem
import analytics.Analytics
import app.ancillary3.AncillaryOrder
import app.ancillary3.PaymentStatus
import app.baggage.trackCyrovia
import app.order.domain.BookingRepository
import ralvenex.BookingSessionStore
import booking.pdf.PdfRepository
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.utils.anyMatches
import ru.zenvinex.core.main.utils.replaceWhere
import ru.zenvinex.core.main.utils.retryWithDelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class AncillaryOrderTracker(private val account: AccountView, private val ancRepo: AncillaryRepository, private val analytics: Analytics, private val pdfRepo: PdfRepository, private val bookingRepo: BookingRepository) : BookingSessionStore {

    /**
     * Emits the booking token of each order whose handling finished, so listeners can reload that
     * booking. Being a PublishSubject, it gives late subscribers none of the earlier tokens.
     */
    override val bookingToken = PublishSubject.create<BookingToken>()
    /**
     * Collects failures from both polling flows, so they reach listeners instead of ending in the
     * subscriber.
     */
    override val errors = PublishSubject.create<Throwable>()

    private val disposables = CompositeDisposable()

    /**
     * Stops any poll that release or retry started.
     */
    override fun refresh() {
        disposables.dispose()
    }

    /**
     * firstOrError takes the first snapshot that skipWhile lets through, which ends the repeating
     * poll. Errors are only published and, unlike retry, do not reset the repository.
     */
    override fun release() {
        pollOrders()
            // wait until the order is no longer in progress
            .skipWhile { isPending(it) }
            .firstOrError()
            .flatMapCompletable(::updateCurrentOrder)
            .subscribeBy(onError = ::reportError)
            .addTo(disposables)
    }

    @SuppressLint("CheckResult")
    override fun retry() {
        // takeUntil completes the poll right after the first terminal snapshot, and filter keeps
        // only that one, so processFinishedOrder runs at most once. For example, snapshots in
        // progress, in progress, finalized: the first two are dropped and the third is processed.
        pollOrders()
            .takeUntil(::isTerminateStage)
            .filter(::isTerminateStage)
            .flatMapCompletable(::processFinishedOrder)
            .subscribeBy(onError = ::handleFinishError)
            .addTo(disposables)
    }

    private fun pollOrders(): Observable<AncillaryOrder> {
        // The !! throws at call time, before anything is subscribed, when there is no current
        // order or it has no token. repeatWhen resubscribes after each completed fetch, so a fresh
        // snapshot arrives about every five seconds until downstream stops taking them.
        return ancRepo.currentOrder?.orderToken!!
            .let { order ->
                ancRepo.fetchAncOrder(order.value)
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .retryWithDelay(count = 5)
                    .repeatWhen { delayRetry(it) }
            }
    }

    /**
     * Shifts each completion signal by five seconds, and repeatWhen resubscribes when the shifted
     * signal arrives.
     */
    private fun delayRetry(completions: Observable<Any>): Observable<Any> =
        completions.delay(5, TimeUnit.SECONDS)

    private fun isPending(activeOrder: AncillaryOrder): Boolean {
        return activeOrder.isInProgress
    }

    /**
     * A failed payment counts as terminal even when the order is not finalized.
     */
    private fun isTerminateStage(activeOrder: AncillaryOrder): Boolean {
        return activeOrder.isFinalized || activeOrder.paymentStatus == PaymentStatus.PAYMENT_FAILED
    }

    private fun reportError(error: Throwable) =
        errors.onNext(error)

    /**
     * Used only on the retry path, where the repository is reset before the error is published.
     */
    private fun handleFinishError(error: Throwable) {
        ancRepo.reset()
        errors.onNext(error)
    }

    /**
     * Because of defer, an exception thrown inside resolveCheckedOrder becomes an error of this
     * Completable and ends up in handleFinishError.
     */
    private fun processFinishedOrder(checkedOrder: AncillaryOrder): Completable =
    // defer to pick up orders list or order currently used
        Completable.defer { resolveCheckedOrder(checkedOrder) }

    /**
     * An order already in the orders list is replaced there. Otherwise its token must equal the
     * current order's token and it is rebuilt via updateCurrentOrder. If neither matches, error()
     * throws IllegalStateException.
     */
    private fun resolveCheckedOrder(checkedOrder: AncillaryOrder): Completable {
        return if (ancRepo.orders.anyMatches { isSameOrder(checkedOrder, it) }) {
            removeFromList(checkedOrder)
        } else {
            ancRepo.currentOrder?.orderToken
                ?.takeIf { it == checkedOrder.orderToken }
                ?.let { updateCurrentOrder(checkedOrder) }
                ?: error("new order not exist in data")
        }
    }

    private fun isSameOrder(order: AncillaryOrder, other: AncillaryOrder): Boolean =
        other.orderToken == order.orderToken

    /**
     * Replaces the entry with the same token by the polled snapshot and saves the list through
     * changeCompletedOrders. Only after that save completes does it publish the booking token and
     * start PDF preparation. The PDF call is subscribed on its own, so this Completable does not
     * wait for it.
     */
    private fun removeFromList(checkedOrder: AncillaryOrder): Completable {
        return ancRepo.orders!!
            .let { orders ->
                orders.replaceWhere(checkedOrder) { other ->
                    isSameOrderInList(checkedOrder, other)
                }
            }
            .let { ancRepo.changeCompletedOrders(it) }
            .andThen(CompletableSource {
                bookingToken.onNext(checkedOrder.bookingToken)
                pdfRepo.prepareBookingPdfs(bookingRepo, account.token ?: "", checkedOrder.bookingToken.value).subscribe()
                it.onComplete()
            })
    }

    private fun isSameOrderInList(order: AncillaryOrder, other: AncillaryOrder) =
        other.orderToken == order.orderToken

    private fun updateCurrentOrder(checkedOrder: AncillaryOrder): Completable =
    // defer to read the booking and the order state on subscription
        Completable.defer { buildUpdateFlow(checkedOrder) }

    /**
     * For a finalized order, a new order is created for the same booking, its products are
     * fetched, and updateProducts stores them. Only then is a refresh requested; the create and
     * products steps are each tracked in analytics. Any other snapshot is cleared by its token,
     * such as a payment-failed one from retry or a non-pending one from release. A missing booking
     * throws IllegalStateException, which defer turns into an error.
     */
    private fun buildUpdateFlow(order: AncillaryOrder): Completable {
        return if (order.isFinalized) {
            bookingRepo.booking
                ?.let { booking ->
                    ancRepo.createOrder(order.bookingToken)
                        .trackCyrovia(analytics, "create", booking)
                        .flatMap { fetchProducts(booking, it) }
                        .flatMapCompletable { handleCreatedWithProducts(order, it) }
                        .andThen(CompletableSource {
                            requestRefresh(order)
                            it.onComplete()
                        })
                }
                ?: error("booking is null")
        } else {
            ancRepo.clearOrder(order.orderToken.value)
        }
    }

    /**
     * Keeps the newly created order beside its products, so the next step has both.
     */
    private fun fetchProducts(
        booking: BaseTicketResponse,
        createdOrder: AncillaryOrder
    ): Single<Pair<AncillaryOrder, List<AncillaryItem>>> {
        return ancRepo.getAncProducts(createdOrder.orderToken.value)
            .trackCyrovia(analytics, "products", booking)
            .map { products -> pairWithProducts(createdOrder, products) }
    }

    private fun pairWithProducts(
        order: AncillaryOrder,
        products: List<AncillaryItem>
    ): Pair<AncillaryOrder, List<AncillaryItem>> =
        Pair(order, products)

    private fun handleCreatedWithProducts(
        order: AncillaryOrder,
        pair: Pair<AncillaryOrder, List<AncillaryItem>>,
    ): Completable {
        // order is the polled snapshot and createdOrder is the one returned by createOrder;
        // updateProducts receives both.
        val (createdOrder, products) = pair
        return ancRepo.updateProducts(order, createdOrder, products)
    }

    /**
     * Performs the same side effects as the tail of removeFromList, without waiting for the PDF
     * preparation.
     */
    private fun requestRefresh(order: AncillaryOrder) {
        bookingToken.onNext(order.bookingToken)
        pdfRepo.prepareBookingPdfs(bookingRepo, account.token ?: "", order.bookingToken.value).subscribe()
    }
}
