/*
 * Immutable value holding a card's activity flag, state code, balance, and optional waiting amount
 * and number.
 */
package app.bonus3

data class BonusCard(
    val isActive: Boolean,
    val state: Int,
    val amount: Long,
    val amountWaiting: Long?,
    val number: Long?,
)
