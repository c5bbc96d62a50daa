package ru.zenvinex.api_impl.account.model.card

import cards.BankCardEntity

/**
 * account/cards/add.json: the card to save in the account.
 */
data class BankCardAddRequest(
    val authToken: String,
    val cardData: BankCardEntity,
)
