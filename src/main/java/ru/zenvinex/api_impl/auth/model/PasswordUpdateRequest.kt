package ru.zenvinex.api_impl.auth.model

/**
 * password/update.json: the signed-in user's token, current and new password.
 */
data class PasswordUpdateRequest(
    val authToken: String,
    val password: String,
    val newPassword: String,
)
