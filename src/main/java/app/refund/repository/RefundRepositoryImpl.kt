/*
 * Implements BookingApi by calling the refund and helpcenter data sources with the account's token
 * and turning each network response into a domain type through the mappers. Two BehaviorSubjects
 * cache the latest results: fetchBooking fills the grouped-tickets cache and cancelBooking fills
 * the refund-data cache. bookingDetails, orderStatus and fetchPassengers only read whatever those
 * calls last stored, so fetchPassengers depends on an earlier successful cancelBooking. Exchange
 * and refund requests are built from RefundRequest2 by the factories, and their ApiResponse
 * becomes a Completable that completes or errors.
 */
package app.refund.repository

import account.AccountView
import app.bind.HelpcenterRepository
import app.bind.RefundRepository
import app.logging.ExceptionLogger
import app.option.Option
import app.profile2.Profile
import app.response.ApiResponse
import booking4.BookingApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import refund.RefundData
import refund.RefundRequest2
import refund.RefundState
import refund.RefundTicketInfo
import refund.TicketRecords
import refund.VoidState
import refund.CancelResult
import refund.OperationResult
import refund.backendName
import refund.mapper.AutoRefundBackgroundResponseMapper
import refund.mapper.AutoRefundResponseMapper
import refund.mapper.AvailableActionsMapper
import refund.mapper.CalculateRefundResponseMapper
import refund.mapper.ExchangeRequestFactory
import refund.mapper.GroupedTicketsMapper
import refund.mapper.RefundRequestFactory
import refund.mapper.TicketsResponseMapper
import refund.mapper.VoidResponseMapper
import ru.zenvinex.refund.data.network.model.VoidRequest

internal class RefundRepositoryImpl(
    private val account: AccountView,
    private val dataSource: RefundRepository,
    private val helpcenterDataSource: HelpcenterRepository,
    private val refundDataMapper: AvailableActionsMapper,
    private val refundRequestMapper: RefundRequestFactory,
    private val exchangeRequestMapper: ExchangeRequestFactory
) : BookingApi {

    /**
     * Holds no value until cancelBooking succeeds, so orderStatus is null before then.
     */
    private val refundDataSubject = BehaviorSubject.create<RefundData>()
    /**
     * Holds no value until fetchBooking succeeds once, so bookingDetails is null before then.
     */
    private val groupedTicketsSubject = BehaviorSubject.create<TicketRecords>()

    /**
     * Returns the subject itself, so a caller can subscribe to it and can also push values with
     * onNext.
     */
    fun getGroupedTicketsSubject() = groupedTicketsSubject

    override val observeOrderStatus: BehaviorSubject<RefundData>
        get() = refundDataSubject
    override val orderStatus: RefundData?
        get() = refundDataSubject.value
    override val bookingDetails: TicketRecords?
        get() = groupedTicketsSubject.value
    override val profile: Profile?
        get() = account.profile

    /**
     * When there is no token, this returns an empty TicketRecords without a network call and
     * leaves the cache alone. A network or mapping error also becomes an empty list without
     * touching the cache, so bookingDetails keeps its previous value.
     */
    override fun fetchBooking(bookingToken: String): Single<TicketRecords> {
        return if (account.token.isNullOrEmpty()) {
            Single.just(TicketRecords(emptyList()))
        } else
            helpcenterDataSource.getGroupedTickets(account.token ?: "", bookingToken)
                .map { GroupedTicketsMapper.map(it) }
                .doOnSuccess { groupedTicketsSubject.onNext(it) }
                .onErrorReturn { TicketRecords(emptyList()) }
    }

    override fun cancelBooking(bookingToken: String): Completable {

        // zip subscribes to both requests and combines them only when both succeed. If either one
        // fails, the Completable errors and refundDataSubject keeps its old value.
        return Single.zip(
            helpcenterDataSource.getAvailableActions(account.token ?: "", bookingToken),
            helpcenterDataSource.getTickets(account.token ?: "", bookingToken), { availableActions, tickets ->
                refundDataMapper.mapAvailableActions(availableActions, tickets)
            }).doOnSuccess { refundDataSubject.onNext(it) }
            .ignoreElement()
    }

    override fun fetchBookingInfo(bookingToken: String): Single<VoidState> {
        // Errors from voidBooking reach the caller unchanged. Only a successful response goes
        // through VoidResponseMapper.
        return dataSource.voidBooking(VoidRequest(account.token ?: "", bookingToken))
            .map { VoidResponseMapper.mapVoidResponse(it) }
    }

    override fun requestExchange(exchange: RefundRequest2, bookingToken: String): Completable {
        // Starting from Single.just means an exception thrown by the factory arrives as a stream
        // error on subscription. It is not thrown from requestExchange itself.
        return Single.just(exchange)
            .map { exchangeRequestMapper.createExchangeRequest(it) }
            .flatMap { dataSource.createExchangeTicket(it) }
            .flatMapCompletable { it.toCompletable() }
    }

    override fun requestRefund(refund: RefundRequest2, bookingToken: String): Completable {
        // Same chain as requestExchange: the refund factory builds the request, the ticket call
        // runs, and a failed ApiResponse becomes an error.
        return Single.just(refund)
            .map { refundRequestMapper.toRefundRequest(it) }
            .flatMap { dataSource.createRefundTicket(it) }
            .flatMapCompletable { it.toCompletable() }
    }

    override fun confirmRefund(token: String, refund: RefundRequest2): Single<OperationResult> {
        // The refund category is converted with backendName before it is sent. Other fields of the
        // request are not used here.
        return dataSource.executeAutoRefundBackground(token, account.token ?: "", refund.category.backendName())
            .map { AutoRefundBackgroundResponseMapper.mapBackground(it) }
    }

    override fun cancelOrder(token: String, isCompelled: Boolean): Single<CancelResult> =
        dataSource.getCalculateRefund(account.token ?: "", token, isCompelled)
            .map { CalculateRefundResponseMapper.mapCalculation(it) }

    override fun fetchTickets(
        bookingToken: String,
        errorLogger: ExceptionLogger
    ): Single<Option<List<RefundTicketInfo>>> {
        // A new mapper is built on each call so that mapping problems are reported to the logger
        // passed in here.
        val ticketsMapper = TicketsResponseMapper(errorLogger)
        return helpcenterDataSource.getTickets(account.token ?: "", bookingToken)
            .map { result ->
                val list = ticketsMapper.mapTickets(result)
                // An empty ticket list is reported as an absent value
                Option.of(if (list.isEmpty()) null else list)
            }
    }

    override fun fetchVoucher(token: String): Single<RefundState> =
        dataSource.executeAutoRefund(account.token ?: "", token)
            .map { AutoRefundResponseMapper.mapRefund(it) }

    /**
     * Single.defer reads refundData on subscription, and a missing value is delivered as an
     * error through the stream.
     */
    override fun fetchPassengers(): Single<Option<List<RefundTicketInfo>>> = Single.defer { Single.just<RefundData>(orderStatus) }
        .map { Option.of(it.ticketsData) }

    // A failed response completes with an error carrying the response's error
    private fun ApiResponse.toCompletable(): Completable =
        if (isSuccess) {
            Completable.complete()
        } else {
            Completable.error(Throwable(error))
        }
}
