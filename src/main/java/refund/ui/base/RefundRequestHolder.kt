package refund.ui.base

import ru.zenvinex.refund.data.network.model.RefundRequest

/**
 * Holds one RefundRequest, fixed at construction and never replaced.
 */
class RefundRequestHolder(
    private val request: RefundRequest
) {
    fun getRequest() = request
}
