package ru.zenvinex.api.account.model.account_get

/**
 * One order of the account's order list: the token that loads its booking, its number and status.
 */
data class OrderJson(
    val token: String? = null,
    val orderNumber: String? = null,
    val status: String = "",
    val isCompleted: Boolean = false,
)
