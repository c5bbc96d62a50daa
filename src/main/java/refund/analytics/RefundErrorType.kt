package refund.analytics

/**
 * Тип ошибки оформления возврата
 *
 * @property message перечисление для аналитики
 */
enum class RefundErrorType(
    val message: String
) {
    /**
     * Ошибка автовозврата с билетом
     */
    AUTO_REFUND_ERROR_WITH_TICKET("auto_refund_error_with_ticket"),

    /**
     * Истекло время на возврат
     */
    AUTO_REFUND_EXPIRE_ERROR("auto_refund_expire_error"),

    /**
     * Неопознанная ошибка
     */
    UNEXPECTED_ERROR("unexpected_error")
}
