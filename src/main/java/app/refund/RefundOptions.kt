/*
 * Holds three availability flags that all default to false; createDefault builds a new all-false
 * instance.
 */
package app.refund

class RefundOptions(
    val isRefundAvailable: Boolean = false,
    val isExchangeAvailable: Boolean = false,
    val otherOptionsAvailable: Boolean = false,
) {
    companion object {
        fun createDefault() = RefundOptions()
    }
}
