/*
 * Writes refund total, currency and currency-to-rub parameters, taking currency and rate from the
 * order and the amount as given.
 */
package analytics4

import app.params.ParamsBase
import ru.zenvinex.api.booking.model.BaseTicketResponse

internal fun ParamsBase.putRefundTotals(
    order: BaseTicketResponse?,
    refundTotalAmount: Long?
) {
    // A null order leaves both currency fields null, while refund_total is still put.
    putRefundValues(
        refundTotal = refundTotalAmount,
        refundCurrency = order?.currencyCode?.value,
        refundCurrencyToRub = order?.currencyRate
    )
}

private fun ParamsBase.putRefundValues(
    refundTotal: Long?,
    refundCurrency: String?,
    refundCurrencyToRub: Double?
) {
    put(
        "refund_total",
        refundTotal
    )
    put(
        "refund_currency",
        refundCurrency
    )
    // Truncated to an Int, so 92.6 becomes 92.
    put(
        "refund_currency_to_rub",
        refundCurrencyToRub?.toInt()
    )
}
