package app.notification.event

/**
 * An event that the app reports to the marketing platform for the current customer: the platform's
 * operation that takes it and the request body built for that customer.
 */
interface NotificationEvent {

    fun buildEventId(customerId: String): String

    fun buildPayload(customerId: String): Map<String, Any>
}
