/*
 * Converts an AuthResult into the network-specific login payload that goes inside an authorize
 * request. A user session becomes a VK payload, an access token becomes a Facebook payload and an
 * auth code becomes a Google payload. Fields are copied one to one under the same names, and the
 * Google payload keeps only the authorization code.
 */
package app.social.auth2

import app.auth.AuthResult
import ru.zenvinex.accountlinks.data.network.model.social.FbAuthorizeRequest.FbLoginPayload
import ru.zenvinex.accountlinks.data.network.model.social.GoogleAuthorizeRequest.GoogleLoginPayload
import ru.zenvinex.accountlinks.data.network.model.social.SocialNetworkLoginPayload
import ru.zenvinex.accountlinks.data.network.model.social.VkAuthorizeRequest.VkLoginPayload

class LoginPayloadMapper() {
    /**
     * SocialAuthorizeRequestFactory casts this result according to the same AuthResult branch. If
     * a branch here starts returning a different payload type, that cast throws
     * ClassCastException.
     */
    fun createLoginPayload(authInfo: AuthResult): SocialNetworkLoginPayload =
        when(authInfo) {
            is AuthResult.UserSession -> VkLoginPayload(
                accessToken = authInfo.accessToken,
                userId = authInfo.userId,
                secret = authInfo.secret,
                isValid = authInfo.isValid,
                created = authInfo.created,
                email = authInfo.email
            )

            is AuthResult.AccessToken -> FbLoginPayload(
                accessToken = authInfo.accessToken,
                expires = authInfo.expires,
                source = authInfo.source,
                lastRefresh = authInfo.lastRefresh,
                applicationId = authInfo.applicationId,
                userId = authInfo.userId,
                dataAccessExpirationTime = authInfo.dataAccessExpirationTime,
                recentlyGrantedPermissions = authInfo.recentlyGrantedPermissions,
                recentlyDeniedPermissions = authInfo.recentlyDeniedPermissions
            )

            is AuthResult.AuthCode -> GoogleLoginPayload(
                authorizationCode = authInfo.authorizationCode
            )
        }
}
