/*
 * Wraps a single RefundRequest2 in a holder object.
 */
package refund.ui.base

import refund.RefundRequest2

class RequestHolder(
    val request: RefundRequest2,
)
