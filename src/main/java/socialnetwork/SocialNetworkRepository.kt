/*
 * Declares the social network account operations: linking an account for a user with or without a
 * session, authorizing, submitting an email, listing available networks and linked profiles, and
 * unlinking. Each operation returns an RxJava Single or Completable, so the work runs only when a
 * caller subscribes. SocialNetworkRepositoryImpl in this package implements it.
 */
package socialnetwork

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.accountlinks.data.network.model.PlatformCredentialsJson
import ru.zenvinex.accountlinks.data.network.model.social.SocialNetworkAuthorizeRequest
import ru.zenvinex.core.main.model.SocialNetworkAuthorization
import ru.zenvinex.core.main.model.SocialNetworkProfile

interface SocialNetworkRepository {

    /**
     * Links for a user without a session, so the account email and password are sent with the
     * social network access token.
     */
    fun linkSocialNetwork(
        clientName: String,
        socialNetworkId: String,
        accessToken: String,
        payload: Any?,
        email: String,
        password: String,
        redirectUri: String?
    ): Single<SocialNetworkAuthorization>

    /**
     * Links for a user who already has a session, identified by authToken; accessToken may be null
     * here, unlike linkSocialNetwork.
     */
    fun linkAuthorizedSocialNetwork(
        clientName: String,
        socialNetworkId: String,
        accessToken: String?,
        payload: Any?,
        authToken: String,
        redirectUri: String?
    ): Single<SocialNetworkAuthorization>

    fun specifyEmail(
        request: SocialNetworkAuthorizeRequest
    ): Single<SocialNetworkAuthorization>

    fun authorizeSocialNetwork(request: SocialNetworkAuthorizeRequest): Single<SocialNetworkAuthorization>

    fun listPlatformCredentials(clientName: String): Single<List<PlatformCredentialsJson>>

    fun listSocialNetworkProfiles(authToken: String): Single<List<SocialNetworkProfile>>

    /**
     * Emits only completion or error, with no result value.
     */
    fun unlinkSocialNetwork(authToken: String, socialNetworkId: String): Completable
}
