package refund.analytics

/**
 * Специальный класс, содержащий необходимые для аналитики данные
 */
data class RefundAnalyticsUserParams(
    val accountId: String,
    val email: String,
    val source: String = RefundAnalyticsScreen.ORDER_DETAILS.analyticsName,
    val isExchange: Boolean = false,
    val isVoid: Boolean = false
)
