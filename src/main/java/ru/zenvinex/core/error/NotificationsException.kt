/*
 * Groups push-notification subscription failures under one base type so callers can catch them
 * together. Every subclass lets its message default to empty.
 */
package ru.zenvinex.core.error

open class NotificationsException(message: String) : Exception(message) {

	class UnsubscribeBookingPushesException(
		message: String = ""
	) : NotificationsException(message)

	class SubscribeBookingPushesException(
		message: String = ""
	) : NotificationsException(message)

	class UnsubscribeMarketingPushesException(
		message: String = ""
	) : NotificationsException(message)

	class SubscribeMarketingPushesException(
		message: String = ""
	) : NotificationsException(message)

	class NotificationsUnavailable(
		message: String = ""
	) : NotificationsException(message)
}
