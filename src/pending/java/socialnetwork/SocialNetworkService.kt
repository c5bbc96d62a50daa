package socialnetwork

import app.response.ApiResponse
import app.response.DataResponse
import app.annotations.a_2
import app.annotations.o_2
import app.annotations.y_2
import qg.v_2
import ru.zenvinex.accountlinks.data.network.model.AccountLinkCredentialsResponse
import ru.zenvinex.accountlinks.data.network.model.AccountLinksCredentialsRequest
import ru.zenvinex.accountlinks.data.network.model.AccountSocialNetworksData
import ru.zenvinex.accountlinks.data.network.model.LinkSocialNetworkAuthorizedRequest
import ru.zenvinex.accountlinks.data.network.model.LinkSocialNetworkRequest
import ru.zenvinex.accountlinks.data.network.model.UnlinkSocialNetworkRequest
import ru.zenvinex.accountlinks.data.network.model.social.SocialNetworkAuthorizeRequest
import ru.zenvinex.api.remote.models.BaseRequestWithAuth
import ru.zenvinex.core.main.model.SocialNetworkAuthorization

/**
 * Every call takes a full URL rather than a path, so the caller must first resolve one of the
 * relative paths below against a base URL.
 */
interface SocialNetworkService {

    @o_2
    fun linkSocialNetwork(
        @y_2 url: String,
        @a_2 request: LinkSocialNetworkRequest
    ): v_2<DataResponse<SocialNetworkAuthorization>>

    /**
     * Uses the same path as linkSocialNetwork; only the request body type differs.
     */
    @o_2
    fun linkSocialNetworkAuthorized(
        @y_2 url: String,
        @a_2 request: LinkSocialNetworkAuthorizedRequest
    ): v_2<DataResponse<SocialNetworkAuthorization>>

    @o_2
    fun fetchAccountLinkCredentials(
        @y_2 url: String,
        @a_2 request: AccountLinksCredentialsRequest
    ): v_2<DataResponse<AccountLinkCredentialsResponse>>

    @o_2
    fun authorize(
        @y_2 url: String,
        @a_2 request: SocialNetworkAuthorizeRequest
    ): v_2<DataResponse<SocialNetworkAuthorization>>

    /**
     * Takes the same request type as authorize but is sent to the specify-email path.
     */
    @o_2
    fun specifyEmail(
        @y_2 url: String,
        @a_2 request: SocialNetworkAuthorizeRequest
    ): v_2<DataResponse<SocialNetworkAuthorization>>

    @o_2
    fun fetchAuthorizedSocialNetworks(
        @y_2 url: String,
        @a_2 request: BaseRequestWithAuth
    ): v_2<DataResponse<AccountSocialNetworksData>>

    /**
     * Unlike the other calls, the response is an ApiResponse rather than a DataResponse, so there
     * is no data payload to read.
     */
    @o_2
    fun unlinkSocialNetwork(
        @y_2 url: String,
        @a_2 request: UnlinkSocialNetworkRequest
    ): v_2<ApiResponse>


    /**
     * Relative paths with no leading slash. The link path serves both link calls.
     */
    companion object {
        const val SOCIAL_NETWORK_AUTHORIZE_PATH = "social_network/authorize.json"
        const val SOCIAL_NETWORK_LINK_SOCIAL_NETWORK_PATH = "social_network/link.json"
        // This path serves fetchAuthorizedSocialNetworks, while SOCIAL_NETWORK_LIST_PATH serves
        // fetchAccountLinkCredentials.
        const val SOCIAL_NETWORK_LIST_AUTHORIZED_PATH = "account/social_networks/get.json"
        const val SOCIAL_NETWORK_LIST_PATH = "social_network/list.json"
        const val SOCIAL_NETWORK_SPECIFY_EMAIL_PATH = "social_network/specify_email.json"
        const val SOCIAL_NETWORK_UNLINK_SOCIAL_NETWORK_PATH = "social_network/unlink.json"
    }
}
