package ru.zenvinex.api_impl.auth.model

/**
 * password/set.json: the token from the reset e-mail's link and the new password.
 */
data class NewPasswordRequest(
    val passwordResetToken: String,
    val newPassword: String,
)
