package ru.zenvinex.accountlinks.data.network.model.social

/**
 * Body of the authorize and specify-email requests; each social network adds its own payload.
 */
abstract class SocialNetworkAuthorizeRequest {
    abstract val clientName: String
    abstract val countryCode: String
    abstract val languageCode: String
    abstract val currencyCode: String
    abstract val domain: String
    abstract val socialNetworkId: String
    abstract val email: String?
    abstract val rawPayload: SocialNetworkLoginPayload
}
