/*
 * Maps a background refund response to success only when its flag is set and its status is
 * "success".
 */
package refund.mapper

import refund.OperationResult
import ru.zenvinex.refund.data.network.model.AutoRefundBackgroundJsonResponse

object AutoRefundBackgroundResponseMapper {
    fun mapBackground(response: AutoRefundBackgroundJsonResponse): OperationResult {
        return OperationResult(response.isSuccess && response.refundStatus == "success")
    }
}
