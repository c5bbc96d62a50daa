/*
 * Gives a redirect URL string its own type; @JvmInline avoids a wrapper object where the type is
 * not nullable or generic.
 */
package payment2

@JvmInline
value class PaymentRedirectUrl(val value: String)
