/*
 * Google's authorize body: the shared fields under country, lang and currency, with the
 * authorization code as payload and redirectUrl alongside.
 */
package ru.zenvinex.accountlinks.data.network.model.social

import com.google.gson.annotations.SerializedName
import ru.zenvinex.core.main.model.SocialNetworkEnum

/**
 * The base serializer writes this class, so redirectUrl reaches the body.
 */
internal data class GoogleAuthorizeRequest(
    override val clientName: String,
    @SerializedName("country")
    override val countryCode: String,
    @SerializedName("lang")
    override val languageCode: String,
    @SerializedName("currency")
    override val currencyCode: String,
    @SerializedName("domain")
    override val domain: String,
    override val socialNetworkId: String = SocialNetworkEnum.GOOGLE.id,
    @SerializedName("email")
    override val email: String? = null,
    override val rawPayload: GoogleLoginPayload,
    val redirectUrl: String
) : SocialNetworkAuthorizeRequest() {

    /**
     * Holds only the code that Google returned from sign-in.
     */
    class GoogleLoginPayload(
        val authorizationCode: String
    ) : SocialNetworkLoginPayload
}
