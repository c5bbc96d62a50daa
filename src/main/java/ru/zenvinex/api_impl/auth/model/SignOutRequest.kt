package ru.zenvinex.api_impl.auth.model

/**
 * v4/account/sign_out.json: the token to end.
 */
data class SignOutRequest(
    val authToken: String,
)
