/*
 * Picks a sign-in provider by the kind of social auth parameters and builds it with the shared
 * context.
 */
package login.credentials

import android.content.Context
import app.social.auth.FacebookLoginProvider
import app.auth.vk.VkAuthProvider
import auth.social3.GoogleSocialAuth
import social.auth.SocialAuthParams
import social.auth.SocialAuthParams.AppIdAuthParams
import social.auth.SocialAuthParams.BasicAuthParams
import social.auth.SocialAuthParams.RedirectAuthParams

class AuthenticatorFactory(private val context: Context) {

    fun createAuthenticator(credentials: SocialAuthParams): Authenticator<out AuthResult<out app.auth.AuthResult>> {
        // The when has no else branch, so it compiles only while these three cases cover every
        // SocialAuthParams subtype; a new subtype requires a new branch here.
        return when (credentials) {
            is AppIdAuthParams -> FacebookLoginProvider(context, credentials)
            is RedirectAuthParams -> GoogleSocialAuth(context, credentials)
            is BasicAuthParams -> VkAuthProvider(context, credentials)
        }
    }
}
