/*
 * Immutable snapshot of one bonus card position's display values, including a warning type and its
 * payload, built by BonusViewStateFactory.
 */
package app.bonus3

data class BonusViewState(
    val position: Int,
    val animate: Boolean,
    val isUserCard: Boolean,
    val referralBonusAmount: Long,
    val spentAmount: Long,
    val isNeedSpent: Boolean,
    val percentAmount: Double,
    val warningType: String,
    val warningPayload: Any?,
)
