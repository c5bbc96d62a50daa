/*
 * Holds the sign-in setup for a social platform. Each variant carries its platform name and app
 * id, and only the redirect variant adds a redirect URI.
 */
package social.auth

sealed interface SocialAuthParams {
    val platform: String

    class RedirectAuthParams(
        override val platform: String,
        val appId: String,
        val redirectUri: String,
    ) : SocialAuthParams

    class AppIdAuthParams(
        override val platform: String,
        val appId: String,
    ) : SocialAuthParams

    class BasicAuthParams(
        override val platform: String,
        val appId: String,
    ) : SocialAuthParams
}
