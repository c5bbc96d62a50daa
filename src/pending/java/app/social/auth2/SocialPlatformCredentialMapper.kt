package app.social.auth2

import ru.zenvinex.accountlinks.data.network.model.FbJsonCredentials
import ru.zenvinex.accountlinks.data.network.model.GoogleJsonCredentials
import ru.zenvinex.accountlinks.data.network.model.PlatformCredentialsJson
import ru.zenvinex.accountlinks.data.network.model.VkJsonCredentials
import ru.zenvinex.core.main.model.SocialPlatformCredential

internal class SocialPlatformCredentialMapper : (PlatformCredentialsJson) -> SocialPlatformCredential {

    /**
     * Only Google carries a redirect URI, and Facebook and VK always get null. The when has no
     * else, so a new credentials subtype fails to compile here until it is mapped.
     */
    override fun invoke(json: PlatformCredentialsJson) = when (json) {
        is FbJsonCredentials -> SocialPlatformCredential(
            type = "fb",
            appId = json.appId,
            redirectUri = null
        )
        is GoogleJsonCredentials -> SocialPlatformCredential(
            type = "google",
            appId = json.appId,
            redirectUri = json.redirectUri
        )
        is VkJsonCredentials -> SocialPlatformCredential(
            type = "vk",
            appId = json.appId,
            redirectUri = null
        )
    }
}
