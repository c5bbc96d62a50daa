package ru.zenvinex.core.main.model

/**
 * The answer of a sign-in or link through a social network: signed in (authData holds the
 * account), or the server needs the user's e-mail, or the password of the account that already
 * has that e-mail.
 */
data class SocialNetworkAuthorization(
    val isAuthorized: Boolean = false,
    val isNeedEmail: Boolean = false,
    val isNeedAuth: Boolean = false,
    val authData: AuthData? = null,
) {
    data class AuthData(
        val accountId: String? = null,
        val email: String = "",
        val authToken: String? = null,
        val accessToken: String? = null,
        val isNewAccount: Boolean? = null,
    )
}
