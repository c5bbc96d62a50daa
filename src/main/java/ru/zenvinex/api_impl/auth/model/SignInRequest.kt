package ru.zenvinex.api_impl.auth.model

/**
 * account/sign_in.json: the credentials and the app's language, country and currency.
 */
data class SignInRequest(
    val email: String,
    val password: String,
    val lang: String,
    val country: String,
    val currency: String,
)
