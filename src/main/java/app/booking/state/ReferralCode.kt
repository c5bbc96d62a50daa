/*
 * Inline value class wrapping a referral code string, keeping it distinct from plain strings.
 */
package app.booking.state

@JvmInline
value class ReferralCode(val value: String)
