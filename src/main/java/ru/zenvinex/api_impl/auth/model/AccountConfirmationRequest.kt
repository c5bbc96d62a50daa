package ru.zenvinex.api_impl.auth.model

/**
 * account/confirm.json: the token from the confirmation e-mail's link.
 */
data class AccountConfirmationRequest(
    val confirmationToken: String,
)
