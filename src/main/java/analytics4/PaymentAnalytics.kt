/*
 * Writes order total, currency and currency-to-rub parameters. Both public entry points feed
 * putOrderAmounts, using either an order with payment details or a single Price.
 */
package analytics4

import app.params.ParamsBase
import app.payment2.PaymentDetails
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.core.main.model.Price

private fun ParamsBase.putOrderAmounts(
    orderTotal: Long,
    currency: String?,
    currencyToRub: Double?
) {
    put(
        "order_total",
        orderTotal
    )
    put(
        "currency",
        currency
    )
    // The rate is truncated to an Int, so 1.87 is reported as 1.
    put(
        "currency_to_rub",
        currencyToRub?.toInt()
    )
}

fun ParamsBase.putPaymentTotals(
    order: BaseTicketResponse?,
    paymentDetails: PaymentDetails?
) {
    // Missing payment details or price report order_total as 0, not null.
    putOrderAmounts(
        orderTotal = paymentDetails?.totalPrice?.amount ?: 0L,
        currency = order?.currencyCode?.value,
        currencyToRub = order?.currencyRate
    )
}

fun ParamsBase.putTotalTicketPrice(totalTicketPrice: Price) {
    // A Price has no rate, so currency_to_rub is put as null.
    putOrderAmounts(
        orderTotal = totalTicketPrice.amount,
        currency = totalTicketPrice.currency.value,
        currencyToRub = null
    )
}
