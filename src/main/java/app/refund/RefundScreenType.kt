/*
 * Lists seven screen kinds; RefundScreenState reads availability flags only for REFUND and
 * EXCHANGE.
 */
package app.refund

enum class RefundScreenType {
    REFUND,
    EXCHANGE,
    AUTO_REFUND_CALCULATE,
    AUTO_REFUND_LOADING,
    REFUND_TICKETS_COUNT,
    EXCHANGE_TICKETS_COUNT,
    RZD_REFUND;
}
