/*
 * Facebook's authorize body: the shared fields, written as country, lang and currency, with the
 * login result as rawPayload; the base serializer writes this class, so accessToken is sent both
 * here and inside the payload.
 */
package ru.zenvinex.accountlinks.data.network.model.social

import com.google.gson.annotations.SerializedName
import ru.zenvinex.core.main.model.SocialNetworkEnum
import java.util.Date

/**
 * socialNetworkId defaults to FB's id, so callers normally leave it out.
 */
internal data class FbAuthorizeRequest(
    override val clientName: String,
    @SerializedName("country")
    override val countryCode: String,
    @SerializedName("lang")
    override val languageCode: String,
    @SerializedName("currency")
    override val currencyCode: String,
    @SerializedName("domain")
    override val domain: String,
    override val socialNetworkId: String = SocialNetworkEnum.FB.id,
    @SerializedName("email")
    override val email: String? = null,
    override val rawPayload: FbLoginPayload,
    val accessToken: String
) : SocialNetworkAuthorizeRequest() {

    /**
     * Token details of the Facebook login; its expiry dates may be null.
     */
    class FbLoginPayload(
        val accessToken: String,
        val expires: Date?,
        val source: String,
        val lastRefresh: Date?,
        val applicationId: String,
        val userId: String,
        val dataAccessExpirationTime: Date?,
        val recentlyGrantedPermissions: Set<String>,
        val recentlyDeniedPermissions: Set<String>
    ) : SocialNetworkLoginPayload
}
