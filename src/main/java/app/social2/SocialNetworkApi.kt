/*
 * Declares the network calls for social-network accounts. It reads and unlinks linked profiles,
 * fetches platform credentials and social contacts, and logs in, signs up or links an account
 * through a social network or email. Each call returns an RxJava Single or Completable, so results
 * and errors reach the caller through those streams.
 */
package app.social2

import app.auth.AuthResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.SocialNetworkAuthorization
import ru.zenvinex.core.main.model.SocialNetworkEnum
import ru.zenvinex.core.main.model.SocialNetworkProfile
import ru.zenvinex.core.main.model.SocialPlatformCredential
import social.auth.SocialAuthParams

interface SocialNetworkApi {

    fun getSocialNetworkProfiles(authToken: String): Single<List<SocialNetworkProfile>>

    fun getSocialPlatformCredentials(): Single<List<SocialPlatformCredential>>

    /**
     * Completable reports only success or an error and carries no value.
     */
    fun unlinkProfile(authToken: String, socialNetworkId: String): Completable

    fun loginWithEmail(info: AuthResult, email: String): Single<SocialNetworkAuthorization>

    /**
     * Takes the network's access token together with email and password, plus an optional payload
     * and redirect URL.
     */
    fun loginWithSocialNetwork(
        socialNetwork: SocialNetworkEnum,
        accessToken: String,
        payload: Any?,
        email: String,
        password: String,
        redirectUrl: String?
    ): Single<SocialNetworkAuthorization>

    fun signUpWithSocialNetwork(info: AuthResult): Single<SocialNetworkAuthorization>

    fun linkSocialNetwork(info: AuthResult, authToken: String): Single<SocialNetworkAuthorization>

    fun getSocialContacts(): Single<List<SocialAuthParams>>
}
