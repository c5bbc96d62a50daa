/*
 * Maps each kind of social auth params to its network type: app-id params give FB, redirect params
 * give GOOGLE and basic params give VK.
 */
package app.social.auth2

import social.auth.SocialAuthParams
import social.auth.SocialNetwork as SocialNetworkType

internal class CredentialsPlatformTypeMapper : (SocialAuthParams) -> SocialNetworkType {

    override fun invoke(credentials: SocialAuthParams) = when (credentials) {
        is SocialAuthParams.AppIdAuthParams -> SocialNetworkType.FB
        is SocialAuthParams.RedirectAuthParams -> SocialNetworkType.GOOGLE
        is SocialAuthParams.BasicAuthParams -> SocialNetworkType.VK
    }
}
