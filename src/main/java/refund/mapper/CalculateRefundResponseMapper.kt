/*
 * Copies the refund amount and compelled flag from a calculation response and adds whether its
 * ticket value is "success".
 */
package refund.mapper

import refund.CancelResult
import ru.zenvinex.refund.data.network.model.CalculateRefundJsonResponse

object CalculateRefundResponseMapper {
    fun mapCalculation(response: CalculateRefundJsonResponse): CancelResult {
        return CancelResult(
            response.refundedTotalAmount,
            response.isCompelled,
            response.ticket == "success"
        )
    }
}
