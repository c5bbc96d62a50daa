/*
 * Keeps one refund request and returns that same instance from getRequest.
 */
package refund.ui.base

import refund.RefundRequest2 as RefundRequest

class RefundRequestHolder(
    private val request: RefundRequest
) {
    fun getRequest() = request
}
