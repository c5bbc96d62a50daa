package ru.zenvinex.paymentdetails.step1.ui.view.model

/**
 * The bonus rows of the step 1 payment details: the bonuses of the welcome offer, of the tickets
 * and of the additional services in whole bonuses, the bonuses spent on the payment, and whether
 * each row and the "how to get bonuses" link show.
 */
data class PriceSummaryUi(
    val spentBonusesValue: Long,
    val showSpentBonusesValue: Boolean,
    val earnedBonusesValue: Long,
    val showEarnedBonusesValue: Boolean,
    val totalBonusesValue: Long,
    val bonusesUsedForPayment: Long,
    val showBonusesUsedForPayment: Boolean,
    val showTotalBonusesValue: Boolean,
    val showSpendingBonusAvailable: Boolean,
) {
    // The rows under the names the details view reads.
    val welcomeCount: Long get() = spentBonusesValue
    val hasWelcomeBonus: Boolean get() = showSpentBonusesValue
    val ticketCount: Long get() = earnedBonusesValue
    val hasTicketBonus: Boolean get() = showEarnedBonusesValue
    val onlineCount: Long get() = totalBonusesValue
    val hasOnlineBonus: Boolean get() = showTotalBonusesValue
    val usedCount: Long get() = bonusesUsedForPayment
    val hasUsedBonus: Boolean get() = showBonusesUsedForPayment
    val hasBonuses: Boolean get() = showSpendingBonusAvailable
}

/** The bonus rows under the name the step 1 details view gives them. */
typealias Step1PaymentDetailsBonusState = PriceSummaryUi
