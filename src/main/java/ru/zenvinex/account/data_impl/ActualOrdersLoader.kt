/*
 * Requests the first page of actual orders, ten per page, for the stored token, and skips calls
 * while a previous request is still marked as loading.
 */
package ru.zenvinex.account.data_impl

import account.AccountEditView
import app.logging.ExceptionLogger
import orders3.OrderRepository
import ru.zenvinex.core.main.model.OrderCategory

class ActualOrdersLoader(
    private val localDataSource: AccountEditView,
    private val ordersListRepo: OrderRepository,
    private val errorLogger: ExceptionLogger
) {
    /**
     * Set just before the request starts and cleared by doFinally, so a later call can load again
     * after success or failure.
     */
    @Volatile private var isLoading = false

    fun loadActualOrders() {
        if (isLoading) return

        // Without a token nothing is requested and the flag stays false.
        val token = localDataSource.getToken() ?: return

        isLoading = true

        // errors are only logged; the loading flag is cleared once the request ends
        ordersListRepo.createOrderPage(
            accountToken = token,
            pageSize = 10,
            category = OrderCategory.ACTUAL
        )
            .doOnError { errorLogger.recordException(it) }
            .doFinally { isLoading = false }
            .subscribe()
    }
}
