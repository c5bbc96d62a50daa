package ru.zenvinex.api.account.model.auth

/**
 * The account that sign-in and e-mail confirmation return: its id, the login e-mail and the token
 * that later account calls carry.
 */
data class AccountData(
    val accountId: String? = null,
    val email: String = "",
    val authToken: String? = null,
)
