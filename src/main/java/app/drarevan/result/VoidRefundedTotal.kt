/*
 * Result holding a nullable voided refund total; its status keeps the default null.
 */
package app.drarevan.result

class VoidRefundedTotal(
    val voidRefundedTotal: Long?,
) : OperationResult
