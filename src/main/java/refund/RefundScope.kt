/*
 * Says whether a refund covers everything or only part.
 */
package refund

enum class RefundScope {
    ALL,
    PARTIALLY,
}
