package ru.zenvinex.api.remote.models.bonus

import ru.zenvinex.core.main.utils.AmountConverter

/**
 * The bonus programme's terms for everyone, signed in or not (v4/account/bonus/get_variables.json).
 */
data class VariablesJson(
    val firstBuyBonusAmount: Long = 0,
    val referralInviteBonusAmount: Long = 0,
    val crossaleMultiplier: Int = 1,
    val bonusForTicket: Float? = null,
)

fun VariablesJson.stripCents(): VariablesJson = copy(
    firstBuyBonusAmount = AmountConverter.convert(firstBuyBonusAmount),
    referralInviteBonusAmount = AmountConverter.convert(referralInviteBonusAmount),
)
