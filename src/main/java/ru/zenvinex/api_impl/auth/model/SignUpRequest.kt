package ru.zenvinex.api_impl.auth.model

/**
 * v4/account/sign_up.json: the new account's credentials and the app's language, country and
 * currency.
 */
data class SignUpRequest(
    val email: String,
    val password: String,
    val lang: String,
    val country: String,
    val currency: String,
)
