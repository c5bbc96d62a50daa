package ru.zenvinex.api_impl.auth.model

/**
 * The reply to a password change or reset: the token that replaces the old one.
 */
data class PasswordUpdateData(
    val authToken: String,
)
