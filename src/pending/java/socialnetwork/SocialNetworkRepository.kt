package socialnetwork

import qg.b_2
import qg.v_2
import ru.zenvinex.accountlinks.data.network.model.PlatformCredentialsJson
import ru.zenvinex.accountlinks.data.network.model.social.SocialNetworkAuthorizeRequest
import ru.zenvinex.core.main.model.SocialNetworkAuthorization
import ru.zenvinex.core.main.model.SocialNetworkProfile

interface SocialNetworkRepository {

    /**
     * Links using an email and password. Here accessToken is required, not nullable.
     */
    fun linkSocialNetwork(
        clientName: String,
        socialNetworkId: String,
        accessToken: String,
        payload: Any?,
        email: String,
        password: String,
        redirectUri: String?
    ): v_2<SocialNetworkAuthorization>

    /**
     * Links for a user already identified by authToken. Here accessToken may be null.
     */
    fun linkAuthorizedSocialNetwork(
        clientName: String,
        socialNetworkId: String,
        accessToken: String?,
        payload: Any?,
        authToken: String,
        redirectUri: String?
    ): v_2<SocialNetworkAuthorization>

    fun specifyEmail(
        request: SocialNetworkAuthorizeRequest
    ): v_2<SocialNetworkAuthorization>

    fun authorizeSocialNetwork(request: SocialNetworkAuthorizeRequest): v_2<SocialNetworkAuthorization>

    /**
     * Needs only the client name, no auth token.
     */
    fun listPlatformCredentials(clientName: String): v_2<List<PlatformCredentialsJson>>

    fun listSocialNetworkProfiles(authToken: String): v_2<List<SocialNetworkProfile>>

    fun unlinkSocialNetwork(authToken: String, socialNetworkId: String): b_2
}
