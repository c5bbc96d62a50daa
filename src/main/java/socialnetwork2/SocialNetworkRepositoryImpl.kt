/*
 * Implements SocialNetworkApi by forwarding calls to a SocialNetworkRepository data source and
 * adding the client platform name where a request needs it. The email and sign-up calls build a
 * request body through SocialAuthorizeRequestFactory using the current locale setting, while the
 * linking calls pass their fields directly. Both credential lookups first check the current app
 * config. When social auth is disabled they return an empty list without touching the data source;
 * otherwise they map results with one of two mappers on the IO scheduler.
 */
package socialnetwork2

import app.auth.AuthResult
import app.config5.AppConfigRepo
import app.locale.LocaleSettingSupplier
import app.social.auth2.JsonCredentialsMapper
import app.social.auth2.SocialAuthorizeRequestFactory
import app.social.auth2.SocialPlatformCredentialMapper
import app.social2.SocialNetworkApi
import environment.AppEnvironmentRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.SocialNetworkAuthorization
import ru.zenvinex.core.main.model.SocialNetworkEnum
import ru.zenvinex.core.main.model.SocialNetworkProfile
import ru.zenvinex.core.main.model.SocialPlatformCredential
import social.auth.SocialAuthParams
import socialnetwork.SocialNetworkRepository
import io.reactivex.rxjava3.schedulers.Schedulers

internal class SocialNetworkRepositoryImpl(
    private val dataSource: SocialNetworkRepository,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val socialNetworkAuthRequestMapper: SocialAuthorizeRequestFactory,
    private val appConfigurationRepo: AppConfigRepo,
    environment: AppEnvironmentRepository,
    private val platformSocialCredentialsMapper: SocialPlatformCredentialMapper,
    private val platformCredentialsMapper: JsonCredentialsMapper,

    ) : SocialNetworkApi {

    /**
     * Fixed at construction: a debug environment sends "android_debug" and anything else sends
     * "android", so later environment changes are not picked up.
     */
    private val platform =
        if (environment.isDebug()) "android_debug" else "android"

    override fun getSocialNetworkProfiles(authToken: String): Single<List<SocialNetworkProfile>> {
        return dataSource.listSocialNetworkProfiles(authToken)
    }

    override fun unlinkProfile(authToken: String, socialNetworkId: String): Completable {
        return dataSource.unlinkSocialNetwork(authToken, socialNetworkId)
    }

    override fun loginWithEmail(
        info: AuthResult,
        email: String
    ): Single<SocialNetworkAuthorization> {
        // The locale setting is read on each call, so the body reflects the setting at call time,
        // not at subscription time.
        val requestBody = socialNetworkAuthRequestMapper.createAuthorizeRequestWithEmail(
            platform,
            info,
            getLocalizationStateUseCase.invoke(),
            email,
        )
        return dataSource.specifyEmail(requestBody)
    }

    override fun getSocialPlatformCredentials(): Single<List<SocialPlatformCredential>> =
        run {
            // The config is read when the method is called, not when the Single is subscribed, so
            // a config change between the two is not seen.
            val config = appConfigurationRepo.currentConfig
            return if (config.isSocialAuthEnabled()) {
                // Any error from the data source becomes an empty list before mapping, so the
                // lookup itself never reaches subscribers as an error.
                dataSource.listPlatformCredentials(platform)
                    .onErrorReturn { emptyList() }
                    .map { it.map(platformSocialCredentialsMapper::invoke) }
                    .subscribeOn(Schedulers.io())
            } else {
                Single.just(emptyList())
            }
        }

    override fun loginWithSocialNetwork(
        socialNetwork: SocialNetworkEnum,
        accessToken: String,
        payload: Any?,
        email: String,
        password: String,
        redirectUrl: String?
    ): Single<SocialNetworkAuthorization> {
        // socialNetwork is reduced to its id, while email, password and redirectUrl pass through
        // unchanged.
        return dataSource.linkSocialNetwork(
            platform,
            socialNetwork.id,
            accessToken,
            payload,
            email,
            password,
            redirectUrl,
        )
    }

    override fun signUpWithSocialNetwork(
        info: AuthResult
    ): Single<SocialNetworkAuthorization> {
        val requestBody = socialNetworkAuthRequestMapper.createAuthorizeRequest(
            platform,
            info,
            getLocalizationStateUseCase.invoke(),
        )
        return dataSource.authorizeSocialNetwork(requestBody)
    }

    override fun linkSocialNetwork(
        info: AuthResult,
        authToken: String
    ): Single<SocialNetworkAuthorization> {
        var redirectUrl: String? = null
        // Each AuthResult subtype selects the network and the token: UserSession gives VK and
        // AccessToken gives FB. Any other subtype throws IllegalStateException right here, before
        // a Single exists.
        val (token, network) = when (info) {
            is AuthResult.UserSession -> info.accessToken to SocialNetworkEnum.VK

            is AuthResult.AccessToken -> info.accessToken to SocialNetworkEnum.FB
            // Google sign-in sends no access token, only the redirect URL
            is AuthResult.AuthCode -> {
                redirectUrl = info.redirectUrl
                null to SocialNetworkEnum.GOOGLE
            }

            else -> error("None of supported social networks' request types matches socialNetworkAuthInfo type (${info::class.java})")
        }
        // redirectUrl is non-null only for AuthCode, and the whole AuthResult goes along as the
        // payload.
        return dataSource.linkAuthorizedSocialNetwork(
            clientName = platform,
            socialNetworkId = network.id,
            accessToken = token,
            payload = info,
            authToken = authToken,
            redirectUri = redirectUrl,
        )
    }

    override fun getSocialContacts(): Single<List<SocialAuthParams>> =
        run {
            val config = appConfigurationRepo.currentConfig
            return if (config.isSocialAuthEnabled()) {
                // Unlike getSocialPlatformCredentials, there is no onErrorReturn here, so a
                // failing lookup reaches subscribers as an error. Results are mapped with
                // JsonCredentialsMapper instead.
                dataSource.listPlatformCredentials(platform)
                    .map { it.map(platformCredentialsMapper::invoke) }
                    .subscribeOn(Schedulers.io())
            } else {
                Single.just(emptyList())
            }
        }
}
