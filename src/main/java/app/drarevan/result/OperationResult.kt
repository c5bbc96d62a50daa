/*
 * Sealed, serializable family of outcomes whose status is null unless an implementation overrides
 * it.
 */
package app.drarevan.result

import java.io.Serializable
import refund.RefundCategory

sealed interface OperationResult : Serializable {
    val status: RefundCategory? get() = null
}
