/*
 * Serves booking data from the network when online, and from the local order database when offline
 * and the user is signed in. A successful server response for a signed-in user that is not yet
 * booked is saved locally together with its PDFs. Saving runs on the io scheduler in
 * fire-and-forget subscriptions, so callers are never delayed by it. Order status and category
 * writes and reads go straight to the database source.
 */
package app.booking5

import account.AccountView
import app.locale2.Connectivity
import booking.pdf.PdfRepository
import app.order2.OrderRepository as OrderDatabaseDataSource
import orders.OrderRepository
import booking.payment.BookingAndPaymentDataSource
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.core.main.utils.justObservable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class BookingRepository(
    private val account: AccountView,
    private val bookingAndPaymentDataSource: BookingAndPaymentDataSource,
    private val connectivityMonitor: Connectivity,
    private val pdfRepo: PdfRepository,
    private val databaseDataSource: OrderDatabaseDataSource
) : OrderRepository {

    /**
     * Offline and signed out leaves no source, so the caller receives an error Single.
     */
    override fun getBooking(orderToken: String): Single<BookingGetResponse> {
        return if (connectivityMonitor.isConnected) {
            loadBookingFromServer(orderToken)
        } else when {
            account.isSignedIn() -> databaseDataSource.getBooking(orderToken)
            else -> Single.error(Exception("Can't get booking"))
        }
    }

    /**
     * Always read from the local database, whatever the connectivity.
     */
    override fun getCategory(token: String): Single<OrderCategory> = databaseDataSource.getCategory(token)

    /**
     * Returns at once, and the status write happens later on an io thread. The caller cannot
     * observe when it completes or whether it fails.
     */
    override fun saveBookingDetails(orderToken: String?, accountStatus: String?, issuedAt: String?) {
        Completable
            .fromCallable {
                databaseDataSource.saveOrderStatus(
                    orderToken = orderToken,
                    accountStatus = accountStatus,
                    issuedAt = issuedAt
                )
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * The caller gets the server response unchanged. Caching is a separate subscription on the io
     * scheduler, so it does not hold back the emission, and it happens only if the user is signed
     * in when the response arrives.
     */
    fun loadBookingFromServer(orderToken: String): Single<BookingGetResponse> {
        return bookingAndPaymentDataSource
            .getBooking(orderToken, account.token)
            .doOnSuccess { response ->
                if (account.isSignedIn()) {
                    // Not yet booked orders are cached locally together with their PDFs
                    response
                        .justObservable()
                        .filter { it.isNotBooked() }
                        .doOnNext { booking ->
                            val source = databaseDataSource
                            // The booking is saved before its PDFs are stored, both within the
                            // same io subscription.
                            source.saveBooking(booking)
                            pdfRepo.storeCompletedBookingPdfs(booking, account.token)
                        }
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }
            }
    }

    /**
     * Negation of isBooked, used to decide which responses are cached.
     */
    private fun BookingGetResponse.isNotBooked(): Boolean = !isBooked
}
