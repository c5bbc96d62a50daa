/*
 * Sealed status type with four data subclasses that each carry one Boolean; equality compares both
 * subclass and value, so Pending(true) is not equal to Stored(true).
 */
package price.subscription

sealed class SubscriptionStatus(open val value: Boolean) {
    data class Pending(override val value: Boolean) : SubscriptionStatus(value)
    data class Stored(override val value: Boolean) : SubscriptionStatus(value)
    data class Received(override val value: Boolean) : SubscriptionStatus(value)
    data class Requested(override val value: Boolean) : SubscriptionStatus(value)
}
