/*
 * Builds the order, order-list and category-store objects for booking and payment, each from
 * repositories passed in. createBookingUseCase returns the OrderListRepo type that
 * createPaymentUseCase takes as its repo. The two functions send their errors to different sinks
 * through ExceptionLogger.
 */
package app.di

import account.AccountView
import account.api.AccountApi2
import analytics.Analytics
import app.logging.AppLogger
import booking.payment.BookingAndPaymentDataSource
import app.config5.AppConfigRepo
import app.logging.ExceptionLogger
import orders2.OrderCategoryStore
import orders3.OrderRepository as OrderListRepo
import app.orders.OrderListRepository
import orders.OrderListManager
import ordermodel.OrderMapper
import orders.OrderRepository
import app.booking5.BookingRepository
import app.order2.OrderRepository as OrderDatabaseSource
import booking.pdf.PdfRepository
import app.locale2.Connectivity
import app.locale2.Preferences
import analytics2.SessionAnalytics

/**
 * Order/booking and payment provider factory functions.
 */
internal object OrderProviders {

    @JvmStatic
    fun createOrderRepository(
        account: AccountView,
        bookingAndPaymentDataSource: BookingAndPaymentDataSource,
        connectivityMonitor: Connectivity,
        pdfRepo: PdfRepository,
        databaseDataSource: OrderDatabaseSource,
    ): OrderRepository {
        // Arguments are positional, so their order has to follow BookingRepository's constructor.
        return BookingRepository(
            account,
            bookingAndPaymentDataSource,
            connectivityMonitor,
            pdfRepo,
            databaseDataSource,
        )
    }

    /**
     * OrderListRepo here is the orders3 repository, a different type from the
     * orders.OrderRepository that createOrderRepository returns. Caught errors go to appLogger.log
     * through a bound method reference, so this logger instance is fixed at creation.
     */
    @JvmStatic
    fun createBookingUseCase(
        appConfigRepo: AppConfigRepo,
        accountDataSource: AccountApi2,
        bookingAndPaymentDataSource: BookingAndPaymentDataSource,
        databaseDataSource: OrderDatabaseSource,
        pdfRepo: PdfRepository,
        preferences: Preferences,
        connectivityMonitor: Connectivity,
        appLogger: AppLogger,
        appAnalytics: SessionAnalytics
    ): OrderListRepo = OrderListRepository(
        appConfigRepo = appConfigRepo,
        accountDataSource = accountDataSource,
        bookingAndPaymentDataSource = bookingAndPaymentDataSource,
        databaseDataSource = databaseDataSource,
        pdfRepo = pdfRepo,
        preferences = preferences,
        connectivityMonitor = connectivityMonitor,
        appAnalytics = appAnalytics,
        errorLogger = ExceptionLogger(appLogger::log)
    )

    /**
     * Here caught errors go to analytics.sendException instead of the app logger, so failures from
     * the two order objects end up in different sinks.
     */
    fun createPaymentUseCase(
        account: AccountView,
        repo: OrderListRepo,
        mapper: OrderMapper,
        analytics: Analytics
    ): OrderCategoryStore = OrderListManager(
        account = account,
        repo = repo,
        mapper = mapper,
        errorLogger = ExceptionLogger(analytics::sendException)
    )
}
