package ru.zenvinex.api.remote.models.bonus

import ru.zenvinex.core.main.utils.AmountConverter
import java.util.Date

/**
 * The signed-in user's bonus account (v4/account/bonus/get.json): balance, level (accountType:
 * regular, gold, platinum), the terms of each level and of each way to earn.
 */
data class Bonus(
    val amount: Long = 0,
    val bonusAmountWaiting: Long? = null,
    val cardNumber: Long? = null,
    val accountType: String? = null,
    val totalBonusAmountSpent: Long = 0,
    val expiredAt: Date? = null,
    val isAbleToUse: Boolean = false,
    val useThresholdBonusAmount: Long = 0,
    val typeSettings: Map<String, TypeSettingsItemJson> = emptyMap(),
    val percent: Double = 0.0,
    val crossaleMultiplier: Int = 1,
    val referralInviteBonusAmount: Long = 0,
    val appInstallBonusAmount: Long = 0,
    val isAppInstallGained: Boolean = false,
    val fullProfileBonusAmount: Long = 0,
    val isFullProfile: Boolean = false,
    val firstBuyBonusAmount: Long = 0,
    val isFirstBuy: Boolean = false,
    /** The part of an order that is paid in money whatever the bonuses. */
    val minRealAmount: Long = 0,
    /** The fewest bonuses that one order spends, if it spends any. */
    val minBonusAmountPerOrder: Long = 0,
) {
    /** The order's price that the spending limits are worked out for; the payment step sets it. */
    @Transient
    var orderPriceAmount: Long = 0

    /**
     * The most bonuses the order can take: the balance, at most the order price less the part
     * paid in money, or less the promo code's minimum order amount when that is larger.
     */
    fun getMaxToSpend(minOrderAmount: Long = 0): Long =
        minOf(amount, orderPriceAmount - maxOf(minRealAmount, minOrderAmount)).coerceAtLeast(0)

    fun getMinToSpend(): Long = minBonusAmountPerOrder
}

fun Bonus.stripCents(): Bonus = copy(
    amount = AmountConverter.convert(amount),
    bonusAmountWaiting = bonusAmountWaiting?.let(AmountConverter::convert),
    totalBonusAmountSpent = AmountConverter.convert(totalBonusAmountSpent),
    useThresholdBonusAmount = AmountConverter.convert(useThresholdBonusAmount),
    typeSettings = typeSettings.mapValues { (_, it) -> it.copy(spendAmountThreshold = AmountConverter.convert(it.spendAmountThreshold)) },
    referralInviteBonusAmount = AmountConverter.convert(referralInviteBonusAmount),
    appInstallBonusAmount = AmountConverter.convert(appInstallBonusAmount),
    fullProfileBonusAmount = AmountConverter.convert(fullProfileBonusAmount),
    firstBuyBonusAmount = AmountConverter.convert(firstBuyBonusAmount),
    minRealAmount = AmountConverter.convert(minRealAmount),
    minBonusAmountPerOrder = AmountConverter.convert(minBonusAmountPerOrder),
)
