/*
 * Implements the repository on top of the Retrofit SocialNetworkService. Each method builds a
 * request body, turns a relative endpoint path into a URL through BaseUrlProvider and posts it.
 * The two link requests and the credentials request also carry language and locale code from the
 * locale supplier, plus the environment URL. The link requests add the region as well. Responses
 * that carry data pass through checkResponse before their payload is mapped out. Unlink checks
 * only the status and discards the body, so callers get plain completion.
 */
package socialnetwork

import app.locale.LocaleSettingSupplier
import app.response.DataResponse
import hosts.BaseUrlProvider
import environment.AppEnvironmentRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.accountlinks.data.network.model.AccountLinksCredentialsRequest
import ru.zenvinex.accountlinks.data.network.model.LinkSocialNetworkAuthorizedRequest
import ru.zenvinex.accountlinks.data.network.model.LinkSocialNetworkRequest
import ru.zenvinex.accountlinks.data.network.model.PlatformCredentialsJson
import ru.zenvinex.accountlinks.data.network.model.UnlinkSocialNetworkRequest
import ru.zenvinex.accountlinks.data.network.model.social.SocialNetworkAuthorizeRequest
import ru.zenvinex.api.remote.models.BaseRequestWithAuth
import ru.zenvinex.api_impl.tools.checkResponseData
import ru.zenvinex.api_impl.tools.checkResponseStatus
import ru.zenvinex.core.main.model.SocialNetworkAuthorization
import ru.zenvinex.core.main.model.SocialNetworkProfile
import socialnetwork.SocialNetworkService.Companion.SOCIAL_NETWORK_AUTHORIZE_PATH
import socialnetwork.SocialNetworkService.Companion.SOCIAL_NETWORK_LINK_SOCIAL_NETWORK_PATH
import socialnetwork.SocialNetworkService.Companion.SOCIAL_NETWORK_LIST_AUTHORIZED_PATH
import socialnetwork.SocialNetworkService.Companion.SOCIAL_NETWORK_LIST_PATH
import socialnetwork.SocialNetworkService.Companion.SOCIAL_NETWORK_SPECIFY_EMAIL_PATH
import socialnetwork.SocialNetworkService.Companion.SOCIAL_NETWORK_UNLINK_SOCIAL_NETWORK_PATH

class SocialNetworkRepositoryImpl(
    private val networkService: SocialNetworkService,
    private val baseUrlProvider: BaseUrlProvider,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val appEnvironmentRepository: AppEnvironmentRepository
) : SocialNetworkRepository {

    override fun linkSocialNetwork(
        clientName: String,
        socialNetworkId: String,
        accessToken: String,
        payload: Any?,
        email: String,
        password: String,
        redirectUri: String?
    ): Single<SocialNetworkAuthorization> {
        // The request is built when the method is called, not on subscription, so locale and
        // environment values are read at call time. clientName goes out as clientToken and the
        // environment URL as taxationRegion.
        val request = LinkSocialNetworkRequest(
            clientToken = clientName,
            language = getLanguage(),
            locale = getLocaleCode(),
            region = getRegion(),
            taxationRegion = appEnvironmentRepository.environment.url,
            socialNetworkId = socialNetworkId,
            accessToken = accessToken,
            tokenObject = payload,
            email = email,
            password = password,
            redirectUrl = redirectUri
        )

        // Both link methods post to the same link path; only the request body type differs. The
        // map relies on checkResponse having already failed responses without data.
        return networkService
            .linkSocialNetwork(baseUrlProvider.provideUrl(SOCIAL_NETWORK_LINK_SOCIAL_NETWORK_PATH), request)
            .checkResponse()
            .map { it.data }
    }

    override fun linkAuthorizedSocialNetwork(
        clientName: String,
        socialNetworkId: String,
        accessToken: String?,
        payload: Any?,
        authToken: String,
        redirectUri: String?
    ): Single<SocialNetworkAuthorization> {
        // Carries the same locale, region and environment fields as linkSocialNetwork, but
        // authToken replaces email and password. Region may be null.
        val request = LinkSocialNetworkAuthorizedRequest(
            clientToken = clientName,
            socialNetworkId = socialNetworkId,
            accessToken = accessToken,
            tokenObject = payload,
            authToken = authToken,
            language = getLanguage(),
            locale = getLocaleCode(),
            region = getRegion(),
            taxationRegion = appEnvironmentRepository.environment.url,
            redirectUrl = redirectUri
        )

        return networkService
            .linkSocialNetworkAuthorized(baseUrlProvider.provideUrl(SOCIAL_NETWORK_LINK_SOCIAL_NETWORK_PATH), request)
            .checkResponse()
            .map { it.data }
    }

    override fun specifyEmail(
        request: SocialNetworkAuthorizeRequest
    ): Single<SocialNetworkAuthorization> {
        // The caller builds the request itself, so no locale or environment fields are added here.
        return networkService
            .specifyEmail(baseUrlProvider.provideUrl(SOCIAL_NETWORK_SPECIFY_EMAIL_PATH), request)
            .checkResponse()
            .map { it.data }
    }

    override fun authorizeSocialNetwork(
        request: SocialNetworkAuthorizeRequest
    ): Single<SocialNetworkAuthorization> {
        // Shares its request type with specifyEmail but posts to the authorize path.
        return networkService
            .authorize(baseUrlProvider.provideUrl(SOCIAL_NETWORK_AUTHORIZE_PATH), request)
            .checkResponse()
            .map { it.data }
    }

    override fun listPlatformCredentials(
        clientName: String
    ): Single<List<PlatformCredentialsJson>> {
        // Arguments are positional and must match the constructor order of
        // AccountLinksCredentialsRequest. Unlike the link requests, no region is passed.
        val request = AccountLinksCredentialsRequest(
            clientName, getLanguage(), getLocaleCode(), appEnvironmentRepository.environment.url
        )

        // The non-null assertion on data depends on checkResponse running first. The result is the
        // socialNetworks list from the credentials response.
        return networkService
            .fetchAccountLinkCredentials(baseUrlProvider.provideUrl(SOCIAL_NETWORK_LIST_PATH), request)
            .checkResponse()
            .map { it.data!!.socialNetworks }
    }

    override fun listSocialNetworkProfiles(authToken: String): Single<List<SocialNetworkProfile>> {
        // The auth token is the only body content; no locale or environment fields are sent for
        // this list.
        return networkService
            .fetchAuthorizedSocialNetworks(baseUrlProvider.provideUrl(SOCIAL_NETWORK_LIST_AUTHORIZED_PATH), BaseRequestWithAuth(authToken))
            .checkResponse()
            .map { it.data!!.socialNetworks }
    }

    override fun unlinkSocialNetwork(authToken: String, socialNetworkId: String): Completable {
        // ApiResponse has no data payload, so only the status is checked. ignoreElement then turns
        // a successful response into completion.
        return networkService
            .unlinkSocialNetwork(
                baseUrlProvider.provideUrl(SOCIAL_NETWORK_UNLINK_SOCIAL_NETWORK_PATH),
                UnlinkSocialNetworkRequest(authToken = authToken, socialNetworkId = socialNetworkId)
            )
            .doOnSuccess { checkResponseStatus(it) }
            .ignoreElement()
    }

    /**
     * Each helper invokes the locale supplier separately, so building one request calls it up to
     * three times.
     */
    private fun getLanguage() = getLocalizationStateUseCase().language
    private fun getRegion(): String? = getLocalizationStateUseCase().region
    private fun getLocaleCode() = getLocalizationStateUseCase().locale.code

    // Fails the stream when the response carries an error status or no data.
    private fun <T : DataResponse<*>> Single<T>.checkResponse(): Single<T> =
        doOnSuccess {
            // Status is checked before data, so a response that fails both is reported by the
            // status check.
            checkResponseStatus(it)
            checkResponseData(it)
        }

}
