/*
 * Converts platform credential JSON into a flat SocialPlatformCredential that holds a platform
 * tag, the app id and an optional redirect URL. The tags match those used by
 * JsonCredentialsMapper. Only Google credentials carry a redirect, taken from redirectUri, while
 * Facebook and VK get null.
 */
package app.social.auth2

import ru.zenvinex.accountlinks.data.network.model.FbJsonCredentials
import ru.zenvinex.accountlinks.data.network.model.GoogleJsonCredentials
import ru.zenvinex.accountlinks.data.network.model.PlatformCredentialsJson
import ru.zenvinex.accountlinks.data.network.model.VkJsonCredentials
import ru.zenvinex.core.main.model.SocialPlatformCredential

internal class SocialPlatformCredentialMapper : (PlatformCredentialsJson) -> SocialPlatformCredential {

    override fun invoke(json: PlatformCredentialsJson) = when (json) {
        is FbJsonCredentials -> SocialPlatformCredential(
            platform = "fb",
            appId = json.appId,
            redirectUrl = null
        )
        is GoogleJsonCredentials -> SocialPlatformCredential(
            platform = "google",
            appId = json.appId,
            redirectUrl = json.redirectUri
        )
        is VkJsonCredentials -> SocialPlatformCredential(
            platform = "vk",
            appId = json.appId,
            redirectUrl = null
        )
    }
}
