/*
 * Enumerates three subscription channels, each with a fixed string code. The enum is Serializable.
 */
package app.subscription4

import java.io.Serializable

enum class SubscriptionChannel(val code: String) : Serializable {
    MARKETING_PUSH("marketing_push"),
    MARKENTING_EMAIL("marketing_email"),
    PRICE_SUBS("price_subscription");
}
