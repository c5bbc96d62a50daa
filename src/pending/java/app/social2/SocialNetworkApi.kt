package app.social2

import app.auth.AuthResult
import qg.b_2
import qg.v_2
import ru.zenvinex.core.main.model.SocialNetworkAuthorization
import ru.zenvinex.core.main.model.SocialNetworkEnum
import ru.zenvinex.core.main.model.SocialNetworkProfile
import ru.zenvinex.core.main.model.SocialPlatformCredential
import social.auth.SocialAuthParams

/**
 * Account-scoped calls take authToken; credentials and contacts are requested without one.
 */
interface SocialNetworkApi {

    fun getSocialNetworkProfiles(authToken: String): v_2<List<SocialNetworkProfile>>

    fun getSocialPlatformCredentials(): v_2<List<SocialPlatformCredential>>

    fun unlinkProfile(authToken: String, socialNetworkId: String): b_2

    fun loginWithEmail(info: AuthResult, email: String): v_2<SocialNetworkAuthorization>

    /**
     * payload and redirectUrl may be null, while email and password must always be passed.
     */
    fun loginWithSocialNetwork(
        socialNetwork: SocialNetworkEnum,
        accessToken: String,
        payload: Any?,
        email: String,
        password: String,
        redirectUrl: String?
    ): v_2<SocialNetworkAuthorization>

    fun signUpWithSocialNetwork(info: AuthResult): v_2<SocialNetworkAuthorization>

    /**
     * Unlike signUpWithSocialNetwork, this attaches the network to the account that authToken
     * identifies.
     */
    fun linkSocialNetwork(info: AuthResult, authToken: String): v_2<SocialNetworkAuthorization>

    fun getSocialContacts(): v_2<List<SocialAuthParams>>
}
