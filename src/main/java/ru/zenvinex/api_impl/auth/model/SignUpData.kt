package ru.zenvinex.api_impl.auth.model

/**
 * The reply to a sign-up: the new account's profile, of which the caller keeps the id.
 */
data class SignUpData(
    val profile: Profile,
) {
    data class Profile(
        val accountId: String,
    )
}
