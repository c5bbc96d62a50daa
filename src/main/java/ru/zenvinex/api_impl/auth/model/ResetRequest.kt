package ru.zenvinex.api_impl.auth.model

/**
 * password/reset.json: the e-mail to send the reset link to.
 */
data class ResetRequest(
    val email: String,
)
