/*
 * Carries the spent bonus amount, earning percentages and welcome bonus amount.
 */
package pricing

internal class BonusModel(
    val usedAmount: Long,
    val ticketPercent: Float,
    val additionsPercent: Float,
    val welcomeBonusAmount: Long
)
