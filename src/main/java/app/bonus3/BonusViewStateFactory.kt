/*
 * Builds view states for bonus card positions by copying values from a Bonus into shared mutable
 * fields and then reading those fields into a BonusViewState. createViewState runs
 * updateBonusState first, and the fields carry results from one call to the next. With a null
 * bonus nothing is updated, so the previous call's values are returned. Each position is compared
 * with the user's card position to choose the spent amount, and positions map to tier settings.
 */
package app.bonus3

import ru.zenvinex.api.remote.models.bonus.Bonus
import ru.zenvinex.api.remote.models.bonus.TypeSettingsItemJson

object BonusViewStateFactory {
    // Filled by updateBonusState and read back by createViewState
    private var referralBonusAmount = 0L
    private var spentAmount = 0L
    private var needSpent = false
    private var percentAmount = 0.0
    private var warningType = "without_warning"
    private var warningPayload: Any? = ""

    fun createViewState(
        position: Int,
        animate: Boolean,
        bonus: Bonus?,
        userCardPosition: Int,
        isRefferalsEnabled: Boolean,
    ): BonusViewState {
        val isUserCard = userCardPosition == position
        updateBonusState(position, bonus, userCardPosition)
        return BonusViewState(
            position = position,
            animate = animate,
            isUserCard = isUserCard,
            referralBonusAmount = referralBonusAmount.takeIf { isRefferalsEnabled }
                ?: 0L,
            spentAmount = spentAmount,
            isNeedSpent = needSpent,
            percentAmount = percentAmount,
            warningType = warningType,
            warningPayload = warningPayload,
        )
    }

    private fun updateBonusState(position: Int, bonus: Bonus?, userPosition: Int) {
        bonus?.let {
            referralBonusAmount = bonus.referralInviteBonusAmount
            if (position == userPosition) {
                spentAmount = bonus.totalBonusAmountSpent
                needSpent = false
            } else if (position < userPosition) {
                spentAmount = 0L
                needSpent = false
            }
            // Missing settings for the tier leave percentAmount at its earlier value, and for
            // higher positions they also leave spentAmount and needSpent at their earlier values.
            findTypeSettings(position, bonus)?.also { settings ->
                percentAmount = settings.humanPercent
                if (position > userPosition) {
                    spentAmount = settings.spendAmountThreshold
                    needSpent = true
                }
            }
            updateWarning(position, bonus, userPosition)
        }
    }

    private fun updateWarning(position: Int, bonus: Bonus, userPosition: Int) {
        // Branch order matters: when the user's card is position 0 and both cases apply, the
        // expiry warning wins over the shortfall warning.
        when {
            isExpiringSoon(bonus) && position == userPosition -> {
                warningType = "expired_bonuses"
                warningPayload = bonus.expiredAt
            }

            !bonus.isAbleToUse && position == 0 -> {
                // Example: a threshold of 500 and an amount of 200 give a payload of 300.
                val needAnyMore = bonus.useThresholdBonusAmount - bonus.amount
                warningType = "need_more_bonuses"
                warningPayload = needAnyMore
            }

            else -> {
                warningType = "without_warning"
                warningPayload = ""
            }
        }
    }

    private fun findTypeSettings(position: Int?, bonus: Bonus?): TypeSettingsItemJson? {
        if (bonus == null) return null
        // Position 1 maps to gold, 2 maps to platinum, and any other value, including 0 or null,
        // maps to regular.
        return when (position) {
            1 -> bonus.typeSettings["gold"]
            2 -> bonus.typeSettings["platinum"]
            else -> bonus.typeSettings["regular"]
        }
    }

    /**
     * The window is 2·30·24·60·60·1000 = 5,184,000,000 ms (60 days), computed in Long because of
     * the final 1000L. Dates already past also count as expiring, and a null date does not.
     */
    private fun isExpiringSoon(bonus: Bonus?): Boolean =
        bonus?.expiredAt?.let { it.time - System.currentTimeMillis() < 2 * 30 * 24 * 60 * 60 * 1000L } ?: false
}
