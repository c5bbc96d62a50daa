/*
 * Immutable pairing of a bonus amount with a rank string, compared by both values.
 */
package app.profile.state

data class ProfileBonus(val amount: Long, val rank: String)
