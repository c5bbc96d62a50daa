package refund.ui.base

import domain.RefundRequest

/**
 * Holds one RefundRequest, fixed at construction and never replaced.
 */
class RefundRequestHolder(
    private val request: RefundRequest
) {
    fun getRequest() = request
}
