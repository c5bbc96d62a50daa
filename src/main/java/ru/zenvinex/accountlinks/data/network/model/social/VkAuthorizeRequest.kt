/*
 * Describes a VK sign-in request as a data class for Gson, carrying the client's country,
 * language, currency and domain along with the VK login payload.
 */
package ru.zenvinex.accountlinks.data.network.model.social

import com.google.gson.annotations.SerializedName
import ru.zenvinex.core.main.model.SocialNetworkEnum

/**
 * socialNetworkId defaults to the VK enum id, so callers don't pass it; the access token is held
 * both here and inside rawPayload.
 */
internal data class VkAuthorizeRequest(
    override val clientName: String,
    @SerializedName("country")
    override val countryCode: String,
    @SerializedName("lang")
    override val languageCode: String,
    @SerializedName("currency")
    override val currencyCode: String,
    @SerializedName("domain")
    override val domain: String,
    override val socialNetworkId: String = SocialNetworkEnum.VK.id,
    @SerializedName("email")
    override val email: String? = null,
    override val rawPayload: VkLoginPayload,
    val accessToken : String
) : SocialNetworkAuthorizeRequest() {

    /**
     * Holds the VK login result; the secret and email may be null.
     */
    class VkLoginPayload(
        val accessToken: String,
        val userId: Int,
        val secret : String?,
        val isValid : Boolean,
        val created : Long,
        val email : String?
    ): SocialNetworkLoginPayload
}
