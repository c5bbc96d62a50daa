/*
 * Retrofit interface in which every call is a POST to a URL passed at call time through @Url, with
 * the request object as the body. Each call returns a Single of a wrapped response. The companion
 * constants are relative paths, which SocialNetworkRepositoryImpl resolves with BaseUrlProvider
 * before calling. Every method but unlink returns a DataResponse with a typed payload; unlink
 * returns a bare ApiResponse.
 */
package socialnetwork

import app.response.ApiResponse
import app.response.DataResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.accountlinks.data.network.model.AccountLinkCredentialsResponse
import ru.zenvinex.accountlinks.data.network.model.AccountLinksCredentialsRequest
import ru.zenvinex.accountlinks.data.network.model.AccountSocialNetworksData
import ru.zenvinex.accountlinks.data.network.model.LinkSocialNetworkAuthorizedRequest
import ru.zenvinex.accountlinks.data.network.model.LinkSocialNetworkRequest
import ru.zenvinex.accountlinks.data.network.model.UnlinkSocialNetworkRequest
import ru.zenvinex.accountlinks.data.network.model.social.SocialNetworkAuthorizeRequest
import ru.zenvinex.api.remote.models.BaseRequestWithAuth
import ru.zenvinex.core.main.model.SocialNetworkAuthorization

interface SocialNetworkService {

    @POST
    fun linkSocialNetwork(
        @Url url: String,
        @Body request: LinkSocialNetworkRequest
    ): Single<DataResponse<SocialNetworkAuthorization>>

    /**
     * The repository sends this to the same link path as linkSocialNetwork; only the body type
     * differs.
     */
    @POST
    fun linkSocialNetworkAuthorized(
        @Url url: String,
        @Body request: LinkSocialNetworkAuthorizedRequest
    ): Single<DataResponse<SocialNetworkAuthorization>>

    @POST
    fun fetchAccountLinkCredentials(
        @Url url: String,
        @Body request: AccountLinksCredentialsRequest
    ): Single<DataResponse<AccountLinkCredentialsResponse>>

    @POST
    fun authorize(
        @Url url: String,
        @Body request: SocialNetworkAuthorizeRequest
    ): Single<DataResponse<SocialNetworkAuthorization>>

    /**
     * Takes the same request type as authorize, but the repository posts it to the specify email
     * path.
     */
    @POST
    fun specifyEmail(
        @Url url: String,
        @Body request: SocialNetworkAuthorizeRequest
    ): Single<DataResponse<SocialNetworkAuthorization>>

    /**
     * Returns the profiles already linked to the account identified by the auth token in the body.
     */
    @POST
    fun fetchAuthorizedSocialNetworks(
        @Url url: String,
        @Body request: BaseRequestWithAuth
    ): Single<DataResponse<AccountSocialNetworksData>>

    /**
     * Returns ApiResponse rather than DataResponse, so there is no payload to check or map.
     */
    @POST
    fun unlinkSocialNetwork(
        @Url url: String,
        @Body request: UnlinkSocialNetworkRequest
    ): Single<ApiResponse>


    companion object {
        const val SOCIAL_NETWORK_AUTHORIZE_PATH = "social_network/authorize.json"
        const val SOCIAL_NETWORK_LINK_SOCIAL_NETWORK_PATH = "social_network/link.json"
        // Unlike the other paths, this one sits under account rather than social_network.
        const val SOCIAL_NETWORK_LIST_AUTHORIZED_PATH = "account/social_networks/get.json"
        const val SOCIAL_NETWORK_LIST_PATH = "social_network/list.json"
        const val SOCIAL_NETWORK_SPECIFY_EMAIL_PATH = "social_network/specify_email.json"
        const val SOCIAL_NETWORK_UNLINK_SOCIAL_NETWORK_PATH = "social_network/unlink.json"
    }
}
