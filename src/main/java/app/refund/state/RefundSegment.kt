/*
 * Holds one segment's direction and date as plain strings.
 */
package app.refund.state

data class RefundSegment(
    val direction: String = "",
    val date: String = "",
)
