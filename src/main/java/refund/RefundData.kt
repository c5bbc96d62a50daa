/*
 * Bundles the availability results for refund, exchange, void and other options with the existing
 * ticket records. The accessors only read through to the nested availability objects.
 */
package refund

data class RefundData(
    val refundAvailability: RefundAvailability,
    val exchangeAvailability: ExchangeAvailability,
    val voidAvailability: VoidAvailability,
    val otherOptionsAvailability: OtherOptionsAvailability,
    val ticketsData: List<RefundTicketInfo>,
) {
    /**
     * The generated equals compares the nested availability objects by reference, because their
     * classes are not data classes.
     */
    val isAutoRefundAvailable: Boolean
        get() = refundAvailability.isAutoRefundAvailable

    fun isRefundAvailable(): Boolean = refundAvailability.isAvailable

    fun isExchangeAvailable(): Boolean = exchangeAvailability.isAvailable
}
