package accountlinks

import account.social.SocialAuthorizationMapper
import app.social2.SocialNetworkApi

/**
 * The account-links feature: sign-in and linking through social networks, for the sign-in
 * screens and the settings' linked networks.
 */
interface AccountLinksComponent {

    fun socialNetworkApi(): SocialNetworkApi

    /**
     * Builds one authorizer per social network that the server offers, for the account's linked
     * profiles.
     */
    fun getAuthorizerLoader(): SocialAuthorizationMapper
}
