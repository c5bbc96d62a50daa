/*
 * Maps each refund scope to its name: ALL to "full", PARTIALLY to "partial".
 */
package app.refund.presenter

import refund.RefundScope

/**
 * The when has no else branch, so adding a RefundScope value stops compilation here until it is
 * mapped.
 */
fun RefundScope.toRefundTypeName(): String = when (this) {
    RefundScope.ALL -> "full"
    RefundScope.PARTIALLY -> "partial"
}
