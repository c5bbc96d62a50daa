package ru.zenvinex.api_impl.account.model.card

/**
 * account/cards/delete.json: the id of the saved card to remove.
 */
data class BankCardDeleteRequest(
    val authToken: String,
    val cardToken: String,
)
