package ru.zenvinex.accountlinks.data.network.model.social

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * Body of the authorize and specify-email requests; each social network adds its own payload. The body is written
 * as the network's own request class, as the service declares only this type, which has no fields of its own.
 */
@JsonAdapter(SocialNetworkAuthorizeRequest.AsNetworkRequest::class)
abstract class SocialNetworkAuthorizeRequest {
    abstract val clientName: String
    abstract val countryCode: String
    abstract val languageCode: String
    abstract val currencyCode: String
    abstract val domain: String
    abstract val socialNetworkId: String
    abstract val email: String?
    abstract val rawPayload: SocialNetworkLoginPayload

    internal class AsNetworkRequest : JsonSerializer<SocialNetworkAuthorizeRequest> {
        override fun serialize(src: SocialNetworkAuthorizeRequest, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            context.serialize(src, src.javaClass)
    }
}
