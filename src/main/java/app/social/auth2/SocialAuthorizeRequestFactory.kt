/*
 * Combines the payload from LoginPayloadMapper with localization and environment data to build the
 * request object for each network. Both public methods first build the payload and then branch
 * again on the same AuthResult subtype, so each payload cast matches the branch the mapper took.
 * The methods differ only in where the email comes from. The first takes it from the VK session
 * and passes none for Facebook or Google. The second puts the caller's email into every request.
 */
package app.social.auth2

import app.auth.AuthResult
import environment.AppEnvironmentRepository
import localization.LocalizationState
import ru.zenvinex.accountlinks.data.network.model.social.FbAuthorizeRequest
import ru.zenvinex.accountlinks.data.network.model.social.FbAuthorizeRequest.FbLoginPayload
import ru.zenvinex.accountlinks.data.network.model.social.GoogleAuthorizeRequest
import ru.zenvinex.accountlinks.data.network.model.social.GoogleAuthorizeRequest.GoogleLoginPayload
import ru.zenvinex.accountlinks.data.network.model.social.SocialNetworkAuthorizeRequest
import ru.zenvinex.accountlinks.data.network.model.social.VkAuthorizeRequest
import ru.zenvinex.accountlinks.data.network.model.social.VkAuthorizeRequest.VkLoginPayload

/**
 * Builds the network-specific authorize request from an AuthResult. It adds the client name,
 * country, locale code, currency and the environment URL as the domain, which is read fresh on every call.
 */
class SocialAuthorizeRequestFactory(
    private val payloadMapper: LoginPayloadMapper,
    private val appEnvironmentRepository: AppEnvironmentRepository,
) {

    /**
     * The payload is the receiver of with, so this in each branch refers to it. The casts hold
     * because LoginPayloadMapper maps UserSession to VkLoginPayload, AccessToken to FbLoginPayload
     * and AuthCode to GoogleLoginPayload.
     */
    fun createAuthorizeRequest(
        clientName: String,
        socialNetworkAuthInfo: AuthResult,
        localizationState: LocalizationState,
    ): SocialNetworkAuthorizeRequest =
        with(payloadMapper.createLoginPayload(socialNetworkAuthInfo)) {
            // Smart casts on socialNetworkAuthInfo give each branch its subtype's own fields: the
            // VK access token and email, the Facebook access token, or the Google redirect URL.
            // Every branch fills the same country, language, currency and domain fields from
            // localizationState and the environment.
            when (socialNetworkAuthInfo) {
                is AuthResult.UserSession -> VkAuthorizeRequest(
                    clientName = clientName,
                    countryCode = localizationState.country,
                    languageCode = localizationState.locale.code,
                    currencyCode = localizationState.currencyCode,
                    domain = appEnvironmentRepository.environment.url,
                    rawPayload = this as VkLoginPayload,
                    accessToken = socialNetworkAuthInfo.accessToken,
                    email = socialNetworkAuthInfo.email,
                )

                is AuthResult.AccessToken -> FbAuthorizeRequest(
                    clientName = clientName,
                    countryCode = localizationState.country,
                    languageCode = localizationState.locale.code,
                    currencyCode = localizationState.currencyCode,
                    domain = appEnvironmentRepository.environment.url,
                    rawPayload = this as FbLoginPayload,
                    accessToken = socialNetworkAuthInfo.accessToken
                )

                is AuthResult.AuthCode -> GoogleAuthorizeRequest(
                    clientName = clientName,
                    countryCode = localizationState.country,
                    languageCode = localizationState.locale.code,
                    domain = appEnvironmentRepository.environment.url,
                    currencyCode = localizationState.currencyCode,
                    rawPayload = this as GoogleLoginPayload,
                    redirectUrl = socialNetworkAuthInfo.redirectUrl
                )
            }
        }

    /**
     * Works like createAuthorizeRequest, except that the given email replaces the VK session email
     * and is also attached to Facebook and Google requests. For example, an AccessToken result
     * yields an FbAuthorizeRequest whose email is this argument rather than nothing.
     */
    fun createAuthorizeRequestWithEmail(
        clientName: String,
        socialNetworkAuthInfo: AuthResult,
        localizationState: LocalizationState,
        email: String,
    ): SocialNetworkAuthorizeRequest =
        with(payloadMapper.createLoginPayload(socialNetworkAuthInfo)) {
            // The branches match those of createAuthorizeRequest one for one. Only the email
            // argument is new in each, so a change to the shared fields has to be made in both
            // methods.
            when (socialNetworkAuthInfo) {
                is AuthResult.UserSession -> VkAuthorizeRequest(
                    clientName = clientName,
                    countryCode = localizationState.country,
                    languageCode = localizationState.locale.code,
                    currencyCode = localizationState.currencyCode,
                    domain = appEnvironmentRepository.environment.url,
                    rawPayload = this as VkLoginPayload,
                    accessToken = socialNetworkAuthInfo.accessToken,
                    email = email
                )

                is AuthResult.AccessToken -> FbAuthorizeRequest(
                    clientName = clientName,
                    countryCode = localizationState.country,
                    languageCode = localizationState.locale.code,
                    currencyCode = localizationState.currencyCode,
                    domain = appEnvironmentRepository.environment.url,
                    rawPayload = this as FbLoginPayload,
                    accessToken = socialNetworkAuthInfo.accessToken,
                    email = email
                )

                is AuthResult.AuthCode -> GoogleAuthorizeRequest(
                    clientName = clientName,
                    countryCode = localizationState.country,
                    languageCode = localizationState.locale.code,
                    currencyCode = localizationState.currencyCode,
                    domain = appEnvironmentRepository.environment.url,
                    rawPayload = this as GoogleLoginPayload,
                    redirectUrl = socialNetworkAuthInfo.redirectUrl,
                    email = email
                )
                else -> throw IllegalStateException(
                    "None of supported social networks' request types matches socialNetworkAuthInfo type (${socialNetworkAuthInfo::class.java})"
                )
            }
        }
}
