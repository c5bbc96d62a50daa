/*
 * Derives two refund-state flags from response strings; the first also needs the success flag, the
 * second ignores it, and the two cannot both hold.
 */
package refund.mapper

import refund.RefundState
import ru.zenvinex.refund.data.network.model.AutoRefundJsonResponse

object AutoRefundResponseMapper {
    fun mapRefund(response: AutoRefundJsonResponse): RefundState {
        return RefundState(
            response.isSuccess && response.refund == "success" && response.ticket == "not_created",
            response.refund == "fail" && response.ticket == "success"
        )
    }
}
