/*
 * Turns platform credential JSON into SocialAuthParams. It picks the params subtype from the JSON
 * subtype and passes a fixed platform tag and the app id. Only Google also carries the redirect
 * URI. Feeding the result to CredentialsPlatformTypeMapper brings each JSON subtype back to its
 * matching network type.
 */
package app.social.auth2

import ru.zenvinex.accountlinks.data.network.model.FbJsonCredentials
import ru.zenvinex.accountlinks.data.network.model.GoogleJsonCredentials
import ru.zenvinex.accountlinks.data.network.model.PlatformCredentialsJson
import ru.zenvinex.accountlinks.data.network.model.VkJsonCredentials
import social.auth.SocialAuthParams

internal class JsonCredentialsMapper : (PlatformCredentialsJson) -> SocialAuthParams {

    /**
     * This when has no else branch, so as an expression it compiles only while these three classes
     * cover every PlatformCredentialsJson subtype.
     */
    override fun invoke(json: PlatformCredentialsJson) = when (json) {
        is FbJsonCredentials -> SocialAuthParams.AppIdAuthParams(
            "fb",
            appId = json.appId
        )
        is GoogleJsonCredentials -> SocialAuthParams.RedirectAuthParams(
            "google",
            appId = json.appId,
            redirectUri = json.redirectUri
        )
        is VkJsonCredentials -> SocialAuthParams.BasicAuthParams(
            "vk",
            appId = json.appId
        )
    }
}
